/*
 * Keeps pending unsent messages as one JSON array under a single key in private shared
 * preferences, using a Moshi list adapter built once in the constructor. Each read decodes the
 * whole array, each write replaces it entirely, and removal is a read, filter and write sequence
 * built from those two calls.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class UnsentMessageStore {

    public final SharedPreferences prefs;
    public final JsonAdapter listAdapter;

    public UnsentMessageStore(Context context, Moshi moshi) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // Private mode keeps the preferences file readable only by this app.
        this.prefs = context.getSharedPreferences("dixa_unsent_messages_preferences", Context.MODE_PRIVATE);
        this.listAdapter = moshi.adapter(
                Types.newParameterizedType(List.class, UnsentMessage.class), AnnotationSets.NONE, null);
    }

    /**
     * Falls back to the empty list when nothing is stored, when the JSON decodes to null, or when
     * parsing throws; failures are logged, not rethrown.
     */
    public final List getUnsentMessages() {
        List unsentMessages = EmptyList.INSTANCE;

        try {
            SharedPreferences sharedPreferences = this.prefs;
            String string = sharedPreferences.getString("unsent_messages", null);
            List jsonUnsentMessages = string != null ? (List) this.listAdapter.fromJson(string) : null;

            if (jsonUnsentMessages != null) {
                unsentMessages = jsonUnsentMessages;
            }
        } catch (Exception exception) {
            Logger2.log("can't parse saved unsent messages", exception, 2);
        }

        return unsentMessages;
    }

    /**
     * Overwrites the stored array with the given list; commit writes synchronously, so the caller
     * blocks until the preferences are persisted.
     */
    public final void saveUnsentMessages(ArrayList list) {
        String unsentMsgsJson = this.listAdapter.toJson(list);

        SharedPreferences sharedPreferences = this.prefs;
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "prefs");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putString("unsent_messages", unsentMsgsJson);
        editor.commit();
    }

    /**
     * Example: stored messages for conversations A, B, A with id A leave only B. If the stored
     * data cannot be parsed, an empty array is written back.
     */
    public final void removeUnsentMessages(String conversationId) {
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");

        List unsentMessages = getUnsentMessages();
        ArrayList list = new ArrayList();

        // Keep only the messages that belong to other conversations
        for (Object element : unsentMessages) {
            if (!Intrinsics.areEqual(((UnsentMessage) element).conversationId,
                    conversationId)) {
                list.add(element);
            }
        }

        saveUnsentMessages(list);
    }
}
