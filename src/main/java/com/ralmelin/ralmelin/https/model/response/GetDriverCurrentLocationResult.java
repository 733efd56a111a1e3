/*
 * Response model whose two coordinates arrive as strings, so a caller that needs numbers has to
 * parse them; it offers getters only.
 */
package com.ralmelin.ralmelin.https.model.response;

/**
 * 司机当前位置
 */
public class GetDriverCurrentLocationResult {

    private String currentLatitude;
    private String currentLongitude;

    public String getCurrentLatitude() {
        return currentLatitude;
    }

    public String getCurrentLongitude() {
        return currentLongitude;
    }
}
