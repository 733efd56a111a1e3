/*
 * Wraps a single id given to the constructor; the class has no accessor for it.
 */
package com.ralmelin.ralmelin.https.model.request;

public class GetDriverParams {
    private String id;

    public GetDriverParams(String id) {
        this.id = id;
    }

}
