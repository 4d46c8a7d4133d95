// Stands in for the app backend's content wall (content-wall/...): the seeded articles (content-wall
// items with their explore sub-category and the user types they are meant for), each user's feed
// preferences and bookmarks; the feed, explore, search and one article by id are answered from them.
package stubs;

import static stubs.StubRouter.GSON;
import static stubs.StubRouter.json;
import static stubs.StubRouter.optText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class ContentWall {

    /** The explore categories (FeedCategory), in the order the app lists them. */
    private static final String[] CATEGORIES = {"pregnancy", "birth", "baby-life", "toddler-life", "diy", "videos", "sustainability", "columns"};

    /**
     * Articles by id: ContentWallItem fields, plus "sub_category" (a FeedSubCategory such as
     * "pregnancy-life") and "user_types" (UserType values; none = shown to everyone).
     */
    private final Map<String, JsonObject> articles = new LinkedHashMap<>();
    /** ContentWallPreference fields by lower-cased email. */
    private final Map<String, JsonObject> preferences = new LinkedHashMap<>();
    private final Map<String, Set<String>> bookmarks = new LinkedHashMap<>();

    /** Admin: adds or replaces articles ([{id, type, title, ..., sub_category?, user_types?}]). */
    MockResponse seed(JsonElement body) {
        JsonArray array = body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
        if (body.isJsonObject()) array.add(body);
        for (JsonElement item : array) {
            JsonObject article = item.getAsJsonObject();
            articles.put(StubRouter.requireText(article, "id"), article);
        }
        return json(200, GSON.toJsonTree(articles.values()));
    }

    /** content-wall/items: the articles meant for the user's type, newest seeded first. */
    MockResponse feed(String email) {
        List<JsonObject> items = visible(email);
        java.util.Collections.reverse(items);
        return json(200, asItems(email, items));
    }

    /**
     * content-wall/article/{ID} (a ContentWallArticleResponse): one of the user's articles, its text as
     * one text module and its bookmark as is_saved; 404 for an id the user has no article under.
     */
    MockResponse article(String email, String id) {
        for (JsonObject item : visible(email)) {
            if (!id.equals(optText(item, "id"))) continue;
            JsonObject article = new JsonObject();
            for (String key : new String[] {"id", "title", "subtitle", "image_url", "reading_time"}) {
                if (item.has(key)) article.add(key, item.get(key));
            }
            JsonArray modules = new JsonArray();
            if (item.has("text")) {
                JsonObject module = new JsonObject();
                module.addProperty("module_type", "text");
                module.add("text", item.get("text"));
                modules.add(module);
            }
            article.add("modules", modules);
            article.addProperty("is_saved", bookmarks.getOrDefault(email, Set.of()).contains(id));
            return json(200, article);
        }
        return StubRouter.error(404, "No such article " + id);
    }

    /** FeedExploreResponse: the user's categories, and the category's items by sub-category. */
    MockResponse explore(String email, String category) {
        List<JsonObject> items = visible(email);
        Set<String> categories = new LinkedHashSet<>();
        categories.add("all");
        for (String known : CATEGORIES) {
            if (items.stream().anyMatch(a -> known.equals(categoryOf(a)))) categories.add(known);
        }
        if (!"all".equals(category) && !java.util.Arrays.asList(CATEGORIES).contains(category)) {
            return StubRouter.error(404, "No such category " + category);
        }
        Map<String, List<JsonObject>> bySub = new TreeMap<>();
        for (JsonObject article : items) {
            if ("all".equals(category) || category.equals(categoryOf(article))) {
                String sub = optText(article, "sub_category");
                bySub.computeIfAbsent(sub == null ? "all" : sub, k -> new ArrayList<>()).add(article);
            }
        }
        JsonArray content = new JsonArray();
        bySub.forEach((sub, list) -> {
            JsonObject group = new JsonObject();
            group.addProperty("sub_category", sub);
            group.add("items", asItems(email, list));
            content.add(group);
        });
        JsonObject body = new JsonObject();
        body.add("categories", GSON.toJsonTree(categories));
        body.addProperty("selected_category", category);
        body.add("content", content);
        return json(200, body);
    }

    /** content-wall/search/{TERM}: the user's articles whose title holds the term (any case). */
    MockResponse search(String email, String term) {
        String needle = URLDecoder.decode(term, StandardCharsets.UTF_8).trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject article : visible(email)) {
            String title = optText(article, "title");
            if (!needle.isEmpty() && title != null && title.toLowerCase(Locale.ROOT).contains(needle)) found.add(article);
        }
        return json(200, asItems(email, found));
    }

    /** ContentWallPreferencesResponse: the stored preferences (null before any) and the user type. */
    MockResponse preferences(String email) {
        JsonObject body = new JsonObject();
        body.add("preferences", preferences.get(email));
        body.addProperty("user_type", userType(preferences.get(email)));
        return json(200, body);
    }

    /** Stores the form ContentSettingsViewModel.buildRequestBody sends; answers ContentWallPreference. */
    MockResponse savePreferences(String email, RecordedRequest request) throws Exception {
        Map<String, String> form = StubRouter.form(request, null);
        String gender = form.getOrDefault("gender", "");
        if (!gender.matches("[fmd]")) return StubRouter.error(422, "gender must be f, m or d");
        JsonObject stored = new JsonObject();
        stored.addProperty("gender", gender);
        stored.addProperty("firstname", form.get("firstname"));
        for (String flag : new String[] {"is_pregnant", "is_partner_pregnant", "is_pregnancy_planned"}) {
            String value = form.get(flag);
            stored.add(flag, value == null || value.equals("null") ? null : GSON.toJsonTree(Boolean.parseBoolean(value)));
        }
        String dueDate = form.get("due_date");
        stored.add("due_date", dueDate == null ? null : GSON.toJsonTree(Long.parseLong(dueDate)));
        JsonArray children = new JsonArray();
        for (int i = 0; form.containsKey("children[" + i + "][name]"); i++) {
            JsonObject child = new JsonObject();
            child.addProperty("name", form.get("children[" + i + "][name]"));
            String birthdate = form.get("children[" + i + "][birthdate]");
            child.add("birthdate", birthdate == null || birthdate.equals("null") ? null : GSON.toJsonTree(Long.parseLong(birthdate)));
            children.add(child);
        }
        stored.add("children", children);
        preferences.put(email, stored);
        return json(200, stored);
    }

    /** content-wall/bookmarked: the user's bookmarked articles. */
    MockResponse bookmarked(String email) {
        List<JsonObject> items = new ArrayList<>();
        for (String id : bookmarks.getOrDefault(email, Set.of())) {
            if (articles.containsKey(id)) items.add(articles.get(id));
        }
        return json(200, asItems(email, items));
    }

    /** bookmark/unbookmark {ID}: 404 for an unknown article; GeneralResponse otherwise. */
    MockResponse bookmark(String email, String id, boolean saved) {
        if (!articles.containsKey(id)) return StubRouter.error(404, "No such article");
        Set<String> ids = bookmarks.computeIfAbsent(email, k -> new LinkedHashSet<>());
        if (saved) ids.add(id); else ids.remove(id);
        JsonObject body = new JsonObject();
        body.addProperty("message", saved ? "Bookmarked" : "Bookmark removed");
        body.add("description", null);
        return json(200, body);
    }

    private List<JsonObject> visible(String email) {
        String type = userType(preferences.get(email));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject article : articles.values()) {
            JsonElement types = article.get("user_types");
            if (types == null || !types.isJsonArray() || types.getAsJsonArray().isEmpty()
                    || types.getAsJsonArray().contains(GSON.toJsonTree(type))) {
                items.add(article);
            }
        }
        return items;
    }

    /** The UserType the preferences give: pregnant, a parent of a baby, or by gender. */
    private static String userType(JsonObject prefs) {
        if (prefs == null) return "default";
        if (isTrue(prefs, "is_pregnant") || isTrue(prefs, "is_partner_pregnant")) return "pregnant";
        boolean male = "m".equals(optText(prefs, "gender"));
        JsonElement children = prefs.get("children");
        boolean parent = children != null && children.isJsonArray() && !children.getAsJsonArray().isEmpty();
        if (parent) return male ? "male-baby" : "female-baby";
        return male ? "male" : "female";
    }

    private static boolean isTrue(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    private static String categoryOf(JsonObject article) {
        String sub = optText(article, "sub_category");
        if (sub == null) return null;
        for (String category : CATEGORIES) {
            if (sub.equals(category) || sub.startsWith(category + "-")) return category;
        }
        return null;
    }

    /** The articles as the app reads them: is_saved from the user's bookmarks. */
    private JsonArray asItems(String email, List<JsonObject> items) {
        Set<String> saved = bookmarks.getOrDefault(email, Set.of());
        JsonArray array = new JsonArray();
        for (JsonObject article : items) {
            JsonObject item = article.deepCopy();
            item.remove("user_types");
            item.addProperty("is_saved", saved.contains(optText(article, "id")));
            array.add(item);
        }
        return array;
    }
}
