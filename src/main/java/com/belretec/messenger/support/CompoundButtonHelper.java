/*
 * Applies styled attributes and tint to the button drawable of a CompoundButton, or to the check
 * mark of a TintCheckedTextView. loadFromAttributes reads the button drawable, tint list and tint
 * mode from a styled attribute array and sets them on the view; applyButtonTint and
 * applyCheckMarkTint re-apply the stored tint fields to the mutated current drawable. The wrapped
 * view must be a CompoundButton for the first two methods and a TintCheckedTextView for the last,
 * or the cast fails.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * Helper class that handles some {@link android.widget.CompoundButton}
 * functions.
 */
public final class CompoundButtonHelper {
    public final TextView button;

    public CompoundButtonHelper(TextView compoundButton) {
        button = compoundButton;
    }

    /**
     * Tint values read by the apply methods; each has-flag gates whether its value is applied, so
     * with a flag clear nothing of that kind is set even if a value is stored.
     */
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    public boolean needsRefresh;

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        CompoundButton compoundButton = (CompoundButton) button;
        Context context = compoundButton.getContext();
        // The indexes below are positions in this array: 1 and then 0 for the button drawable, 2
        // for the tint list and 3 for the tint mode.
        int[] attrsToUse = ViewAttrs.COMPOUND_BUTTON_ATTRS;
        HandlerHolder attributes = HandlerHolder.obtainStyledAttributes(
                context, attrs, attrsToUse, defStyleAttr);
        TypedArray array = (TypedArray) attributes.typedArray;
        ViewPropertyCache.saveAttributeData(compoundButton, compoundButton.getContext(),
                attrsToUse, attrs, (TypedArray) attributes.typedArray,
                defStyleAttr);
        // The finally block recycles the attribute holder even when loading a drawable throws.
        try {
            buttonDrawable: {
                // Index 1 is preferred; a missing resource falls through to index 0, and a
                // resource id of 0 means none was given.
                if (array.hasValue(1)) {
                    int resourceId = array.getResourceId(1, 0);
                    if (resourceId != 0) {
                        try {
                            compoundButton.setButtonDrawable(TypeUtils3.loadDrawable(
                                    compoundButton.getContext(), resourceId));
                            // Leaves the labeled block so the index 0 fallback is skipped.
                            break buttonDrawable;
                        } catch (Resources.NotFoundException ignored) {
                            // Fall back to the drawable at index 0 below
                        }
                    }
                }
                if (array.hasValue(0)) {
                    int resourceId = array.getResourceId(0, 0);
                    if (resourceId != 0) {
                        compoundButton.setButtonDrawable(
                                TypeUtils3.loadDrawable(compoundButton.getContext(), resourceId));
                    }
                }
            }
            if (array.hasValue(2)) {
                ButtonTintAccess.setButtonTintList(compoundButton, attributes.getColorStateList(2));
            }
            if (array.hasValue(3)) {
                // The int is read with -1 as its default and converted by
                // PorterDuffCompat.parseTintMode with null as the fallback.
                ButtonTintAccess.setButtonTintMode(compoundButton, PorterDuffCompat.parseTintMode(array.getInt(
                        3, -1), null));
            }
        } finally {
            attributes.recycle();
        }
    }

    /**
     * Does nothing when there is no button drawable or when neither tint flag is set.
     */
    public void applyButtonTint() {
        CompoundButton compoundButton = (CompoundButton) button;

        Drawable buttonDrawable = ButtonDrawableAccess.getButtonDrawable(compoundButton);
        if (buttonDrawable != null && (hasButtonTint || hasButtonTintMode)) {
            // mutate comes before tinting so the change stays on this drawable rather than on
            // state shared with other drawables from the same resource.
            buttonDrawable = buttonDrawable.mutate();
            if (hasButtonTint) {
                DrawableCompat.setTintList(buttonDrawable, buttonTintList);
            }
            if (hasButtonTintMode) {
                DrawableCompat.setTintMode(buttonDrawable, buttonTintMode);
            }
            // A stateful drawable takes the button's current drawable state so it draws for that
            // state at once.
            if (buttonDrawable.isStateful()) {
                buttonDrawable.setState(compoundButton.getDrawableState());
            }
            // Setting the drawable again installs the tinted one on the button.
            compoundButton.setButtonDrawable(buttonDrawable);
        }
    }

    /**
     * Same steps as applyButtonTint, applied to the check mark of a TintCheckedTextView.
     */
    public void applyCheckMarkTint() {
        TintCheckedTextView compoundButton =
                (TintCheckedTextView) button;

        Drawable checkMarkDrawable = compoundButton.getCheckMarkDrawable();
        if (checkMarkDrawable != null && (hasButtonTint || hasButtonTintMode)) {
            checkMarkDrawable = checkMarkDrawable.mutate();
            if (hasButtonTint) {
                DrawableCompat.setTintList(checkMarkDrawable, buttonTintList);
            }
            if (hasButtonTintMode) {
                DrawableCompat.setTintMode(checkMarkDrawable, buttonTintMode);
            }
            if (checkMarkDrawable.isStateful()) {
                checkMarkDrawable.setState(compoundButton.getDrawableState());
            }
            compoundButton.setCheckMarkDrawable(checkMarkDrawable);
        }
    }
}
