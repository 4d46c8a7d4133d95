/*
 * Custom view that inflates a name-sign row and, in its constructor, binds the foreground image
 * and main letter text into an ItemRowBinding that every setter then works through.
 * setNameSignItem chooses a text color and drawable by the item's concrete type through
 * applyStyle. setAlphabet writes the label text, and setExtraPaddingBottom copies the label's
 * bottom padding onto the icon. Each setter also stores its value for the matching getter.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

public final class ClassicNameSignView extends ConstraintLayout {
    public String alphabet;
    public final ItemRowBinding binding;
    public boolean extraPaddingBottom;
    public KeyedEntry nameSignItem;

    public ClassicNameSignView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.name_sign_classic, this);
        // missingId always names the view about to be looked up, so when a lookup returns null the
        // exception reports exactly that id; the layout must be inflated first or both lookups
        // fail.
        int missingId = R.id.iv_foreground;
        ImageView foreground = (ImageView) MessageTimeFormatter.findViewInChildren(this, R.id.iv_foreground);
        if (foreground != null) {
            missingId = R.id.mainLetter;
            TextView mainLetter = (TextView) MessageTimeFormatter.findViewInChildren(this, R.id.mainLetter);
            if (mainLetter != null) {
                this.binding = new ItemRowBinding(this, foreground, mainLetter);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: " + this.getResources().getResourceName(missingId));
    }

    public final String getAlphabet() {
        return this.alphabet;
    }

    public final ItemRowBinding getBinding() {
        return this.binding;
    }

    public final boolean getExtraPaddingBottom() {
        return this.extraPaddingBottom;
    }

    public final KeyedEntry getNameSignItem() {
        return this.nameSignItem;
    }

    /**
     * Resolves colorRes to a color value before applying it to the label, while drawableRes goes
     * straight to the icon.
     */
    public final void applyStyle(int colorRes, int drawableRes) {
        ItemRowBinding rowBinding = this.binding;
        rowBinding.label.setTextColor(ColorCompat.resolveColor(this.getContext(), colorRes));
        rowBinding.icon.setImageResource(drawableRes);
    }

    public final void setAlphabet(String s) {
        ItemRowBinding rowBinding = this.binding;
        rowBinding.label.setText(s);
        this.alphabet = s;
    }

    public final void setExtraPaddingBottom(boolean z) {
        this.extraPaddingBottom = z;
        ItemRowBinding rowBinding = this.binding;
        if (z) {
            // Gives the icon the same bottom padding as the label so both share the bottom inset;
            // the other sides are set to zero.
            rowBinding.icon.setPadding(0, 0, 0, rowBinding.label.getPaddingBottom());
            return;
        }
        rowBinding.icon.setPadding(0, 0, 0, 0);
    }

    /**
     * An item of none of the five listed types, null included, keeps the previous color and
     * drawable but still gets elevation 0 and is stored.
     */
    public final void setNameSignItem(KeyedEntry classicNameSignItem) {
        if (classicNameSignItem instanceof LittleSailorTheme) {
            this.applyStyle(R.color.black, R.drawable.name_sign_anchor);
        }
        else if (classicNameSignItem instanceof BlowballsStyle) {
            this.applyStyle(R.color.nameSignBlowBall, R.drawable.name_sign_blowball);
        }
        else if (classicNameSignItem instanceof NameSignDefaults) {
            this.applyStyle(R.color.black, R.drawable.name_sign_bubbles);
        }
        else if (classicNameSignItem instanceof SpaceTheme) {
            this.applyStyle(R.color.nameSignSpace, R.drawable.name_sign_space);
        }
        else if (classicNameSignItem instanceof WhaleTheme) {
            this.applyStyle(R.color.nameSignWhale, R.drawable.name_sign_whale);
        }
        ItemRowBinding rowBinding = this.binding;
        rowBinding.label.setElevation(classicNameSignItem instanceof NameSignDefaults ? 1.0f : 0.0f);
        this.nameSignItem = classicNameSignItem;
    }
}
