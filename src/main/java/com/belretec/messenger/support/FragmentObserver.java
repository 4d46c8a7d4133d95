/*
 * Reacts to one-shot events on a notification screen, and the case number given at construction
 * picks the reaction in onChanged. Case 0 passes a flag to the fragment. Case 1 replaces the
 * adapter's list. Case 2 starts or stops a spinning animation and shows or hides its container.
 * Any other case asks the view model to reload. Cases 0 to 2 act only when take() returns
 * non-null, and they require the fragment's adapter or binding to be set by then.
 */
package com.belretec.messenger.support;

import android.widget.RelativeLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NotificationCountResponse;

import java.util.ArrayList;

public final class FragmentObserver implements Observer2 {
    /**
     * Picks the branch in onChanged: 0, 1 and 2 are handled by name, and every other value
     * reloads.
     */
    public final int caseId;
    public final MainNotificationFragment owner;

    public FragmentObserver(MainNotificationFragment owner2, int i) {
        this.caseId = i;
        this.owner = owner2;
    }

    @Override
    public final void onChanged(Object t) {
        int i = this.caseId;
        OneShot oneShot = (OneShot) t;
        switch (i) {
            case 0:
                InjectedBaseFragment fragment = this.owner;
                NullChecks.checkParameter(fragment, "this$0");
                Boolean bool = (Boolean) oneShot.take();
                if (bool != null) {
                    fragment.onFlagChanged(Boolean.valueOf(bool.booleanValue()));
                    return;
                }
                return;
            case 1:
                MainNotificationFragment fragment2 = this.owner;
                NullChecks.checkParameter(fragment2, "this$0");
                ArrayList arrayList = (ArrayList) oneShot.take();
                if (arrayList != null) {
                    NotificationAdapter notificationAdapter = fragment2.adapter;
                    if (notificationAdapter != null) {
                        // The adapter's own items list is cleared and refilled rather than
                        // replaced, so submitList gets the same list object every time; an empty
                        // incoming list leaves the adapter empty.
                        notificationAdapter.items.clear();
                        notificationAdapter.items.addAll(arrayList);
                        notificationAdapter.submitList(notificationAdapter.items);
                        NotificationAdapter notificationAdapter2 = fragment2.adapter;
                        if (notificationAdapter2 != null) {
                            // A full refresh is requested as well, so the view redraws even if
                            // submitList sees the reused list object as unchanged.
                            notificationAdapter2.notifyDataSetChanged();
                        } else {
                            NullChecks.throwUninitialized("adapter");
                            throw null;
                        }
                    } else {
                        // The adapter must be created before the first list event arrives;
                        // otherwise this path throws.
                        NullChecks.throwUninitialized("adapter");
                        throw null;
                    }
                }
                return;
            case 2:
                MainNotificationFragment fragment3 = this.owner;
                NullChecks.checkParameter(fragment3, "this$0");
                Boolean bool2 = (Boolean) oneShot.take();
                if (bool2 != null) {
                    // True starts the spin and shows the container; false clears the animation and
                    // hides it.
                    if (bool2.booleanValue()) {
                        BindingHolder bindingHolder = fragment3.binding;
                        if (bindingHolder != null) {
                            ((RelativeLayout) ((MultiLayoutBinding) bindingHolder.containerView).contentView).startAnimation(AppUtils.spinAnimation);
                            BindingHolder bindingHolder2 = fragment3.binding;
                            if (bindingHolder2 != null) {
                                ((RelativeLayout) ((MultiLayoutBinding) bindingHolder2.containerView).root).setVisibility(0);
                                return;
                            } else {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        BindingHolder bindingHolder3 = fragment3.binding;
                        if (bindingHolder3 != null) {
                            ((RelativeLayout) ((MultiLayoutBinding) bindingHolder3.containerView).contentView).clearAnimation();
                            BindingHolder bindingHolder4 = fragment3.binding;
                            if (bindingHolder4 != null) {
                                ((RelativeLayout) ((MultiLayoutBinding) bindingHolder4.containerView).root).setVisibility(8);
                                return;
                            } else {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                    }
                } else {
                    return;
                }
            default:
                MainNotificationFragment fragment4 = this.owner;
                NullChecks.checkParameter(fragment4, "this$0");
                // Unlike the other cases, this reads content without take() and does no null
                // check, so the reload runs on every delivered event.
                NotificationCountResponse notificationCountResponse = (NotificationCountResponse) oneShot.content;
                fragment4.getViewModel().reload();
                return;
        }
    }
}
