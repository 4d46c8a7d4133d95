/*
 * Provides static precondition checks and price formatting. Each check returns normally when its
 * condition holds. Otherwise it throws IllegalArgumentException for arguments and empty strings,
 * IllegalStateException for state and thread, or NullPointerException for nulls. The price methods
 * format an amount with the default locale's currency format, capped at two fraction digits, then
 * pass the text to applyCurrencySymbol to space the symbol apart from the number.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrencyCode;

import java.text.NumberFormat;
import java.util.Currency;
import kotlin.jvm.internal.Intrinsics;

public abstract class ValidationUtils {
    /**
     * String.valueOf turns a null message into the text "null", so the exception message is never
     * null.
     */
    public static void checkArgumentWithMessage(String str, boolean z) {
        if (!z) {
            throw new IllegalArgumentException(String.valueOf(str));
        }
    }

    public static void checkArgument(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Compares the calling thread's looper with the handler's. A thread with no looper never
     * matches and is named "null current looper" in the message.
     */
    public static void checkOnLooper(Handler handler) {
        Looper myLooper = Looper.myLooper();
        if (myLooper != handler.getLooper()) {
            String name = myLooper != null ? myLooper.getThread().getName() : "null current looper";
            throw new IllegalStateException("Must be called on " + handler.getLooper().getThread().getName()
                    + " thread, but got " + name + ".");
        }
    }

    public static void checkMainThread(String str) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(str);
        }
    }

    public static void checkNotEmpty(String str) {
        // TextUtils.isEmpty treats null and "" alike, while whitespace-only text passes.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    public static void checkNotEmptyWithMessage(String str, String str2) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException(str2);
        }
    }

    /**
     * The reverse of checkMainThread: this throws only when called on the main thread.
     */
    public static void checkNotMainThread(String str) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException(str);
        }
    }

    /**
     * Uses the fixed message "null reference", whereas checkNotNullWithMessage uses the caller's
     * message.
     */
    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("null reference");
        }
    }

    public static void checkNotNullWithMessage(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * As with checkArgumentWithMessage, the message comes before the condition.
     */
    public static void checkStateWithMessage(String str, boolean z) {
        if (!z) {
            throw new IllegalStateException(String.valueOf(str));
        }
    }

    public static void checkState(boolean z) {
        if (!z) {
            throw new IllegalStateException();
        }
    }

    public static final String formatCountryPrice(double d, CountryCode countryCode) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        // Currency.getInstance throws IllegalArgumentException for a code it does not recognize.
        Currency instance = Currency.getInstance(countryCode.getCurrencyCode().getCode());
        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
        // This caps the fraction digits at two and leaves the format's minimum as it is; in a US
        // default locale, 5.0 in euros formats as "€5.00".
        currencyInstance.setMaximumFractionDigits(2);
        currencyInstance.setCurrency(instance);
        String format = currencyInstance.format(d);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return applyCurrencySymbol(format, countryCode.getCurrencyCode());
    }

    public static String formatCurrencyPrice(double d, CurrencyCode currencyCode) {
        String code;
        // A null currency, or one with a null code, falls back to euros for formatting; a null
        // currencyCode also falls back to euros for the symbol step.
        if (currencyCode == null || (code = currencyCode.getCode()) == null) {
            code = CurrencyCode.EURO.getCode();
        }
        Currency instance = Currency.getInstance(code);
        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
        currencyInstance.setMaximumFractionDigits(2);
        currencyInstance.setCurrency(instance);
        String format = currencyInstance.format(d);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return applyCurrencySymbol(format, currencyCode == null ? CurrencyCode.EURO : currencyCode);
    }

    public static final String applyCurrencySymbol(String str, CurrencyCode currencyCode) {
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        // getSymbol uses the default locale, like the formatter. For "€5.00" the symbol is at
        // index 0, so the replacement text is "€ ", which gives "€ 5.00".
        Currency instance = Currency.getInstance(currencyCode.getCode());
        String symbol = instance.getSymbol();
        Intrinsics.checkNotNullExpressionValue(symbol, "getSymbol(...)");
        String symbol2 = instance.getSymbol();
        Intrinsics.checkNotNullExpressionValue(symbol2, "getSymbol(...)");
        // a leading symbol gets a space after it, any other a space before it
        return StringUtils2.replace(str, symbol, StringUtils.indexOf(str, symbol2, 0, false, 6) == 0 ? instance.getSymbol() + " " : " " + instance.getSymbol());
    }

    /**
     * Returns the package that owns a known string resource. If the resources do not find that id,
     * it falls back to the context's own package name.
     */
    public static String resolvePackageName(Context context) {
        String packageName;
        try {
            packageName = context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException unused) {
            packageName = context.getPackageName();
        }
        return packageName;
    }
}
