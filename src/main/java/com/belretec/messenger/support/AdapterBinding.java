/*
 * Binds one reflected method to a JSON conversion step and picks its delegate JsonAdapter when
 * prepare runs, based on mode. In mode 0, toJson passes the value through adapt and then writes it
 * with the adapter; in mode 1, fromJson reads with the adapter and then passes the result through
 * adapt; the other direction in each mode defers to BaseAdapterBinding. prepare must run before
 * either conversion, because jsonAdapter stays null until then.
 */
package com.belretec.messenger.support;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;
import kotlinx.coroutines.Dispatchers;

public final class AdapterBinding extends BaseAdapterBinding {

    /**
     * Filled by prepare and null before it runs.
     */
    public JsonAdapter jsonAdapter;

    public final int mode;

    public final Type[] parameterTypes;

    public final Type returnType;

    public final Set parameterQualifiers;

    public final Set returnQualifiers;

    public AdapterBinding(Type type, Set annotations, Method method, int parameterCount, boolean nullable, Type[] parameterTypes, Type returnType, Set parameterQualifiers, Set returnQualifiers, int mode) {
        super(type, annotations, method, parameterCount, 1, nullable);
        this.mode = mode;
        this.parameterTypes = parameterTypes;
        this.returnType = returnType;
        this.parameterQualifiers = parameterQualifiers;
        this.returnQualifiers = returnQualifiers;
    }

    @Override
    public final void prepare(HttpClientOwner httpClientOwner, JsonAdapterFactory factory) {
        // In both branches nextAdapter is asked with this factory when the parameter and return
        // types match and their qualifier sets are equal; otherwise adapter looks the type up
        // directly. Mode 0 looks up by the return type and its qualifiers, and every other mode
        // looks up by the first parameter type and its qualifiers.
        switch (this.mode) {
            case 0:
                super.prepare(httpClientOwner, factory);
                // parameterTypes must hold at least one entry, or this line throws.
                Type firstParameter = this.parameterTypes[0];
                Type target = this.returnType;
                this.jsonAdapter = (Dispatchers.isSameType(firstParameter, target) && this.parameterQualifiers.equals(this.returnQualifiers)) ? httpClientOwner.nextAdapter(factory, target, this.returnQualifiers) : httpClientOwner.adapter(target, this.returnQualifiers, null);
                return;
            default:
                super.prepare(httpClientOwner, factory);
                Type parameterType = this.parameterTypes[0];
                this.jsonAdapter = (!Dispatchers.isSameType(parameterType, this.returnType) || !this.parameterQualifiers.equals(this.returnQualifiers)) ? httpClientOwner.adapter(parameterType, this.parameterQualifiers, null) : httpClientOwner.nextAdapter(factory, parameterType, this.parameterQualifiers);
                return;
        }
    }

    @Override
    public Object fromJson(JsonReader2 reader) throws InvocationTargetException {
        // Only mode 1 reads through the prepared adapter; every other mode reads through the base
        // class.
        switch (this.mode) {
            case 1:
                return adapt(this.jsonAdapter.fromJson(reader));
            default:
                return super.fromJson(reader);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) throws InvocationTargetException {
        // Only mode 0 writes through the prepared adapter, after adapt; every other mode writes
        // through the base class.
        switch (this.mode) {
            case 0:
                this.jsonAdapter.toJson(jsonWriter, adapt(obj));
                return;
            default:
                super.toJson(jsonWriter, obj);
                return;
        }
    }
}
