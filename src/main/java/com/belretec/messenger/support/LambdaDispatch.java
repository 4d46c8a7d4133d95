/*
 * Implements many one-argument Kotlin callbacks as a single Function1 class: the index given at
 * construction picks one branch of invoke, and that branch casts both the argument and the stored
 * receiver to its own types. Some branches drive screens: they dismiss sheets, fill or clear text
 * fields, toggle refresh and loading views, post fragment results and open a request-editing
 * screen. Others do type-resolution work: they gather member annotations by reflection, look up
 * classes and package fragments, compute supertypes and derive per-argument type info. The index
 * and receiver are fixed for the life of an instance, so whoever builds one must pair an index
 * with a receiver of the matching type, or invoke fails with a ClassCastException.
 */
package com.belretec.messenger.support;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfigIntervalItemsView;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfiguratorShopifyViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ConfiguratorShopifyTrialPackViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.support.SupportActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ActiveRequestResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AttachmentResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TargetResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TimeslotResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TopicResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * A Kotlin Lambda of arity one whose only per-instance state is the branch index and the captured
 * receiver; each invoke call reads both and shares nothing else between calls.
 */
public final class LambdaDispatch extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke: values 0 through 28 have their own branch, and every other
     * value falls to the default branch.
     */
    public final int caseIndex;
    /**
     * Captured object that each branch casts to a different type, such as a fragment, view model,
     * resolver or holder; it is never reassigned after construction.
     */
    public final Object receiver;

    public LambdaDispatch(int i, Object obj) {
        // Declares arity one to the Kotlin Lambda base class, which matches the single argument
        // that invoke takes.
        super(1);
        this.caseIndex = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // The clicked View is only checked for null; a click dismisses the receiver's
                // bulletin board fragment and yields Unit.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((BulletinBoardFragment) this.receiver).dismiss();
                return Unit.INSTANCE;
            case 1: {
                MessageModel it2 = (MessageModel) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // Predicate that matches a message whose id equals the id in the removal request;
                // Intrinsics.areEqual is null-safe, so two null ids also count as a match.
                return Boolean.valueOf(Intrinsics.areEqual(it2.getMessageId(), ((MessageRemoveRequested) this.receiver).messageId));
            }
            case 2: {
                // Builds an AnnotationStorage for one class by reflection in three passes, over
                // declared methods, then constructors, then fields, and feeds every annotation it
                // finds through the loader so that its arguments can be recorded.
                KotlinClassWrapper kotlinClass = (KotlinClassWrapper) obj;
                Intrinsics.checkNotNullParameter(kotlinClass, "kotlinClass");
                AnnotationLoader annotationLoader = (AnnotationLoader) this.receiver;
                annotationLoader.getClass();
                HashMap memberAnnotations = new HashMap<>();
                HashMap propertyConstants = new HashMap<>();
                HashMap annotationDefaults = new HashMap<>();
                // The visitor is given the first two maps, so the method and constructor passes
                // record into them through the visitor; the third map goes into the result exactly
                // as it was created here.
                MemberVisitor memberVisitor = new MemberVisitor(annotationLoader, memberAnnotations, propertyConstants);
                Class klass = kotlinClass.klass;
                Intrinsics.checkNotNullParameter(klass, "klass");
                Method[] declaredMethods = klass.getDeclaredMethods();
                Intrinsics.checkNotNullExpressionValue(declaredMethods, "getDeclaredMethods(...)");
                for (Method method : declaredMethods) {
                    Name methodName = Name.identifier(method.getName());
                    // Builds a method descriptor as "(", then each parameter type's getDesc string
                    // in declaration order, then ")", then the return type's getDesc string; a
                    // method with no parameters gives "()" followed by the return descriptor.
                    StringBuilder builder = new StringBuilder("(");
                    Class[] parameterTypes = method.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                    for (Class parameterType : parameterTypes) {
                        Intrinsics.checkNotNull(parameterType);
                        builder.append(ReflectClassUtil.getDesc(parameterType));
                    }
                    StringBuilder withParameters = builder.append(")");
                    Class returnType = method.getReturnType();
                    Intrinsics.checkNotNullExpressionValue(returnType, "getReturnType(...)");
                    String desc = withParameters.append(ReflectClassUtil.getDesc(returnType)).toString();
                    Intrinsics.checkNotNullExpressionValue(desc, "toString(...)");
                    // Opens a per-method visitor keyed by name and descriptor, so overloads with
                    // the same name stay apart; every annotation call for this method must happen
                    // before its visitEnd below.
                    MethodAnnotationVisitor methodVisitor = memberVisitor.visitMethod(methodName, desc);
                    Annotation[] declaredAnnotations = method.getDeclaredAnnotations();
                    Intrinsics.checkNotNullExpressionValue(declaredAnnotations, "getDeclaredAnnotations(...)");
                    for (Annotation annotation : declaredAnnotations) {
                        Intrinsics.checkNotNull(annotation);
                        Class annotationClass = JvmClassMapping.getJavaClass(JvmClassMapping.getAnnotationClass(annotation));
                        ClassId classId = ReflectClassUtil.getClassId(annotationClass);
                        AnnotationSource source = new AnnotationSource(annotation);
                        // The annotation is handed to the loader with the method visitor's own
                        // annotation list; a null result means there is no argument visitor, so
                        // the annotation's arguments are not processed.
                        ArgumentVisitor visitor = ((AnnotationLoader) ((MemberVisitor) methodVisitor.owner).loader).loadAnnotation(classId, source, (ArrayList) methodVisitor.annotations);
                        if (visitor != null) {
                            AnnotationArguments.process(visitor, annotation, annotationClass);
                        }
                    }
                    // Parameter annotations are reported by their position in the reflected array,
                    // so index 0 is the first declared parameter of the method.
                    Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                    Intrinsics.checkNotNullExpressionValue(parameterAnnotations, "getParameterAnnotations(...)");
                    int length = parameterAnnotations.length;
                    for (int index = 0; index < length; index++) {
                        Annotation[] annotations = parameterAnnotations[index];
                        Intrinsics.checkNotNull(annotations);
                        for (Annotation annotation : annotations) {
                            Class annotationClass = JvmClassMapping.getJavaClass(JvmClassMapping.getAnnotationClass(annotation));
                            ArgumentVisitor visitor = methodVisitor.visitParameterAnnotation(index, ReflectClassUtil.getClassId(annotationClass), new AnnotationSource(annotation));
                            if (visitor != null) {
                                AnnotationArguments.process(visitor, annotation, annotationClass);
                            }
                        }
                    }
                    // Closes this method's visitor once its own annotations and all its parameter
                    // annotations have been passed in.
                    methodVisitor.visitEnd();
                }
                Constructor[] declaredConstructors = klass.getDeclaredConstructors();
                Intrinsics.checkNotNullExpressionValue(declaredConstructors, "getDeclaredConstructors(...)");
                for (Constructor constructor : declaredConstructors) {
                    // Constructors are recorded under the special init name rather than a source
                    // name.
                    Name initName = SpecialNames.INIT;
                    Intrinsics.checkNotNull(constructor);
                    StringBuilder builder = new StringBuilder("(");
                    Class[] parameterTypes = constructor.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                    for (Class parameterType : parameterTypes) {
                        Intrinsics.checkNotNull(parameterType);
                        builder.append(ReflectClassUtil.getDesc(parameterType));
                    }
                    // A constructor descriptor always ends in ")V" because, in this scheme,
                    // constructors have a void return; a constructor with no parameters gives
                    // "()V".
                    String desc = builder.append(")V").toString();
                    Intrinsics.checkNotNullExpressionValue(desc, "toString(...)");
                    MethodAnnotationVisitor methodVisitor = memberVisitor.visitMethod(initName, desc);
                    Annotation[] declaredAnnotations = constructor.getDeclaredAnnotations();
                    Intrinsics.checkNotNullExpressionValue(declaredAnnotations, "getDeclaredAnnotations(...)");
                    for (Annotation annotation : declaredAnnotations) {
                        Intrinsics.checkNotNull(annotation);
                        Class annotationClass = JvmClassMapping.getJavaClass(JvmClassMapping.getAnnotationClass(annotation));
                        ClassId classId = ReflectClassUtil.getClassId(annotationClass);
                        AnnotationSource source = new AnnotationSource(annotation);
                        ArgumentVisitor visitor = ((AnnotationLoader) ((MemberVisitor) methodVisitor.owner).loader).loadAnnotation(classId, source, (ArrayList) methodVisitor.annotations);
                        if (visitor != null) {
                            AnnotationArguments.process(visitor, annotation, annotationClass);
                        }
                    }
                    Annotation[][] parameterAnnotations = constructor.getParameterAnnotations();
                    Intrinsics.checkNotNull(parameterAnnotations);
                    // An empty annotation array skips the loop entirely, so no offset is computed
                    // for it.
                    if (parameterAnnotations.length != 0) {
                        // Implicit leading parameters (e.g. of inner classes) carry no annotations
                        int offset = constructor.getParameterTypes().length - parameterAnnotations.length;
                        int length = parameterAnnotations.length;
                        for (int index = 0; index < length; index++) {
                            Annotation[] annotations = parameterAnnotations[index];
                            Intrinsics.checkNotNull(annotations);
                            for (Annotation annotation : annotations) {
                                Class annotationClass = JvmClassMapping.getJavaClass(JvmClassMapping.getAnnotationClass(annotation));
                                ArgumentVisitor visitor = methodVisitor.visitParameterAnnotation(index + offset, ReflectClassUtil.getClassId(annotationClass), new AnnotationSource(annotation));
                                if (visitor != null) {
                                    AnnotationArguments.process(visitor, annotation, annotationClass);
                                }
                            }
                        }
                    }
                    // Each constructor gets its own visitMethod and visitEnd pair, just as methods
                    // do.
                    methodVisitor.visitEnd();
                }
                // Fields do not go through a method visitor: their annotations are collected into
                // a local list and written straight into the visitor's memberAnnotations map.
                Field[] declaredFields = klass.getDeclaredFields();
                Intrinsics.checkNotNullExpressionValue(declaredFields, "getDeclaredFields(...)");
                for (Field field : declaredFields) {
                    Name fieldName = Name.identifier(field.getName());
                    Class type = field.getType();
                    Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                    String desc = ReflectClassUtil.getDesc(type);
                    Intrinsics.checkNotNullParameter(desc, "desc");
                    String name = fieldName.asString();
                    Intrinsics.checkNotNullExpressionValue(name, "asString(...)");
                    // The field signature is its name, then "#", then its type's getDesc string,
                    // so two fields can only share a key if both name and type match.
                    MemberSignature signature = new MemberSignature(name + "#" + desc);
                    ArrayList annotations = new ArrayList<>();
                    Annotation[] declaredAnnotations = field.getDeclaredAnnotations();
                    Intrinsics.checkNotNullExpressionValue(declaredAnnotations, "getDeclaredAnnotations(...)");
                    for (Annotation annotation : declaredAnnotations) {
                        Intrinsics.checkNotNull(annotation);
                        Class annotationClass = JvmClassMapping.getJavaClass(JvmClassMapping.getAnnotationClass(annotation));
                        ClassId classId = ReflectClassUtil.getClassId(annotationClass);
                        AnnotationSource source = new AnnotationSource(annotation);
                        ArgumentVisitor visitor = ((AnnotationLoader) memberVisitor.loader).loadAnnotation(classId, source, annotations);
                        if (visitor != null) {
                            AnnotationArguments.process(visitor, annotation, annotationClass);
                        }
                    }
                    // Only fields with at least one loaded annotation get an entry, so fields
                    // without annotations leave the map untouched.
                    if (!annotations.isEmpty()) {
                        ((HashMap) memberVisitor.memberAnnotations).put(signature, annotations);
                    }
                }
                // Combines the filled maps and the untouched third map into the result for this
                // class.
                return new AnnotationStorage(memberAnnotations, propertyConstants, annotationDefaults);
            }
            case 3:
                // Element formatter for printing a collection: an element that is the receiver
                // collection itself, compared by identity, prints as "(this Collection)" instead
                // of calling its own toString again, which would recurse without end.
                return obj == this.receiver ? "(this Collection)" : String.valueOf(obj);
            case 4: {
                FqName fqName = (FqName) obj;
                Intrinsics.checkNotNullParameter(fqName, "fqName");
                PackageFragmentProvider packageFragmentProvider = (PackageFragmentProvider) this.receiver;
                // Looks up the fragment for the package name; a null result is returned as is,
                // without initialization.
                Qualified packageFragment = packageFragmentProvider.getPackageFragment(fqName);
                if (packageFragment != null) {
                    DeserializationComponents deserializationComponents = packageFragmentProvider.components;
                    // The components property must be set before any fragment is found, otherwise
                    // this throws an UninitializedPropertyAccessException.
                    if (deserializationComponents == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("components");
                        throw null;
                    }
                    // Each found fragment is initialized with the provider's components before it
                    // is handed back.
                    packageFragment.initialize(deserializationComponents);
                }
                return packageFragment;
            }
            case 5: {
                // Derives one TypeInfo per type argument of the given type by pairing the type
                // constructor's parameters with the type's arguments. It returns null when the
                // type is null, when its constructor is null, or when raw-type checking is on and
                // the type is raw.
                TypeInfo it3 = (TypeInfo) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                ContextOwner contextOwner = (ContextOwner) this.receiver;
                boolean checkRawTypes = contextOwner.checkRawTypes;
                TypeSystemContext typeSystem = TypeSystemContext.INSTANCE;
                ArrayList arrayList = null;
                TypeMarker type = it3.type;
                // With raw-type checking on, a non-null type must be a KotlinType; any other
                // TypeMarker throws an IllegalArgumentException whose message names the type and
                // its class.
                if (checkRawTypes && type != null) {
                    Intrinsics.checkNotNullParameter(type, "$receiver");
                    if (!(type instanceof KotlinType)) {
                        StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                                .append(type).append(", ");
                        Class typeClass = type.getClass();
                        String message = ErrorMessages.appendClass(Reflection.factory, typeClass, builder).toString();
                        throw new IllegalArgumentException(message);
                    }
                    if (type instanceof RawTypeMarker) {
                        // A raw type yields null at this point, not an empty list, so callers see
                        // no per-argument info at all.
                        return arrayList;
                    }
                }
                if (type != null) {
                    TypeConstructor constructor = typeSystem.typeConstructor(type);
                    if (constructor != null) {
                        if (!(constructor instanceof TypeConstructor)) {
                            StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                                    .append(constructor).append(", ");
                            Class constructorClass = constructor.getClass();
                            String message = ErrorMessages.appendClass(Reflection.factory, constructorClass, builder).toString();
                            throw new IllegalArgumentException(message);
                        }
                        // The constructor's declared type parameters are paired one-to-one with
                        // the type's actual arguments further down.
                        List parameters = ((TypeConstructor) constructor).getParameters();
                        Intrinsics.checkNotNullExpressionValue(parameters, "getParameters(...)");
                        Iterable iterable = (Iterable) parameters;
                        Intrinsics.checkNotNullParameter(type, "$receiver");
                        if (!(type instanceof KotlinType)) {
                            StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                                    .append(type).append(", ");
                            Class typeClass = type.getClass();
                            String message = ErrorMessages.appendClass(Reflection.factory, typeClass, builder).toString();
                            throw new IllegalArgumentException(message);
                        }
                        Iterable iterable2 = (Iterable) ((KotlinType) type).getArguments();
                        Iterator it4 = iterable.iterator();
                        Iterator it5 = iterable2.iterator();
                        // Capacity is the smaller of the two sizes, using 10 for any side that is
                        // not a Collection; the loop also stops at the shorter side, so 2
                        // parameters and 3 arguments give 2 items.
                        arrayList = new ArrayList<>(Math.min(Iterables.collectionSizeOrDefault(iterable, 10), Iterables.collectionSizeOrDefault(iterable2, 10)));
                        while (it4.hasNext() && it5.hasNext()) {
                            Object next = it4.next();
                            TypeProjection typeArgument = (TypeProjection) it5.next();
                            TypeParameterDescriptor typeParameter = (TypeParameterDescriptor) next;
                            boolean isStar = DialogHelper.isStarProjection(typeArgument);
                            TypeQualifiers qualifiers = it3.qualifiers;
                            TypeInfo item;
                            // A star projection has no concrete type, so its item carries a null
                            // type and the outer qualifiers unchanged.
                            if (isStar) {
                                item = new TypeInfo(null, qualifiers, typeParameter);
                            } else {
                                KotlinType argumentType = DialogHelper.getProjectionType(typeArgument);
                                JavaResolverContext resolverContext = (JavaResolverContext) ((FlexLayoutHelper) contextOwner.resolverHolder).context;
                                AnnotationsHolder annotations = argumentType.getAnnotations();
                                // A concrete argument's qualifiers are the outer ones merged with
                                // those extracted from the argument type's own annotations.
                                TypeQualifiers merged = resolverContext.qualifierResolver.extractAndMerge(qualifiers, annotations);
                                item = new TypeInfo(argumentType, merged, typeParameter);
                            }
                            arrayList.add(item);
                        }
                    }
                }
                return arrayList;
            }
            case 6: {
                KotlinType kotlinType = (UnwrappedType) obj;
                Intrinsics.checkNotNull(kotlinType);
                ClassifierDescriptor classifier;
                boolean z;
                // True only when DeclarationUtils.isTopLevelScope is false, the type's classifier
                // is a type parameter, and that parameter's containing declaration is not the
                // receiver signature; any other case gives false.
                if (!DeclarationUtils.isTopLevelScope(kotlinType) && (classifier = kotlinType.getConstructor().getDeclarationDescriptor()) instanceof TypeParameterDescriptor && !Intrinsics.areEqual(((TypeParameterDescriptor) classifier).getContainingDeclaration(), (FunctionSignature) this.receiver)) {
                    z = true;
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            }
            case 7: {
                // Fills in the holder's cycle-free supertypes from its collected supertypes,
                // changing the holder in place, and returns Unit.
                SupertypesHolder supertypes = (SupertypesHolder) obj;
                Intrinsics.checkNotNullParameter(supertypes, "supertypes");
                AbstractTypeConstructor abstractTypeConstructor = (AbstractTypeConstructor) this.receiver;
                abstractTypeConstructor.getLoopChecker().getClass();
                Collection collection = supertypes.allSupertypes;
                Intrinsics.checkNotNullParameter(collection, "superTypes");
                // An empty supertype list falls back to the constructor's default supertype as a
                // single-element list, or to an empty list when there is no default.
                if (collection.isEmpty()) {
                    KotlinType defaultType = abstractTypeConstructor.defaultSupertypeIfEmpty();
                    List singletonList = defaultType != null ? ListUtils.singletonList(defaultType) : null;
                    collection = (Collection) (singletonList == null ? EmptyList.INSTANCE : singletonList);
                }
                List list = collection instanceof List ? (List) collection : null;
                // computeSupertypes needs a List, so a collection that is not already a List is
                // copied into one first.
                List computeSupertypes = abstractTypeConstructor.computeSupertypes(list == null ? IterableUtils.toList((Iterable) collection) : list);
                Intrinsics.checkNotNullParameter(computeSupertypes, "<set-?>");
                supertypes.supertypesWithoutCycles = computeSupertypes;
                return Unit.INSTANCE;
            }
            case 8:
                // Only a non-null value from take() triggers the action, and true and false act
                // the same here; the binding must already be set, otherwise this throws.
                if (((Boolean) ((OneShot) obj).take()) != null) {
                    AddEmojiFragment addEmojiFragment = (AddEmojiFragment) this.receiver;
                    LoadingLayoutBinding layoutBinding = addEmojiFragment.binding;
                    if (layoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RelativeLayout) layoutBinding.secondaryView).post(new BindingRunnable(layoutBinding, 0, addEmojiFragment));
                }
                return Unit.INSTANCE;
            case 9: {
                String it6 = (String) obj;
                Intrinsics.checkNotNullParameter(it6, "it");
                ((TextInputEditText) ((AddNameFragment) this.receiver).getBinding().editText).setText(it6);
                return Unit.INSTANCE;
            }
            case 10: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "module");
                // Asks the module's built-ins to create a type with invariant variance from the
                // receiver's nullable Any type.
                return module.getBuiltIns().createType(Variance.INVARIANT, ((BuiltIns) this.receiver).getNullableAnyType());
            }
            case 11: {
                UiEvent it7 = (UiEvent) obj;
                Intrinsics.checkNotNullParameter(it7, "it");
                ((EventConsumer) this.receiver).invoke(it7);
                return Unit.INSTANCE;
            }
            case 12: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ItemClickHolder clickHolder = (ItemClickHolder) this.receiver;
                ((CallbackAdapter) clickHolder.callback).invoke((BoardItems) clickHolder.item);
                return Unit.INSTANCE;
            }
            case 13: {
                TargetResponse it9 = (TargetResponse) obj;
                Intrinsics.checkNotNullParameter(it9, "it");
                // Predicate that matches targets whose id equals the receiver target's id,
                // null-safe as in the message predicate above.
                return Boolean.valueOf(Intrinsics.areEqual(it9.getId(), ((TargetResponse) this.receiver).getId()));
            }
            case 14: {
                // A non-null value switches the swipe-refresh spinner on or off to match; a null
                // value changes nothing.
                Boolean bool = (Boolean) ((OneShot) obj).take();
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    RefreshLayoutBinding refreshLayoutBinding = ((BookmarksFragment) this.receiver).binding;
                    if (refreshLayoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SwipeRefreshLayout) refreshLayoutBinding.expandButton).setRefreshing(booleanValue);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                MenuOption it10 = (MenuOption) obj;
                Intrinsics.checkNotNullParameter(it10, "it");
                Bundle bundle = new Bundle();
                // The chosen option travels under the key "SELECTED_OPTION" in a Bundle handed to
                // the parent fragment manager.
                bundle.putSerializable("SELECTED_OPTION", it10);
                BottomBrandFragment bottomBrandFragment = (BottomBrandFragment) this.receiver;
                androidx.fragment.app.FragmentManager fragmentManager = bottomBrandFragment.getParentFragmentManager();
                // The result key is the simple class name of BottomBrandFragment, or "" if that
                // name is null; a listener must be registered under the same key to receive the
                // result.
                String resultKey = Reflection.factory.getOrCreateKotlinClass(BottomBrandFragment.class).getSimpleName();
                fragmentManager.setFragmentResult(resultKey == null ? "" : resultKey, bundle);
                // The sheet is dismissed only after the result has been set on the parent manager.
                bottomBrandFragment.dismiss();
                return Unit.INSTANCE;
            }
            case 16:
                Intrinsics.checkNotNullParameter((ListHolder) obj, "it");
                // The list holder is only checked for null; the answer depends solely on whether
                // the registry holds a provider under the key resolved from the receiver.
                return Boolean.valueOf(ProviderRegistry.providers.containsKey(FragmentNavigationHelper.resolveKey((ScopeRoot) this.receiver)));
            case 17: {
                Throwable cause = (Throwable) obj;
                ((SharedFlowEmitter) ((FlexLayoutHelper) this.receiver).emitter).emit(null);
                return Unit.INSTANCE;
            }
            case 18: {
                Throwable cause = (Throwable) obj;
                ((CoroutineScopeDelegate) this.receiver).handles(null);
                return Unit.INSTANCE;
            }
            case 19: {
                String it11 = (String) obj;
                Intrinsics.checkNotNullParameter(it11, "it");
                ((LilEditText) ((KidDobOnboardingFragment) this.receiver).getBinding().editText).hideError();
                return Unit.INSTANCE;
            }
            case 20: {
                MethodWrapper m = (MethodWrapper) obj;
                Intrinsics.checkNotNullParameter(m, "m");
                // Method filter: a method the receiver's predicate rejects gives false straight
                // away, and one it accepts is kept unless the checks below single it out.
                if (((Boolean) ((Function1) ((PredicateHolder) this.receiver).predicate).invoke(m)).booleanValue()) {
                    Class<?> declaringClass = ((Method) m.getMember()).getDeclaringClass();
                    Intrinsics.checkNotNullExpressionValue(declaringClass, "getDeclaringClass(...)");
                    // Object members redeclared in an interface are skipped
                    boolean z = false;
                    // Only interface methods are checked. equals counts when its first parameter's
                    // classifier is java.lang.Object, and hashCode or toString counts when it
                    // takes no parameters. For example, equals(Object) gives z true and the method
                    // is dropped, equals(String) is kept, and a parameterless equals leaves z
                    // false.
                    if (declaringClass.isInterface()) {
                        String name = m.getName().asString();
                        if (name.equals("equals")) {
                            ValueArgument firstParameter = (ValueArgument) IterableUtils.firstOrNull(m.getValueParameters());
                            JavaType parameterType = firstParameter != null ? firstParameter.type : null;
                            ClassifierType classifierType = parameterType instanceof ClassifierType ? (ClassifierType) parameterType : null;
                            if (classifierType != null) {
                                Classifier classifier = classifierType.classifier;
                                if (classifier instanceof JavaClassReference) {
                                    z = ((JavaClassReference) classifier).getFqName().asString().equals("java.lang.Object");
                                }
                            }
                        } else if (name.equals("hashCode") || name.equals("toString")) {
                            z = ((ArrayList) m.getValueParameters()).isEmpty();
                        }
                    }
                    return Boolean.valueOf(!z);
                }
                return Boolean.FALSE;
            }
            case 21: {
                // Resolves a class for a key in a fixed order: each registered provider in turn,
                // then the ignored-id check, then class data, then a fresh descriptor built in a
                // package or outer-class context. Any failing step returns null.
                ClassKey classKey = (ClassKey) obj;
                Intrinsics.checkNotNullParameter(classKey, "key");
                ClassResolver classResolver = (ClassResolver) this.receiver;
                classResolver.getClass();
                DeserializationComponents components = classResolver.components;
                Iterator it13 = components.providers.iterator();
                while (true) {
                    // The first provider that returns a class wins; only once all providers are
                    // exhausted does the fallback path below run, and it ends in a return.
                    boolean hasNext = it13.hasNext();
                    ClassId classId = classKey.classId;
                    if (!hasNext) {
                        // Ignored class ids resolve to null only after every provider has declined
                        // them.
                        if (ClassResolver.ignoredClassIds.contains(classId)) {
                            return null;
                        }
                        ClassData classData = classKey.classData;
                        // Class data carried by the key is used first; the finder is asked only
                        // when the key has none.
                        if (classData == null) {
                            classData = components.classDataFinder.findClassData(classId);
                            if (classData == null) {
                                return null;
                            }
                        }
                        ClassId outerClassId = classId.getOuterClassId();
                        NameResolver nameResolver = classData.nameResolver;
                        SourceElement sourceElement = classData.sourceElement;
                        ProtoHolder protoHolder = classData.proto;
                        DeserializationContext context;
                        // With no outer class, the class is top-level, so its context comes from a
                        // package fragment of its package.
                        if (outerClassId == null) {
                            FqName packageFqName = classId.getPackageFqName();
                            Intrinsics.checkNotNullExpressionValue(packageFqName, "getPackageFqName(...)");
                            Iterator it14 = HelperUtils.getFragments(components.packageFragments, packageFqName).iterator();
                            Holder fragment = null;
                            // First fragment that is not deserialized or that declares the class
                            while (it14.hasNext()) {
                                Holder holder = (Holder) it14.next();
                                // A fragment that is not a Qualified is taken straight away; a
                                // Qualified one is taken only if its member scope lists the
                                // class's short name.
                                if (!(holder instanceof Qualified)) {
                                    fragment = holder;
                                    break;
                                }
                                Qualified qualified = (Qualified) holder;
                                Name shortClassName = classId.getShortClassName();
                                Intrinsics.checkNotNullExpressionValue(shortClassName, "getShortClassName(...)");
                                qualified.getClass();
                                if (((MemberScope) qualified.getMemberScope()).getClassNames().contains(shortClassName)) {
                                    fragment = holder;
                                    break;
                                }
                            }
                            if (fragment == null) {
                                return null;
                            }
                            TypeTableProto typeTableProto = protoHolder.typeTable;
                            Intrinsics.checkNotNullExpressionValue(typeTableProto, "getTypeTable(...)");
                            ComponentWrapper typeTable = new ComponentWrapper(typeTableProto);
                            VersionRequirementTableProto requirementTableProto = protoHolder.versionRequirementTable;
                            Intrinsics.checkNotNullExpressionValue(requirementTableProto, "getVersionRequirementTable(...)");
                            VersionRequirementTable versionRequirementTable;
                            // A table with zero requirements uses the shared EMPTY instance
                            // instead of building a new table.
                            if (requirementTableProto.requirements.size() == 0) {
                                versionRequirementTable = VersionRequirementTable.EMPTY;
                            } else {
                                Intrinsics.checkNotNullExpressionValue(requirementTableProto.requirements, "getRequirementList(...)");
                                versionRequirementTable = new VersionRequirementTable(requirementTableProto.requirements);
                            }
                            context = classResolver.components.createContext(fragment, sourceElement, typeTable, versionRequirementTable, nameResolver, null);
                        } else {
                            // For a nested class the outer class is resolved first through
                            // resolveClass, so nesting depth means one resolution per enclosing
                            // level.
                            ClassDescriptor descriptor = classResolver.resolveClass(outerClassId, null);
                            LazyJavaClassDescriptor lazyJavaClassDescriptor = descriptor instanceof LazyJavaClassDescriptor ? (LazyJavaClassDescriptor) descriptor : null;
                            if (lazyJavaClassDescriptor == null) {
                                return null;
                            }
                            Name shortClassName = classId.getShortClassName();
                            Intrinsics.checkNotNullExpressionValue(shortClassName, "getShortClassName(...)");
                            // The outer descriptor must list this short name among its class
                            // names, otherwise the nested class resolves to null.
                            if (!lazyJavaClassDescriptor.getScope().getClassNames().contains(shortClassName)) {
                                return null;
                            }
                            // The nested class reuses the outer class's context instead of
                            // building a new one.
                            context = lazyJavaClassDescriptor.context;
                        }
                        return new LazyJavaClassDescriptor(context, protoHolder, sourceElement, nameResolver, classData.sourceInfo);
                    }
                    ClassDescriptor c = ((ClassProvider) it13.next()).findClass(classId);
                    if (c != null) {
                        return c;
                    }
                }
            }
            case 22: {
                ConfigInterval it15 = (ConfigInterval) obj;
                Intrinsics.checkNotNullParameter(it15, "selectedItem");
                Function1 onItemClicked = ((ConfigIntervalItemsView) this.receiver).getOnItemClicked();
                // The click listener is optional; with none set, the selection is dropped and Unit
                // is returned.
                if (onItemClicked != null) {
                    onItemClicked.invoke(it15);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                ErrorMessage errorMessage = (ErrorMessage) obj;
                Intrinsics.checkNotNullParameter(errorMessage, "it");
                ((ConfiguratorShopifyTrialPackViewModel) this.receiver).errorEvents.post(new OneShot(errorMessage));
                return Unit.INSTANCE;
            }
            case 24: {
                ErrorMessage errorMessage2 = (ErrorMessage) obj;
                Intrinsics.checkNotNullParameter(errorMessage2, "it");
                ((ConfiguratorShopifyViewModel) this.receiver).errorEvents.post(new OneShot(errorMessage2));
                return Unit.INSTANCE;
            }
            case 25: {
                Module module2 = (Module) obj;
                Intrinsics.checkNotNullParameter(module2, "it");
                // Returns the built-ins' primitive-array type for the receiver's primitive type.
                return module2.getBuiltIns().getPrimitiveArrayKotlinType((PrimitiveType) this.receiver);
            }
            case 26:
                // Opens the callback-request screen in edit mode only for a non-null take() value
                // and an existing active request whose date, id, timeslot start time, topic text
                // and comment are all non-null; if any is missing, nothing happens.
                if (((Boolean) ((OneShot) obj).take()) != null) {
                    CustomerCareFragment customerCareFragment = (CustomerCareFragment) this.receiver;
                    if (customerCareFragment.getViewModel().activeRequest != null) {
                        SupportActivity supportActivity = (SupportActivity) customerCareFragment.requireActivity();
                        ActiveRequestResponse activeRequest = customerCareFragment.getViewModel().activeRequest;
                        Intrinsics.checkNotNull(activeRequest);
                        if (activeRequest.getDate() != null && activeRequest.getId() != null) {
                            TimeslotResponse timeslot = activeRequest.getTimeslot();
                            if ((timeslot != null ? timeslot.getStart_time() : null) != null) {
                                TopicResponse topic = activeRequest.getTopic();
                                if ((topic != null ? topic.getTopic() : null) != null && activeRequest.getComment() != null) {
                                    int intValue = activeRequest.getId().intValue();
                                    long longValue = activeRequest.getDate().longValue();
                                    // The timeslot id, topic id and phone number are not in the
                                    // guard above, so a null in any of them throws a
                                    // NullPointerException from checkNotNull.
                                    Integer num = activeRequest.getTimeslot().getId();
                                    Intrinsics.checkNotNull(num);
                                    int intValue2 = num.intValue();
                                    Integer topicId = activeRequest.getTopic().getId();
                                    Intrinsics.checkNotNull(topicId);
                                    int intValue3 = topicId.intValue();
                                    String comment = activeRequest.getComment();
                                    String phoneNumber = activeRequest.getPhone_number();
                                    Intrinsics.checkNotNull(phoneNumber);
                                    ArrayList<AttachmentResponse> attachments = activeRequest.getAttachments();
                                    // A missing attachment list counts as 0 attachments.
                                    int attachmentCount = attachments != null ? attachments.size() : 0;
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putLong("date", longValue);
                                    bundle2.putInt("timeSlot", intValue2);
                                    bundle2.putInt("topic", intValue3);
                                    bundle2.putString("comment", comment);
                                    // "edit" is always true on this path, marking the screen as
                                    // editing the existing request given under "id".
                                    bundle2.putBoolean("edit", true);
                                    bundle2.putString("phone", phoneNumber);
                                    bundle2.putInt("id", intValue);
                                    bundle2.putInt("attach", attachmentCount);
                                    RequestCallbackFragment requestCallbackFragment = new RequestCallbackFragment();
                                    requestCallbackFragment.setArguments(bundle2);
                                    supportActivity.replaceFragment(requestCallbackFragment);
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 27:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((SearchFragment) this.receiver).getViewModel().handler.handle();
                return Unit.INSTANCE;
            case 28: {
                Boolean bool2 = (Boolean) ((OneShot) obj).take();
                if (bool2 != null) {
                    boolean booleanValue2 = bool2.booleanValue();
                    DeleteAccountFragment deleteAccountFragment = (DeleteAccountFragment) this.receiver;
                    deleteAccountFragment.getClass();
                    try {
                        // true shows the loading overlay (visibility 0, VISIBLE) and starts the
                        // spin animation on the root; false hides it (8, GONE) and clears the
                        // animation.
                        if (booleanValue2) {
                            LoadingLayoutBinding layoutBinding22 = deleteAccountFragment.binding;
                            if (layoutBinding22 != null) {
                                ((RelativeLayout) layoutBinding22.secondaryView).setVisibility(0);
                                LoadingLayoutBinding layoutBinding23 = deleteAccountFragment.binding;
                                if (layoutBinding23 != null) {
                                    ((RelativeLayout) layoutBinding23.root).startAnimation(AppUtils.spinAnimation);
                                } else {
                                    // A missing binding throws here, which is not the
                                    // BindingException caught below, so it escapes this branch.
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            LoadingLayoutBinding layoutBinding24 = deleteAccountFragment.binding;
                            if (layoutBinding24 != null) {
                                ((RelativeLayout) layoutBinding24.secondaryView).setVisibility(8);
                                LoadingLayoutBinding layoutBinding25 = deleteAccountFragment.binding;
                                if (layoutBinding25 != null) {
                                    ((RelativeLayout) layoutBinding25.root).clearAnimation();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } catch (BindingException unused) {
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                // Any index without its own branch lands here: the argument must be a non-null
                // ClassId, and the result is SourceInfo.NONE whatever the id.
                Intrinsics.checkNotNullParameter((ClassId) obj, "it");
                ((Qualified) this.receiver).getClass();
                return SourceInfo.NONE;
        }
    }
}
