/*
 * One-argument function whose behaviour is chosen by mode, with the captured name shared by every
 * branch. Mode 0 is a predicate that compares a string with name, and the default branch matches
 * name against a Candidate. Modes 1 to 21 configure a MethodDescriptorBuilder through
 * addParameter, setReturnTypeWithAnnotations and setReturnType, always passing name and fixed
 * ObjectTypeConstant entries. The configuring modes return Unit, so callers use them only for
 * their effect on the builder.
 */
package com.belretec.messenger.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TypeSignatureBuilder extends Lambda implements Function1 {
    public final int mode;
    public final String name;

    public TypeSignatureBuilder(String name, int mode) {
        // Arity 1 tells the Lambda base that invoke takes one argument.
        super(1);
        this.mode = mode;
        this.name = name;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.mode) {
            case 0:
                // Mode 0 returns a Boolean: with name "x", the argument "x" gives true and any
                // other string gives false; a null argument matches only a null name.
                return Intrinsics.areEqual((String) argument, this.name);
            case 1: {
                MethodDescriptorBuilder builder = (MethodDescriptorBuilder) argument;
                // Every configuring mode checks the builder first, so a null argument throws
                // before anything is added.
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                // Mode 1 makes a single addParameter call with two OBJECT entries and sets no
                // return type.
                builder.addParameter(this.name, new ResultState[]{ObjectTypeConstant.OBJECT, ObjectTypeConstant.OBJECT});
                return Unit.INSTANCE;
            }
            case 2: {
                MethodDescriptorBuilder builder = (MethodDescriptorBuilder) argument;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                // Mode 2 makes one addParameter call with a single OBJECT entry and nothing else.
                builder.addParameter(this.name, new ResultState[]{ObjectTypeConstant.OBJECT});
                return Unit.INSTANCE;
            }
            case 3: {
                MethodDescriptorBuilder builder = (MethodDescriptorBuilder) argument;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                // Mode 3 makes two addParameter calls, each with one OBJECT entry, one after the
                // other.
                builder.addParameter(this.name, new ResultState[]{ObjectTypeConstant.OBJECT});
                builder.addParameter(this.name, new ResultState[]{ObjectTypeConstant.OBJECT});
                return Unit.INSTANCE;
            }
            case 4: {
                MethodDescriptorBuilder builder = (MethodDescriptorBuilder) argument;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                // Mode 4 adds one single-OBJECT parameter, then sets a return with one OBJECT
                // entry.
                builder.addParameter(this.name, new ResultState[]{ObjectTypeConstant.OBJECT});
                builder.setReturnTypeWithAnnotations(this.name, new ResultState[]{ObjectTypeConstant.OBJECT});
                return Unit.INSTANCE;
            }
            case 5: {
                MethodDescriptorBuilder builder = (MethodDescriptorBuilder) argument;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                // Mode 5 works like mode 4, but adds two single-OBJECT parameters before the
                // return.
                builder.addParameter(this.name, new ResultState[]{ObjectTypeConstant.OBJECT});
                builder.addParameter(this.name, new ResultState[]{ObjectTypeConstant.OBJECT});
                builder.setReturnTypeWithAnnotations(this.name, new ResultState[]{ObjectTypeConstant.OBJECT});
                return Unit.INSTANCE;
            }
            case 6: {
                MethodDescriptorBuilder builder = (MethodDescriptorBuilder) argument;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                // Mode 6 sets only the return, with one OBJECT entry, and adds no parameters.
                builder.setReturnTypeWithAnnotations(this.name, new ResultState[]{ObjectTypeConstant.OBJECT});
                return Unit.INSTANCE;
            }
            case 7: {
                MethodDescriptorBuilder builder = (MethodDescriptorBuilder) argument;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                // Mode 7 adds one parameter with two OBJECT entries and sets a plain BOOLEAN
                // return with no annotation entries.
                builder.addParameter(this.name, new ResultState[]{ObjectTypeConstant.OBJECT, ObjectTypeConstant.OBJECT});
                builder.setReturnType(ValueKind.BOOLEAN);
                return Unit.INSTANCE;
            }
            case 8: {
                MethodDescriptorBuilder builder = (MethodDescriptorBuilder) argument;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                // Modes 8 and 9 both set only a return with two OBJECT entries, so a change to one
                // of them leaves the other as it is.
                builder.setReturnTypeWithAnnotations(this.name, new ResultState[]{ObjectTypeConstant.OBJECT, ObjectTypeConstant.OBJECT});
                return Unit.INSTANCE;
            }
            case 9: {
                MethodDescriptorBuilder builder = (MethodDescriptorBuilder) argument;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.setReturnTypeWithAnnotations(this.name, new ResultState[]{ObjectTypeConstant.OBJECT, ObjectTypeConstant.OBJECT});
                return Unit.INSTANCE;
            }
            case 10: {
                MethodDescriptorBuilder builder = (MethodDescriptorBuilder) argument;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                // Mode 10 configures the builder the same way as mode 1.
                builder.addParameter(this.name, new ResultState[]{ObjectTypeConstant.OBJECT, ObjectTypeConstant.OBJECT});
                return Unit.INSTANCE;
            }
            case 11: {
                MethodDescriptorBuilder builder = (MethodDescriptorBuilder) argument;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                // Mode 11 adds one parameter with three OBJECT entries and sets no return.
                builder.addParameter(this.name, new ResultState[]{ObjectTypeConstant.OBJECT, ObjectTypeConstant.OBJECT, ObjectTypeConstant.OBJECT});
                return Unit.INSTANCE;
            }
            case 12: {
                MethodDescriptorBuilder builder = (MethodDescriptorBuilder) argument;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.addParameter(this.name, new ResultState[]{ObjectTypeConstant.OBJECT});
                builder.addParameter(this.name, new ResultState[]{ObjectTypeConstant.OBJECT});
                // Modes 12 and 13 each add two single-OBJECT parameters, then set a return,
                // passing NULLABLE directly instead of inside a built array.
                builder.setReturnTypeWithAnnotations(this.name, ObjectTypeConstant.NULLABLE);
                return Unit.INSTANCE;
            }
            case 13: {
                MethodDescriptorBuilder builder = (MethodDescriptorBuilder) argument;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.addParameter(this.name, new ResultState[]{ObjectTypeConstant.OBJECT});
                builder.addParameter(this.name, new ResultState[]{ObjectTypeConstant.OBJECT});
                builder.setReturnTypeWithAnnotations(this.name, ObjectTypeConstant.NULLABLE);
                return Unit.INSTANCE;
            }
            case 14: {
                MethodDescriptorBuilder builder = (MethodDescriptorBuilder) argument;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.addParameter(this.name, new ResultState[]{ObjectTypeConstant.OBJECT});
                builder.addParameter(this.name, new ResultState[]{ObjectTypeConstant.OBJECT});
                builder.addParameter(this.name, new ResultState[]{ObjectTypeConstant.OBJECT});
                // Mode 14 adds three single-OBJECT parameters and sets a BOOLEAN return.
                builder.setReturnType(ValueKind.BOOLEAN);
                return Unit.INSTANCE;
            }
            case 15: {
                MethodDescriptorBuilder builder = (MethodDescriptorBuilder) argument;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                // Mode 15 adds one parameter with four OBJECT entries.
                builder.addParameter(this.name, new ResultState[]{ObjectTypeConstant.OBJECT, ObjectTypeConstant.OBJECT, ObjectTypeConstant.OBJECT, ObjectTypeConstant.OBJECT});
                return Unit.INSTANCE;
            }
            case 16: {
                MethodDescriptorBuilder builder = (MethodDescriptorBuilder) argument;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                // Mode 16 sets only the return, with OBJECT followed by STRING.
                builder.setReturnTypeWithAnnotations(this.name, new ResultState[]{ObjectTypeConstant.OBJECT, ObjectTypeConstant.STRING});
                return Unit.INSTANCE;
            }
            case 17: {
                MethodDescriptorBuilder builder = (MethodDescriptorBuilder) argument;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                // Mode 17 sets only the return, with a single STRING entry.
                builder.setReturnTypeWithAnnotations(this.name, new ResultState[]{ObjectTypeConstant.STRING});
                return Unit.INSTANCE;
            }
            case 18: {
                MethodDescriptorBuilder builder = (MethodDescriptorBuilder) argument;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                // Mode 18 adds one parameter with OBJECT followed by STRING and sets no return.
                builder.addParameter(this.name, new ResultState[]{ObjectTypeConstant.OBJECT, ObjectTypeConstant.STRING});
                return Unit.INSTANCE;
            }
            case 19: {
                MethodDescriptorBuilder builder = (MethodDescriptorBuilder) argument;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                // Mode 19 sets only the return, with NULLABLE wrapped in a one-element array.
                builder.setReturnTypeWithAnnotations(this.name, new ResultState[]{ObjectTypeConstant.NULLABLE});
                return Unit.INSTANCE;
            }
            case 20: {
                MethodDescriptorBuilder builder = (MethodDescriptorBuilder) argument;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.addParameter(this.name, new ResultState[]{ObjectTypeConstant.OBJECT});
                // Mode 20 adds one single-OBJECT parameter and sets a BOOLEAN return.
                builder.setReturnType(ValueKind.BOOLEAN);
                return Unit.INSTANCE;
            }
            case 21: {
                MethodDescriptorBuilder builder = (MethodDescriptorBuilder) argument;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.addParameter(this.name, new ResultState[]{ObjectTypeConstant.OBJECT});
                builder.addParameter(this.name, new ResultState[]{ObjectTypeConstant.OBJECT});
                // Mode 21 adds two single-OBJECT parameters and sets a BOOLEAN return; mode 14
                // differs only by a third parameter.
                builder.setReturnType(ValueKind.BOOLEAN);
                return Unit.INSTANCE;
            }
            default: {
                Candidate candidate = (Candidate) argument;
                Intrinsics.checkNotNullParameter(candidate, "it");
                // Reached for any mode above 21 and for any negative mode; the argument must be a
                // non-null Candidate, or the cast or the null check throws.
                return NameMatching.matches(this.name, candidate);
            }
        }
    }
}
