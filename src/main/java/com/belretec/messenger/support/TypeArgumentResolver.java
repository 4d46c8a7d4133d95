/*
 * A no-argument function whose behaviour depends on which constructor built it. Variant 0 builds
 * one class descriptor per field of a message descriptor, named from a prefix and the field name.
 * Variant 1 finds the Java type of one type argument of a reflected type, handling arrays,
 * parameterized types and wildcards. Both variants share the same fields, which hold different
 * kinds of object in each, so invoke casts them according to the variant.
 */
package com.belretec.messenger.support;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TypeArgumentResolver extends Lambda implements Function0 {
    public final int variant;
    /**
     * Holds a MessageDescriptor in variant 0 and, in variant 1, a LazyValue that yields the type
     * argument list.
     */
    public final Object $resolveArgument;
    /**
     * Holds the descriptor count in variant 0 and the argument index in variant 1.
     */
    public final int $subArgumentsCount;
    /**
     * Holds the name prefix String in variant 0 and the TypeHolder in variant 1.
     */
    public final Object this$0;

    public TypeArgumentResolver(int i, String str, MessageDescriptor messageDescriptor) {
        super(0);
        this.variant = 0;
        this.$subArgumentsCount = i;
        this.this$0 = str;
        this.$resolveArgument = messageDescriptor;
    }


    public TypeArgumentResolver(TypeHolder typeHolder, int i, LazyValue lazyValue) {
        super(0);
        this.variant = 1;
        this.this$0 = typeHolder;
        this.$subArgumentsCount = i;
        this.$resolveArgument = lazyValue;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                int count = this.$subArgumentsCount;
                SerialDescriptor[] serialDescriptorArr = new SerialDescriptor[count];
                // count must not exceed the length of fieldNames. For example, prefix "Msg" with
                // fields a and b and a count of 2 yields descriptors named Msg.a and Msg.b, each
                // with no element descriptors.
                for (int index = 0; index < count; index++) {
                    StringBuilder sb = new StringBuilder();
                    sb.append((String) this.this$0);
                    sb.append('.');
                    sb.append(((MessageDescriptor) this.$resolveArgument).fieldNames[index]);
                    serialDescriptorArr[index] = DescriptorFactory.create(sb.toString(), DescriptorKinds.CLASS, new SerialDescriptor[0], DescriptorOptions.DEFAULT);
                }
                return serialDescriptorArr;
            }
            default: {
                // Resolves the Java type of the type argument at the stored index
                TypeHolder typeHolder = (TypeHolder) this.this$0;
                SoftLazyValue softLazyValue2 = typeHolder.typeSupplier;
                // With no supplier, type stays null and falls through to the non-generic error
                // below.
                Type type = softLazyValue2 != null ? (Type) softLazyValue2.invoke() : null;
                if (type instanceof Class) {
                    Class cls = (Class) type;
                    // A plain class gives the same answer for any index: its component type if it
                    // is an array, otherwise Object.
                    Type componentType = cls.isArray() ? cls.getComponentType() : Object.class;
                    Intrinsics.checkNotNull(componentType);
                    return componentType;
                }
                if (type instanceof GenericArrayType) {
                    if (this.$subArgumentsCount != 0) {
                        throw new ReflectionError("Array type has been queried for a non-0th argument: " + typeHolder, 1);
                    }
                    Type genericComponentType = ((GenericArrayType) type).getGenericComponentType();
                    Intrinsics.checkNotNull(genericComponentType);
                    return genericComponentType;
                }
                if (!(type instanceof ParameterizedType)) {
                    throw new ReflectionError("Non-generic type has been queried for arguments: " + typeHolder, 1);
                }
                // The stored index is used directly and must be within the lazily resolved
                // argument list.
                Type argument = (Type) ((List) ((LazyValue) this.$resolveArgument).getValue()).get(this.$subArgumentsCount);
                if (argument instanceof WildcardType) {
                    WildcardType wildcardType = (WildcardType) argument;
                    Type[] lowerBounds;
                    lowerBounds = wildcardType.getLowerBounds();
                    Intrinsics.checkNotNullExpressionValue(lowerBounds, "getLowerBounds(...)");

                    // A wildcard is replaced by its first lower bound, or else its last upper
                    // bound. For example, ? super Integer gives Integer, and ? extends Number
                    // gives Number.
                    argument = (Type) ArrayUtils.firstOrNullElement(lowerBounds);
                    if (argument == null) {
                        Type[] upperBounds = wildcardType.getUpperBounds();
                        Intrinsics.checkNotNullExpressionValue(upperBounds, "getUpperBounds(...)");


                        argument = (Type) ArrayUtils.lastOrNullElement(upperBounds);
                    }
                }
                Intrinsics.checkNotNull(argument);
                return argument;
            }
        }
    }
}
