/*
 * Packs many unrelated one-argument callbacks into one Function1 class. The kind set at
 * construction picks the branch that invoke runs, and captured holds the one object that branch
 * works on. Each branch casts captured and the argument to the types it expects, so pairing a kind
 * with the wrong object fails with ClassCastException only when invoke runs. Most branches react
 * to UI events such as OneShot flags, clicks or LiveData values and return Unit. Others compute a
 * result: a description string, a Long, a Boolean filter answer or a Kotlin type.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.productinfo.ProductInfoViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUser;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.RetailerStore;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.search.scanner.SearchPartnerScannerActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.camera.PhotoStepsCustomCameraActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.mainlist.SubListViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.subdetails.postpone.PostponeSubscriptionDialogViewModel;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MultiLambda extends Lambda implements Function1 {

    // Selects which of the merged lambda bodies runs in invoke
    public final int kind;

    /**
     * Object the selected branch acts on, such as a fragment, view model, binding or descriptor;
     * its real type depends entirely on kind.
     */
    public final Object captured;

    /**
     * General constructor; super(1) records arity one for Lambda. The kind and captured values
     * must match one of the branches in invoke.
     */
    public MultiLambda(int kind, Object captured) {
        super(1);
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Dispatches on kind; any kind outside 0 to 28, negatives included, reaches the default
     * branch, which returns captured as a KotlinType.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // When take() returns null the branch only returns Unit. Otherwise the flag goes
                // to setLoading, and only if the host activity is a HomeActivity.
                Boolean bool = (Boolean) ((OneShot) obj).take();
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    HostActivity hostActivity = ((PersonalDataFragment) this.captured).getHostActivity();
                    if (hostActivity instanceof HomeActivity) {
                        HomeActivity homeActivity = (HomeActivity) hostActivity;
                        homeActivity.setLoading(booleanValue);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                OneShot oneShot = (OneShot) obj;
                // Unlike branch 0, a null OneShot is tolerated. True shows the progress bar
                // (VISIBLE) and makes the saved icon INVISIBLE, so the icon keeps its space; false
                // hides the bar with GONE and shows the icon.
                if (oneShot != null) {
                    Boolean bool2 = (Boolean) oneShot.take();
                    if (bool2 != null) {
                        boolean booleanValue2 = bool2.booleanValue();
                        CommentBinding commentBinding = (CommentBinding) this.captured;
                        ((ProgressBar) commentBinding.commentEditText).setVisibility(booleanValue2 ? 0 : 8);
                        ((ImageView) commentBinding.savedIcon).setVisibility(!booleanValue2 ? 0 : 4);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                Integer num = (Integer) obj;
                PhotoStepsCustomCameraActivity photoStepsCustomCameraActivity = (PhotoStepsCustomCameraActivity) this.captured;
                // Flash mode 0 shows the flash-off icon and 1 shows the flash-on icon; null or any
                // other number leaves the icon as it is. A null binding throws through
                // throwNotInitialized before any view changes.
                if (num != null && num.intValue() == 0) {
                    LayoutBindings layoutBindings = photoStepsCustomCameraActivity.binding;
                    if (layoutBindings == null) {
                        Intrinsics.throwNotInitialized("binding");
                        throw null;
                    }
                    ((ImageView) layoutBindings.titleBar).setImageResource(R.drawable.ic_baseline_flash_off_24);
                } else {
                    if (num != null && num.intValue() == 1) {
                        LayoutBindings layoutBindings2 = photoStepsCustomCameraActivity.binding;
                        if (layoutBindings2 == null) {
                            Intrinsics.throwNotInitialized("binding");
                            throw null;
                        }
                        ((ImageView) layoutBindings2.titleBar).setImageResource(R.drawable.ic_baseline_flash_on_24);
                    }
                }
                return Unit.INSTANCE;
            case 3:
                int intValue = ((Number) obj).intValue();
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = (PluginGeneratedSerialDescriptor) this.captured;
                // Describes one element as its name and serial name. For example, elementNames[0]
                // = "id" with an element named "kotlin.Int" gives "id: kotlin.Int"; an index
                // outside elementNames throws.
                return pluginGeneratedSerialDescriptor.elementNames[intValue] + ": " + pluginGeneratedSerialDescriptor.getElementDescriptor(intValue).getSerialName();
            case 4:
                ClassSerialDescriptorBuilder buildSerialDescriptor = (ClassSerialDescriptorBuilder) obj;
                Intrinsics.checkParameter(buildSerialDescriptor, "$this$buildSerialDescriptor");
                // Elements are added in a fixed order, "type" as a string first and then "value",
                // so their indexes are 0 and 1.
                ClassSerialDescriptorBuilder.element$default(buildSerialDescriptor, "type", StringSerializer.descriptor);
                PolymorphicSerializerHolder polymorphicSerializerHolder = (PolymorphicSerializerHolder) this.captured;
                // The value descriptor is named after the base class, for example
                // kotlinx.serialization.Polymorphic<Shape> for a base class Shape, and is an open
                // polymorphic kind built with an empty descriptor array.
                ClassSerialDescriptorBuilder.element$default(buildSerialDescriptor, "value", SerialDescriptors.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + polymorphicSerializerHolder.baseClass.getSimpleName() + '>', PolymorphicKind.OPEN, new SerialDescriptor[0], SerialAnnotations.EMPTY));
                List list = polymorphicSerializerHolder.annotations;
                Intrinsics.checkParameter(list, "<set-?>");
                // Assigns the holder's own list object, not a copy.
                buildSerialDescriptor.annotations = list;
                return Unit.INSTANCE;
            case 5:
                // The error itself is only checked for null; any error switches isPostponing to
                // true.
                Intrinsics.checkParameter((ErrorMessage) obj, "it");
                ((PostponeSubscriptionDialogViewModel) this.captured).isPostponing.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                // Resumes the captured continuation with Unit whatever the argument is, and
                // returns that same Unit.
                Unit unit = Unit.INSTANCE;
                ((Continuation) this.captured).resumeWith(unit);
                return unit;
            case 7:
                ErrorMessage errorMessage = (ErrorMessage) obj;
                Intrinsics.checkParameter(errorMessage, "it");
                ((ProductInfoViewModel) this.captured).errors.postValue(new OneShot(errorMessage));
                return Unit.INSTANCE;
            case 8:
                Intrinsics.checkParameter((View) obj, "it");
                ClickAction clickAction = (ClickAction) this.captured;
                ((CallbackAdapter) clickAction.callback).invoke((SendAttachment) clickAction.item);
                return Unit.INSTANCE;
            case 9:
                ConversationUiState conversationUiState = (ConversationUiState) obj;
                Intrinsics.checkParameter(conversationUiState, "conversationUiState");
                // Returns 1000 only when the view model still holds EmptyConversationState and the
                // new state is ConversationLoaded; every other pairing returns 0.
                return (((SettingsViewModel) this.captured).loadingEvents.getValue() instanceof EmptyConversationState) && (conversationUiState instanceof ConversationLoaded) ? 1000L : 0L;
            case 10:
                Intrinsics.checkParameter((KotlinTypeRefiner) obj, "kotlinTypeRefiner");
                ClassDescriptor classDescriptor = (ClassDescriptor) this.captured;
                // Only a class descriptor, possibly null, is available here, because the kind 10
                // constructor keeps none of its other arguments. This branch always returns null.
                if (classDescriptor != null) {
                    DescriptorUtils.validate(classDescriptor);
                }
                return null;
            case 11:
                Method method = (Method) obj;
                // Works as a member filter. Synthetic methods are rejected, and on enum classes so
                // are values() with no parameters and valueOf(String); everything else passes. For
                // example, an enum's valueOf(int) or a plain class's values() gives TRUE.
                boolean isSynthetic = method.isSynthetic();
                boolean isEnumAccessor = false;
                if (!isSynthetic) {
                    if (((ClassHolder) this.captured).clazz.isEnum()) {
                        String name = method.getName();
                        if (Intrinsics.areEqual(name, "values")) {
                            Class<?>[] parameterTypes = method.getParameterTypes();
                            Intrinsics.checkExpression(parameterTypes, "getParameterTypes(...)");
                            isEnumAccessor = parameterTypes.length == 0;
                        } else if (Intrinsics.areEqual(name, "valueOf")) {
                            isEnumAccessor = Arrays.equals(method.getParameterTypes(), new Class[]{String.class});
                        }
                        if (isEnumAccessor) {
                            return Boolean.FALSE;
                        }
                    }
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 12:
                OneShot oneShot2 = (OneShot) obj;
                ResetDialogBinding resetDialogBinding = ((ResetNameFinderDialog) this.captured).binding;
                if (resetDialogBinding == null) {
                    Intrinsics.throwNotInitialized("binding");
                    throw null;
                }
                // Unlike the other OneShot branches, this reads the value field directly instead
                // of calling take(). It then unboxes the value, so a null value throws
                // NullPointerException.
                boolean booleanValue3 = ((Boolean) oneShot2.value).booleanValue();
                ((NorrifenProgress) resetDialogBinding.superLikedIcon).setSpinning(booleanValue3);
                return Unit.INSTANCE;
            case 13:
                Boolean bool3 = (Boolean) ((OneShot) obj).take();
                Unit unit2 = Unit.INSTANCE;
                if (bool3 != null) {
                    boolean booleanValue4 = bool3.booleanValue();
                    RewardsClubFragment rewardsClubFragment = (RewardsClubFragment) this.captured;
                    HostActivity hostActivity2 = rewardsClubFragment.getHostActivity();
                    // handled stays null when the host is not a HomeActivity; in that case the
                    // flag goes to the fragment's own onToggled instead.
                    Unit handled = null;
                    HomeActivity homeActivity2 = null;
                    if (hostActivity2 instanceof HomeActivity) {
                        homeActivity2 = (HomeActivity) hostActivity2;
                    }
                    if (homeActivity2 != null) {
                        homeActivity2.setLoading(booleanValue4);
                        handled = unit2;
                    }
                    if (handled == null) {
                        rewardsClubFragment.onToggled(booleanValue4);
                    }
                }
                return unit2;
            case 14:
                Intrinsics.checkParameter((View) obj, "it");
                ClickHandler clickHandler = (ClickHandler) this.captured;
                // Runs the handler's listener with its own item; the clicked view is only
                // null-checked.
                clickHandler.listener.invoke(clickHandler.item);
                return Unit.INSTANCE;
            case 15:
                // Only true starts SearchPartnerScannerActivity, and only while the fragment still
                // has an activity; false is ignored.
                if (((Boolean) obj).booleanValue()) {
                    Fragment searchPartnerFragment = (SearchPartnerFragment) this.captured;
                    Context context = searchPartnerFragment.getActivityOrNull();
                    if (context != null) {
                        HostActivity hostActivity3 = searchPartnerFragment.getActivityOrNull();
                        context.startActivity(new Intent(hostActivity3, SearchPartnerScannerActivity.class));
                    }
                }
                return Unit.INSTANCE;
            case 16:
                Boolean bool4 = (Boolean) ((OneShot) obj).take();
                if (bool4 != null) {
                    boolean booleanValue5 = bool4.booleanValue();
                    GameListBinding gameListBinding = ((GameListFragment) this.captured).binding;
                    if (gameListBinding == null) {
                        Intrinsics.throwNotInitialized("binding");
                        throw null;
                    }
                    gameListBinding.progress.setSpinning(booleanValue5);
                }
                return Unit.INSTANCE;
            case 17:
                ((CompletionCallback) this.captured).onComplete();
                return Unit.INSTANCE;
            case 18:
                Intrinsics.checkParameter(obj, "it");
                // Ignores the non-null argument and returns whatever the wrapped Function0
                // returns.
                return ((Function0) (Lambda) this.captured).invoke();
            case 19:
                int intValue2 = ((Number) obj).intValue();
                GeneratedSerialDescriptor generatedSerialDescriptor = (GeneratedSerialDescriptor) this.captured;
                // Uses the same format as branch 3, but reads the element descriptor straight from
                // elementDescriptors instead of calling getElementDescriptor.
                return generatedSerialDescriptor.elementNames[intValue2] + ": " + generatedSerialDescriptor.elementDescriptors[intValue2].getSerialName();
            case 20:
                CallableDescriptor callableDescriptor = (ListHolder) obj;
                Intrinsics.checkParameter(callableDescriptor, "it");
                // Looks up the given callable's value parameter at the captured parameter's index
                // and returns that parameter's type.
                KotlinType type = ((VariableDescriptor) (ValueParameterDescriptor) callableDescriptor.getValueParameters().get(((ValueParameterDescriptor) this.captured).index)).getType();
                Intrinsics.checkExpression(type, "getType(...)");
                return type;
            case 21:
                Throwable th = (Throwable) obj;
                // A null throwable sets no error state, but the entry keyed by the file's absolute
                // path is removed either way.
                if (th != null) {
                    ((SuspendingCollector) this.captured).errorState.setValue(new ErrorState(th));
                }
                Object lock = SuspendingCollector.LOCK;
                SuspendingCollector suspendingCollector = (SuspendingCollector) this.captured;
                // Removal runs under SuspendingCollector.LOCK, so it is serialized with any other
                // code that synchronizes on that lock.
                synchronized (lock) {
                    SuspendingCollector.instances.remove(suspendingCollector.getFile().getAbsolutePath());
                }
                return Unit.INSTANCE;
            case 22:
                RetailerStore retailerStore = (RetailerStore) obj;
                Intrinsics.checkParameter(retailerStore, "store");
                String id = retailerStore.getId();
                // A missing store id is tracked as an empty identifier. A missing profile or id is
                // tracked as the text "null", because String.valueOf receives a null Integer.
                if (id == null) {
                    id = "";
                }
                OfflineStoresFragment offlineStoresFragment = (OfflineStoresFragment) this.captured;
                offlineStoresFragment.getClass();
                CurrentUserData userProfile = UserPrefsKt.getUserProfile();
                Integer userId = userProfile != null ? userProfile.getId() : null;
                Pair[] trackingParams = new Pair[2];
                trackingParams[0] = new Pair("user_id", String.valueOf(userId));
                trackingParams[1] = new Pair("identifier", id);
                EventTracker.trackEvent("storefinder_offline_did_tap_store", "EVENT_TOKEN", MapUtils.mapOf(trackingParams));
                String mapsUrl = retailerStore.getMaps_url();
                // maps_url is opened when present. Otherwise a maps search query of the form
                // "street, zip city" is built, URL-encoded with Uri.encode and opened with a VIEW
                // intent.
                offlineStoresFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(mapsUrl != null ? mapsUrl : "http://maps.google.com/maps?q=" + Uri.encode(retailerStore.getStreet() + ", " + retailerStore.getZip() + " " + retailerStore.getCity()))));
                return Unit.INSTANCE;
            case 23:
                Boolean bool5 = (Boolean) ((OneShot) obj).take();
                if (bool5 != null) {
                    boolean booleanValue6 = bool5.booleanValue();
                    ((NorrifenProgress) ((ProgressFragmentBinding) this.captured).progress).setSpinning(booleanValue6);
                }
                return Unit.INSTANCE;
            case 24:
                CurrentUser currentUser = (CurrentUser) obj;
                // A null user does nothing. Otherwise the profile is saved first and giftCard gets
                // the data's gift card or null. isGuest then gets true only when data exists and
                // is_guest is exactly FALSE; null data, or a null or true is_guest, gives false.
                if (currentUser != null) {
                    UserPrefsKt.saveUserProfile(currentUser.getData());
                    SubListViewModel subListViewModel = (SubListViewModel) this.captured;
                    CurrentUserData data = currentUser.getData();
                    subListViewModel.giftCard.setValue(data != null ? data.getGift_card() : null);
                    CurrentUserData data2 = currentUser.getData();
                    Boolean notGuest = data2 != null ? Intrinsics.areEqual(data2.is_guest(), Boolean.FALSE) : false;
                    subListViewModel.isGuest.setValue(notGuest);
                }
                return Unit.INSTANCE;
            case 25:
                Intrinsics.checkParameter((View) obj, "it");
                BoardArticleItem boardArticleItem = (BoardArticleItem) this.captured;
                ((Function1) boardArticleItem.listener).invoke(((ArticleItem) boardArticleItem.item).article);
                return Unit.INSTANCE;
            case 26:
                String str = (String) obj;
                Intrinsics.checkParameter(str, "it");
                ((ArrayList) this.captured).add(str);
                return Unit.INSTANCE;
            case 27:
                TypeSubstitutionEntry typeSubstitutionEntry = (TypeSubstitutionEntry) obj;
                TypeParameterDescriptor typeParameterDescriptor = typeSubstitutionEntry.parameter;
                CounterIterator counterIterator = (CounterIterator) this.captured;
                counterIterator.getClass();
                TypeSubstitutionContext typeSubstitutionContext = typeSubstitutionEntry.context;
                // visitedTypes may be null, and every membership test below treats null as nothing
                // visited.
                Set set = typeSubstitutionContext.visitedTypes;
                // If the parameter is already in visitedTypes, the default type is returned
                // without further substitution.
                if (set != null && set.contains(typeParameterDescriptor)) {
                    return counterIterator.computeDefaultType(typeSubstitutionContext);
                }
                TypeWithArguments defaultType = typeParameterDescriptor.getDefaultType();
                Intrinsics.checkExpression(defaultType, "getDefaultType(...)");
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                // collectTypes fills the LinkedHashSet, which keeps insertion order and drops
                // duplicates.
                TypeUtils.collectTypes(defaultType, defaultType, linkedHashSet, set);
                int capacity = MapUtils.capacityFor(IterableUtils.map(linkedHashSet, 10));
                // The map capacity comes from MapUtils.capacityFor but never drops below 16.
                Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (TypeParameterDescriptor typeParameterDescriptor2 : (LinkedHashSet<TypeParameterDescriptor>) linkedHashSet) {
                    // Parameters already visited are substituted straight from the context. The
                    // rest go through computeArgument with a copied context built from the visited
                    // set and the current parameter, or from the current parameter alone when the
                    // set is null.
                    TypeProjection substituteArgument = (set != null && set.contains(typeParameterDescriptor2)) ? TypeProjections.substituteArgument(typeParameterDescriptor2, typeSubstitutionContext) : ProjectionFactory.create(typeParameterDescriptor2, typeSubstitutionContext, counterIterator, counterIterator.computeArgument(typeParameterDescriptor2, TypeSubstitutionContext.copy$default(typeSubstitutionContext, null, false, set != null ? DispatcherProvider.projectionOf(set, typeParameterDescriptor) : DispatcherProvider.defaultProjection(typeParameterDescriptor), null, 47)));
                    // Keys are parameter names, so two parameters with the same name would keep
                    // only the last projection.
                    linkedHashMap.put(typeParameterDescriptor2.getName(), substituteArgument);
                }
                TypeSubstitutor typeSubstitutor = new TypeSubstitutor(new SubstitutionMap(linkedHashMap, false));
                List upperBounds = typeParameterDescriptor.getUpperBounds();
                Intrinsics.checkExpression(upperBounds, "getUpperBounds(...)");
                // Exactly one bound is expected after intersection: none falls back to the default
                // type, and more than one throws IllegalArgumentException.
                MapKeySet intersectUpperBounds = counterIterator.intersectUpperBounds(typeSubstitutor, upperBounds, typeSubstitutionContext);
                if (intersectUpperBounds.backing.isEmpty()) {
                    return counterIterator.computeDefaultType(typeSubstitutionContext);
                }
                if (intersectUpperBounds.backing.size != 1) {
                    throw new IllegalArgumentException("Should only be one computed upper bound if no need to intersect all bounds");
                }
                return (KotlinType) CollectionUtils.first(intersectUpperBounds);
            case 28:
                Intrinsics.checkParameter((String) obj, "it");
                // Returns the counter value before incrementing it, atomically across threads.
                // Successive calls give 0, 1, 2 when the counter starts at 0; the string argument
                // is only null-checked.
                return Integer.valueOf(((AtomicInteger) ((CounterIterator) this.captured).counter).getAndIncrement());
            default:
                // Checks the module only for null and always yields the captured type.
                Intrinsics.checkParameter((Module) obj, "it");
                return (KotlinType) this.captured;
        }
    }

    /**
     * Fixed to kind 10; only classDescriptor is kept, and the scope, type and substitution context
     * arguments are not stored.
     */
    public MultiLambda(ClassDescriptor classDescriptor, DescriptorScope descriptorScope, TypeWithArguments typeWithArguments, TypeSubstitutionContext typeSubstitutionContext) {
        super(1);
        this.kind = 10;
        this.captured = classDescriptor;
    }

    /**
     * Fixed to kind 18. The Function0 is stored after a cast to Lambda, so a Function0 that is not
     * a Lambda subclass throws ClassCastException here.
     */
    public MultiLambda(Function0 function0) {
        super(1);
        this.kind = 18;
        this.captured = (Lambda) function0;
    }
}
