package com.lw.commonsdk.utils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ZipUtils;

import java.io.IOException;

/**
 * 描述 文件工具
 */
public class FileUtils {

    private FileUtils() {
    }

    /** Text of a file (UTF-8); null when it cannot be read. */
    public static String getStringToFile(String path) {
        return FileIOUtils.readFile2String(path, "UTF-8");
    }

    /** Extracts a zip file into a folder; false on failure. */
    public static boolean unzipFile(String zipPath, String outPath) {
        try {
            return ZipUtils.unzipFile(zipPath, outPath) != null;
        } catch (IOException e) {
            LogUtils.e("unzip " + zipPath + " failed", e);
            return false;
        }
    }
}
