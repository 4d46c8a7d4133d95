// Stands in for the app backend's shop addresses (a subscription's shipping address, named by the
// subscription's address_id), kept in memory: shopify/address/{id} (GET: the address, 404 for an
// unknown one; POST form first_name, last_name, address1, address2, company, city, zip, country_iso
// (field names guessed from ShopifyShippingAddress; no path or field string names them in the code):
// the given fields replace the kept ones, first and last name, street, zip and city may not end up
// empty (422), answers the address). Admin POST /_stub/addresses ([ShopifyShippingAddress]) and
// GET /_stub/addresses (each address with the number of changes posted to it, "posts").
package stubs;

import static stubs.StubRouter.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class ShopAddresses {

    private static final List<String> FIELDS =
            List.of("first_name", "last_name", "address1", "address2", "company", "city", "zip", "country_iso");
    private static final List<String> REQUIRED = List.of("first_name", "last_name", "address1", "zip", "city");

    private final Map<String, JsonObject> addresses = new LinkedHashMap<>();
    private final Map<String, Integer> posts = new LinkedHashMap<>();

    /** Admin: adds (or replaces by id) addresses. */
    synchronized MockResponse seed(JsonElement data) {
        for (JsonElement item : data.getAsJsonArray()) {
            JsonObject address = item.getAsJsonObject().deepCopy();
            addresses.put(StubRouter.requireText(address, "id"), address);
        }
        return json(200, data);
    }

    synchronized MockResponse address(String id) {
        return json(200, find(id));
    }

    /** The given fields replace the kept ones; the result must keep every required field. */
    synchronized MockResponse edit(String id, RecordedRequest request) throws Exception {
        JsonObject address = find(id);
        posts.merge(id, 1, Integer::sum);
        Map<String, String> form = StubRouter.form(request, null);
        JsonObject changed = address.deepCopy();
        for (String field : FIELDS) {
            if (form.containsKey(field)) changed.addProperty(field, form.get(field).trim());
        }
        for (String field : REQUIRED) {
            String value = StubRouter.optText(changed, field);
            if (value == null || value.isBlank()) return StubRouter.error(422, field + " is required");
        }
        addresses.put(id, changed);
        return json(200, changed);
    }

    synchronized MockResponse all() {
        JsonArray list = new JsonArray();
        for (JsonObject address : addresses.values()) {
            JsonObject copy = address.deepCopy();
            copy.addProperty("posts", posts.getOrDefault(StubRouter.optText(address, "id"), 0));
            list.add(copy);
        }
        return json(200, list);
    }

    private JsonObject find(String id) {
        JsonObject address = addresses.get(id);
        if (address == null) throw new StubRouter.HttpError(404, "No such address " + id);
        return address;
    }
}
