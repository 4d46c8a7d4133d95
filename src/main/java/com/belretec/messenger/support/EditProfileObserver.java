/*
 * Routes one-time events from the profile view models to the edit screen, and the index fixed at
 * construction picks the reaction. Each branch casts the value to OneShot, calls take(), and does
 * nothing when that yields null. Some branches only touch the UI: snackbars on the binding's root
 * layout, the pager page, the loading indicator, or finishing with a result. Branch 0 fetches the
 * current profile unless mode is "new". Branch 7 sends the profile as a multipart create or
 * update. Branch 10 copies a fetched profile into the shared request and posts its fields as
 * further events.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Intent;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame.profile.EditProfileActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame.profile.vm.EditProfileViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AttributeResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.BBImageResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CreateBBProfileRequest;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.FamilyConfiguration;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TargetResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EditProfileObserver implements Observer {
    /**
     * Selects the branch of onChanged. Values 0 to 12 have their own case, and every other value,
     * negatives included, runs the default attribute-success snackbar.
     */
    public final int index;
    /**
     * The screen whose view models, binding, mode and currentPage the branches read or change.
     */
    public final EditProfileActivity activity;

    /**
     * Stores the index and the screen without checking them. A null activity only fails later, at
     * the checkNotNullParameter call in whichever branch runs.
     */
    public EditProfileObserver(EditProfileActivity editProfileActivity, int i) {
        this.index = i;
        this.activity = editProfileActivity;
    }

    /**
     * Every branch casts obj to OneShot, so a value of any other type fails with
     * ClassCastException before anything else happens. The payload type taken from the OneShot
     * differs per branch.
     */
    @Override
    public final void onChanged(Object obj) {
        String string;
        switch (this.index) {
            case 0:
                OneShot oneShot = (OneShot) obj;
                EditProfileActivity this$0 = this.activity;
                // Throws at once if the observer was built with a null activity, before the event
                // is taken.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FamilyConfiguration familyConfiguration2 = (FamilyConfiguration) oneShot.take();
                if (familyConfiguration2 != null) {
                    BabyBuddyProfileViewModel babyBuddyProfileViewModel = this$0.getProfileViewModel();
                    // Both lists are cleared before refilling, so a repeated configuration
                    // replaces the earlier contents rather than appending to them. uploadedPhotos
                    // receives the targets and deletedPhotos the attributes.
                    ArrayList arrayList = babyBuddyProfileViewModel.uploadedPhotos;
                    arrayList.clear();
                    ArrayList arrayList2 = babyBuddyProfileViewModel.deletedPhotos;
                    arrayList2.clear();
                    ArrayList<TargetResponse> targets = familyConfiguration2.getTargets();
                    // A missing list in the configuration counts as empty, so addAll never
                    // receives null.
                    if (targets == null) {
                        targets = new ArrayList<>();
                    }
                    arrayList.addAll(targets);
                    ArrayList<AttributeResponse> attributes = familyConfiguration2.getAttributes();
                    if (attributes == null) {
                        attributes = new ArrayList<>();
                    }
                    arrayList2.addAll(attributes);
                    // The comparison is case-sensitive: only exactly "new" hides the loader, fires
                    // nameState and skips the fetch. A value such as "New" takes the fetch path
                    // below.
                    if (StringsKt.equals(this$0.mode, "new", false)) {
                        this$0.showLoading(false);
                        this$0.getProfileViewModel().nameState.updateValue(new OneShot(Boolean.TRUE));
                        return;
                    }
                    // An existing profile is loaded before it can be edited
                    EditProfileViewModel editProfileViewModel = this$0.getEditViewModel();
                    // The request is made on the io scheduler, and observeOn below delivers its
                    // result on the main thread.
                    Single profileSingle = editProfileViewModel.repository.getApi().getMyProfile().subscribeOn(Schedulers.io());
                    Scheduler defaultScheduler = AndroidSchedulers.mainThread();
                    EditProfileResultHandler successHandler = new EditProfileResultHandler(editProfileViewModel, 8);
                    EditProfileResultHandler errorHandler = new EditProfileResultHandler(editProfileViewModel, 9);
                    // ConsumerSingleObserver calls its first consumer on success and its second on
                    // error. Here these are EditProfileResultHandler instances built with indices
                    // 8 and 9.
                    ConsumerSingleObserver lambdaSingleObserver = new ConsumerSingleObserver(successHandler, errorHandler);
                    // Follows RxJava's own subscribe contract. A NullPointerException passes
                    // through unchanged, and any other throwable is wrapped in one with the
                    // original kept as its cause.
                    try {
                        profileSingle.observeOn(defaultScheduler).subscribe(lambdaSingleObserver);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable th) {
                        throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(th);
                    }
                    // The observer is itself a Disposable. Adding it to the view model's
                    // collection means disposing that collection stops a pending request from
                    // reaching the handlers.
                    editProfileViewModel.getDisposables().add(lambdaSingleObserver);
                    return;
                } else {
                    return;
                }
            case 1:
                OneShot oneShot2 = (OneShot) obj;
                EditProfileActivity this$02 = this.activity;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                if (((ProfileBabyBuddiesResponse) oneShot2.take()) != null) {
                    // Modes "new" and "old" report onProfileSaved(true, false), and any other mode
                    // reports (false, true). In both cases the screen finishes afterwards.
                    if (StringsKt.equals(this$02.mode, "new", false) || StringsKt.equals(this$02.mode, "old", false)) {
                        this$02.onProfileSaved(true, false);
                    } else {
                        this$02.onProfileSaved(false, true);
                    }
                    this$02.finish();
                    return;
                }
                return;
            case 2:
                OneShot oneShot3 = (OneShot) obj;
                EditProfileActivity this$03 = this.activity;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                String str = (String) oneShot3.take();
                if (str != null) {
                    OnboardingViewHolder binding = this$03.binding;
                    if (binding != null) {
                        RelativeLayout rootView = binding.rootLayout;
                        Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
                        // The payload string becomes the snackbar message, and the title is left
                        // empty.
                        SnackbarHelper.show(this$03, rootView, "", str, MessageType.SUCCESS, null, 64);
                        return;
                    }
                    // Reached only when binding is unset, and this call throws the
                    // uninitialized-property exception. The throw null after it is never reached;
                    // it only ends the branch for Java's flow rules.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 3:
                OneShot oneShot4 = (OneShot) obj;
                EditProfileActivity this$04 = this.activity;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                ErrorMessage errorMessage = (ErrorMessage) oneShot4.take();
                if (errorMessage != null) {
                    OnboardingViewHolder binding = this$04.binding;
                    if (binding != null) {
                        RelativeLayout rootView = binding.rootLayout;
                        Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
                        // Unlike branch 2, both the title and the message come from the
                        // ErrorMessage payload.
                        SnackbarHelper.show(this$04, rootView, errorMessage.title, errorMessage.message, MessageType.ERROR, null, 64);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 4:
                OneShot oneShot5 = (OneShot) obj;
                EditProfileActivity this$05 = this.activity;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                Boolean bool = (Boolean) oneShot5.take();
                if (bool != null) {
                    // True shows the attribute-added success title and message. False falls
                    // through to a warning with an empty title and the adding-failed text.
                    if (bool.booleanValue()) {
                        OnboardingViewHolder binding = this$05.binding;
                        if (binding != null) {
                            RelativeLayout rootView = binding.rootLayout;
                            Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
                            string = this$05.getResources().getString(R.string.norrifen_app_family_new_attribute_successful_title);
                            String string2 = this$05.getResources().getString(R.string.norrifen_app_family_new_attribute_successful_message);
                            SnackbarHelper.show(this$05, rootView, string, string2, MessageType.SUCCESS, null, 64);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    OnboardingViewHolder binding = this$05.binding;
                    if (binding != null) {
                        RelativeLayout rootView = binding.rootLayout;
                        Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
                        SnackbarHelper.show(this$05, rootView, "", this$05.getResources().getString(R.string.norrifen_app_family_create_profile_adding_attribute_failed), MessageType.WARNING, null, 64);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 5:
                OneShot oneShot6 = (OneShot) obj;
                EditProfileActivity this$06 = this.activity;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                Boolean bool2 = (Boolean) oneShot6.take();
                if (bool2 != null) {
                    // Same pattern as branch 4, but with the target-added resources on success and
                    // the target-failed text on false.
                    if (bool2.booleanValue()) {
                        OnboardingViewHolder binding = this$06.binding;
                        if (binding != null) {
                            RelativeLayout rootView = binding.rootLayout;
                            Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
                            string = this$06.getResources().getString(R.string.norrifen_app_family_new_target_successful_title);
                            String string3 = this$06.getResources().getString(R.string.norrifen_app_family_new_target_successful_message);
                            SnackbarHelper.show(this$06, rootView, string, string3, MessageType.SUCCESS, null, 64);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    OnboardingViewHolder binding = this$06.binding;
                    if (binding != null) {
                        RelativeLayout rootView = binding.rootLayout;
                        Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
                        SnackbarHelper.show(this$06, rootView, "", this$06.getResources().getString(R.string.norrifen_app_family_create_profile_adding_target_failed), MessageType.WARNING, null, 64);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 6:
                OneShot oneShot7 = (OneShot) obj;
                EditProfileActivity this$07 = this.activity;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                // The payload is the page index to show. This branch leaves currentPage unchanged,
                // unlike branch 8.
                Integer num = (Integer) oneShot7.take();
                if (num != null) {
                    int intValue = num.intValue();
                    OnboardingViewHolder binding = this$07.binding;
                    if (binding != null) {
                        binding.viewPager.setCurrentItem(intValue, false);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 7:
                OneShot oneShot8 = (OneShot) obj;
                EditProfileActivity this$08 = this.activity;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                if (((Boolean) oneShot8.take()) != null) {
                    // Only the exact mode "new" creates a profile. Every other mode, "old"
                    // included, sends an update that also carries removed-image parts.
                    if (StringsKt.equals(this$08.mode, "new", false)) {
                        // Every profile field is sent as a plain-text multipart body
                        EditProfileViewModel editProfileViewModel = this$08.getEditViewModel();
                        CreateBBProfileRequest request = this$08.getProfileViewModel().request;
                        // Throws at once if the shared request is null, before any part is built.
                        Intrinsics.checkNotNullParameter(request, "data");
                        RequestBody.Companion companion = RequestBody.Companion;
                        String name = request.getName();
                        MediaType.Companion companion2 = MediaType.Companion;
                        RequestBody create = companion.create(name, companion2.parse("text/plain"));
                        RequestBody create2 = companion.create(String.valueOf(request.getLatitude()), companion2.parse("text/plain"));
                        RequestBody create3 = companion.create(String.valueOf(request.getLongitude()), companion2.parse("text/plain"));
                        RequestBody create4 = companion.create(String.valueOf(request.getZip()), companion2.parse("text/plain"));
                        RequestBody create5 = companion.create(String.valueOf(request.getRadius()), companion2.parse("text/plain"));
                        // If a getter returns a null object, String.valueOf sends the four-letter
                        // text null for that part rather than leaving the part out.
                        RequestBody create6 = companion.create(String.valueOf(request.getDescription()), companion2.parse("text/plain"));
                        RequestBody create7 = companion.create(String.valueOf(request.getBirthdate()), companion2.parse("text/plain"));
                        RequestBody create8 = companion.create(String.valueOf(request.getBirthTermin()), companion2.parse("text/plain"));
                        RequestBody create9 = companion.create(String.valueOf(request.is_pregnant()), companion2.parse("text/plain"));
                        RequestBody create10 = companion.create(String.valueOf(request.getInspiration()), companion2.parse("text/plain"));
                        RequestBody create11 = companion.create(String.valueOf(request.getMotto()), companion2.parse("text/plain"));
                        RequestBody create12 = companion.create(String.valueOf(request.getAnnoying()), companion2.parse("text/plain"));
                        ArrayList imageParts = EditProfileViewModel.buildImageParts(request.getImages());
                        ArrayList targetParts = EditProfileViewModel.buildTargetParts(request.getTargets());
                        ArrayList attributeParts = EditProfileViewModel.buildAttributeParts(request.getAttributes());
                        ArrayList childParts = EditProfileViewModel.buildChildParts(request.getChildren());
                        String iso = request.getIso();
                        // A missing ISO becomes an empty string, so the countryIso part is always
                        // present.
                        if (iso == null) {
                            iso = "";
                        }
                        RequestBody create13 = companion.create(iso, companion2.parse("text/plain"));
                        // The loading event is posted only after every part is built and just
                        // before subscribing, so the indicator covers the upload itself.
                        editProfileViewModel.getLoadingState().updateValue(new Event(Boolean.TRUE));
                        NotificationRepository notificationRepository = editProfileViewModel.repository;
                        notificationRepository.getClass();
                        Intrinsics.checkNotNullParameter(create, "name");
                        Intrinsics.checkNotNullParameter(create13, "countryIso");
                        Intrinsics.checkNotNullParameter(create2, "latitude");
                        Intrinsics.checkNotNullParameter(create3, "longitude");
                        Intrinsics.checkNotNullParameter(create4, "zip");
                        Intrinsics.checkNotNullParameter(create5, "radius");
                        Intrinsics.checkNotNullParameter(create6, "description");
                        Intrinsics.checkNotNullParameter(create7, "birthdate");
                        Intrinsics.checkNotNullParameter(create8, "birthTermin");
                        Intrinsics.checkNotNullParameter(create9, "is_pregnant");
                        Intrinsics.checkNotNullParameter(create10, "inspiration");
                        Intrinsics.checkNotNullParameter(create11, "motto");
                        Intrinsics.checkNotNullParameter(create12, "annoying");
                        // Arguments are positional. The ISO part, built last, is passed second,
                        // and the lists go as images, children, targets, attributes, which is not
                        // the order in which they were built.
                        Single createSingle = notificationRepository.getApi().createBBProfile(create, create13, create2, create3, create4, create5, create6, create7, create8, create9, create10, create11, create12, imageParts, childParts, targetParts, attributeParts).subscribeOn(Schedulers.io());
                        Scheduler defaultScheduler2 = AndroidSchedulers.mainThread();
                        // Indices 4 and 5 give the success and error consumers for creation,
                        // distinct from 10 and 11 used for updates and 8 and 9 used for the fetch.
                        EditProfileResultHandler successHandler = new EditProfileResultHandler(editProfileViewModel, 4);
                        EditProfileResultHandler errorHandler = new EditProfileResultHandler(editProfileViewModel, 5);
                        ConsumerSingleObserver lambdaSingleObserver = new ConsumerSingleObserver(successHandler, errorHandler);
                        try {
                            createSingle.observeOn(defaultScheduler2).subscribe(lambdaSingleObserver);
                        } catch (NullPointerException e2) {
                            throw e2;
                        } catch (Throwable th2) {
                            throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(th2);
                        }
                        editProfileViewModel.getDisposables().add(lambdaSingleObserver);
                        return;
                    } else {
                        EditProfileViewModel editProfileViewModel = this$08.getEditViewModel();
                        CreateBBProfileRequest request = this$08.getProfileViewModel().request;
                        Intrinsics.checkNotNullParameter(request, "data");
                        RequestBody.Companion companion3 = RequestBody.Companion;
                        String name2 = request.getName();
                        MediaType.Companion companion4 = MediaType.Companion;
                        RequestBody create14 = companion3.create(name2, companion4.parse("text/plain"));
                        // Here the ISO part is built second, matching its place in the call, with
                        // the same empty-string fallback.
                        String iso2 = request.getIso();
                        if (iso2 == null) {
                            iso2 = "";
                        }
                        RequestBody create15 = companion3.create(iso2, companion4.parse("text/plain"));
                        RequestBody create16 = companion3.create(String.valueOf(request.getLatitude()), companion4.parse("text/plain"));
                        RequestBody create17 = companion3.create(String.valueOf(request.getLongitude()), companion4.parse("text/plain"));
                        RequestBody create18 = companion3.create(String.valueOf(request.getZip()), companion4.parse("text/plain"));
                        RequestBody create19 = companion3.create(String.valueOf(request.getRadius()), companion4.parse("text/plain"));
                        RequestBody create20 = companion3.create(String.valueOf(request.getDescription()), companion4.parse("text/plain"));
                        RequestBody create21 = companion3.create(String.valueOf(request.getBirthdate()), companion4.parse("text/plain"));
                        RequestBody create22 = companion3.create(String.valueOf(request.getBirthTermin()), companion4.parse("text/plain"));
                        RequestBody create23 = companion3.create(String.valueOf(request.is_pregnant()), companion4.parse("text/plain"));
                        RequestBody create24 = companion3.create(String.valueOf(request.getInspiration()), companion4.parse("text/plain"));
                        RequestBody create25 = companion3.create(String.valueOf(request.getMotto()), companion4.parse("text/plain"));
                        RequestBody create26 = companion3.create(String.valueOf(request.getAnnoying()), companion4.parse("text/plain"));
                        ArrayList imageParts2 = EditProfileViewModel.buildImageParts(request.getImages());
                        ArrayList targetParts2 = EditProfileViewModel.buildTargetParts(request.getTargets());
                        ArrayList attributeParts2 = EditProfileViewModel.buildAttributeParts(request.getAttributes());
                        ArrayList childParts2 = EditProfileViewModel.buildChildParts(request.getChildren());
                        List<Integer> removedPhotos = request.getRemovedPhotos();
                        // Each removed photo id becomes a form field named by its position in the
                        // list. For example, ids [17, 42] give removed_images[0]=17 and
                        // removed_images[1]=42. An empty list adds no fields, but the empty list
                        // is still passed as the last argument.
                        ArrayList<MultipartBody.Part> arrayList3 = new ArrayList<>();
                        int removedIndex = 0;
                        for (Number number : removedPhotos) {
                            int intValue2 = number.intValue();
                            MultipartBody.Part part = MultipartBody.Part.Companion.createFormData("removed_images[" + removedIndex + "]", String.valueOf(intValue2));
                            removedIndex++;
                            arrayList3.add(part);
                        }
                        // As with creation, loading is switched on after the removed-image parts
                        // are built and just before the call.
                        editProfileViewModel.getLoadingState().updateValue(new Event(Boolean.TRUE));
                        NotificationRepository notificationRepository = editProfileViewModel.repository;
                        notificationRepository.getClass();
                        Intrinsics.checkNotNullParameter(create14, "name");
                        Intrinsics.checkNotNullParameter(create15, "countryIso");
                        Intrinsics.checkNotNullParameter(create16, "latitude");
                        Intrinsics.checkNotNullParameter(create17, "longitude");
                        Intrinsics.checkNotNullParameter(create18, "zip");
                        Intrinsics.checkNotNullParameter(create19, "radius");
                        Intrinsics.checkNotNullParameter(create20, "description");
                        Intrinsics.checkNotNullParameter(create21, "birthdate");
                        Intrinsics.checkNotNullParameter(create22, "birthTermin");
                        Intrinsics.checkNotNullParameter(create23, "is_pregnant");
                        Intrinsics.checkNotNullParameter(create24, "inspiration");
                        Intrinsics.checkNotNullParameter(create25, "motto");
                        Intrinsics.checkNotNullParameter(create26, "annoying");
                        // Same part order as the create call, with the removed-image parts as the
                        // extra last argument.
                        Single updateSingle = notificationRepository.getApi().updateBBProfile(create14, create15, create16, create17, create18, create19, create20, create21, create22, create23, create24, create25, create26, imageParts2, childParts2, targetParts2, attributeParts2, arrayList3).subscribeOn(Schedulers.io());
                        Scheduler defaultScheduler3 = AndroidSchedulers.mainThread();
                        EditProfileResultHandler successHandler = new EditProfileResultHandler(editProfileViewModel, 10);
                        EditProfileResultHandler errorHandler = new EditProfileResultHandler(editProfileViewModel, 11);
                        ConsumerSingleObserver lambdaSingleObserver = new ConsumerSingleObserver(successHandler, errorHandler);
                        try {
                            updateSingle.observeOn(defaultScheduler3).subscribe(lambdaSingleObserver);
                        } catch (NullPointerException e4) {
                            throw e4;
                        } catch (Throwable th3) {
                            throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(th3);
                        }
                        editProfileViewModel.getDisposables().add(lambdaSingleObserver);
                        return;
                    }
                } else {
                    return;
                }
            case 8:
                OneShot oneShot9 = (OneShot) obj;
                EditProfileActivity this$09 = this.activity;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                if (((Boolean) oneShot9.take()) != null) {
                    // Steps back one page, so currentPage 3 becomes 2 and page 2 is shown. The new
                    // value is stored before the binding check, so the decrement is kept even when
                    // binding is unset and the branch throws.
                    int page = this$09.currentPage - 1;
                    this$09.currentPage = page;
                    OnboardingViewHolder binding = this$09.binding;
                    if (binding != null) {
                        binding.viewPager.setCurrentItem(page, false);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 9:
                OneShot oneShot10 = (OneShot) obj;
                EditProfileActivity this$010 = this.activity;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                if (((ProfileBabyBuddiesResponse) oneShot10.take()) != null) {
                    // Unlike branch 1, success here is always reported as (true, false), whatever
                    // the mode.
                    this$010.onProfileSaved(true, false);
                    Intent intent = new Intent();
                    intent.putExtra("type", "refreshGame");
                    // The extra type=refreshGame travels with the result.
                    this$010.setResult(Activity.RESULT_OK, intent);
                    this$010.finish();
                    return;
                }
                return;
            case 10:
                OneShot oneShot11 = (OneShot) obj;
                EditProfileActivity this$011 = this.activity;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                ProfileBabyBuddiesResponse profileBabyBuddiesResponse = (ProfileBabyBuddiesResponse) oneShot11.take();
                if (profileBabyBuddiesResponse != null) {
                    // Fills the shared request from the fetched profile. Attribute ids, target ids
                    // and children are appended to what the request already holds, not substituted
                    // for it.
                    BabyBuddyProfileViewModel babyBuddyProfileViewModel = this$011.getProfileViewModel();
                    List<AttributeResponse> attributes2 = profileBabyBuddiesResponse.getAttributes();
                    CreateBBProfileRequest createBBProfileRequest = babyBuddyProfileViewModel.request;
                    if (attributes2 != null) {
                        for (AttributeResponse attributeResponse : attributes2) {
                            // Entries without an id are skipped, so the request's id lists gain no
                            // null.
                            if (attributeResponse.getId() != null) {
                                createBBProfileRequest.getAttributes().add(attributeResponse.getId());
                            }
                        }
                    }
                    List<TargetResponse> targets2 = profileBabyBuddiesResponse.getTargets();
                    if (targets2 != null) {
                        for (TargetResponse targetResponse : targets2) {
                            if (targetResponse.getId() != null) {
                                createBBProfileRequest.getTargets().add(targetResponse.getId());
                            }
                        }
                    }
                    ArrayList<Integer> children2 = createBBProfileRequest.getChildren();
                    // Missing children count as empty, so addAll never receives null.
                    ArrayList<Integer> children3 = profileBabyBuddiesResponse.getChildren();
                    if (children3 == null) {
                        children3 = new ArrayList<>();
                    }
                    children2.addAll(children3);
                    createBBProfileRequest.setAnnoying(profileBabyBuddiesResponse.getAnnoying());
                    createBBProfileRequest.setMotto(profileBabyBuddiesResponse.getMotto());
                    createBBProfileRequest.setInspiration(profileBabyBuddiesResponse.getInspiration());
                    createBBProfileRequest.set_pregnant(profileBabyBuddiesResponse.is_pregnant());
                    createBBProfileRequest.setBirthdate(profileBabyBuddiesResponse.getBirthdate());
                    createBBProfileRequest.setLatitude(profileBabyBuddiesResponse.getLatitude());
                    createBBProfileRequest.setLongitude(profileBabyBuddiesResponse.getLongitude());
                    createBBProfileRequest.setRadius(profileBabyBuddiesResponse.getRadius());
                    createBBProfileRequest.setZip(profileBabyBuddiesResponse.getZip());
                    createBBProfileRequest.setDescription(profileBabyBuddiesResponse.getDescription());
                    createBBProfileRequest.setBirthTermin(profileBabyBuddiesResponse.getExpected_birthdate());
                    String country_iso = profileBabyBuddiesResponse.getCountry_iso();
                    if (country_iso == null) {
                        // A profile without a country ISO is stored in the request as "de".
                        country_iso = "de";
                    }
                    createBBProfileRequest.setIso(country_iso);
                    // Only images with both an id and a url become photo slots. The other three
                    // PhotoBundle fields are passed as null.
                    ArrayList<PhotoBundle> arrayList6 = babyBuddyProfileViewModel.photoSlots;
                    List<BBImageResponse> images = profileBabyBuddiesResponse.getImages();
                    if (images != null) {
                        for (BBImageResponse bBImageResponse : images) {
                            Integer id = bBImageResponse.getId();
                            if (id != null) {
                                int intValue3 = id.intValue();
                                String url = bBImageResponse.getUrl();
                                if (url != null) {
                                    arrayList6.add(new PhotoBundle(intValue3, null, null, null, url));
                                }
                            }
                        }
                    }
                    // saveEvents fires once the request and photo slots are filled and before the
                    // individual field events below.
                    babyBuddyProfileViewModel.saveEvents.updateValue(new OneShot(Boolean.TRUE));
                    // The location event fires only when zip, latitude, longitude and radius are
                    // all present. Its country ISO is the raw response value, which may be null,
                    // not the "de" fallback stored in the request above.
                    if (!(profileBabyBuddiesResponse.getZip() == null || profileBabyBuddiesResponse.getLatitude() == null || profileBabyBuddiesResponse.getLongitude() == null || profileBabyBuddiesResponse.getRadius() == null)) {
                        MutableLoadingState locationState = babyBuddyProfileViewModel.deleteEvents;
                        String country_iso2 = profileBabyBuddiesResponse.getCountry_iso();
                        String zip = profileBabyBuddiesResponse.getZip();
                        // Radius, latitude and longitude reach LocationData as text through
                        // String.valueOf, while zip is already a String.
                        String valueOf = String.valueOf(profileBabyBuddiesResponse.getRadius());
                        String valueOf2 = String.valueOf(profileBabyBuddiesResponse.getLatitude());
                        String valueOf3 = String.valueOf(profileBabyBuddiesResponse.getLongitude());
                        locationState.updateValue(new OneShot(new LocationData(country_iso2, zip, valueOf, valueOf2, valueOf3)));
                    }
                    if (profileBabyBuddiesResponse.getBirthdate() != null) {
                        MutableLoadingState birthdateState = babyBuddyProfileViewModel.nicknameState;
                        Long birthdate = profileBabyBuddiesResponse.getBirthdate();
                        // The birthdate was tested for null just above, so this check cannot fail.
                        Intrinsics.checkNotNull(birthdate);
                        birthdateState.updateValue(new OneShot(birthdate));
                    }
                    if (profileBabyBuddiesResponse.getName() != null) {
                        babyBuddyProfileViewModel.emailState.updateValue(new OneShot(profileBabyBuddiesResponse.getName()));
                    }
                    // Validity is rechecked after the location, birthdate and name events, before
                    // the remaining field events are posted.
                    babyBuddyProfileViewModel.checkValidity();
                    MutableLoadingState pregnantState = babyBuddyProfileViewModel.uploadStatusState;
                    Boolean bool3 = profileBabyBuddiesResponse.is_pregnant();
                    // A missing pregnancy flag is posted as false, and missing children are posted
                    // as an empty list just below.
                    pregnantState.updateValue(new OneShot(Boolean.valueOf(bool3 != null ? bool3.booleanValue() : false)));
                    MutableLoadingState childrenState = babyBuddyProfileViewModel.submitStatusState;
                    ArrayList<Integer> children4 = profileBabyBuddiesResponse.getChildren();
                    if (children4 == null) {
                        children4 = new ArrayList<>();
                    }
                    childrenState.updateValue(new OneShot(children4));
                    // Description, inspiration, motto and annoying that are null in the response
                    // are posted as empty strings, so these observers never receive null.
                    MutableLoadingState descriptionState = babyBuddyProfileViewModel.errorState;
                    String description2 = profileBabyBuddiesResponse.getDescription();
                    if (description2 == null) {
                        description2 = "";
                    }
                    descriptionState.updateValue(new OneShot(description2));
                    MutableLoadingState inspirationState = babyBuddyProfileViewModel.successState;
                    String inspiration = profileBabyBuddiesResponse.getInspiration();
                    if (inspiration == null) {
                        inspiration = "";
                    }
                    inspirationState.updateValue(new OneShot(inspiration));
                    MutableLoadingState mottoState = babyBuddyProfileViewModel.navigationState;
                    String motto = profileBabyBuddiesResponse.getMotto();
                    if (motto == null) {
                        motto = "";
                    }
                    mottoState.updateValue(new OneShot(motto));
                    MutableLoadingState annoyingState = babyBuddyProfileViewModel.dialogState;
                    String annoying = profileBabyBuddiesResponse.getAnnoying();
                    annoyingState.updateValue(new OneShot(annoying != null ? annoying : ""));
                    // Mark the configured targets and attributes that the profile already uses
                    ArrayList<TargetResponse> arrayList7 = babyBuddyProfileViewModel.uploadedPhotos;
                    for (TargetResponse targetResponse2 : arrayList7) {
                        List<TargetResponse> targets3 = profileBabyBuddiesResponse.getTargets();
                        if (targets3 != null) {
                            for (TargetResponse targetResponse3 : targets3) {
                                if (!targetResponse2.getSelected()) {
                                    targetResponse2.setSelected(Intrinsics.areEqual(targetResponse3.getId(), targetResponse2.getId()));
                                }
                            }
                        }
                    }
                    // Applies the same matching rule to the configured attributes against the
                    // profile's attribute list.
                    ArrayList<AttributeResponse> arrayList8 = babyBuddyProfileViewModel.deletedPhotos;
                    for (AttributeResponse attributeResponse2 : arrayList8) {
                        List<AttributeResponse> attributes3 = profileBabyBuddiesResponse.getAttributes();
                        if (attributes3 != null) {
                            for (AttributeResponse attributeResponse3 : attributes3) {
                                if (!attributeResponse2.getSelected()) {
                                    attributeResponse2.setSelected(Intrinsics.areEqual(attributeResponse3.getId(), attributeResponse2.getId()));
                                }
                            }
                        }
                    }
                    // nameState and zipState fire last, after every list and field above is in
                    // place. zipState carries the whole response.
                    babyBuddyProfileViewModel.nameState.updateValue(new OneShot(Boolean.TRUE));
                    babyBuddyProfileViewModel.zipState.updateValue(new OneShot(profileBabyBuddiesResponse));
                    return;
                }
                return;
            case 11:
                OneShot oneShot12 = (OneShot) obj;
                EditProfileActivity this$012 = this.activity;
                Intrinsics.checkNotNullParameter(this$012, "this$0");
                Boolean bool4 = (Boolean) oneShot12.take();
                if (bool4 != null) {
                    // The payload turns the loading indicator on or off directly.
                    this$012.showLoading(bool4.booleanValue());
                    return;
                }
                return;
            case 12:
                OneShot oneShot13 = (OneShot) obj;
                EditProfileActivity this$013 = this.activity;
                Intrinsics.checkNotNullParameter(this$013, "this$0");
                // The string payload only triggers the event. Its text is not shown; the
                // target-success resources are shown instead.
                if (((String) oneShot13.take()) != null) {
                    OnboardingViewHolder binding = this$013.binding;
                    if (binding != null) {
                        RelativeLayout rootView = binding.rootLayout;
                        Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
                        SnackbarHelper.show(this$013, rootView, this$013.getResources().getString(R.string.norrifen_app_family_new_target_successful_title), this$013.getResources().getString(R.string.norrifen_app_family_new_target_successful_message), MessageType.SUCCESS, null, 64);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            // Reached for every index outside 0 to 12. It works like branch 12 but shows the
            // attribute-success title and message.
            default:
                OneShot oneShot14 = (OneShot) obj;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (((String) oneShot14.take()) != null) {
                    OnboardingViewHolder binding = this.activity.binding;
                    if (binding != null) {
                        RelativeLayout rootView = binding.rootLayout;
                        Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
                        SnackbarHelper.show(this.activity, rootView, this.activity.getResources().getString(R.string.norrifen_app_family_new_attribute_successful_title), this.activity.getResources().getString(R.string.norrifen_app_family_new_attribute_successful_message), MessageType.SUCCESS, null, 64);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }
}
