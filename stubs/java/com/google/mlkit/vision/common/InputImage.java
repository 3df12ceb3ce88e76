// Stand-in for ML Kit's input image (com.google.mlkit.vision.common.InputImage, artifact vision-common,
// which came with text-recognition and object-detection). The served class can't be used here: it
// needs an MlKitContext, which ML Kit's init provider makes on a device and which is never made here
// ("MlKitContext has not been initialized"; no manifest merger). Written from this app's callers only:
// InputImage.fromFilePath(context, uri) (SelectInsuranceActivity) and the type of
// TextRecognitionProcessor.detectInImage. It holds the encoded image (PNG, JPEG, ...) read through the
// ContentResolver, which is what the TextRecognizer stand-in hands to Tesseract. The EXIF orientation
// of a photo is not applied.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class InputImage {

    private final byte[] encoded;

    private InputImage(byte[] encoded) {
        this.encoded = encoded;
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

    /** The image file's bytes, as read (for the text recognizer stand-in). */
    public byte[] getEncodedBytes() {
        return encoded.clone();
    }
}
