/*
 * Stand-in for the app-update library (com.vector.update_app, obfuscated, not served; the
 * callers' names are kept): the HTTP interface the app implements and hands to the update
 * manager, for the version check and the APK download.
 */
package com.vector.update_app;

import java.io.File;
import java.util.Map;

public interface b_2 {

    /** Asks url with params for the update info and answers callback. */
    void a(String url, Map<String, String> params, a_2 callback);

    /** Downloads url to savePath/fileName, reporting to callback. */
    void a(String url, String savePath, String fileName, b_3 callback);

    /** Answer of the version check. */
    interface a_2 {
        void a(com.vector.update_app.a_2 updateInfo);

        void a(String error);
    }

    /** Progress of the download. */
    interface b_3 {
        /** The download starts. */
        void a();

        /** progress from 0 to 1 of totalSize bytes. */
        void a(float progress, long totalSize);

        void a(String error);

        /** The downloaded file. */
        void a(File file);
    }
}
