/*
 * One-argument function object that stores a branch number and a captured target, and in invoke
 * runs the branch for that number on the argument. Branches 0 to 28 and the default each cast the
 * argument and the target to the types that branch expects, so a key paired with the wrong target
 * or argument fails with ClassCastException. Most branches act on screens, view models or adapters
 * and return Wh1.a. The others compute and return a value, such as a refined type, a group looked
 * up by index or the closest matching map entry.
 */
package com.belretec.messenger.support;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.belretec.messenger.support.A41;
import com.belretec.messenger.support.AP0;
import com.belretec.messenger.support.Ah0;
import com.belretec.messenger.support.D81;
import com.belretec.messenger.support.DZ0;
import com.belretec.messenger.support.Ei0;
import com.belretec.messenger.support.FI1;
import com.belretec.messenger.support.Fi0;
import com.belretec.messenger.support.IU;
import com.belretec.messenger.support.Ii0;
import com.belretec.messenger.support.KI1;
import com.belretec.messenger.support.KP0;
import com.belretec.messenger.support.Ku0;
import com.belretec.messenger.support.ND;
import com.belretec.messenger.support.OC0;
import com.belretec.messenger.support.Og0;
import com.belretec.messenger.support.Oh0;
import com.belretec.messenger.support.QI1;
import com.belretec.messenger.support.Sl0;
import com.belretec.messenger.support.UE0;
import com.belretec.messenger.support.Va0;
import com.belretec.messenger.support.Wh1;
import com.belretec.messenger.support.Xs0;
import com.belretec.messenger.support.YP0;
import com.belretec.messenger.support.Yh0;
import com.belretec.messenger.support.a90;
import com.belretec.messenger.support.b90;
import com.belretec.messenger.support.bE0;
import com.belretec.messenger.support.bp0;
import com.belretec.messenger.support.bt0;
import com.belretec.messenger.support.bw1;
import com.belretec.messenger.support.da0;
import com.belretec.messenger.support.ee;
import com.belretec.messenger.support.fJ1;
import com.belretec.messenger.support.fQ0;
import com.belretec.messenger.support.g50;
import com.belretec.messenger.support.hL;
import com.belretec.messenger.support.hi0;
import com.belretec.messenger.support.ht;
import com.belretec.messenger.support.iW;
import com.belretec.messenger.support.jU;
import com.belretec.messenger.support.ji0;
import com.belretec.messenger.support.me0;
import com.belretec.messenger.support.nC1;
import com.belretec.messenger.support.ni0;
import com.belretec.messenger.support.rU;
import com.belretec.messenger.support.rr;
import com.belretec.messenger.support.ru;
import com.belretec.messenger.support.sN1;
import com.belretec.messenger.support.sp;
import com.belretec.messenger.support.tA0;
import com.belretec.messenger.support.ua0;
import com.belretec.messenger.support.us;
import com.belretec.messenger.support.vh0;
import com.belretec.messenger.support.ys;
import com.belretec.messenger.support.zf;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.ModularScreenHolderActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.vm.HomeViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.MyFamilyProfile;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NotificationCountResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.partnerdeals.PartnerDeal;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.info.LegalTextsViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class MultiLambda2 extends Oh0 implements iW {
    /**
     * Chooses the branch in invoke; any value outside 0 to 28 falls to the default partner-deal
     * branch.
     */
    public final int key;
    /**
     * Captured receiver for the chosen branch; its runtime type must match what that branch casts
     * it to.
     */
    public final Object target;

    public MultiLambda2(int i, Object obj) {
        super(1);
        this.key = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Shared result returned by the branches that only cause side effects.
        Wh1 unit = Wh1.a;
        Object obj2 = this.target;
        switch (this.key) {
            // Branches 0, 1 and 23 share one shape: a text change on the name field clears the
            // error shown on that field's LilEditText.
            case 0:
                b90.f((String) obj, "it");
                ((LilEditText) ((DobCalculatorFragment) obj2).getBinding().nameInput).hideError();
                return unit;
            case 1:
                b90.f((String) obj, "it");
                ((LilEditText) ((OnboardingFragment) obj2).getBinding().nameInput).hideError();
                return unit;
            case 2:
                // A view click forwards the stored source's value to the stored callback; the view
                // itself is only checked.
                b90.f((View) obj, "it");
                ClickHolder clickHolder = (ClickHolder) obj2;
                ((CallbackAdapter) clickHolder.callback).invoke(((ClickSource) clickHolder.source).value);
                return unit;
            case 3:
                b90.f((View) obj, "it");
                MessengerListItem messengerListItem = (MessengerListItem) obj2;
                CallbackAdapter callbackAdapter = (CallbackAdapter) messengerListItem.factory;
                Conversation conversation = (Conversation) messengerListItem.model;
                b90.f(conversation, "conversation");
                // The open and closed flags come from different fields, so both can be true:
                // closedAt null with stage CLOSED yields open true and closed true.
                boolean z = conversation.closedAt == null;
                boolean z2 = conversation.stage == ConversationStage.CLOSED;
                StatusValue statusValue = conversation.status;
                // Both status parts stay null unless the status is a StatusWrapper.
                String str = statusValue instanceof StatusWrapper ? ((StatusWrapper) statusValue).payload.first : null;
                callbackAdapter.invoke(new ConversationQuery(conversation.id, Boolean.valueOf(z), Boolean.valueOf(z2), str, statusValue instanceof StatusWrapper ? ((StatusWrapper) statusValue).payload.second : null));
                return unit;
            case 4:
                // The error is read through take, and only a non-null result reaches the snackbar,
                // shown as ERROR on the binding's root layout.
                ErrorMessage errorMessage = (ErrorMessage) ((OneShot) obj).take();
                if (errorMessage != null) {
                    FamilyGameFragment familyGameFragment = (FamilyGameFragment) obj2;
                    IU requireActivity = familyGameFragment.q0();
                    NamesignDesignItemBinding namesignDesignItemBinding = familyGameFragment.binding;
                    if (namesignDesignItemBinding == null) {
                        // A missing binding ends the call with an exception, either from b90.n or
                        // from the throw null after it.
                        b90.n("binding");
                        throw null;
                    }
                    RelativeLayout root = (RelativeLayout) namesignDesignItemBinding.rootView;
                    b90.e(root, "root");
                    MessageType messageType = MessageType.ERROR;
                    SnackbarHelper.show(requireActivity, root, null, errorMessage.message, messageType, null, 64);
                }
                return unit;
            case 5:
                UE0 pathEntry = (UE0) obj;
                b90.f(pathEntry, "it");
                // Delegates to onPathResult, tagging the entry with the listRecursively label.
                return ((jU) obj2).onPathResult(pathEntry, "listRecursively");
            case 6:
                // The response is wrapped in a new OneShot before posting, so observers read it
                // through take like the other event branches here.
                NotificationCountResponse notificationCountResponse = (NotificationCountResponse) obj;
                ((HomeViewModel) obj2).events.post(new OneShot(notificationCountResponse));
                return unit;
            case 7:
                ReportAction reportAction = (ReportAction) obj;
                b90.f(reportAction, "it");
                // Three action kinds each log their own event and push a new screen into the list
                // fragment's container; any other ReportAction does nothing.
                boolean z3 = reportAction instanceof ErrorsDeepLinkType;
                InnovationClubListFragment innovationClubListFragment = (InnovationClubListFragment) obj2;
                if (z3) {
                    innovationClubListFragment.tracker.getClass();
                    EventTracker.trackEvent("ic_did_tap_report_bug", "5x4yh1", EventTracker.getUserParams());
                    androidx.fragment.app.a fragmentManager = innovationClubListFragment.G();
                    ee fragmentTransaction = new ee(fragmentManager);
                    // Each push uses the same four slide animations, tags the fragment with its
                    // class name through fQ0, passes that tag to c as well and finishes with
                    // e(false).
                    fragmentTransaction.k(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right);
                    int containerId = innovationClubListFragment.getContainerId();
                    Bundle bundle = new Bundle();
                    // Bug reports and idea contributions open the same
                    // InnovationClubNewIdeaFragment; only this IS_ERROR_REPORTING flag, TRUE here
                    // and FALSE for ideas, tells them apart.
                    bundle.putSerializable("IS_ERROR_REPORTING", Boolean.TRUE);
                    InnovationClubNewIdeaFragment innovationClubNewIdeaFragment = new InnovationClubNewIdeaFragment();
                    innovationClubNewIdeaFragment.w0(bundle);
                    fragmentTransaction.f(containerId, innovationClubNewIdeaFragment, fQ0.a.b(InnovationClubNewIdeaFragment.class).t(), 1);
                    fragmentTransaction.c(fQ0.a.b(InnovationClubNewIdeaFragment.class).t());
                    fragmentTransaction.e(false);
                } else if (reportAction instanceof FeedbackAction) {
                    innovationClubListFragment.tracker.getClass();
                    EventTracker.trackEvent("ic_did_tap_feedback", "azumtl", EventTracker.getUserParams());
                    androidx.fragment.app.a fragmentManager2 = innovationClubListFragment.G();
                    ee fragmentTransaction2 = new ee(fragmentManager2);
                    fragmentTransaction2.k(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right);
                    int containerId2 = innovationClubListFragment.getContainerId();
                    // Feedback gets an empty bundle, with no IS_ERROR_REPORTING entry at all.
                    Bundle bundle2 = new Bundle();
                    InnovationClubFeedbackFragment innovationClubFeedbackFragment = new InnovationClubFeedbackFragment();
                    innovationClubFeedbackFragment.w0(bundle2);
                    fragmentTransaction2.f(containerId2, innovationClubFeedbackFragment, fQ0.a.b(InnovationClubFeedbackFragment.class).t(), 1);
                    fragmentTransaction2.c(fQ0.a.b(InnovationClubFeedbackFragment.class).t());
                    fragmentTransaction2.e(false);
                } else if (reportAction instanceof IdeasPage) {
                    innovationClubListFragment.tracker.getClass();
                    EventTracker.trackEvent("ic_did_tap_contribute_idea", "cfj2ij", EventTracker.getUserParams());
                    androidx.fragment.app.a fragmentManager3 = innovationClubListFragment.G();
                    ee fragmentTransaction3 = new ee(fragmentManager3);
                    fragmentTransaction3.k(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right);
                    int containerId3 = innovationClubListFragment.getContainerId();
                    Bundle bundle3 = new Bundle();
                    bundle3.putSerializable("IS_ERROR_REPORTING", Boolean.FALSE);
                    InnovationClubNewIdeaFragment innovationClubNewIdeaFragment2 = new InnovationClubNewIdeaFragment();
                    innovationClubNewIdeaFragment2.w0(bundle3);
                    fragmentTransaction3.f(containerId3, innovationClubNewIdeaFragment2, fQ0.a.b(InnovationClubNewIdeaFragment.class).t(), 1);
                    fragmentTransaction3.c(fQ0.a.b(InnovationClubNewIdeaFragment.class).t());
                    fragmentTransaction3.e(false);
                }
                return unit;
            case 8:
                // Refines every member type with the given refiner, then refines the optional
                // alternative and builds a new a90 from the results.
                Ah0 typeRefiner = (Ah0) obj;
                b90.f(typeRefiner, "kotlinTypeRefiner");
                a90 intersectionType = (a90) obj2;
                intersectionType.getClass();
                Iterable iterable = intersectionType.b;
                ArrayList arrayList = new ArrayList(us.m(iterable, 10));
                Iterator it = iterable.iterator();
                boolean z4 = false;
                while (it.hasNext()) {
                    vh0 kotlinType2 = (vh0) it.next();
                    arrayList.add(kotlinType2.i0(typeRefiner));
                    z4 = true;
                }
                // A refined copy is only built when there was at least one type to refine
                a90 refinedIntersection = null;
                if (z4) {
                    vh0 alternative = intersectionType.a;
                    vh0 refinedAlternative = null;
                    if (alternative != null) {
                        refinedAlternative = alternative.i0(typeRefiner);
                    }
                    arrayList.isEmpty();
                    // The set drops duplicates that refinement produces while keeping first-seen
                    // order: refined [A, B, A] becomes {A, B}.
                    LinkedHashSet linkedHashSet = new LinkedHashSet(arrayList);
                    linkedHashSet.hashCode();
                    refinedIntersection = new a90(linkedHashSet);
                    refinedIntersection.a = refinedAlternative;
                }
                // With no members the original a90 is used unchanged, and either way the caller
                // gets the result of f on it.
                return (refinedIntersection != null ? refinedIntersection : intersectionType).f();
            case 9:
                vh0 kotlinType23 = (vh0) obj;
                b90.c(kotlinType23);
                // Applies the captured function to the type and returns its string form; b90.c is
                // applied to the argument first.
                return ((iW) obj2).invoke(kotlinType23).toString();
            case 10:
                // Mirrors how the watched work ended onto futureAdapter.a: success, cancellation
                // or failure.
                Throwable th = (Throwable) obj;
                Va0 futureAdapter = (Va0) obj2;
                if (th == null) {
                    // A null throwable means success, which requires the future to be done
                    // already; otherwise IllegalArgumentException with Failed requirement. is
                    // thrown.
                    if (!futureAdapter.a.isDone()) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                } else if (th instanceof CancellationException) {
                    // Cancellation is passed on with true as the argument to cancel.
                    futureAdapter.a.cancel(true);
                } else {
                    // Failures are unwrapped one level: an exception whose cause is an IOException
                    // passes that IOException to k, and one with no cause is passed as is.
                    DZ0 resultFuture = futureAdapter.a;
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        cause = th;
                    }
                    resultFuture.k(cause);
                }
                return unit;
            case 11:
                // Returns, boxed, whether b90.a reports the argument and the captured me0 as
                // equal.
                return Boolean.valueOf(b90.a((me0) obj, (me0) obj2));
            case 12:
                Xs0 configOptions = (Xs0) obj;
                b90.f(configOptions, "$this$module");
                Context context = (Context) obj2;
                // Builds a zf for Application with scope Og0.Singleton and a Definition2 over the
                // captured context, then registers it through CodeHelpers.createAndRegister.
                Definition2 definition2 = new Definition2(1, context);
                Og0 scope = Og0.Singleton;
                me0 kClass = fQ0.a.b(Application.class);
                D81 name = FI1.k;
                zf bindingSpec = new zf(name, kClass, null, definition2, scope);
                A41 createAndRegister = CodeHelpers.createAndRegister(bindingSpec, configOptions);
                // The registered result is also kept in configOptions.c only when configOptions.a
                // is set.
                if (configOptions.a) {
                    configOptions.c.add(createAndRegister);
                }
                me0[] typeReference2Arr = {fQ0.a.b(Context.class), fQ0.a.b(Application.class)};
                Collection collection = (Collection) bindingSpec.f;
                // Capacity is the existing count plus the two extra types appended next.
                ArrayList arrayList2 = new ArrayList(collection.size() + 2);
                arrayList2.addAll(collection);
                ys.q(arrayList2, typeReference2Arr);
                bindingSpec.f = arrayList2;
                int i2 = 0;
                // Binds the same registered result under Context and then Application, each key
                // built by KI1.c from the type with bindingSpec.c and bindingSpec.a, passing true
                // to b.
                while (i2 < 2) {
                    configOptions.b(KI1.c(typeReference2Arr[i2], bindingSpec.c, bindingSpec.a), createAndRegister, true);
                    i2++;
                }
                return unit;
            case 13:
                AP0 annotationRef = (AP0) obj;
                b90.f(annotationRef, "annotation");
                Ku0 annotationMapper = da0.a;
                hi0 annotationContext = (hi0) obj2;
                // Delegates to da0.b with fields a and c of the captured hi0.
                return da0.b(annotationRef, annotationContext.a, annotationContext.c);
            case 14:
                b90.f((Ah0) obj, "it");
                ji0 moduleScope = (ji0) obj2;
                bw1 owner = moduleScope.j;
                // The new ni0 copies the scope's j, h and B, and its flag is true exactly when the
                // scope's i is non-null; the argument is only checked.
                boolean hasDelegate = moduleScope.i != null;
                KP0 resolver = moduleScope.h;
                ni0 holder = moduleScope.B;
                return new ni0(owner, moduleScope, resolver, hasDelegate, holder);
            case 15:
                YP0 typeVariableAnnotated = (YP0) obj;
                b90.f(typeVariableAnnotated, "typeParameter");
                Fi0 typeParamScope = (Fi0) obj2;
                // Only type parameters present in map e get a result; any other parameter gives
                // null.
                Integer num = (Integer) ((LinkedHashMap) typeParamScope.e).get(typeVariableAnnotated);
                Object lazyTypeParam = null;
                if (num != null) {
                    int intValue = num.intValue();
                    bw1 outerContext = (bw1) typeParamScope.c;
                    b90.f(outerContext, "<this>");
                    // The child bw1 reuses the outer context's b and f and puts this scope between
                    // them.
                    bw1 childContext = new bw1((ua0) outerContext.b, typeParamScope, (Yh0) outerContext.f);
                    ND descriptor = (ND) typeParamScope.d;
                    // The stored index is offset by typeParamScope.b: with b equal to 2 and stored
                    // index 1, Ei0 receives 3.
                    lazyTypeParam = new Ei0(sN1.b(childContext, descriptor.g()), typeVariableAnnotated, typeParamScope.b + intValue, descriptor);
                }
                return lazyTypeParam;
            case 16:
                // Adds the captured Handler to the holder's items; the cast requires every Holder2
                // passed here to be a ListHolder.
                Holder2 holder2 = (Holder2) obj;
                b90.f(holder2, "it");
                ((ListHolder) holder2).items.add((Handler) obj2);
                return unit;
            case 17:
                // Any non-null Boolean from take triggers the update, true or false alike.
                if (((Boolean) ((OneShot) obj).take()) != null) {
                    LegalTextFragment legalTextFragment = (LegalTextFragment) obj2;
                    IU requireActivity2 = legalTextFragment.q0();
                    HomeActivity homeActivity = null;
                    // Hosts other than HomeActivity are left alone.
                    if (requireActivity2 instanceof HomeActivity) {
                        homeActivity = (HomeActivity) requireActivity2;
                    }
                    if (homeActivity != null) {
                        // The flag comes from the view model's current state, read through value
                        // rather than take, so it is not consumed; a null state gives false.
                        OneShot oneShot = (OneShot) ((LegalTextsViewModel) legalTextFragment.viewModel.getValue()).stateFlow.getValue();
                        homeActivity.updateStatusBar(oneShot != null ? ((Boolean) oneShot.value).booleanValue() : false);
                    }
                }
                return unit;
            case 18:
                MyFamilyProfile myFamilyProfile = (MyFamilyProfile) ((OneShot) obj).take();
                if (myFamilyProfile != null) {
                    String str2;
                    // Status precedence: no data gives new, then is_blocked TRUE gives blocked
                    // ahead of is_updated, which gives updated, and everything else gives old.
                    if (myFamilyProfile.getData() != null) {
                        // The is_updated test below checks for null before unboxing, so a missing
                        // value gives old instead of throwing.
                        if (b90.a(myFamilyProfile.getData().is_blocked(), Boolean.TRUE)) {
                            str2 = "blocked";
                        } else if (myFamilyProfile.getData().is_updated() != null && myFamilyProfile.getData().is_updated()) {
                            str2 = "updated";
                        } else {
                            str2 = "old";
                        }
                        // Any profile with data, whatever its status, is stored under
                        // user_babybudies_profile before a tab is shown.
                        AppHelper.putPref(ProfileBabyBuddiesResponse.Companion.to(myFamilyProfile.getData()), "user_babybudies_profile");
                    } else {
                        str2 = "new";
                    }
                    MainBabyBuddiesGameFragment mainBabyBuddiesGameFragment = (MainBabyBuddiesGameFragment) obj2;
                    // Switch on hashCode with an equals check per case; updated shows tabFirst,
                    // blocked shows tabSecond, new shows tab 0 and old shows tabNone.
                    switch (str2.hashCode()) {
                        case -234430277:
                            if (str2.equals("updated")) {
                                MainBabyBuddiesGameFragment.showTab(mainBabyBuddiesGameFragment, mainBabyBuddiesGameFragment.tabFirst);
                                break;
                            }
                            break;
                        case -21437972:
                            if (str2.equals("blocked")) {
                                MainBabyBuddiesGameFragment.showTab(mainBabyBuddiesGameFragment, mainBabyBuddiesGameFragment.tabSecond);
                                break;
                            }
                            break;
                        case 108960:
                            if (str2.equals("new")) {
                                mainBabyBuddiesGameFragment.getClass();
                                MainBabyBuddiesGameFragment.showTab(mainBabyBuddiesGameFragment, 0);
                                break;
                            }
                            break;
                        case 110119:
                            if (str2.equals("old")) {
                                MainBabyBuddiesGameFragment.showTab(mainBabyBuddiesGameFragment, mainBabyBuddiesGameFragment.tabNone);
                                break;
                            }
                            break;
                    }
                }
                return unit;
            case 19:
                if (((Boolean) ((OneShot) obj).take()) != null) {
                    MatchProfileFragment matchProfileFragment = (MatchProfileFragment) obj2;
                    // The tab switch coroutine is launched in the fragment's fJ1.a scope before
                    // the screen is dismissed.
                    QI1.c(fJ1.a(matchProfileFragment), null, null, new TabSwitchCoroutine(matchProfileFragment, null), 3);
                    matchProfileFragment.dismissScreen();
                }
                return unit;
            case 20:
                // Returns the group at the index given by the number's int value.
                return ((MatchGroupCollection) obj2).getGroup(((Number) obj).intValue());
            case 21:
                String animation = (String) obj;
                MatchesFragmentBinding matchesBinding = ((MatchesFragment) obj2).binding;
                if (matchesBinding == null) {
                    // As in branch 4, a missing binding throws instead of setting the animation.
                    b90.n("binding");
                    throw null;
                }
                matchesBinding.animationView.setAnimation(animation);
                return unit;
            case 22:
                rU fqName = (rU) obj;
                b90.f(fqName, "fqName");
                bt0 moduleResolver = (bt0) obj2;
                ((OC0) moduleResolver.f).getClass();
                Sl0 storageManager = moduleResolver.c;
                b90.f(storageManager, "storageManager");
                // Builds an Ii0 for the requested name from the resolver and its storage manager
                // c.
                return new Ii0(moduleResolver, fqName, storageManager);
            case 23:
                b90.f((String) obj, "it");
                ((LilEditText) ((NameOnboardingFragment) obj2).getBinding().nameInput).hideError();
                return unit;
            case 24:
                KeyedEntry keyedEntry = (KeyedEntry) obj;
                // Passes the tapped entry to the adapter's imageLoader callback.
                b90.f(keyedEntry, "nameSignItem");
                ((NameSignDesignsAdapter) obj2).imageLoader.invoke(keyedEntry);
                return unit;
            case 25:
                rU fqName2 = (rU) obj;
                b90.c(fqName2);
                // Keep the entries for this name or its parent package
                Map packageMap = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) ((g50) obj2).b).entrySet()) {
                    rU packageName = (rU) entry.getKey();
                    if (!fqName2.equals(packageName)) {
                        b90.f(packageName, "packageName");
                        // Beyond an exact match, a key passes only when it equals fqName2.e(), and
                        // that test applies only when fqName2.d() is false.
                        if (!b90.a(fqName2.d() ? null : fqName2.e(), packageName)) {
                            continue;
                        }
                    }
                    packageMap.put(entry.getKey(), entry.getValue());
                }
                // An empty filtered map turns into null, so the branch returns null.
                if (packageMap.isEmpty()) {
                    packageMap = null;
                }
                Object closestValue = null;
                if (packageMap != null) {
                    // Pick the entry whose key gives the shortest relative name
                    Iterator iterator = packageMap.entrySet().iterator();
                    Object closest;
                    if (!iterator.hasNext()) {
                        closest = null;
                    } else {
                        closest = iterator.next();
                        if (iterator.hasNext()) {
                            int shortest = nC1.d((rU) ((Map.Entry) closest).getKey(), fqName2).b().length();
                            do {
                                Object candidate = iterator.next();
                                int candidateLength = nC1.d((rU) ((Map.Entry) candidate).getKey(), fqName2).b().length();
                                // The strict comparison keeps the earliest entry on ties, and that
                                // order follows the iteration order of g50.b.
                                if (shortest > candidateLength) {
                                    closest = candidate;
                                    shortest = candidateLength;
                                }
                            } while (iterator.hasNext());
                        }
                    }
                    Map.Entry closestEntry = (Map.Entry) closest;
                    if (closestEntry != null) {
                        closestValue = closestEntry.getValue();
                    }
                }
                return closestValue;
            case 26:
                rr descriptorBuilder = (rr) obj;
                b90.f(descriptorBuilder, "$this$buildSerialDescriptor");
                ((tA0) obj2).getClass();
                // Sets the builder's b to hL.a; the target is only touched by getClass.
                descriptorBuilder.b = hL.a;
                return unit;
            case 27:
                // Adds the argument, after b90.c, to the captured Collector.
                b90.c(obj);
                ((Collector) obj2).add(obj);
                return unit;
            case 28:
                ht combinedLoadStates = (ht) obj;
                b90.f(combinedLoadStates, "loadStates");
                ru loadStateAdapter = (ru) obj2;
                sp loadState = combinedLoadStates.c;
                b90.f(loadState, "loadState");
                // Nothing happens when the new state equals the stored one; otherwise position 0
                // is removed, inserted or changed by comparing ru.a for the old and new state, and
                // the new state is stored.
                if (!b90.a((sp) loadStateAdapter.b, loadState)) {
                    boolean isVisible = ru.a((sp) loadStateAdapter.b);
                    boolean isVisible2 = ru.a(loadState);
                    // Example: a stored state that passes ru.a and a new one that fails give
                    // notifyItemRemoved(0); when both fail, nothing is notified but the new state
                    // is still stored.
                    if (isVisible && !isVisible2) {
                        loadStateAdapter.notifyItemRemoved(0);
                    } else if (isVisible2 && !isVisible) {
                        loadStateAdapter.notifyItemInserted(0);
                    } else if (isVisible && isVisible2) {
                        loadStateAdapter.notifyItemChanged(0);
                    }
                    loadStateAdapter.b = loadState;
                }
                return unit;
            default:
                // Default branch, reached for key 29 and any other unlisted key: a tapped partner
                // deal is tracked and its details screen is pushed.
                PartnerDeal partnerDeal = (PartnerDeal) obj;
                b90.f(partnerDeal, "it");
                String id = partnerDeal.getId();
                String title = partnerDeal.getTitle();
                // A missing title is logged as an empty context string.
                if (title == null) {
                    title = "";
                }
                PartnerDealsFragment partnerDealsFragment = (PartnerDealsFragment) obj2;
                partnerDealsFragment.getClass();
                b90.f(id, "articleId");
                partnerDealsFragment.adapterHolder.getClass();
                CurrentUserData currentUserData = UserPrefsKt.getCurrentUserData();
                // Without current user data the id is null, and String.valueOf turns it into the
                // text null for user_id.
                Object id2 = currentUserData != null ? currentUserData.getId() : null;
                EventTracker.trackEvent("pd_did_tap_partner_offer", "r80ikl", bp0.h(new bE0[]{new bE0("user_id", String.valueOf(id2)), new bE0("content_id", id), new bE0("context", title)}));
                androidx.fragment.app.a fragmentManager4 = partnerDealsFragment.G();
                ee fragmentTransaction4 = new ee(fragmentManager4);
                fragmentTransaction4.k(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right);
                // The container depends on the host: ModularScreenHolderActivity uses
                // modular_fragmentContainer, and every other activity uses
                // container_features_holder.
                int containerId4 = partnerDealsFragment.B() instanceof ModularScreenHolderActivity ? R.id.modular_fragmentContainer : R.id.container_features_holder;
                PartnerDealDetailsFragment partnerDealDetailsFragment = new PartnerDealDetailsFragment();
                Bundle bundle4 = new Bundle();
                // The whole deal object travels in the bundle under deal_object.
                bundle4.putSerializable("deal_object", partnerDeal);
                partnerDealDetailsFragment.w0(bundle4);
                fragmentTransaction4.f(containerId4, partnerDealDetailsFragment, fQ0.a.b(PartnerDealDetailsFragment.class).t(), 1);
                fragmentTransaction4.c(fQ0.a.b(PartnerDealDetailsFragment.class).t());
                fragmentTransaction4.e(false);
                return unit;
        }
    }
}
