package com.belretec.messenger.support;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Written: the graph's fragment component, which Hilt's generated fragment bases get from their
 * host activity's component (ActivityComponentBuilder) on attach and cast to FragmentComponent. The
 * bases inject nothing through it; their view models come from the activity's factory.
 */
public final class GraphFragmentComponent implements FragmentComponent, GeneratedComponent,
        NotificationSettingsFragment_GeneratedInjector, MainNotificationFragment_GeneratedInjector,
        CustomerCareFragmentInjector, InjectableComponent, WebViewFragment_GeneratedInjector,
        BBProfilePreviewFragmentInjector, NewIdeaFragmentInjector, RewardsClubComponent, FragmentComponentAlt,
        WebViewSubInfoFragment_GeneratedInjector, SearchPartnerFragmentInjector, FragmentInjector, EventMarker,
        FurtherFilterFragmentInjector {
    public final ActivityComponentBuilder activityComponent;
    public final Fragment fragment;

    public GraphFragmentComponent(ActivityComponentBuilder activityComponent, Fragment fragment) {
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }
}
