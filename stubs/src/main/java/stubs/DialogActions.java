// Stands in for the app backend's endpoints behind the app's dialogs: shopify/ship-now/{SUB_ID}
// (ship a subscription's next delivery now) and ads/seen/{adId} (an ad the user was shown). Each
// request is kept as sent, with the signed-in user; GET /_stub/ship-now and /_stub/ads-seen list them.
package stubs;

import static stubs.StubRouter.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import okhttp3.mockwebserver.MockResponse;

final class DialogActions {

    private final JsonArray shipments = new JsonArray();
    private final JsonArray adsSeen = new JsonArray();

    /** A ship-now request; the same subscription is shipped early once. */
    synchronized MockResponse shipNow(String email, String subscriptionId) {
        if (email == null) return StubRouter.error(401, "Unauthenticated");
        for (int i = 0; i < shipments.size(); i++) {
            if (subscriptionId.equals(shipments.get(i).getAsJsonObject().get("subscription").getAsString())) {
                return StubRouter.error(422, "The subscription " + subscriptionId + " is already shipping");
            }
        }
        shipments.add(entry(email, "subscription", subscriptionId));
        return message("The subscription " + subscriptionId + " ships now");
    }

    synchronized MockResponse adSeen(String email, String adId) {
        if (email == null) return StubRouter.error(401, "Unauthenticated");
        adsSeen.add(entry(email, "ad", adId));
        return message("Ad " + adId + " seen");
    }

    synchronized MockResponse shipments() {
        return json(200, shipments.deepCopy());
    }

    synchronized MockResponse adsSeen() {
        return json(200, adsSeen.deepCopy());
    }

    private static JsonObject entry(String email, String key, String value) {
        JsonObject entry = new JsonObject();
        entry.addProperty("user", email);
        entry.addProperty(key, value);
        return entry;
    }

    private static MockResponse message(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        body.add("description", null);
        return json(200, body);
    }
}
