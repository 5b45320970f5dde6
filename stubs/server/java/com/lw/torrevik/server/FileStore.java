/*
 * A stand-in for the app's backend (the real server can't be had), not the real one.
 * Files: those under stubs/server/files (dials, firmware, sports, AGPS, ...), uploads kept in
 * memory, and zips the server builds (config, sports, health-data restore, the custom dial
 * editor's pack). All served at /files/.
 */
package com.lw.torrevik.server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.lw.torrevik.server.Server.route;

/** api/v2/file/upload and GET /files/... */
class FileStore {

    static class Blob {
        final String type;
        final byte[] bytes;

        Blob(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** uploads and built zips, by path under /files/ */
    private static final Map<String, Blob> held = new HashMap<>();

    static String url(Server.Req r, String path) {
        return r.baseUrl + "/files/" + path;
    }

    static synchronized Blob get(String path) throws IOException {
        Blob b = held.get(path);
        if (b != null) {
            return b;
        }
        Map<String, byte[]> pack = CustomDialPack.files(path);
        if (pack != null) {
            hold(path, "application/zip", zipBytes(pack));
            return held.get(path);
        }
        Path dir = Server.home.resolve("files").normalize();
        Path f = dir.resolve(path).normalize();
        if (!f.startsWith(dir) || !Files.isRegularFile(f)) {
            return null;
        }
        String type = Files.probeContentType(f);
        return new Blob(type == null ? "application/octet-stream" : type, Files.readAllBytes(f));
    }

    static synchronized String hold(String path, String type, byte[] bytes) {
        held.put(path, new Blob(type, bytes));
        return path;
    }

    /** A zip of the given entries, held under gen/; returns its path. */
    static String zip(String prefix, Map<String, byte[]> entries) throws IOException {
        return hold("gen/" + prefix + "-" + UUID.randomUUID() + ".zip", "application/zip", zipBytes(entries));
    }

    private static byte[] zipBytes(Map<String, byte[]> entries) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(e.getKey()));
                zip.write(e.getValue());
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    /** Stores the multipart part named "file" of the request; returns its URL. */
    static String upload(Server.Req r, String folder) {
        String ct = r.header("Content-Type");
        int b = ct.indexOf("boundary=");
        if (b < 0) {
            throw new Server.Fail(400, "multipart body expected");
        }
        byte[] boundary = ("--" + ct.substring(b + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.body;
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int headStart = at + boundary.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, boundary, headStart);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            if (head.contains("name=\"file\"")) {
                String name = "upload";
                int fn = head.indexOf("filename=\"");
                if (fn >= 0) {
                    name = head.substring(fn + 10, head.indexOf('"', fn + 10)).replaceAll("[^A-Za-z0-9._-]", "_");
                }
                String type = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        type = line.substring(13).trim();
                    }
                }
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String path = hold("upload/" + folder + "/" + UUID.randomUUID() + "/" + name, type, content);
                System.out.println("[files] stored " + path + " (" + content.length + " bytes)");
                return url(r, path);
            }
            at = next;
        }
        throw new Server.Fail(400, "part \"file\" missing");
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static void routes() {
        // uploadType: 3 device logs (DeviceContract), others from the feedback screens
        route("POST", "api/v2/file/upload", r -> {
            r.user();
            JsonObject o = new JsonObject();
            o.addProperty("filePath", upload(r, "type" + r.q("uploadType")));
            return o;
        });
    }
}
