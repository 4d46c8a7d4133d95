/*
 * Handles three kinds of one-shot events for the home screen, picked by kind: 0 returns the
 * navigator to its root, 1 shows or clears the count badge on the notification item of the bottom
 * navigation and then reposts the response on the activity's event bus, and any other value may
 * offer an app update dialog. Each branch takes the event's value out of the OneShot it receives
 * and does nothing when that value is null. Every branch returns Unit, and any throwable is
 * rethrown unchanged.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NotificationCountData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NotificationCountResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.UpdateResponse;

import java.lang.ref.Reference;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotificationAndUpdateHandler extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke; it is fixed at construction, so one instance serves only one
     * event kind.
     */
    public final int kind;
    public final HomeActivity activity;

    public NotificationAndUpdateHandler(HomeActivity homeActivity, int i) {
        // The arity passed to Lambda is 1, matching the single argument of invoke.
        super(1);
        this.kind = i;
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            int i = 0;
            int i2 = 1;
            HomeActivity homeActivity = this.activity;
            switch (this.kind) {
                case 0:
                    // Any non-null Boolean, false included, triggers the pop to root.
                    if ((Boolean) ((OneShot) obj).take() != null) {
                        int i3 = HomeActivity.stable;
                        homeActivity.getNavigator().popToRoot();
                    }
                    return unit;
                case 1:
                    NotificationCountResponse notificationCountResponse = (NotificationCountResponse) ((OneShot) obj).take();
                    if (notificationCountResponse != null) {
                        NotificationCountData data = notificationCountResponse.getData();
                        Integer count;
                        int intValue;
                        // A missing data object or count falls back to 0, which takes the clearing
                        // branch below.
                        if (data != null && (count = data.getCount()) != null) {
                            intValue = count;
                        } else {
                            intValue = 0;
                        }
                        // A negative count still takes this branch and is shown as 0 through the
                        // max below; for example -3 sets the badge number to 0.
                        if (intValue != 0) {
                            MultiLayoutBinding2 multiLayoutBinding2 = homeActivity.binding;
                            // binding is set later in the activity's life; reading it before then
                            // throws an uninitialized property exception.
                            if (multiLayoutBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            BottomNavigationMenuView bottomNavigationMenuView = ((BottomNavigationView) multiLayoutBinding2.expandButton).b;
                            bottomNavigationMenuView.getClass();
                            int[] iArr = BottomNavigationMenuView.menuIds;
                            SparseArray sparseArray = bottomNavigationMenuView.badgeDrawables;
                            BadgeDrawable badgeDrawable = (BadgeDrawable) sparseArray.get(R.id.notification_screen);
                            // The badge for the notification item is created on first need and
                            // kept in badgeDrawables, so later counts reuse it.
                            if (badgeDrawable == null) {
                                Context context = bottomNavigationMenuView.getContext();
                                badgeDrawable = new BadgeDrawable(context, null);
                                sparseArray.put(R.id.notification_screen, badgeDrawable);
                            }
                            BottomNavigationItemView[] bottomNavigationItemViewArr = bottomNavigationMenuView.itemViews;
                            BottomNavigationItemView bottomNavigationItemView = null;
                            // Finds the item view for the notification screen by id; with no item
                            // views or no match the badge is stored but not attached.
                            if (bottomNavigationItemViewArr != null) {
                                for (BottomNavigationItemView itemView : bottomNavigationItemViewArr) {
                                    if (itemView.getId() == R.id.notification_screen) {
                                        bottomNavigationItemView = itemView;
                                        break;
                                    }
                                }
                            }
                            if (bottomNavigationItemView != null) {
                                bottomNavigationItemView.setBadge(badgeDrawable);
                            }
                            int max = Math.max(0, intValue);
                            BadgeState badgeState = badgeDrawable.state;
                            // Both the default and current state numbers are updated and the badge
                            // redrawn only when the number changes; a repeated count of 5 does
                            // nothing.
                            if (badgeState.currentState.number != max) {
                                badgeState.defaultState.number = max;
                                badgeState.currentState.number = max;
                                badgeDrawable.drawableState.dirty = true;
                                badgeDrawable.updateBadge();
                                badgeDrawable.invalidateSelf();
                            }
                        } else {
                            MultiLayoutBinding2 multiLayoutBinding22 = homeActivity.binding;
                            if (multiLayoutBinding22 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            BottomNavigationMenuView bottomNavigationMenuView2 = ((BottomNavigationView) multiLayoutBinding22.expandButton).b;
                            bottomNavigationMenuView2.getClass();
                            int[] iArr2 = BottomNavigationMenuView.menuIds;
                            SparseArray sparseArray2 = bottomNavigationMenuView2.badgeDrawables;
                            BadgeDrawable badgeDrawable2 = (BadgeDrawable) sparseArray2.get(R.id.notification_screen);
                            BottomNavigationItemView[] bottomNavigationItemViewArr2 = bottomNavigationMenuView2.itemViews;
                            BottomNavigationItemView bottomNavigationItemView3 = null;
                            if (bottomNavigationItemViewArr2 != null) {
                                for (BottomNavigationItemView bottomNavigationItemView4 : bottomNavigationItemViewArr2) {
                                    if (bottomNavigationItemView4.getId() == R.id.notification_screen) {
                                        bottomNavigationItemView3 = bottomNavigationItemView4;
                                        break;
                                    }
                                }
                            }
                            // Detaching undoes the attach: clipping is restored on the item, and
                            // the badge is removed from its anchor's foreground if it has a frame
                            // anchor, otherwise from the anchor view's overlay.
                            if (bottomNavigationItemView3 != null && bottomNavigationItemView3.badgeDrawable != null) {
                                View view = bottomNavigationItemView3.anchorView;
                                if (view != null) {
                                    bottomNavigationItemView3.setClipChildren(true);
                                    bottomNavigationItemView3.setClipToPadding(true);
                                    BadgeDrawable badgeDrawable3 = bottomNavigationItemView3.badgeDrawable;
                                    if (badgeDrawable3 != null) {
                                        Reference reference = badgeDrawable3.anchorRef;
                                        if ((reference != null ? (FrameLayout) reference.get() : null) != null) {
                                            Reference reference2 = badgeDrawable3.anchorRef;
                                            (reference2 != null ? (FrameLayout) reference2.get() : null).setForeground(null);
                                        } else {
                                            view.getOverlay().remove(badgeDrawable3);
                                        }
                                    }
                                }
                                // The item's badge reference is cleared even when there was no
                                // anchor view.
                                bottomNavigationItemView3.badgeDrawable = null;
                            }
                            // Removing the stored badge means a later non-zero count builds a
                            // fresh one.
                            if (badgeDrawable2 != null) {
                                sparseArray2.remove(R.id.notification_screen);
                            }
                        }
                        // The response is reposted for other listeners, wrapped in a new OneShot,
                        // only when one arrived and after the badge is updated.
                        homeActivity.getEventBus().events.post(new OneShot(notificationCountResponse));
                    }
                    return unit;
                default:
                    UpdateResponse updateResponse = (UpdateResponse) ((OneShot) obj).take();
                    // A response without text never shows the dialog, whatever its version.
                    if (updateResponse != null && updateResponse.getText() != null) {
                        HomeActivity homeActivity2 = this.activity;
                        // Only an exact string match of the installed versionName against
                        // app_version suppresses the prompt; "2.1" against "2.1.0" counts as
                        // different, so the dialog appears.
                        if (!homeActivity2.getPackageManager().getPackageInfo(homeActivity2.getPackageName(), 0).versionName
                                .equals(updateResponse.getApp_version())) {
                            homeActivity2.analytics.getClass();
                            // The shown event is tracked before the dialog is built.
                            EventTracker.trackEvent("update_available_shown", null, EventTracker.getUserParams());
                            String string = homeActivity2.getResources().getString(R.string.norrifen_app_whats_new_text);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            // The normalized update text fills the what's-new resource's format; a
                            // resource asking for more than one argument would throw here.
                            String format = String.format(string, Arrays.copyOf(new Object[]{StringUtils2.normalizeText(updateResponse.getText(), "", "\n")}, 1));
                            String string2 = homeActivity2.getResources().getString(R.string.norrifen_app_mandatory_update_update_now_button);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            // The two HomeClickListener instances differ only in kind, 0 and 1,
                            // given in the same order as the two button labels.
                            DialogHelper.showDialog(homeActivity2, format, string2, homeActivity2.getResources().getString(R.string.not_now), new HomeClickListener(homeActivity2, i), new HomeClickListener(homeActivity2, i2), null, null);
                        }
                    }
                    return unit;
            }
        } catch (Throwable throwable) {
            // Runtime errors pass through unchanged too, so callers see the original throwable
            // type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as from getPackageInfo) unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as itself; the declared
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
