/*
 * Wraps one cached value whose kind is fixed by type: 0 an animated image drawable, 1 a byte
 * array, 2 any object, and any other number a Bitmap. Each Resource method switches on type to
 * report the value, its class and its byte size, and only the animated drawable has work to do on
 * recycle. The byte-array and generic constructors reject null, while the (int, Object)
 * constructor stores whatever it gets.
 */
package com.belretec.messenger.support;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

public class ResourceHolder implements Resource {
    public final int type;
    public final Object value;

    public ResourceHolder(int i, Object obj) {
        this.type = i;
        this.value = obj;
    }

    private final void onDetach() {
    }

    private final void onPreload() {
    }

    private final void onRecycled() {
    }

    @Override
    public final int getSize() {
        switch (this.type) {
            case 0:
                // Counts two full frames of ARGB_8888 pixels; at 4 bytes per pixel a 100 by 50
                // drawable gives 4*2*50*100 = 40000.
                return BitmapUtil.getBytesPerPixel(Bitmap.Config.ARGB_8888) * 2 * ((AnimatedImageDrawable) this.value).getIntrinsicHeight() * ((AnimatedImageDrawable) this.value).getIntrinsicWidth();
            case 1:
                return ((byte[]) this.value).length;
            case 2:
                // Generic values have no measurable size here and count as 1.
                return 1;
            default:
                return BitmapUtil.getBitmapByteSize((Bitmap) this.value);
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (this.type) {
            case 0:
                return Drawable.class;
            case 1:
                return byte[].class;
            case 2:
                // Reports the runtime class of the stored value, so a subclass instance reports
                // its own class.
                return this.value.getClass();
            default:
                return Bitmap.class;
        }
    }

    @Override
    public final void recycle() {
        switch (this.type) {
            case 0:
                ((AnimatedImageDrawable) this.value).stop();
                ((AnimatedImageDrawable) this.value).clearAnimationCallbacks();
                return;
            default:
                return;
        }
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return (AnimatedImageDrawable) this.value;
            case 1:
                return (byte[]) this.value;
            case 2:
                return this.value;
            default:
                return (Bitmap) this.value;
        }
    }

    public ResourceHolder(byte[] bArr) {
        this.type = 1;
        Preconditions.checkNotNull(bArr, "Argument must not be null");
        this.value = bArr;
    }

    public ResourceHolder(Object obj) {
        this.type = 2;
        Preconditions.checkNotNull(obj, "Argument must not be null");
        this.value = obj;
    }
}
