/*
 * Binds the consent settings layout: a toolbar, a consent switch, the list of consent items, a
 * footer divider and an agree button, all under a LinearLayout root. Code gets an instance either
 * from inflate, which creates the layout, or from bind on an existing view. Both reach the private
 * constructor only after every lookup has succeeded.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;

// The view binding of fragment_user_consent_settings, written by hand (no binding generator here)
// with the views that ConsentManagerSettingsFragment reads; bind fails with the name of the first
// one missing.
public final class FragmentUserConsentSettingsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LilToolbar toolbar;
    public final SwitchCompat switchConsent;
    public final RecyclerView rvConsentManagerItems;
    /**
     * Typed as a plain View, so bind accepts a view of any class with this ID as the divider.
     */
    public final View viewFooterDivider;
    public final Button btnConsentAgree;

    private FragmentUserConsentSettingsBinding(LinearLayout rootView, LilToolbar toolbar, SwitchCompat switchConsent, RecyclerView rvConsentManagerItems, View viewFooterDivider, Button btnConsentAgree) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.switchConsent = switchConsent;
        this.rvConsentManagerItems = rvConsentManagerItems;
        this.viewFooterDivider = viewFooterDivider;
        this.btnConsentAgree = btnConsentAgree;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentUserConsentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed for layout params only. Attaching happens below through addView, so a
        // null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.fragment_user_consent_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUserConsentSettingsBinding bind(View rootView) {
        // The five lookups are nested in field order, and id moves forward before each one. The
        // exception therefore reports the first absent view, and later views are never searched.
        int id = R.id.toolbar;
        LilToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.switchConsent;
            SwitchCompat switchConsent = ViewBindings.findChildViewById(rootView, id);
            if (switchConsent != null) {
                id = R.id.rvConsentManagerItems;
                RecyclerView rvConsentManagerItems = ViewBindings.findChildViewById(rootView, id);
                if (rvConsentManagerItems != null) {
                    id = R.id.viewFooterDivider;
                    View viewFooterDivider = ViewBindings.findChildViewById(rootView, id);
                    if (viewFooterDivider != null) {
                        id = R.id.btnConsentAgree;
                        Button btnConsentAgree = ViewBindings.findChildViewById(rootView, id);
                        if (btnConsentAgree != null) {
                            // The cast throws ClassCastException if rootView is not a
                            // LinearLayout, even when all five children exist.
                            return new FragmentUserConsentSettingsBinding((LinearLayout) rootView, toolbar, switchConsent, rvConsentManagerItems, viewFooterDivider, btnConsentAgree);
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name in the form package:type/entry, such as
        // package:id/switchConsent when the switch is absent.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
