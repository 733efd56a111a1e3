/*
 * Stand-in for the HTTP download client the app-update code uses (obfuscated as com.e.a, not
 * served; the callers' names are kept): the callback of a file download, saving to
 * destDir/destName. All calls come on the main thread.
 */
package com.e.a.c;

import java.io.File;

public abstract class c_2 {
    private final String destDir;
    private final String destName;

    public c_2(String destDir, String destName) {
        this.destDir = destDir;
        this.destName = destName;
    }

    public File getTargetFile() {
        return new File(destDir, destName);
    }

    /** The request starts. */
    public void a(com.e.a.j.a.c_2<File, ? extends com.e.a.j.a.c_2> request) {
    }

    /** Download progress. */
    public void b(com.e.a.i.c_2 progress) {
    }

    /** The download failed; the response has no body. */
    public void b(com.e.a.i.d<File> response) {
    }

    /** The download is done; the response's body is the saved file. */
    public abstract void c(com.e.a.i.d<File> response);
}
