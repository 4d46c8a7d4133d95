/*
 * Custom ConstraintLayout that shows a styled letter badge. The constructor inflates the name sign
 * layout into the view itself and binds its background image, foreground image and letter text,
 * failing fast if any is absent. Setting an item picks a text color and two drawables from the
 * item's type, and setting the alphabet writes the letter text; both setters also store their
 * value for the getters.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

public final class NameSignView extends ConstraintLayout {
    public final NameSignBinding binding;
    /**
     * Both fields stay null until their setters run; the getters return the last stored value.
     */
    public KeyedEntry nameSignItem;
    public String alphabet;

    public NameSignView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.name_sign_lemon, this);
        // missingId is moved forward before each lookup, so when a lookup returns null it names
        // that view; the checks run in the order background, foreground, letter.
        int missingId = R.id.iv_background;
        ImageView imageView = (ImageView) MessageTimeFormatter.findViewInChildren(this, R.id.iv_background);
        if (imageView != null) {
            missingId = R.id.iv_foreground;
            ImageView imageView2 = (ImageView) MessageTimeFormatter.findViewInChildren(this, R.id.iv_foreground);
            if (imageView2 != null) {
                missingId = R.id.mainLetter;
                TextView textView = (TextView) MessageTimeFormatter.findViewInChildren(this, R.id.mainLetter);
                if (textView != null) {
                    this.binding = new NameSignBinding(this, imageView, imageView2, textView);
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // that first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    public final String getAlphabet() {
        return this.alphabet;
    }

    public final NameSignBinding getBinding() {
        return this.binding;
    }

    public final KeyedEntry getNameSignItem() {
        return this.nameSignItem;
    }

    /**
     * colorRes is resolved to a color value through the context before it is applied to the
     * letter; the other two are drawable resources set directly on the images.
     */
    public final void applyStyle(int colorRes, int backgroundRes, int foregroundRes) {
        NameSignBinding nameSignBinding = this.binding;
        nameSignBinding.mainLetter.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        nameSignBinding.ivForeground.setImageResource(foregroundRes);
        nameSignBinding.ivBackground.setImageResource(backgroundRes);
    }

    public final void setAlphabet(String str) {
        this.binding.mainLetter.setText(str);
        this.alphabet = str;
    }

    /**
     * Types not matched here, null included, leave the current styling unchanged but are still
     * stored.
     */
    public final void setNameSignItem(KeyedEntry keyedEntry) {
        if (keyedEntry instanceof CollectionsRoot) {
            applyStyle(R.color.nameSignShellsCollection, R.drawable.name_sign_shells_bg, R.drawable.name_sign_shells_fg);
        } else if (keyedEntry instanceof OurCollectionsTag) {
            applyStyle(R.color.nameSignStripesCollection, R.drawable.name_sign_stripes_bg, R.drawable.name_sign_stripes_fg);
        } else if (keyedEntry instanceof XCollection) {
            applyStyle(R.color.nameSignXCollection, R.drawable.name_sign_collection_x_bg, R.drawable.name_sign_collection_x_fg);
        } else if (keyedEntry instanceof EmptyOurCollections) {
            applyStyle(R.color.nameSignBloom, R.drawable.name_sign_bloom_bg, R.drawable.name_sign_bloom_fg);
        } else if (keyedEntry instanceof LemonsCollection) {
            applyStyle(R.color.nameSignLemons, R.drawable.name_sign_lemons_bg, R.drawable.name_sign_lemons_fg);
        } else if (keyedEntry instanceof EmptyCollection) {
            applyStyle(R.color.nameSignLemons1, R.drawable.name_sign_lemons1_bg, R.drawable.name_sign_lemons1_fg);
        }
        this.nameSignItem = keyedEntry;
    }
}
