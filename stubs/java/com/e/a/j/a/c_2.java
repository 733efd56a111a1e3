/*
 * Stand-in for the HTTP download client the app-update code uses (obfuscated as com.e.a, not
 * served; the callers' names are kept): the base of requests, T being the result type and R the
 * request's own type.
 */
package com.e.a.j.a;

public abstract class c_2<T, R extends c_2> {
    private final String url;

    protected c_2(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
