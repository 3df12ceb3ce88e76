// Stand-in for ML Kit's text recognition entry point (com.google.mlkit.vision.text.TextRecognition).
// The served text-recognition can't run here: getClient needs an MlKitContext ("MlKitContext has not
// been initialized") and the recognizer is an Android-only native library (libmlkit_google_ocr_pipeline).
// Written from this app's callers only (TextRecognitionProcessor, SelectInsuranceActivity):
// getClient(TextRecognizerOptions.DEFAULT_OPTIONS). The client recognizes text with Tesseract (see
// TextRecognizer).
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public final class TextRecognition {

    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return new TextRecognizer(options.getLanguages());
    }
}
