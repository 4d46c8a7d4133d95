/*
 * Builds JSON adapters from lists of to-JSON and from-JSON method bindings. create looks up a
 * binding in each list for the requested type and annotation set, asks moshi for a delegate to
 * cover a missing direction, binds the bindings it found and wraps them all in an
 * AnnotatedJsonAdapter.
 */
package com.belretec.messenger.support;

import com.belretec.messenger.support.Jt0;
import com.belretec.messenger.support.rb0;
import com.belretec.messenger.support.rj1;
import com.belretec.messenger.support.wH1;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Set;

public final class JsonAdapterFactory implements WebSocketEvent {
    public final ArrayList fromJsonAdapters;
    public final ArrayList toJsonAdapters;

    /**
     * The to-JSON list is the first argument.
     */
    public JsonAdapterFactory(ArrayList toJsonAdapters, ArrayList fromJsonAdapters) {
        this.toJsonAdapters = toJsonAdapters;
        this.fromJsonAdapters = fromJsonAdapters;
    }

    @Override
    public final rb0 create(Type type, Set set, Jt0 moshi) {
        AdapterMethodBinding adapter = findAdapter(this.toJsonAdapters, type, set);
        AdapterMethodBinding adapter2 = findAdapter(this.fromJsonAdapters, type, set);
        if (adapter == null && adapter2 == null) {
            return null;
        }
        rb0 delegate = null;
        try {
            // With only one direction found, the delegate handles the other; for example, a
            // @ToJson binding with no @FromJson and no delegate fails with "No @FromJson adapter
            // for" the type.
            if (adapter == null || adapter2 == null) {
                delegate = moshi.d(this, type, set);
            }
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException(CodeHelpers.newBuilderChain("No ", adapter == null ? "@ToJson" : "@FromJson", " adapter for ").append(rj1.k(type, set)).toString(), e);
        }
        if (adapter != null) {
            adapter.bind(moshi, this);
        }
        if (adapter2 != null) {
            adapter2.bind(moshi, this);
        }
        return new AnnotatedJsonAdapter(adapter, delegate, moshi, adapter2, set, type);
    }

    public static AdapterMethodBinding findAdapter(ArrayList list, Type type, Set set) {
        // Linear scan returning the first binding whose type passes wH1.f and whose annotation set
        // is equal, so earlier entries win over duplicates.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            AdapterMethodBinding candidate = (AdapterMethodBinding) list.get(i);
            if (wH1.f(candidate.type, type) && candidate.annotations.equals(set)) {
                return candidate;
            }
        }
        return null;
    }
}
