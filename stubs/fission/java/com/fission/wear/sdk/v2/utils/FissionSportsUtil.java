// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.fission.wear.sdk.v2.utils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.List;

/** Packs sport files for pushing to the watch. */
public class FissionSportsUtil {

    /**
     * One buffer with the file count, then per file its name and its bytes, each preceded by
     * its length.
     */
    public static byte[] packMultiSportFiles(List<File> files) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(files.size());
            for (File file : files) {
                out.writeUTF(file.getName());
                byte[] data = Files.readAllBytes(file.toPath());
                out.writeInt(data.length);
                out.write(data);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}
