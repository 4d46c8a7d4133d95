// Stands in for the app backend's legal texts (legal/{KIND}/{COUNTRY_CODE}: privacy-policy,
// terms-conditions, baby-buddies-terms-conditions, site-notice): the texts the admin call stored, by
// kind and language; 404 for a text not held.
package stubs;

import static stubs.StubRouter.json;

import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;

final class LegalTexts {

    /** LegalTextsResponse bodies by "kind/language". */
    private final Map<String, JsonObject> texts = new HashMap<>();

    MockResponse text(String kind, String language) {
        JsonObject text = texts.get(kind + "/" + language.toLowerCase(Locale.ROOT));
        return text == null ? StubRouter.error(404, "No such legal text") : json(200, text);
    }

    /** Admin: {kind, language, text: LegalTextsResponse}. */
    MockResponse seed(JsonObject body) {
        String key = body.get("kind").getAsString() + "/" + body.get("language").getAsString().toLowerCase(Locale.ROOT);
        texts.put(key, body.getAsJsonObject("text"));
        return json(200, body.getAsJsonObject("text"));
    }
}
