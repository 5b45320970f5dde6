// Stand-in for the UTE / YC pedometer SDK (com.yc.pedometer), not the real one.
package com.yc.pedometer.dial;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.yc.pedometer.sdk.WriteCommandToBLE;

import java.io.ByteArrayOutputStream;

/**
 * Prepares a custom watch face: the dial type and folder of its template, the background with the
 * text colour, and the data that is then sent to the band.
 */
public final class PicUtils {
    private static final PicUtils INSTANCE = new PicUtils();

    private String dialType;
    private String folderDial;
    private int pathStatus;
    private Bitmap customDial;

    private PicUtils() {
    }

    public static PicUtils getInstance() {
        return INSTANCE;
    }

    public void setDialType(String dialType) {
        this.dialType = dialType;
    }

    public void setFolderDial(String folderDial) {
        this.folderDial = folderDial;
    }

    public void setPathStatus(int pathStatus) {
        this.pathStatus = pathStatus;
    }

    /**
     * The background as the face will show it; when the font colour changes, a colour band along
     * the bottom shows the new text colour.
     */
    public Bitmap changeDialBackgroundAndColor(Context context, Bitmap background, boolean fontColorChange, int color) {
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        if (fontColorChange) {
            Paint paint = new Paint();
            paint.setColorFilter(new PorterDuffColorFilter(color | Color.BLACK, PorterDuff.Mode.SRC));
            new Canvas(result).drawRect(0, result.getHeight() * 0.9f, result.getWidth(), result.getHeight(), paint);
        }
        return result;
    }

    /** Takes the face picture to send; false when there is none. */
    public boolean dealWithCustomDialData(Context context, Bitmap dial) {
        customDial = dial;
        return dial != null;
    }

    /**
     * Starts sending the prepared face to the band, which reports progress and the result to the
     * listeners set on the SDK; false when nothing was prepared.
     */
    public boolean syncCustomDialData(Context context) {
        if (customDial == null) {
            return false;
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        customDial.compress(Bitmap.CompressFormat.PNG, 100, data);
        customDial = null;
        WriteCommandToBLE.getInstance(context).sendOnlineDialData(data.toByteArray());
        return true;
    }
}
