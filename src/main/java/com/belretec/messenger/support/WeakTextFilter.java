/*
 * Deferred action that re-runs emoji processing over the whole text of a text view. It reaches the
 * view and its filter only through weak references, so a pending action does not keep either
 * alive. perform does its work only when both still exist, the filter is still installed on the
 * view and the view is attached to a window. It then replaces the text if processing returned a
 * new sequence and carries the selection over.
 */
package com.belretec.messenger.support;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class WeakTextFilter extends BaseAction {

    public final WeakReference viewRef;
    public final WeakReference filterRef;

    public WeakTextFilter(TextView textView, EmojiInputFilter filter) {
        this.viewRef = new WeakReference(textView);
        this.filterRef = new WeakReference(filter);
    }

    @Override
    public final void perform() {
        TextView textView = (TextView) this.viewRef.get();
        InputFilter inputFilter = (InputFilter) this.filterRef.get();
        // If either object has been collected, the action does nothing.
        if (inputFilter != null && textView != null) {
            InputFilter[] filters = textView.getFilters();
            if (filters != null) {
                for (int i = 0; i < filters.length; i++) {
                    // Identity match: the exact filter instance must still be among the view's
                    // filters, not merely an equal one.
                    if (filters[i] == inputFilter) {
                        if (textView.isAttachedToWindow()) {
                            CharSequence text = textView.getText();
                            EmojiProcessor processor = EmojiProcessor.getInstance();
                            // A null text is processed over the range 0 to 0.
                            int end = text == null ? 0 : text.length();
                            CharSequence processed = processor.process(text, 0, end);
                            // only reset the text when processing produced a new sequence
                            if (text != processed) {
                                // The selection is read from the processed sequence before setText
                                // and reapplied to that same sequence afterwards.
                                int selectionStart = Selection.getSelectionStart(processed);
                                int selectionEnd = Selection.getSelectionEnd(processed);
                                textView.setText(processed);
                                if (processed instanceof Spannable) {
                                    Spannable spannable = (Spannable) processed;
                                    // With both ends set, the range is restored; with only one
                                    // set, the cursor goes there; with neither, nothing is
                                    // selected.
                                    if (selectionStart < 0 || selectionEnd < 0) {
                                        if (selectionStart >= 0) {
                                            Selection.setSelection(spannable, selectionStart);
                                        } else if (selectionEnd >= 0) {
                                            Selection.setSelection(spannable, selectionEnd);
                                        }
                                    } else {
                                        Selection.setSelection(spannable, selectionStart, selectionEnd);
                                    }
                                }
                            }
                            // Once the matching filter is found, the loop ends whether or not the
                            // view was attached.
                            return;
                        }
                        return;
                    }
                }
            }
        }
    }
}
