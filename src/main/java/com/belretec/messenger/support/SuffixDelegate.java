/*
 * End-icon delegate for a text input layout that animates its end icon in and out. setUp installs
 * the icon, its content description and click handler, registers listeners on the layout, and
 * builds two animations: an appear set that scales and fades in together, and a separate fade-out.
 * animateEndIcon starts one of them and cancels the other. setUp must therefore run before any
 * suffix change reaches it, or the animator fields are still null.
 */
package com.belretec.messenger.support;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.norrifen.app.android.lillydoonamesfinderapp.R;

import java.util.AbstractCollection;

public final class SuffixDelegate extends TextInputDelegate {
    public AnimatorSet endAnimatorSet;
    public final MultiTextWatcher focusChangeListener = new MultiTextWatcher(2, this);
    public final EventEnvelope endIconChangeListener = new EventEnvelope(this, 0);
    public ValueAnimator fadeOutAnimator;
    public final TextWatcherAdapter editTextChangeListener = new TextWatcherAdapter(this, 0);
    public final TextChangeListener textChangeListener = new TextChangeListener(0, this);

    public SuffixDelegate(TextInputLayout textInputLayout, int i) {
        super(textInputLayout, i);
    }

    /**
     * True only when the edit text exists, either it or anchorView has focus, and it holds at
     * least one character; an empty focused field gives false.
     */
    public static boolean hasTextOrFocus(SuffixDelegate suffixDelegate) {
        EditText editText = suffixDelegate.textInputLayout.getEditText();
        if (editText == null || !(editText.hasFocus() || suffixDelegate.anchorView.hasFocus()) || editText.getText().length() <= 0) {
            return false;
        }
        return true;
    }

    @Override
    public final void setUp() {
        int i;
        int i2 = this.endIconMode;
        // endIconMode 0 falls back to the cancel drawable; any other value is used directly as the
        // drawable resource.
        if (i2 == 0) {
            i = R.drawable.mtrl_ic_cancel;
        } else {
            i = i2;
        }
        TextInputLayout textInputLayout = this.textInputLayout;
        textInputLayout.setEndIconDrawable(i);
        textInputLayout.setEndIconContentDescription(textInputLayout.getResources().getText(R.string.clear_text_end_icon_content_description));
        textInputLayout.setEndIconCheckable(false);
        textInputLayout.setEndIconOnClickListener(new ClickDelegate(3, this));
        // The edit-text listener goes into the layout's N0 collection. If an edit text is already
        // attached (field e is non-null), the listener is told at once, so it also covers an edit
        // text that was present before setUp ran.
        AbstractCollection abstractCollection = textInputLayout.N0;
        TextWatcherAdapter textWatcherAdapter = this.editTextChangeListener;
        abstractCollection.add(textWatcherAdapter);
        if (textInputLayout.e != null) {
            textWatcherAdapter.onEditTextAttached(textInputLayout);
        }
        textInputLayout.R0.add(this.endIconChangeListener);
        // Scale runs 0.8 to 1.0 over 150 ms with fast-out-slow-in, and alpha runs 0 to 1 over 100
        // ms linearly. Both start together, so the fade completes 50 ms before the scale does.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.8f, 1.0f);
        ofFloat.setInterpolator(AnimUtils.fastOutSlowIn);
        ofFloat.setDuration(150L);
        ofFloat.addUpdateListener(new ViewAnimatorUpdateListener(this, 1));
        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat2.setInterpolator(AnimUtils.linearInterpolator);
        ofFloat2.setDuration(100L);
        ofFloat2.addUpdateListener(new ViewAnimatorUpdateListener(this, 0));
        AnimatorSet animatorSet = new AnimatorSet();
        this.endAnimatorSet = animatorSet;
        animatorSet.playTogether(ofFloat, ofFloat2);
        this.endAnimatorSet.addListener(new EndIconAnimatorListener(this, 0));
        // The fade-out takes alpha from 1 to 0 over 100 ms and is stored separately, so it can run
        // while the appear set is cancelled, or the other way round.
        ValueAnimator ofFloat3 = ValueAnimator.ofFloat(1.0f, 0.0f);
        ofFloat3.setInterpolator(AnimUtils.linearInterpolator);
        ofFloat3.setDuration(100L);
        ofFloat3.addUpdateListener(new ViewAnimatorUpdateListener(this, 0));
        this.fadeOutAnimator = ofFloat3;
        ofFloat3.addListener(new EndIconAnimatorListener(this, 1));
    }

    @Override
    public final void onSuffixChanged(boolean z) {
        // Without suffix text there is no icon to animate, so the change is ignored.
        if (this.textInputLayout.getSuffixText() == null) {
            return;
        }
        animateEndIcon(z);
    }

    public final void animateEndIcon(boolean z) {
        // z2 is true when the requested visibility already equals the layout's g() state. In that
        // case the started animation is ended at once, jumping to its final values instead of
        // playing.
        boolean g = this.textInputLayout.g();
        boolean z2 = false;
        if (g == z) {
            z2 = true;
        }
        // A show request is skipped while the appear set is already running, so it is not
        // restarted. A hide request always cancels the appear set and restarts the fade-out.
        if (z && !this.endAnimatorSet.isRunning()) {
            this.fadeOutAnimator.cancel();
            this.endAnimatorSet.start();
            if (z2) {
                this.endAnimatorSet.end();
            }
        } else if (!z) {
            this.endAnimatorSet.cancel();
            this.fadeOutAnimator.start();
            if (z2) {
                this.fadeOutAnimator.end();
            }
        }
    }
}
