/*
 * Routes a checkbox change to one of several screens, picked by type, and applies the new checked
 * state there. The owner is cast to the class that each case expects, so type and owner must be
 * paired correctly or the cast fails at runtime. Most cases write the flag into a view model or
 * form state first and then ask it to recompute, so the recompute sees the new value. Any type
 * outside 0 to 7 falls through to the photo-selection case.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TargetResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.bbfilters.BBFilter;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.consentmanager.settings.ConsentManagerSettingsFragment;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.innovationclub.ideas.InnovationClubNewIdeaViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.newalbum.CreateNewAlbumViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.newalbum.JoinAlbumViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.notifications.PhotoStepsReminderNotificationsViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    /**
     * Chooses the switch branch in onCheckedChanged; values above 7 take the default branch.
     */
    public final int type;
    /**
     * Screen object the branch casts and updates; its class must match what the chosen type
     * expects.
     */
    public final Object owner;

    public CheckedChangeHandler(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean newValue) {
        // Each type stands for the checkbox of a different screen; owner is that screen.
        switch (type) {
            case 0: {
                BBFilterFragment fragment = ((BBFilterFragment)owner);
                // Checking the box hides the category list, and unchecking shows it again.
                fragment.getBinding().categoryList.setVisibility(newValue ? View.GONE : View.VISIBLE);
                if (newValue) {
                    // Checking clears the selection so that no category stays chosen while the
                    // list is hidden.
                    fragment.getViewModel().selectedTargets.clear();
                    RecyclerView.Adapter<?> adapter = fragment.getBinding().categoryList.getAdapter();
                    TargetAdapter targetAdapter = (TargetAdapter)(adapter instanceof TargetAdapter ? adapter : null);
                    if (targetAdapter != null) {
                        BBFilter bBFilter = (BBFilter)fragment.getViewModel().filter.getValue();
                        List<TargetResponse> categories = bBFilter != null ? bBFilter.getAll_categories() : null;
                        // A null filter or null category list becomes an empty list, so the loop
                        // runs zero times and an empty list is submitted.
                        Iterable iterable = (Iterable)(categories == null ? EmptyItemList.INSTANCE : categories);
                        Iterator iterator = iterable.iterator();
                        // The number passed here only sizes the new list; the list grows if more
                        // items arrive.
                        ArrayList mutableList = new ArrayList(CollectionUtils3.sizeOrDefault(iterable, 10));
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            TargetResponse target = (TargetResponse)item;
                            target.setSelected(false);
                            mutableList.add(item);
                        }
                        // Items were changed in place, so a new list is submitted and a full
                        // rebind follows, which redraws the cleared selection flags.
                        targetAdapter.submitList(mutableList);
                        targetAdapter.notifyDataSetChanged();
                    }
                }
                // Refresh runs for both checked and unchecked states.
                fragment.getViewModel().refresh();
                return;
            }
            case 1: {
                ConsentManagerSettingsFragment settingsFragment = ((ConsentManagerSettingsFragment)owner);
                Iterator iterator1 = (Iterator)settingsFragment.userConsentList.iterator();
                while (iterator1.hasNext()) {
                    Object item = iterator1.next();
                    ConsentItem userConsent = (ConsentItem)item;
                    // Every consent item except one equal to NECESSARY takes the new value.
                    if (!Objects.equals(userConsent, ConsentType.NECESSARY)) {
                        userConsent.consented = newValue;
                    }
                }
                // Consent states are updated only when the agree button is not VISIBLE (0).
                if (((Button)settingsFragment.binding.btnConsentAgree).getVisibility() != 0) {
                    settingsFragment.updateConsentStates();
                }
                RecyclerView.Adapter<?> adapter2 = ((RecyclerView)settingsFragment.binding.consentList).getAdapter();
                // The adapter can be null before the list is set up, so the redraw is skipped in
                // that case.
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                }
                return;
            }
            case 2: {
                ScreenBinding screen = (ScreenBinding)owner;
                // Save button gets the STANDARD style when checked and the OFF style when
                // unchecked.
                ViewStyles.applyStyle(newValue ? ButtonStyle.STANDARD : ButtonStyle.OFF,
                        screen.saveBtn);
                return;
            }
            case 3: {
                CreateNewAlbumViewModel model = ((CreateNewAlbumFragment)owner).getViewModel();
                // The flag is set before onInputChanged so that the recompute reads the new value.
                model.checkboxChecked = newValue;
                model.onInputChanged();
                return;
            }
            case 4: {
                InnovationClubNewIdeaViewModel model = ((InnovationClubNewIdeaFragment)owner).getViewModel();
                model.checkboxChecked = newValue;
                model.onInputChanged();
                return;
            }
            case 5: {
                JoinAlbumViewModel model = ((JoinAlbumFragment)owner).getViewModel();
                model.checkboxChecked = newValue;
                // Submit is enabled only when checked and the input is non-empty; checked with ""
                // gives false.
                Boolean submitEnabled = newValue && model.inputText.length() > 0;
                model.submitEnabled.setValue(submitEnabled);
                return;
            }
            case 6: {
                ((MomlifeRegistrationFragment)owner).getFormState().checkboxChecked = newValue;
                ((MomlifeRegistrationFragment)owner).updateRegisterButtonState();
                // The button state is updated after the form flag, so it reflects the new value.
                return;
            }
            case 7: {
                PhotoStepsReminderFragment fragment = (PhotoStepsReminderFragment)owner;
                PhotoStepsReminderNotificationsViewModel model = fragment.getViewModel();
                model.remindersEnabled = newValue;
                // Settings are recomputed right after the flag changes, before the views are
                // toggled.
                model.onSettingsChanged();
                ((TextView)fragment.binding.hintText)
                        .setVisibility(newValue ? View.VISIBLE : View.INVISIBLE);
                ((ConstraintLayout)fragment.binding.firstRow)
                        .setVisibility(newValue ? View.VISIBLE : View.GONE);
                ((ConstraintLayout)fragment.binding.secondRow)
                        .setVisibility(newValue ? View.VISIBLE : View.GONE);
                // When unchecked the hint becomes INVISIBLE and keeps its space, while rows and
                // dividers become GONE and collapse.
                fragment.binding
                        .firstRowDivider
                        .setVisibility(newValue ? View.VISIBLE : View.GONE);
                fragment.binding
                        .secondRowDivider
                        .setVisibility(newValue ? View.VISIBLE : View.GONE);
                // Unchecking also hides both pickers and their dividers; checking does not show
                // them again here.
                if (!newValue) {
                    fragment.binding.firstPickerDivider.setVisibility(View.GONE);
                    fragment.binding.secondPickerDivider.setVisibility(View.GONE);
                    ((NumberPicker)fragment.binding.numberPicker).setVisibility(View.GONE);
                    ((TimePicker)fragment.binding.timePicker).setVisibility(View.GONE);
                }
                return;
            }
            default: {
                // Handles every type not matched above.
                SelectPhotoFragment fragment = (SelectPhotoFragment)owner;
                fragment.getViewModel().optionEnabled = newValue;
                fragment.getViewModel().onSettingsChanged();
                return;
            }
        }
    }
}
