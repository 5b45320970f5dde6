// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one: it writes a
// plain file (dial template, then background and preview as PNG), not the watch's dial format.
package com.htsmart.wristband2.dial;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;

import io.reactivex.disposables.Disposable;

/**
 * Writes a custom dial file from a dial template (bin file), a background and a preview picture.
 */
public class DialWriter {
    private final File mBinFile;
    private final Bitmap mBackground;
    private final Bitmap mPreview;
    private final DialDrawer.Position mPosition;
    private final boolean mScaleStyleH;
    private File mCopyFile;
    private boolean mAutoScalePreview;

    public DialWriter(File binFile, Bitmap background, Bitmap preview, DialDrawer.Position position, boolean scaleStyleH) {
        mBinFile = binFile;
        mBackground = background;
        mPreview = preview;
        mPosition = position;
        mScaleStyleH = scaleStyleH;
    }

    /** Writes into a copy of the template instead of the template itself. */
    public void setCopyFile(File copyFile) {
        mCopyFile = copyFile;
    }

    /** Scales the preview down to the background's size first. */
    public void setAutoScalePreview(boolean autoScalePreview) {
        mAutoScalePreview = autoScalePreview;
    }

    /**
     * Writes the dial and returns the written file; stops with an InterruptedIOException once
     * the given subscription is disposed.
     */
    public File execute(Disposable disposable) throws IOException {
        byte[] template = readAll(mBinFile);
        Bitmap preview = mPreview;
        if (mAutoScalePreview && (preview.getWidth() > mBackground.getWidth() || preview.getHeight() > mBackground.getHeight())) {
            preview = Bitmap.createScaledBitmap(preview, mBackground.getWidth(), mBackground.getHeight(), true);
        }
        File out = mCopyFile != null ? mCopyFile : mBinFile;
        try (OutputStream os = new FileOutputStream(out)) {
            os.write(template);
            checkDisposed(disposable);
            os.write(mPosition == null ? -1 : mPosition.ordinal());
            os.write(mScaleStyleH ? 1 : 0);
            mBackground.compress(Bitmap.CompressFormat.PNG, 100, os);
            checkDisposed(disposable);
            preview.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }

    private static void checkDisposed(Disposable disposable) throws InterruptedIOException {
        if (disposable != null && disposable.isDisposed()) {
            throw new InterruptedIOException("dial writing cancelled");
        }
    }

    private static byte[] readAll(File file) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bos.write(buffer, 0, n);
            }
        }
        return bos.toByteArray();
    }
}
