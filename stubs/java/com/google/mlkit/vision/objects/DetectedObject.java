// Stand-in for ML Kit's detected object (com.google.mlkit.vision.objects.DetectedObject, artifact
// object-detection-common, left out with object-detection: see ObjectDetectorOptions). Written from
// this app's caller only (ocr/ObjectGraphic.draw), which reads boundingBox. Made by the ObjectDetector
// stand-in, for ocr/ObjectDetectorProcessor.
package com.google.mlkit.vision.objects;

import android.graphics.Rect;

public class DetectedObject {

    private final Rect boundingBox;

    public DetectedObject(Rect boundingBox) {
        this.boundingBox = new Rect(boundingBox);
    }

    /** The object's box in the image's pixel coordinates. */
    public Rect getBoundingBox() {
        return boundingBox;
    }
}
