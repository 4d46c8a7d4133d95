/*
 * Forwards a chip's checked-state changes in two stages: first to a CheckedStateController reached
 * through the chip's internal holder, which is cast to ScopeStore, then to the listener set on the
 * chip itself. The controller is updated before the outside listener runs, so that listener sees
 * the group state already adjusted.
 */
package com.belretec.messenger.support;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    // Updates the group's checked state first, then forwards to the chip's own listener.
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Chip chip = this.chip;
        CheckedStateHolder checkedStateHolder = chip.onCheckedChangeListenerInternal;
        if (checkedStateHolder != null) {
            ScopeStore scopeStore = (ScopeStore) checkedStateHolder;
            scopeStore.getClass();
            CheckedStateController checkedStateController = (CheckedStateController) scopeStore.controller;
            // Unchecking passes the controller's defaultId along with the chip; the holder must be
            // a ScopeStore or the cast above throws a ClassCastException.
            boolean select = isChecked ? checkedStateController.select(chip) : checkedStateController.deselect(chip, checkedStateController.defaultId);
            if (select) {
                checkedStateController.refresh();
            }
        }
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.onCheckedChangeListener;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
        }
    }
}
