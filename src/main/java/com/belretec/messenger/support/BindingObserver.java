/*
 * Observer holding two captured objects whose types depend on the action. Case 0 fills a
 * favourites list, 1 shows an error snackbar, 2 fills a matches list, 3 applies saved personal
 * data, and any other value captures a crop bitmap. primary and secondary are cast on every call,
 * so the constructor's caller must pair each action with matching objects. A mismatch only
 * surfaces as a ClassCastException when a value arrives.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.BestCropingActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.personaldata.PersonalDataViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.util.CustomErrorScreen;

import java.util.ArrayList;

public final class BindingObserver implements Observer2 {

    public final int action;

    public final Object primary;

    public final Object secondary;

    /**
     * The parameter order is primary, action, secondary.
     */
    public BindingObserver(Object primary, int i, Object secondary) {
        this.action = i;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                MatchesAdapter adapter = (MatchesAdapter) this.primary;
                FavouritesFragment favouritesFragment = (FavouritesFragment) this.secondary;
                NullChecks.checkParameter(adapter, "$adapter");
                NullChecks.checkParameter(favouritesFragment, "this$0");
                // Null or empty lists are skipped, so the adapter keeps its previous rows.
                // Favourites pass their view model as the third argument of submitData, while
                // matches pass theirs as the second and null as the third.
                if (arrayList != null && !arrayList.isEmpty()) {
                    adapter.submitData(arrayList, null, favouritesFragment.getFavouriteViewModel());
                    return;
                }
                return;
            case 1:
                OneShot oneShot = (OneShot) obj;
                MatchProfileFragment matchProfileFragment = (MatchProfileFragment) this.primary;
                NullChecks.checkParameter(matchProfileFragment, "this$0");
                CommentBinding commentBinding = (CommentBinding) this.secondary;
                NullChecks.checkParameter(commentBinding, "$this_with");
                // The Integer is a string resource id. It is resolved through
                // getResources().getString and shown with MessageType.ERROR against the
                // commentInput root.
                Integer num = (Integer) oneShot.take();
                if (num != null) {
                    int intValue = num.intValue();
                    HostActivity activity = matchProfileFragment.requireActivity();
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) commentBinding.commentInput;
                    NullChecks.checkExpression(coordinatorLayout, "rootView");
                    SnackbarHelper.show(activity, coordinatorLayout, "", matchProfileFragment.getResources().getString(intValue), MessageType.ERROR, null, 64);
                    return;
                }
                return;
            case 2:
                ArrayList arrayList2 = (ArrayList) obj;
                MatchesAdapter adapter2 = (MatchesAdapter) this.primary;
                MatchesFragment matchesFragment = (MatchesFragment) this.secondary;
                NullChecks.checkParameter(adapter2, "$adapter");
                NullChecks.checkParameter(matchesFragment, "this$0");
                if (arrayList2 != null && !arrayList2.isEmpty()) {
                    adapter2.submitData(arrayList2, matchesFragment.getViewModel(), null);
                    return;
                }
                return;
            case 3:
                OneShot oneShot2 = (OneShot) obj;
                PersonalDataFragment personalDataFragment = (PersonalDataFragment) this.primary;
                NullChecks.checkParameter(personalDataFragment, "this$0");
                CommentBinding commentBinding2 = (CommentBinding) this.secondary;
                NullChecks.checkParameter(commentBinding2, "$this_with");
                CurrentUserData currentUserData = (CurrentUserData) oneShot2.take();
                if (currentUserData != null) {
                    Context context = personalDataFragment.requireContext();
                    RelativeLayout linearContainer = (RelativeLayout) commentBinding2.manageCommentLabel;
                    NullChecks.checkExpression(linearContainer, "rootView");
                    // The instanceof check lets a missing or unexpected input method service skip
                    // hiding the keyboard instead of failing. The keyboard is hidden for the
                    // window of manageCommentLabel.
                    Object systemService = context.getSystemService("input_method");
                    InputMethodManager inputMethodManager;
                    if (systemService instanceof InputMethodManager) {
                        inputMethodManager = (InputMethodManager) systemService;
                    }
                    else {
                        inputMethodManager = null;
                    }
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(linearContainer.getWindowToken(), 0);
                    }
                    // Both views are set to GONE (8) before the returned data is bound.
                    commentBinding2.savedCommentDivider.setVisibility(8);
                    ((CustomErrorScreen) commentBinding2.expandArrow).setVisibility(8);
                    personalDataFragment.bindUserData(currentUserData);
                    // The three locals all alias the same cached profile. First name, last name
                    // and email are copied into it, and saveUserProfile runs even when no profile
                    // is cached, receiving null.
                    CurrentUserData getUserProfile = SessionManager.getUserProfile();
                    CurrentUserData currentUserData2 = getUserProfile;
                    if (currentUserData2 != null) {
                        getUserProfile.setFirstname(currentUserData.getFirstname());
                    }
                    CurrentUserData currentUserData3 = getUserProfile;
                    if (currentUserData3 != null) {
                        currentUserData3.setLastname(currentUserData.getLastname());
                    }
                    CurrentUserData currentUserData4 = getUserProfile;
                    if (currentUserData4 != null) {
                        currentUserData4.setEmail(currentUserData.getEmail());
                    }
                    SessionManager.saveUserProfile(getUserProfile);
                    PersonalDataViewModel viewModel = personalDataFragment.getViewModel();
                    String firstname = currentUserData.getFirstname();
                    // Null fields are stored as "": the first name goes to currentValue, the last
                    // name to previousValue and the email to draftValue.
                    viewModel.currentValue = firstname == null ? "" : firstname;
                    PersonalDataViewModel viewModel2 = personalDataFragment.getViewModel();
                    String lastname = currentUserData.getLastname();
                    viewModel2.previousValue = lastname == null ? "" : lastname;
                    PersonalDataViewModel viewModel3 = personalDataFragment.getViewModel();
                    String email = currentUserData.getEmail();
                    viewModel3.draftValue = email == null ? "" : email;
                    return;
                }
                return;
            default:
                OneShot oneShot3 = (OneShot) obj;
                PanZoomHelper panZoomHelper = (PanZoomHelper) this.primary;
                NullChecks.checkParameter(panZoomHelper, "this$0");
                ExpandedItemBinding expandedItemBinding = (ExpandedItemBinding) this.secondary;
                NullChecks.checkParameter(expandedItemBinding, "$this_with");
                Boolean bool = (Boolean) oneShot3.take();
                if (bool != null) {
                    // Any non-null Boolean triggers the capture, whether true or false. The host
                    // activity must be a BestCropingActivity, because the result is written into
                    // its CropState.
                    CropState cropState = ((BestCropingActivity) panZoomHelper.requireActivity()).getCropState();
                    RelativeLayout scrollView = (RelativeLayout) expandedItemBinding.scrollView;
                    NullChecks.checkExpression(scrollView, "rootParent");
                    int width = scrollView.getWidth();
                    int height = scrollView.getHeight();
                    ExpandedItemBinding binding2 = panZoomHelper.binding;
                    if (binding2 != null) {
                        // Render the whole container, then cut out the area under the zoom view.
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        NullChecks.checkExpression(bitmap, "createBitmap(...)");
                        Canvas canvas = new Canvas(bitmap);
                        // The container is laid out at its layout-param size before drawing, while
                        // the bitmap size comes from getWidth() and getHeight().
                        scrollView.layout(0, 0, scrollView.getLayoutParams().width, scrollView.getLayoutParams().height);
                        scrollView.draw(canvas);
                        ImageView zoomView = (ImageView) binding2.closeButton;
                        // The region comes from the zoom view's position, truncated to int, and
                        // its size. A 300x300 view at (40.7, 100.2) yields the region x 40, y 100,
                        // 300x300. Bitmap.createBitmap throws IllegalArgumentException if that
                        // region extends past the source bitmap.
                        Bitmap createBitmap = Bitmap.createBitmap(bitmap, (int) zoomView.getX(), (int) zoomView.getY(), zoomView.getWidth(), zoomView.getHeight());
                        NullChecks.checkExpression(createBitmap, "createBitmap(...)");
                        cropState.croppedBitmap = createBitmap;
                        return;
                    }
                    else {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                }
                return;
        }
    }
}
