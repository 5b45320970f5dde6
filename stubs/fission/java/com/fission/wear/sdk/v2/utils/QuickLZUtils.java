// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
// The stand-in compresses with java.util.zip (Deflater), not with QuickLZ.
package com.fission.wear.sdk.v2.utils;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

/** Compresses data before it is sent to the watch. */
public class QuickLZUtils {

    public static byte[] compressFission(byte[] data) {
        return compressFission(data, Deflater.DEFAULT_COMPRESSION);
    }

    /** Compresses with the given level (0 to 9; other values give the default level). */
    public static byte[] compressFission(byte[] data, int level) {
        Deflater deflater = new Deflater(level >= 0 && level <= 9 ? level : Deflater.DEFAULT_COMPRESSION);
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return out.toByteArray();
    }
}
