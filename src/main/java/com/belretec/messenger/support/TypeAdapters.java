/*
 * Bundles small adapters and type-building helpers in one class. The instance methods implement
 * many single-purpose interfaces, and the kind fixed per instance changes behavior only in
 * convertBody and getFlagValue; every other instance method ignores it. Shared instances for kinds
 * 1 to 17, except 4, are built once in the static initializer. The static methods build type
 * objects: buildSimpleType picks a member scope from the constructor's classifier and passes it to
 * wrapSimpleType, which adds an attribute wrapper only when attributes are present.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.Log;
import android.widget.ImageView;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TypeAdapters implements ByteArrayConverter, TypeParameterResolver, ClassAccessFilter, ImageTransition, PreloadFailureListener, OptionalFlag, ResponseConverter, ErrorResolver, ComponentFactory, DefaultInstanceFactory, OpenHelperFactory, InstanceProvider, DataClassProvider, FlagSupplier
{
    /**
     * convertBody treats 1 as a pass-through and every other value as integer parsing;
     * getFlagValue maps 9 to 15 to specific flags and sends any other value to its default branch.
     */
    public final int kind;
    public static MethodPair cachedService;
    
    public static final TypeAdapters tag1Instance, tag2Instance, tag3Instance, tag5Instance, tag6Instance, tag7Instance, tag8Instance, tag9Instance, tag10Instance, tag11Instance, tag12Instance, tag13Instance, tag14Instance, tag15Instance, tag16Instance, tag17Instance;
    
    public TypeAdapters(final int j) {
        this.kind = j;
    }
    
    /**
     * Equal bounds collapse to the lower bound itself, so a FlexibleTypeImpl is made only when the
     * two differ; for example, bounds A and A give A, while bounds A and B give a flexible type
     * from A to B.
     */
    public static final KotlinType createFlexibleType(final TypeWithArguments lowerBound, final TypeWithArguments upperBound) {
        Intrinsics.checkNotNullParameter(lowerBound, "lowerBound");
        Intrinsics.checkNotNullParameter(upperBound, "upperBound");
        if (lowerBound.equals(upperBound)) {
            return lowerBound;
        }
        return new FlexibleTypeImpl(lowerBound, upperBound);
    }
    
    /**
     * Delegates to buildSimpleType with the descriptor's type constructor and b set to false, so
     * calls with no attributes and no arguments can take its default-type shortcut.
     */
    public static final TypeWithArguments createTypeFromDescriptor(final AttributeMapBuilder attributes, final ClassDescriptor classDescriptor, final List list) {
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        Intrinsics.checkNotNullParameter(classDescriptor, "descriptor");
        Intrinsics.checkNotNullParameter(list, "arguments");
        final ContentModel typeConstructor = classDescriptor.getTypeConstructor();
        Intrinsics.checkNotNullExpressionValue(typeConstructor, "getTypeConstructor(...)");
        return buildSimpleType(attributes, typeConstructor, list, false);
    }
    
    public static TypeWithArguments buildSimpleType(final AttributeMapBuilder attributes, final ContentModel constructor, final List list, final boolean b) {
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        Intrinsics.checkNotNullParameter(constructor, "constructor");
        Intrinsics.checkNotNullParameter(list, "arguments");
        TypeWithArguments type;
        // When attributes and arguments are both empty, b is false and the constructor has a
        // classifier, the classifier's ready-made default type is reused and no new type object is
        // built.
        if (attributes.isEmpty() && list.isEmpty() && !b && constructor.getAnimatable() != null) {
            final Descriptor2 animatable = constructor.getAnimatable();
            Intrinsics.checkNotNull(animatable);
            type = animatable.getDefaultType();
            Intrinsics.checkNotNullExpressionValue(type, "getDefaultType(...)");
        }
        else {
            // Otherwise the member scope depends on the classifier's kind; a null classifier
            // matches none of the instanceof tests and falls through to the intersection branch.
            final Descriptor2 animatable2 = constructor.getAnimatable();
            ChatDataSource memberScope;
            if (animatable2 instanceof TypeParameterDescriptor) {
                memberScope = ((TypeParameterDescriptor)animatable2).getDefaultType().getMemberScope();
            }
            else if (animatable2 instanceof ClassDescriptor) {
                DescriptorUtils.getTypeRefiner(DescriptorUtils.getModule(animatable2));
                final ScopeKind refiner = ScopeKind.INSTANCE;
                // With no arguments, the unsubstituted scope is used; with arguments, a
                // substitution built from the constructor and the arguments yields the substituted
                // scope.
                final boolean empty = list.isEmpty();
                LazyClassDescriptor lazyClassDescriptor = null;
                if (empty) {
                    final ClassDescriptor classDescriptor = (ClassDescriptor)animatable2;
                    Intrinsics.checkNotNullParameter(classDescriptor, "<this>");
                    if (classDescriptor instanceof LazyClassDescriptor) {
                        lazyClassDescriptor = (LazyClassDescriptor)classDescriptor;
                    }
                    // A lazy descriptor's refined scope is preferred; if it returns null, the code
                    // falls back to the descriptor's plain scope, which must be non-null.
                    if (lazyClassDescriptor != null) {
                        memberScope = lazyClassDescriptor.getUnsubstitutedScope(refiner);
                        if (memberScope == null) {
                            memberScope = classDescriptor.getUnsubstitutedMemberScope();
                            Intrinsics.checkNotNullExpressionValue(memberScope, "getUnsubstitutedMemberScope(...)");
                        }
                    }
                    else {
                        memberScope = classDescriptor.getUnsubstitutedMemberScope();
                        Intrinsics.checkNotNullExpressionValue(memberScope, "getUnsubstitutedMemberScope(...)");
                    }
                }
                else {
                    final ClassDescriptor classDescriptor2 = (ClassDescriptor)animatable2;
                    final Substitution substitution = TypeSubstitution.FACTORY.create(constructor, list);
                    Intrinsics.checkNotNullParameter(classDescriptor2, "<this>");
                    if (classDescriptor2 instanceof LazyClassDescriptor) {
                        lazyClassDescriptor = (LazyClassDescriptor)classDescriptor2;
                    }
                    if (lazyClassDescriptor != null) {
                        // Same preference as the no-argument path: the lazy descriptor's
                        // substituted scope first, then getMemberScope with the same substitution
                        // if that is null.
                        memberScope = lazyClassDescriptor.getSubstitutedScope(substitution, refiner);
                        if (memberScope == null) {
                            memberScope = classDescriptor2.getMemberScope(substitution);
                            Intrinsics.checkNotNullExpressionValue(memberScope, "getMemberScope(...)");
                        }
                    }
                    else {
                        memberScope = classDescriptor2.getMemberScope(substitution);
                        Intrinsics.checkNotNullExpressionValue(memberScope, "getMemberScope(...)");
                    }
                }
            }
            else if (animatable2 instanceof Subscription2) {
                final MemberScopeKind scope_FOR_ABBREVIATION_TYPE = MemberScopeKind.SCOPE_FOR_ABBREVIATION_TYPE;
                final String[] array = new String[1];
                // The error scope is labelled with the classifier's name identifier.
                array[0] = ((Named)(Subscription2)animatable2).getName().identifier;
                Intrinsics.checkNotNullExpressionValue(array[0], "toString(...)");
                memberScope = ErrorScopes.createScope(scope_FOR_ABBREVIATION_TYPE, true, array);
            }
            else {
                // Only an unhandled classifier on a non-intersection constructor reaches here, and
                // both are named in the exception message.
                if (!(constructor instanceof IntersectionType)) {
                    throw new IllegalStateException("Unsupported classifier: " + animatable2 + " for constructor: " + constructor);
                }
                // An intersection type uses one scope combined from the member scopes of all its
                // supertypes.
                memberScope = ErrorUtils.combineExceptions(((IntersectionType)constructor).supertypes, "member scope for intersection type");
            }
            // A TypeArgumentsFunction built from the same inputs goes in as the scope factory,
            // alongside the computed scope.
            type = wrapSimpleType(attributes, constructor, list, b, memberScope, new TypeArgumentsFunction(attributes, constructor, list, b));
        }
        return type;
    }
    
    /**
     * Like wrapSimpleType, but it builds the scope factory itself from the given scope and inputs;
     * the result is wrapped in AttributedType only when attributes is non-empty.
     */
    public static final TypeWithArguments createSimpleType(final ChatDataSource memberScope, final AttributeMapBuilder attributes, final ContentModel constructor, final List list, final boolean b) {
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        Intrinsics.checkNotNullParameter(constructor, "constructor");
        Intrinsics.checkNotNullParameter(list, "arguments");
        Intrinsics.checkNotNullParameter(memberScope, "memberScope");
        final TypeWithArguments type = new SimpleTypeImpl(constructor, list, b, memberScope,
                new TypeArgumentsFunction(memberScope, attributes, constructor, list, b));
        return !attributes.isEmpty() ? new AttributedType(type, attributes) : type;
    }
    
    /**
     * Empty attributes return the bare SimpleTypeImpl; otherwise the type is wrapped together with
     * the attributes.
     */
    public static final TypeWithArguments wrapSimpleType(final AttributeMapBuilder attributes, final ContentModel constructor, final List list, final boolean b, final ChatDataSource memberScope, final Function1 scopeFactory) {
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        Intrinsics.checkNotNullParameter(constructor, "constructor");
        Intrinsics.checkNotNullParameter(list, "arguments");
        Intrinsics.checkNotNullParameter(memberScope, "memberScope");
        final TypeWithArguments type = new SimpleTypeImpl(constructor, list, b, memberScope, scopeFactory);
        return !attributes.isEmpty() ? new AttributedType(type, attributes) : type;
    }
    
    static {
        // One shared instance per kind from 1 to 17 except 4, each created once when the class is
        // initialized.
        tag1Instance = new TypeAdapters(1);
        tag2Instance = new TypeAdapters(2);
        tag3Instance = new TypeAdapters(3);
        tag5Instance = new TypeAdapters(5);
        tag6Instance = new TypeAdapters(6);
        tag7Instance = new TypeAdapters(7);
        tag8Instance = new TypeAdapters(8);
        tag9Instance = new TypeAdapters(9);
        tag10Instance = new TypeAdapters(10);
        tag11Instance = new TypeAdapters(11);
        tag12Instance = new TypeAdapters(12);
        tag13Instance = new TypeAdapters(13);
        tag14Instance = new TypeAdapters(14);
        tag15Instance = new TypeAdapters(15);
        tag16Instance = new TypeAdapters(16);
        tag17Instance = new TypeAdapters(17);
    }
    
    /**
     * Matches wrapBytes: the reported data class is ByteBuffer, the type that wrapBytes produces.
     */
    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }
    
    /**
     * Rejects a null parameter, then returns null for every input, so no type parameter is ever
     * mapped.
     */
    @Override
    public final TypeParameterDescriptor map(final TypeVariableAnnotated typeVariableAnnotated) {
        Intrinsics.checkNotNullParameter(typeVariableAnnotated, "javaTypeParameter");
        return null;
    }
    
    /**
     * Every class counts as accessible; only the descriptor is null-checked, and accessContext is
     * ignored.
     */
    @Override
    public final boolean isClassAccessible(final ClassDescriptor classDescriptor, final AccessContext accessContext) {
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        return true;
    }
    
    /**
     * ByteBuffer.wrap shares the array instead of copying it, so later writes to bytes show
     * through the buffer; position starts at 0 and limit equals the array length.
     */
    @Override
    public final Object wrapBytes(final byte[] bytes) {
        return ByteBuffer.wrap(bytes);
    }
    
    /**
     * Fades from whatever the view shows now to the new drawable, then reports true on every call.
     */
    @Override
    public final boolean crossFadeImage(Object result, final ImageTarget imageTarget) {
        final Drawable drawable = (Drawable)result;
        final ImageView imageView = imageTarget.imageView;
        final Drawable drawable2 = imageView.getDrawable();
        // Fade in from a transparent drawable when the view shows nothing yet.
        if (drawable2 == null) {
            result = new ColorDrawable(0);
        }
        else {
            result = drawable2;
        }
        // With cross fade disabled, the old layer stays opaque while the new one fades in over it
        // during 300 ms.
        result = new TransitionDrawable(new Drawable[] { (Drawable)result, drawable });
        ((TransitionDrawable)result).setCrossFadeEnabled(false);
        ((TransitionDrawable)result).startTransition(300);
        imageView.setImageDrawable((Drawable)result);
        return true;
    }
    
    /**
     * Casts each editor field (name, callback, context) to its expected type, and a mismatch
     * throws ClassCastException before the helper is built.
     */
    @Override
    public final DatabaseOpenHelper createService(final CacheEditor cacheEditor) {
        final String name = (String)cacheEditor.name;
        final DatabaseCallback databaseCallback = (DatabaseCallback)cacheEditor.callback;
        final Context context = (Context)cacheEditor.context;
        final boolean noBackupDirectory = cacheEditor.noBackupDirectory;
        return new DatabaseHelperWrapper(context, name, databaseCallback, noBackupDirectory);
    }
    
    @Override
    public final void logPreloadError(final Exception cause) {
        final LogConfig e = MobileVisionBase.e;
        // Level 6 is Log.ERROR, so nothing is built or logged unless error logging is enabled for
        // the config's tag.
        if (Log.isLoggable(e.tag, 6)) {
            final String prefix = e.prefix;
            String concat;
            // A set prefix is prepended to the fixed message; for example, prefix "X: " gives "X:
            // Error preloading model resource", which is logged with the cause's stack trace.
            if (prefix != null) {
                concat = prefix.concat("Error preloading model resource");
            }
            else {
                concat = "Error preloading model resource";
            }
            Log.e("MobileVisionBase", concat, cause);
        }
    }
    
    /**
     * No override is supplied; every call returns null.
     */
    @Override
    public final Boolean getBooleanOverride() {
        return null;
    }
    
    /**
     * Kind 1 returns the request body unchanged. Every other kind reads the whole response body as
     * text and parses it: "42" gives 42, while "42\n" or other non-numeric text throws
     * NumberFormatException, and a read failure throws IOException.
     */
    @Override
    public final Object convertBody(Object o) throws IOException {
        switch (this.kind) {
            case 1: {
                return (RequestBody)o;
            }
            default: {
                return Integer.valueOf(((ResponseBody)o).string());
            }
        }
    }
    
    /**
     * Never returns normally: the failure is thrown, caught as a Throwable and handed to
     * sneakyThrow, so the caller receives the same failure object.
     */
    @Override
    public final Object resolve(final Failure failure) {
        // Rethrows the failure unchecked.
        try {
            throw failure;
        }
        catch (Throwable thrown) {
            // The outer throw only satisfies the compiler, because sneakyThrow always throws
            // first.
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Looks up the Context registered in the locator and binds a new service to it on each call.
     */
    @Override
    public final Object createWithContext(final ServiceLocator serviceLocator) {
        return new ContextBoundService((Context)serviceLocator.get(Context.class));
    }
    
    /**
     * Returns a fresh instance on every call; nothing is cached.
     */
    @Override
    public final Object newDefaultInstance() {
        return new DefaultInstance();
    }
    
    /**
     * Despite the returned type's name, each call creates a new object.
     */
    @Override
    public final Object provideValue() {
        return new SingletonValue();
    }
    
    /**
     * Kind picks which flag is read, and the boxed value is returned as Object.
     */
    @Override
    public final Object getFlagValue() {
        switch (this.kind) {
            case 9: {
                final List definitions = FlagDefinitions.ALL;
                // The supplier's get is called for its effect, and its result is discarded before
                // the flag is read; the other cases follow the same order.
                FlagKeysSupplier.supplier.get();
                final Long value = (Long)FlagKeys.longSetting.getValue();
                // getClass forces a NullPointerException when the flag holds null, so this path
                // never returns null.
                value.getClass();
                return value;
            }
            case 10: {
                final List definitions = FlagDefinitions.ALL;
                FlagKeysSupplier.supplier.get();
                // Cases 10 and 11 narrow the Long to int, keeping only the low 32 bits; for
                // example, 4294967297L gives 1.
                return (int)((Long)FlagKeys.firstIntSetting.getValue()).longValue();
            }
            case 11: {
                final List definitions = FlagDefinitions.ALL;
                FlagKeysSupplier.supplier.get();
                return (int)((Long)FlagKeys.secondIntSetting.getValue()).longValue();
            }
            case 12: {
                final List definitions = FlagDefinitions.ALL;
                ThirdParty.supplier.get();
                final Boolean value = (Boolean)BoolFlagKeys.flag.getValue();
                value.getClass();
                return value;
            }
            case 13: {
                final List definitions = FlagDefinitions.ALL;
                IntFlagKeysSupplier.supplier.get();
                final Boolean value = (Boolean)IntFlagKeys.flag.getValue();
                value.getClass();
                return value;
            }
            case 14: {
                final List definitions = FlagDefinitions.ALL;
                LongFlagKeysSupplier.supplier.get();
                final Boolean value = (Boolean)LongFlagKeys.flag.getValue();
                value.getClass();
                return value;
            }
            case 15: {
                final List definitions = FlagDefinitions.ALL;
                StringFlagKeysSupplier.supplier.get();
                final Boolean value = (Boolean)StringFlagKeys.flag.getValue();
                value.getClass();
                return value;
            }
            // Every kind outside 9 to 15 lands here and reads the measurement flag.
            default: {
                final List definitions = FlagDefinitions.ALL;
                ServiceProvider.INSTANCE.get();
                final Boolean value = (Boolean)MeasurementFlags4.disableNpaFlag.getValue();
                value.getClass();
                return value;
            }
        }
    }
    
    /**
     * The cast to T is erased, so the original throwable propagates unchanged even when it is a
     * checked exception; T is inferred as RuntimeException at the call site, so no throws clause
     * is needed there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
}
