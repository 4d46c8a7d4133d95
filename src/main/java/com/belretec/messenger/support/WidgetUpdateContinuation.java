/*
 * Holds the state of WidgetUtils.updateWidgetContent between calls. p stores the resumed value in
 * result, flags resumeState and re-enters updateWidgetContent with null arguments and this object,
 * which carries the other fields.
 */
package com.belretec.messenger.support;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import com.belretec.messenger.support.Ny;
import com.belretec.messenger.support.Py;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentSlide;

import java.io.IOException;

public final class WidgetUpdateContinuation extends Py {
    public Context context;
    public int count;
    public ContentSlide contentSlide;
    public AppWidgetManager appWidgetManager;
    public RemoteViews remoteViews;
    public ComponentName componentName;
    public int index;
    public int length;
    public int[] appWidgetIds;
    public Object result;
    public int resumeState;

    public WidgetUpdateContinuation(Ny continuation) {
        super(continuation);
    }

    @Override
    public final Object p(Object obj) throws IOException {
        this.result = obj;
        // Sets only the top bit, so state 1 becomes 0x80000001 and the lower bits survive.
        this.resumeState |= Integer.MIN_VALUE;
        return WidgetUtils.updateWidgetContent(null, null, this);
    }
}
