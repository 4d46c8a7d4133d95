/*
 * Reacts to one-shot LiveData events for NameSignActivity, with mode choosing the handler. Each
 * branch takes the event's content once and does nothing if it is null. Modes 0 and 1 toggle the
 * loading indicator, and mode 2 opens a PDF file in another app. Mode 3 hides the keyboard and
 * moves the pager to a given page, and mode 4 submits the activity's current state to its view
 * model. Any other mode moves the pager back one page.
 */
package com.belretec.messenger.support;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.namesign.NameSignActivity;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class NameSignObserver implements Observer {
    public final int mode;
    public final NameSignActivity activity;

    public NameSignObserver(NameSignActivity nameSignActivity, int i) {
        this.mode = i;
        this.activity = nameSignActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        NameSignActivity nameSignActivity = this.activity;
        int i = this.mode;
        // The value is cast to OneShot before the switch, so every mode expects OneShot events and
        // throws ClassCastException on anything else.
        OneShot oneShot = (OneShot) obj;
        switch (i) {
            case 0:
                int i2 = NameSignActivity.FLAGS;
                Intrinsics.checkNotNullParameter(nameSignActivity, "this$0");
                // The content is cast to Boolean, so the event must carry a Boolean or null.
                Boolean bool = (Boolean) oneShot.take();
                if (bool != null) {
                    nameSignActivity.showLoading(bool.booleanValue());
                    return;
                }
                return;
            case 1:
                int i3 = NameSignActivity.FLAGS;
                Intrinsics.checkNotNullParameter(nameSignActivity, "this$0");
                Boolean bool2 = (Boolean) oneShot.take();
                if (bool2 != null) {
                    nameSignActivity.showLoading(bool2.booleanValue());
                    return;
                }
                return;
            case 2:
                int i4 = NameSignActivity.FLAGS;
                Intrinsics.checkNotNullParameter(nameSignActivity, "this$0");
                File file = (File) oneShot.take();
                if (file != null) {
                    // Opens the generated PDF in an external viewer
                    Uri uri = FileProvider.getUriForFile(nameSignActivity, "com.norrifen.app.android.lillydoonamesfinderapp.fileprovider", file);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(uri, "application/pdf");
                    // setFlags replaces all flags, so it must come before addFlags. The read grant
                    // gives the viewer access to the content URI, which it needs to open the file.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        nameSignActivity.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException unused) {
                        Toast.makeText(nameSignActivity, "No app found to open PDF documents", Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                int i5 = NameSignActivity.FLAGS;
                Intrinsics.checkNotNullParameter(nameSignActivity, "this$0");
                Integer num = (Integer) oneShot.take();
                if (num != null) {
                    int intValue = num.intValue();
                    OnboardingViewHolder keyboardBinding = nameSignActivity.binding;
                    if (keyboardBinding != null) {
                        View rootView = keyboardBinding.rootLayout;
                        Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
                        // The instanceof check leaves inputMethodManager null when the service is
                        // missing or of another type; hiding the keyboard is then skipped.
                        Object systemService = nameSignActivity.getSystemService("input_method");
                        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                        if (inputMethodManager != null) {
                            // The keyboard is hidden before the page change, using the root view's
                            // window token; flag 0 requests no special hide behavior.
                            inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                        }
                        OnboardingViewHolder pagerBinding = nameSignActivity.binding;
                        if (pagerBinding != null) {
                            // The event's integer is used directly as the page index, with smooth
                            // scrolling.
                            pagerBinding.viewPager.setCurrentItem(intValue, true);
                            return;
                        }
                        // Either read of binding throws the uninitialized-property exception if
                        // the activity's binding was never set.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 4:
                int i6 = NameSignActivity.FLAGS;
                Intrinsics.checkNotNullParameter(nameSignActivity, "this$0");
                if (((Boolean) oneShot.take()) != null) {
                    // Only the presence of a Boolean matters here; its value is ignored, and
                    // whatever getState().getValue() returns at that moment is submitted.
                    nameSignActivity.getViewModel().submit(nameSignActivity.getState().getValue());
                    return;
                }
                return;
            default:
                int i7 = NameSignActivity.FLAGS;
                Intrinsics.checkNotNullParameter(nameSignActivity, "this$0");
                // The currentPage check keeps the page from going below 0: on page 2 the pager
                // moves to 1, and on page 0 the event is ignored.
                if (((Boolean) oneShot.take()) != null && nameSignActivity.currentPage != 0) {
                    nameSignActivity.currentPage--;
                    OnboardingViewHolder backBinding = nameSignActivity.binding;
                    if (backBinding != null) {
                        backBinding.viewPager.setCurrentItem(nameSignActivity.currentPage, true);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
        }
    }
}
