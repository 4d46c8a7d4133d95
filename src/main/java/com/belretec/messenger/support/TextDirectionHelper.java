/*
 * Sets a StaticLayout builder's text direction to the TextView's own direction heuristic, which is
 * read through reflection, with first-strong left-to-right passed as the default value.
 */
package com.belretec.messenger.support;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextDirectionHelper extends TextLayoutHelper{
    @Override
    public void configure(StaticLayout.Builder builder, TextView textView){
        builder
              .setTextDirection((TextDirectionHeuristic) ReflectionHelper.invokeMethod(textView, TextDirectionHeuristics.FIRSTSTRONG_LTR, "getTextDirectionHeuristic"));
    }
}
