/*
 * Animates a decoded GIF by loading one frame at a time through a Glide request builder and
 * swapping each delivered frame in. loadNextFrame reads the current frame's delay, advances the
 * decoder's frame index and starts a request whose zY target carries the main-looper handler, the
 * new index and a due time. onFrameReady replaces currentFrame, refreshes the registered vY
 * drawables, sends the previous frame to the handler as message 2 and requests the next frame. The
 * running, loadPending, cleared and pendingFrame flags gate this cycle, so only one request is
 * outstanding at a time.
 */
package com.belretec.messenger.support;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.belretec.messenger.support.AR0;
import com.belretec.messenger.support.BY;
import com.belretec.messenger.support.DY;
import com.belretec.messenger.support.De1;
import com.belretec.messenger.support.MN1;
import com.belretec.messenger.support.RH;
import com.belretec.messenger.support.RR0;
import com.belretec.messenger.support.XR0;
import com.belretec.messenger.support.Z61;
import com.belretec.messenger.support.Zh1;
import com.belretec.messenger.support.kg;
import com.belretec.messenger.support.pj1;
import com.belretec.messenger.support.sA0;
import com.belretec.messenger.support.vY;
import com.belretec.messenger.support.yY;
import com.belretec.messenger.support.zY;

import java.util.ArrayList;

public final class GifFrameLoader {
    public boolean cleared;
    public final ArrayList callbacks;
    public final kg bitmapPool;
    public AR0 requestBuilder;
    public boolean running;
    public final Z61 decoder;
    /**
     * Set when loadNextFrame starts a request and reset in onFrameReady, so a second request
     * cannot start while one is pending.
     */
    public boolean loadPending;
    public zY currentFrame;
    public zY nextFrame;
    public final Handler handler;
    /**
     * Initial bitmap; returned to bitmapPool once the first decoded frame with a bitmap is shown.
     */
    public Bitmap firstFrame;
    public zY pendingFrame;
    public int firstFrameSize;
    public final RR0 requestManager;
    public int firstFrameWidth;
    public int firstFrameHeight;

    public GifFrameLoader(com.bumptech.glide.a glide, Z61 gifDecoder, int width, int height, Bitmap bitmap) {
        Zh1 noTransform = Zh1.b;
        kg bitmapPool = glide.a;
        RR0 manager = com.bumptech.glide.a.d(glide.c.getBaseContext());
        AR0 requestBuilder = com.bumptech.glide.a.d(glide.c.getBaseContext()).m().E_2(((XR0) ((XR0) ((XR0) new XR0().e(RH.b)).C()).x()).o(width, height));
        this.callbacks = new ArrayList();
        this.requestManager = manager;
        BY frameHandlerCallback = new BY(0, this);
        this.bitmapPool = bitmapPool;
        this.handler = new Handler(Looper.getMainLooper(), frameHandlerCallback);
        this.requestBuilder = requestBuilder;
        this.decoder = gifDecoder;
        // Must follow the requestBuilder assignment, since setFrameTransformation chains its
        // transform option onto that builder.
        setFrameTransformation(noTransform, bitmap);
    }

    public final void loadNextFrame() {
        if (running && !loadPending) {
            zY frameTarget = this.pendingFrame;
            if (frameTarget != null) {
                this.pendingFrame = null;
                onFrameReady(frameTarget);
                return;
            }
            loadPending = true;
            Z61 gifDecoder = this.decoder;
            DY frameData = gifDecoder.l;
            int frameCount = frameData.c;
            // Delay is field i of the yY record at the current index. It is 0 when there are no
            // frames or the index is negative, and -1 when the index is past the end. With 10
            // frames and index 3, it is frame 3's i.
            int delay = (frameCount <= 0 || gifDecoder.k < 0) ? 0 : gifDecoder.k >= 0 && gifDecoder.k < frameCount ? ((yY) frameData.e.get(gifDecoder.k)).i : -1;
            long uptimeMillis = SystemClock.uptimeMillis() + ((long) delay);
            // The index wraps, so with 10 frames index 9 becomes 0 and the animation restarts.
            gifDecoder.k = (gifDecoder.k + 1) % gifDecoder.l.c;
            this.nextFrame = new zY(this.handler, gifDecoder.k, uptimeMillis);
            // Each request gets options built from a fresh random value, so consecutive requests
            // carry differing options; the result loads from the decoder into nextFrame.
            AR0 request = this.requestBuilder.E_2((XR0) new XR0().w(new sA0(Math.random()))).N(gifDecoder);
            request.I(this.nextFrame, request);
        }
    }

    public final void onFrameReady(zY frameTarget) {
        // Reset first so the loadNextFrame call at the end can start the following request.
        loadPending = false;
        if (cleared) {
            handler.obtainMessage((int) 2, (Object) frameTarget).sendToTarget();
        } else if (!running) {
            this.pendingFrame = frameTarget;
        } else {
            Bitmap bitmap = frameTarget.g;
            // A target without a bitmap skips the swap and refresh but still triggers the next
            // load below.
            if (bitmap != null) {
                Bitmap oldFirstFrame = this.firstFrame;
                if (oldFirstFrame != null) {
                    bitmapPool.d(oldFirstFrame);
                    this.firstFrame = null;
                }
                zY previousFrame = this.currentFrame;
                this.currentFrame = frameTarget;
                ArrayList arrayList = this.callbacks;
                int count = arrayList.size();
                // Refresh every registered drawable; stop detached ones and those past their loop limit.
                for (int index = count + -1; index >= 0; --index) {
                    vY gifDrawable = (vY) arrayList.get(index);
                    Drawable.Callback callback = gifDrawable.getCallback();
                    // Climbs through drawables nested as callbacks to reach the outermost host;
                    // null there means the drawable is unattached, so it is stopped.
                    while (callback instanceof Drawable) {
                        callback = ((Drawable) ((Object) callback)).getCallback();
                    }
                    if (callback == null) {
                        gifDrawable.stop();
                        gifDrawable.invalidateSelf();
                        continue;
                    }
                    gifDrawable.invalidateSelf();
                    GifFrameLoader gifFrameLoader = (GifFrameLoader) gifDrawable.a.b;
                    zY current = gifFrameLoader.currentFrame;
                    int frameIndex = current != null ? current.e : -1;
                    // Counts a completed loop each time the shown frame is the last one: with 10
                    // frames, index 9 increments f.
                    if (frameIndex == gifFrameLoader.decoder.l.c - 1) {
                        gifDrawable.f = 1 + gifDrawable.f;
                    }
                    // A g of -1 means no loop limit; otherwise the drawable stops once f reaches
                    // g, for example after the third pass when g is 3.
                    if (gifDrawable.g == -1 || gifDrawable.f < gifDrawable.g) continue;
                    gifDrawable.stop();
                }
                if (previousFrame != null) {
                    // The replaced frame is sent off only after currentFrame refers to the new
                    // one.
                    handler.obtainMessage((int) 2, (Object) previousFrame).sendToTarget();
                }
            }
            this.loadNextFrame();
        }
    }

    public final void setFrameTransformation(De1 transform, Bitmap bitmap) {
        MN1.c(transform, "Argument must not be null");
        MN1.c(bitmap, "Argument must not be null");
        this.firstFrame = bitmap;
        this.requestBuilder = requestBuilder.E_2(new XR0().A(transform, true));
        this.firstFrameSize = pj1.c(bitmap);
        this.firstFrameWidth = bitmap.getWidth();
        this.firstFrameHeight = bitmap.getHeight();
    }
}
