// Stands in for the app backend's baby buddies (family/...): the families' profiles (seeded by the
// admin route, keyed by the user id they belong to), the game list (families the user has not
// reacted to, reported or blocked, narrowed by the user's saved filter), likes, super likes and
// matches (a like both ways is a match), reports and blocks, the messages of a match's
// conversation, and the feedback sent (user/feedback). Users are named by their id; AppBackend answers 401 before a call comes here
// without a signed-in user.
package stubs;

import static stubs.StubRouter.GSON;
import static stubs.StubRouter.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class BabyBuddies {

    /** User id -> the family's profile (ProfileBabyBuddiesResponse's fields). */
    private final Map<String, JsonObject> profiles = new LinkedHashMap<>();
    /** User id -> the ids of the families they liked (super likes included) / disliked / reported or blocked. */
    private final Map<String, Set<String>> likes = new LinkedHashMap<>();
    private final Map<String, Set<String>> dislikes = new LinkedHashMap<>();
    private final Map<String, Set<String>> removed = new LinkedHashMap<>();
    /** User id -> the ids of the families they blocked (also in removed). */
    private final Map<String, Set<String>> blocked = new LinkedHashMap<>();
    /** User id -> the saved filter form (radius, is_pregnant, categories[n]). */
    private final Map<String, Map<String, String>> filters = new LinkedHashMap<>();
    /** "lower id/higher id" -> match id (also the conversation id); conversation id -> messages. */
    private final Map<String, Integer> matches = new LinkedHashMap<>();
    private final Map<Integer, List<JsonObject>> messages = new LinkedHashMap<>();
    /** Reports kept as {reporter, profile, context}. */
    final List<JsonObject> reports = new ArrayList<>();
    /** The feedback sent (user/feedback: the beta feedback screen, the surveys' comments). */
    private final List<JsonObject> feedback = new ArrayList<>();
    private int nextMatchId = 1;
    private int nextMessageId = 1;

    /** Admin POST /_stub/families: [{user_id, name, latitude, longitude, is_pregnant, targets:[{id,..}], ...}]. */
    MockResponse seed(RecordedRequest request) {
        for (JsonElement e : StubRouter.bodyJson(request).getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            profiles.put(p.get("user_id").getAsString(), p);
        }
        return json(200, new JsonObject());
    }

    /** family/my-profile: {data: the user's profile} (404 without one). */
    MockResponse myProfile(String user) {
        JsonObject p = profiles.get(user);
        if (p == null) return StubRouter.error(404, "No profile");
        JsonObject body = new JsonObject();
        body.add("data", p);
        return json(200, body);
    }

    /** family/configuration: the targets and attributes the families' profiles name, each once. */
    MockResponse configuration() {
        JsonObject body = new JsonObject();
        for (String list : new String[]{"targets", "attributes"}) body.add(list, named(list));
        body.add("countries", new JsonArray());
        return json(200, body);
    }

    /** The items of the profiles' [list] (targets, attributes), each id once. */
    private JsonElement named(String list) {
        Map<String, JsonElement> byId = new LinkedHashMap<>();
        for (JsonObject p : profiles.values()) {
            if (p.has(list)) p.getAsJsonArray(list).forEach(e -> byId.putIfAbsent(e.getAsJsonObject().get("id").getAsString(), e));
        }
        return GSON.toJsonTree(byId.values());
    }

    /**
     * family/create-profile-new (409 when the user has one) and update-profile-new (404 without one): the
     * form's fields ("null" leaves a field out), targets[n], attributes[n] and children[n] replace the
     * lists, images[n] files join the images, removed_images[n] leave them. Answers the profile.
     */
    MockResponse saveProfile(String user, RecordedRequest request, boolean create) throws Exception {
        JsonObject old = profiles.get(user);
        if (create == (old != null)) return StubRouter.error(create ? 409 : 404, create ? "Profile exists" : "No profile");
        Map<String, byte[]> files = new LinkedHashMap<>();
        Map<String, String> form = StubRouter.form(request, files);
        JsonObject p = create ? new JsonObject() : old.deepCopy();
        p.addProperty("user_id", Long.parseLong(user));
        JsonArray images = p.has("images") ? p.getAsJsonArray("images") : new JsonArray();
        for (String list : new String[]{"targets", "attributes", "children"}) p.add(list, new JsonArray());
        form.forEach((k, v) -> {
            String name = k.contains("[") ? k.substring(0, k.indexOf('[')) : k;
            if (name.equals("removed_images")) {
                for (int i = images.size() - 1; i >= 0; i--) {
                    if (images.get(i).getAsJsonObject().get("id").getAsString().equals(v)) images.remove(i);
                }
            } else if (name.equals("children")) {
                p.getAsJsonArray(name).add(Integer.parseInt(v));
            } else if (k.contains("[")) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Integer.parseInt(v));
                p.getAsJsonArray(name).add(item);
            } else if (v.equals("null")) {
                p.remove(name);
            } else if (name.matches("latitude|longitude|radius|birthdate|expected_birthdate")) {
                p.addProperty(name, v.contains(".") ? (Number) Double.parseDouble(v) : Long.parseLong(v));
            } else if (name.equals("is_pregnant")) {
                p.addProperty(name, Boolean.parseBoolean(v));
            } else {
                p.addProperty(name, v);
            }
        });
        files.keySet().forEach(k -> {
            JsonObject image = new JsonObject();
            image.addProperty("id", images.size() + 1);
            image.addProperty("url", "images/" + user + "/" + (images.size() + 1));
            images.add(image);
        });
        p.add("images", images);
        profiles.put(user, p);
        return json(200, p);
    }

    /** family/change-radius (form radius, zip, latitude, longitude): the user's profile takes the area (404 without one). */
    MockResponse changeRadius(String user, RecordedRequest request) throws Exception {
        JsonObject p = profiles.get(user);
        if (p == null) return StubRouter.error(404, "No profile");
        Map<String, String> form = StubRouter.form(request, null);
        if (form.containsKey("zip")) p.addProperty("zip", form.get("zip"));
        for (String k : new String[]{"radius", "latitude", "longitude"}) {
            String v = form.getOrDefault(k, "null");
            if (!v.equals("null")) p.addProperty(k, k.equals("radius") ? (Number) Integer.parseInt(v) : Double.parseDouble(v));
        }
        return message("Radius changed");
    }

    /** family/coordinates/{PLZ}/all: the place of a postal code that a family's profile names (404 for another). */
    MockResponse coordinates(String zip) {
        for (JsonObject p : profiles.values()) {
            if (p.has("zip") && p.get("zip").getAsString().equals(zip) && p.has("latitude")) {
                JsonObject body = new JsonObject();
                body.add("latitude", p.get("latitude"));
                body.add("longitude", p.get("longitude"));
                body.add("country_iso", p.has("country_iso") ? p.get("country_iso") : null);
                return json(200, body);
            }
        }
        return StubRouter.error(404, "Unknown postal code");
    }

    /** family/zip (form latitude, longitude): the postal code of the nearest family's profile that names one (404 without any). */
    MockResponse zip(RecordedRequest request) throws Exception {
        Map<String, String> form = StubRouter.form(request, null);
        JsonObject point = new JsonObject();
        point.addProperty("latitude", Double.parseDouble(form.get("latitude")));
        point.addProperty("longitude", Double.parseDouble(form.get("longitude")));
        JsonObject nearest = null;
        for (JsonObject p : profiles.values()) {
            if (p.has("zip") && p.has("latitude") && (nearest == null || km(point, p) < km(point, nearest))) nearest = p;
        }
        if (nearest == null) return StubRouter.error(404, "No postal code");
        JsonObject body = new JsonObject();
        body.add("zip_code", nearest.get("zip"));
        body.add("country_iso", nearest.has("country_iso") ? nearest.get("country_iso") : null);
        return json(200, body);
    }

    /** family/list: {total_count, profiles}: the families still in the user's game, narrowed by the saved filter. */
    MockResponse list(String user) {
        Map<String, String> filter = filters.getOrDefault(user, Map.of());
        List<JsonObject> shown = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : profiles.entrySet()) {
            String id = e.getKey();
            if (id.equals(user) || set(likes, user).contains(id) || set(dislikes, user).contains(id)
                    || set(removed, user).contains(id) || set(removed, id).contains(user)) continue;
            if (matches(user, e.getValue(), filter)) shown.add(e.getValue());
        }
        JsonObject body = new JsonObject();
        body.addProperty("total_count", shown.size());
        body.add("profiles", GSON.toJsonTree(shown));
        return json(200, body);
    }

    /** family/available-profiles: {count} of the families that the form's filter lets through. */
    MockResponse available(String user, RecordedRequest request) throws Exception {
        Map<String, String> form = StubRouter.form(request, null);
        int count = 0;
        for (Map.Entry<String, JsonObject> e : profiles.entrySet()) {
            if (!e.getKey().equals(user) && matches(user, e.getValue(), form)) count++;
        }
        JsonObject body = new JsonObject();
        body.addProperty("count", count);
        return json(200, body);
    }

    /** family/filter GET: the saved filter (BBFilter's radius, is_pregnant), all_categories: the targets the profiles name. */
    MockResponse filter(String user) {
        Map<String, String> f = filters.getOrDefault(user, Map.of());
        JsonObject body = new JsonObject();
        body.addProperty("radius", Integer.parseInt(f.getOrDefault("radius", "50")));
        if (f.containsKey("is_pregnant")) body.addProperty("is_pregnant", Boolean.parseBoolean(f.get("is_pregnant")));
        body.add("all_categories", named("targets"));
        return json(200, body);
    }

    /** family/filter POST: the filter form is saved and shapes family/list. */
    MockResponse saveFilter(String user, RecordedRequest request) throws Exception {
        filters.put(user, StubRouter.form(request, null));
        return message("Filter saved");
    }

    /** family/react (form family_id, reaction 1 like / 0 dislike): {data: {match, match_details}}. */
    MockResponse react(String user, RecordedRequest request) throws Exception {
        Map<String, String> form = StubRouter.form(request, null);
        String other = form.getOrDefault("family_id", "");
        if (!profiles.containsKey(other)) return StubRouter.error(404, "Unknown family");
        boolean like = "1".equals(form.get("reaction"));
        (like ? set(likes, user) : set(dislikes, user)).add(other);
        JsonObject data = matchData(user, other, like);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return json(200, body);
    }

    /** family/clear-dislikes: the families the user disliked come back into the game. */
    MockResponse clearDislikes(String user) {
        set(dislikes, user).clear();
        return message("Dislikes cleared");
    }

    /** family/superlike (form family_id): a like that opens the conversation at once. */
    MockResponse superLike(String user, RecordedRequest request) throws Exception {
        String other = StubRouter.form(request, null).getOrDefault("family_id", "");
        if (!profiles.containsKey(other)) return StubRouter.error(404, "Unknown family");
        set(likes, user).add(other);
        JsonObject data = matchData(user, other, true);
        data.addProperty("conversation_id", matchId(user, other));
        JsonObject body = new JsonObject();
        body.add("data", data);
        return json(200, body);
    }

    /** family/matches: the matched families, each with its match_id. */
    MockResponse matches(String user) {
        List<JsonObject> out = new ArrayList<>();
        for (String other : profiles.keySet()) {
            Integer id = matches.get(key(user, other));
            if (id != null && !set(removed, user).contains(other)) out.add(withMatch(other, id));
        }
        return json(200, GSON.toJsonTree(out));
    }

    /** family/likes: the families that liked the user and that the user has not reacted to. */
    MockResponse likes(String user) {
        List<JsonObject> out = new ArrayList<>();
        likes.forEach((liker, liked) -> {
            if (liked.contains(user) && !set(likes, user).contains(liker) && !set(dislikes, user).contains(liker)
                    && !set(removed, user).contains(liker) && profiles.containsKey(liker)) out.add(profiles.get(liker));
        });
        return json(200, GSON.toJsonTree(out));
    }

    /** family/report/{ID} (form context, required): the profile leaves the user's game. */
    MockResponse report(String user, String other, RecordedRequest request) throws Exception {
        String context = StubRouter.form(request, null).getOrDefault("context", "").trim();
        if (context.isEmpty()) return StubRouter.error(422, "Reason missing");
        JsonObject r = new JsonObject();
        r.addProperty("reporter", user);
        r.addProperty("profile", other);
        r.addProperty("context", context);
        reports.add(r);
        set(removed, user).add(other);
        return message("Reported");
    }

    /** family/block/{ID} and unblock/{ID}. */
    MockResponse block(String user, String other, boolean block) {
        if (block) set(removed, user).add(other); else set(removed, user).remove(other);
        if (block) set(blocked, user).add(other); else set(blocked, user).remove(other);
        return message(block ? "Blocked" : "Unblocked");
    }

    /** family/profile/{ID}: the family's profile with its match_id (when matched) and is_blocked (404 for an unknown one). */
    MockResponse profile(String user, String other) {
        if (!profiles.containsKey(other)) return StubRouter.error(404, "Unknown family");
        Integer id = matches.get(key(user, other));
        JsonObject p = id != null ? withMatch(other, id) : profiles.get(other).deepCopy();
        p.addProperty("is_blocked", set(blocked, user).contains(other));
        return json(200, p);
    }

    /** family/unmatch/{ID}: the match ends (both likes withdrawn, the conversation gone); 404 without one. */
    MockResponse unmatch(String user, String other) {
        Integer id = matches.remove(key(user, other));
        if (id == null) return StubRouter.error(404, "No match");
        set(likes, user).remove(other);
        set(likes, other).remove(user);
        messages.remove(id);
        return message("Unmatched");
    }

    /** family/messages/{CONVERSATION_ID}/{BATCH}: the conversation's messages, 20 a batch from the newest. */
    MockResponse messages(String user, String conversation, String batch) {
        List<JsonObject> all = conversation(user, conversation);
        int from = Math.max(0, all.size() - 20 * (Integer.parseInt(batch) + 1));
        int to = Math.max(0, all.size() - 20 * Integer.parseInt(batch));
        return json(200, GSON.toJsonTree(all.subList(from, to)));
    }

    /** family/conversation/{CONVERSATION_ID}: {conversation: the two families (ChatResponse), messages: the newest batch (batch 0), newest last}. */
    MockResponse conversationOf(String user, String conversation) {
        List<JsonObject> all = conversation(user, conversation);
        String pair = null;
        for (Map.Entry<String, Integer> e : matches.entrySet()) {
            if (e.getValue() == Integer.parseInt(conversation)) pair = e.getKey();
        }
        JsonObject c = chat(pair, Integer.parseInt(conversation), all);
        JsonObject body = new JsonObject();
        body.add("conversation", c);
        body.add("messages", GSON.toJsonTree(all.subList(Math.max(0, all.size() - 20), all.size())));
        return json(200, body);
    }

    /** family/conversations: the user's conversations (ChatResponse), one a match, the latest message first; none with a family the user reported or blocked. */
    MockResponse conversations(String user) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : matches.entrySet()) {
            List<String> ids = List.of(e.getKey().split("/"));
            if (!ids.contains(user)) continue;
            String other = ids.get(0).equals(user) ? ids.get(1) : ids.get(0);
            if (set(removed, user).contains(other)) continue;
            out.add(chat(e.getKey(), e.getValue(), messages.getOrDefault(e.getValue(), List.of())));
        }
        out.sort((a, b) -> Integer.compare(b.has("last_message_timestamp") ? b.get("last_message_timestamp").getAsInt() : 0,
                a.has("last_message_timestamp") ? a.get("last_message_timestamp").getAsInt() : 0));
        return json(200, GSON.toJsonTree(out));
    }

    /** A conversation as ChatResponse: its two families (id, name) and its last message with sender and time. */
    private JsonObject chat(String pair, int id, List<JsonObject> all) {
        String[] ids = pair.split("/");
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        for (int i = 0; i < 2; i++) {
            JsonObject p = profiles.get(ids[i]);
            c.addProperty("family" + (i + 1) + "_id", ids[i]);
            if (p != null && p.has("name")) c.addProperty("family" + (i + 1) + "_name", p.get("name").getAsString());
        }
        if (!all.isEmpty()) {
            JsonObject last = all.get(all.size() - 1);
            c.add("last_message", last.get("message"));
            c.add("last_message_timestamp", last.get("timestamp"));
            c.add("last_message_sender_id", last.get("sender_id"));
        }
        return c;
    }

    /** family/messages/send/{CONVERSATION_ID} (form message, receiver_id): {data: the message}. */
    MockResponse send(String user, String conversation, RecordedRequest request) throws Exception {
        Map<String, String> form = StubRouter.form(request, null);
        String text = form.getOrDefault("message", "").trim();
        if (text.isEmpty()) return StubRouter.error(422, "The message is required");
        JsonObject m = new JsonObject();
        m.addProperty("id", nextMessageId++);
        m.addProperty("conversation_id", Integer.parseInt(conversation));
        m.addProperty("sender_id", Long.parseLong(user));
        m.addProperty("receiver_id", Long.parseLong(form.getOrDefault("receiver_id", "0")));
        m.addProperty("message", text);
        m.addProperty("timestamp", (int) (System.currentTimeMillis() / 1000));
        conversation(user, conversation).add(m);
        JsonObject body = new JsonObject();
        body.addProperty("message", "Sent");
        body.add("data", m);
        return json(200, body);
    }

    /** family/message/report/{MESSAGE_ID} (form message, reason): kept as a report; 404 for a message not in the user's conversations. */
    MockResponse reportMessage(String user, String messageId, RecordedRequest request) throws Exception {
        Map<String, String> form = StubRouter.form(request, null);
        for (Map.Entry<String, Integer> e : matches.entrySet()) {
            if (!List.of(e.getKey().split("/")).contains(user)) continue;
            for (JsonObject m : messages.getOrDefault(e.getValue(), List.of())) {
                if (m.get("id").getAsString().equals(messageId)) {
                    JsonObject r = new JsonObject();
                    r.addProperty("reporter", user);
                    r.addProperty("message_id", Integer.parseInt(messageId));
                    r.addProperty("message", form.getOrDefault("message", ""));
                    r.addProperty("reason", form.getOrDefault("reason", ""));
                    reports.add(r);
                    return message("Reported");
                }
            }
        }
        return StubRouter.error(404, "No such message");
    }

    /** family/conversation/delete/{CONVERSATION_ID}: the conversation's messages are gone (403 for another's conversation). */
    MockResponse deleteConversation(String user, String conversation) {
        conversation(user, conversation).clear();
        return message("Deleted");
    }

    /** user/feedback (form comment, required; feature, device_type, device_model): kept as {user, ...the form}. */
    MockResponse feedback(String user, RecordedRequest request) throws Exception {
        Map<String, String> form = StubRouter.form(request, null);
        if (form.getOrDefault("comment", "").trim().isEmpty()) return StubRouter.error(422, "The comment is required");
        JsonObject f = GSON.toJsonTree(form).getAsJsonObject();
        f.addProperty("user", user);
        feedback.add(f);
        return message("Thank you for your feedback");
    }

    /** Admin GET /_stub/feedback: the feedback kept. */
    MockResponse feedbackSent() {
        return json(200, GSON.toJsonTree(feedback));
    }

    /** Admin GET /_stub/family-reports: the reports kept (profiles and messages). */
    MockResponse reports() {
        return json(200, GSON.toJsonTree(reports));
    }

    /** The messages of a conversation the user is in (403 otherwise). */
    private List<JsonObject> conversation(String user, String conversation) {
        int id = Integer.parseInt(conversation);
        for (Map.Entry<String, Integer> e : matches.entrySet()) {
            if (e.getValue() == id && List.of(e.getKey().split("/")).contains(user)) {
                return messages.computeIfAbsent(id, k -> new ArrayList<>());
            }
        }
        throw new StubRouter.HttpError(403, "Not your conversation");
    }

    /** A like both ways is a match: {match, match_details: the other's profile with match_id}. */
    private JsonObject matchData(String user, String other, boolean like) {
        JsonObject data = new JsonObject();
        boolean match = like && set(likes, other).contains(user);
        data.addProperty("match", match);
        if (match) data.add("match_details", withMatch(other, matchId(user, other)));
        return data;
    }

    private int matchId(String user, String other) {
        return matches.computeIfAbsent(key(user, other), k -> nextMatchId++);
    }

    private JsonObject withMatch(String other, int matchId) {
        JsonObject p = profiles.get(other).deepCopy();
        p.addProperty("match_id", matchId);
        return p;
    }

    /** The filter: radius in km around the user's own profile (the filter's, else the profile's own), is_pregnant, and any one of categories[n] among the targets. */
    private boolean matches(String user, JsonObject p, Map<String, String> filter) {
        JsonObject me = profiles.get(user);
        String radius = filter.containsKey("radius") ? filter.get("radius")
                : me != null && me.has("radius") ? me.get("radius").getAsString() : null;
        if (radius != null && me != null && me.has("latitude") && p.has("latitude")
                && km(me, p) > Double.parseDouble(radius)) return false;
        if (filter.containsKey("is_pregnant") && (!p.has("is_pregnant")
                || p.get("is_pregnant").getAsBoolean() != Boolean.parseBoolean(filter.get("is_pregnant")))) return false;
        Set<String> wanted = new HashSet<>();
        filter.forEach((k, v) -> { if (k.startsWith("categories[")) wanted.add(v); });
        if (wanted.isEmpty()) return true;
        if (p.has("targets")) {
            for (JsonElement t : p.getAsJsonArray("targets")) {
                if (wanted.contains(t.getAsJsonObject().get("id").getAsString())) return true;
            }
        }
        return false;
    }

    private static double km(JsonObject a, JsonObject b) {
        double la1 = Math.toRadians(a.get("latitude").getAsDouble()), la2 = Math.toRadians(b.get("latitude").getAsDouble());
        double dLo = Math.toRadians(b.get("longitude").getAsDouble() - a.get("longitude").getAsDouble());
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLo / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private static String key(String a, String b) {
        return Long.parseLong(a) < Long.parseLong(b) ? a + "/" + b : b + "/" + a;
    }

    private static Set<String> set(Map<String, Set<String>> map, String user) {
        return map.computeIfAbsent(user, k -> new HashSet<>());
    }

    /** An answer's "data" object carries the caller's token, as the app's interceptor reads it from every answer. */
    static MockResponse tokenInData(MockResponse response, String token) {
        JsonElement body = com.google.gson.JsonParser.parseString(response.getBody().clone().readUtf8());
        if (body.isJsonObject() && body.getAsJsonObject().get("data") instanceof JsonObject) {
            body.getAsJsonObject().getAsJsonObject("data").addProperty("access_token", token);
            response.setBody(body.toString());
        }
        return response;
    }

    private static MockResponse message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        return json(200, body);
    }
}
