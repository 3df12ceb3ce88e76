// Stand-in for ML Kit's text recognizer client (com.google.mlkit.vision.text.TextRecognizer; see
// TextRecognition for why the served one can't run). Written from this app's callers only:
// process(inputImage), whose Task gets addOnSuccessListener / addOnFailureListener
// (SelectInsuranceActivity) or is returned from TextRecognitionProcessor.detectInImage, and close().
// The recognition is real: the image is handed to Tesseract OCR (the `tesseract` command of Debian's
// tesseract-ocr package, with tesseract-ocr-deu for German), run on a background thread; its TSV output
// (one row per word, numbered by block, paragraph and line) becomes a Text of blocks (paragraphs) and
// lines. The languages are those of the options that Tesseract has installed. The Task is the served
// play-services-tasks one; it fails when Tesseract is missing or can't read the image.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

public class TextRecognizer {

    private static final String TESSERACT = "tesseract";
    private static final long TIMEOUT_SECONDS = 60;
    private static volatile List<String> installedLanguages;

    private final String[] languages;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "text-recognizer");
        thread.setDaemon(true);
        return thread;
    });

    TextRecognizer(String[] languages) {
        this.languages = languages;
    }

    public Task<Text> process(InputImage image) {
        TaskCompletionSource<Text> result = new TaskCompletionSource<>();
        try {
            byte[] encoded = image.getEncodedBytes();
            executor.execute(() -> {
                try {
                    result.setResult(recognize(encoded));
                } catch (Exception e) {
                    result.setException(e);
                }
            });
        } catch (RejectedExecutionException e) {
            result.setException(new IllegalStateException("the text recognizer is closed"));
        }
        return result.getTask();
    }

    /** Stops taking images; an image already being read is finished. */
    public void close() {
        executor.shutdown();
    }

    private Text recognize(byte[] encoded) throws IOException, InterruptedException {
        File file = File.createTempFile("ocr-", ".img");
        try {
            Files.write(file.toPath(), encoded);
            List<String> command = new ArrayList<>();
            command.add(TESSERACT);
            command.add(file.getAbsolutePath());
            command.add("stdout");
            String langs = languageArgument();
            if (!langs.isEmpty()) {
                command.add("-l");
                command.add(langs);
            }
            command.add("tsv");
            String tsv = run(command);
            return parse(tsv);
        } finally {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
    }

    private String languageArgument() throws IOException, InterruptedException {
        List<String> installed = installedLanguages;
        if (installed == null) {
            installed = new ArrayList<>();
            // first line: "List of available languages in ...:", then one language a line
            String[] lines = run(List.of(TESSERACT, "--list-langs")).split("\n");
            for (int i = 1; i < lines.length; i++) {
                if (!lines[i].trim().isEmpty()) {
                    installed.add(lines[i].trim());
                }
            }
            installedLanguages = installed;
        }
        StringBuilder langs = new StringBuilder();
        for (String language : languages) {
            if (installed.contains(language)) {
                langs.append(langs.length() == 0 ? "" : "+").append(language);
            }
        }
        return langs.toString();
    }

    private static String run(List<String> command) throws IOException, InterruptedException {
        ProcessBuilder builder = new ProcessBuilder(command);
        // One thread: Tesseract's OpenMP threads wait for each other, and on a busy machine a read that
        // takes under a second alone then takes a minute or more.
        builder.environment().putIfAbsent("OMP_THREAD_LIMIT", "1");
        Process process = builder.start();
        process.getOutputStream().close();
        StreamReader stderr = new StreamReader(process.getErrorStream());
        stderr.start();
        String stdout = readAll(process.getInputStream());
        if (!process.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            process.destroyForcibly();
            throw new IOException("tesseract took longer than " + TIMEOUT_SECONDS + " s");
        }
        stderr.join();
        if (process.exitValue() != 0) {
            throw new IOException("tesseract failed (" + process.exitValue() + "): " + stderr.text.trim());
        }
        return stdout;
    }

    /**
     * TSV columns: level page_num block_num par_num line_num word_num left top width height conf text.
     * Level 5 rows are words; words with the same block, paragraph and line numbers form a line.
     */
    static Text parse(String tsv) {
        Map<String, Map<String, StringBuilder>> blocks = new LinkedHashMap<>();
        String[] rows = tsv.split("\n");
        for (int i = 1; i < rows.length; i++) {
            String[] cells = rows[i].split("\t", -1);
            if (cells.length < 12 || !"5".equals(cells[0])) {
                continue;
            }
            String word = cells[11].trim();
            if (word.isEmpty()) {
                continue;
            }
            String block = cells[1] + "." + cells[2] + "." + cells[3];
            StringBuilder line = blocks.computeIfAbsent(block, k -> new LinkedHashMap<>())
                    .computeIfAbsent(cells[4], k -> new StringBuilder());
            line.append(line.length() == 0 ? "" : " ").append(word);
        }
        List<Text.TextBlock> textBlocks = new ArrayList<>();
        for (Map<String, StringBuilder> block : blocks.values()) {
            List<Text.Line> lines = new ArrayList<>();
            for (StringBuilder line : block.values()) {
                lines.add(new Text.Line(line.toString()));
            }
            textBlocks.add(new Text.TextBlock(lines));
        }
        return new Text(textBlocks);
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static final class StreamReader extends Thread {

        private final InputStream in;
        private volatile String text = "";

        StreamReader(InputStream in) {
            super("tesseract-stderr");
            this.in = in;
            setDaemon(true);
        }

        @Override
        public void run() {
            try {
                text = readAll(in);
            } catch (IOException e) {
                text = e.toString();
            }
        }
    }
}
