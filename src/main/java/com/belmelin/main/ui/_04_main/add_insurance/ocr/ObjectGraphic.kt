/*
 * Converts an ML Kit detected object's bounding box from image coordinates into overlay
 * coordinates whenever draw is called, keeping the result in lastDrawnRect for callers to read.
 */
package com.belmelin.main.ui._04_main.add_insurance.ocr

import android.graphics.Canvas
import android.graphics.RectF

import com.google.mlkit.vision.objects.DetectedObject
import kotlin.math.max
import kotlin.math.min

class ObjectGraphic(
    overlay: GraphicOverlay,
    private val detectedObject: DetectedObject
) : GraphicOverlay.Graphic(overlay) {

    var lastDrawnRect: RectF? = null
        private set

    override fun draw(canvas: Canvas) {
        // Calculate the bounding box
        val boundingBox = detectedObject.boundingBox
        val rect = RectF(boundingBox)

        val left = translateX(rect.left)
        val right = translateX(rect.right)
        // Taking min and max keeps left no greater than right, even if translateX reverses the
        // order of x values.
        rect.left = min(left, right)
        rect.right = max(left, right)
        rect.top = translateY(rect.top)
        rect.bottom = translateY(rect.bottom)

        lastDrawnRect = rect
    }
}
