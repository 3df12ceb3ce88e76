/*
 * Hands out the CameraX process camera provider as LiveData, held in a view model that outlives
 * configuration changes. The first getProcessCameraProvider() call creates the LiveData and starts
 * the asynchronous lookup. Later calls return the same LiveData, and observers receive the
 * provider once the lookup finishes.
 */
package com.belmelin.main.ui._04_main.add_insurance.ocr;

import android.app.Application;
import android.util.Log;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public final class CameraXViewModel extends AndroidViewModel {
    private MutableLiveData<ProcessCameraProvider> cameraProviderLiveData;

    public CameraXViewModel(Application application) {
        super(application);
    }

    public LiveData<ProcessCameraProvider> getProcessCameraProvider() {
        if (cameraProviderLiveData == null) {
            cameraProviderLiveData = new MutableLiveData<>();

            ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(getApplication());

            // The listener runs on the main executor because setValue must be called from the main
            // thread.
            cameraProviderFuture.addListener(() -> {
                try {
                    ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                    cameraProviderLiveData.setValue(cameraProvider);
                } catch (ExecutionException | InterruptedException e) {
                    // On failure the error is only logged and the LiveData never gets a value, so
                    // observers are never notified.
                    Log.e("CameraXViewModel", "Unhandled exception", e);
                }
            }, ContextCompat.getMainExecutor(getApplication()));
        }

        return cameraProviderLiveData;
    }
}
