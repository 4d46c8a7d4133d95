package com.belretec.messenger.support;

import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Keeps the fragment's radius in step with the seek bar. The km label updates on every move, for
 * example progress 25 gives "25 km". The circle and profile refresh wait until the drag ends, so
 * they run once per gesture.
 */
public final class DistanceSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TpInfoBinding views;
    public final PickAreaFragment state;

    public DistanceSeekListener(TpInfoBinding registerFormBinding, PickAreaFragment pickAreaFragment) {
        this.state = pickAreaFragment;
        this.views = registerFormBinding;
    }

    @Override
    public final void onProgressChanged(SeekBar p0, int p1, boolean p2) {
        this.state.radius = p1;
        ((TextView) this.views.lastNameInput).setText(p1 + " km");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar p0) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar p0) {
        PickAreaFragment pickAreaFragment = this.state;
        pickAreaFragment.updateCircle();
        pickAreaFragment.refreshAvailableProfiles();
    }
}
