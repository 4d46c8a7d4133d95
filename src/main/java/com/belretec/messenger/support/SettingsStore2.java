package com.belretec.messenger.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.belretec.messenger.settings.data.entity.SettingsDto;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Persists messenger settings in the private "dixa_messenger_settings" preferences file. Title and
 * description are stored as strings produced by mapAdapter; the other fields are stored directly.
 */
public final class SettingsStore2 {
    public final JsonAdapter mapAdapter;
    public final Lazy2 lazyDelegate;
    public final SharedPreferences sharedPreferences;

    public SettingsStore2(Context context, Moshi moshi) {
        Intrinsics.f(context, "context");
        Intrinsics.f(moshi, "moshi");
        this.lazyDelegate = LazyFactory.of(new ContextValueFactory(context, 1));
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("dixa_messenger_settings", 0);
        this.sharedPreferences = sharedPreferences;
        // Adapter for Map<String, String> values stored as JSON strings
        Type type = TypeFactory.parameterizedType(Map.class, String.class, String.class);
        this.mapAdapter = moshi.adapter(type, AdapterUtil.NO_ANNOTATIONS, null);
    }

    /**
     * Writes two batches in order: first the settings, then the selected language. Each batch is
     * applied on its own. A null string or set passed to the editor removes that key instead of
     * storing null.
     */
    public final void saveSettings(SettingsDto settingsDto, String selectedLanguage) {
        Object elevio;
        SharedPreferences sharedPreferences = this.sharedPreferences;
        Intrinsics.e(sharedPreferences, "sharedPreferences");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.e(editor, "editor");
        String theme = settingsDto.style.theme.value;
        SettingsDto.General general = settingsDto.general;
        editor.putString("dixa_messenger_theme", theme);
        editor.putString("dixa_messenger_title", this.mapAdapter.d(general.title));
        editor.putString("dixa_messenger_description", this.mapAdapter.d(general.description));
        editor.putString("dixa_messenger_bulletin_board_id", general.bulletinBoardId);
        editor.putBoolean("dixa_messenger_bulletin_board_enabled", general.bulletinBoardEnabled);
        editor.putString("dixa_messenger_brand_logo", general.logo);
        editor.putString("dixa_messenger_identification_level", general.minimumIdentification);
        List avatars = settingsDto.avatars;
        // With no avatars, the avatars key is removed.
        editor.putStringSet("dixa_messenger_avatars", avatars != null ? CollectionsUtil.toSet(avatars) : null);
        SettingsDto.Integrations integrations = general.integrations;
        // elevio becomes null when either integrations or its elevio entry is absent, and that
        // removes the company id key.
        if (integrations == null || (elevio = integrations.elevio) == null) {
            elevio = null;
        }
        editor.putString("integrations_elevio_company_id", elevio != null ? ((SettingsDto.Elevio) elevio).companyId : null);
        editor.apply();
        // The language uses a second editor, so it is applied after the settings batch rather than
        // together with it.
        SharedPreferences preferences = this.sharedPreferences;
        Intrinsics.e(preferences, "sharedPreferences");
        SharedPreferences.Editor languageEditor = preferences.edit();
        Intrinsics.e(languageEditor, "editor");
        languageEditor.putString("dixa_messenger_selected_language", selectedLanguage);
        languageEditor.apply();
    }
}
