/*
 * Runs images through ML Kit's default Latin text recognizer. detectInImage returns the
 * recognizer's asynchronous task. onSuccess forwards the recognized Text to the caller's callback
 * and does not use the overlay.
 */
package com.belmelin.main.ui._04_main.add_insurance.ocr

import android.content.Context

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

/** Runs text recognition on images and passes the results to the callback. */
class TextRecognitionProcessor(
    context: Context,
    private val callback: (Text) -> Unit
) : VisionProcessorBase<Text>(context) {

    private val textRecognizer: TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    override fun stop() {
        super.stop()
        // Closed after super.stop() runs. This class never recreates the recognizer, so this
        // instance should not be given more images after stop.
        textRecognizer.close()
    }

    override fun detectInImage(image: InputImage): Task<Text> {
        return textRecognizer.process(image)
    }

    override fun onSuccess(results: Text, graphicOverlay: GraphicOverlay) {
        callback(results)
    }

    override fun onFailure(e: Exception) {
        // Failures are ignored
    }
}
