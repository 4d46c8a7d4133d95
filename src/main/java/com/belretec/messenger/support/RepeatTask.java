/*
 * Runnable posted for an AddEmojiFragment, where the mode picks the action. Modes 0 to 3 call
 * animateEmoji 26 times with an argument of mode plus one. Any other mode finishes the host
 * activity.
 */
package com.belretec.messenger.support;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class RepeatTask implements Runnable {
    public final int mode;
    public final AddEmojiFragment owner;

    public RepeatTask(AddEmojiFragment addEmojiFragment, int i) {
        this.mode = i;
        this.owner = addEmojiFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AddEmojiFragment addEmojiFragment = this.owner;
                Intrinsics.checkNotNullParameter(addEmojiFragment, "this$0");
                // All 26 calls happen back to back within this one run.
                for (int i = 0; i < 26; i++) {
                    addEmojiFragment.animateEmoji(1);
                }
                return;
            case 1:
                AddEmojiFragment secondEmojiFragment = this.owner;
                Intrinsics.checkNotNullParameter(secondEmojiFragment, "this$0");
                for (int i = 0; i < 26; i++) {
                    secondEmojiFragment.animateEmoji(2);
                }
                return;
            case 2:
                AddEmojiFragment thirdEmojiFragment = this.owner;
                Intrinsics.checkNotNullParameter(thirdEmojiFragment, "this$0");
                // Mode 2 passes 3, since for modes 0 to 3 the argument is always the mode plus
                // one.
                for (int i = 0; i < 26; i++) {
                    thirdEmojiFragment.animateEmoji(3);
                }
                return;
            case 3:
                AddEmojiFragment fourthEmojiFragment = this.owner;
                Intrinsics.checkNotNullParameter(fourthEmojiFragment, "this$0");
                for (int i = 0; i < 26; i++) {
                    fourthEmojiFragment.animateEmoji(4);
                }
                return;
            default:
                Fragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when this runs.
                fragment.requireActivity().finish();
                return;
        }
    }
}
