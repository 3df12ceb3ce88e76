// Stand-in for ML Kit's input image (com.google.mlkit.vision.common.InputImage, artifact vision-common,
// which came with text-recognition and object-detection). The served class can't be used here: it
// needs an MlKitContext, which ML Kit's init provider makes on a device and which is never made here
// ("MlKitContext has not been initialized"; no manifest merger). Written from this app's callers only:
// InputImage.fromFilePath(context, uri) (SelectInsuranceActivity) and the type of
// TextRecognitionProcessor.detectInImage. It holds the encoded image (PNG, JPEG, ...) read through the
// ContentResolver, which is what the TextRecognizer stand-in hands to Tesseract. The EXIF orientation
// of a photo is not applied. fromBitmap(bitmap, rotationDegrees) holds a camera frame
// (VisionProcessorBase.processImageProxy) for the ObjectDetector stand-in.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class InputImage {

    private final byte[] encoded;
    private final Bitmap bitmap;
    private final int rotationDegrees;

    private InputImage(byte[] encoded) {
        this.encoded = encoded;
        this.bitmap = null;
        this.rotationDegrees = 0;
    }

    private InputImage(Bitmap bitmap, int rotationDegrees) {
        this.encoded = null;
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }

    /**
     * A frame as the sensor gave it; rotationDegrees (0, 90, 180 or 270) is the clockwise turn that
     * makes it upright.
     */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        if (rotationDegrees % 90 != 0) {
            throw new IllegalArgumentException("rotation must be 0, 90, 180 or 270: " + rotationDegrees);
        }
        return new InputImage(bitmap, ((rotationDegrees % 360) + 360) % 360);
    }

    /** Reads the image at uri now; an unreadable or empty source throws IOException. */
    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("no image uri");
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("can't open " + uri);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            if (out.size() == 0) {
                throw new IOException("empty image " + uri);
            }
            return new InputImage(out.toByteArray());
        }
    }

    /** The image file's bytes, as read, or a frame as PNG (for the text recognizer stand-in). */
    public byte[] getEncodedBytes() {
        if (encoded == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return out.toByteArray();
        }
        return encoded.clone();
    }

    /** The frame of fromBitmap, or null for an image read from a file. */
    public Bitmap getBitmapInternal() {
        return bitmap;
    }

    /** The clockwise turn that makes the image upright; 0 for an image read from a file. */
    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
