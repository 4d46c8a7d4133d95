/*
 * Holds the user consent layout's header and description texts and its three buttons (accept all,
 * settings, essential), all found under one LinearLayout root. inflate builds the layout and
 * delegates to bind, and bind can also be used on a view that is already inflated. Instances come
 * only from bind, after all five lookups have returned non-null views, so callers can read the
 * public fields without null checks.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

// The view binding of fragment_user_consent, written by hand (no binding generator here) with the
// views that ConsentManagerFragment reads; bind fails with the name of the first one missing.
public final class FragmentUserConsentBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, typed as LinearLayout, which bind's cast requires
     * of the layout's root.
     */
    private final LinearLayout rootView;
    public final TextView tvHeader;
    public final TextView tvDescription;
    public final Button btnConsentAcceptAll;
    public final Button btnConsentSettings;
    public final Button btnConsentEssential;

    private FragmentUserConsentBinding(LinearLayout rootView, TextView tvHeader, TextView tvDescription, Button btnConsentAcceptAll, Button btnConsentSettings, Button btnConsentEssential) {
        this.rootView = rootView;
        this.tvHeader = tvHeader;
        this.tvDescription = tvDescription;
        this.btnConsentAcceptAll = btnConsentAcceptAll;
        this.btnConsentSettings = btnConsentSettings;
        this.btnConsentEssential = btnConsentEssential;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentUserConsentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached with parent still gives the root the parent's layout params. The
        // addView below then attaches it, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_user_consent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUserConsentBinding bind(View rootView) {
        // Each lookup sets id first and moves into the next level only when the view was found. A
        // missing btnConsentSettings, for example, leaves id at R.id.btnConsentSettings for the
        // message below.
        int id = R.id.tvHeader;
        TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
        if (tvHeader != null) {
            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription != null) {
                id = R.id.btnConsentAcceptAll;
                Button btnConsentAcceptAll = ViewBindings.findChildViewById(rootView, id);
                if (btnConsentAcceptAll != null) {
                    id = R.id.btnConsentSettings;
                    Button btnConsentSettings = ViewBindings.findChildViewById(rootView, id);
                    if (btnConsentSettings != null) {
                        id = R.id.btnConsentEssential;
                        Button btnConsentEssential = ViewBindings.findChildViewById(rootView, id);
                        if (btnConsentEssential != null) {
                            return new FragmentUserConsentBinding((LinearLayout) rootView, tvHeader, tvDescription, btnConsentAcceptAll, btnConsentSettings, btnConsentEssential);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
