/*
 * Draws a dimmed mask over the camera preview with a rounded transparent hole placed over a
 * sibling view, and checks on each draw whether the first tracked object's bounding box fits that
 * hole. dispatchDraw fills the canvas with the mask colour, clears a rounded rect at the cutout
 * view's window position and stores that rect in cutoutLocation, which onDraw reads for the fit
 * test. When the box fits, onDraw shows the success view and enables the capture button; otherwise
 * it hides the success view and dims and disables the button. The view ids come from styled
 * attributes read in init and are resolved through the parent in onAttachedToWindow.
 */
package com.belmelin.main.ui._04_main.add_insurance

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.belmeLin.belmeLin.R
import com.belmelin.main.R.styleable
import com.belmelin.main.ui._04_main.add_insurance.ocr.GraphicOverlay
import com.belmelin.main.ui._04_main.add_insurance.ocr.ObjectGraphic

import kotlin.math.max
import kotlin.math.min

class CameraMaskView(context: Context, attrs: AttributeSet?) : GraphicOverlay(context, attrs) {
    //The cutout area displays the 'intersected' or boundary of the bounding box which will trigger success view when fully intersects and within the cutout area
    private val lowerIntersectionLimit = 0.7
    /**
     * Corner radius in pixels, used for both axes of the rounded cutout; init replaces it with the
     * styled dimension.
     */
    private var cutoutCorners = 50f
    private var cutoutView: View? = null
    private var successView: View? = null
    private var takePhotoButton: View? = null
    private var cutoutViewId = -1
    private var takePhotoButtonId = -1
    private var successViewId = -1
    private var backgroundMaskColor = -1
    /**
     * Set in window coordinates by dispatchDraw and read by onDraw for the fit test.
     */
    private lateinit var cutoutLocation: RectF
    /**
     * Takes the larger left/top and the smaller right/bottom; e.g. (0,0,100,100) and
     * (50,50,200,200) give (50,50,100,100). Rects that only touch or lie apart yield null, which
     * area() counts as zero.
     */
    private fun intersection(rect1: RectF, rect2: RectF): RectF? {
        val x = max(rect1.left, rect2.left).toDouble()
        val y = max(rect1.top, rect2.top).toDouble()
        val width = min(rect1.right, rect2.right) - x
        val height = min(rect1.bottom, rect2.bottom) - y
        return if (width <= 0 || height <= 0) {
            null
        } else RectF(x.toFloat(), y.toFloat(), (x + width).toFloat(), (y + height).toFloat())
    }

    /**
     * Multiplies width by height; a null rect counts as zero area.
     */
    private fun area(rect: RectF?): Double {
        return if (rect != null) {
            (rect.width() * rect.height()).toDouble()
        } else {
            0.0
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // lock and graphics come from the overlay, and holding the lock keeps the list from
        // changing mid-read. Only the first graphic is tested; if it is not an ObjectGraphic with
        // a drawn rect, the views keep their previous state.
        synchronized(lock) {
            val item = graphics.firstOrNull()
            (item as? ObjectGraphic)?.lastDrawnRect?.let {
                val intersectRect = intersection(it, cutoutLocation)
                val intersectionArea = area(intersectRect)
                val cutoutArea = area(cutoutLocation)
                val boundingBoxArea = area(it)
                // The box must lie strictly inside the cutout, so the intersection equals the box,
                // and this passes only when the box covers more than 70% and less than 100% of the
                // cutout. For a 400x200 cutout (80000), a 360x170 box (61200) passes and a 300x150
                // box (45000) fails.
                if (intersectionArea > cutoutArea * lowerIntersectionLimit && boundingBoxArea < cutoutArea &&
                    cutoutLocation.top < it.top &&
                    cutoutLocation.bottom > it.bottom &&
                    cutoutLocation.left < it.left &&
                    cutoutLocation.right > it.right
                ) {
                    successView?.visibility = View.VISIBLE
                    takePhotoButton?.isEnabled = true
                    takePhotoButton?.alpha = 1f
                } else {
                    successView?.visibility = View.GONE
                    takePhotoButton?.isEnabled = false
                    takePhotoButton?.alpha = 0.2f
                }
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Fills the whole view with the mask colour before the hole is punched out.
        canvas.drawColor(backgroundMaskColor)
        cutoutView?.apply {
            val outLocation = IntArray(2)
            // Receives the cutout view's x in index 0 and y in index 1, relative to the window.
            getLocationInWindow(outLocation)

            //Trick to remove the views and creating an actual 'cutout' in the canvas
            val notMaskedPaint = Paint()
            notMaskedPaint.color = 0xFFFFFF
            notMaskedPaint.alpha = 0
            notMaskedPaint.isAntiAlias = true
            notMaskedPaint.color = Color.TRANSPARENT
            // CLEAR mode zeroes the pixels under the shape, so the rounded rect turns fully
            // transparent and whatever lies beneath this view shows through.
            notMaskedPaint.xfermode =
                PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            val rectF = RectF(
                outLocation[0].toFloat(),
                outLocation[1].toFloat(),
                outLocation[0].toFloat() + width,
                outLocation[1].toFloat() + height
            )
            cutoutLocation = rectF
            canvas.drawRoundRect(rectF, cutoutCorners, cutoutCorners, notMaskedPaint)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Looks the views up among the parent's descendants; an id not found there leaves the
        // field null, and the null-safe calls in onDraw skip it.
        cutoutView = (parent as View).findViewById(cutoutViewId)
        successView = (parent as View).findViewById(successViewId)
        takePhotoButton = (parent as View).findViewById(takePhotoButtonId)
    }

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            styleable.CameraMaskView,
            0, 0
        )
        // Attributes are read by index within the CameraMaskView styleable, each with a default: a
        // fixed id, the darkGrey3 colour or a 50 px radius. recycle() hands the TypedArray back
        // afterwards.
        cutoutViewId = a.getResourceId(2, R.id.cutoutView)
        successViewId =
            a.getResourceId(3, R.id.greenConfirmationBorder)
        takePhotoButtonId =
            a.getResourceId(4, R.id.proceedButton)
        backgroundMaskColor =
            a.getColor(0, ContextCompat.getColor(context, R.color.darkGrey3))
        cutoutCorners =
            a.getDimensionPixelSize(1, 50)
                .toFloat()
        a.recycle()
    }
}
