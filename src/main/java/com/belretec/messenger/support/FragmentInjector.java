package com.belretec.messenger.support;

/**
 * Written: the injector interface of the graph's fragment component that the generated fragment
 * bases HiltBaseFragment4, HiltBaseFragment5, HiltFragment3 and Hilt_SubscriptionCancelSurveyFragment cast their component to on attach (Hilt's X_GeneratedInjector). The base injects
 * nothing through it, so it has no members; the graph's fragment component implements it.
 */
public interface FragmentInjector {
}
