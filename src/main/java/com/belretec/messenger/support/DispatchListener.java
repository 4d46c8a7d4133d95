/*
 * Routes callbacks to a single target whose class depends on kind: accept casts target to one of
 * several consumer or handler types and forwards the value, onActivityResult handles results for
 * two fragments, and onEvent treats target as a Counter. kind is fixed at construction, so an
 * instance serves only the path its kind selects, and calling a path whose cast does not match
 * target throws ClassCastException.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ads.Ads;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesign.preview.NameSignPreviewVM;

import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchListener implements Consumer, EventListener2, ActivityResultCallback {

    /**
     * In accept, kinds come in pairs or groups sharing one target type, such as 18 and 19; in
     * onActivityResult only 23 is distinguished from the rest.
     */
    public final int kind;
    public final Object target;


    public DispatchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


    /**
     * Ignores kind and always casts target to Counter; pendingCount is raised while holding
     * counter.lock, and the lock is released before dispatch runs.
     */
    @Override
    public void onEvent(Subscription subscription) {
        Counter counter = (Counter) target;
        synchronized (counter.lock) {
            counter.pendingCount++;
        }
        counter.dispatch(subscription);
    }


    /**
     * Each kind casts target to one type and passes the value unchanged to its invoke; no branch
     * alters or filters the value.
     */
    @Override
    public void accept(Object object) {
        switch (kind) {
            case 19:
                ((ProgressConsumer) target).invoke(object);
                break;
            case 18:
                ((ProgressConsumer) target).invoke(object);
                break;
            case 1:
                ((UnitConsumer) target).invoke(object);
                break;
            case 0:
                ((UnitConsumer) target).invoke(object);
                break;
            case 7:
                ((ErrorConsumer) target).invoke(object);
                break;
            case 6:
                ((ErrorConsumer) target).invoke(object);
                break;
            case 3:
                ((SettingsResultHandler) target).invoke(object);
                break;
            case 2:
                ((SettingsResultHandler) target).invoke(object);
                break;
            case 9:
                ((ErrorConsumer) target).invoke(object);
                break;
            case 8:
                ((ErrorConsumer) target).invoke(object);
                break;
            case 5:
                ((SettingsResultHandler) target).invoke(object);
                break;
            case 4:
                ((SettingsResultHandler) target).invoke(object);
                break;
            case 22:
                ((SelectionConsumer) target).invoke(object);
                break;
            case 21:
                ((SelectionConsumer) target).invoke(object);
                break;
            // Reached by kinds 20 and 23 and by any kind outside 0 to 27, all of which treat
            // target as a NameSectionsHandler.
            default:
                ((NameSectionsHandler) target).invoke(object);
                break;
            case 27:
                ((MomlifeResultHandler) target).invoke(object);
                break;
            case 26:
                ((MomlifeResultHandler) target).invoke(object);
                break;
            case 25:
                ((MomlifeResultHandler) target).invoke(object);
                break;
            case 24:
                ((MomlifeResultHandler) target).invoke(object);
                break;
            case 17:
                ((StateConsumer) target).invoke(object);
                break;
            case 16:
                ((StateConsumer) target).invoke(object);
                break;
            case 14:
                ((EventConsumer) target).invoke(object);
                break;
            case 15:
                ((ResultConsumer) target).invoke(object);
                break;
            case 12:
                ((ResultConsumer) target).invoke(object);
                break;
            case 13:
                ((ResultConsumer) target).invoke(object);
                break;
            case 10:
                ((ResultConsumer) target).invoke(object);
                break;
            case 11:
                ((ResultConsumer) target).invoke(object);
        }
    }


    /**
     * Any kind other than 23 ignores the result's code and data and only shows the preview's ads
     * dialog.
     */
    @Override
    public void onActivityResult(Object object) {
        ActivityResult result = (ActivityResult) object;
        switch (kind) {
            case 23: {
                NewsletterFragment fragment = (NewsletterFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                int resultCode = result.resultCode;
                Intent intent = result.data;
                // -1 is Activity.RESULT_OK; a cancelled result, or one without data, changes
                // nothing.
                if (resultCode == -1 && intent != null) {
                    String name = intent.getStringExtra("name");
                    // Missing extras become empty strings, so applyDefaultCountry always receives
                    // non-null name and iso values.
                    if (name == null) {
                        name = "";
                    }
                    String iso = intent.getStringExtra("iso");
                    fragment.applyDefaultCountry(name, iso == null ? "" : iso);
                }
                break;
            }
            default: {
                PreviewFragment fragment = (PreviewFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Ads ads = ((NameSignPreviewVM) fragment.viewModel.getValue()).ads;
                // Without ads in the view model no dialog is shown.
                if (ads != null) {
                    ((BaseNavigationActivity) fragment.q0()).showAdsDialog(ads);
                }
            }
        }
    }
}
