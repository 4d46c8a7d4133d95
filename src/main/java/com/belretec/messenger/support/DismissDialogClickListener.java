/*
 * Click listener that dismisses the dialog it was built with. Every value of variant, 0 through 8
 * and the default, does the same two things: it passes the dialog to b90.f with a label, then
 * calls dismiss(). The variant only picks which label, "$dialog" or "$alertDialog", goes to b90.f.
 */
package com.belretec.messenger.support;

import android.view.View;

import com.belretec.messenger.support.b90;
import com.belretec.messenger.support.t5;
import com.belretec.messenger.support.x7;

public final class DismissDialogClickListener implements View.OnClickListener {
    /**
     * Set once at construction. It changes only the label string passed to b90.f, never the action
     * taken.
     */
    public final int variant;
    /**
     * Stored as a t5 but used as an x7 in onClick, so t5 must be assignable to x7 for this to
     * compile.
     */
    public final t5 dialog;

    public DismissDialogClickListener(t5 dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Any variant outside 0–8, negatives included, takes the default branch, which passes
        // "$dialog".
        switch (this.variant) {
            case 0:
                x7 dialog = this.dialog;
                b90.f(dialog, "$dialog");
                dialog.dismiss();
                break;
            case 1:
                x7 dialog2 = this.dialog;
                b90.f(dialog2, "$dialog");
                dialog2.dismiss();
                break;
            case 2:
                x7 dialog3 = this.dialog;
                b90.f(dialog3, "$alertDialog");
                dialog3.dismiss();
                break;
            case 3:
                x7 dialog4 = this.dialog;
                b90.f(dialog4, "$alertDialog");
                dialog4.dismiss();
                break;
            case 4:
                x7 dialog5 = this.dialog;
                b90.f(dialog5, "$alertDialog");
                dialog5.dismiss();
                break;
            case 5:
                x7 dialog6 = this.dialog;
                b90.f(dialog6, "$alertDialog");
                dialog6.dismiss();
                break;
            case 6:
                x7 dialog7 = this.dialog;
                b90.f(dialog7, "$dialog");
                dialog7.dismiss();
                break;
            case 7:
                x7 dialog8 = this.dialog;
                b90.f(dialog8, "$alertDialog");
                dialog8.dismiss();
                break;
            case 8:
                x7 dialog9 = this.dialog;
                b90.f(dialog9, "$dialog");
                dialog9.dismiss();
                break;
            default:
                x7 dialog10 = this.dialog;
                b90.f(dialog10, "$dialog");
                dialog10.dismiss();
                break;
        }
    }
}
