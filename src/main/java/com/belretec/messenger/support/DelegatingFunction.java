/*
 * Function2 bound to a receiver through FunctionReference, where kind picks what invoke does. Kind
 * 1 treats the receiver as an ElementMarker, and sets and returns its unmarkedNull flag for one
 * descriptor element. Kind 0 and every other value cast the arguments to a String key and a
 * SettingsResult, pass them to SettingsViewModel.onResult on the receiver and return Unit.
 */
package com.belretec.messenger.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class DelegatingFunction extends FunctionReference implements Function2 {
    public final int kind;

    public DelegatingFunction(int param, Object object, Class clazz, String s, String s2, int param2, int kind) {
        super(param, object, clazz, s, s2, param2);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Object result;
        String key;
        SettingsResult value;
        ElementMarker marker;
        switch(this.kind){
            case 0:
                key = (String)p0;
                value = (SettingsResult)p1;
                // Casts come first, so an argument of the wrong type fails with
                // ClassCastException, and a null then fails the Intrinsics check.
                Intrinsics.checkNotNullParameter(key, "p0");
                Intrinsics.checkNotNullParameter(value, "p1");
                SettingsViewModel.onResult((SettingsViewModel)this.receiver,key,value);
                result = Unit.INSTANCE;
                break;
            case 1:
                SerialDescriptor descriptor = (SerialDescriptor)p0;
                int index = ((Number)p1).intValue();
                Intrinsics.checkNotNullParameter(descriptor, "p0");
                marker = (ElementMarker)this.receiver;
                // getClass() dereferences the receiver, so a null receiver throws
                // NullPointerException before the flag is written.
                marker.getClass();
                // True only for a required element whose descriptor is nullable; a non-optional
                // nullable element gives true, an optional one gives false whatever its
                // nullability.
                result = marker.unmarkedNull = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable();
                break;
            default:
                key = (String)p0;
                value = (SettingsResult)p1;
                Intrinsics.checkNotNullParameter(key, "p0");
                Intrinsics.checkNotNullParameter(value, "p1");
                SettingsViewModel.onResult((SettingsViewModel)this.receiver,key,value);
                result = Unit.INSTANCE;
        }

        return result;
    }
}
