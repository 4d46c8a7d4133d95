/*
 * Packs many small no-argument callbacks into one class. The int variant, fixed at construction,
 * picks which branch invoke runs, and the two Object fields target and source hold whatever that
 * branch casts them to. Most variants resolve a view-model provider factory: they prefer the
 * default factory of an owner obtained through source and fall back to a fragment held in target.
 * Variant 7 drives a match profile screen, 14 performs a registration, and 15 maps a list through
 * a type substitutor. Construction sets every field, and invoke only reads them.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.os.BaseBundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.belretec.messenger.support.Ah0;
import com.belretec.messenger.support.Ex0;
import com.belretec.messenger.support.Gi1;
import com.belretec.messenger.support.Oh0;
import com.belretec.messenger.support.Vi0;
import com.belretec.messenger.support.Wh1;
import com.belretec.messenger.support.X00;
import com.belretec.messenger.support.Yh0;
import com.belretec.messenger.support.b90;
import com.belretec.messenger.support.hL;
import com.belretec.messenger.support.hW;
import com.belretec.messenger.support.il1;
import com.belretec.messenger.support.ll1;
import com.belretec.messenger.support.us;
import com.belretec.messenger.support.vh0;
import com.belretec.messenger.support.zh0;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.subdetails.postpone.PostponeSubscriptionDialogFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ViewModelFactoryLambda extends Oh0 implements hW {
    /**
     * Selects the branch of invoke. Values 0–28 have their own case, and any other value,
     * negatives included, falls to the default branch. The field is final, so one instance always
     * runs the same branch.
     */
    public final int variant;
    /**
     * The object a branch acts on or falls back to: a fragment for the factory variants, a
     * Registrar for 14, an Ah0 substitutor for 15 and 0, and a CommentBinding for 7.
     */
    public final Object target;
    /**
     * The input a branch reads from: a Yh0 whose getValue yields the owner for the factory
     * variants, the MatchProfileFragment for 7, the Registration for 14, the Ex0 for 15 and a Vi0
     * for 0.
     */
    public final Object source;

    /**
     * Builds the variant-14 callback with registrar as target and registration as source, so that
     * invoke calls registrar.register(registration).
     */
    public ViewModelFactoryLambda(Registrar registrar, Registration registration, boolean ignored) {
        super(0);
        variant = 14;
        this.target = registrar;
        this.source = registration;
    }

    /**
     * Builds the variant-15 callback. The arguments are swapped: the first goes to source and the
     * second to target, which matches the casts in case 15. Assigning them the other way round
     * would make invoke throw ClassCastException.
     */
    public ViewModelFactoryLambda(Ex0 capturedTypeConstructor, Ah0 typeSubstitutor) {
        super(0);
        variant = 15;
        this.source = capturedTypeConstructor;
        this.target = typeSubstitutor;
    }

    /**
     * General form. The caller picks the variant and must supply a target and source of exactly
     * the types that case casts to. Nothing is checked here, so a mismatch only surfaces as a
     * ClassCastException when invoke runs.
     */
    public ViewModelFactoryLambda(Object target, int variant, Object source) {
        super(0);
        this.variant = variant;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Every case returns directly, so nothing falls through. The result type differs by case
        // (a factory, a vh0, a list or Wh1.a), which is why the return type is Object.
        switch (this.variant) {
            case 0:
                // Variant 0: source is a Vi0 whose field c holds an hW callback, and invoking it
                // yields the value. That value is cast to zh0 here and to vh0 on return, so it
                // must be both or a ClassCastException follows. The following getClass() call on
                // target discards its result and only throws NullPointerException if target is
                // null.
                zh0 classifier = (zh0) ((hW) ((Vi0) this.source).c).invoke();
                ((Ah0) this.target).getClass();
                b90.f(classifier, "type");
                return (vh0) classifier;
            // The factory variants (1–6, 8–13, 16–28 and default) share this lookup.
            // source.getValue() yields the owner, and if that owner is an X00 with a non-null
            // default factory, that factory is returned; otherwise the fragment in target supplies
            // its own. Example: an owner that is not an X00 makes the instanceof test give null,
            // so control skips straight to the fallback.
            case 1:
                ll1 viewModelStoreOwner = (ll1) ((Yh0) this.source).getValue();
                X00 hasDefaultCreationExtras = viewModelStoreOwner instanceof X00 ? (X00) viewModelStoreOwner : null;
                il1 defaultViewModelProviderFactory;
                // Short-circuit && means the factory is fetched only from an X00 owner. A null
                // factory from the owner also falls through to the fallback.
                if (hasDefaultCreationExtras != null && (defaultViewModelProviderFactory = hasDefaultCreationExtras.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory;
                }
                // Variant 1 fallback: target is cast to LegalTextFragment only here, so a wrong
                // target type goes unnoticed as long as the owner supplies a factory.
                defaultViewModelProviderFactory = ((LegalTextFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            case 2:
                ll1 viewModelStoreOwner2 = (ll1) ((Yh0) this.source).getValue();
                X00 hasDefaultCreationExtras2 = viewModelStoreOwner2 instanceof X00 ? (X00) viewModelStoreOwner2 : null;
                il1 defaultViewModelProviderFactory2;
                if (hasDefaultCreationExtras2 != null && (defaultViewModelProviderFactory2 = hasDefaultCreationExtras2.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory2;
                }
                // Variant 2 falls back to target as an AddressFragment.
                defaultViewModelProviderFactory2 = ((AddressFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory2;
            case 3:
                ll1 viewModelStoreOwner3 = (ll1) ((Yh0) this.source).getValue();
                X00 hasDefaultCreationExtras3 = viewModelStoreOwner3 instanceof X00 ? (X00) viewModelStoreOwner3 : null;
                il1 defaultViewModelProviderFactory3;
                if (hasDefaultCreationExtras3 != null && (defaultViewModelProviderFactory3 = hasDefaultCreationExtras3.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory3;
                }
                // Variant 3 falls back to target as a LoginHolderFragment.
                defaultViewModelProviderFactory3 = ((LoginHolderFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory3;
            case 4:
                ll1 viewModelStoreOwner4 = (ll1) ((Yh0) this.source).getValue();
                X00 hasDefaultCreationExtras4 = viewModelStoreOwner4 instanceof X00 ? (X00) viewModelStoreOwner4 : null;
                il1 defaultViewModelProviderFactory4;
                if (hasDefaultCreationExtras4 != null && (defaultViewModelProviderFactory4 = hasDefaultCreationExtras4.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory4;
                }
                // Variant 4 falls back to target as a MainBabyBuddiesGameFragment.
                defaultViewModelProviderFactory4 = ((MainBabyBuddiesGameFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory4;
            case 5:
                ll1 viewModelStoreOwner5 = (ll1) ((Yh0) this.source).getValue();
                X00 hasDefaultCreationExtras5 = viewModelStoreOwner5 instanceof X00 ? (X00) viewModelStoreOwner5 : null;
                il1 defaultViewModelProviderFactory5;
                if (hasDefaultCreationExtras5 != null && (defaultViewModelProviderFactory5 = hasDefaultCreationExtras5.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory5;
                }
                // Variant 5 falls back to target as a MainNotificationFragment.
                defaultViewModelProviderFactory5 = ((MainNotificationFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory5;
            case 6:
                ll1 viewModelStoreOwner6 = (ll1) ((Yh0) this.source).getValue();
                X00 hasDefaultCreationExtras6 = viewModelStoreOwner6 instanceof X00 ? (X00) viewModelStoreOwner6 : null;
                il1 defaultViewModelProviderFactory6;
                if (hasDefaultCreationExtras6 != null && (defaultViewModelProviderFactory6 = hasDefaultCreationExtras6.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory6;
                }
                // Variant 6 falls back to target as a NotificationSettingsFragment.
                defaultViewModelProviderFactory6 = ((NotificationSettingsFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory6;
            case 7:
                // Variant 7 uses target as a CommentBinding and source as the
                // MatchProfileFragment. This is the reverse of the factory variants, where the
                // fragment sits in target.
                CommentBinding commentBinding = (CommentBinding) this.target;
                // The progressBar view is cast to RelativeLayout. A visibility of 0 is
                // View.VISIBLE, so the branch below runs whenever the view is invisible or gone.
                int visibility = ((RelativeLayout) commentBinding.progressBar).getVisibility();
                MatchProfileFragment matchProfileFragment = (MatchProfileFragment) this.source;
                // Stays null unless the third read of the loading event carries profile data. It
                // fills the message placeholder further down.
                Object messageName = null;
                if (visibility != 0) {
                    View view = commentBinding.savedCommentLabel;
                    BaseBundle bundle = matchProfileFragment.g;
                    // A missing bundle, or an isFromMatchesScreen flag that is absent or false,
                    // sends control to the match-id check instead.
                    if (bundle != null && bundle.getBoolean("isFromMatchesScreen", false)) {
                        BottomSheetBehavior bottomSheetBehavior = matchProfileFragment.bottomSheetBehavior;
                        // bottomSheetBehavior must already be set when this runs. If it is null,
                        // b90.n receives the field name and throw null raises a
                        // NullPointerException.
                        if (bottomSheetBehavior == null) {
                            b90.n("bottomSheetBehavior");
                            throw null;
                        }
                        bottomSheetBehavior.D(3);
                        // Runs after D(3) on the behavior returns; 0 is View.VISIBLE, so
                        // savedCommentLabel is shown.
                        view.setVisibility(0);
                    } else {
                        // Reads the current value of the profile view model's loadingState. A null
                        // event or null data leaves the response null, which makes matchId null as
                        // well.
                        Event event = (Event) matchProfileFragment.getProfileViewModel().loadingState.getValue();
                        ProfileBabyBuddiesResponse profileBabyBuddiesResponse = (ProfileBabyBuddiesResponse) (event != null ? (ProfileBabyBuddiesResponse) event.data : null);
                        Integer matchId = profileBabyBuddiesResponse != null ? profileBabyBuddiesResponse.getMatch_id() : null;
                        // With a known match id, the same sheet-and-label path as the
                        // matches-screen case runs. Only a profile without a match id, or no
                        // loaded profile at all, reaches the dialog.
                        if (matchId != null) {
                            BottomSheetBehavior bottomSheetBehavior2 = matchProfileFragment.bottomSheetBehavior;
                            if (bottomSheetBehavior2 == null) {
                                b90.n("bottomSheetBehavior");
                                throw null;
                            }
                            bottomSheetBehavior2.D(3);
                            view.setVisibility(0);
                        } else {
                            Context context = matchProfileFragment.s0();
                            Event event2 = (Event) matchProfileFragment.getProfileViewModel().loadingState.getValue();
                            ProfileBabyBuddiesResponse profileBabyBuddiesResponse2 = (ProfileBabyBuddiesResponse) (event2 != null ? (ProfileBabyBuddiesResponse) event2.data : null);
                            // The title is formatted with the profile name, and null is passed as
                            // the format argument when no data is loaded.
                            String title = matchProfileFragment.getString(R.string.norrifen_app_family_superlike_popup_title, profileBabyBuddiesResponse2 != null ? profileBabyBuddiesResponse2.getName() : null);
                            b90.e(title, "getString(...)");
                            // loadingState is read once more rather than reusing the earlier
                            // responses, so each read sees whatever value it holds at that moment.
                            Event event3 = (Event) matchProfileFragment.getProfileViewModel().loadingState.getValue();
                            if (event3 != null) {
                                ProfileBabyBuddiesResponse profileBabyBuddiesResponse3 = (ProfileBabyBuddiesResponse) event3.data;
                                if (profileBabyBuddiesResponse3 != null) {
                                    messageName = profileBabyBuddiesResponse3.getName();
                                }
                            }
                            String message = matchProfileFragment.getString(R.string.norrifen_app_family_superlike_popup_message, messageName);
                            b90.e(message, "getString(...)");
                            String confirmLabel = matchProfileFragment.getString(R.string.norrifen_app_family_superlike_popup_confirm);
                            b90.e(confirmLabel, "getString(...)");
                            String dismissLabel = matchProfileFragment.getString(R.string.dismiss);
                            // ActionCallback(0) and ProfileSheetClickListener(fragment, 2) go to
                            // DialogHelper.showDialog along with the context, the four strings and
                            // the superlike icon.
                            ActionCallback actionCallback = new ActionCallback(0);
                            ProfileSheetClickListener profileSheetClickListener = new ProfileSheetClickListener(matchProfileFragment, 2);
                            DialogHelper.showDialog(context, title, message, confirmLabel, dismissLabel, actionCallback, profileSheetClickListener, R.drawable.ic_super_like_dialog);
                        }
                    }
                } else {
                    // Progress view visible: the profile from the current loading event, or null
                    // if there is none, is stored on the baby-buddy view model first. Only then is
                    // a new ReportBBProfileFragment passed to E0 with C() and its tag.
                    BabyBuddyProfileViewModel babyBuddyProfileViewModel = matchProfileFragment.getBabyBuddyProfileViewModel();
                    Event event4 = (Event) matchProfileFragment.getProfileViewModel().loadingState.getValue();
                    babyBuddyProfileViewModel.profile = (ProfileBabyBuddiesResponse) (event4 != null ? (ProfileBabyBuddiesResponse) event4.data : null);
                    new ReportBBProfileFragment().E0(matchProfileFragment.C(), "ReportBBProfileDialogFragment");
                }
                // All three outcomes of variant 7 return the same Wh1.a value.
                return Wh1.a;
            case 8:
                ll1 viewModelStoreOwner7 = (ll1) ((Yh0) this.source).getValue();
                X00 hasDefaultCreationExtras7 = viewModelStoreOwner7 instanceof X00 ? (X00) viewModelStoreOwner7 : null;
                il1 defaultViewModelProviderFactory7;
                if (hasDefaultCreationExtras7 != null && (defaultViewModelProviderFactory7 = hasDefaultCreationExtras7.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory7;
                }
                // Variant 8 reuses MatchProfileFragment but, unlike variant 7, holds it in target
                // and expects a Yh0 in source.
                defaultViewModelProviderFactory7 = ((MatchProfileFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory7;
            case 9:
                ll1 viewModelStoreOwner8 = (ll1) ((Yh0) this.source).getValue();
                X00 hasDefaultCreationExtras8 = viewModelStoreOwner8 instanceof X00 ? (X00) viewModelStoreOwner8 : null;
                il1 defaultViewModelProviderFactory8;
                if (hasDefaultCreationExtras8 != null && (defaultViewModelProviderFactory8 = hasDefaultCreationExtras8.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory8;
                }
                // Variant 9 falls back to target as a MatchesFragment.
                defaultViewModelProviderFactory8 = ((MatchesFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory8;
            case 10:
                ll1 viewModelStoreOwner9 = (ll1) ((Yh0) this.source).getValue();
                X00 hasDefaultCreationExtras9 = viewModelStoreOwner9 instanceof X00 ? (X00) viewModelStoreOwner9 : null;
                il1 defaultViewModelProviderFactory9;
                if (hasDefaultCreationExtras9 != null && (defaultViewModelProviderFactory9 = hasDefaultCreationExtras9.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory9;
                }
                // Variant 10 falls back to target as a MomlifeOverviewFragment.
                defaultViewModelProviderFactory9 = ((MomlifeOverviewFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory9;
            case 11:
                ll1 viewModelStoreOwner10 = (ll1) ((Yh0) this.source).getValue();
                X00 hasDefaultCreationExtras10 = viewModelStoreOwner10 instanceof X00 ? (X00) viewModelStoreOwner10 : null;
                il1 defaultViewModelProviderFactory10;
                if (hasDefaultCreationExtras10 != null && (defaultViewModelProviderFactory10 = hasDefaultCreationExtras10.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory10;
                }
                // Variant 11 falls back to target as a NewsletterFragment.
                defaultViewModelProviderFactory10 = ((NewsletterFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory10;
            case 12:
                ll1 viewModelStoreOwner11 = (ll1) ((Yh0) this.source).getValue();
                X00 hasDefaultCreationExtras11 = viewModelStoreOwner11 instanceof X00 ? (X00) viewModelStoreOwner11 : null;
                il1 defaultViewModelProviderFactory11;
                if (hasDefaultCreationExtras11 != null && (defaultViewModelProviderFactory11 = hasDefaultCreationExtras11.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory11;
                }
                // Variant 12 falls back to target as a PreviewFragment.
                defaultViewModelProviderFactory11 = ((PreviewFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory11;
            case 13:
                ll1 viewModelStoreOwner12 = (ll1) ((Yh0) this.source).getValue();
                X00 hasDefaultCreationExtras12 = viewModelStoreOwner12 instanceof X00 ? (X00) viewModelStoreOwner12 : null;
                il1 defaultViewModelProviderFactory12;
                if (hasDefaultCreationExtras12 != null && (defaultViewModelProviderFactory12 = hasDefaultCreationExtras12.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory12;
                }
                // Variant 13 falls back to target as a NameSignUserActivationFragment.
                defaultViewModelProviderFactory12 = ((NameSignUserActivationFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory12;
            // Variant 14 uses the Registrar and Registration set by the first constructor.
            // register runs on every invoke, so invoking twice registers twice, and Wh1.a is
            // returned.
            case 14:
                ((Registrar) this.target).register((Registration) this.source);
                return Wh1.a;
            case 15:
                // Variant 15: source is an Ex0 whose field e holds a Yh0, and the value of that
                // Yh0 is the list of Gi1 elements to substitute.
                List list = (List) ((Yh0) ((Ex0) this.source).e).getValue();
                // A null list is replaced by hL.a, so the mapping below always has a list to
                // iterate.
                if (list == null) {
                    list = hL.a;
                }
                Ah0 typeSubstitutor = (Ah0) this.target;
                // The int from us.m(list, 10) is the initial capacity of the result list.
                ArrayList arrayList = new ArrayList(us.m(list, 10));
                Iterator it = list.iterator();
                // Each element is mapped through M0 with the substitutor, keeping order and count:
                // a three-element list yields a new three-element ArrayList. The source list
                // itself is not modified here.
                while (it.hasNext()) {
                    arrayList.add(((Gi1) it.next()).M0(typeSubstitutor));
                }
                return arrayList;
            case 16:
                ll1 viewModelStoreOwner13 = (ll1) ((Yh0) this.source).getValue();
                X00 hasDefaultCreationExtras13 = viewModelStoreOwner13 instanceof X00 ? (X00) viewModelStoreOwner13 : null;
                il1 defaultViewModelProviderFactory13;
                if (hasDefaultCreationExtras13 != null && (defaultViewModelProviderFactory13 = hasDefaultCreationExtras13.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory13;
                }
                // Variant 16 falls back to target as a NotificationsFragment; numbering resumes
                // the factory pattern after the two special cases 14 and 15.
                defaultViewModelProviderFactory13 = ((NotificationsFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory13;
            case 17:
                ll1 viewModelStoreOwner14 = (ll1) ((Yh0) this.source).getValue();
                X00 hasDefaultCreationExtras14 = viewModelStoreOwner14 instanceof X00 ? (X00) viewModelStoreOwner14 : null;
                il1 defaultViewModelProviderFactory14;
                if (hasDefaultCreationExtras14 != null && (defaultViewModelProviderFactory14 = hasDefaultCreationExtras14.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory14;
                }
                // Variant 17 falls back to target as an NpsSurveyFragment.
                defaultViewModelProviderFactory14 = ((NpsSurveyFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory14;
            case 18:
                ll1 viewModelStoreOwner15 = (ll1) ((Yh0) this.source).getValue();
                X00 hasDefaultCreationExtras15 = viewModelStoreOwner15 instanceof X00 ? (X00) viewModelStoreOwner15 : null;
                il1 defaultViewModelProviderFactory15;
                if (hasDefaultCreationExtras15 != null && (defaultViewModelProviderFactory15 = hasDefaultCreationExtras15.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory15;
                }
                // Variant 18 falls back to target as an NpsSurveyFeedbackFragment.
                defaultViewModelProviderFactory15 = ((NpsSurveyFeedbackFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory15;
            case 19:
                ll1 viewModelStoreOwner16 = (ll1) ((Yh0) this.source).getValue();
                X00 hasDefaultCreationExtras16 = viewModelStoreOwner16 instanceof X00 ? (X00) viewModelStoreOwner16 : null;
                il1 defaultViewModelProviderFactory16;
                if (hasDefaultCreationExtras16 != null && (defaultViewModelProviderFactory16 = hasDefaultCreationExtras16.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory16;
                }
                // Variant 19 falls back to target as a ParentFragment.
                defaultViewModelProviderFactory16 = ((ParentFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory16;
            case 20:
                ll1 viewModelStoreOwner17 = (ll1) ((Yh0) this.source).getValue();
                X00 hasDefaultCreationExtras17 = viewModelStoreOwner17 instanceof X00 ? (X00) viewModelStoreOwner17 : null;
                il1 defaultViewModelProviderFactory17;
                if (hasDefaultCreationExtras17 != null && (defaultViewModelProviderFactory17 = hasDefaultCreationExtras17.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory17;
                }
                // Variant 20 falls back to target as an NpsReferralBottomSheet.
                defaultViewModelProviderFactory17 = ((NpsReferralBottomSheet) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory17;
            case 21:
                ll1 viewModelStoreOwner18 = (ll1) ((Yh0) this.source).getValue();
                X00 hasDefaultCreationExtras18 = viewModelStoreOwner18 instanceof X00 ? (X00) viewModelStoreOwner18 : null;
                il1 defaultViewModelProviderFactory18;
                if (hasDefaultCreationExtras18 != null && (defaultViewModelProviderFactory18 = hasDefaultCreationExtras18.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory18;
                }
                // Variant 21 falls back to target as a PartnerDealDetailsFragment.
                defaultViewModelProviderFactory18 = ((PartnerDealDetailsFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory18;
            case 22:
                ll1 viewModelStoreOwner19 = (ll1) ((Yh0) this.source).getValue();
                X00 hasDefaultCreationExtras19 = viewModelStoreOwner19 instanceof X00 ? (X00) viewModelStoreOwner19 : null;
                il1 defaultViewModelProviderFactory19;
                if (hasDefaultCreationExtras19 != null && (defaultViewModelProviderFactory19 = hasDefaultCreationExtras19.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory19;
                }
                // Variant 22 falls back to target as a PartnerDealsFragment.
                defaultViewModelProviderFactory19 = ((PartnerDealsFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory19;
            case 23:
                ll1 viewModelStoreOwner20 = (ll1) ((Yh0) this.source).getValue();
                X00 hasDefaultCreationExtras20 = viewModelStoreOwner20 instanceof X00 ? (X00) viewModelStoreOwner20 : null;
                il1 defaultViewModelProviderFactory20;
                if (hasDefaultCreationExtras20 != null && (defaultViewModelProviderFactory20 = hasDefaultCreationExtras20.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory20;
                }
                // Variant 23 falls back to target as a PersonalDataFragment.
                defaultViewModelProviderFactory20 = ((PersonalDataFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory20;
            case 24:
                ll1 viewModelStoreOwner21 = (ll1) ((Yh0) this.source).getValue();
                X00 hasDefaultCreationExtras21 = viewModelStoreOwner21 instanceof X00 ? (X00) viewModelStoreOwner21 : null;
                il1 defaultViewModelProviderFactory21;
                if (hasDefaultCreationExtras21 != null && (defaultViewModelProviderFactory21 = hasDefaultCreationExtras21.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory21;
                }
                // Variant 24 falls back to target as a PhotoDetailsFragment.
                defaultViewModelProviderFactory21 = ((PhotoDetailsFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory21;
            case 25:
                ll1 viewModelStoreOwner22 = (ll1) ((Yh0) this.source).getValue();
                X00 hasDefaultCreationExtras22 = viewModelStoreOwner22 instanceof X00 ? (X00) viewModelStoreOwner22 : null;
                il1 defaultViewModelProviderFactory22;
                if (hasDefaultCreationExtras22 != null && (defaultViewModelProviderFactory22 = hasDefaultCreationExtras22.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory22;
                }
                // Variant 25 falls back to target as a PhotoStepsAlbumFragment.
                defaultViewModelProviderFactory22 = ((PhotoStepsAlbumFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory22;
            case 26:
                ll1 viewModelStoreOwner23 = (ll1) ((Yh0) this.source).getValue();
                X00 hasDefaultCreationExtras23 = viewModelStoreOwner23 instanceof X00 ? (X00) viewModelStoreOwner23 : null;
                il1 defaultViewModelProviderFactory23;
                if (hasDefaultCreationExtras23 != null && (defaultViewModelProviderFactory23 = hasDefaultCreationExtras23.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory23;
                }
                // Variant 26 falls back to target as a PhotoStepsAlbumsFragment.
                defaultViewModelProviderFactory23 = ((PhotoStepsAlbumsFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory23;
            case 27:
                ll1 viewModelStoreOwner24 = (ll1) ((Yh0) this.source).getValue();
                X00 hasDefaultCreationExtras24 = viewModelStoreOwner24 instanceof X00 ? (X00) viewModelStoreOwner24 : null;
                il1 defaultViewModelProviderFactory24;
                if (hasDefaultCreationExtras24 != null && (defaultViewModelProviderFactory24 = hasDefaultCreationExtras24.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory24;
                }
                // Variant 27 falls back to target as a PhotoStepsReminderFragment.
                defaultViewModelProviderFactory24 = ((PhotoStepsReminderFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory24;
            case 28:
                ll1 viewModelStoreOwner25 = (ll1) ((Yh0) this.source).getValue();
                X00 hasDefaultCreationExtras25 = viewModelStoreOwner25 instanceof X00 ? (X00) viewModelStoreOwner25 : null;
                il1 defaultViewModelProviderFactory25;
                if (hasDefaultCreationExtras25 != null && (defaultViewModelProviderFactory25 = hasDefaultCreationExtras25.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory25;
                }
                // Variant 28 falls back to target as a PickAreaFragment.
                defaultViewModelProviderFactory25 = ((PickAreaFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory25;
            // Any variant not matched above, including 29 and up or negatives, takes this branch
            // and expects a Yh0 in source.
            default:
                ll1 viewModelStoreOwner26 = (ll1) ((Yh0) this.source).getValue();
                X00 hasDefaultCreationExtras26 = viewModelStoreOwner26 instanceof X00 ? (X00) viewModelStoreOwner26 : null;
                il1 defaultViewModelProviderFactory26;
                if (hasDefaultCreationExtras26 != null && (defaultViewModelProviderFactory26 = hasDefaultCreationExtras26.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory26;
                }
                // The default branch falls back to target as a PostponeSubscriptionDialogFragment.
                defaultViewModelProviderFactory26 = ((PostponeSubscriptionDialogFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory26;
        }
    }
}
