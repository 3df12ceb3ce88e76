/*
 * Scans an insurance card with the back camera in two passes, front side first and then back side,
 * and hands the results to the next screen. The camera provider arrives through the
 * CameraXViewModel LiveData, and bindAllCameraUseCases then binds a live preview, a streaming
 * object detector that draws onto maskView, and a still-capture use case. Pressing proceed stops
 * preview and analysis, saves a JPEG, records its path for the current side and runs text
 * recognition on the file. The recognized lines return through onImageProcessingFinished to the
 * view model, which decides whether to advance from front to back, open the insurant status
 * screen, or show the error dialog. The mutable stage field is the shared state that routes each
 * photo path and each text result to the matching side.
 */
package com.belmelin.main.ui._04_main.add_insurance

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.widget.Toast
import androidx.activity.viewModels
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions
import com.google.mlkit.vision.text.Text
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ActivityInsuranceCameraReadOutBinding
import com.belmelin.main.shared.InsuranceCardScanningPhase
import com.belmelin.main.shared.data._99_others_and_helpers.responses.InsuranceCardData
import com.belmelin.main.shared.extensions.hide
import com.belmelin.main.shared.extensions.progress
import com.belmelin.main.shared.extensions.show
import com.belmelin.main.shared.showSimpleDialog
import com.belmelin.main.ui.StartActivity
import com.belmelin.main.ui._04_main.add_insurance.ocr.CameraXViewModel
import com.belmelin.main.ui._04_main.add_insurance.ocr.ObjectDetectorProcessor
import com.belmelin.main.ui._04_main.add_insurance.ocr.TextRecognitionProcessor
import com.belmelin.main.viewModels.InsuranceCameraReadOutViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class InsuranceCameraReadOutActivity : Hilt_InsuranceCameraReadOutActivity("InsuranceCameraReadOut") {

    /**
     * Built without synchronization. It is only touched from lifecycle callbacks and from
     * callbacks that run on the main executor.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityInsuranceCameraReadOutBinding.inflate(layoutInflater)
    }
    private val viewModel: InsuranceCameraReadOutViewModel by viewModels()
    private val cameraXViewModel: CameraXViewModel by viewModels()

    /**
     * Only frontScanFinished changes this, moving it from Front to Back. A failed scan or a rescan
     * keeps the same side.
     */
    private var stage: InsuranceCardScanningPhase = InsuranceCardScanningPhase.Front
    /**
     * Main-thread handler for the delayed hint update. onDestroy clears its pending callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var imageProcessorObject: ObjectDetectorProcessor? = null
    private var imageProcessorText: TextRecognitionProcessor? = null
    private var analysisUseCase: ImageAnalysis? = null
    private var captureUseCase: ImageCapture? = null
    private var previewUseCase: Preview? = null
    /**
     * Set on every rebind of the analysis use case, so that the first frame after binding gives
     * maskView the frame size. It is then cleared until the next rebind.
     */
    private var needUpdateGraphicOverlayImageSourceInfo: Boolean = false
    private var lastTakenPhotoURI: Uri? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var lastTakenPhoto: File? = null
    private lateinit var cameraSelector: CameraSelector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.close.setOnClickListener { finish() }
        binding.proceedButton.setOnClickListener { takePhoto() }
        cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()
        // The provider may arrive before or after onResume. Both paths call bindAllCameraUseCases,
        // which does nothing until cameraProvider is set.
        cameraXViewModel.processCameraProvider
            .observe(this) { provider: ProcessCameraProvider ->
                cameraProvider = provider
                bindAllCameraUseCases()
            }
        (intent.getParcelableExtra("insuranceCardData") as InsuranceCardData?)?.let {
            viewModel.insuranceCardData = it
        }
    }

    private fun takePhoto() {
        progress = progress()
        val file: File = externalMediaDirs.first()
        // The file name is the current epoch milliseconds plus ".jpg", so each capture goes to a
        // new file in the first external media directory.
        val imagePath = System.currentTimeMillis().toString() + ".jpg"
        val selectedFile = File(file, imagePath)
        val outputFilesOptions = ImageCapture.OutputFileOptions.Builder(
            selectedFile
        ).build()
        // Only the capture use case stays bound, which freezes the live view during processing.
        // Preview and analysis come back through bindAllCameraUseCases after a successful front
        // scan, on "scan again", or on resume.
        cameraProvider?.unbind(previewUseCase)
        cameraProvider?.unbind(analysisUseCase)
        captureUseCase?.takePicture(
            outputFilesOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                // Runs on the main executor. The saved path is stored for the current stage before
                // recognition starts, so a later failure still leaves the path set.
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    if (stage == InsuranceCardScanningPhase.Front) {
                        viewModel.insuranceCardData.frontCardImagePath = selectedFile.path
                    } else {
                        viewModel.insuranceCardData.backCardImagePath = selectedFile.path
                    }
                    lastTakenPhoto = selectedFile
                    Uri.fromFile(selectedFile).let {
                        lastTakenPhotoURI = it
                        // The recognizer reports back through the callback given in onResume,
                        // which leads to onImageProcessingFinished.
                        imageProcessorText?.processImage(
                            this@InsuranceCameraReadOutActivity,
                            it,
                            binding.maskView
                        )
                    }
                }

                override fun onError(error: ImageCaptureException) {
                    showScanningErrorDialog()
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Recreated on every resume because onPause stops the previous instance.
        imageProcessorText = TextRecognitionProcessor(this) { result ->
            onImageProcessingFinished(result)
        }
        bindAllCameraUseCases()
    }

    override fun onPause() {
        super.onPause()
        stopProcessing()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending hint update so that it cannot touch views after destruction.
        handler.removeCallbacksAndMessages(null)
        stopProcessing()
    }

    private fun stopProcessing() {
        imageProcessorObject?.stop()
        imageProcessorText?.stop()
    }

    /**
     * unbindAll clears everything first, then preview, analysis and capture are bound fresh in
     * that order with the same back-lens selector.
     */
    private fun bindAllCameraUseCases() {
        if (cameraProvider != null) {
            cameraProvider?.unbindAll()
            bindPreviewUseCase()
            bindAnalysisUseCase()
            bindCaptureUseCase()
        }
    }

    private fun bindPreviewUseCase() {
        if (cameraProvider == null) {
            return
        }
        if (previewUseCase != null) {
            cameraProvider?.unbind(previewUseCase)
        }
        previewUseCase = Preview.Builder().build()

        previewUseCase?.setSurfaceProvider(binding.previewView.surfaceProvider)

        // Tied to this activity's lifecycle, so CameraX starts and stops the stream with it.
        cameraProvider?.bindToLifecycle(this, cameraSelector, previewUseCase)
    }

    private fun bindCaptureUseCase() {
        if (cameraProvider == null) {
            return
        }
        if (captureUseCase != null) {
            cameraProvider?.unbind(captureUseCase)
        }

        // Favors capture speed over image quality. The target size is 720 wide by 1280 tall.
        val builder = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetResolution(Size(720, 1280))

        captureUseCase = builder.build()

        cameraProvider?.bindToLifecycle(this, cameraSelector, captureUseCase)
    }


    private fun bindAnalysisUseCase() {
        if (cameraProvider == null) {
            return
        }
        // The old analysis use case and its detector are released before new ones are made, so
        // only one detector is active.
        cameraProvider?.unbind(analysisUseCase)
        if (imageProcessorObject != null) {
            imageProcessorObject?.stop()
        }
        // If the detector cannot be built, a toast is shown and no analysis use case is bound.
        // Preview was already bound, and capture is still bound afterwards by the caller.
        imageProcessorObject = try {
            ObjectDetectorProcessor(
                this,
                ObjectDetectorOptions.Builder()
                    .setDetectorMode(ObjectDetectorOptions.STREAM_MODE)
                    .enableClassification()
                    .build()
            )
        } catch (e: Exception) {
            Toast.makeText(
                applicationContext,
                "Can not create image processor: " + e.localizedMessage,
                Toast.LENGTH_LONG
            ).show()
            return
        }

        val builder = ImageAnalysis.Builder()
        analysisUseCase = builder.build()

        needUpdateGraphicOverlayImageSourceInfo = true
        // Frames are analyzed on the main executor, so detection work runs on the UI thread.
        analysisUseCase?.setAnalyzer(
            ContextCompat.getMainExecutor(this),
            { imageProxy: ImageProxy ->
                if (needUpdateGraphicOverlayImageSourceInfo) {
                    val isImageFlipped: Boolean = false
                    // For example, a 640x480 frame with 90 degrees rotation is reported to
                    // maskView as 480 wide and 640 tall. At 0 or 180 degrees it stays 640x480.
                    val rotationDegrees: Int = imageProxy.getImageInfo().getRotationDegrees()
                    // Width and height are swapped when the frame is rotated by 90 or 270 degrees
                    if (rotationDegrees == 0 || rotationDegrees == 180) {
                        binding.maskView.setImageSourceInfo(
                            imageProxy.getWidth(),
                            imageProxy.getHeight(),
                            isImageFlipped
                        )
                    } else {
                        binding.maskView.setImageSourceInfo(
                            imageProxy.getHeight(),
                            imageProxy.getWidth(),
                            isImageFlipped
                        )
                    }
                    needUpdateGraphicOverlayImageSourceInfo = false
                }
                try {
                    // Only MlKitException is caught here and shown as a short toast. Other
                    // exceptions from the processor are not handled here.
                    imageProcessorObject!!.processImageProxy(imageProxy, binding.maskView)
                } catch (e: MlKitException) {
                    Toast.makeText(
                        applicationContext, e.getLocalizedMessage(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })

        cameraProvider?.bindToLifecycle( /* lifecycleOwner= */this, cameraSelector, analysisUseCase)
    }

    private fun onImageProcessingFinished(result: Text?) {
        // Flattens every line of every text block into one list of strings in block order. A null
        // result becomes an empty list, which is still passed to the view model.
        val resultLines = result?.textBlocks?.let {
            val list: MutableList<Text.Line> = mutableListOf()
            for (block in it) {
                list.addAll(block.lines)
            }
            list.map { e -> e.text }
        } ?: listOf()
        when (stage) {
            InsuranceCardScanningPhase.Front -> {
                frontScanFinished(resultLines)
            }
            InsuranceCardScanningPhase.Back -> {
                backScanFinished(resultLines)
            }
        }
    }

    private fun frontScanFinished(resultLines: List<String>) {
        // The view model decides whether the front text is acceptable. On success the stage moves
        // to Back, the progress is dismissed, the hint is updated and the camera is rebound for
        // the back side.
        if (viewModel.storeCardFrontData(resultLines)) {
            stage = InsuranceCardScanningPhase.Back
            progress?.cancel()
            visuallyUpdateHint()
            bindAllCameraUseCases()
        } else {
            showScanningErrorDialog()
        }
    }

    private fun visuallyUpdateHint() {
        show(binding.helperSpinner)
        // The spinner shows for 500 ms before the subtitle switches to the current stage's tip. By
        // then stage is already Back.
        handler.postDelayed({
            hide(binding.helperSpinner)
            binding.subtitle.setText(stage.scanningTipRes)
        }, 500)
    }

    private fun backScanFinished(resultLines: List<String>) {
        if (viewModel.storeCardBackData(resultLines)) {
            progress?.cancel()
            val intent = Intent(this, InsurantStatusCameraReadOutActivity::class.java)
            // Incoming extras are copied first, then the view model's bundle. For keys present in
            // both, the view model's values win.
            if (this.intent.extras != null) {
                intent.putExtras(this.intent.extras!!)
            }
            intent.putExtras(viewModel.getBundleForNextStep())
            startActivity(intent)
            // Finishing removes the scanner from the back stack, so going back from the next
            // screen skips it.
            finish()
        } else {
            showScanningErrorDialog()
        }
    }

    private fun showScanningErrorDialog() {
        track("insurance_readout_error_occurred")
        // "Scan again" rebinds the camera and dismisses the progress without changing stage, so
        // the same side is retried. "Enter manually" sets RESULT_CANCELED, opens the manual form
        // and closes this screen.
        showSimpleDialog(
            bodyTextRes = R.string.image_is_unreadable,
            mainActionTitle = R.string.scan_again,
            mainAction = {
                bindAllCameraUseCases()
                this.progress?.cancel()
            },
            dismissTitle = R.string.enter_manually,
            dismissAction = {
                setResult(RESULT_CANCELED)
                moveToManualInsuranceDataInput()
                finish()
            })
    }

    private fun moveToManualInsuranceDataInput() {
        track("insurance_scan_error_manual_selected")
        // The manual form receives the card's insuranceId under the key "selectedInsuranceKey".
        val intent = Intent(this, AddPublicInsuranceActivity::class.java)
        intent.putExtra(
            "selectedInsuranceKey",
            viewModel.insuranceCardData.insuranceId
        )
        startActivity(intent)
    }

}
