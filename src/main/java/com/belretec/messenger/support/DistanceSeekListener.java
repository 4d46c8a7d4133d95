/*
 * Drives a distance slider: each progress change stores the value as the fragment's radius and
 * shows it as, for example, 25 km. The circle and available profiles are refreshed only when a
 * drag ends. Programmatic progress changes update the radius and label but trigger no refresh.
 */
package com.belretec.messenger.support;

import android.widget.SeekBar;
import android.widget.TextView;

public final class DistanceSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TpInfoBinding views;
    public final PickAreaFragment state;

    public DistanceSeekListener(TpInfoBinding registerFormBinding, PickAreaFragment pickAreaFragment) {
        this.state = pickAreaFragment;
        this.views = registerFormBinding;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.state.radius = progress;
        ((TextView) this.views.lastNameInput).setText(progress + " km");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        PickAreaFragment pickAreaFragment = this.state;
        pickAreaFragment.updateCircle();
        pickAreaFragment.refreshAvailableProfiles();
    }
}
