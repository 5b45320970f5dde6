// Stand-in for the Realtek (realsil) DFU SDK (com.realsil.sdk), not the real one.
package com.realsil.sdk.core.utility;

public class DataConverter {
    /**
     * Bytes of a hex string, two digits per byte; a trailing odd digit is dropped. Characters
     * that are not hex digits count as -1, as Character.digit gives them.
     */
    public static byte[] hex2Bytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            bytes[i] = (byte) ((high << 4) + low);
        }
        return bytes;
    }
}
