// Stand-in for com.google.zxing.client.android.aaa.BarCodeScannerFragment (a custom zxing Android
// fork, served by no registry here). The camera is a device, so the preview is a plain black view
// and no camera frames are scanned; getDataFromUri decodes a QR code from an image with zxing core,
// and the caller passes its text on to IResultCallback2.result.
package com.google.zxing.client.android.aaa;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

public class BarCodeScannerFragment extends Fragment {

    public interface IResultCallback2 {
        void result(String lastResult);
    }

    /** Images are scaled down to at most this many pixels a side before decoding. */
    private static final int MAX_SIDE = 2048;

    /** Would get the text of each code the camera sees; the plain preview sees none. */
    private IResultCallback2 mCallBack2;

    public void setmCallBack2(IResultCallback2 callBack) {
        mCallBack2 = callBack;
    }

    /** Resumes camera scanning: with no camera frames there is nothing to resume. */
    public void startScan() {
    }

    /** Pauses camera scanning: with no camera frames there is nothing to pause. */
    public void stopScan() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View preview = new View(inflater.getContext());
        preview.setBackgroundColor(Color.BLACK);
        return preview;
    }

    /** The text of the QR code in the image, or null when none is found or it cannot be read. */
    public String getDataFromUri(Uri uri) {
        Context context = getContext();
        if (uri == null || context == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decodeStream(context, uri, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = decodeStream(context, uri, options);
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            return new QRCodeReader().decode(image, hints).getText();
        } catch (IOException | SecurityException | ReaderException e) {
            return null;
        }
    }

    private static Bitmap decodeStream(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in, null, options);
        }
    }
}
