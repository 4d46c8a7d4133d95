/*
 * Gives fragment delegates checked access to objects held by the host ActivityState. Each accessor
 * casts host to ActivityState, reads one field, passes it to an ActivityState check and returns
 * it. onDestroyView passes the view holder to its check and then forwards the call to it.
 */
package com.belretec.messenger.support;

public abstract class BaseDelegate extends BaseFragmentDelegate {
    public BaseDelegate(ActivityState activityState) {
        super(activityState);
    }

    @Override
    public final void onDestroyView() {
        ViewHolder viewHolder = ((ActivityState) this.host).viewHolder;
        ActivityState.ensureActive(viewHolder);
        viewHolder.handleDestroyView();
    }

    public final Coordinator getCoordinator() {
        Coordinator coordinator = ((ActivityState) this.host).coordinator;
        ActivityState.ensureInitialized(coordinator);
        return coordinator;
    }

    public final Router getRouter() {
        Router router = ((ActivityState) this.host).router;
        ActivityState.ensureInitialized(router);
        return router;
    }

    public final Navigator getNavigator() {
        Navigator navigator = ((ActivityState) this.host).navigator;
        ActivityState.ensureInitialized(navigator);
        return navigator;
    }
}
