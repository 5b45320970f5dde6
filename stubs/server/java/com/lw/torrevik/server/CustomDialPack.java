/*
 * A stand-in for the app's backend (the real server can't be had), not the real one.
 * The resource pack of the custom dial editor (api/v2/dial/custom/v2 names it), built for the
 * watch screen its path names: packet.bin, info_png.json (the pictures of each dial part: file
 * name and index, BLE and BT icons with their colour) and the pictures, each a plain solid
 * colour (placeholders, not real dial art).
 */
package com.lw.torrevik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/** custom/pack/WIDTH_HEIGHT_SHAPE.zip */
class CustomDialPack {

    private static final Pattern PATH = Pattern.compile("custom/pack/(\\d{2,4})_(\\d{2,4})_[12]\\.zip");

    /** The pack's files for the path, or null when the path names no pack. */
    static Map<String, byte[]> files(String path) throws IOException {
        Matcher m = PATH.matcher(path);
        if (!m.matches()) {
            return null;
        }
        int width = Integer.parseInt(m.group(1));
        int height = Integer.parseInt(m.group(2));
        Map<String, byte[]> files = new LinkedHashMap<>();
        JsonObject info = new JsonObject();
        info.add("defaultBgImageList", part(files, "background", "bg", width, height, 0x1E3A5F, 0x2E6B3F));
        info.add("timeStyleList", part(files, "timeStyle", "time", width / 2, height / 6, 0xFFFFFF, 0xFFD54F));
        info.add("pointerBgList", part(files, "pointerSet", "pointer", 6, height / 3, 0xFF7043));
        info.add("scaleBgList", part(files, "graduation", "scale", width, 4, 0x9E9E9E));
        info.add("batteryStyleList", part(files, "batteryStyle", "battery", 30, 14, 0x66BB6A));
        info.add("bLEIconList", icon(part(files, "ble", "ble", 20, 20, 0x42A5F5)));
        info.add("bTIconList", icon(part(files, "bt", "bt", 20, 20, 0x26C6DA)));
        info.add("stepcountIconList", part(files, "stepcount", "steps", 30, 30, 0xFFA726));
        info.add("caroliIconList", part(files, "caroli", "kcal", 30, 30, 0xEF5350));
        info.add("distanceIconList", part(files, "distance", "distance", 30, 30, 0xAB47BC));
        info.add("heartrateIconList", part(files, "heartrate", "heart", 30, 30, 0xE53935));
        info.add("bloodoxygenIconList", part(files, "bloodoxygen", "spo2", 30, 30, 0x29B6F6));
        info.add("stressIconList", part(files, "stress", "stress", 30, 30, 0x8D6E63));
        files.put("info_png.json", info.toString().getBytes(StandardCharsets.UTF_8));
        files.put("packet.bin", ("custom dial " + width + "x" + height).getBytes(StandardCharsets.US_ASCII));
        return files;
    }

    /** One picture per colour, named prefix_INDEX.png; the list entries ({key}_Name, {key}_Type = index). */
    private static JsonArray part(Map<String, byte[]> files, String key, String prefix, int width, int height, int... colours)
            throws IOException {
        JsonArray list = new JsonArray();
        for (int i = 0; i < colours.length; i++) {
            String name = prefix + "_" + i + ".png";
            files.put(name, png(width, height, colours[i]));
            JsonObject o = new JsonObject();
            o.addProperty(key + "_Name", name);
            o.addProperty(key + "_Type", i);
            list.add(o);
        }
        return list;
    }

    /** Icons are drawn in white on the dial. */
    private static JsonArray icon(JsonArray list) {
        list.forEach(e -> e.getAsJsonObject().addProperty("icon_color", 0xFFFFFF));
        return list;
    }

    private static byte[] png(int width, int height, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int[] row = new int[width];
        Arrays.fill(row, rgb);
        for (int y = 0; y < height; y++) {
            image.setRGB(0, y, width, 1, row, 0, width);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
