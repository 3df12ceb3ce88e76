// Stand-in for ML Kit's recognized text (com.google.mlkit.vision.text.Text), made by this folder's
// TextRecognizer stand-in. Written from this app's callers only: text.textBlocks, block.lines and
// line.text (InsuranceCameraReadOutActivity.onImageProcessingFinished, SelectInsuranceActivity).
// Blocks are Tesseract's paragraphs and lines its text lines, in reading order.
package com.google.mlkit.vision.text;

import java.util.Collections;
import java.util.List;

public class Text {

    private final List<TextBlock> textBlocks;

    Text(List<TextBlock> textBlocks) {
        this.textBlocks = Collections.unmodifiableList(textBlocks);
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    public static class TextBlock {

        private final List<Line> lines;

        TextBlock(List<Line> lines) {
            this.lines = Collections.unmodifiableList(lines);
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    public static class Line {

        private final String text;

        Line(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
