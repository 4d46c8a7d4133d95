/*
 * Static helpers for map markers and view sizing. They build a marker icon bitmap through a
 * binder-backed descriptor factory, force a width-to-height ratio of 0.75, convert dp to pixels,
 * read the screen width and suppress layout passes on both old and new API levels. The factory
 * field must be assigned before createMarkerIcon runs, and every call shares the suppress flag.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import kotlin.jvm.internal.Intrinsics;

public abstract class MapUtils {

    /**
     * Descriptor factory used by createMarkerIcon, which checks that it is non-null before the
     * binder call.
     */
    public static DescriptorFactoryBinder bitmapDescriptorFactory;
    /**
     * Starts true and is cleared after the first NoSuchMethodError, so later calls below API 29
     * skip the attempt.
     */
    public static boolean suppressLayoutSupported = true;

    public static MultiAdapter createMarkerIcon(Context context, boolean z) {
        // The checkNotNull below throws if the marker drawable cannot be loaded.
        Drawable drawable = ContextDrawables.getDrawable(context, R.drawable.marker);
        Intrinsics.checkNotNull(drawable);
        int intrinsicWidth = drawable.getIntrinsicWidth();
        // z picks the scale: a 24 x 32 drawable becomes 72 x 96 when z is true and 48 x 64
        // otherwise.
        if (z) {
            intrinsicWidth *= 3;
        } else {
            intrinsicWidth *= 2;
        }
        int intrinsicHeight = drawable.getIntrinsicHeight();
        if (z) {
            intrinsicHeight *= 3;
        } else {
            intrinsicHeight *= 2;
        }
        // The bounds must match the bitmap size so that draw fills the whole bitmap at the scaled
        // size.
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        Bitmap createBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
        drawable.draw(new Canvas(createBitmap));
        try {
            DescriptorFactoryBinder factory = MapUtils.bitmapDescriptorFactory;
            ValidationUtils.checkNotNullWithMessage(factory, "IBitmapDescriptorFactory is not initialized");
            BinderProxyBase proxy = (DescriptorFactoryProxy) factory;
            Parcel request = proxy.obtainRequest();
            ParcelUtil.writeParcelable(request, createBitmap);
            // transaction code 6 creates a descriptor from a bitmap
            Parcel reply = proxy.transact(request, 6);
            BitmapDescriptorBinder wrapper = BinderWrappers.fromBinder(reply.readStrongBinder());
            reply.recycle();
            return new MultiAdapter(wrapper);
        } catch (RemoteException e) {
            // Binder failures surface as the unchecked RemoteCallException, so callers need not
            // handle a checked exception.
            throw new RemoteCallException(9, e);
        }
    }

    /**
     * The target width is height * 0.75 when that fits inside the current width; otherwise the
     * height is set to width / 0.75. A 600 x 600 view gets width 450. A 400 x 600 view would need
     * width 450 > 400, so its height becomes 533 (400 / 0.75, truncated). A view already at
     * exactly 0.75 is left unchanged.
     */
    public static void applyFourThreeAspect(View view) {
        final int width = view.getWidth();
        final int height = view.getHeight();
        final double d = width;
        final double d2 = height;
        if (d / d2 == 0.75d) {
            return;
        }
        final int i = (int) (d2 * 0.75d);
        final int i2 = (int) (d / 0.75d);
        if (i <= width) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = i;
            view.setLayoutParams(layoutParams);
            view.invalidate();
            return;
        }
        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
        layoutParams2.height = i2;
        view.setLayoutParams(layoutParams2);
        view.invalidate();
    }

    public static float dpToPx(float f, Context context) {
        // The cast binds to densityDpi, so the division is done in float: 480 dpi gives 3.0, and
        // 10 dp becomes 30 px.
        return (float) context.getResources().getDisplayMetrics().densityDpi / 160 * f;
    }

    public static void setHeightToScreenWidth(Context context, View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Only the height changes, so the view becomes as tall as the screen is wide.
        layoutParams.height = (int) ((float) getScreenWidth(context));
        view.setLayoutParams(layoutParams);
        view.invalidate();
    }

    /**
     * Metrics are read only when the context unwraps to an Activity with a window manager and a
     * default display. Otherwise widthPixels stays 0 and 1 is returned, so the result is never 0.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Context b = ContextUnwrapper.unwrap(context);
        Activity activity = b instanceof Activity ? (Activity) b : null;
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                Display defaultDisplay = windowManager.getDefaultDisplay();
                if (defaultDisplay != null) {
                    defaultDisplay.getMetrics(displayMetrics);
                }
            }
        }
        int i = displayMetrics.widthPixels;
        return i == 0 ? 1 : i;
    }

    public static void setLayoutSuppressed(ViewGroup viewGroup, boolean z) {
        // suppressLayout is public from API 29, so it is called directly there. On older levels it
        // is tried, and once it proves missing the flag stops further attempts.
        if (Build.VERSION.SDK_INT >= 29) {
            viewGroup.suppressLayout(z);
        } else if (suppressLayoutSupported) {
            try {
                viewGroup.suppressLayout(z);
            } catch (NoSuchMethodError unused) {
                suppressLayoutSupported = false;
            }
        }
    }
}
