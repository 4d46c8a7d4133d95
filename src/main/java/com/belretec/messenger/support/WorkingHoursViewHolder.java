/*
 * Row holder that looks up the day and working-hours text views once when created; a field is null
 * if the row layout lacks its id.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

public final class WorkingHoursViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final TextView dayView;
    public final TextView hoursView;

    public WorkingHoursViewHolder(View view) {
        super(view);
        this.dayView = (TextView) view.findViewById(R.id.day);
        this.hoursView = (TextView) view.findViewById(R.id.workingHours);
    }
}
