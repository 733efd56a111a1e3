/*
 * Stand-in for the HTTP download client the app-update code uses (obfuscated as com.e.a, not
 * served; the callers' names are kept): the entry point. The download itself is done by OkHttp.
 */
package com.e.a;

import com.e.a.j.GetRequest;

public class a_2 {
    private a_2() {
    }

    /** A GET request for url; run it with .a(callback). */
    public static GetRequest a(String url) {
        return new GetRequest(url);
    }
}
