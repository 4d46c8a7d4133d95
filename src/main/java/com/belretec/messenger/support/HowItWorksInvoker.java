/*
 * Zero-argument action whose behaviour is picked by kind. Kind 0 reads the fragment's
 * subscriptions list and either shows TpInfoFragment with the device country or starts the support
 * activity. Any other kind just returns the fragment.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

public final class HowItWorksInvoker extends Oh0 implements hW {
    public final int kind;
    public final SubListFragment fragment;

    public HowItWorksInvoker(SubListFragment subListFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = subListFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SubListFragment subListFragment = this.fragment;
                // A null result from k() is replaced by hL.a before the emptiness check.
                List list = (List) subListFragment.getViewModel().subscriptions.k();
                if (list == null) {
                    list = hL.a;
                }
                // An empty list shows TpInfoFragment under the tag "bottomSubDetailsFragment" and
                // records the tp_how_it_works event. The COUNTRY argument is null when D() returns
                // no context. q0() is cast to BaseNavigationActivity on both branches, so any
                // other host type throws ClassCastException.
                if (list.isEmpty()) {
                    BaseNavigationActivity baseNavigationActivity = (BaseNavigationActivity) subListFragment.q0();
                    Context context = subListFragment.D();
                    String countryCode = context != null ? LocaleTags.getCountryCode(context) : null;
                    Bundle bundle = new Bundle();
                    bundle.putString("COUNTRY", countryCode);
                    TpInfoFragment tpInfoFragment = new TpInfoFragment();
                    tpInfoFragment.w0(bundle);
                    tpInfoFragment.E0(baseNavigationActivity.getSupportFragmentManager(), "bottomSubDetailsFragment");
                    AnalyticsHelper.track(subListFragment.amplitude, "tp_how_it_works", null);
                } else {
                    ((BaseNavigationActivity) subListFragment.q0()).startSupportActivity();
                }
                return Wh1.a;
            default:
                return this.fragment;
        }
    }
}
