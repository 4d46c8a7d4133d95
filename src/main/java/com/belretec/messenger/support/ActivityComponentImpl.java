package com.belretec.messenger.support;

/**
 * The activity component as the view-model factory sees it: the view models the graph builds.
 */
public interface ActivityComponentImpl extends ViewModelEntryPoint {
    ViewModelDependencies getHolder();
}
