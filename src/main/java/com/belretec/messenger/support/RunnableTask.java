/*
 * Callback whose onEnabledChanged acts on target according to kind. Kind 0 works on an
 * androidx.fragment.app.a target, kind 1 passes the event to a ZoomImageHelper, and any other kind
 * works on a NavController's back stack. The generic constructor passes false to the superclass,
 * while the ZoomImageHelper constructor passes true and fixes kind to 1.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class RunnableTask extends CancellableCallback {
    public final int kind;
    public final Object target;

    public RunnableTask(int i, Object obj) {
        super(false);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onEnabledChanged() {
        switch (this.kind) {
            case 0:
                androidx.fragment.app.a aVar = (androidx.fragment.app.a) this.target;
                aVar.u(true);
                if (aVar.h.a) {
                    aVar.O();
                    return;
                } else {
                    aVar.g.b();
                    return;
                }
            case 1:
                // getRequest runs before handleBack, keeping that call order on every kind 1
                // event.
                getRequest();
                ((ZoomImageHelper) this.target).handleBack();
                return;
            default:
                NavController navController = (NavController) this.target;
                // An empty back stack does nothing. Otherwise popTo is called with the top entry's
                // destination id, and popBackStack runs only when popTo returns true.
                if (!navController.backStack.isEmpty()) {
                    NavBackStackEntry navBackStackEntry = (NavBackStackEntry) navController.backStack.peek();
                    NavDestination2 graph = navBackStackEntry != null ? navBackStackEntry.destination : null;
                    // Throws if the top entry or its destination is null.
                    Intrinsics.checkNotNull(graph);
                    if (navController.popTo(graph.id, true, false)) {
                        navController.popBackStack();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public RunnableTask(ZoomImageHelper zoomImageHelper) {
        super(true);
        this.kind = 1;
        this.target = zoomImageHelper;
    }
}
