/*
 * Stand-in for the HTTP download client the app-update code uses (obfuscated as com.e.a, not
 * served): a GET request whose body is saved to the callback's file. OkHttp runs it; the
 * callback hears of the start, the progress (whenever the whole percent changes), and the end,
 * on the main thread.
 */
package com.e.a.j;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.e.a.i.d;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class GetRequest extends com.e.a.j.a.c_2<File, GetRequest> {
    private static final String TAG = "GetRequest";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public GetRequest(String url) {
        super(url);
    }

    /** Runs the request and saves the body to callback's file. */
    public void a(final com.e.a.c.c_2 callback) {
        final GetRequest request = this;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.a(request);
            }
        });
        CLIENT.newCall(new Request.Builder().url(getUrl()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + getUrl());
                    }
                    final File file = save(response.body(), callback.getTargetFile(), callback);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.c(new d<File>(file));
                        }
                    });
                } catch (IOException e) {
                    fail(callback, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private File save(ResponseBody body, File target, final com.e.a.c.c_2 callback)
            throws IOException {
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        final long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(target);
        try {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                final float fraction = total > 0 ? (float) done / total : 0;
                int percent = (int) (fraction * 100);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.b(new com.e.a.i.c_2(fraction, total));
                        }
                    });
                }
            }
        } finally {
            out.close();
        }
        return target;
    }

    private void fail(final com.e.a.c.c_2 callback, IOException e) {
        Log.w(TAG, "download failed: " + getUrl(), e);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.b(new d<File>(null));
            }
        });
    }
}
