/*
 * Zero-argument function whose kind, fixed at construction, decides what invoke does with the
 * stored target. Many kinds simply return the target as a fragment or call a nested supplier and
 * cast its result to ViewModelStoreOwner, so two instances can be chained: a kind-1 wrapping a
 * kind-0 returns that kind-0's CreateNewAlbumFragment. Other kinds build a locked copy of renderer
 * options, gather member names from class data or scopes, or trigger a reload. Any exception from
 * a case leaves invoke unchanged through rethrow.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.util.CustomErrorScreen;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SwitchFunction extends Lambda implements SupplierFunction {
    /**
     * Selects the switch branch; values without a case fall to the default branch, which casts the
     * target to InjectableFragment2.
     */
    public final int kind;
    /**
     * Held as Object and cast per kind, so a target of the wrong type fails only when invoke runs.
     */
    public final Object target;

    public SwitchFunction(int i, Object obj) {
        // Arity 0 matches the no-argument invoke.
        super(0);
        this.kind = i;
        this.target = obj;
    }

    public SwitchFunction(SupplierFunction supplierFunction) {
        super(0);
        this.kind = 15;
        // The supplier must also be a Lambda, or this cast throws at construction; kind 15 later
        // turns its result into a list.
        this.target = (Lambda) supplierFunction;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    return (CreateNewAlbumFragment) this.target;
                case 1:
                    // The nested function's result must be a ViewModelStoreOwner, otherwise the
                    // cast throws ClassCastException.
                    return (ViewModelStoreOwner) ((SwitchFunction) this.target).invoke();
                case 2:
                    CustomErrorScreen customErrorScreen = (CustomErrorScreen) this.target;
                    SpringAnimator animator = CardViewUtils.createSpringAnimator(customErrorScreen.getImageHolder());
                    // The animator targets the screen's image holder and takes the spring force
                    // the screen supplies.
                    animator.springForce = CustomErrorScreen.springForceOf(customErrorScreen);
                    return animator;
                case 3:
                    return (ViewModelStoreOwner) ((OwnerProducer) this.target).invoke();
                case 4:
                    return (ContentWallExploreFragment) this.target;
                case 5:
                    return (ViewModelStoreOwner) ((SwitchFunction) this.target).invoke();
                case 6:
                    return (ContentWallFeedFragment) this.target;
                case 7:
                    return (ViewModelStoreOwner) ((SwitchFunction) this.target).invoke();
                case 8:
                    return (ContentWallSearchFragment) this.target;
                case 9:
                    return (ViewModelStoreOwner) ((SwitchFunction) this.target).invoke();
                case 10:
                    return (ViewModelStoreOwner) ((KoinLazyProvider) this.target).invoke();
                case 11:
                    return (DeleteAccountFragment) this.target;
                case 12:
                    return (ViewModelStoreOwner) ((SwitchFunction) this.target).invoke();
                case 13:
                    ConfigAction configAction = ConfigAction.APPLY_OPTIONS;
                    DescriptorRenderer descriptorRenderer = (DescriptorRenderer) this.target;
                    descriptorRenderer.getClass();
                    RendererOptions options = descriptorRenderer.options;
                    RendererOptions copy = new RendererOptions();
                    // Copies only fields holding an ObservableValue; other instance fields keep
                    // whatever new RendererOptions() gives them.
                    Field[] declaredFields = RendererOptions.class.getDeclaredFields();
                    Intrinsics.checkNotNullExpressionValue(declaredFields, "getDeclaredFields(...)");
                    for (Field field : declaredFields) {
                        // Only instance fields are copied
                        if ((field.getModifiers() & 8) == 0) {
                            field.setAccessible(true);
                            Object obj = field.get(options);
                            ObservableValue observableValue = obj instanceof ObservableValue ? (ObservableValue) obj : null;
                            if (observableValue != null) {
                                StringUtils2.startsWith(field.getName(), "is", false);
                                TypeReference2 kClass = Reflection.factory.classReference(RendererOptions.class);
                                field.getName();
                                String name = field.getName();
                                if (name.length() > 0) {
                                    char first = Character.toUpperCase(name.charAt(0));
                                    String rest = name.substring(1);
                                    new StringBuilder().append(first).append(rest);
                                }
                                ((ClassTypeReference) kClass).resolve();
                                // Each copied field gets a new ObservableValue holding the
                                // original value with copy as its second argument, so the two
                                // options objects share no ObservableValue instance.
                                field.set(copy, new ObservableValue(observableValue.value, copy));
                            }
                        }
                    }
                    // APPLY_OPTIONS runs on the copy while locked is still false; the flag is set
                    // only afterwards.
                    configAction.invoke(copy);
                    copy.locked = true;
                    return new DescriptorRenderer(copy);
                case 14:
                    EmojiCompatHolder emojiCompatHolder = (EmojiCompatHolder) this.target;
                    emojiCompatHolder.getClass();
                    // A HashSet removes duplicates when the same name comes from a supertype and
                    // from this class's own functions or properties.
                    HashSet hashSet = new HashSet();
                    DeserializedClassData classData = (DeserializedClassData) emojiCompatHolder.descriptor;
                    Iterator it = ((Collection) classData.supertypes.get()).iterator();
                    while (it.hasNext()) {
                        // Only supertype members that are ScopeRoot or ParamsBuilder2 descriptors
                        // contribute names.
                        for (NamedDescriptor descriptor : (Collection<NamedDescriptor>) FunctionTypes.collect(((KotlinType2) it.next()).memberScope(), null, 3)) {
                            if ((descriptor instanceof ScopeRoot) || (descriptor instanceof ParamsBuilder2)) {
                                hashSet.add(descriptor.getName());
                            }
                        }
                    }
                    ClassProto classProto = classData.classProto;
                    List functionList = classProto.functionList;
                    Intrinsics.checkNotNullExpressionValue(functionList, "getFunctionList(...)");
                    Iterator it2 = ((Iterable) functionList).iterator();
                    while (it2.hasNext()) {
                        // Function and property names are looked up in the name table by their
                        // stored indices.
                        hashSet.add(LayoutUtils2.toUInt((NameTable) classData.context.nameResolver, ((FunctionProto) it2.next()).nameIndex));
                    }
                    List propertyList = classProto.propertyList;
                    Intrinsics.checkNotNullExpressionValue(propertyList, "getPropertyList(...)");
                    Iterator it3 = ((Iterable) propertyList).iterator();
                    while (it3.hasNext()) {
                        hashSet.add(LayoutUtils2.toUInt((NameTable) classData.context.nameResolver, ((PropertyProto) it3.next()).offset));
                    }
                    return SetUtils.plus(hashSet, hashSet);
                case 15:
                    return CollectionUtils2.toList((Iterable) ((SupplierFunction) this.target).invoke());
                case 16:
                    MemberScopeImpl memberScopeImpl = (MemberScopeImpl) this.target;
                    Set names = memberScopeImpl.optionalNames();
                    // Without optional names the result is null rather than a partial set.
                    if (names == null) {
                        return null;
                    }
                    // Otherwise the result unites names(), the member table's keys and the
                    // optional names.
                    return SetUtils.plus(SetUtils.plus(memberScopeImpl.names(), memberScopeImpl.members.table.keySet()), names);
                case 17:
                    Iterable keys = ((LinkedHashMap) ((Qualified) this.target).index.map).keySet();
                    ArrayList list = new ArrayList();
                    for (Object key : keys) {
                        CallableMember member = (CallableMember) key;
                        // Keeps members whose source is visible and that are not in
                        // ExcludedMembers.entries, then resolves each in the map's key order.
                        if (member.source.getModifiers().isVisible() && !ExcludedMembers.entries.contains(member)) {
                            list.add(key);
                        }
                    }
                    // Initial capacity is the filtered list's size, with 10 as fallback.
                    ArrayList list1 = new ArrayList(IterableUtils.sizeOrDefault(list, 10));
                    for (CallableMember callable : (ArrayList<CallableMember>) list) {
                        list1.add(callable.resolve());
                    }
                    return list1;
                case 18:
                    PackageMemberScope packageScope = (PackageMemberScope) this.target;
                    ResolutionContext context = packageScope.context;
                    // Names come from the registry for this package's key, read through the
                    // context's name table, and are returned as a set.
                    return CollectionUtils2.toSet(((ComponentsBundle) context.components).registry.namesFor(packageScope.key, (NameTable) context.nameResolver));
                case 19:
                    return (ViewModelStoreOwner) ((OwnerSupplier) this.target).invoke();
                case 20:
                    return (ViewModelStoreOwner) ((OwnerLookup) this.target).invoke();
                case 21:
                    return (FamilyLikesFragment) this.target;
                case 22:
                    return (ViewModelStoreOwner) ((SwitchFunction) this.target).invoke();
                case 23:
                    return (HostFragment) this.target;
                case 24:
                    return (ViewModelStoreOwner) ((SwitchFunction) this.target).invoke();
                case 25:
                    ((FamilyMatchesLikesFragment) this.target).reload();
                    // Kind 25 runs reload for its side effect and returns Unit.
                    return Unit.INSTANCE;
                case 26:
                    return (ViewModelStoreOwner) ((OwnerFactory) this.target).invoke();
                case 27:
                    return (ContentFragment) this.target;
                case 28:
                    return (ViewModelStoreOwner) ((SwitchFunction) this.target).invoke();
                default:
                    return (InjectableFragment2) this.target;
            }
        } catch (Throwable th) {
            // rethrow throws the original Throwable as is, so checked exceptions such as those
            // from reflective field access escape without being wrapped.
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // Since T is erased, the cast does no check at run time, and callers see only an unchecked
        // exception type.
        throw (T) th;
    }
}
