/*
 * Stand-in for the app-update library (com.vector.update_app, obfuscated, not served; the
 * callers' names are kept): the update info the server sends for a version check (read with Gson
 * from the "data" of LoginApi.checkUpdate). The code does not show the JSON field names; these
 * are the ones the backend stand-in sends: targetSize, versionName, updateLog, versionCode,
 * apkUrl, constraint.
 */
package com.vector.update_app;

public class a_2 {
    private String targetSize;
    private String versionName;
    private String updateLog;
    private String versionCode;
    private String apkUrl;
    private String constraint;

    /** Size of the APK, as text to show. */
    public String a() {
        return targetSize;
    }

    /** Version name of the new version. */
    public String b() {
        return versionName;
    }

    /** What the new version changes. */
    public String c() {
        return updateLog;
    }

    /** Version code of the new version, a decimal number as text. */
    public String d() {
        return versionCode;
    }

    /** Download URL of the APK. */
    public String e() {
        return apkUrl;
    }

    /** "0" when the update is forced. */
    public String f() {
        return constraint;
    }
}
