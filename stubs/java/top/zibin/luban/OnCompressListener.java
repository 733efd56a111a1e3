/*
 * Stand-in for Luban (top.zibin.luban, not served): hears of a compression, on the main thread.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    /** Compression is about to start. */
    void onStart();

    /** The compressed copy, a new file in the target folder. */
    void onSuccess(File file);

    void onError(Throwable e);
}
