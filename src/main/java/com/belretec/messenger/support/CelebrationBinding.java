package com.belretec.messenger.support;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

/**
 * Written (not in the first commit): the views of the name match's celebration (activity_celebration),
 * as CelebrationActivity and CelebrationAnimatorListener read them (thirdView: the animation).
 */
public final class CelebrationBinding {
    public final View rootView;
    public final View thirdView;
    public final TextView matchedName;
    public final View keepSwiping;

    private CelebrationBinding(View rootView) {
        this.rootView = rootView;
        this.thirdView = rootView.findViewById(R.id.celebrationAnimation);
        this.matchedName = rootView.findViewById(R.id.matchedName);
        this.keepSwiping = rootView.findViewById(R.id.keepSwiping);
    }

    public static CelebrationBinding inflate(LayoutInflater inflater) {
        return new CelebrationBinding(inflater.inflate(R.layout.activity_celebration, null, false));
    }
}
