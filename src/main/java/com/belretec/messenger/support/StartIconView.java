/*
 * A horizontal strip at the start of a TextInputLayout, holding a checkable start icon followed by
 * a prefix text view. The constructor reads the icon tint, tint mode, drawable, content
 * description and checkable flag, plus the prefix appearance, color and text, from the holder's
 * typed array, then adds both children. setStartIconDrawable, setStartIconVisible,
 * updatePrefixPadding and updateVisibility keep three things in step: the icon's visibility, the
 * prefix's padding and the strip's own visibility. Each visibility update ends by calling o() on
 * the input layout.
 */
package com.belretec.messenger.support;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.norrifen.app.android.lillydoonamesfinderapp.R;

import java.util.WeakHashMap;

public final class StartIconView extends LinearLayout {
    public final TextInputLayout inputLayout;
    public final AppCompatTextView prefixTextView;
    /**
     * Stays null unless typed-array index 62 is present. It is reapplied to the icon whenever a
     * non-null drawable is set.
     */
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    /**
     * Passed to IconHelper and then cleared wherever the icon is reset.
     */
    public View.OnLongClickListener longClickListener;
    /**
     * Null when the attribute text is empty, which keeps the prefix hidden in updateVisibility.
     */
    public CharSequence prefixText;
    public final CheckableImageButton startIconView;
    /**
     * When true, updateVisibility hides the prefix even if prefixText is set.
     */
    public boolean suppressed;

    public StartIconView(TextInputLayout textInputLayout, HandlerHolder holder) {
        super(textInputLayout.getContext());
        this.inputLayout = textInputLayout;
        this.prefixTextView = new AppCompatTextView(getContext(), null);
        // 8 is View.GONE and 0 is HORIZONTAL, so the strip starts hidden until updateVisibility
        // finds something to show.
        setVisibility(8);
        setOrientation(0);
        // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height, and 8388611 is Gravity.START.
        setLayoutParams(new FrameLayout.LayoutParams(-2, -1, 8388611));
        int layoutId = R.layout.design_text_input_start_icon;
        this.startIconView = (CheckableImageButton) LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        // At a large font scale, the icon's end margin is set to 0.
        if (ResourceHelpers.isLargeFontScale(getContext())) {
            ((ViewGroup.MarginLayoutParams) this.startIconView.getLayoutParams()).setMarginEnd(0);
        }
        // longClickListener is still null here, so the icon ends construction with neither a click
        // nor a long-click listener.
        View.OnLongClickListener listener = this.longClickListener;
        CheckableImageButton button = this.startIconView;
        button.setOnClickListener(null);
        IconHelper.setIconOnLongClickListener(button, listener);
        this.longClickListener = null;
        this.startIconView.setOnLongClickListener(null);
        IconHelper.setIconOnLongClickListener(this.startIconView, null);
        TypedArray typedArray = (TypedArray) holder.typedArray;
        // Each attribute is read only if the typed array has a value at that index, so an absent
        // index leaves the field null.
        if (typedArray.hasValue(62)) {
            this.iconTintList = ResourceHelpers.getColorStateList(getContext(), holder, 62);
        }
        if (typedArray.hasValue(63)) {
            this.iconTintMode = TintModes.parse(typedArray.getInt(63, -1), null);
        }
        // The content description and checkable flag (default true) are read only when a drawable
        // attribute is present.
        if (typedArray.hasValue(61)) {
            setStartIconDrawable(holder.getDrawable(61));
            if (typedArray.hasValue(60)) {
                CharSequence text3 = typedArray.getText(60);
                final CharSequence charSequence = this.startIconView.getContentDescription();
                // This is a reference comparison, so the description is written unless it is the
                // very same object.
                if (charSequence != text3) {
                    this.startIconView.setContentDescription(text3);
                }
            }
            this.startIconView.setCheckable(typedArray.getBoolean(59, true));
        }
        this.prefixTextView.setVisibility(8);
        this.prefixTextView.setId(R.id.textinput_prefix_text);
        this.prefixTextView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        WeakHashMap views = ViewPropertyCache.entries;
        // 1 is the polite accessibility live region, so changes to the prefix text are announced.
        this.prefixTextView.setAccessibilityLiveRegion(1);
        this.prefixTextView.setTextAppearance(typedArray.getResourceId(55, 0));
        if (typedArray.hasValue(56)) {
            this.prefixTextView.setTextColor(holder.getColorStateList(56));
        }
        CharSequence text = typedArray.getText(54);
        // Empty text is stored as null so updateVisibility treats it as absent, though the view
        // still receives the raw text.
        this.prefixText = !TextUtils.isEmpty(text) ? text : null;
        this.prefixTextView.setText(text);
        // Runs before the children are added: the strip's visibility is settled from the icon and
        // prefix state, and the input layout is notified.
        updateVisibility();
        // The order of addView places the icon before the prefix text in the horizontal strip.
        addView(this.startIconView);
        addView(this.prefixTextView);
    }

    /**
     * A non-null drawable is tinted with the current tint fields, shown, and has its drawable
     * state refreshed. Null hides the icon, clears its click and long-click listeners, and removes
     * any content description.
     */
    public final void setStartIconDrawable(Drawable drawable) {
        this.startIconView.setImageDrawable(drawable);
        if (drawable != null) {
            ColorStateList iconTintList = this.iconTintList;
            PorterDuff.Mode iconTintMode = this.iconTintMode;
            final TextInputLayout inputLayout = this.inputLayout;
            final CheckableImageButton checkableImageButton = this.startIconView;
            IconHelper.applyIconTint(inputLayout, checkableImageButton, iconTintList, iconTintMode);
            setStartIconVisible(true);
            IconHelper.refreshIconDrawableState(inputLayout, checkableImageButton, this.iconTintList);
            return;
        }
        setStartIconVisible(false);
        // The stored long-click listener is handed to IconHelper one last time and then cleared
        // along with the button's own listener.
        View.OnLongClickListener listener = this.longClickListener;
        final CheckableImageButton button = this.startIconView;
        button.setOnClickListener(null);
        IconHelper.setIconOnLongClickListener(button, listener);
        this.longClickListener = null;
        button.setOnLongClickListener(null);
        IconHelper.setIconOnLongClickListener(button, null);
        CharSequence contentDescription = button.getContentDescription();
        if (contentDescription != null) {
            button.setContentDescription(null);
        }
    }

    public final void setStartIconVisible(boolean z) {
        int visibility = this.startIconView.getVisibility();
        // The body runs only when the requested state differs from the current one. For example,
        // icon GONE and z true gives (true ^ true) = false, negated to true, so the icon becomes
        // VISIBLE. A call that changes nothing leaves the padding and visibility as they are.
        if (!((visibility != 0) ^ z)) {
            this.startIconView.setVisibility(z ? 0 : 8);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    public final void updatePrefixPadding() {
        EditText editText = this.inputLayout.e;
        // With no EditText in the input layout yet, the padding is left as it is.
        if (editText == null) {
            return;
        }
        int paddingStart;
        // A visible icon gives the prefix no start padding; otherwise it copies the EditText's
        // start padding. Top and bottom follow the EditText's compound padding, and the end uses
        // the material prefix/suffix dimension.
        if (this.startIconView.getVisibility() == 0) {
            paddingStart = 0;
        } else {
            WeakHashMap views = ViewPropertyCache.entries;
            paddingStart = editText.getPaddingStart();
        }
        int paddingTop = editText.getCompoundPaddingTop();
        int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding);
        int paddingBottom = editText.getCompoundPaddingBottom();
        WeakHashMap views = ViewPropertyCache.entries;
        this.prefixTextView.setPaddingRelative(paddingStart, paddingTop, dimensionPixelSize, paddingBottom);
    }

    public final void updateVisibility() {
        int prefixVisibility;
        // The prefix shows only when it has text and is not suppressed. The strip is visible when
        // either the icon or the prefix is, so no icon and no prefix gives GONE.
        if (this.prefixText != null && !this.suppressed) {
            prefixVisibility = 0;
        } else {
            prefixVisibility = 8;
        }
        setVisibility(this.startIconView.getVisibility() == 0 || prefixVisibility == 0 ? 0 : 8);
        this.prefixTextView.setVisibility(prefixVisibility);
        this.inputLayout.o();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Padding is recomputed after every measure, so it tracks the EditText's current padding
        // once one is attached.
        updatePrefixPadding();
    }
}
