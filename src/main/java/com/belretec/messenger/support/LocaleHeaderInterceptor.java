package com.belretec.messenger.support;

import android.content.Context;

import com.belretec.messenger.support.b90;

import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class LocaleHeaderInterceptor implements Interceptor {

    public final Context context;

    public LocaleHeaderInterceptor(Context context) {
        b90.f(context, "context");
        this.context = context;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        b90.f(chain, "chain");
        Request request = chain.request();
        Locale locale = Locale.getDefault();
        b90.e(locale, "getDefault(...)");
        String languageCode = AppUtils.resolveLanguageCode(locale);
        // Unsupported languages are sent as an empty header
        if (!SupportedLanguages.codes.contains(languageCode)) {
            languageCode = "";
        }
        return chain.proceed(request.newBuilder().header("Language", languageCode).header("Locale", AppUtils.getLocaleTag(this.context)).build()).newBuilder().build();
    }
}
