/*
 * Static helpers for closing a resource while dropping its IOException, for collecting a toolbar's
 * direct TextView children whose text equals a given value, and for reading every line of a
 * BufferedReader into a list before closing it. A shared Pool built with the argument 10 is
 * created when the class loads.
 */
package com.belretec.messenger.support;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class ViewUtils2 {
    public static final Pool pool = new Pool(10);

    /**
     * A null argument does nothing, and a failure to close is swallowed, so callers cannot tell
     * that it happened.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    public static ArrayList findTextViews(MaterialToolbar materialToolbar, CharSequence charSequence) {
        ArrayList arrayList = new ArrayList();
        // Only direct children of the toolbar are checked, not views nested deeper.
        for (int i = 0; i < materialToolbar.getChildCount(); i++) {
            View childAt = materialToolbar.getChildAt(i);
            if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                // TextUtils.equals compares content, and two null texts count as equal.
                if (TextUtils.equals(textView.getText(), charSequence)) {
                    arrayList.add(textView);
                }
            }
        }
        return arrayList;
    }

    public static final ArrayList readLines(BufferedReader bufferedReader) {
        ArrayList arrayList = new ArrayList();
        ListAdder listAdder = new ListAdder(26, arrayList);
        try {
            // Each line the generated sequence yields is passed to listAdder, which was built
            // around arrayList.
            Iterator it = ((LineSequence) SequenceBuilder.generate(new ReaderSource(2, bufferedReader))).iterator();
            while (it.hasNext()) {
                listAdder.invoke(it.next());
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableUtils.closeFinally(bufferedReader, th);
            }
        }
        // Success path: the reader is closed after the last line, so callers must not use it
        // afterwards.
        CloseableUtils.closeFinally(bufferedReader, null);
        return arrayList;
    }
}
