/*
 * Stand-in for the app-update library (com.vector.update_app, obfuscated, not served; the
 * callers' names are kept): what the app's callback makes of the update info, and what the
 * manager needs for the download and install.
 */
package com.vector.update_app;

public class d {
    private String update;
    private String newVersion;
    private String apkFileUrl;
    private String updateLog;
    private String targetSize;
    private boolean constraint;

    public d() {
    }

    /** "Yes" when there is a new version to install. */
    public d b(String update) {
        this.update = update;
        return this;
    }

    /** Version name of the new version. */
    public d c(String newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    /** Download URL of the APK. */
    public d d(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    /** What the new version changes. */
    public d e(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }

    /** Size of the APK, as text to show. */
    public d f(String targetSize) {
        this.targetSize = targetSize;
        return this;
    }

    /** Whether the update is forced. */
    public d b(boolean constraint) {
        this.constraint = constraint;
        return this;
    }

    public String f() {
        return newVersion;
    }

    public String h() {
        return updateLog;
    }

    public String k() {
        return targetSize;
    }

    public boolean e() {
        return constraint;
    }

    boolean hasUpdate() {
        return "Yes".equals(update);
    }

    String getApkFileUrl() {
        return apkFileUrl;
    }
}
