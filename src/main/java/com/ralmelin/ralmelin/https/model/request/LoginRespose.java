/*
 * Holds a token and an integer repeat_status, read through accessors. With no constructor, the
 * token starts as null and repeat_status starts at 0 until set.
 */
package com.ralmelin.ralmelin.https.model.request;

public class LoginRespose {

    private String token;
    private int repeat_status;


    public int getRepeat_status() {
        return repeat_status;
    }

    public String getToken() {
        return token;
    }

    public void setRepeat_status(int repeat_status) {
        this.repeat_status = repeat_status;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
