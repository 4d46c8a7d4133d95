/*
 * One click listener class serves four profile text fields, chosen by kind. Each branch loads a
 * title and text strings from the fragment's resources. It then calls showTextEditor on the host
 * activity with a numeric code and the current text of one field in the binding. The host activity
 * must be a BaseNavigationActivity, otherwise the cast throws ClassCastException.
 */
package com.belretec.messenger.support;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileFieldClickListener implements View.OnClickListener {

    public final LayoutBinding binding;

    public final SetInterestsFragment fragment;

    /**
     * Selects the branch in onClick. Values 0, 1 and 2 have their own cases, and any other value
     * takes the default branch.
     */
    public final int kind;

    /**
     * The binding must be the one whose TextInputEditText views the chosen branch reads.
     */
    public ProfileFieldClickListener(SetInterestsFragment setInterestsFragment, LayoutBinding layoutBinding, int i) {
        this.kind = i;
        this.fragment = setInterestsFragment;
        this.binding = layoutBinding;
    }

    @Override
    public final void onClick(View view) {
        // The kind maps to an editor code one higher: 0 gives 1, 1 gives 2, 2 gives 3, and
        // anything else gives 4. Each branch reads a different binding view.
        switch (this.kind) {
            case 0: {
                SetInterestsFragment screen = this.fragment;
                Intrinsics.f(screen, "this$0");
                LayoutBinding views = this.binding;
                Intrinsics.f(views, "$this_with");
                BaseNavigationActivity activity = (BaseNavigationActivity) screen.requireHostActivity();
                String title = screen.requireResources().getString(R.string.norrifen_app_family_profile_about_us_title);
                Intrinsics.e(title, "getString(...)");
                String placeholder = screen.requireResources().getString(R.string.norrifen_app_family_profile_description);
                Intrinsics.e(placeholder, "getString(...)");
                // Code 1 passes an empty hint, unlike the other branches. The last argument is the
                // current text of buttonSelector, converted with String.valueOf.
                activity.showTextEditor(title, 1, "", placeholder, String.valueOf(((TextInputEditText) views.buttonSelector).getText()));
                return;
            }
            case 1: {
                SetInterestsFragment screen = this.fragment;
                Intrinsics.f(screen, "this$0");
                LayoutBinding views = this.binding;
                Intrinsics.f(views, "$this_with");
                BaseNavigationActivity activity = (BaseNavigationActivity) screen.requireHostActivity();
                String title = screen.requireResources().getString(R.string.norrifen_app_family_profile_moto_title);
                Intrinsics.e(title, "getString(...)");
                String hint = screen.requireResources().getString(R.string.norrifen_app_family_create_profile_step3_inspiration_placeholder);
                Intrinsics.e(hint, "getString(...)");
                String placeholder = screen.requireResources().getString(R.string.norrifen_app_family_profile_inspires_me_text_placeholder);
                Intrinsics.e(placeholder, "getString(...)");
                // Code 2 supplies the inspiration hint and reads the current text from
                // valueSlider.
                activity.showTextEditor(title, 2, hint, placeholder, String.valueOf(((TextInputEditText) views.valueSlider).getText()));
                return;
            }
            case 2: {
                SetInterestsFragment screen = this.fragment;
                Intrinsics.f(screen, "this$0");
                LayoutBinding views = this.binding;
                Intrinsics.f(views, "$this_with");
                BaseNavigationActivity activity = (BaseNavigationActivity) screen.requireHostActivity();
                String title = screen.requireResources().getString(R.string.norrifen_app_family_profile_moto_title);
                Intrinsics.e(title, "getString(...)");
                String hint = screen.requireResources().getString(R.string.norrifen_app_family_create_profile_step3_moto_placeholder);
                Intrinsics.e(hint, "getString(...)");
                String placeholder = screen.requireResources().getString(R.string.norrifen_app_family_profile_moto_text_placeholder);
                Intrinsics.e(placeholder, "getString(...)");
                // Code 3 supplies the moto hint and placeholder and reads the current text from
                // inputView.
                activity.showTextEditor(title, 3, hint, placeholder, String.valueOf(((TextInputEditText) views.inputView).getText()));
                return;
            }
            // Reached for kind 3 and also for any unexpected kind value, so such values open the
            // code 4 editor.
            default: {
                SetInterestsFragment screen = this.fragment;
                Intrinsics.f(screen, "this$0");
                LayoutBinding views = this.binding;
                Intrinsics.f(views, "$this_with");
                BaseNavigationActivity activity = (BaseNavigationActivity) screen.requireHostActivity();
                String title = screen.requireResources().getString(R.string.norrifen_app_family_profile_annoying_title);
                Intrinsics.e(title, "getString(...)");
                String hint = screen.requireResources().getString(R.string.norrifen_app_family_create_profile_step3_annoying_placeholder);
                Intrinsics.e(hint, "getString(...)");
                String placeholder = screen.requireResources().getString(R.string.norrifen_app_family_profile_annoying_text_placeholder);
                Intrinsics.e(placeholder, "getString(...)");
                // Code 4 reads the current text from progressBar.
                activity.showTextEditor(title, 4, hint, placeholder, String.valueOf(((TextInputEditText) views.progressBar).getText()));
                return;
            }
        }
    }
}
