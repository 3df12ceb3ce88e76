// Stand-in for ML Kit's object detector options (com.google.mlkit.vision.objects.defaults
// .ObjectDetectorOptions, artifact object-detection). The served artifact can't detect here (its
// detector needs an MlKitContext and the Android-only native library of vision-internal-vkp) and it
// brings vision-common, whose InputImage has its own stand-in, so it is left out whole. Written from
// this app's caller only (InsuranceCameraReadOutActivity.bindAnalysisUseCase):
// Builder().setDetectorMode(STREAM_MODE).enableClassification().build(), handed by
// ocr/ObjectDetectorProcessor to ObjectDetection.getClient; the ObjectDetector stand-in only keeps them.
package com.google.mlkit.vision.objects.defaults;

public class ObjectDetectorOptions {

    /** For a live camera feed: low latency, objects tracked from frame to frame. */
    public static final int STREAM_MODE = 1;

    private final int detectorMode;
    private final boolean classificationEnabled;

    private ObjectDetectorOptions(Builder builder) {
        this.detectorMode = builder.detectorMode;
        this.classificationEnabled = builder.classificationEnabled;
    }

    public static class Builder {

        private int detectorMode = STREAM_MODE;
        private boolean classificationEnabled;

        public Builder setDetectorMode(int detectorMode) {
            if (detectorMode != STREAM_MODE) {
                throw new IllegalArgumentException("unknown detector mode " + detectorMode);
            }
            this.detectorMode = detectorMode;
            return this;
        }

        public Builder enableClassification() {
            this.classificationEnabled = true;
            return this;
        }

        public ObjectDetectorOptions build() {
            return new ObjectDetectorOptions(this);
        }
    }
}
