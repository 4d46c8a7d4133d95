/*
 * Packs many unrelated zero-argument callbacks into one Function0 class: each instance holds an
 * integer selector and two untyped object slots, and invoke() switches on the selector to cast
 * those slots and run one body. Most branches pick a ViewModel factory for a fragment, preferring
 * the factory of a lazily obtained store owner and falling back to the fragment's own. Others
 * build an enum serial descriptor, open a bottom dialog with badge counts, collect album entries
 * from a media cursor, map JSON names to element indices, and resolve reflected types, functions
 * and built-in classes. Each selector must be paired with slot objects of the exact types its
 * branch casts to, or invoke() fails with ClassCastException.
 */
package com.belretec.messenger.support;

import android.database.Cursor;
import android.os.Bundle;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.BadgeResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptyMap;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonNamingStrategy;

/**
 * Shared Function0 implementation; the body that runs is chosen by {@link #lambdaId}.
 */
public final class DispatchingLambda extends Lambda implements Function0 {
    /**
     * Selects the branch of invoke(). Values 0 to 28 each have their own case; any other value,
     * including the 29 that the three-argument constructor sets, runs the default branch.
     */
    public final int lambdaId;
    /**
     * First captured object, cast by each branch to the type it needs, so its runtime type must
     * match the selector.
     */
    public final Object receiver;
    /**
     * Second captured object, cast per branch like receiver; in every factory-lookup branch it is
     * a LazyValue whose value is the ViewModel store owner.
     */
    public final Object captured;

    /**
     * Builds an instance whose invoke() always takes the default branch: the selector is fixed to
     * 29, the context owner and result holder fill the two slots, and sourceInfo is not stored.
     */
    public DispatchingLambda(ContextOwner contextOwner, SourceInfo sourceInfo, ResultHolder resultHolder) {
        super(0);
        this.lambdaId = 29;
        this.receiver = contextOwner;
        this.captured = resultHolder;
    }

    /**
     * Runs the body chosen by lambdaId and returns its result: a descriptor, factory, type, class,
     * list or map for most cases, Unit.INSTANCE for the side-effect cases 11, 13 and 26, and null
     * for case 28 and the default branch. The fields are final, so no branch keeps a result in
     * this object between calls.
     */
    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                // Returns the serializer's existing descriptor when one is set; otherwise it
                // builds one named by the captured string with a slot for each enum constant,
                // adding each under its name() with the optional flag false. The built descriptor
                // is returned but not stored on the serializer.
                EnumValuesSerializer enumSerializer = (EnumValuesSerializer) this.receiver;
                GeneratedDescriptor enumDescriptor = enumSerializer.descriptor;
                if (enumDescriptor == null) {
                    // Example: an enum whose values are A and B yields a descriptor sized 2, with
                    // A at index 0 and B at index 1, following the order of the values array.
                    enumDescriptor = new EnumValuesDescriptor((String) this.captured, enumSerializer.values.length);
                    for (Enum entry : enumSerializer.values) {
                        enumDescriptor.addElement(entry.name(), false);
                    }
                }
                return enumDescriptor;
            case 1:
                // Lookup shared by cases 1 to 10, 12, 14, 15, 16 and 18: getValue() forces the
                // lazy store owner, and only an owner that also implements
                // HasDefaultViewModelProviderFactory can supply a factory.
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((LazyValue) this.captured).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
                ViewModelFactory defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                // A null here covers two cases, an owner without that interface and an owner whose
                // getter returned null; both fall back to the receiver fragment's own default
                // factory.
                if (defaultViewModelProviderFactory == null) {
                    // The receiver is cast only on this fallback path, so a receiver of the wrong
                    // type goes unnoticed until the owner yields no factory.
                    defaultViewModelProviderFactory = ((NestedHostFragment) this.receiver).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory;
            case 2:
                // Same lookup as case 1; only the receiver type used for the fallback differs.
                ViewModelStoreOwner viewModelStoreOwner2 = (ViewModelStoreOwner) ((LazyValue) this.captured).getValue();
                HasDefaultViewModelProviderFactory factoryOwner2 = viewModelStoreOwner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner2 : null;
                ViewModelFactory defaultViewModelProviderFactory2 = factoryOwner2 != null ? factoryOwner2.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory2 == null) {
                    defaultViewModelProviderFactory2 = ((FamilyGameFragment) this.receiver).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory2;
            case 3:
                ViewModelStoreOwner viewModelStoreOwner3 = (ViewModelStoreOwner) ((LazyValue) this.captured).getValue();
                HasDefaultViewModelProviderFactory factoryOwner3 = viewModelStoreOwner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner3 : null;
                ViewModelFactory defaultViewModelProviderFactory3 = factoryOwner3 != null ? factoryOwner3.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory3 == null) {
                    defaultViewModelProviderFactory3 = ((FamilyLikesFragment) this.receiver).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory3;
            case 4:
                ViewModelStoreOwner viewModelStoreOwner4 = (ViewModelStoreOwner) ((LazyValue) this.captured).getValue();
                HasDefaultViewModelProviderFactory factoryOwner4 = viewModelStoreOwner4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner4 : null;
                ViewModelFactory defaultViewModelProviderFactory4 = factoryOwner4 != null ? factoryOwner4.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory4 == null) {
                    defaultViewModelProviderFactory4 = ((NestedPageFragment) this.receiver).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory4;
            case 5:
                ViewModelStoreOwner viewModelStoreOwner5 = (ViewModelStoreOwner) ((LazyValue) this.captured).getValue();
                HasDefaultViewModelProviderFactory factoryOwner5 = viewModelStoreOwner5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner5 : null;
                ViewModelFactory defaultViewModelProviderFactory5 = factoryOwner5 != null ? factoryOwner5.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory5 == null) {
                    defaultViewModelProviderFactory5 = ((FamilyMessagesFragment) this.receiver).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory5;
            case 6:
                ViewModelStoreOwner viewModelStoreOwner6 = (ViewModelStoreOwner) ((LazyValue) this.captured).getValue();
                HasDefaultViewModelProviderFactory factoryOwner6 = viewModelStoreOwner6 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner6 : null;
                ViewModelFactory defaultViewModelProviderFactory6 = factoryOwner6 != null ? factoryOwner6.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory6 == null) {
                    defaultViewModelProviderFactory6 = ((NestedTabFragment) this.receiver).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory6;
            case 7:
                ViewModelStoreOwner viewModelStoreOwner7 = (ViewModelStoreOwner) ((LazyValue) this.captured).getValue();
                HasDefaultViewModelProviderFactory factoryOwner7 = viewModelStoreOwner7 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner7 : null;
                ViewModelFactory defaultViewModelProviderFactory7 = factoryOwner7 != null ? factoryOwner7.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory7 == null) {
                    defaultViewModelProviderFactory7 = ((InjectableFragment2) this.receiver).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory7;
            case 8:
                ViewModelStoreOwner viewModelStoreOwner8 = (ViewModelStoreOwner) ((LazyValue) this.captured).getValue();
                HasDefaultViewModelProviderFactory factoryOwner8 = viewModelStoreOwner8 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner8 : null;
                ViewModelFactory defaultViewModelProviderFactory8 = factoryOwner8 != null ? factoryOwner8.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory8 == null) {
                    defaultViewModelProviderFactory8 = ((FriendReferralMainFragment) this.receiver).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory8;
            case 9:
                ViewModelStoreOwner viewModelStoreOwner9 = (ViewModelStoreOwner) ((LazyValue) this.captured).getValue();
                HasDefaultViewModelProviderFactory factoryOwner9 = viewModelStoreOwner9 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner9 : null;
                ViewModelFactory defaultViewModelProviderFactory9 = factoryOwner9 != null ? factoryOwner9.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory9 == null) {
                    defaultViewModelProviderFactory9 = ((FurtherFilterFragment) this.receiver).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory9;
            case 10:
                ViewModelStoreOwner viewModelStoreOwner10 = (ViewModelStoreOwner) ((LazyValue) this.captured).getValue();
                HasDefaultViewModelProviderFactory factoryOwner10 = viewModelStoreOwner10 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner10 : null;
                ViewModelFactory defaultViewModelProviderFactory10 = factoryOwner10 != null ? factoryOwner10.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory10 == null) {
                    // The fallback receiver is cast by its fully qualified class name, so this
                    // branch is tied to that exact package.
                    defaultViewModelProviderFactory10 = ((com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamefilter.mainfilter.MainFilterFragment) this.receiver).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory10;
            case 11:
                // The badge is read from the game fragment's view model before it is cleared
                // below, so the dialog gets the counts that were pending at this call.
                BadgeResponse badgeResponse = ((NameGameFragment) this.receiver).getViewModel().badge;
                GameNavigationDialogFragment gameNavigationDialogFragment = new GameNavigationDialogFragment();
                // With no badge the dialog is shown without any arguments bundle, rather than with
                // zero counts.
                if (badgeResponse != null) {
                    Bundle bundle = new Bundle();
                    Integer matches = badgeResponse.getMatches();
                    // A missing matches count is stored as 0.
                    bundle.putInt("matches", matches != null ? matches.intValue() : 0);
                    Integer partner = badgeResponse.getPartner();
                    // The partner slot falls back to the invite count and then to 0: partner null
                    // with invites 3 stores 3 under "partner", both null store 0, and partner 2
                    // stores 2 whatever invites holds.
                    if (partner == null) {
                        int inviteCount = 0;
                        Integer invites = badgeResponse.getInvites();
                        if (invites != null) {
                            inviteCount = invites.intValue();
                        }
                        partner = Integer.valueOf(inviteCount);
                    }
                    bundle.putInt("partner", partner.intValue());
                    gameNavigationDialogFragment.setArguments(bundle);
                }
                ((NameGameFragment) this.receiver).getViewModel().badge = null;
                ((LilToolbar) ((LayoutBindings) this.captured).toolbar).setLeftBadge(0);
                // The view model badge and the toolbar's left badge are both reset before the
                // dialog is shown under the tag "bottomFragment".
                gameNavigationDialogFragment.show(((NameGameFragment) this.receiver).C(), "bottomFragment");
                return Unit.INSTANCE;
            case 12:
                // Same lookup as case 1, with the same game fragment type that case 11 uses as its
                // receiver as the fallback.
                ViewModelStoreOwner viewModelStoreOwner11 = (ViewModelStoreOwner) ((LazyValue) this.captured).getValue();
                HasDefaultViewModelProviderFactory factoryOwner11 = viewModelStoreOwner11 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner11 : null;
                ViewModelFactory defaultViewModelProviderFactory11 = factoryOwner11 != null ? factoryOwner11.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory11 == null) {
                    defaultViewModelProviderFactory11 = ((NameGameFragment) this.receiver).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory11;
            case 13:
                // This branch never moves the cursor, so it reads whichever row is current when
                // invoke() runs.
                Cursor cursor = (Cursor) this.receiver;
                String string = cursor.getString(cursor.getColumnIndex("bucket_id"));
                String string2 = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
                // A row without a display name uses its bucket id as the name; bucket id "42" with
                // a null name yields an album named "42".
                if (string2 == null) {
                    string2 = string;
                }
                // Both values must be non-null here; a null bucket id, which also leaves the name
                // null when the display name is missing, throws NullPointerException from these
                // checks.
                Intrinsics.checkNotNullExpressionValue(string2, "name");
                Intrinsics.checkNotNullExpressionValue(string, "bucketId");
                AlbumItem albumItem = new AlbumItem(string2, string, false);
                // ArrayList.contains compares with AlbumItem's equals, so an album equal to one
                // already listed is skipped and the list keeps first-seen order.
                if (!((ArrayList) this.captured).contains(albumItem)) {
                    ((ArrayList) this.captured).add(albumItem);
                }
                return Unit.INSTANCE;
            case 14:
                ViewModelStoreOwner viewModelStoreOwner12 = (ViewModelStoreOwner) ((LazyValue) this.captured).getValue();
                HasDefaultViewModelProviderFactory factoryOwner12 = viewModelStoreOwner12 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner12 : null;
                ViewModelFactory defaultViewModelProviderFactory12 = factoryOwner12 != null ? factoryOwner12.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory12 == null) {
                    defaultViewModelProviderFactory12 = ((InnovationClubFeedbackFragment) this.receiver).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory12;
            case 15:
                ViewModelStoreOwner viewModelStoreOwner13 = (ViewModelStoreOwner) ((LazyValue) this.captured).getValue();
                HasDefaultViewModelProviderFactory factoryOwner13 = viewModelStoreOwner13 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner13 : null;
                ViewModelFactory defaultViewModelProviderFactory13 = factoryOwner13 != null ? factoryOwner13.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory13 == null) {
                    defaultViewModelProviderFactory13 = ((InnovationClubListFragment) this.receiver).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory13;
            case 16:
                ViewModelStoreOwner viewModelStoreOwner14 = (ViewModelStoreOwner) ((LazyValue) this.captured).getValue();
                HasDefaultViewModelProviderFactory factoryOwner14 = viewModelStoreOwner14 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner14 : null;
                ViewModelFactory defaultViewModelProviderFactory14 = factoryOwner14 != null ? factoryOwner14.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory14 == null) {
                    defaultViewModelProviderFactory14 = ((InnovationClubNewIdeaFragment) this.receiver).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory14;
            case 17:
                // Looks up the built-in class for the captured reference through the receiver's
                // resolver module and returns that class's default type; the following check
                // throws if the type is null.
                u41 defaultType = ((ResolverComponents) ((FlexLayoutHelper) this.receiver).host).module.builtIns.getBuiltInClass(((ClassReferenceHolder) this.captured).reference).getDefaultType();
                Intrinsics.checkNotNullExpressionValue(defaultType, "getDefaultType(...)");
                return defaultType;
            case 18:
                ViewModelStoreOwner viewModelStoreOwner15 = (ViewModelStoreOwner) ((LazyValue) this.captured).getValue();
                HasDefaultViewModelProviderFactory factoryOwner15 = viewModelStoreOwner15 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner15 : null;
                ViewModelFactory defaultViewModelProviderFactory15 = factoryOwner15 != null ? factoryOwner15.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory15 == null) {
                    defaultViewModelProviderFactory15 = ((NestedSheetFragment) this.receiver).getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory15;
            case 19:
                // Builds the lookup from JSON names to element indices for the receiver
                // descriptor; LinkedHashMap keeps insertion order, which per element is its
                // alternative names first and then its own name.
                LinkedHashMap namesMap = new LinkedHashMap();
                AbstractProvider2 json = (AbstractProvider2) this.captured;
                boolean caseInsensitive = json.configuration.caseInsensitiveEnums;
                SerialDescriptor serialDescriptor = (SerialDescriptor) this.receiver;
                // Lowercasing applies only when the configuration enables case-insensitive enums
                // and the descriptor has ENUM kind; descriptors of any other kind keep their names
                // as written.
                boolean lowercaseNames = caseInsensitive && Intrinsics.areEqual(serialDescriptor.getKind(), SerialKinds.ENUM);
                JsonNamingStrategy namingStrategy = JsonNamesHelper.resolveNamingStrategy(json, serialDescriptor);
                int elementsCount = serialDescriptor.getElementsCount();
                for (int elementIndex = 0; elementIndex < elementsCount; elementIndex++) {
                    ArrayList jsonNamesList = new ArrayList();
                    // Only JsonNamesAnnotation instances among this element's annotations are
                    // collected.
                    for (Object annotation : (Iterable) serialDescriptor.getElementAnnotations(elementIndex)) {
                        if (annotation instanceof JsonNamesAnnotation) {
                            jsonNamesList.add(annotation);
                        }
                    }
                    // singleOrNull gives null for zero annotations and also for more than one, so
                    // an element carrying two such annotations contributes no alternative names.
                    JsonNamesAnnotation jsonNames = (JsonNamesAnnotation) CollectionUtils2.singleOrNull(jsonNamesList);
                    if (jsonNames != null) {
                        String[] alternativeNames = jsonNames.names();
                        if (alternativeNames != null) {
                            // Each alternative name is registered under this element's index; with
                            // lowercasing on, an alternative "Red" on element 0 is stored as "red"
                            // mapping to 0.
                            for (String str : alternativeNames) {
                                if (lowercaseNames) {
                                    str = str.toLowerCase(Locale.ROOT);
                                    Intrinsics.checkNotNullExpressionValue(str, "toLowerCase(...)");
                                }
                                JsonNamesHelper.putOrThrow(namesMap, serialDescriptor, str, elementIndex);
                            }
                        }
                    }
                    // An element's own name goes into the map in lowercase mode, so the lowercased
                    // form maps back to its index, or as the naming strategy renames it when one is
                    // set. Alternative names go in whether or not lowercasing is on.
                    String elementName;
                    if (lowercaseNames) {
                        elementName = serialDescriptor.getElementName(elementIndex).toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(elementName, "toLowerCase(...)");
                    } else if (namingStrategy != null) {
                        elementName = namingStrategy.serialNameForJson(serialDescriptor, elementIndex, serialDescriptor.getElementName(elementIndex));
                    } else {
                        elementName = null;
                    }
                    if (elementName != null) {
                        JsonNamesHelper.putOrThrow(namesMap, serialDescriptor, elementName, elementIndex);
                    }
                }
                // An empty result is replaced by the shared EmptyMap singleton, as for a
                // descriptor with no alternative names, no lowercasing and no naming strategy.
                return namesMap.isEmpty() ? EmptyMap.INSTANCE : namesMap;
            case 20:
                ModuleKeys moduleKeys = (ModuleKeys) this.receiver;
                // The container factory is invoked with the module to produce the declaration that
                // will own the new class.
                CallableBase containingDeclaration = (CallableBase) moduleKeys.containerFactory.invoke(moduleKeys.module);
                Storage storage = (Storage) this.captured;
                // The new class is an abstract interface named ModuleKeys.SHORT_NAME whose only
                // supertype is the built-ins Any type, backed by the captured storage.
                GeneratedClass generatedClass = new GeneratedClass(containingDeclaration, ModuleKeys.SHORT_NAME, Modality.ABSTRACT, DeclarationKind.INTERFACE, (Collection) ListUtils.listOf(moduleKeys.module.builtIns.getAnyType()), storage);
                // The class is initialized before it is returned, with a member scope over the
                // same storage and class.
                generatedClass.initialize(new ClassMemberScope(storage, generatedClass), EmptySet.INSTANCE, null);
                return generatedClass;
            case 21:
                Object builtInsCompanion = BuiltInsContainer.companion;
                BuiltInsBase builtIns = (ReflectBuiltIns) this.receiver;
                ModuleInfo builtInsModule = builtIns.getBuiltInsModule();
                Intrinsics.checkNotNullExpressionValue(builtInsModule, "getBuiltInsModule(...)");
                // Wraps the receiver's built-ins module and the captured storage in a new
                // container, passing a FactoryDispatcher with selector 21 over the same built-ins;
                // the preceding check throws if the module is null.
                return new BuiltInsContainer(builtInsModule, (Storage) this.captured, new FactoryDispatcher(21, builtIns));
            case 22:
                BuiltInsContainer container = (BuiltInsContainer) this.receiver;
                ModuleInfo ownerModule = container.getOwner().module;
                ModuleKeys.companion.getClass();
                // Finds the class identified by ModuleKeys.QUALIFIED_ID in the owner's module,
                // searching through a fragment store built from the captured storage and that
                // module, and returns its default type.
                return Resolver.findClass(ownerModule, ModuleKeys.QUALIFIED_ID, new FragmentStore((Storage) this.captured, container.getOwner().module)).getDefaultType();
            case 23:
                LazyLoadedClass lazyClass = (LazyLoadedClass) this.receiver;
                FlexLayoutHelper outerContext = lazyClass.context;
                ResolverComponents components = (ResolverComponents) outerContext.host;
                // Builds a second ResolverComponents from the outer context's component fields, so
                // the new context holds its own components object instead of the original
                // instance.
                ResolverComponents copiedComponents = new ResolverComponents(components.storage, components.roleHandler, components.searchFilter, components.declarationFinder, components.firstConverters, components.secondConverters, components.abbreviatedTypes, components.signatureChecker, components.exceptionHandlerKey, components.roleAdapter, components.firstComponent, components.secondComponent, components.thirdConverters, components.module, components.reflectionSettings, components.annotationSupport, components.typeResolution, components.sharedValue, components.builtInsLoader, components.lookupCache, components.javaSettings, components.thirdComponent);
                // The new context keeps the outer context's target and extra lazy value.
                FlexLayoutHelper flexLayoutHelper = new FlexLayoutHelper(copiedComponents, (ParameterResolver) outerContext.target, (LazyValue) outerContext.extraTwo);
                CallableBase containingDeclaration2 = lazyClass.getContainingDeclaration();
                Intrinsics.checkNotNullExpressionValue(containingDeclaration2, "getContainingDeclaration(...)");
                // The new LazyLoadedClass keeps the original containing declaration and source but
                // uses the new context and the captured value.
                return new LazyLoadedClass(flexLayoutHelper, containingDeclaration2, lazyClass.source, (Zq) this.captured);
            case 24:
                // Resolves the receiver's JVM signature to exactly one constructor or function of
                // its container; the captured string is the member name being searched.
                ReflectedFunction reflectedFunction = (ReflectedFunction) this.receiver;
                MemberContainer memberContainer = reflectedFunction.container;
                memberContainer.getClass();
                String functionName = (String) this.captured;
                String signature = reflectedFunction.signature;
                Intrinsics.checkNotNullParameter(signature, "signature");
                Collection candidates;
                ArrayList matching;
                // The name "<init>" selects constructors; any other name looks up functions by
                // that identifier.
                if (functionName.equals("<init>")) {
                    candidates = (Collection) CollectionUtils2.toList((Iterable) memberContainer.getConstructors());
                    matching = new ArrayList();
                    for (Object candidate : (Iterable) candidates) {
                        ConstructorMember constructor = (ConstructorMember) candidate;
                        String jvmSignature;
                        // Only primary constructors of inline classes get special handling; every
                        // other constructor is compared by its plainly mapped signature.
                        if (constructor.isPrimary()) {
                            ClassifierOwner owner = constructor.getContainingDeclaration();
                            Intrinsics.checkNotNullExpressionValue(owner, "getContainingDeclaration(...)");
                            if (InlineClassChecks.isInlineClass(owner)) {
                                String mappedSignature = SignatureMapper.mapSignature(constructor).asString();
                                // An inline-class primary constructor must map to a signature
                                // containing "constructor-impl" and ending in ")V", otherwise
                                // IllegalArgumentException is thrown naming the constructor and
                                // its signature.
                                if (!StringChecks.contains(mappedSignature, "constructor-impl", false) || !StringChecks.endsWith(mappedSignature, ")V", false)) {
                                    throw new IllegalArgumentException(("Invalid signature of " + constructor + ": " + mappedSignature).toString());
                                }
                                // The final V is dropped and the descriptor of the owning class's
                                // name appended, so a mapped "constructor-impl(I)V" becomes
                                // "constructor-impl(I)" followed by that descriptor.
                                String withoutReturnType = StringTrims.removeSuffix(mappedSignature, "V");
                                ClassifierOwner owner2 = constructor.getContainingDeclaration();
                                Intrinsics.checkNotNullExpressionValue(owner2, "getContainingDeclaration(...)");
                                ClassIdentifier classIdentifier = ClassIds.classIdOf(owner2);
                                Intrinsics.checkNotNull(classIdentifier);
                                jvmSignature = withoutReturnType + TypeDescriptors.describe(classIdentifier.getClassName());
                            } else {
                                jvmSignature = SignatureMapper.mapSignature(constructor).asString();
                            }
                        } else {
                            jvmSignature = SignatureMapper.mapSignature(constructor).asString();
                        }
                        // A candidate matches only when its computed signature equals the
                        // requested one exactly as a string.
                        if (Intrinsics.areEqual(jvmSignature, signature)) {
                            matching.add(candidate);
                        }
                    }
                } else {
                    candidates = memberContainer.getFunctions(SimpleName.identifier(functionName));
                    matching = new ArrayList();
                    for (Object candidate : (Iterable) candidates) {
                        if (Intrinsics.areEqual(SignatureMapper.mapSignature((FunctionMember) candidate).asString(), signature)) {
                            matching.add(candidate);
                        }
                    }
                }
                // Zero matches and several matches both throw; the message lists every candidate,
                // one per line, or says no members found when there were no candidates at all.
                if (matching.size() != 1) {
                    String rendered = CollectionUtils2.joinToString((Iterable) candidates, "\n", null, null, MemberRenderers.RENDER_MEMBER, 30);
                    String message = new StringBuilder("Function '").append(functionName).append("' (JVM signature: ").append(signature)
                            .append(") not resolved in ").append(memberContainer).append(':')
                            .append(rendered.length() == 0 ? " no members found" : "\n".concat(rendered)).toString();
                    throw new ReflectionResolveException(message, 1);
                }
                // Reached only with exactly one match, so single() cannot fail here.
                return (FunctionMember) CollectionUtils2.single(matching);
            case 25:
                ReflectedType reflectedType = (ReflectedType) this.receiver;
                // Converts the receiver type's arguments into TypeArgument values in their
                // original order; a type with no arguments returns the shared EmptyList.
                List arguments = reflectedType.type.getArguments();
                Object typeArguments;
                if (arguments.isEmpty()) {
                    typeArguments = EmptyList.INSTANCE;
                } else {
                    // PUBLICATION mode lets concurrent first calls each compute the value but
                    // publishes just one; the lazy value is created once here and shared by every
                    // argument provider built in this call.
                    LazyValue parameterizedType = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new TypeLambda(reflectedType, 0));
                    Iterable argumentIterable = (Iterable) arguments;
                    ArrayList projections = new ArrayList(IterableSizes.collectionSizeOrDefault(argumentIterable, 10));
                    int argumentIndex = 0;
                    for (Object argument : argumentIterable) {
                        int nextIndex = argumentIndex + 1;
                        ArgumentTypeProvider typeProvider = null;
                        // The index only goes negative after int overflow, which is then reported
                        // before any argument is used.
                        if (argumentIndex < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        TypeProjectionValue projection = (TypeProjectionValue) argument;
                        TypeArgument typeArgument;
                        // Star projections map to the shared STAR value without building a nested
                        // ReflectedType.
                        if (projection.isStarProjection()) {
                            typeArgument = TypeArgument.STAR;
                        } else {
                            Object typeCompanion = ReflectedType.companion;
                            TypeValue argumentType = projection.getType();
                            Intrinsics.checkNotNullExpressionValue(argumentType, "getType(...)");
                            // Argument types get a provider only when the captured Function0 is
                            // non-null; with a null slot, nested ReflectedTypes are built without
                            // one.
                            if ((Function0) this.captured != null) {
                                // The provider is given this argument's position and the shared
                                // lazy type, so the second argument of a two-argument type gets
                                // index 1.
                                typeProvider = new ArgumentTypeProvider(reflectedType, argumentIndex, parameterizedType);
                            }
                            ReflectedType argumentReflectedType = new ReflectedType(argumentType, typeProvider);
                            VarianceKind varianceKind = projection.getProjectionKind();
                            // Each projection kind maps to the ArgumentVariance of the same
                            // meaning; any other kind throws UnmatchedBranchException.
                            switch (varianceKind) {
                                case INVARIANT:
                                    {
                                        Object starValue = TypeArgument.STAR;
                                        typeArgument = new TypeArgument(ArgumentVariance.INVARIANT, argumentReflectedType);
                                        break;
                                    }
                                case IN_VARIANCE:
                                    {
                                        Object starValue = TypeArgument.STAR;
                                        typeArgument = new TypeArgument(ArgumentVariance.IN, argumentReflectedType);
                                        break;
                                    }
                                case OUT_VARIANCE:
                                    {
                                        Object starValue = TypeArgument.STAR;
                                        typeArgument = new TypeArgument(ArgumentVariance.OUT, argumentReflectedType);
                                        break;
                                    }
                                default:
                                    throw new UnmatchedBranchException(7);
                            }
                        }
                        projections.add(typeArgument);
                        argumentIndex = nextIndex;
                    }
                    typeArguments = projections;
                }
                return typeArguments;
            case 26:
                // Registers the captured module list with the receiver's registry using the
                // receiver's own mode, then returns Unit.
                List modules = (List) this.captured;
                PendingRegistration registration = (PendingRegistration) this.receiver;
                registration.registry.register(modules, registration.mode);
                return Unit.INSTANCE;
            case 27:
                Object scopeCompanion = JavaScopeEntry.companion;
                // Creates a scope entry from the owner's context and the captured member source.
                return new JavaScopeEntry(((ScopeOwner) this.receiver).context, (JavaMemberSource) this.captured);
            case 28:
                // Throws NullPointerException if the role handler or the captured package's name
                // is null; otherwise this branch returns null.
                MultiRoleHandler roleHandler = ((ResolverComponents) ((FlexLayoutHelper) this.receiver).host).roleHandler;
                PackagePath packageFqName = ((PackageScopeOwner) this.captured).fragment.fqName;
                roleHandler.getClass();
                Intrinsics.checkNotNullParameter(packageFqName, "packageFqName");
                return null;
            default:
                // Reached for selector 29 from the three-argument constructor and for any other
                // unmatched value; it throws if the abbreviated types component or the holder's
                // descriptor is null, and otherwise returns null.
                ResolverComponents resolverComponents = (ResolverComponents) ((ContextOwner) this.receiver).context.host;
                ParamsBuilder2 functionDescriptor = (ParamsBuilder2) ((ResultHolder) this.captured).value;
                resolverComponents.abbreviatedTypes.getClass();
                Intrinsics.checkNotNullParameter(functionDescriptor, "descriptor");
                return null;
        }
    }

    /**
     * General constructor: the receiver comes first, the selector in the middle and the captured
     * object last; nothing checks that the selector is in range or that the objects fit that
     * branch's casts.
     */
    public DispatchingLambda(Object obj, int i, Object obj2) {
        super(0);
        this.lambdaId = i;
        this.receiver = obj;
        this.captured = obj2;
    }
}
