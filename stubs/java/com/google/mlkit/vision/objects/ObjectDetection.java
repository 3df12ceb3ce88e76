// Stand-in for ML Kit's object detection entry point (com.google.mlkit.vision.objects.ObjectDetection;
// see defaults/ObjectDetectorOptions for why the served artifact is left out). Written from this app's
// caller only (ocr/ObjectDetectorProcessor): getClient(options). The client finds one card-like region
// per frame (see ObjectDetector).
package com.google.mlkit.vision.objects;

import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions;

public final class ObjectDetection {

    private ObjectDetection() {
    }

    public static ObjectDetector getClient(ObjectDetectorOptions options) {
        return new ObjectDetector(options);
    }
}
