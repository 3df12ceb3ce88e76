// Stand-in for ML Kit's Latin-script recognizer options (com.google.mlkit.vision.text.latin
// .TextRecognizerOptions, artifact play-services-mlkit-text-recognition, which came with
// text-recognition). Written from this app's callers only (TextRecognitionProcessor,
// SelectInsuranceActivity): TextRecognizerOptions.DEFAULT_OPTIONS, passed to TextRecognition.getClient.
// Latin script means Tesseract's German and English models here (see TextRecognizer).
package com.google.mlkit.vision.text.latin;

public final class TextRecognizerOptions {

    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions(new String[] {"deu", "eng"});

    private final String[] languages;

    private TextRecognizerOptions(String[] languages) {
        this.languages = languages;
    }

    /** Tesseract language models to use, in order of preference. */
    public String[] getLanguages() {
        return languages.clone();
    }
}
