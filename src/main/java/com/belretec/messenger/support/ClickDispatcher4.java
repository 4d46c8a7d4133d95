/*
 * One View.OnClickListener class serves many buttons of the photo fragment. The action index fixed
 * at construction picks the branch that onClick runs, and every branch acts on the stored
 * fragment. Branches hide or show bottom sheets, start activities or screens through the host
 * BaseNavigationActivity, ask for permissions, or emit one-shot events on the fragment's view
 * model. Case 0 builds another dispatcher with action 3 for its dialog, so one instance can hand
 * work on to another.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import kotlin.jvm.internal.Intrinsics;

// One listener type shared by several buttons; the action index selects the handler.
public final class ClickDispatcher4 implements View.OnClickListener {
    /**
     * Fixed per instance. Values 0 to 10 each have a branch, and any other value falls to default,
     * which expands the data-protection sheet.
     */
    public final int action;
    public final SelectPhotoFragment fragment;

    public ClickDispatcher4(SelectPhotoFragment selectPhotoFragment, int i) {
        this.action = i;
        this.fragment = selectPhotoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                SelectPhotoFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "$onPhotoClickListener");
                // The answer is a Boolean that may be null. TRUE asks for the permission, passing
                // 3. FALSE shows an explanatory dialog. Null matches neither check, so the click
                // does nothing.
                Boolean canRequest = fragment.galleryLauncher.canRequestPermission(fragment);
                if (Intrinsics.areEqual(canRequest, Boolean.TRUE)) {
                    FragmentActivity activity = fragment.getActivity();
                    // A detached fragment has no activity, so the request is skipped rather than
                    // failing.
                    if (activity != null) {
                        PermissionHelper.requestPermissions(fragment, activity, 3);
                    }
                } else if (Intrinsics.areEqual(canRequest, Boolean.FALSE)) {
                    Context context = fragment.requireContext();
                    String message = fragment.getString(R.string.norrifen_app_family_permission_camera_required);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    String positive = fragment.getString(R.string.norrifen_app_family_permission_ok);
                    Intrinsics.checkNotNullExpressionValue(positive, "getString(...)");
                    // The dialog gets ActionCallback(0) and a new dispatcher with action 3, the
                    // branch that opens this app's system settings page.
                    DialogHelper.showDialog(context, message, positive, fragment.getString(R.string.dismiss), new ActionCallback(0), new ClickDispatcher4(fragment, 3), null, null);
                }
                return;
            }
            case 1: {
                SelectPhotoFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BottomSheetBehavior<View> bottomSheetBehavior = fragment.bottomSheetBehavior;
                String photoSource = null;
                // Using the sheet before the fragment set it throws a clear uninitialized-property
                // error rather than a NullPointerException later.
                if (bottomSheetBehavior == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                    throw null;
                }
                // State 5 is BottomSheetBehavior.STATE_HIDDEN, so the sheet closes before the crop
                // activity starts.
                bottomSheetBehavior.setState(5);
                PhotoInfo photo = fragment.getViewModel().currentPhoto;
                // A remote URL takes precedence over the local path. With no current photo,
                // photoSource stays null and the crop activity still starts, with null.
                if ((photo != null ? photo.photoUrl : null) != null) {
                    PhotoInfo current = fragment.getViewModel().currentPhoto;
                    if (current != null) {
                        photoSource = current.photoUrl;
                    }
                } else {
                    PhotoInfo current = fragment.getViewModel().currentPhoto;
                    if (current != null) {
                        photoSource = current.photoPath;
                    }
                }
                BaseNavigationActivity.startBestCropingActivity((BaseNavigationActivity) fragment.requireActivity(), true, photoSource);
                return;
            }
            case 2: {
                SelectPhotoFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BottomSheetBehavior<View> bottomSheetBehavior2 = fragment.dataProtectionBottomSheetBehavior;
                if (bottomSheetBehavior2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataProtectionBottomSheetBehavior");
                    throw null;
                }
                // Hides the data-protection sheet before opening the next screen, the same as case
                // 4.
                bottomSheetBehavior2.setState(5);
                ((BaseNavigationActivity) fragment.requireActivity()).startFragmentHolder(4, null);
                return;
            }
            case 3: {
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent = new Intent();
                // Targets the system app-details screen, where the user can grant a permission
                // that was refused earlier.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Context context = fragment.getActivity();
                // Builds a URI such as "package:<this app's package>". If the fragment is
                // detached, the package part is null.
                Uri parse = Uri.fromParts("package", context != null ? context.getPackageName() : null, null);
                Intrinsics.checkNotNullExpressionValue(parse, "fromParts(...)");
                intent.setData(parse);
                fragment.startActivity(intent);
                return;
            }
            case 4: {
                SelectPhotoFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BottomSheetBehavior<View> bottomSheetBehavior3 = fragment.dataProtectionBottomSheetBehavior;
                if (bottomSheetBehavior3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataProtectionBottomSheetBehavior");
                    throw null;
                }
                bottomSheetBehavior3.setState(5);
                // Unlike case 2, which passes null, this branch passes an empty Bundle.
                Bundle bundle = new Bundle();
                ((BaseNavigationActivity) fragment.requireActivity()).startFragmentHolder(13, bundle);
                return;
            }
            case 5: {
                SelectPhotoFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BottomSheetBehavior<View> bottomSheetBehavior4 = fragment.bottomSheetBehavior;
                if (bottomSheetBehavior4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                    throw null;
                }
                bottomSheetBehavior4.setState(5);
                // Hides the photo sheet first, then has the view model drop the current photo.
                fragment.getViewModel().removePhoto();
                return;
            }
            case 6: {
                SelectPhotoFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Hands a ProfileFieldAction with action 2 for this fragment to
                // PermissionRequester, which runs the permission flow.
                PermissionRequester.request(fragment.requireContext(), new ProfileFieldAction(fragment, 2), null, true, null, null, 112);
                return;
            }
            case 7: {
                SelectPhotoFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                OneShot value = (OneShot) fragment.getViewModel().areaSelection.getValue();
                // Both branches open the area picker with true, so a present or missing area
                // selection leads to the same screen.
                if ((value != null ? value.content : null) != null) {
                    ((BaseNavigationActivity) fragment.requireActivity()).startPickAreaScreen(true);
                } else {
                    ((BaseNavigationActivity) fragment.requireActivity()).startPickAreaScreen(true);
                }
                return;
            }
            case 8: {
                InjectedBaseFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Cases 8 and 9 do the same thing: each emits a fresh OneShot(1) on the view
                // model's action events.
                fragment.getViewModel().actionEvents.emit(new OneShot(1));
                return;
            }
            case 9: {
                InjectedBaseFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().actionEvents.emit(new OneShot(1));
                return;
            }
            case 10: {
                InjectedBaseFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Emits a confirmation carrying TRUE on the view model's confirm events.
                fragment.getViewModel().confirmEvents.emit(new OneShot(Boolean.TRUE));
                return;
            }
            default: {
                SelectPhotoFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BottomSheetBehavior<View> bottomSheetBehavior5 = fragment.dataProtectionBottomSheetBehavior;
                if (bottomSheetBehavior5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataProtectionBottomSheetBehavior");
                    throw null;
                }
                // State 3 is STATE_EXPANDED, so this opens the data-protection sheet that cases 2
                // and 4 hide.
                bottomSheetBehavior5.setState(3);
                return;
            }
        }
    }
}
