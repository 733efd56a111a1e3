/*
 * Holds one shared OkHttpClient and a lazily built Retrofit that each API interface is created
 * from. An interceptor copies a static header map onto each outgoing request, so headers added
 * through addHeader, such as the token, apply to later requests. Requests are logged through
 * HttpLogger and responses are cached on disk.
 */
package com.ralmelin.ralmelin.https.htttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络服务
 */

public class RxService {

    public static final String HEADER_TOKEN = "token";
    public static final String HEADER_PLATFORM = "x-platform";

    /**
     * Read once at class load from the BASE_URL system property; a later change reaches only
     * Retrofit instances built by a later initRetrofit.
     */
    public static String BASE_URL = System.getProperty("BASE_URL", "http://server.example:8081/");//联网
    private static final String cachedirectory = "/data/data/com.ralmelin.ralmelin/caches";
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes of disk cache.
     */
    private static final long cacheSize = 20 * 1024 * 1024;

    private static Retrofit retrofit;
    private static HashMap<String, String> headers = new HashMap<>();
    /**
     * 10,000 ms, applied only as the connect timeout.
     */
    private static final int DEFAULT_TIMEOUT = 1000 * 10;

    private static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
            .addInterceptor(getAddHeaderInterceptor())
            .addInterceptor(new HttpLoggingInterceptor(new HttpLogger()).setLevel(HttpLoggingInterceptor.Level.BASIC))
            .cache(new Cache(new File(cachedirectory), cacheSize))
            .build();

    /**
     * 添加请求头
     */
    private static Interceptor getAddHeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                if (headers != null) {
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        // The map is read on each request, so a header added after the client was
                        // built still goes out on the next call.
                        requestBuilder.addHeader(entry.getKey(), entry.getValue());
                    }
                }
                return chain.proceed(requestBuilder.build());
            }
        };
    }

    /**
     * 添加请求头
     */
    public static void addHeader(String key, String value) {
        // Putting an existing key replaces its value, so calling this again with a new token
        // overwrites the old one.
        headers.put(key, value);
    }

    /**
     * 获取请求头
     */
    public static String getHeader(String key) {
        return headers.get(key);
    }

    /**
     * 获取Retrofit
     */
    public static Retrofit getRetrofit() {
        // Null until createApi or initRetrofit has run.
        return retrofit;
    }

    /**
     * 构建所有Api
     */
    public static <T> T createApi(Class<T> clazz) {
        if (retrofit == null) {
            initRetrofit();
        }
        return retrofit.create(clazz);
    }

    /**
     * 初始化Retrofit
     */
    public static void initRetrofit() {
        // Replaces any existing instance; APIs created earlier keep using the old one and its base
        // URL.
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    /**
     * 获取OkHttpClient
     */
    public static OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
