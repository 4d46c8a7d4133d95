/*
 * Pushes the values of OneShot events into the views of a photo selection fragment. The action
 * code fixed at construction picks the branch. 0 redraws the photo list, re-runs form validation
 * and shows or hides the photo hint. 1 sets the centre button state, 2 fills the location field, 3
 * fills the name field, and any other code fills the date field. Each branch calls take once and
 * does nothing when it returns null.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class FormUpdateObserver implements Observer2 {
    /**
     * Branch selector for onChanged; every code outside 0 to 3, negative ones included, reaches
     * the date branch.
     */
    public final int action;
    public final SelectPhotoFragment fragment;

    public FormUpdateObserver(SelectPhotoFragment selectPhotoFragment, int i) {
        this.action = i;
        this.fragment = selectPhotoFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.action;
        // The cast is unconditional, so each observed value must be a OneShot or onChanged throws
        // ClassCastException.
        OneShot oneShot = (OneShot) obj;
        switch (i) {
            case 0:
                SelectPhotoFragment selectPhotoFragment = this.fragment;
                Intrinsics.checkNotNullParameter(selectPhotoFragment, "this$0");
                // Only non-null matters here; the Boolean's value itself is never read.
                if (((Boolean) oneShot.take()) != null) {
                    androidx.recyclerview.widget.c adapter = selectPhotoFragment.photoAdapter;
                    if (adapter == null) {
                        // throwUninitializedPropertyAccessException always throws; the throw null
                        // after it is never reached and only ends the branch for Java's flow
                        // rules.
                        Intrinsics.throwUninitializedPropertyAccessException("photoAdapter");
                        throw null;
                    }
                    adapter.notifyDataSetChanged();
                    selectPhotoFragment.getViewModel().validateForm();
                    FragmentBinding2 fragmentBinding2 = selectPhotoFragment.binding;
                    if (fragmentBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ListAdapterBase listAdapterBase = selectPhotoFragment.photoAdapter;
                    if (listAdapterBase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("photoAdapter");
                        throw null;
                    }
                    // 8 is View.GONE and 0 is View.VISIBLE, so the hint hides once the list holds
                    // more than one item. For example, size 2 hides it, while size 1 or 0 shows
                    // it.
                    int i2 = listAdapterBase.getCurrentList().size() > 1 ? 8 : 0;
                    fragmentBinding2.photoHint.setVisibility(i2);
                    return;
                }
                return;
            case 1:
                SelectPhotoFragment selectPhotoFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(selectPhotoFragment2, "this$0");
                Boolean bool = (Boolean) oneShot.take();
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    // The unboxed flag is passed to AppUtils.setButtonState together with the
                    // context and the button, its text and its indicator. binding is re-read
                    // before each use, and any read throws if the view is not bound.
                    Context context = selectPhotoFragment2.requireContext();
                    FragmentBinding2 fragmentBinding22 = selectPhotoFragment2.binding;
                    if (fragmentBinding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout centerButton = fragmentBinding22.centerButton;
                    Intrinsics.checkNotNullExpressionValue(centerButton, "centerButton");
                    FragmentBinding2 fragmentBinding23 = selectPhotoFragment2.binding;
                    if (fragmentBinding23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView centerButtonText = fragmentBinding23.centerButtonText;
                    Intrinsics.checkNotNullExpressionValue(centerButtonText, "centerButtonText");
                    FragmentBinding2 fragmentBinding24 = selectPhotoFragment2.binding;
                    if (fragmentBinding24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppUtils.setButtonState(context, centerButton, centerButtonText, fragmentBinding24.centerButtonIndicator, booleanValue);
                    return;
                }
                return;
            case 2:
                SelectPhotoFragment selectPhotoFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(selectPhotoFragment3, "this$0");
                LocationData locationData = (LocationData) oneShot.take();
                if (locationData != null) {
                    FragmentBinding2 fragmentBinding25 = selectPhotoFragment3.binding;
                    if (fragmentBinding25 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append(locationData.name);
                    sb.append(", ");
                    // The location's name, a comma and its distance are joined with a km suffix,
                    // giving text such as Park, 3 km.
                    String text = Strings.concat(sb, locationData.distance, " km");
                    TextInputEditText textInputEditText = (TextInputEditText) fragmentBinding25.locationInput;
                    textInputEditText.setText(text);
                    return;
                }
                return;
            case 3:
                SelectPhotoFragment selectPhotoFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(selectPhotoFragment4, "this$0");
                String str = (String) oneShot.take();
                if (str != null) {
                    FragmentBinding2 fragmentBinding26 = selectPhotoFragment4.binding;
                    if (fragmentBinding26 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextInputEditText textInputEditText2 = (TextInputEditText) fragmentBinding26.nameInput;
                    textInputEditText2.setText(str);
                    return;
                }
                return;
            default:
                SelectPhotoFragment selectPhotoFragment5 = this.fragment;
                Intrinsics.checkNotNullParameter(selectPhotoFragment5, "this$0");
                Long l = (Long) oneShot.take();
                if (l != null) {
                    long longValue = l.longValue();
                    // The value is in seconds.
                    Date date = new Date(longValue * ((long) 1000));
                    // Style 2 is DateFormat.MEDIUM, formatted for the device's default locale.
                    DateFormat dateInstance = DateFormat.getDateInstance(2, Locale.getDefault());
                    FragmentBinding2 fragmentBinding27 = selectPhotoFragment5.binding;
                    if (fragmentBinding27 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextInputEditText textInputEditText3 = (TextInputEditText) fragmentBinding27.dateInput;
                    String format = dateInstance.format(date);
                    textInputEditText3.setText(format);
                    return;
                }
                return;
        }
    }
}
