/*
 * Holds the views of an inflated layout. bind looks up each required child by id in a fixed order
 * and throws with the resource name of the first one missing; otherwise it builds the ScrollView
 * variant. layoutType records which constructor filled the fields, and getView uses it to cast
 * root back to its layout class. The RelativeLayout constructor fills the same fields by position,
 * so the field names describe the ScrollView variant.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilButtonSelector;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;

public final class TpInfoBinding implements ViewProvider {
    /**
     * Selects the cast in getView. The ScrollView constructor sets 3 and the RelativeLayout one
     * sets 5, while the general constructor takes the value from the caller.
     */
    public final int layoutType;

    public final ViewGroup root;

    /**
     * Under bind this is the form's Button, but the RelativeLayout constructor stores its own
     * button here.
     */
    public final View registerButton;

    public final View countryInput;

    public final View emailInput;

    public final View firstNameInput;

    public final View lastNameInput;

    public final View passwordInput;

    /**
     * Under bind this is the same ScrollView as root.
     */
    public final View contentView;

    public final View sexSelector;

    public final View showCountryPicker;

    /**
     * Stores the root and nine views exactly as given, alongside a caller-chosen layoutType.
     */
    public TpInfoBinding(
            ViewGroup root,
            View registerButton,
            View countryInput,
            View emailInput,
            View firstNameInput,
            View lastNameInput,
            View passwordInput,
            View contentView,
            View sexSelector,
            View showCountryPicker,
            int layoutType
    ) {
        // The caller's layoutType must match root's real class, because getView casts by it and
        // throws ClassCastException on a mismatch.
        this.layoutType = layoutType;
        this.root = root;
        this.registerButton = registerButton;
        this.countryInput = countryInput;
        this.emailInput = emailInput;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.passwordInput = passwordInput;
        this.contentView = contentView;
        this.sexSelector = sexSelector;
        this.showCountryPicker = showCountryPicker;
    }

    public static TpInfoBinding bind(View rootView) {
        // itemCount always holds the id currently being looked up, so on failure it names the
        // first view not found. For example, it names R.id.emailInput when only that view is
        // absent.
        int itemCount = R.id.calendarIcon;
        // calendarIcon must exist but is not stored in the binding.
        if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.calendarIcon)) != null) {
            itemCount = R.id.countryInput;
            TextInputEditText countryInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.countryInput);
            if (countryInput != null) {
                itemCount = R.id.emailInput;
                TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.emailInput);
                if (emailInput != null) {
                    itemCount = R.id.firstNameInput;
                    TextInputEditText firstNameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.firstNameInput);
                    if (firstNameInput != null) {
                        itemCount = R.id.lastNameInput;
                        TextInputEditText lastNameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.lastNameInput);
                        if (lastNameInput != null) {
                            itemCount = R.id.passwordInput;
                            TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.passwordInput);
                            if (passwordInput != null) {
                                itemCount = R.id.registerButton;
                                Button registerButton = (Button) ViewBindings.findChildViewById(rootView, R.id.registerButton);
                                if (registerButton != null) {
                                    // The root view itself must be a ScrollView, or this cast
                                    // throws.
                                    ScrollView root = (ScrollView) rootView;
                                    itemCount = R.id.sexSelector;
                                    LilButtonSelector sexSelector = (LilButtonSelector) ViewBindings.findChildViewById(rootView, R.id.sexSelector);
                                    if (sexSelector != null) {
                                        itemCount = R.id.showCountryPicker;
                                        View showCountryPicker = ViewBindings.findChildViewById(rootView, R.id.showCountryPicker);
                                        if (showCountryPicker != null) {
                                            // Ten arguments led by a ScrollView resolve to the
                                            // ScrollView constructor, so layoutType becomes 3.
                                            // root is passed twice, the second time as
                                            // contentView.
                                            return new TpInfoBinding(
                                                    root,
                                                    countryInput,
                                                    emailInput,
                                                    firstNameInput,
                                                    lastNameInput,
                                                    passwordInput,
                                                    registerButton,
                                                    root,
                                                    sexSelector,
                                                    showCountryPicker
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message joins the fixed prefix with the missing view's resource name.
        String itemCount1 = rootView.getResources().getResourceName(itemCount);
        throw new NullPointerException("Missing required view with ID: ".concat(itemCount1));
    }

    @Override
    public final View getView() {
        // Any value outside 0 to 5 falls through to ConstraintLayout, so an unexpected layoutType
        // throws ClassCastException unless root happens to be one.
        switch (layoutType) {
            case 0:
                return (NestedScrollView) root;
            case 1:
                return (ScrollView) root;
            case 2:
                return (NestedScrollView) root;
            case 3:
                return (ScrollView) root;
            case 4:
                return (LinearLayout) root;
            case 5:
                return (RelativeLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    public TpInfoBinding(
            ScrollView root,
            TextInputEditText countryInput,
            TextInputEditText emailInput,
            TextInputEditText firstNameInput,
            TextInputEditText lastNameInput,
            TextInputEditText passwordInput,
            Button registerButton,
            ScrollView contentView,
            LilButtonSelector sexSelector,
            View showCountryPicker
    ) {
        // Fixed at 3 so that getView casts root to ScrollView.
        this.layoutType = 3;
        this.root = root;
        this.countryInput = countryInput;
        this.emailInput = emailInput;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.passwordInput = passwordInput;
        this.registerButton = registerButton;
        this.contentView = contentView;
        this.sexSelector = sexSelector;
        this.showCountryPicker = showCountryPicker;
    }

    public TpInfoBinding(
            RelativeLayout root,
            TextView titleView,
            Button button,
            TextInputEditText firstInput,
            TextInputEditText secondInput,
            TextView labelView,
            RelativeLayout container,
            SeekBar seekBar,
            View extraView,
            LilToolbar toolbar
    ) {
        // Fixed at 5 so that getView casts root to RelativeLayout.
        this.layoutType = 5;
        this.root = root;
        // Fields are filled by position: titleView lands in countryInput, the seek bar in
        // contentView, the toolbar in showCountryPicker, and so on.
        this.countryInput = titleView;
        this.registerButton = button;
        this.emailInput = firstInput;
        this.firstNameInput = secondInput;
        this.lastNameInput = labelView;
        this.passwordInput = container;
        this.contentView = seekBar;
        this.sexSelector = extraView;
        this.showCountryPicker = toolbar;
    }
}
