package com.belretec.messenger.support;

/**
 * Written: the injector interface of the graph's fragment component that the generated fragment
 * HiltNewIdeaFragmentBase casts its component to on attach (Hilt's X_GeneratedInjector). The base injects
 * nothing through it, so it has no members; the graph's fragment component implements it.
 */
public interface NewIdeaFragmentInjector {
}
