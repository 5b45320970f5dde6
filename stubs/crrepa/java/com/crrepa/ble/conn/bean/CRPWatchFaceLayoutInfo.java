// Stand-in for the CRP BLE SDK (com.crrepa.ble), not the real one.
package com.crrepa.ble.conn.bean;

/** Layout of the custom watch face: screen and preview sizes, time position and contents. */
public class CRPWatchFaceLayoutInfo {
    /**
     * Time position, text colour, top and bottom contents and the background MD5 are write-only in
     * this stub; only the sizes and the compression type read back.
     */
    private int timePosition;
    private int width;
    private int height;
    private int thumWidth;
    private int thumHeight;
    private int textColor;
    private int timeTopContent;
    private int timeBottomContent;
    private String backgroundPictureMd5;
    private CompressionType compressionType;

    public void setTimePosition(int timePosition) {
        this.timePosition = timePosition;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getThumWidth() {
        return thumWidth;
    }

    public void setThumWidth(int thumWidth) {
        this.thumWidth = thumWidth;
    }

    public int getThumHeight() {
        return thumHeight;
    }

    public void setThumHeight(int thumHeight) {
        this.thumHeight = thumHeight;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTimeTopContent(int timeTopContent) {
        this.timeTopContent = timeTopContent;
    }

    public void setTimeBottomContent(int timeBottomContent) {
        this.timeBottomContent = timeBottomContent;
    }

    public void setBackgroundPictureMd5(String backgroundPictureMd5) {
        this.backgroundPictureMd5 = backgroundPictureMd5;
    }

    public CompressionType getCompressionType() {
        return compressionType;
    }

    public void setCompressionType(CompressionType compressionType) {
        this.compressionType = compressionType;
    }

    public enum CompressionType {
        LZO
    }
}
