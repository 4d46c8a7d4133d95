/*
 * Holds direct references to the views of one layout and exposes its root RelativeLayout through
 * getView. Nothing here inflates, finds, or changes a view; it only keeps what the constructor
 * receives.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;

public final class FilterBinding implements ViewProvider {
    /**
     * getView returns this field and no other; every other field is a view passed in alongside it.
     */
    public final RelativeLayout root;
    public final EditText editText;
    /**
     * Fields typed only as View offer no widget API here, so callers must cast them before using
     * anything beyond View methods.
     */
    public final View firstView;
    public final View secondView;
    public final Button button;
    public final View thirdView;
    /**
     * Five fields share the LilEditText type and two share TextInputEditText, so nothing but
     * constructor position tells them apart.
     */
    public final LilEditText firstLilEditText;
    public final View fourthView;
    public final TextInputEditText firstTextInput;
    public final LilEditText secondLilEditText;
    public final LilEditText thirdLilEditText;
    public final View fifthView;
    public final LinearLayout firstLinearLayout;
    /**
     * The two radio buttons are stored side by side; nothing here groups them or keeps one of them
     * checked.
     */
    public final RadioButton firstRadioButton;
    public final RadioButton secondRadioButton;
    public final LinearLayout secondLinearLayout;
    public final LilEditText fourthLilEditText;
    public final RelativeLayout firstRelativeLayout;
    public final RelativeLayout secondRelativeLayout;
    public final LinearLayout thirdLinearLayout;
    public final RelativeLayout thirdRelativeLayout;
    public final TextView firstTextView;
    public final LilEditText fifthLilEditText;
    public final View sixthView;
    public final LilToolbar toolbar;
    public final TextView secondTextView;
    public final View seventhView;
    public final TextInputEditText secondTextInput;
    public final RelativeLayout fourthRelativeLayout;

    /**
     * Assigns every argument to the field of the same name, with no null checks. Many parameters
     * share a type, so passing two of them in swapped order still compiles and quietly binds the
     * wrong view. Keep the argument order matching the field order.
     */
    public FilterBinding(RelativeLayout root, EditText editText, View firstView, View secondView, Button button,
            View thirdView, LilEditText firstLilEditText, View fourthView, TextInputEditText firstTextInput,
            LilEditText secondLilEditText, LilEditText thirdLilEditText, View fifthView,
            LinearLayout firstLinearLayout, RadioButton firstRadioButton, RadioButton secondRadioButton,
            LinearLayout secondLinearLayout, LilEditText fourthLilEditText, RelativeLayout firstRelativeLayout,
            RelativeLayout secondRelativeLayout, LinearLayout thirdLinearLayout, RelativeLayout thirdRelativeLayout,
            TextView firstTextView, LilEditText fifthLilEditText, View sixthView, LilToolbar toolbar,
            TextView secondTextView, View seventhView, TextInputEditText secondTextInput,
            RelativeLayout fourthRelativeLayout) {
        this.root = root;
        this.editText = editText;
        this.firstView = firstView;
        this.secondView = secondView;
        this.button = button;
        this.thirdView = thirdView;
        this.firstLilEditText = firstLilEditText;
        this.fourthView = fourthView;
        this.firstTextInput = firstTextInput;
        this.secondLilEditText = secondLilEditText;
        this.thirdLilEditText = thirdLilEditText;
        this.fifthView = fifthView;
        this.firstLinearLayout = firstLinearLayout;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.secondLinearLayout = secondLinearLayout;
        this.fourthLilEditText = fourthLilEditText;
        this.firstRelativeLayout = firstRelativeLayout;
        this.secondRelativeLayout = secondRelativeLayout;
        this.thirdLinearLayout = thirdLinearLayout;
        this.thirdRelativeLayout = thirdRelativeLayout;
        this.firstTextView = firstTextView;
        this.fifthLilEditText = fifthLilEditText;
        this.sixthView = sixthView;
        this.toolbar = toolbar;
        this.secondTextView = secondTextView;
        this.seventhView = seventhView;
        this.secondTextInput = secondTextInput;
        this.fourthRelativeLayout = fourthRelativeLayout;
    }

    /**
     * Satisfies ViewProvider by handing out root, never one of the child fields.
     */
    @Override // com.belretec.messenger.support.ViewProvider
    public View getView() {
        return this.root;
    }
}
