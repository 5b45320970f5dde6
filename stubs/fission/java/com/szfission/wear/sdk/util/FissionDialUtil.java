// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.szfission.wear.sdk.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Dial building of the older SDK generation; it packs the dial the same way as the v2
 * com.fission.wear.sdk.v2.utils.FissionDialUtil.
 */
public class FissionDialUtil {

    /** A dial made from a background picture, see the v2 DialModel. */
    public static class DialModel {
        private final com.fission.wear.sdk.v2.utils.FissionDialUtil.DialModel mModel =
                new com.fission.wear.sdk.v2.utils.FissionDialUtil.DialModel();

        public void setBackgroundImage(Bitmap backgroundImage) {
            mModel.setBackgroundImage(backgroundImage);
        }

        public void setPreviewImage(Bitmap previewImage) {
            mModel.setPreviewImage(previewImage);
        }

        public void setDialWidth(int dialWidth) {
            mModel.setDialWidth(dialWidth);
        }

        public void setDialHeight(int dialHeight) {
            mModel.setDialHeight(dialHeight);
        }

        public void setDialShape(int dialShape) {
            mModel.setDialShape(dialShape);
        }

        public void setDialStyleColor(int dialStyleColor) {
            mModel.setDialStyleColor(dialStyleColor);
        }

        public void setDialPosition(int dialPosition) {
            mModel.setDialPosition(dialPosition);
        }

        public void setPreImageWidth(int preImageWidth) {
            mModel.setPreImageWidth(preImageWidth);
        }

        public void setPreImageHeight(int preImageHeight) {
            mModel.setPreImageHeight(preImageHeight);
        }
    }

    public static byte[] getDiaInfoBinData(Context context, DialModel dialModel) {
        return com.fission.wear.sdk.v2.utils.FissionDialUtil.getDiaInfoBinData(context, dialModel.mModel);
    }

    /** The bytes of the file at path, null when it cannot be read. */
    public static byte[] getDataByPath(Context context, String path) {
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return data;
        } catch (IOException e) {
            return null;
        }
    }
}
