/*
 * Wraps one owner id. Its accessors are named getSelectNewsCount and setSelectNewsCount, but they
 * read and write carownerId, so no separate count is stored.
 */
package com.ralmelin.ralmelin.https.model.request;

public class SelectNewsCount {
    //车主ID
    private String carownerId;

    public SelectNewsCount(String carownerId) {
        this.carownerId = carownerId;
    }

    public String getSelectNewsCount() {
        return carownerId;
    }

    public void setSelectNewsCount(String carownerId) {
        this.carownerId = carownerId;
    }
}
