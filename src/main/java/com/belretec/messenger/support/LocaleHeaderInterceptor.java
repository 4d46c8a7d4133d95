/*
 * OkHttp interceptor that adds Language and Locale headers to every outgoing request, taken from
 * the default locale and the stored context at call time.
 */
package com.belretec.messenger.support;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class LocaleHeaderInterceptor implements Interceptor {

    public final Context context;

    public LocaleHeaderInterceptor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        // Read on each request, so a locale change applies to the next call.
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String languageCode = LocaleTags.resolveLanguageCode(locale);
        // Unsupported languages are sent as an empty header
        if (!SupportedLanguages.codes.contains(languageCode)) {
            languageCode = "";
        }
        // header() replaces any existing Language or Locale value; the response is rebuilt through
        // newBuilder() without changes before it is returned.
        return chain.proceed(request.newBuilder().header("Language", languageCode).header("Locale", LocaleTags.getLocaleTag(this.context)).build()).newBuilder().build();
    }
}
