/*
 * Builds three lookup tables, one per enum, that turn a constant's ordinal into a small case
 * number for switch statements to branch on. Each table is sized to its enum's value count at run
 * time and filled once in the static initializer. Slots for constants that are not listed keep the
 * default 0.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbumType;

public abstract class AlbumTypeSwitchMaps {
    public static final int[] $SwitchMap$com$norrifen$app$android$lillydoonamesfinderapp$data$model$photosteps$PhotoStepsAlbumType;
    public static final int[] $SwitchMap$com$dixa$messenger$support$OverlayType;
    public static final int[] $SwitchMap$com$dixa$messenger$support$GestureTracker$Mode;

    static {
        int[] albumTypes = new int[PhotoStepsAlbumType.values().length];
        try {
            // Catching NoSuchFieldError lets initialization go on when a listed constant does not
            // exist at run time; that slot then stays 0.
            albumTypes[PhotoStepsAlbumType.PREGNANCY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            albumTypes[PhotoStepsAlbumType.BABY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$norrifen$app$android$lillydoonamesfinderapp$data$model$photosteps$PhotoStepsAlbumType = albumTypes;
        int[] overlayTypes = new int[OverlayType.values().length];
        try {
            overlayTypes[OverlayType.PREGNANCY_OVERLAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            overlayTypes[OverlayType.PREGNANCY_OVERLAY_FLIPPED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dixa$messenger$support$OverlayType = overlayTypes;
        int[] gestureModes = new int[GestureTracker.Mode.values().length];
        try {
            gestureModes[GestureTracker.Mode.DRAG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            gestureModes[GestureTracker.Mode.PINCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Case numbers follow listing order, not ordinals: DRAG gets 1, PINCH 2 and NONE 3
            // wherever they sit in the enum.
            gestureModes[GestureTracker.Mode.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dixa$messenger$support$GestureTracker$Mode = gestureModes;
    }
}
