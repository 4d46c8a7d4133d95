/*
 * Static UI helpers. One styles a Button for a ButtonStyle state, one inflates a tab view holding
 * a label, and one returns the application object as a Context. None of them keeps any state. The
 * class also declares an abstract write with OutputStream's byte-range signature for subclasses.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norrifen.app.android.lillydoonamesfinderapp.NorrifenApp;
import com.norrifen.app.android.lillydoonamesfinderapp.R;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewStyles {
    /**
     * Each state sets the background drawable, the enabled flag and the text color together. Only
     * OFF disables the button, and it alone uses the inactive color.
     */
    public static final void applyButtonStyle(ButtonStyle buttonStyle, Button button) {
        Intrinsics.checkNotNullParameter(buttonStyle, "states");
        Intrinsics.checkNotNullParameter(button, "button");
        switch (buttonStyle) {
            case STANDARD:
                button.setBackgroundResource(R.drawable.lilbutton_standard_background);
                button.setEnabled(true);
                button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.black));
                break;
            case INVERSE:
                button.setBackgroundResource(R.drawable.lilbutton_inverse_background);
                button.setEnabled(true);
                button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.black));
                break;
            case OFF:
                button.setBackgroundResource(R.drawable.lilbutton_off_background);
                button.setEnabled(false);
                button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.inactivecolor));
                break;
            case NEUTRAL:
                button.setBackgroundResource(R.drawable.lilbutton_neutral_background);
                button.setEnabled(true);
                button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.lilDarkGray));
                break;
            case SELECTED:
                button.setBackgroundResource(R.drawable.lilbutton_selected_background);
                button.setEnabled(true);
                button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.white));
                break;
        }
        // Requests a redraw so the new background and color show at once.
        button.invalidate();
    }

    public static final View createTabView(LayoutInflater layoutInflater, String label, float fontSize) {
        // Inflated without a parent, so the root's layout_* attributes are not applied until the
        // caller adds the view to a container.
        View tabView = layoutInflater.inflate(R.layout.tab_view, null);
        // If the layout lacks either id, findViewById returns null and the next call on that view
        // throws.
        TextView tvTabTitle = tabView.findViewById(R.id.tabTitle);
        ImageView tabIndicator = tabView.findViewById(R.id.indicator);
        tvTabTitle.setText(label);
        // In sp, so fontSize follows the user's font scale.
        tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        // The indicator is gone and takes no space.
        tabIndicator.setVisibility(View.GONE);
        return tabView;
    }

    /**
     * Throws until NorrifenApp.appContext has been set.
     */
    public static Context getAppContext() {
        // Reads the static field on every call, so a value set later is picked up.
        NorrifenApp appContext = NorrifenApp.appContext;
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        return appContext;
    }

    /**
     * Subclasses write len bytes of b starting at offset off and may throw IOException.
     */
    public abstract void write(byte[] b, int off, int len) throws IOException;
}
