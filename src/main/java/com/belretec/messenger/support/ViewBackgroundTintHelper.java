/*
 * Keeps the background tint of one View in line with three sources and reapplies it to the view's
 * current background drawable. A tint chosen through the support setters lives in backgroundTint,
 * and a tint list looked up for the background resource id lives in internalBackgroundTint.
 * tmpTint is a reused scratch object for a tint read from the view itself. loadFromAttributes
 * reads the starting values from XML attributes, and every setter ends in applyBackgroundTint,
 * which decides which source wins.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.WeakHashMap;

public final class ViewBackgroundTintHelper {
    /**
     * -1 means no known background resource. loadFromAttributes and setBackgroundResource set it,
     * and resetBackgroundTint restores -1.
     */
    public int backgroundResId = -1;
    public TintState backgroundTint;
    public final DrawableTintManager drawableManager;
    public TintState internalBackgroundTint;
    public TintState tmpTint;
    public final View view;

    public ViewBackgroundTintHelper(View view) {
        this.view = view;
        this.drawableManager = DrawableTintManager.get();
    }

    /**
     * Precedence: when an internal tint exists and the view reports its own tint list or mode, the
     * view's tint is applied; otherwise the support tint; otherwise the internal tint. With no
     * background drawable nothing is applied.
     */
    public final void applyBackgroundTint() {
        View view = this.view;
        Drawable background = view.getBackground();
        if (background != null) {
            if (this.internalBackgroundTint != null) {
                if (this.tmpTint == null) {
                    this.tmpTint = new TintState();
                }
                // The scratch state is cleared first, so values from an earlier call cannot leak
                // into this one.
                TintState tintInfo = this.tmpTint;
                tintInfo.tintList = null;
                tintInfo.hasTintList = false;
                tintInfo.tintMode = null;
                tintInfo.hasTintMode = false;
                WeakHashMap viewMap = ViewPropertyCache.viewMap;
                ColorStateList backgroundTintList = ViewTints.getBackgroundTintList(view);
                if (backgroundTintList != null) {
                    tintInfo.hasTintList = true;
                    tintInfo.tintList = backgroundTintList;
                }
                PorterDuff.Mode backgroundTintMode = ViewTints.getBackgroundTintMode(view);
                if (backgroundTintMode != null) {
                    tintInfo.hasTintMode = true;
                    tintInfo.tintMode = backgroundTintMode;
                }
                if (tintInfo.hasTintList || tintInfo.hasTintMode) {
                    DrawableTintManager.applyDrawableTint(background, tintInfo, view.getDrawableState());
                    return;
                }
            }
            TintState tint = this.backgroundTint;
            if (tint != null) {
                DrawableTintManager.applyDrawableTint(background, tint, view.getDrawableState());
                return;
            }
            TintState internalTint = this.internalBackgroundTint;
            if (internalTint != null) {
                DrawableTintManager.applyDrawableTint(background, internalTint, view.getDrawableState());
            }
        }
    }

    public final ColorStateList getSupportBackgroundTintList() {
        TintState tintInfo = this.backgroundTint;
        if (tintInfo != null) {
            return tintInfo.tintList;
        }
        return null;
    }

    public final PorterDuff.Mode getSupportBackgroundTintMode() {
        TintState tintInfo = this.backgroundTint;
        if (tintInfo != null) {
            return tintInfo.tintMode;
        }
        return null;
    }

    /**
     * Indexes 0, 1 and 2 of TINT_ATTRS are read as the background resource, its tint list and its
     * tint mode. The attributes are also recorded for the view before they are read.
     */
    public final void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        View view = this.view;
        Context context = view.getContext();
        int[] attrs = ViewAttrs.TINT_ATTRS;
        HandlerHolder obtainStyledAttributes = HandlerHolder.obtainStyledAttributes(context, attributeSet, attrs, defStyleAttr);
        TypedArray typedArray = (TypedArray) obtainStyledAttributes.typedArray;
        View target = this.view;
        ViewPropertyCache.recordAttributes(target, target.getContext(), attrs, attributeSet, (TypedArray) obtainStyledAttributes.typedArray, defStyleAttr);
        try {
            if (typedArray.hasValue(0)) {
                this.backgroundResId = typedArray.getResourceId(0, -1);
                DrawableTintManager drawableTintManager = this.drawableManager;
                Context viewContext = view.getContext();
                int resId = this.backgroundResId;
                ColorStateList colorStateList;
                // The manager is locked during the lookup, as in setBackgroundResource.
                synchronized (drawableTintManager) {
                    colorStateList = drawableTintManager.resourceManager.getTintList(viewContext, resId);
                }
                if (colorStateList != null) {
                    setInternalBackgroundTint(colorStateList);
                }
            }
            if (typedArray.hasValue(1)) {
                ViewTints.setBackgroundTintList(view, obtainStyledAttributes.getColorStateList(1));
            }
            if (typedArray.hasValue(2)) {
                // PorterDuffCompat converts the stored integer to a PorterDuff mode, with null
                // passed as its fallback.
                ViewTints.setBackgroundTintMode(view, PorterDuffCompat.parseTintMode(typedArray.getInt(2, -1), null));
            }
        } finally {
            // Recycled in finally, so the styled attributes are released even when a lookup
            // throws.
            obtainStyledAttributes.recycle();
        }
    }

    public final void resetBackgroundTint() {
        this.backgroundResId = -1;
        setInternalBackgroundTint(null);
        applyBackgroundTint();
    }

    /**
     * Looks up the tint list the manager gives for the new resource. A null manager, or a resource
     * without a tint list, clears the internal tint.
     */
    public final void setBackgroundResource(int resId) {
        this.backgroundResId = resId;
        DrawableTintManager drawableTintManager = this.drawableManager;
        ColorStateList colorStateList;
        if (drawableTintManager != null) {
            Context context = this.view.getContext();
            synchronized (drawableTintManager) {
                colorStateList = drawableTintManager.resourceManager.getTintList(context, resId);
            }
        } else {
            colorStateList = null;
        }
        // setInternalBackgroundTint already reapplies the tint, so the next line applies the same
        // state a second time.
        setInternalBackgroundTint(colorStateList);
        applyBackgroundTint();
    }

    public final void setInternalBackgroundTint(ColorStateList colorStateList) {
        // A null list removes the internal tint entirely instead of keeping an empty state.
        if (colorStateList != null) {
            if (this.internalBackgroundTint == null) {
                this.internalBackgroundTint = new TintState();
            }
            TintState tintInfo = this.internalBackgroundTint;
            tintInfo.tintList = colorStateList;
            tintInfo.hasTintList = true;
        } else {
            this.internalBackgroundTint = null;
        }
        applyBackgroundTint();
    }

    public final void setSupportBackgroundTintList(ColorStateList colorStateList) {
        if (this.backgroundTint == null) {
            this.backgroundTint = new TintState();
        }
        TintState tintInfo = this.backgroundTint;
        // hasTintList is set even for a null list, so a null passed here still counts as a choice:
        // backgroundTint becomes non-null and the final internal-tint fallback in
        // applyBackgroundTint is skipped.
        tintInfo.tintList = colorStateList;
        tintInfo.hasTintList = true;
        applyBackgroundTint();
    }

    public final void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        if (this.backgroundTint == null) {
            this.backgroundTint = new TintState();
        }
        TintState tintInfo = this.backgroundTint;
        // The same rule holds for modes: a null mode still creates backgroundTint and marks
        // hasTintMode.
        tintInfo.tintMode = mode;
        tintInfo.hasTintMode = true;
        applyBackgroundTint();
    }
}
