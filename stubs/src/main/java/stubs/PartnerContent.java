// Stands in for the app backend's partner deals (partner-deals/...), the innovation club's feedback
// post, comments, reactions, ideas and bug reports (innovation-club/...), each user's notifications
// (notifications/...: list, mark as read, remove, unread count) and the web screen's session cookies
// (user/auth), and the ads (ads/midnight-madness: the one running now). Everything is kept in memory as it is sent.
package stubs;

import static stubs.StubRouter.GSON;
import static stubs.StubRouter.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class PartnerContent {

    /** Deals {id, title, subtitle, image_url, header_url, logo_url, details: PartnerDealDetails}. */
    private final List<JsonObject> deals = new ArrayList<>();
    /** The current feedback post (FeedbackPostResponse without user_reaction and reactions), or null. */
    private JsonObject feedbackPost;
    /** Reactions to the feedback post and to poll options, by email. */
    private final Map<String, String> postReactions = new LinkedHashMap<>();
    private final JsonArray pollVotes = new JsonArray();
    /** Ideas and bug reports as sent: {kind, user, form fields, attachments}. */
    private final JsonArray submissions = new JsonArray();
    /** Notifications by email (NotificationContentResponse fields). */
    private final Map<String, List<JsonObject>> notifications = new LinkedHashMap<>();
    private int nextId = 1;

    // ---- partner deals ----

    MockResponse deals() {
        JsonArray list = new JsonArray();
        for (JsonObject deal : deals) {
            JsonObject item = deal.deepCopy();
            item.remove("details");
            list.add(item);
        }
        return json(200, list);
    }

    MockResponse deal(String id) {
        for (JsonObject deal : deals) {
            if (id.equals(StubRouter.optText(deal, "id"))) {
                return json(200, deal.has("details") ? deal.get("details") : new JsonObject());
            }
        }
        return StubRouter.error(404, "No such deal");
    }

    MockResponse seedDeals(JsonElement body) {
        for (JsonElement element : body.getAsJsonArray()) {
            JsonObject deal = element.getAsJsonObject().deepCopy();
            if (!deal.has("id")) deal.addProperty("id", String.valueOf(nextId++));
            deals.add(deal);
        }
        return json(200, GSON.toJsonTree(deals));
    }

    // ---- ads (the content wall's midnight-madness offer) ----

    /** Ads {id, title, content, hint, action_caption, coupon_code, image_url, url, start_at, end_at (ISO-8601 with offset)}. */
    private final List<JsonObject> ads = new ArrayList<>();

    /** The ad running now (started, not yet ended; the first one kept); 404 when none runs. */
    MockResponse midnightMadnessAd() {
        java.time.OffsetDateTime now = java.time.OffsetDateTime.now();
        for (JsonObject ad : ads) {
            String start = StubRouter.optText(ad, "start_at");
            String end = StubRouter.optText(ad, "end_at");
            boolean started = start == null || !java.time.OffsetDateTime.parse(start).isAfter(now);
            boolean ended = end != null && !java.time.OffsetDateTime.parse(end).isAfter(now);
            if (started && !ended) return json(200, ad.deepCopy());
        }
        return StubRouter.error(404, "No ad running");
    }

    MockResponse seedAds(JsonElement body) {
        for (JsonElement element : body.getAsJsonArray()) {
            JsonObject ad = element.getAsJsonObject().deepCopy();
            if (!ad.has("id")) ad.addProperty("id", nextId++);
            ads.add(ad);
        }
        return json(200, GSON.toJsonTree(ads));
    }

    // ---- innovation club ----

    MockResponse feedbackPost(String email) {
        if (feedbackPost == null) return json(200, new JsonObject());
        JsonObject post = feedbackPost.deepCopy();
        String reaction = postReactions.get(email);
        post.addProperty("user_reaction", reaction == null ? null : Integer.valueOf(reaction));
        // The counts of each reaction (1 love it .. 4 hate it) from the reactions held.
        JsonArray counts = new JsonArray();
        for (int r = 1; r <= 4; r++) {
            int count = 0;
            for (String given : postReactions.values()) if (String.valueOf(r).equals(given)) count++;
            JsonObject item = new JsonObject();
            item.addProperty("reaction", r);
            item.addProperty("count", count);
            counts.add(item);
        }
        post.add("reactions", counts);
        return json(200, post);
    }

    MockResponse seedFeedbackPost(JsonObject post) {
        if (!post.has("comments")) post.add("comments", new JsonArray());
        feedbackPost = post;
        postReactions.clear();
        return json(200, post);
    }

    MockResponse comment(String email, String userId, String feedbackId, RecordedRequest request) throws Exception {
        JsonObject post = currentPost(feedbackId);
        String text = StubRouter.form(request, null).getOrDefault("comment", "").trim();
        if (text.isEmpty()) return StubRouter.error(422, "The comment is empty");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", nextId++);
        comment.addProperty("user_id", userId == null ? null : Integer.valueOf(userId));
        comment.addProperty("author", email);
        comment.addProperty("text", text);
        // The app reads comment times as "yyyy-MM-dd HH:mm:ss" (FeedbackCommentAdapter).
        comment.addProperty("created_at", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        post.getAsJsonArray("comments").add(comment);
        return message("Comment added");
    }

    MockResponse deleteComment(String email, String commentId) {
        JsonArray comments = feedbackPost == null ? new JsonArray() : feedbackPost.getAsJsonArray("comments");
        for (int i = 0; i < comments.size(); i++) {
            JsonObject comment = comments.get(i).getAsJsonObject();
            if (commentId.equals(StubRouter.optText(comment, "id"))) {
                if (!email.equals(StubRouter.optText(comment, "author"))) return StubRouter.error(403, "Not your comment");
                comments.remove(i);
                return message("Comment deleted");
            }
        }
        return StubRouter.error(404, "No such comment");
    }

    MockResponse react(String email, String feedbackId, RecordedRequest request) throws Exception {
        currentPost(feedbackId);
        postReactions.put(email, StubRouter.form(request, null).getOrDefault("reaction", "0"));
        return message("Reaction saved");
    }

    MockResponse vote(String email, String pollId, RecordedRequest request) throws Exception {
        JsonObject vote = new JsonObject();
        vote.addProperty("poll", pollId);
        vote.addProperty("user", email);
        StubRouter.form(request, null).forEach(vote::addProperty);
        pollVotes.add(vote);
        return message("Vote saved");
    }

    MockResponse submit(String kind, String email, RecordedRequest request) throws Exception {
        Map<String, byte[]> files = new LinkedHashMap<>();
        Map<String, String> form = StubRouter.form(request, files);
        if (form.getOrDefault("description", "").isBlank()) return StubRouter.error(422, "The description is required");
        JsonObject stored = new JsonObject();
        stored.addProperty("kind", kind);
        stored.addProperty("user", email);
        form.forEach(stored::addProperty);
        stored.add("attachments", GSON.toJsonTree(files.keySet()));
        submissions.add(stored);
        return message("Thank you");
    }

    JsonArray submissions() {
        return submissions;
    }

    private JsonObject currentPost(String feedbackId) {
        if (feedbackPost == null || !feedbackId.equals(StubRouter.optText(feedbackPost, "id"))) {
            throw new StubRouter.HttpError(404, "No such feedback post");
        }
        return feedbackPost;
    }

    // ---- notifications ----

    MockResponse notifications(String email) {
        return json(200, GSON.toJsonTree(notifications.getOrDefault(email, List.of())));
    }

    MockResponse markRead(String email, String id) {
        find(email, id).addProperty("seen", true);
        return message("Marked as read");
    }

    MockResponse remove(String email, String id) {
        notifications.get(email).remove(find(email, id));
        return message("Removed");
    }

    /** The number of the user's unseen notifications (a "data" object carries the user's token, as the app's interceptor reads it). */
    MockResponse unreadCount(String email, String token) {
        long unseen = notifications.getOrDefault(email, List.of()).stream()
                .filter(n -> !n.has("seen") || n.get("seen").isJsonNull() || !n.get("seen").getAsBoolean())
                .count();
        JsonObject data = new JsonObject();
        data.addProperty("count", unseen);
        data.addProperty("access_token", token);
        JsonObject body = new JsonObject();
        body.addProperty("message", "OK");
        body.add("data", data);
        return json(200, body);
    }

    /** {email, notifications: [{title, content, type?, identifier?, params?}]}: new, unseen; params are {} when not given (the app's model holds a map). */
    MockResponse seedNotifications(JsonObject body) {
        String email = StubRouter.requireText(body, "email").toLowerCase();
        List<JsonObject> list = notifications.computeIfAbsent(email, e -> new ArrayList<>());
        for (JsonElement element : body.getAsJsonArray("notifications")) {
            JsonObject n = element.getAsJsonObject().deepCopy();
            n.addProperty("id", nextId++);
            n.addProperty("seen", false);
            if (!n.has("params")) n.add("params", new JsonObject());
            n.addProperty("timestamp", System.currentTimeMillis() / 1000);
            list.add(0, n);
        }
        return json(200, GSON.toJsonTree(list));
    }

    private JsonObject find(String email, String id) {
        for (JsonObject n : notifications.getOrDefault(email, List.of())) {
            if (id.equals(StubRouter.optText(n, "id"))) return n;
        }
        throw new StubRouter.HttpError(404, "No such notification");
    }

    // ---- web screen ----

    /** The session cookies the web screen sets for the shop's pages (CookieResponse). */
    MockResponse cookies(String email, String token) {
        JsonObject data = new JsonObject();
        data.addProperty("cookie", Integer.toHexString(email.hashCode()));
        data.add("APP_REMEMBER_ME", null);
        data.addProperty("access_token", token);
        JsonObject body = new JsonObject();
        body.addProperty("message", "OK");
        body.add("data", data);
        return json(200, body);
    }

    private static MockResponse message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        body.add("description", null);
        return json(200, body);
    }

    // ---- the pregnancy widget ----

    /** Each user's baby-growth content (a ContentWallItem with its slides), by email. */
    private final Map<String, JsonObject> babyGrowth = new LinkedHashMap<>();

    /** content-wall/baby-growth: the signed-in user's content; 401 without a user, 404 without content. */
    MockResponse babyGrowth(String email) {
        if (email == null) return StubRouter.error(401, "Unauthenticated");
        JsonObject item = babyGrowth.get(email);
        return item == null ? StubRouter.error(404, "No baby-growth content") : json(200, item);
    }

    /** Admin POST /_stub/baby-growth: {email, item: ContentWallItem}. */
    MockResponse seedBabyGrowth(JsonObject body) {
        babyGrowth.put(StubRouter.requireText(body, "email"), body.getAsJsonObject("item"));
        return json(200, body);
    }
}
