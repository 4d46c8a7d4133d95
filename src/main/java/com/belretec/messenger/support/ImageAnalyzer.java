/*
 * Analyzer that bundles one image with its output and preview frames, transform matrix, crop rect
 * and RefreshListener; analyze wraps all of these, plus the listener it is given, in an
 * AnalyzeImageTask and hands it to the executor.
 */
package com.belretec.messenger.support;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.concurrent.ExecutorService;

public final class ImageAnalyzer implements Analyzer {

    public final ImageProxy imageProxy;
    public final ExecutorService executor;
    public final Frame outputFrame;
    public final Matrix transform;
    public final Frame previewFrame;
    public final Rect cropRect;
    public final RefreshListener config;

    public ImageAnalyzer(
            ImageProxy imageProxy,
            ExecutorService executor,
            Frame outputFrame,
            Matrix transform,
            Frame previewFrame,
            Rect cropRect,
            RefreshListener config
    ) {

        this.imageProxy = imageProxy;
        this.executor = executor;
        this.outputFrame = outputFrame;
        this.transform = transform;
        this.previewFrame = previewFrame;
        this.cropRect = cropRect;
        this.config = config;
    }

    @Override
    public final Object analyze(ListenerHolder listener) {
        // Returns as soon as the task is queued, so the string is only a tag and does not show
        // whether the analysis finished or succeeded.
        executor.execute(new AnalyzeImageTask(imageProxy, outputFrame, transform, previewFrame, cropRect, config, listener));
        return "analyzeImage";
    }
}
