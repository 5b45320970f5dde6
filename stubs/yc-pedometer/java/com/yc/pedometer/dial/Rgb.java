// Stand-in for the UTE / YC pedometer SDK (com.yc.pedometer), not the real one.
package com.yc.pedometer.dial;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class Rgb {
    private static final Rgb INSTANCE = new Rgb();

    private Rgb() {
    }

    public static Rgb getInstance() {
        return INSTANCE;
    }

    /** The bytes of a watch-face bin file. */
    public byte[] readBinToByte(Context context, String path) throws IOException {
        return Files.readAllBytes(new File(path).toPath());
    }
}
