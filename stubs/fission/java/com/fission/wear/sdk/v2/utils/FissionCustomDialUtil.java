// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
// The stand-in packs a plain layout (sizes, styles, widget positions, then the pictures as
// PNG), not the watch's dial format, and reads no layout out of a dial resource package.
package com.fission.wear.sdk.v2.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the data of a custom dial: a background, a time style (digital or pointer), and widgets
 * (battery, Bluetooth low energy and classic Bluetooth symbols, and function numbers such as
 * steps or heart rate) placed on it. The models are inner classes: a model belongs to the util
 * instance that made it.
 */
public class FissionCustomDialUtil {

    /** The custom dial as the user composes it; positions in screen pixels. */
    public class CustomDialModel {
        private Bitmap mBackgroundImage;
        private Bitmap mPreviewImage;
        private Bitmap mNumberStyleImage;
        private int mDialWidth;
        private int mDialHeight;
        private int mDialShape;
        private int mDialPosition;
        private int mPreImageWidth;
        private int mPreImageHeight;
        private int mDialStyleColor;
        private int mDatetimeType;
        private int mNumberDialIndex;
        private int mPointerIndex;
        private int mDatetimeNumberX;
        private int mDatetimeNumberY;
        private boolean mShowBattery;
        private int mBatteryIndex;
        private int mBatteryX;
        private int mBatteryY;
        private boolean mShowBle;
        private int mBleIndex;
        private int mBleColor;
        private int mBleX;
        private int mBleY;
        private boolean mShowBt;
        private int mBtIndex;
        private int mBtColor;
        private int mBtX;
        private int mBtY;
        private List<CustomDialFunctionModel> mFunctionModels = new ArrayList<>();
        private CustomDialBinInfo mCustomDialBinInfo;

        public Bitmap getBackgroundImage() {
            return mBackgroundImage;
        }

        public void setBackgroundImage(Bitmap backgroundImage) {
            mBackgroundImage = backgroundImage;
        }

        public Bitmap getPreviewImage() {
            return mPreviewImage;
        }

        public void setPreviewImage(Bitmap previewImage) {
            mPreviewImage = previewImage;
        }

        public Bitmap getNumberStyleImage() {
            return mNumberStyleImage;
        }

        public void setNumberStyleImage(Bitmap numberStyleImage) {
            mNumberStyleImage = numberStyleImage;
        }

        public int getDialWidth() {
            return mDialWidth;
        }

        public void setDialWidth(int dialWidth) {
            mDialWidth = dialWidth;
        }

        public int getDialHeight() {
            return mDialHeight;
        }

        public void setDialHeight(int dialHeight) {
            mDialHeight = dialHeight;
        }

        public void setDialShape(int dialShape) {
            mDialShape = dialShape;
        }

        public void setDialPosition(int dialPosition) {
            mDialPosition = dialPosition;
        }

        public void setPreImageWidth(int preImageWidth) {
            mPreImageWidth = preImageWidth;
        }

        public void setPreImageHeight(int preImageHeight) {
            mPreImageHeight = preImageHeight;
        }

        public int getDialStyleColor() {
            return mDialStyleColor;
        }

        public void setDialStyleColor(int dialStyleColor) {
            mDialStyleColor = dialStyleColor;
        }

        public int getDatetimeType() {
            return mDatetimeType;
        }

        public void setDatetimeType(int datetimeType) {
            mDatetimeType = datetimeType;
        }

        public int getNumberDialIndex() {
            return mNumberDialIndex;
        }

        public void setNumberDialIndex(int numberDialIndex) {
            mNumberDialIndex = numberDialIndex;
        }

        public int getPointerIndex() {
            return mPointerIndex;
        }

        public void setPointerIndex(int pointerIndex) {
            mPointerIndex = pointerIndex;
        }

        public int getDatetimeNumberX() {
            return mDatetimeNumberX;
        }

        public void setDatetimeNumberX(int datetimeNumberX) {
            mDatetimeNumberX = datetimeNumberX;
        }

        public int getDatetimeNumberY() {
            return mDatetimeNumberY;
        }

        public void setDatetimeNumberY(int datetimeNumberY) {
            mDatetimeNumberY = datetimeNumberY;
        }

        public boolean isShowBattery() {
            return mShowBattery;
        }

        public void setShowBattery(boolean showBattery) {
            mShowBattery = showBattery;
        }

        public int getBatteryIndex() {
            return mBatteryIndex;
        }

        public void setBatteryIndex(int batteryIndex) {
            mBatteryIndex = batteryIndex;
        }

        public int getBatteryX() {
            return mBatteryX;
        }

        public void setBatteryX(int batteryX) {
            mBatteryX = batteryX;
        }

        public int getBatteryY() {
            return mBatteryY;
        }

        public void setBatteryY(int batteryY) {
            mBatteryY = batteryY;
        }

        public boolean isShowBle() {
            return mShowBle;
        }

        public void setShowBle(boolean showBle) {
            mShowBle = showBle;
        }

        public int getBleIndex() {
            return mBleIndex;
        }

        public int getBleColor() {
            return mBleColor;
        }

        public void setBleColor(int bleColor) {
            mBleColor = bleColor;
        }

        public int getBleX() {
            return mBleX;
        }

        public void setBleX(int bleX) {
            mBleX = bleX;
        }

        public int getBleY() {
            return mBleY;
        }

        public void setBleY(int bleY) {
            mBleY = bleY;
        }

        public boolean isShowBt() {
            return mShowBt;
        }

        public void setShowBt(boolean showBt) {
            mShowBt = showBt;
        }

        public int getBtIndex() {
            return mBtIndex;
        }

        public int getBtColor() {
            return mBtColor;
        }

        public void setBtColor(int btColor) {
            mBtColor = btColor;
        }

        public int getBtX() {
            return mBtX;
        }

        public void setBtX(int btX) {
            mBtX = btX;
        }

        public int getBtY() {
            return mBtY;
        }

        public void setBtY(int btY) {
            mBtY = btY;
        }

        public List<CustomDialFunctionModel> getFunctionModels() {
            return mFunctionModels;
        }

        public void setFunctionModels(List<CustomDialFunctionModel> functionModels) {
            mFunctionModels = functionModels;
        }

        public CustomDialBinInfo getCustomDialBinInfo() {
            return mCustomDialBinInfo;
        }

        public void setCustomDialBinInfo(CustomDialBinInfo customDialBinInfo) {
            mCustomDialBinInfo = customDialBinInfo;
        }
    }

    /** One function number widget: its type code and its position. */
    public class CustomDialFunctionModel {
        private int mType;
        private int mFunctionNumberX;
        private int mFunctionNumberY;

        public int getType() {
            return mType;
        }

        public void setType(int type) {
            mType = type;
        }

        public int getFunctionNumberX() {
            return mFunctionNumberX;
        }

        public void setFunctionNumberX(int functionNumberX) {
            mFunctionNumberX = functionNumberX;
        }

        public int getFunctionNumberY() {
            return mFunctionNumberY;
        }

        public void setFunctionNumberY(int functionNumberY) {
            mFunctionNumberY = functionNumberY;
        }
    }

    /** What a dial resource package provides; its battery symbol's size is used for placing. */
    public static class CustomDialBinInfo {
        private final Symbol mBatterySymbol;

        CustomDialBinInfo(Symbol batterySymbol) {
            mBatterySymbol = batterySymbol;
        }

        public Symbol getBatterySymbol() {
            return mBatterySymbol;
        }
    }

    /** Size of a symbol picture in pixels. */
    public static class Symbol {
        private final int mWidth;
        private final int mHeight;

        Symbol(int width, int height) {
            mWidth = width;
            mHeight = height;
        }

        public int getWidth() {
            return mWidth;
        }

        public int getHeight() {
            return mHeight;
        }
    }

    /**
     * Reads a dial resource package. The stand-in does not know the package layout, so the
     * battery symbol it reports has no size (0 x 0).
     */
    public static CustomDialBinInfo analyzeCustomDialBinInfo(byte[] data) {
        return new CustomDialBinInfo(new Symbol(0, 0));
    }

    /** Number of widgets on the dial: the shown symbols and the function numbers. */
    public static int getWidgetNum(CustomDialModel model) {
        int count = model.mFunctionModels == null ? 0 : model.mFunctionModels.size();
        if (model.mShowBattery) {
            count++;
        }
        if (model.mShowBle) {
            count++;
        }
        if (model.mShowBt) {
            count++;
        }
        return count;
    }

    /** The dial data; fails (NullPointerException) without a background picture. */
    public static byte[] getDiaInfoBinData(Context context, CustomDialModel model) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(model.mDialWidth);
            out.writeInt(model.mDialHeight);
            out.writeInt(model.mDialShape);
            out.writeInt(model.mDialPosition);
            out.writeInt(model.mDialStyleColor);
            out.writeInt(model.mDatetimeType);
            out.writeInt(model.mDatetimeType == 2 ? model.mPointerIndex : model.mNumberDialIndex);
            out.writeInt(model.mDatetimeNumberX);
            out.writeInt(model.mDatetimeNumberY);
            writeWidget(out, model.mShowBattery, model.mBatteryIndex, 0, model.mBatteryX, model.mBatteryY);
            writeWidget(out, model.mShowBle, model.mBleIndex, model.mBleColor, model.mBleX, model.mBleY);
            writeWidget(out, model.mShowBt, model.mBtIndex, model.mBtColor, model.mBtX, model.mBtY);
            List<CustomDialFunctionModel> functions = model.mFunctionModels == null ? new ArrayList<>() : model.mFunctionModels;
            out.writeInt(functions.size());
            for (CustomDialFunctionModel function : functions) {
                out.writeInt(function.mType);
                out.writeInt(function.mFunctionNumberX);
                out.writeInt(function.mFunctionNumberY);
            }
            FissionDialUtil.writePng(out, Bitmap.createScaledBitmap(model.mBackgroundImage, model.mDialWidth, model.mDialHeight, true));
            out.writeBoolean(model.mPreviewImage != null);
            if (model.mPreviewImage != null) {
                FissionDialUtil.writePng(out, Bitmap.createScaledBitmap(model.mPreviewImage, model.mPreImageWidth, model.mPreImageHeight, true));
            }
            out.writeBoolean(model.mNumberStyleImage != null);
            if (model.mNumberStyleImage != null) {
                FissionDialUtil.writePng(out, model.mNumberStyleImage);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    private static void writeWidget(DataOutputStream out, boolean shown, int index, int color, int x, int y) throws IOException {
        out.writeBoolean(shown);
        if (shown) {
            out.writeInt(index);
            out.writeInt(color);
            out.writeInt(x);
            out.writeInt(y);
        }
    }
}
