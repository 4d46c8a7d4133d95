/*
 * Drives a MediaCodec encoder that takes frames through an input surface and writes its compressed
 * output into a MediaMuxer track. drainEncoder pulls finished buffers, adds the track and starts
 * the muxer once the output format is known, and stamps each sample with a time taken from
 * frameIndex and frameRate. The bitmap and its bounds are sized to the frame.
 */
package com.belretec.messenger.support;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaMuxer;
import android.view.Surface;

import java.nio.ByteBuffer;

import org.opencv.core.Range;
import kotlin.jvm.internal.Intrinsics;

public final class VideoEncoderOutput {
    public static final Range BITRATE_RANGE;
    /**
     * Number of full frames written so far; it sets the timestamp of the next sample.
     */
    public int frameIndex;
    public final int frameRate;
    public final MediaCodec encoder;
    public final MediaMuxer muxer;
    public final Surface inputSurface;
    public final Bitmap bitmap;
    public final Rect bitmapBounds;
    public boolean ready;
    /**
     * -1 until the encoder reports its output format and the muxer adds the track.
     */
    public int trackIndex;
    public final MediaCodec.BufferInfo bufferInfo;

    static {
        new Range(3000000, 6000000);
        // Bitrate bounds of 1,500,000 and 3,000,000 held as BITRATE_RANGE.
        BITRATE_RANGE = new Range(1500000, 3000000);
    }

    public VideoEncoderOutput(int frameRate, int frameWidth, int frameHeight, MediaCodec encoder, MediaMuxer muxer, Surface surface) {
        this.frameRate = frameRate;
        this.encoder = encoder;
        this.muxer = muxer;
        this.inputSurface = surface;
        Bitmap createBitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
        this.bitmap = createBitmap;
        // Right and bottom are exclusive and equal the size, so a 1280x720 frame gives Rect(0, 0,
        // 1280, 720).
        this.bitmapBounds = new Rect(0, 0, frameWidth, frameHeight);
        this.ready = true;
        this.trackIndex = -1;
        this.bufferInfo = new MediaCodec.BufferInfo();
    }

    // Writes pending encoder output to the muxer; with endOfStream set, signals end of input
    // and keeps draining until the end-of-stream buffer arrives.
    public final void drainEncoder(boolean endOfStream) {
        MediaCodec mediaCodec = this.encoder;
        if (endOfStream) {
            mediaCodec.signalEndOfInputStream();
        }
        while (true) {
            MediaCodec.BufferInfo bufferInfo2 = this.bufferInfo;
            // Waits up to 100 microseconds, the unit MediaCodec uses for this timeout, for an
            // output buffer.
            int dequeueOutputBuffer = mediaCodec.dequeueOutputBuffer(bufferInfo2, 100);
            MediaMuxer mediaMuxer = this.muxer;
            if (dequeueOutputBuffer < 0) {
                // -1 is INFO_TRY_AGAIN_LATER: without endOfStream nothing more is ready and the
                // method returns, and while finishing it keeps polling. -2 is
                // INFO_OUTPUT_FORMAT_CHANGED. Other negative codes are ignored and polling goes
                // on.
                if (-1 != dequeueOutputBuffer) {
                    if (-2 == dequeueOutputBuffer) {
                        // The format arrives before the first data buffer, so trackIndex is set
                        // and the muxer is started before any writeSampleData call.
                        this.trackIndex = mediaMuxer.addTrack(mediaCodec.getOutputFormat());
                        mediaMuxer.start();
                    }
                } else if (!endOfStream) {
                    return;
                }
            } else {
                ByteBuffer outputBuffer = mediaCodec.getOutputBuffer(dequeueOutputBuffer);
                if (outputBuffer == null) {
                    return;
                }
                // The timestamp comes from the frame count, not the codec; for example, frameIndex
                // 45 at 30 fps gives 45 * 1,000,000 / 30 = 1,500,000 microseconds, computed in
                // long to avoid int overflow.
                bufferInfo2.presentationTimeUs = ((long) this.frameIndex) * 1000000 / ((long) this.frameRate);
                mediaMuxer.writeSampleData(this.trackIndex, outputBuffer, bufferInfo2);
                // Returned to the codec after writing so the buffer can be reused.
                mediaCodec.releaseOutputBuffer(dequeueOutputBuffer, false);
                // 4: end of stream; 10: codec config or partial frame, which do not advance the frame count
                if ((bufferInfo2.flags & 4) == 0) {
                    if ((bufferInfo2.flags & 10) == 0) {
                        this.frameIndex++;
                    }
                } else {
                    return;
                }
            }
        }
    }
}
