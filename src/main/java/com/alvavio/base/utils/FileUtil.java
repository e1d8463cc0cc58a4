package com.alvavio.base.utils;

import java.io.File;

public class FileUtil {

    /**
     * Makes sure the directory exists, creating it and its parents if needed. Returns whether it
     * exists afterwards.
     */
    public static boolean checkFileName(String dirPath) {
        File dir = new File(dirPath);
        return dir.isDirectory() || dir.mkdirs();
    }
}
