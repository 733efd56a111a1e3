package com.ralmelin.ralmelin.utils;

import java.io.File;

public class FileUtils {

    /**
     * Size in megabytes (1024 * 1024 bytes); 0 for a missing file.
     */
    public static double getFileSize(File file) {
        return file.length() / 1024.0 / 1024.0;
    }
}
