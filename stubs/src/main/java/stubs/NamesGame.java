// Stands in for the names finder's side of the app's backend (held by AppBackend): the names, each
// user's reactions (1 like, 0 dislike), ratings and filter, the partner link, and the game, badges,
// matches, favourites, counts and suggestions worked out from them. Users are named by their
// lower-cased email.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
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
    /** email -> the saved filter (FilterResponse fields); without one every name is in the game. */
    private final Map<String, JsonObject> filters = new LinkedHashMap<>();
    /** email -> (name id -> rating). */
    private final Map<String, Map<Integer, Integer>> ratings = new LinkedHashMap<>();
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

    /**
     * A name the user adds (gender "f", "m" or "mf"): a new name that only this user's game holds,
     * liked by the user, so it is among the user's favourites at once.
     */
    JsonObject addPersonalName(String email, String text, String gender) {
        if (text == null || text.trim().isEmpty()) throw new StubRouter.HttpError(422, "name is required");
        if (!List.of("f", "m", "mf").contains(gender)) throw new StubRouter.HttpError(422, "gender must be f, m or mf");
        JsonObject name = new JsonObject();
        int id = nextNameId++;
        name.addProperty("id", id);
        name.addProperty("name", text.trim());
        name.addProperty("gender", gender);
        name.addProperty("owner", email);
        names.put(id, name);
        reactionsOf(email).put(id, 1);
        return name;
    }

    private Map<Integer, Integer> reactionsOf(String email) {
        return reactions.computeIfAbsent(email, e -> new LinkedHashMap<>());
    }

    /** The names of the user's filter not reacted to yet, in the order they were added, with the filter's lastname. */
    JsonArray gameNames(String email) {
        Map<Integer, Integer> mine = reactionsOf(email);
        JsonObject filter = filters.get(email);
        JsonArray open = new JsonArray();
        for (JsonObject name : names.values()) {
            if (mine.containsKey(name.get("id").getAsInt()) || !passes(name, filter)) continue;
            if (othersOwnName(name, email)) continue;
            JsonObject item = name.deepCopy();
            item.addProperty("lastname", filter == null ? "" : StubRouter.optText(filter, "lastname"));
            open.add(item);
        }
        return open;
    }

    /** A name's details (GameNameResponse, as seeded); another user's own name is unknown here, as in the game. */
    JsonObject details(String email, int nameId) {
        JsonObject name = names.get(nameId);
        if (name == null || othersOwnName(name, email)) throw new StubRouter.HttpError(404, "Unknown name " + nameId);
        return name;
    }

    /** Another user's own name (namefinder/personal-name) stays in that user's list. */
    private static boolean othersOwnName(JsonObject name, String email) {
        return name.has("owner") && !name.get("owner").getAsString().equals(email);
    }

    // ---- the filter ----

    /** The names' distinct origins as CountryResponse items, numbered from 1 in order of appearance. */
    JsonArray countries() {
        List<String> origins = new ArrayList<>();
        for (JsonObject name : names.values()) {
            String origin = StubRouter.optText(name, "origin");
            if (origin != null && !origins.contains(origin)) origins.add(origin);
        }
        JsonArray out = new JsonArray();
        for (int i = 0; i < origins.size(); i++) {
            JsonObject country = new JsonObject();
            country.addProperty("id", i + 1);
            country.addProperty("origin", origins.get(i));
            out.add(country);
        }
        return out;
    }

    /**
     * A FilterResponse from the filter form: gender, lastname, only_common, only_top_last_year, and the
     * lists countries[] (country ids; -1 is "all countries"), letters[] and lengths[] (1 short, 2 medium, 3 long).
     */
    JsonObject filterFrom(Map<String, List<String>> form) {
        JsonObject filter = new JsonObject();
        filter.addProperty("lastname", first(form, "lastname"));
        filter.addProperty("gender", first(form, "gender"));
        JsonArray countries = new JsonArray();
        JsonArray known = countries();
        for (String id : form.getOrDefault("countries[]", List.of())) {
            for (JsonElement country : known) {
                if (country.getAsJsonObject().get("id").getAsString().equals(id.trim())) countries.add(country);
            }
        }
        filter.add("countries", countries);
        JsonArray letters = new JsonArray();
        form.getOrDefault("letters[]", List.of()).forEach(letters::add);
        filter.add("letters", letters);
        JsonArray lengths = new JsonArray();
        for (String length : form.getOrDefault("lengths[]", List.of())) lengths.add(number(length));
        filter.add("lengths", lengths);
        filter.addProperty("only_common", number(first(form, "only_common")));
        filter.addProperty("only_top_last_year", number(first(form, "only_top_last_year")));
        return filter;
    }

    private static String first(Map<String, List<String>> form, String key) {
        List<String> values = form.get(key);
        return values == null || values.isEmpty() ? "" : values.get(0);
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new StubRouter.HttpError(422, "not a number: " + text);
        }
    }

    void saveFilter(String email, JsonObject filter) {
        filters.put(email, filter);
    }

    /** The saved filter; one that lets every name through until the user saves one. */
    JsonObject filterOf(String email) {
        JsonObject saved = filters.get(email);
        if (saved != null) return saved;
        Map<String, List<String>> none = new LinkedHashMap<>();
        none.put("only_common", List.of("0"));
        none.put("only_top_last_year", List.of("0"));
        return filterFrom(none);
    }

    JsonObject count(JsonObject filter) {
        int count = 0;
        for (JsonObject name : names.values()) {
            if (passes(name, filter)) count++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", count);
        JsonObject body = new JsonObject();
        body.addProperty("message", "OK");
        body.add("data", data);
        return body;
    }

    /**
     * Gender "f" or "m" keeps that gender (any other value every name); the countries keep their
     * origins; letters the initials; lengths 1 short (up to 4 letters), 2 medium (5 to 7), 3 long;
     * only_common 1 keeps names not marked "common": false; only_top_last_year 1 those marked
     * "top_last_year": true.
     */
    private static boolean passes(JsonObject name, JsonObject filter) {
        if (filter == null) return true;
        String text = name.get("name").getAsString();
        String gender = StubRouter.optText(filter, "gender");
        if (("f".equals(gender) || "m".equals(gender)) && !gender.equals(StubRouter.optText(name, "gender"))) return false;
        JsonArray countries = filter.getAsJsonArray("countries");
        boolean allCountries = countries.isEmpty();
        boolean inCountry = false;
        for (JsonElement country : countries) {
            JsonObject c = country.getAsJsonObject();
            if (c.get("id").getAsInt() == -1) allCountries = true;
            if (String.valueOf(StubRouter.optText(c, "origin")).equals(StubRouter.optText(name, "origin"))) inCountry = true;
        }
        if (!allCountries && !inCountry) return false;
        JsonArray letters = filter.getAsJsonArray("letters");
        boolean initial = letters.isEmpty();
        for (JsonElement letter : letters) {
            if (text.toUpperCase(Locale.ROOT).startsWith(letter.getAsString().toUpperCase(Locale.ROOT))) initial = true;
        }
        if (!initial) return false;
        JsonArray lengths = filter.getAsJsonArray("lengths");
        int kind = text.length() <= 4 ? 1 : text.length() <= 7 ? 2 : 3;
        if (!lengths.isEmpty() && !lengths.contains(new com.google.gson.JsonPrimitive(kind))) return false;
        if (filter.get("only_common").getAsInt() == 1 && name.has("common") && !name.get("common").getAsBoolean()) return false;
        return filter.get("only_top_last_year").getAsInt() != 1
                || (name.has("top_last_year") && name.get("top_last_year").getAsBoolean());
    }

    /** The names that begin with keyword, of the gender ("f", "m"; any other value: all), as text. */
    JsonArray suggestions(String keyword, String gender) {
        JsonArray out = new JsonArray();
        String start = keyword.trim().toLowerCase(Locale.ROOT);
        for (JsonObject name : names.values()) {
            String text = name.get("name").getAsString();
            boolean genderFits = !("f".equals(gender) || "m".equals(gender)) || gender.equals(StubRouter.optText(name, "gender"));
            if (genderFits && !start.isEmpty() && text.toLowerCase(Locale.ROOT).startsWith(start)) out.add(text);
        }
        return out;
    }

    void rate(String email, int nameId, int rating) {
        if (!names.containsKey(nameId)) throw new StubRouter.HttpError(404, "Unknown name " + nameId);
        ratings.computeIfAbsent(email, e -> new LinkedHashMap<>()).put(nameId, rating);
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

    /**
     * Takes names off the user's favourites and matches: the user's like becomes a dislike, so the
     * names stay out of the game until the dislikes are cleared. Answers how many were taken off.
     */
    int removeLikes(String email, Predicate<Integer> which) {
        int removed = 0;
        for (Map.Entry<Integer, Integer> entry : reactionsOf(email).entrySet()) {
            if (entry.getValue() != DISLIKE && which.test(entry.getKey())) {
                entry.setValue(DISLIKE);
                removed++;
            }
        }
        return removed;
    }

    boolean hasGender(int nameId, String gender) {
        JsonObject name = names.get(nameId);
        return name != null && gender.equals(StubRouter.optText(name, "gender"));
    }

    boolean matchOf(String email, int nameId) {
        return isMatch(email, nameId);
    }

    Integer gameIdOf(String email) {
        return games.get(email);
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

    /** GameResponse: no data until the user has a partner (a null data would break the app's token interceptor). */
    JsonObject game(String email, JsonObject partnerData) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.addProperty("message", partnerData == null ? "No partner yet" : "OK");
        body.add("description", null);
        if (partnerData == null) return body;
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
            Integer rating = ratings.getOrDefault(email, Map.of()).get(id);
            if (rating == null) item.add("rating", null); else item.addProperty("rating", rating);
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
