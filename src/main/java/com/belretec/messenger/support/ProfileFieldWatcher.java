/*
 * Watches one profile text field of NewsletterFragment, copies each edit into the form and then
 * refreshes the register button. field picks the target: 0 means the email, and any other value
 * means the name.
 */
package com.belretec.messenger.support;

import android.text.Editable;
import android.text.TextWatcher;

public final class ProfileFieldWatcher implements TextWatcher {
    public final NewsletterFragment fragment;
    public final int field;

    public ProfileFieldWatcher(NewsletterFragment fragment, int field) {
        this.field = field;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Runs after every edit; String.valueOf turns a null editable into the text "null" instead
        // of throwing.
        switch (this.field) {
            case 0: {
                NewsletterFragment fragment = this.fragment;
                fragment.getAddressViewModel().form.setEmail(String.valueOf(editable));
                // The button state is recomputed only after the form value is set, so it sees the
                // new text.
                fragment.updateRegisterButtonState();
                return;
            }
            default: {
                NewsletterFragment fragment = this.fragment;
                fragment.getAddressViewModel().form.setName(String.valueOf(editable));
                fragment.updateRegisterButtonState();
                return;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        int field = this.field;
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        int field = this.field;
    }

    private void stubA(int start, int before, int count, CharSequence sequence) {
    }

    private void stubB(int start, int before, int count, CharSequence sequence) {
    }

    private void stubC(int start, int before, int count, CharSequence sequence) {
    }

    private void stubD(int start, int before, int count, CharSequence sequence) {
    }
}
