/*
 * Turns an inflated contact-form view into a DixaItemContactFormBinding by looking up nine child
 * views by id and passing them, with the root, to the binding's constructor. It is exposed as a
 * one-argument function object, so code that expects a View-to-binding function can use INSTANCE
 * directly. Lookups run in a fixed order and stop at the first missing view, which is reported by
 * its resource name.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class ContactFormBinder extends FunctionReference implements Function1 {
    /**
     * Shared function object of arity 1 whose name and signature describe a static bind(View)
     * returning the binding; it holds no state, so one instance serves every call.
     */
    public static final ContactFormBinder INSTANCE = new ContactFormBinder(1, DixaItemContactFormBinding.class, "bind", "bind(Landroid/view/View;)Lcom/belretec/messenger/chat/databinding/DixaItemContactFormBinding;", 0);

    public ContactFormBinder(int arity, Class cls, String str, String str2, int flags) {
        super(arity, cls, str, str2, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        DixaItemContactFormBinding dixaItemContactFormBinding;
        View view = (View) obj;
        // A null view fails here with the parameter label "p0" before any lookup runs.
        Intrinsics.checkNotNullParameter(view, "p0");
        // Holds the id of the view being looked up, for the error message if it is missing.
        int missingId = R.id.buttonLeaveMessage;
        // Each nested check proceeds only when the previous view was found, so if several ids are
        // missing the one reported is the first in this order: button, details, email and name
        // fields, email layout, progress bar, then the three labels.
        MaterialButton buttonLeaveMessage = (MaterialButton) MessageTimeFormatter.findViewInChildren(view, R.id.buttonLeaveMessage);
        if (buttonLeaveMessage != null) {
            missingId = R.id.editTextEnterDetails;
            AppCompatEditText appCompatEditText = (AppCompatEditText) MessageTimeFormatter.findViewInChildren(view, R.id.editTextEnterDetails);
            if (appCompatEditText != null) {
                missingId = R.id.editTextYourEmail;
                AppCompatEditText appCompatEditText2 = (AppCompatEditText) MessageTimeFormatter.findViewInChildren(view, R.id.editTextYourEmail);
                if (appCompatEditText2 != null) {
                    missingId = R.id.editTextYourName;
                    AppCompatEditText appCompatEditText3 = (AppCompatEditText) MessageTimeFormatter.findViewInChildren(view, R.id.editTextYourName);
                    if (appCompatEditText3 != null) {
                        missingId = R.id.inputLayoutYourEmail;
                        TextInputLayout textInputLayout = (TextInputLayout) MessageTimeFormatter.findViewInChildren(view, R.id.inputLayoutYourEmail);
                        if (textInputLayout != null) {
                            missingId = R.id.progressContactForm;
                            ProgressBar progressBar = (ProgressBar) MessageTimeFormatter.findViewInChildren(view, R.id.progressContactForm);
                            if (progressBar != null) {
                                missingId = R.id.textViewEnterDetails;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) MessageTimeFormatter.findViewInChildren(view, R.id.textViewEnterDetails);
                                if (appCompatTextView != null) {
                                    missingId = R.id.textViewYourEmail;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) MessageTimeFormatter.findViewInChildren(view, R.id.textViewYourEmail);
                                    if (appCompatTextView2 != null) {
                                        missingId = R.id.textViewYourName;
                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) MessageTimeFormatter.findViewInChildren(view, R.id.textViewYourName);
                                        if (appCompatTextView3 != null) {
                                            // The root itself must be a ConstraintLayout; any
                                            // other root type throws ClassCastException here
                                            // rather than the missing-view error.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                            dixaItemContactFormBinding = new DixaItemContactFormBinding(constraintLayout, buttonLeaveMessage, appCompatEditText, appCompatEditText2, appCompatEditText3, textInputLayout, progressBar, appCompatTextView, appCompatTextView2, appCompatTextView3);
                                            return dixaItemContactFormBinding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that lookup's id, so a
        // missing progress bar, for example, puts the resource name of R.id.progressContactForm in
        // the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
