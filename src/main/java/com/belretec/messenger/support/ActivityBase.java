package com.belretec.messenger.support;

/**
 * Written: the other name of BottomSheetBase (Material's BottomSheetDialogFragment) that some
 * sheets and the Hilt bases generated for them extend; the sheets are shown with show(manager, tag).
 */
public abstract class ActivityBase extends BottomSheetBase {
}
