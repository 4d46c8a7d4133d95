// Stands in for the names finder's side of the app's backend (held by AppBackend): the names, each
// user's reactions (1 like, 0 dislike), the partner link, and the game, badges, matches and
// favourites worked out from them. Users are named by their lower-cased email.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class NamesGame {

    static final int DISLIKE = 0;

    /** Names by id: GameNameResponse fields (id, name, gender "f"/"m"/"mf", meaning, origin, ...). */
    private final Map<Integer, JsonObject> names = new LinkedHashMap<>();
    /** email -> (name id -> reaction). */
    private final Map<String, Map<Integer, Integer>> reactions = new LinkedHashMap<>();
    /** email -> partner's email (both ways). */
    private final Map<String, String> partners = new LinkedHashMap<>();
    /** email -> the id of the game the pair shares; owners are those who entered the other's key. */
    private final Map<String, Integer> games = new LinkedHashMap<>();
    private final Map<String, Boolean> owners = new LinkedHashMap<>();
    private int nextNameId = 1;
    private int nextGameId = 1;

    JsonArray addNames(JsonArray items) {
        for (JsonElement item : items) {
            JsonObject name = item.getAsJsonObject().deepCopy();
            StubRouter.requireText(name, "name");
            StubRouter.requireText(name, "gender");
            int id = name.has("id") && !name.get("id").isJsonNull() ? name.get("id").getAsInt() : nextNameId;
            nextNameId = Math.max(nextNameId, id + 1);
            name.addProperty("id", id);
            names.put(id, name);
        }
        JsonArray all = new JsonArray();
        names.values().forEach(all::add);
        return all;
    }

    private Map<Integer, Integer> reactionsOf(String email) {
        return reactions.computeIfAbsent(email, e -> new LinkedHashMap<>());
    }

    /** The names the user has not reacted to yet, in the order they were added. */
    JsonArray gameNames(String email) {
        Map<Integer, Integer> mine = reactionsOf(email);
        JsonArray open = new JsonArray();
        for (JsonObject name : names.values()) {
            if (!mine.containsKey(name.get("id").getAsInt())) open.add(name);
        }
        return open;
    }

    /** Keeps the reaction; answers whether the name is now a match (both partners like it). */
    JsonObject react(String email, int nameId, int reaction) {
        JsonObject name = names.get(nameId);
        if (name == null) throw new StubRouter.HttpError(404, "Unknown name " + nameId);
        reactionsOf(email).put(nameId, reaction);
        JsonObject data = new JsonObject();
        data.addProperty("name", name.get("name").getAsString());
        data.addProperty("match", isMatch(email, nameId));
        data.addProperty("matches_count", matchIds(email).size());
        JsonObject body = new JsonObject();
        body.addProperty("message", "Reaction saved");
        body.add("data", data);
        body.add("description", null);
        return body;
    }

    private boolean likes(String email, int nameId) {
        Integer reaction = email == null ? null : reactionsOf(email).get(nameId);
        return reaction != null && reaction != DISLIKE;
    }

    /** A match needs a partner, and both of them liking the name. */
    private boolean isMatch(String email, int nameId) {
        return likes(email, nameId) && likes(partners.get(email), nameId);
    }

    private List<Integer> matchIds(String email) {
        return reactionsOf(email).keySet().stream().filter(id -> isMatch(email, id)).toList();
    }

    /** Dislikes are forgotten, so those names come back into the game. */
    int clearDislikes(String email) {
        Map<Integer, Integer> mine = reactionsOf(email);
        int before = mine.size();
        mine.values().removeIf(r -> r == DISLIKE);
        return before - mine.size();
    }

    void reset(String email) {
        reactionsOf(email).clear();
    }

    /** Links the two users both ways in one new game; the one who entered the key owns it. */
    void connect(String email, String partnerEmail) {
        if (email.equals(partnerEmail)) throw new StubRouter.HttpError(422, "This is your own key");
        disconnect(email);
        disconnect(partnerEmail);
        int game = nextGameId++;
        partners.put(email, partnerEmail);
        partners.put(partnerEmail, email);
        games.put(email, game);
        games.put(partnerEmail, game);
        owners.put(email, true);
        owners.put(partnerEmail, false);
    }

    void disconnect(String email) {
        String partner = partners.remove(email);
        if (partner != null) {
            partners.remove(partner);
            games.remove(partner);
            owners.remove(partner);
        }
        games.remove(email);
        owners.remove(email);
    }

    /** GameResponse: data is null until the user has a partner. */
    JsonObject game(String email, JsonObject partnerData) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.addProperty("message", partnerData == null ? "No partner yet" : "OK");
        body.add("description", null);
        if (partnerData == null) {
            body.add("data", null);
            return body;
        }
        JsonObject partner = new JsonObject();
        for (String key : new String[] {"email", "firstname", "id", "lastname"}) {
            partner.add(key, partnerData.get(key));
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", games.get(email));
        data.addProperty("owned_by_me", owners.getOrDefault(email, false));
        data.addProperty("status", 1);
        data.add("partner", partner);
        body.add("data", data);
        return body;
    }

    String partnerOf(String email) {
        return partners.get(email);
    }

    JsonObject badges(String email, int userId) {
        JsonObject body = new JsonObject();
        body.addProperty("user_id", userId);
        body.addProperty("matches", matchIds(email).size());
        body.addProperty("partner", partners.containsKey(email) ? 1 : 0);
        body.addProperty("invites", 0);
        return body;
    }

    JsonArray matches(String email) {
        return sections(email, id -> isMatch(email, id));
    }

    /** The names the user likes, each marked with whether the partner disliked it. */
    JsonArray favourites(String email) {
        return sections(email, id -> likes(email, id));
    }

    /** NameSectionResponse list: one {gender, data: [NameResponse]} per gender that has names. */
    private JsonArray sections(String email, Predicate<Integer> keep) {
        Map<String, JsonArray> byGender = new LinkedHashMap<>();
        String partner = partners.get(email);
        for (Map.Entry<Integer, Integer> entry : reactionsOf(email).entrySet()) {
            int id = entry.getKey();
            if (!keep.test(id)) continue;
            JsonObject name = names.get(id);
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("name_id", id);
            item.add("name", name.get("name"));
            item.add("gender", name.get("gender"));
            Integer partnerReaction = partner == null ? null : reactionsOf(partner).get(id);
            item.addProperty("partner_dislikes", partnerReaction != null && partnerReaction == DISLIKE ? 1 : 0);
            item.add("rating", null);
            item.add("created_at", null);
            byGender.computeIfAbsent(name.get("gender").getAsString(), g -> new JsonArray()).add(item);
        }
        JsonArray out = new JsonArray();
        byGender.forEach((gender, list) -> {
            JsonObject section = new JsonObject();
            section.addProperty("gender", gender);
            section.add("data", list);
            out.add(section);
        });
        return out;
    }
}
