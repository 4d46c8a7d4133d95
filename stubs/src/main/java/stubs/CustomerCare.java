// Stands in for the app backend's customer-care callbacks (customer-care/callback/...): the seeded
// call-back days with their time slots and topics, and each user's one open callback request.
package stubs;

import static stubs.StubRouter.GSON;
import static stubs.StubRouter.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class CustomerCare {

    /** Days {id, date (epoch seconds), timeslots: [{id, start_time, limit, parent_id (the day's id)}]}. */
    private final List<JsonObject> days = new ArrayList<>();
    private final List<JsonObject> topics = new ArrayList<>();
    /** Open requests by lower-cased email (ActiveRequestResponse's fields). */
    private final Map<String, JsonObject> openRequests = new LinkedHashMap<>();
    private final Map<String, Integer> bookedPerSlot = new HashMap<>();
    private int nextRequestId = 1;
    /** The working hours' text (info/working-hours) and whether the phone line is open now (info/currently-open). */
    private String workingHours = "";
    private boolean open;

    /** CallbackResponse: the days, the topics and the user's open request (or null). */
    MockResponse overview(String email) {
        JsonObject body = new JsonObject();
        body.add("timeslots", freePlaces());
        body.add("topics", GSON.toJsonTree(topics));
        JsonObject open = openRequests.get(email);
        body.add("active_request", open == null ? null : visible(open));
        return json(200, body);
    }

    /** A new request (requestId null) or a change of the user's open one. */
    MockResponse request(String email, RecordedRequest request, Integer requestId) throws Exception {
        JsonObject open = openRequests.get(email);
        if (requestId == null && open != null) {
            return StubRouter.error(409, "A callback is already requested");
        }
        if (requestId != null && (open == null || open.get("id").getAsInt() != requestId)) {
            return StubRouter.error(404, "No such callback request");
        }
        Map<String, byte[]> files = new LinkedHashMap<>();
        Map<String, String> form = StubRouter.form(request, files);
        String phone = form.getOrDefault("phone", "").trim();
        if (phone.isEmpty()) return StubRouter.error(422, "The phone number is required");
        JsonObject slot = findSlot(parseInt(form.get("timeslot_id")), parseLong(form.get("date")));
        if (slot == null) return StubRouter.error(422, "No such time slot");
        JsonObject topic = find(topics, parseInt(form.get("topic_id")));
        if (topic == null) return StubRouter.error(422, "No such topic");
        String slotKey = form.get("date") + "/" + slot.get("id").getAsInt();
        int limit = slot.has("limit") && !slot.get("limit").isJsonNull() ? slot.get("limit").getAsInt() : Integer.MAX_VALUE;
        boolean sameSlot = open != null && slotKey.equals(open.get("_slot").getAsString());
        if (!sameSlot && bookedPerSlot.getOrDefault(slotKey, 0) >= limit) {
            return StubRouter.error(422, "The time slot is full");
        }
        if (open != null) bookedPerSlot.merge(open.get("_slot").getAsString(), -1, Integer::sum);
        bookedPerSlot.merge(slotKey, 1, Integer::sum);

        JsonObject stored = new JsonObject();
        stored.addProperty("id", open != null ? open.get("id").getAsInt() : nextRequestId++);
        stored.addProperty("date", parseLong(form.get("date")));
        stored.add("timeslot", slot.deepCopy());
        stored.addProperty("phone_number", phone);
        stored.add("topic", topic.deepCopy());
        stored.addProperty("comment", form.getOrDefault("comment", ""));
        JsonArray attachments = new JsonArray();
        int n = 1;
        for (String name : files.keySet()) {
            JsonObject attachment = new JsonObject();
            attachment.addProperty("id", n++);
            attachment.addProperty("callback_request_id", stored.get("id").getAsInt());
            attachment.addProperty("url", "/uploads/callback/" + name);
            attachments.add(attachment);
        }
        stored.add("attachments", attachments);
        stored.addProperty("_slot", slotKey);
        openRequests.put(email, stored);
        return json(200, visible(stored));
    }

    MockResponse cancel(String email) {
        JsonObject open = openRequests.remove(email);
        if (open == null) return StubRouter.error(404, "No callback is requested");
        bookedPerSlot.merge(open.get("_slot").getAsString(), -1, Integer::sum);
        JsonObject body = new JsonObject();
        body.addProperty("message", "Callback cancelled");
        return json(200, body);
    }

    /** The days as the app sees them: each slot's limit is the places still free (0: full). */
    private JsonArray freePlaces() {
        JsonArray out = new JsonArray();
        for (JsonObject day : days) {
            JsonObject copy = day.deepCopy();
            for (JsonElement item : copy.getAsJsonArray("timeslots")) {
                JsonObject slot = item.getAsJsonObject();
                if (!slot.has("limit") || slot.get("limit").isJsonNull()) continue;
                String key = day.get("date").getAsLong() + "/" + slot.get("id").getAsInt();
                slot.addProperty("limit", Math.max(0, slot.get("limit").getAsInt() - bookedPerSlot.getOrDefault(key, 0)));
            }
            out.add(copy);
        }
        return out;
    }

    /** Admin: {days: [...], topics: [...], working_hours?, open?}, added to what is held. */
    MockResponse seed(JsonObject body) {
        if (body.has("days")) addAll(days, body.get("days"));
        for (JsonObject day : days) {
            for (JsonElement slot : day.getAsJsonArray("timeslots")) {
                if (!slot.getAsJsonObject().has("parent_id")) slot.getAsJsonObject().add("parent_id", day.get("id"));
            }
        }
        if (body.has("topics")) addAll(topics, body.get("topics"));
        if (body.has("working_hours")) workingHours = body.get("working_hours").getAsString();
        if (body.has("open")) open = body.get("open").getAsBoolean();
        JsonObject held = new JsonObject();
        held.add("days", GSON.toJsonTree(days));
        held.add("topics", GSON.toJsonTree(topics));
        return json(200, held);
    }

    /** WorkingHoursTextResponse: {message}. */
    MockResponse workingHours() {
        JsonObject body = new JsonObject();
        body.addProperty("message", workingHours);
        return json(200, body);
    }

    /** IsOpenResponse: {open}. */
    MockResponse currentlyOpen() {
        JsonObject body = new JsonObject();
        body.addProperty("open", open);
        return json(200, body);
    }

    private JsonObject findSlot(Integer slotId, Long date) {
        if (slotId == null || date == null) return null;
        for (JsonObject day : days) {
            if (day.get("date").getAsLong() != date) continue;
            return find(day.getAsJsonArray("timeslots"), slotId);
        }
        return null;
    }

    private static JsonObject find(Iterable<? extends JsonElement> items, Integer id) {
        if (id == null) return null;
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) return item.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject visible(JsonObject stored) {
        JsonObject copy = stored.deepCopy();
        copy.remove("_slot");
        return copy;
    }

    private static void addAll(List<JsonObject> into, JsonElement items) {
        for (JsonElement item : items.getAsJsonArray()) into.add(item.getAsJsonObject());
    }

    private static Integer parseInt(String text) {
        try {
            return text == null ? null : Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Long parseLong(String text) {
        try {
            return text == null ? null : Long.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
