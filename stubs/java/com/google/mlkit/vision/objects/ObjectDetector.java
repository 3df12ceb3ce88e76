// Stand-in for ML Kit's object detector client (com.google.mlkit.vision.objects.ObjectDetector; see
// defaults/ObjectDetectorOptions for why the served one can't run). Written from this app's caller only
// (ocr/ObjectDetectorProcessor): process(inputImage), whose Task of DetectedObjects is returned from
// detectInImage, and close(). There is no trained model: the detector looks for the one object the
// app's camera screen aims at, an insurance card held before the camera. A card's printed text, logo
// and edges make dense luminance edges; the detector takes the box holding the bulk of the frame's
// strong edges (the sparsest 5 % on each side are left out as background) and reports it when it
// covers a fair part of the frame. Boxes are in the upright image's pixels (the InputImage's rotation
// applied). Classification is accepted but no labels are given. Frames are read on a background
// thread; the Task's listeners get the result.
package com.google.mlkit.vision.objects;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class ObjectDetector {

    /** Frames are sampled down to about this many pixels on the longer side. */
    private static final int SAMPLED_SIZE = 160;
    /** A luminance step (0..255, x plus y) counted as an edge. */
    private static final int EDGE_THRESHOLD = 48;
    /** Share of the edges left out on each side as background clutter. */
    private static final double TRIM = 0.05;
    /** Less than this share of edge pixels: nothing in view. */
    private static final double MIN_EDGE_SHARE = 0.01;
    /** A box smaller than this share of the frame is not taken for a card. */
    private static final double MIN_AREA_SHARE = 0.05;

    private final ObjectDetectorOptions options;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "object-detector");
        thread.setDaemon(true);
        return thread;
    });

    ObjectDetector(ObjectDetectorOptions options) {
        this.options = options;
    }

    public Task<List<DetectedObject>> process(InputImage image) {
        TaskCompletionSource<List<DetectedObject>> result = new TaskCompletionSource<>();
        try {
            executor.execute(() -> {
                try {
                    result.setResult(detect(image));
                } catch (Exception e) {
                    result.setException(e);
                }
            });
        } catch (RejectedExecutionException e) {
            result.setException(new IllegalStateException("the object detector is closed"));
        }
        return result.getTask();
    }

    /** Stops taking images; an image already being read is finished. */
    public void close() {
        executor.shutdown();
    }

    private static List<DetectedObject> detect(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap == null) {
            byte[] encoded = image.getEncodedBytes();
            bitmap = BitmapFactory.decodeByteArray(encoded, 0, encoded.length);
            if (bitmap == null) {
                throw new IllegalArgumentException("the image can't be decoded");
            }
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int step = Math.max(1, Math.max(width, height) / SAMPLED_SIZE);
        int columns = width / step;
        int rows = height / step;
        if (columns < 2 || rows < 2) {
            return Collections.emptyList();
        }

        int[] luminance = new int[columns * rows];
        int[] line = new int[width];
        for (int row = 0; row < rows; row++) {
            bitmap.getPixels(line, 0, width, 0, row * step, width, 1);
            for (int column = 0; column < columns; column++) {
                int pixel = line[column * step];
                luminance[row * columns + column] =
                        (299 * ((pixel >> 16) & 0xff) + 587 * ((pixel >> 8) & 0xff) + 114 * (pixel & 0xff)) / 1000;
            }
        }

        int[] columnEdges = new int[columns];
        int[] rowEdges = new int[rows];
        int edges = 0;
        for (int row = 0; row < rows - 1; row++) {
            for (int column = 0; column < columns - 1; column++) {
                int here = luminance[row * columns + column];
                int change = Math.abs(luminance[row * columns + column + 1] - here)
                        + Math.abs(luminance[(row + 1) * columns + column] - here);
                if (change > EDGE_THRESHOLD) {
                    columnEdges[column]++;
                    rowEdges[row]++;
                    edges++;
                }
            }
        }
        if (edges < MIN_EDGE_SHARE * columns * rows) {
            return Collections.emptyList();
        }

        int left = trimmedStart(columnEdges, edges);
        int right = trimmedEnd(columnEdges, edges);
        int top = trimmedStart(rowEdges, edges);
        int bottom = trimmedEnd(rowEdges, edges);
        if (right <= left || bottom <= top
                || (double) (right - left) * (bottom - top) < MIN_AREA_SHARE * columns * rows) {
            return Collections.emptyList();
        }
        Rect box = new Rect(left * step, top * step, Math.min(width, right * step), Math.min(height, bottom * step));
        List<DetectedObject> found = new ArrayList<>();
        found.add(new DetectedObject(upright(box, width, height, image.getRotationDegrees())));
        return found;
    }

    /** The first index before which no more than TRIM of the edges lie. */
    private static int trimmedStart(int[] counts, int total) {
        int sum = 0;
        for (int i = 0; i < counts.length; i++) {
            sum += counts[i];
            if (sum > TRIM * total) {
                return i;
            }
        }
        return counts.length - 1;
    }

    /** One past the last index after which no more than TRIM of the edges lie. */
    private static int trimmedEnd(int[] counts, int total) {
        int sum = 0;
        for (int i = counts.length - 1; i >= 0; i--) {
            sum += counts[i];
            if (sum > TRIM * total) {
                return i + 1;
            }
        }
        return 0;
    }

    /** A box in a width x height frame, in the frame turned clockwise by rotationDegrees. */
    private static Rect upright(Rect box, int width, int height, int rotationDegrees) {
        switch (rotationDegrees) {
            case 90:
                return new Rect(height - box.bottom, box.left, height - box.top, box.right);
            case 180:
                return new Rect(width - box.right, height - box.bottom, width - box.left, height - box.top);
            case 270:
                return new Rect(box.top, width - box.right, box.bottom, width - box.left);
            default:
                return box;
        }
    }
}
