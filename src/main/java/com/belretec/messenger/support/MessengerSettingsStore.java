/*
 * Persists a SettingsDto and a selected language into a private SharedPreferences file. The
 * constructor opens the preferences once and builds a Moshi adapter for string-to-string maps.
 * saveSettings uses that adapter to turn the title and description maps into JSON strings, and
 * stores the other settings as plain strings, a boolean and a string set. It then writes the
 * language in a second, separate edit.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.belretec.messenger.settings.data.entity.SettingsDto;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MessengerSettingsStore {
    public final JsonAdapter<Map<String, String>> mapAdapter;
    public final Lazy<Context> lazyDelegate;
    public final SharedPreferences sharedPreferences;

    public MessengerSettingsStore(Context context, Moshi moshi) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.lazyDelegate = LazyKt.lazy(() -> context);
        SharedPreferences sharedPreferences = context.getSharedPreferences("dixa_messenger_settings", Context.MODE_PRIVATE);
        this.sharedPreferences = sharedPreferences;
        // Adapter for Map<String, String> values stored as JSON strings
        Type type = Types.newParameterizedType(Map.class, String.class, String.class);
        this.mapAdapter = moshi.adapter(type, Util.NO_ANNOTATIONS, null);
    }

    public final void saveSettings(SettingsDto settingsDto, String selectedLanguage) {
        Object elevio;
        SharedPreferences sharedPreferences = this.sharedPreferences;
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        String theme = settingsDto.getStyle().getTheme().getBackground();
        SettingsDto.General general = settingsDto.getGeneral();
        editor.putString("dixa_messenger_theme", theme);
        // Title and description are stored as JSON text of string-to-string maps, so any reader
        // must parse them with a matching map adapter.
        editor.putString("dixa_messenger_title", this.mapAdapter.toJson(general.getTitle()));
        editor.putString("dixa_messenger_description", this.mapAdapter.toJson(general.getDescription()));
        editor.putString("dixa_messenger_bulletin_board_id", general.getBulletinBoardId());
        editor.putBoolean("dixa_messenger_bulletin_board_enabled", general.getBulletinBoardEnabled());
        editor.putString("dixa_messenger_brand_logo", general.getLogo());
        editor.putString("dixa_messenger_identification_level", general.getMinimumIdentification());
        List avatars = settingsDto.getAvatars();
        // Converting the list to a set drops duplicates and order, so avatars [a, b, a] are stored
        // as {a, b}. A null list passes null, which SharedPreferences treats as removing the key.
        editor.putStringSet("dixa_messenger_avatars", avatars != null ? CollectionsKt.toSet(avatars) : null);
        SettingsDto.Integrations integrations = general.getIntegrations();
        // The company id is written as null, and so removed, when either the integrations block or
        // its nested object is absent.
        if (integrations == null || (elevio = integrations.getElevio()) == null) {
            elevio = null;
        }
        editor.putString("integrations_elevio_company_id", elevio != null ? ((SettingsDto.Elevio) elevio).getCompanyId() : null);
        // apply commits asynchronously. The language is then written through a fresh editor with
        // its own apply, so the two batches are not applied as one atomic change.
        editor.apply();
        SharedPreferences preferences = this.sharedPreferences;
        Intrinsics.checkNotNullExpressionValue(preferences, "sharedPreferences");
        SharedPreferences.Editor languageEditor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(languageEditor, "editor");
        languageEditor.putString("dixa_messenger_selected_language", selectedLanguage);
        languageEditor.apply();
    }
}
