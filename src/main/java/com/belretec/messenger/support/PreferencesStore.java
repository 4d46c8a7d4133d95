/*
 * Holds a Moshi JSON adapter for ArticleAuthor and a lazy holder built from ContextLambda(context,
 * 2), both set up in the constructor. getPreferences reads the holder's value and casts it to
 * SharedPreferences.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class PreferencesStore {
    public final JsonAdapter adapter;
    public final SynchronizedLazy preferencesLazy;

    public PreferencesStore(Context context, Moshi moshi) {
        Intrinsics.f(context, "context");
        Intrinsics.f(moshi, "moshi");
        this.preferencesLazy = LazyFactory.c(new ContextLambda(context, 2));
        this.adapter = moshi.a(ArticleAuthor.class);
    }

    public final SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferencesLazy.getValue();
    }
}
