package com.belmelin.main.ui._04_main.add_insurance.ocr

import android.content.Context
import android.net.Uri

import androidx.camera.core.ImageProxy
import androidx.core.content.ContextCompat
import com.google.android.gms.tasks.Task
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import java.io.IOException

/**
 * Runs one detector on photos or camera frames and hands each result to onSuccess, or the error to
 * onFailure, on the main thread. After stop, new images are not processed.
 */
abstract class VisionProcessorBase<T>(context: Context) {

    private val mainExecutor = ContextCompat.getMainExecutor(context)
    private var isShutdown = false

    /** Reads the photo at uri and detects in it. */
    fun processImage(context: Context, uri: Uri, graphicOverlay: GraphicOverlay) {
        if (isShutdown) {
            return
        }
        val image = try {
            InputImage.fromFilePath(context, uri)
        } catch (e: IOException) {
            onFailure(e)
            return
        }
        requestDetectInImage(image, graphicOverlay)
    }

    /**
     * Detects in a camera frame. The frame is closed once the detection finishes, so the camera
     * hands over the next frame only then.
     */
    fun processImageProxy(image: ImageProxy, graphicOverlay: GraphicOverlay) {
        if (isShutdown) {
            image.close()
            return
        }
        val inputImage = try {
            InputImage.fromBitmap(image.toBitmap(), image.imageInfo.rotationDegrees)
        } catch (e: RuntimeException) {
            image.close()
            throw MlKitException("The camera frame can not be read: " + e.message, MlKitException.INVALID_ARGUMENT, e)
        }
        requestDetectInImage(inputImage, graphicOverlay).addOnCompleteListener(mainExecutor) { image.close() }
    }

    private fun requestDetectInImage(image: InputImage, graphicOverlay: GraphicOverlay): Task<T> {
        return detectInImage(image)
            .addOnSuccessListener(mainExecutor) { results -> onSuccess(results, graphicOverlay) }
            .addOnFailureListener(mainExecutor) { e -> onFailure(e) }
    }

    open fun stop() {
        isShutdown = true
    }

    protected abstract fun detectInImage(image: InputImage): Task<T>

    protected abstract fun onSuccess(results: T, graphicOverlay: GraphicOverlay)

    protected abstract fun onFailure(e: Exception)
}
