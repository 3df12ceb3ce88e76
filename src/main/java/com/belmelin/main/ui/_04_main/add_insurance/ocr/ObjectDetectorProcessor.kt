package com.belmelin.main.ui._04_main.add_insurance.ocr

import android.content.Context

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.objects.DetectedObject
import com.google.mlkit.vision.objects.ObjectDetection
import com.google.mlkit.vision.objects.ObjectDetector
import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions

/** Detects objects in camera frames and shows each as an ObjectGraphic on the overlay. */
class ObjectDetectorProcessor(
    context: Context,
    options: ObjectDetectorOptions
) : VisionProcessorBase<List<DetectedObject>>(context) {

    private val detector: ObjectDetector = ObjectDetection.getClient(options)

    override fun stop() {
        super.stop()
        detector.close()
    }

    override fun detectInImage(image: InputImage): Task<List<DetectedObject>> {
        return detector.process(image)
    }

    override fun onSuccess(results: List<DetectedObject>, graphicOverlay: GraphicOverlay) {
        // The graphics of the previous frame are replaced by this frame's.
        graphicOverlay.clear()
        for (detectedObject in results) {
            graphicOverlay.add(ObjectGraphic(graphicOverlay, detectedObject))
        }
        graphicOverlay.postInvalidate()
    }

    override fun onFailure(e: Exception) {
        // A frame that can not be read is skipped; the next frame is tried
    }
}
