/*
 * Packs many small zero-argument factories into one Function0. The kind chosen at construction
 * picks a switch branch in invoke, and source is the single object that branch casts and uses.
 * Many branches return source itself or call another provider and cast its result to
 * ViewModelStoreOwner, so dispatchers can be nested, with an outer one casting what an inner one
 * returns. Other branches build a database open helper, assemble annotation argument maps, merge
 * inherited members, format report levels as strings, run a one-time initializer or trigger side
 * effects that return Unit.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.IntroActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FactoryDispatcher extends Lambda implements Function0 {
    /**
     * Selects the invoke branch; values 0 to 28 have their own case and any other value takes the
     * default branch.
     */
    public final int kind;
    /**
     * Object the chosen branch works on; its expected type depends on kind, and a mismatch fails
     * with ClassCastException only when invoke runs.
     */
    public final Object source;

    public FactoryDispatcher(int i, Object obj) {
        super(0);
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        // Fallback returned by cases 16 and 17 when no argument map can be built.
        Map defaultMap = EmptyMaps.emptyMap;
        // Returned by the side-effect branches 15 and 28, which have no value to give back.
        Unit unitValue = Unit.INSTANCE;
        Object source = this.source;
        switch (this.kind) {
            case 0:
                // Delegating branches like this one call the wrapped provider on every invoke;
                // nothing is cached here.
                return (ViewModelStoreOwner) ((SwitchFunction) source).invoke();
            case 1: {
                SQLiteOpenHelper helper;
                DatabaseHelperWrapper wrapper = (DatabaseHelperWrapper) source;
                String str = wrapper.databaseName;
                DbCallback callback = wrapper.callback;
                String databaseName = wrapper.databaseName;
                Context context = wrapper.context;
                // Only a non-null name with readOnly set is resolved to an absolute path under the
                // no-backup files directory; a null name or readOnly false passes the name through
                // unchanged.
                if (str != null && wrapper.readOnly) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    File noBackupFilesDir = context.getNoBackupFilesDir();
                    Intrinsics.checkNotNullExpressionValue(noBackupFilesDir, "context.noBackupFilesDir");
                    String absolutePath = new File(noBackupFilesDir, databaseName).getAbsolutePath();
                    helper = new DatabaseOpenHelper(context, absolutePath, new TaggedHolder(4), callback);
                } else {
                    helper = new DatabaseOpenHelper(context, databaseName, new TaggedHolder(4), callback);
                }
                // Write-ahead logging follows the wrapper's setting on both paths before the
                // helper is returned.
                helper.setWriteAheadLoggingEnabled(wrapper.writeAheadLoggingEnabled);
                return helper;
            }
            case 2:
                return (ViewModelStoreOwner) ((StoreProvider) source).invoke();
            case 3:
                return (FurtherFilterFragment) source;
            case 4:
                return (ViewModelStoreOwner) ((FactoryDispatcher) source).invoke();
            case 5:
                return (ViewModelStoreOwner) ((OwnerProvider) source).invoke();
            case 6:
                return (ViewModelStoreOwner) ((FactoryProvider) source).invoke();
            // Collects the members that supertypes contribute, groups them by name and then by
            // whether each is a CallableDescriptor, and lets ResultPolicy.DEFAULT merge every
            // group into list2 through a Collector tied to holder.
            case 7: {
                ClassDescriptorHolder holder = (ClassDescriptorHolder) source;
                List typeParams = holder.getTypeParams();
                Collection collection = typeParams;
                // Receives the merged members; the capacity of 3 only affects the first
                // allocation.
                ArrayList list2 = new ArrayList(3);
                ClassNode owner = holder.owner;
                Collection supertypes = owner.getTypeInfo().getSupertypes();
                Intrinsics.checkNotNullExpressionValue(supertypes, "getSupertypes(...)");
                Iterable<KotlinType2> iterable = supertypes;
                ArrayList arrayList = new ArrayList();
                for (KotlinType2 supertype : iterable) {
                    CollectionsKt.addAll(arrayList,
                            (Iterable) ScopeUtils.getAllSupertypes(supertype.getSupertypeList(), null, 3));
                }
                ArrayList arrayList2 = new ArrayList();
                // Only ListHolder entries take part; anything else gathered from the supertypes is
                // dropped.
                for (Object obj : arrayList) {
                    if (obj instanceof ListHolder) {
                        arrayList2.add(obj);
                    }
                }
                // Group the inherited members by name
                LinkedHashMap map = new LinkedHashMap();
                for (Object obj : arrayList2) {
                    Object key = ((ListHolder) obj).getName();
                    Object obj2 = map.get(key);
                    if (obj2 == null) {
                        obj2 = new ArrayList();
                        map.put(key, obj2);
                    }
                    ((List) obj2).add(obj);
                }
                // For each name, members are split by callability; LinkedHashMap keeps names and
                // groups in first-seen order, so merge calls follow that order.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Name key2 = (Name) entry.getKey();
                    Iterable iterable2 = (Iterable) entry.getValue();
                    LinkedHashMap map2 = new LinkedHashMap();
                    for (Object obj3 : iterable2) {
                        Boolean isCallable = ((ListHolder) obj3) instanceof CallableDescriptor;
                        Object obj22 = map2.get(isCallable);
                        if (obj22 == null) {
                            obj22 = new ArrayList();
                            map2.put(isCallable, obj22);
                        }
                        ((List) obj22).add(obj3);
                    }
                    Iterator it = map2.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry2 = (Map.Entry) it.next();
                        boolean isCallable = (Boolean) entry2.getKey();
                        List group = (List) entry2.getValue();
                        Object candidates;
                        // Callable groups are merged against the typeParams entries with the same
                        // name, while non-callable groups get an empty candidate list.
                        if (isCallable) {
                            Iterable<CallableDescriptor> iterable3 = typeParams;
                            ArrayList copy = new ArrayList();
                            for (CallableDescriptor callableDescriptor : iterable3) {
                                if (Intrinsics.areEqual(((NamedDeclaration) callableDescriptor).getName(), key2)) {
                                    copy.add(callableDescriptor);
                                }
                            }
                            candidates = copy;
                        } else {
                            candidates = EmptyList.instance;
                        }
                        ResultPolicy.DEFAULT.merge(key2, group, (Collection) candidates, owner,
                                new Collector(list2, holder));
                    }
                }
                // The result is typeParams followed by the built merge output, so the holder's own
                // entries come first.
                return CollectionUtils2.plus(collection, (Iterable) ListBuilder.build(list2));
            }
            case 8:
                return (InnovationClubFeedbackFragment) source;
            case 9:
                return (ViewModelStoreOwner) ((FactoryDispatcher) source).invoke();
            case 10:
                return (InnovationClubListFragment) source;
            case 11:
                return (ViewModelStoreOwner) ((FactoryDispatcher) source).invoke();
            case 12:
                return (InnovationClubNewIdeaFragment) source;
            case 13:
                return (ViewModelStoreOwner) ((FactoryDispatcher) source).invoke();
            case 14:
                IntegerLiteralType type = (IntegerLiteralType) source;
                type.getClass();
                throw null;
            case 15:
                // Logs the launch event, opens the login activity with the fixed arguments shown,
                // finishes the intro activity, then returns Unit.
                IntroActivity activity = (IntroActivity) source;
                Strings.logEvent(activity.analytics, "app_lauched", null);
                BaseNavigationActivity.startLoginActivity(activity, 4, null, 6);
                activity.finish();
                return unitValue;
            case 16: {
                Map fqNameToJavaAnnotations = null;
                AnnotationArgument argument = ((KotlinTypeHolder) source).type;
                EnumArgument enumArgument;
                if (argument instanceof EnumArgument) {
                    enumArgument = (EnumArgument) argument;
                } else {
                    enumArgument = null;
                }
                RetentionKind retention;
                EnumValue enumValue;
                // Only an enum argument whose name is a key of RETENTION_MAP yields a value. It
                // becomes an EnumValue of the annotation retention class under the default member
                // name, and every other argument gives the empty map.
                if (enumArgument != null
                        && (retention = (RetentionKind) ((Map) AnnotationTargetMapper.RETENTION_MAP)
                                .get(Name.identifier(enumArgument.value.name()).asString())) != null) {
                    ClassId classId = ClassId.topLevel(BuiltinNames.annotationRetention);
                    Name retentionName = Name.identifier(retention.name());
                    enumValue = new EnumValue(classId, retentionName);
                } else {
                    enumValue = null;
                }
                if (enumValue != null) {
                    Name memberName = JvmAnnotationNames.DEFAULT_ANNOTATION_MEMBER_NAME;
                    fqNameToJavaAnnotations = MapUtils2.mapOf(new KeyValuePair(memberName, enumValue));
                }
                return fqNameToJavaAnnotations != null ? fqNameToJavaAnnotations : defaultMap;
            }
            case 17: {
                Map annotationArguments = null;
                AnnotationArgument argument = ((KotlinTypeRefHolder) source).type;
                ConstantValue targets;
                // An array argument maps all its elements, while a single enum argument is first
                // wrapped in a one-element list. Both put the mapped targets under
                // "allowedTargets"; a null mapping or any other argument type gives the empty map.
                if (argument instanceof ArrayArgument) {
                    targets = AnnotationTargetMapper.mapTargets(((ArrayArgument) argument).getElements());
                } else if (argument instanceof EnumArgument) {
                    targets = AnnotationTargetMapper.mapTargets(ListUtils.listOf(argument));
                } else {
                    targets = null;
                }
                if (targets != null) {
                    Name memberName = Name.identifier("allowedTargets");
                    annotationArguments = MapUtils2.mapOf(new KeyValuePair(memberName, targets));
                }
                return annotationArguments != null ? annotationArguments : defaultMap;
            }
            case 18:
                return (DataSource) source;
            case 19:
                return (ViewModelStoreOwner) ((FactoryDispatcher) source).invoke();
            case 20: {
                // Builds descriptions in a fixed order: primary first, then an "under-migration:"
                // entry only when migration is set, then one "@key:description" entry per
                // override. With no migration and two overrides, the array has three strings.
                StringList list = new StringList();
                MigrationInfo info = (MigrationInfo) source;
                list.add(info.primary.getDescription());
                ReportLevel migration = info.migration;
                if (migration != null) {
                    list.add("under-migration:" + migration.getDescription());
                }
                for (Map.Entry entry3 : (Set<Map.Entry>) info.overrides.entrySet()) {
                    list.add("@" + entry3.getKey() + ":" + ((ReportLevel) entry3.getValue()).getDescription());
                }
                return (String[]) ListUtils.copy(list).toArray(new String[0]);
            }
            case 21: {
                JvmBuiltIns builtIns = (JvmBuiltIns) source;
                Initializer init = builtIns.initializer;
                // Runs the stored initializer at most once successfully. A missing initializer
                // raises AssertionError. The field is cleared only after invoke returns, so a
                // failing initializer stays set for a retry, and after a successful run any
                // further call throws.
                if (init == null) {
                    throw new AssertionError("JvmBuiltins instance has not been initialized properly");
                }
                ConfigHolder3 vc = (ConfigHolder3) init.invoke();
                builtIns.initializer = null;
                return vc;
            }
            case 22: {
                ScopeHolder scope = (ScopeHolder) source;
                // Resolves each value of the container's members map through the resolver's scope
                // factory. Members that resolve to null are left out, so the returned array can be
                // shorter than the map.
                Iterable iterable4 = ((Map) Lazy.getValue(scope.container.members, PropertyHolder.properties[0]))
                        .values();
                ArrayList arrayList3 = new ArrayList();
                for (Descriptor descriptor : (Iterable<Descriptor>) iterable4) {
                    Resolver resolver = (Resolver) scope.context.components;
                    PropertyHolder container = scope.container;
                    ResolvedScope resolve = resolver.scopeFactory.resolve(container, descriptor);
                    if (resolve != null) {
                        arrayList3.add(resolve);
                    }
                }
                return (ChatDataSource[]) ArrayUtils.toList(arrayList3).toArray(new ChatDataSource[0]);
            }
            case 23:
                return Wrappers.wrap(((ClassFieldHolder) source).getFields());
            case 24:
                return new FieldGetter((FieldHolder) source);
            case 25:
                return new MethodGetter((MethodHolder) source);
            case 26:
                return new ConstructorGetter((LazyMemberDescriptor) source);
            case 27: {
                List upperBounds = ((WildcardHolder) source).type.getUpperBounds();
                Intrinsics.checkNotNullExpressionValue(upperBounds, "getUpperBounds(...)");
                Iterable iterable5 = upperBounds;
                // Capacity comes from sizeOrDefault with 10 as its default argument and only
                // affects allocation.
                int size = CollectionSizes.sizeOrDefault(iterable5, 10);
                ArrayList bounds = new ArrayList(size);
                for (KotlinType2 bound : (Iterable<KotlinType2>) iterable5) {
                    // Each bound is wrapped with a null second argument, keeping the order of
                    // getUpperBounds.
                    bounds.add(new UpperBound2(bound, null));
                }
                return bounds;
            }
            case 28:
                ((ContextLifecycle) ((HandlerHolder) source).lifecycle).release();
                return unitValue;
            default: {
                // Invokes the source function and unwraps a LazyScope to its delegate; any other
                // result, including null, is returned as is.
                ChatDataSource dataSource = (ChatDataSource) ((Function0) source).invoke();
                return dataSource instanceof LazyScope ? ((LazyScope) dataSource).getDelegate() : dataSource;
            }
        }
    }
}
