/*
 * Click listener whose action is picked by kind. Kind 1 clears the name input. Any value other
 * than 0 and 1 reads the typed name and starts a coroutine on the view model's scope to add it.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.newname.AddNameViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler4 implements View.OnClickListener
{
    public final int kind;
    public final AddNameFragment instance;
    
    public ClickHandler4(final AddNameFragment instance, final int j) {
        this.kind = j;
        this.instance = instance;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final YandexPaySettingsFragment fragment = this.instance;
                Intrinsics.checkNotNullParameter(fragment, "");
                final Activity b = fragment.getHostActivity();
                if (b != null) {
                    b.finish();
                }
                return;
            }
            case 1: {
                final AddNameFragment addNameFragment = this.instance;
                Intrinsics.checkNotNullParameter(addNameFragment, "");
                ((TextInputEditText)addNameFragment.getBinding().nameInput).setText("");
                return;
            }
            default: {
                final AddNameFragment addNameFragment = this.instance;
                Intrinsics.checkNotNullParameter(addNameFragment, "");
                final AddNameViewModel o0 = addNameFragment.getViewModel();
                // String.valueOf turns a null Editable into the text "null" rather than failing,
                // so the value passed on is never null.
                final String value = String.valueOf(((TextInputEditText)addNameFragment.getBinding().nameInput).getText());
                // The coroutine gets the view model and the captured text, so later edits to the
                // input do not change the name being added.
                BuildersKt__Builders_commonKt.launch(ViewModelScope.get(o0), null, null, new AddNameCoroutine(null, o0, value), 3);
                return;
            }
        }
    }
}
