/*
 * Stand-in for the app-update library (com.vector.update_app, obfuscated, not served; the
 * callers' names are kept): the update manager. a(f) checks for a new version through the app's
 * HTTP interface (b_2); c() downloads the APK through it into the external cache folder, with a
 * progress dialog, and opens the package installer on it (through the app's FileProvider,
 * authority <package>.provider, from Android 7 on).
 */
package com.vector.update_app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.util.Map;

public class e {
    private final Activity activity;
    private final b_2 httpManager;
    private final String updateUrl;
    private final Map<String, String> params;
    private d updateBean;

    private e(a_2 builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        params = builder.params;
    }

    /** Checks for a new version and tells callback. */
    public void a(final f callback) {
        callback.a();
        httpManager.a(updateUrl, params, new b_2.a_2() {
            @Override
            public void a(com.vector.update_app.a_2 updateInfo) {
                callback.b();
                d bean = callback.a(updateInfo);
                if (bean != null && bean.hasUpdate()) {
                    updateBean = bean;
                    callback.a(bean, e.this);
                } else {
                    callback.a("没有新版本");
                }
            }

            @Override
            public void a(String error) {
                callback.b();
                callback.a(error);
            }
        });
    }

    /** Downloads the APK of the new version found by the last check and installs it. */
    public void c() {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载");
        progressDialog.setMax(100);
        progressDialog.setCancelable(!updateBean.e());
        String savePath = activity.getExternalCacheDir().getAbsolutePath();
        String fileName = activity.getPackageName() + "_" + updateBean.f() + ".apk";
        httpManager.a(updateBean.getApkFileUrl(), savePath, fileName, new b_2.b_3() {
            @Override
            public void a() {
                progressDialog.show();
            }

            @Override
            public void a(float progress, long totalSize) {
                progressDialog.setProgress(Math.round(progress * 100));
            }

            @Override
            public void a(String error) {
                progressDialog.dismiss();
                Toast.makeText(activity, "下载失败：" + error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void a(File file) {
                progressDialog.dismiss();
                install(file);
            }
        });
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /** Builder of the update manager. */
    public static class a_2 {
        private Activity activity;
        private b_2 httpManager;
        private String updateUrl;
        private Map<String, String> params;

        public a_2() {
        }

        public a_2 a(Activity activity) {
            this.activity = activity;
            return this;
        }

        /** The app's HTTP interface, used for the check and the download. */
        public a_2 a(b_2 httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        /** The URL of the version check, handed to the HTTP interface. */
        public a_2 c(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /**
         * Whether the check is a POST. b_2 has one check method, which chooses the HTTP method
         * itself, so the flag changes nothing here.
         */
        public a_2 a(boolean post) {
            return this;
        }

        /** The parameters of the version check, handed to the HTTP interface. */
        public a_2 a(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public e l() {
            return new e(this);
        }
    }
}
