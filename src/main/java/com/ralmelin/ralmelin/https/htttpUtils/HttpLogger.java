/*
 * Forwards OkHttp log lines to Logcat under the tag HttpLog. It drops null lines and lines that
 * start with X-, Access- or the token header name.
 */
package com.ralmelin.ralmelin.https.htttpUtils;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 自定义Http Logger处理信息打印
 *
 */

public class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        if (message == null) {
            return;
        }
        if (message.startsWith("X-") || message.startsWith("Access-")) {
            return;
        }
        // 不打印登录令牌请求头
        if (message.startsWith(RxService.HEADER_TOKEN + ":")) {
            return;
        }
        Log.i("HttpLog", message);
    }

}
