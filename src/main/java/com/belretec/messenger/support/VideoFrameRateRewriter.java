/*
 * Function object that does one of two jobs on a PhotoStepsVideoFragment's temp video file, chosen
 * by mode, then calls onComplete if one was given and returns Unit. Mode 0 remuxes the existing
 * file so that sample timestamps follow the FPS setting. Any other mode re-renders the file from
 * the fragment's video source at the value picked on a seek bar. Both paths clear
 * fragment.previousSettings first and set it to the settings used only when an output was
 * produced, so it always reflects the last successful result.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.widget.SeekBar;

import java.io.File;
import java.nio.ByteBuffer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoFrameRateRewriter extends Lambda implements SupplierFunction {
    public final int mode;
    public final PhotoStepsVideoFragment fragment;
    public final TypedWrapper settings;
    public final SupplierFunction onComplete;

    public VideoFrameRateRewriter(PhotoStepsVideoFragment photoStepsVideoFragment, TypedWrapper typedWrapper, SupplierFunction supplierFunction, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = photoStepsVideoFragment;
        this.settings = typedWrapper;
        this.onComplete = supplierFunction;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.fragment.previousSettings = null;
                String absolutePath = this.fragment.getTempVideoFile().getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                TypedWrapper typedWrapper = this.settings;
                int fps = typedWrapper.getIntegerOrDefault("FPS");
                // The original is moved aside so the muxer can write to the original path while
                // reading from the .tmp copy.
                String tempPath = absolutePath.concat(".tmp");
                new File(absolutePath).renameTo(new File(tempPath));
                // Every sample must fit in this fixed buffer of 5,242,880 bytes.
                ByteBuffer buffer = ByteBuffer.allocate(5242880);
                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                // Remux the video, rewriting each sample's timestamp for the configured frame rate
                try {
                    MediaExtractor mediaExtractor = new MediaExtractor();
                    mediaExtractor.setDataSource(tempPath);
                    // Only track 0 is read and muxed; any other tracks are not copied.
                    MediaFormat trackFormat = mediaExtractor.getTrackFormat(0);
                    Intrinsics.checkNotNullExpressionValue(trackFormat, "getTrackFormat(...)");
                    mediaExtractor.selectTrack(0);
                    // Format 0 is MediaMuxer's MPEG-4 output.
                    MediaMuxer mediaMuxer = new MediaMuxer(absolutePath, 0);
                    int trackIndex = mediaMuxer.addTrack(trackFormat);
                    mediaMuxer.start();
                    long frameIndex = 0;
                    while (true) {
                        int sampleData = mediaExtractor.readSampleData(buffer, 0);
                        // A non-positive size means no samples remain.
                        if (sampleData <= 0) {
                            break;
                        }
                        // Timestamps are spaced evenly at 1,000,000/fps microseconds, whatever the
                        // source timing was; at fps 25, frame 3 gets 120000. Extractor flag bit 1
                        // (sync sample) is carried over as the key-frame flag. An fps of 0 throws
                        // ArithmeticException, which the catch below handles.
                        bufferInfo.set(0, sampleData, (1000000 * frameIndex) / fps, (mediaExtractor.getSampleFlags() & 1) != 0 ? 1 : 0);
                        mediaMuxer.writeSampleData(trackIndex, buffer, bufferInfo);
                        if (!mediaExtractor.advance()) {
                            break;
                        }
                        frameIndex++;
                    }
                    mediaMuxer.stop();
                    mediaExtractor.release();
                } catch (Exception e) {
                    e.printStackTrace();
                    // On any failure the partial output is deleted, so the existence check below
                    // fails and previousSettings stays null.
                    new File(absolutePath).delete();
                }
                // The .tmp copy is removed whether or not the remux succeeded.
                new File(tempPath).delete();
                if (this.fragment.getTempVideoFile().exists()) {
                    this.fragment.previousSettings = typedWrapper;
                }
                SupplierFunction supplierFunction = this.onComplete;
                if (supplierFunction != null) {
                    supplierFunction.invoke();
                }
                return Unit.INSTANCE;
            default:
                TypedWrapper typedWrapper2 = this.settings;
                VideoSource videoSource = this.fragment.videoSource;
                // With no video source, nothing is rendered and previousSettings is left
                // untouched, but onComplete still runs.
                if (videoSource != null) {
                    PhotoStepsVideoFragment photoStepsVideoFragment = this.fragment;
                    photoStepsVideoFragment.previousSettings = null;
                    boolean z = false;
                    try {
                        // The old output is deleted first, so a failed render cannot leave a stale
                        // file that looks valid.
                        if (photoStepsVideoFragment.getTempVideoFile().exists()) {
                            photoStepsVideoFragment.getTempVideoFile().delete();
                        }
                        Integer[] values = SliderValues.VALUES;
                        ConfiguratorViews configuratorViews = photoStepsVideoFragment.binding;
                        if (configuratorViews == null) {
                            // This throws UninitializedPropertyAccessException, which the catch
                            // below swallows like any other failure, leaving z false.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The seek bar progress indexes SliderValues.VALUES; a progress past the
                        // array end throws and is caught the same way.
                        int value = values[((SeekBar) configuratorViews.cartList).getProgress()].intValue();
                        String outputPath = photoStepsVideoFragment.getTempVideoFile().getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(outputPath, "getAbsolutePath(...)");
                        // This only checks that the fragment's own settings field is set; the
                        // render itself uses this.settings.
                        if (photoStepsVideoFragment.settings == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("settings");
                            throw null;
                        }
                        z = photoStepsVideoFragment.renderFrames(typedWrapper2, videoSource, new VideoOutput(outputPath, value));
                        if (z) {
                            photoStepsVideoFragment.previousSettings = typedWrapper2;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A false or throwing render deletes any partial file, keeping existence
                    // consistent with previousSettings.
                    if (!z && photoStepsVideoFragment.getTempVideoFile().exists()) {
                        photoStepsVideoFragment.getTempVideoFile().delete();
                    }
                    // The follow-up dialog action runs on the host activity's UI thread and is
                    // skipped when no activity is attached.
                    DialogActionFunction dialogActionFunction = new DialogActionFunction(photoStepsVideoFragment, 0);
                    Activity activity = photoStepsVideoFragment.getHostActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new TaskRunnable(dialogActionFunction, 2));
                    }
                }
                SupplierFunction supplierFunction2 = this.onComplete;
                if (supplierFunction2 != null) {
                    supplierFunction2.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
