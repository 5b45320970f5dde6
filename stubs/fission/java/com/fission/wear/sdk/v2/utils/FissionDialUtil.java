// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
// The stand-in packs a plain layout (sizes, shape, colour, then the pictures as PNG), not the
// watch's dial format.
package com.fission.wear.sdk.v2.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/** Builds the data of a dial made from a background picture. */
public class FissionDialUtil {

    /**
     * A dial: background and preview pictures, screen size, shape, time style colour and
     * position, and the preview size.
     */
    public static class DialModel {
        private Bitmap mBackgroundImage;
        private Bitmap mPreviewImage;
        private int mDialWidth;
        private int mDialHeight;
        private int mDialShape;
        private int mDialStyleColor;
        private int mDialPosition;
        private int mPreImageWidth;
        private int mPreImageHeight;
        private boolean mSupportAntiAliasing;

        public void setBackgroundImage(Bitmap backgroundImage) {
            mBackgroundImage = backgroundImage;
        }

        public void setPreviewImage(Bitmap previewImage) {
            mPreviewImage = previewImage;
        }

        public void setDialWidth(int dialWidth) {
            mDialWidth = dialWidth;
        }

        public void setDialHeight(int dialHeight) {
            mDialHeight = dialHeight;
        }

        public void setDialShape(int dialShape) {
            mDialShape = dialShape;
        }

        public void setDialStyleColor(int dialStyleColor) {
            mDialStyleColor = dialStyleColor;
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

        /** Smooths the scaled pictures. */
        public void setSupportAntiAliasing(boolean supportAntiAliasing) {
            mSupportAntiAliasing = supportAntiAliasing;
        }
    }

    /** The dial data: the background scaled to the screen and the preview to the preview size. */
    public static byte[] getDiaInfoBinData(Context context, DialModel model) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(model.mDialWidth);
            out.writeInt(model.mDialHeight);
            out.writeInt(model.mDialShape);
            out.writeInt(model.mDialStyleColor);
            out.writeInt(model.mDialPosition);
            writePng(out, Bitmap.createScaledBitmap(model.mBackgroundImage, model.mDialWidth, model.mDialHeight, model.mSupportAntiAliasing));
            writePng(out, Bitmap.createScaledBitmap(model.mPreviewImage, model.mPreImageWidth, model.mPreImageHeight, model.mSupportAntiAliasing));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    static void writePng(DataOutputStream out, Bitmap bitmap) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        out.writeInt(png.size());
        png.writeTo(out);
    }
}
