/*
 * Precondition helpers and support actions for the app. The check methods throw
 * IllegalArgumentException, NullPointerException or IllegalStateException when their condition
 * fails. The support actions read the signed-in profile from SessionManager and start a dialer, an
 * email chooser or the in-app messenger, picking contact details by country code or device
 * language with a default for unlisted values. The Bundle helpers read and write typed
 * user-property values.
 */
package com.belretec.messenger.support;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import com.belretec.messenger.DixaMessenger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;

import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class SupportUtils {
    /**
     * String.valueOf turns a null message into the text "null", so a null message still produces
     * the exception.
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
     * Both bounds are inclusive: with min 0 and max 10, the value 10 passes, 11 throws with "(too
     * high)" and -1 throws with "(too low)".
     */
    public static void checkInRange(String name, int value, int min, int max) {
        if (value < min) {
            Locale locale = Locale.US;
            throw new IllegalArgumentException(name + " is out of range of [" + min + ", " + max + "] (too low)");
        } else if (value > max) {
            Locale locale2 = Locale.US;
            throw new IllegalArgumentException(name + " is out of range of [" + min + ", " + max + "] (too high)");
        }
    }

    public static void checkNonNegative(int i) {
        if (i < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(str));
        }
    }

    public static void checkState(String str, boolean z) {
        if (!z) {
            throw new IllegalStateException(str);
        }
    }

    /**
     * Maps a two-letter upper-case country code to a support address, and any code not matched
     * below returns the final default address. The switch first compares hashCode and then
     * confirms with equals, so a different string that shares a hash still falls through to the
     * default. checkNotNullParameter rejects a null code.
     */
    public static final String getSupportEmailForCountry(String str) {
        Intrinsics.checkNotNullParameter(str, "countryIso");
        switch (str.hashCode()) {
            case 2099:
                if (str.equals("AT")) {
                    return "service@babyshop-at.example";
                }
                break;
            case 2149:
                if (str.equals("CH")) {
                    return "service@babyshop-ch.example";
                }
                break;
            case 2177:
                str.equals("DE");
                break;
            case 2222:
                if (str.equals("ES")) {
                    return "service@babyshop-es.example";
                }
                break;
            case 2252:
                if (str.equals("FR")) {
                    return "service@babyshop-fr.example";
                }
                break;
            case 2347:
                if (str.equals("IT")) {
                    return "service@babyshop-it.example";
                }
                break;
            case 2494:
                if (str.equals("NL")) {
                    return "service@babyshop-nl.example";
                }
                break;
        }
        return "service@babyshop-de.example";
    }

    /**
     * Picks the phone number from the profile's upper-case country code only when the user is
     * flagged as a customer and has a country code. Otherwise it uses the lower-case code that
     * LocaleTags resolves from the default Locale. In both switches any unmatched value, including
     * a hash hit whose equals fails, ends at the default number.
     */
    public static final void callSupport(final BaseNavigationActivity baseNavigationActivity) {
        String str;
        CurrentUserData userProfile = SessionManager.getUserProfile();
        Boolean bool = userProfile != null ? userProfile.is_customer() : null;
        String country_code = userProfile != null ? userProfile.getCountry_code() : null;
        boolean z = true;
        // areEqual against TRUE treats a null is_customer, or a missing profile, as not a
        // customer.
        if (!Intrinsics.areEqual(bool, Boolean.TRUE) || country_code == null) {
            z = false;
        }
        if (z) {
            switch (country_code.hashCode()) {
                case 2099:
                    if (country_code.equals("AT")) {
                        str = "+43000000001";
                        break;
                    }
                    str = "+49000000003";
                    break;
                case 2149:
                    if (country_code.equals("CH")) {
                        str = "+41000000002";
                        break;
                    }
                    str = "+49000000003";
                    break;
                case 2177:
                    country_code.equals("DE");
                    str = "+49000000003";
                    break;
                case 2222:
                    if (country_code.equals("ES")) {
                        str = "+34000 000004";
                        break;
                    }
                    str = "+49000000003";
                    break;
                case 2252:
                    if (country_code.equals("FR")) {
                        str = "+33000000005";
                        break;
                    }
                    str = "+49000000003";
                    break;
                case 2347:
                    if (country_code.equals("IT")) {
                        str = "000000006";
                        break;
                    }
                    str = "+49000000003";
                    break;
                case 2494:
                    if (country_code.equals("NL")) {
                        str = "+31000000007";
                        break;
                    }
                    str = "+49000000003";
                    break;
                default:
                    str = "+49000000003";
                    break;
            }
        } else {
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            String languageCode = LocaleTags.resolveLanguageCode(locale);
            switch (languageCode.hashCode()) {
                case 3123:
                    if (languageCode.equals("at")) {
                        str = "+43000000001";
                        break;
                    }
                    str = "+49000000003";
                    break;
                case 3173:
                    if (languageCode.equals("ch")) {
                        str = "+41000000002";
                        break;
                    }
                    str = "+49000000003";
                    break;
                case 3201:
                    languageCode.equals("de");
                    str = "+49000000003";
                    break;
                case 3246:
                    if (languageCode.equals("es")) {
                        str = "+34000000004";
                        break;
                    }
                    str = "+49000000003";
                    break;
                case 3276:
                    if (languageCode.equals("fr")) {
                        str = "+33000000005";
                        break;
                    }
                    str = "+49000000003";
                    break;
                case 3371:
                    if (languageCode.equals("it")) {
                        str = "000000006";
                        break;
                    }
                    str = "+49000000003";
                    break;
                case 3518:
                    if (languageCode.equals("nl")) {
                        str = "+31000000007";
                        break;
                    }
                    str = "+49000000003";
                    break;
                default:
                    str = "+49000000003";
                    break;
            }
        }
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without placing
        // the call.
        final Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(str)));
        // If starting the activity fails, for example because no app handles the intent, the
        // exception is recorded in Crashlytics and does not propagate.
        try {
            baseNavigationActivity.startActivity(intent);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Prefills a SEND intent with the support address for the user's country and a subject and
     * body from string resources. The body is formatted with the full name and the customer id,
     * and the intent is shown through a chooser. Without a profile the nullable parts are
     * concatenated as is, so the name becomes "null  null" and the id "null".
     */
    public static final void sendSupportEmail(BaseNavigationActivity baseNavigationActivity) {
        Intent intent = new Intent("android.intent.action.SEND");
        CurrentUserData userProfile = SessionManager.getUserProfile();
        String str = (userProfile != null ? userProfile.getFirstname() : null) + "  " + (userProfile != null ? userProfile.getLastname() : null);
        String valueOf = String.valueOf(userProfile != null ? userProfile.getCustomer_id() : null);
        String country_code;
        // The profile's country code is used when set; otherwise the country of the default Locale
        // is used.
        if ((userProfile != null ? userProfile.getCountry_code() : null) != null) {
            country_code = userProfile.getCountry_code();
        } else {
            country_code = Locale.getDefault().getCountry();
        }
        intent.setType("plain/text");
        Intrinsics.checkNotNull(country_code);
        intent.putExtra("android.intent.extra.EMAIL", new String[]{getSupportEmailForCountry(country_code)});
        intent.putExtra("android.intent.extra.SUBJECT", baseNavigationActivity.getResources().getString(R.string.norrifen_app_settings_contact_support_email_subject));
        String string = baseNavigationActivity.getResources().getString(R.string.norrifen_app_settings_contact_support_email_initial_content);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        intent.putExtra("android.intent.extra.TEXT", String.format(string, Arrays.copyOf(new Object[]{str, valueOf}, 2)));
        baseNavigationActivity.startActivity(Intent.createChooser(intent, "Send mail..."));
    }

    /**
     * Users whose is_guest is exactly false are identified by their trimmed first and last name
     * and their email. Guests and missing profiles get "lma_user_id:" plus their id, or 0 when it
     * is absent, with the "email_unknown" placeholder, so id 42 gives "lma_user_id:42".
     * Credentials are updated before the messenger is opened.
     */
    public static final void openMessengerForUser(FragmentActivity hostActivity) {
        String name;
        CurrentUserData userProfile = SessionManager.getUserProfile();
        String email = null;
        if (userProfile != null ? Intrinsics.areEqual(userProfile.is_guest(), Boolean.FALSE) : false) {
            StringBuilder fullName = new StringBuilder();
            CurrentUserData userProfile2 = SessionManager.getUserProfile();
            String firstname = userProfile2 != null ? userProfile2.getFirstname() : null;
            fullName.append(firstname == null ? "" : firstname);
            fullName.append(' ');
            CurrentUserData userProfile3 = SessionManager.getUserProfile();
            String lastname = userProfile3 != null ? userProfile3.getLastname() : null;
            fullName.append(lastname != null ? lastname : "");
            // Trimming removes the joining space when one name part is missing; for example, a
            // first name with no last name gives just the first name.
            name = StringsKt.trim((CharSequence) fullName.toString()).toString();
        } else {
            StringBuilder guestName = new StringBuilder("lma_user_id:");
            CurrentUserData userProfile4 = SessionManager.getUserProfile();
            Integer id = userProfile4 != null ? userProfile4.getId() : null;
            guestName.append(id != null ? id.intValue() : 0);
            name = guestName.toString();
        }
        CurrentUserData userProfile5 = SessionManager.getUserProfile();
        if (userProfile5 != null ? Intrinsics.areEqual(userProfile5.is_guest(), Boolean.FALSE) : false) {
            CurrentUserData userProfile6 = SessionManager.getUserProfile();
            if (userProfile6 != null) {
                email = userProfile6.getEmail();
            }
        }
        if (email == null) {
            email = "email_unknown";
        }
        DixaMessenger.updateUserCredentials(name, email);
        DixaMessenger.openMessenger(hostActivity);
    }


    /**
     * Returns defaultValue when the key is missing or maps to null, and returns the value when it
     * is an instance of cls. Otherwise it throws IllegalStateException naming the key and both
     * class names; for example, asking for Long when a String is stored throws.
     */
    public static Object getConditionalUserProperty(Bundle bundle, String key, Class cls, Object defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (cls.isAssignableFrom(value.getClass())) {
            return value;
        }
        throw new IllegalStateException("Invalid conditional user property field type. '" + key + "' expected [" + cls.getCanonicalName() + "] but was [" + value.getClass().getCanonicalName() + "]");
    }

    /**
     * Stores the value under the single key "value". Double and Long keep their type; anything
     * else, such as the Integer 5, is stored as its toString text "5", and a null obj throws
     * NullPointerException on that call.
     */
    public static void putUserPropertyValue(Bundle bundle, Object obj) {
        if (obj instanceof Double) {
            bundle.putDouble("value", ((Double) obj).doubleValue());
        } else if (obj instanceof Long) {
            bundle.putLong("value", ((Long) obj).longValue());
        } else {
            bundle.putString("value", obj.toString());
        }
    }

}
