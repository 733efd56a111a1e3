/*
 * Stand-in for the HTTP download client the app-update code uses (obfuscated as com.e.a, not
 * served; the callers' names are kept): the response of a request.
 */
package com.e.a.i;

public class d<T> {
    private final T body;

    public d(T body) {
        this.body = body;
    }

    /** The body: the saved file of a download, null after a failure. */
    public T a() {
        return body;
    }
}
