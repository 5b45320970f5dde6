/*
 * Holds the settings for one custom dial: source and preview URIs, the DialDrawer shape, scale
 * type and position, colour values, bitmaps, raw bytes and sizes, with plain getters and setters.
 * As a Parcelable it carries only binUrl, styleName, the three URIs, shape, scaleType and
 * position, so every other field comes back at its Java default (null, 0 or false) after
 * unparcelling. Enums are written as ordinals, with -1 for null. The Parcel constructor must read
 * the fields in the same order that writeToParcel writes them.
 */
package com.lw.commonsdk.entities;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.htsmart.wristband2.dial.DialDrawer;

import java.util.Arrays;

public class DialCustomEntity implements Parcelable {

    private String lcd; //屏幕尺寸
    private String binUrl;
    private String styleName;
    /**
     * Travels through the parcel together with styleUri and previewUri.
     */
    private Uri backgroundUri;
    private Uri styleUri;
    private Uri previewUri;
    /**
     * Written with writeParcelable, unlike scaleType and position, which travel as ordinals.
     */
    private DialDrawer.Shape shape;
    private DialDrawer.ScaleType scaleType;
    private DialDrawer.Position position;
    private int timePosition;
    private int style;
    private String version;
    /**
     * setData stores the given array and getData returns that same array; neither the array nor
     * its bytes are parcelled.
     */
    private byte[] mData;
    /**
     * color and the colorR, colorB and colorG components are separate fields; setting one never
     * updates the others.
     */
    private int color;
    private int colorR;
    private int colorB;
    private int colorG;
    /**
     * Both bitmaps stay in memory only; neither is written to the parcel.
     */
    private Bitmap bgBitmap;
    private Bitmap textBitmap;
    private boolean isSync;
    private int height;
    private int width;
    private int thumWidth;
    private int thumHeight;
    private int timeTopContent;
    private int timeBottomContent;
    private int lbShape;

    public void setBinUrl(String binUrl) {
        this.binUrl = binUrl;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public void setBackgroundUri(Uri backgroundUri) {
        this.backgroundUri = backgroundUri;
    }

    public void setStyleUri(Uri styleUri) {
        this.styleUri = styleUri;
    }

    public void setShape(DialDrawer.Shape shape) {
        this.shape = shape;
    }

    public void setScaleType(DialDrawer.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setPosition(DialDrawer.Position position) {
        this.position = position;
    }

    public String getBinUrl() {
        return binUrl;
    }

    public String getStyleName() {
        return styleName;
    }

    public Uri getBackgroundUri() {
        return backgroundUri;
    }

    public Uri getPreviewUri() {
        return previewUri;
    }

    public void setPreviewUri(Uri previewUri) {
        this.previewUri = previewUri;
    }

    public Uri getStyleUri() {
        return styleUri;
    }

    public DialDrawer.Shape getShape() {
        return shape;
    }

    public DialDrawer.ScaleType getScaleType() {
        return scaleType;
    }

    public DialDrawer.Position getPosition() {
        return position;
    }

    public byte[] getData() {
        return mData;
    }

    public void setData(byte[] data) {
        mData = data;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColorR() {
        return colorR;
    }

    public void setColorR(int colorR) {
        this.colorR = colorR;
    }

    public int getColorB() {
        return colorB;
    }

    public void setColorB(int colorB) {
        this.colorB = colorB;
    }

    public int getColorG() {
        return colorG;
    }

    public void setColorG(int colorG) {
        this.colorG = colorG;
    }

    public Bitmap getBgBitmap() {
        return bgBitmap;
    }

    public void setBgBitmap(Bitmap bgBitmap) {
        this.bgBitmap = bgBitmap;
    }

    public Bitmap getTextBitmap() {
        return textBitmap;
    }

    public void setTextBitmap(Bitmap textBitmap) {
        this.textBitmap = textBitmap;
    }

    /**
     * Returns the same shared CREATOR instance as the static field.
     */
    public static Creator<DialCustomEntity> getCREATOR() {
        return CREATOR;
    }

    public String getLcd() {
        return lcd;
    }

    public void setLcd(String lcd) {
        this.lcd = lcd;
    }

    public int getTimePosition() {
        return timePosition;
    }

    public void setTimePosition(int timePosition) {
        this.timePosition = timePosition;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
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

    public int getTimeTopContent() {
        return timeTopContent;
    }

    public void setTimeTopContent(int timeTopContent) {
        this.timeTopContent = timeTopContent;
    }

    public int getTimeBottomContent() {
        return timeBottomContent;
    }

    public void setTimeBottomContent(int timeBottomContent) {
        this.timeBottomContent = timeBottomContent;
    }

    public int getLbShape() {
        return lbShape;
    }

    public void setLbShape(int lbShape) {
        this.lbShape = lbShape;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are among the parcelled values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.binUrl);
        dest.writeString(this.styleName);
        dest.writeParcelable(this.backgroundUri, flags);
        dest.writeParcelable(this.styleUri, flags);
        dest.writeParcelable(this.previewUri, flags);
        dest.writeParcelable(this.shape, flags);
        // null is written as -1 so the reader can tell it apart from ordinal 0.
        dest.writeInt(this.scaleType == null ? -1 : this.scaleType.ordinal());
        dest.writeInt(this.position == null ? -1 : this.position.ordinal());
    }

    public DialCustomEntity() {
    }

    /**
     * Reads in write order: two strings, three Uris, the shape, then two ordinals. A stored 2 for
     * scaleType maps back to ScaleType.values()[2], and -1 gives null.
     */
    protected DialCustomEntity(Parcel in) {
        this.binUrl = in.readString();
        this.styleName = in.readString();
        // Passing Uri's class loader lets readParcelable find the Uri creator.
        this.backgroundUri = in.readParcelable(Uri.class.getClassLoader());
        this.styleUri = in.readParcelable(Uri.class.getClassLoader());
        this.previewUri = in.readParcelable(Uri.class.getClassLoader());
        this.shape = in.readParcelable(DialDrawer.Shape.class.getClassLoader());
        int tmpScaleType = in.readInt();
        this.scaleType = tmpScaleType == -1 ? null : DialDrawer.ScaleType.values()[tmpScaleType];
        int tmpPosition = in.readInt();
        this.position = tmpPosition == -1 ? null : DialDrawer.Position.values()[tmpPosition];
    }

    /**
     * Static creator that the Parcelable machinery uses to rebuild single instances and arrays.
     */
    public static final Creator<DialCustomEntity> CREATOR = new Creator<DialCustomEntity>() {
        @Override
        public DialCustomEntity createFromParcel(Parcel source) {
            return new DialCustomEntity(source);
        }

        @Override
        public DialCustomEntity[] newArray(int size) {
            return new DialCustomEntity[size];
        }
    };

    @Override
    public String toString() {
        // Lists every field except lbShape; mData is expanded element by element through
        // Arrays.toString, and a null array prints as null.
        return "DialCustomEntity{" +
                "lcd='" + lcd + '\'' +
                ", binUrl='" + binUrl + '\'' +
                ", styleName='" + styleName + '\'' +
                ", backgroundUri=" + backgroundUri +
                ", styleUri=" + styleUri +
                ", previewUri=" + previewUri +
                ", shape=" + shape +
                ", scaleType=" + scaleType +
                ", position=" + position +
                ", timePosition=" + timePosition +
                ", style=" + style +
                ", version='" + version + '\'' +
                ", mData=" + Arrays.toString(mData) +
                ", color=" + color +
                ", colorR=" + colorR +
                ", colorB=" + colorB +
                ", colorG=" + colorG +
                ", bgBitmap=" + bgBitmap +
                ", textBitmap=" + textBitmap +
                ", isSync=" + isSync +
                ", height=" + height +
                ", width=" + width +
                ", thumWidth=" + thumWidth +
                ", thumHeight=" + thumHeight +
                ", timeTopContent=" + timeTopContent +
                ", timeBottomContent=" + timeBottomContent +
                '}';
    }
}
