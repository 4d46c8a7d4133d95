/*
 * Trial-pack content-wall configuration shared through INSTANCE. It passes the superclass an icon
 * drawable, two colour resources, and string resources for the test-now button and the order text.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

public final class TrialPackConfig extends ContentWallConfig {

    public static final TrialPackConfig INSTANCE = new TrialPackConfig(R.drawable.ic_trialpack, R.color.trialPackColor, R.color.trialPackSecondaryColor, Integer.valueOf(R.string.norrifen_app_trialpack_test_now_button), Integer.valueOf(R.string.norrifen_app_subscr_content_wall_trial_pack_order));

    public TrialPackConfig(int i, int i2, int i3, Integer num, Integer num2) {
        super(i, i2, i3, num, num2);
    }
}
