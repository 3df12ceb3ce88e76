package com.belmelin.main.ui._04_main.add_insurance.ocr

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

import kotlin.math.max

/**
 * Draws graphics over a camera preview. Graphics give their positions in image coordinates and
 * translate them to view coordinates; the image is scaled to fill the view, centred and cropped as
 * the preview is.
 */
open class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** Guards graphics and the image size. */
    protected val lock = Any()
    protected val graphics = ArrayList<Graphic>()

    private var imageWidth = 0
    private var imageHeight = 0
    private var isImageFlipped = false

    // The image-to-view transformation, updated on each draw.
    private var scaleFactor = 1f
    private var postScaleWidthOffset = 0f
    private var postScaleHeightOffset = 0f

    /** A graphic drawn on the overlay, placed in image coordinates. */
    abstract class Graphic(private val overlay: GraphicOverlay) {

        abstract fun draw(canvas: Canvas)

        /** An image x coordinate in view coordinates, mirrored when the image is flipped. */
        fun translateX(x: Float): Float {
            val scaled = x * overlay.scaleFactor - overlay.postScaleWidthOffset
            return if (overlay.isImageFlipped) overlay.width - scaled else scaled
        }

        /** An image y coordinate in view coordinates. */
        fun translateY(y: Float): Float = y * overlay.scaleFactor - overlay.postScaleHeightOffset
    }

    fun clear() {
        synchronized(lock) { graphics.clear() }
        postInvalidate()
    }

    fun add(graphic: Graphic) {
        synchronized(lock) { graphics.add(graphic) }
    }

    /**
     * The size of the images the graphics are placed in, upright (width and height swapped for a
     * rotated frame), and whether they are mirrored, as from a front camera.
     */
    fun setImageSourceInfo(imageWidth: Int, imageHeight: Int, isFlipped: Boolean) {
        synchronized(lock) {
            this.imageWidth = imageWidth
            this.imageHeight = imageHeight
            this.isImageFlipped = isFlipped
        }
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(lock) {
            // The larger scale fills the view; the overflow is cropped evenly on both sides.
            scaleFactor = max(width.toFloat() / imageWidth, height.toFloat() / imageHeight)
            postScaleWidthOffset = (imageWidth * scaleFactor - width) / 2
            postScaleHeightOffset = (imageHeight * scaleFactor - height) / 2
            graphics.forEach { it.draw(canvas) }
        }
    }
}
