/*
 * Holds the editable state of a profile form: a CreateBBProfileRequest being filled in, a list of
 * photo slots, and many MutableLoadingState holders and shared flows that pass results and
 * one-shot events to observers. removeSelectedPhoto takes out the slot matching selectedPhoto,
 * queues already-uploaded photos in the request's removed list and emits a save event. nextPhotoId
 * picks an id above every id in the slots. checkValidity emits whether the location fields, enough
 * photo slots and a name are present. Callers set selectedPhoto before removing, and set nameSet
 * once a name is entered so validity can pass.
 */
package com.belretec.messenger.support;

import android.text.TextUtils;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CreateBBProfileRequest;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import java.util.Iterator;

public final class BabyBuddyProfileViewModel extends BaseViewModel {
    public PhotoBundle selectedPhoto;
    public Long requestId;
    public boolean nameSet;
    public ProfileBabyBuddiesResponse profile;
    public final MutableLoadingState loadingState = new MutableLoadingState();
    /**
     * Both flows are built with no replay and no buffer, so an emitter suspends until a subscriber
     * takes each event, and a subscriber that arrives later sees no earlier events.
     */
    public final MutableSharedFlow photoEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final MutableSharedFlow removeEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final ArrayList uploadedPhotos = new ArrayList();
    public final ArrayList deletedPhotos = new ArrayList();
    public final MutableLoadingState nameState = new MutableLoadingState();
    public final CreateBBProfileRequest request = new CreateBBProfileRequest();
    public final MutableLoadingState profileState = new MutableLoadingState();

    {
        // Created and discarded.
        new MutableLoadingState();
    }

    public final MutableLoadingState radiusState = new MutableLoadingState();
    public final MutableLoadingState latitudeState = new MutableLoadingState();
    public final MutableLoadingState longitudeState = new MutableLoadingState();

    public final MutableLoadingState birthdayState = new MutableLoadingState();
    public final MutableLoadingState relationState = new MutableLoadingState();
    public final MutableLoadingState hobbyState = new MutableLoadingState();
    public final MutableLoadingState avatarState = new MutableLoadingState();
    public final MutableLoadingState ageState = new MutableLoadingState();
    public final MutableLoadingState typeState = new MutableLoadingState();
    public final MutableLoadingState countryState = new MutableLoadingState();
    public final MutableLoadingState languageState = new MutableLoadingState();
    public final MutableLoadingState colorState = new MutableLoadingState();
    public final MutableLoadingState tagState = new MutableLoadingState();
    public final MutableLoadingState nicknameState = new MutableLoadingState();
    public final MutableLoadingState emailState = new MutableLoadingState();
    /**
     * The list starts with one null element, and checkValidity requires a size above one, so at
     * least one element must be added beyond this starting entry before the form can be valid.
     */
    public final ArrayList photoSlots = CollectionsKt.arrayListOf(new PhotoBundle[]{null});
    public final MutableLoadingState saveEvents = new MutableLoadingState();
    public final MutableLoadingState deleteEvents = new MutableLoadingState();
    public final MutableLoadingState validityEvents = new MutableLoadingState();
    public final MutableLoadingState uploadStatusState = new MutableLoadingState();
    public final MutableLoadingState submitStatusState = new MutableLoadingState();
    public final MutableLoadingState errorState = new MutableLoadingState();
    public final MutableLoadingState successState = new MutableLoadingState();
    public final MutableLoadingState navigationState = new MutableLoadingState();
    public final MutableLoadingState dialogState = new MutableLoadingState();
    public final MutableLoadingState zipState = new MutableLoadingState();

    /**
     * Finds the slot whose id equals selectedPhoto's id, skipping null slots. If one matches, it
     * is removed, and its id is queued in request.getRemovedPhotos() when it has a photoUrl. A
     * save event is emitted and selectedPhoto is cleared even when nothing matched or
     * selectedPhoto was null.
     */
    public final void removeSelectedPhoto() {
        Iterator it = this.photoSlots.iterator();
        // -1 means no match. The loop keeps going after a hit, so if two slots share an id the
        // later one is removed.
        int i = -1;
        int index = 0;
        while (true) {
            Integer num = null;
            if (!it.hasNext()) {
                break;
            }
            PhotoBundle photoBundle = (PhotoBundle) it.next();
            if (photoBundle != null) {
                num = photoBundle.id;
            }
            if (num != null) {
                PhotoBundle photoBundle2 = this.selectedPhoto;
                if (photoBundle2 != null && photoBundle.id == photoBundle2.id) {
                    i = index;
                }
            }
            index++;
        }
        if (i != -1) {
            PhotoBundle photoBundle3 = (PhotoBundle) this.photoSlots.get(i);
            // Only slots with a photoUrl are queued for removal on the request; a slot without a
            // URL is just dropped from the list.
            if ((photoBundle3 != null ? photoBundle3.photoUrl : null) != null) {
                this.request.getRemovedPhotos().add(Integer.valueOf(photoBundle3.id));
            }
            this.photoSlots.remove(i);
        }
        this.saveEvents.updateValue(new OneShot(Boolean.TRUE));
        this.selectedPhoto = null;
    }

    /**
     * Emits true only when zip, radius, latitude and longitude are all set on the request,
     * photoSlots holds more than one element, nameSet is true and the request name is non-empty;
     * otherwise it emits false. Every call emits, so observers get a fresh result each time.
     */
    public final void checkValidity() {
        boolean z = false;
        if (this.request.getZip() != null && this.request.getRadius() != null && this.request.getLatitude() != null && this.request.getLongitude() != null) {
            if (this.photoSlots.size() > 1 && this.nameSet && !TextUtils.isEmpty(this.request.getName())) {
                z = true;
            }
        }

        this.validityEvents.updateValue(new OneShot(Boolean.valueOf(z)));
    }

    /**
     * Returns one more than the largest id among the non-null slots, or 1 when there are none. For
     * example, ids 3 and 7 give 8. Because the running maximum starts at 0, ids at or below zero
     * never raise the result.
     */
    public final int nextPhotoId() {
        Iterator it = this.photoSlots.iterator();
        int i = 0;
        while (it.hasNext()) {
            PhotoBundle photoBundle = (PhotoBundle) it.next();
            if ((photoBundle != null ? Integer.valueOf(photoBundle.id) : null) != null && photoBundle.id > i) {
                i = photoBundle.id;
            }
        }
        return i + 1;
    }
}
