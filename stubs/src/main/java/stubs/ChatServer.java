// Stands in for the in-app chat's server (REST under /v1/messenger/ and the websocket at "/?sessionToken=")
// and its help centre (knowledge base), with sessions, conversations, messages and articles kept in memory.
package stubs;

import static stubs.StubRouter.GSON;
import static stubs.StubRouter.HttpError;
import static stubs.StubRouter.bodyObject;
import static stubs.StubRouter.json;
import static stubs.StubRouter.optText;
import static stubs.StubRouter.query;
import static stubs.StubRouter.requireText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Runs a fake chat backend on one MockWebServer, with chat REST, a websocket, attachment upload
 * and download, bulletin boards and help-centre routes, and keeps all state in in-memory maps.
 * Tests seed messengers, boards, categories and articles and act as the agent through the /_stub/
 * routes. A messenger must be seeded before a session can be created, and help-centre routes also
 * need that messenger's settings to carry the companyId the request names. Each conversation
 * belongs to the session that started it. publish stores every server event in that conversation's
 * history and sends it to each open socket of the session, and websocket callbacks lock on this
 * instance first.
 */
public final class ChatServer {

    private static final String API = "/v1/messenger/";
    private static final String KB = API + "knowledge-base/";

    private static final class Session {
        final String token;
        final String messengerToken;
        final List<WebSocket> sockets = new ArrayList<>();
        JsonObject identity;
        String deviceToken;

        Session(String token, String messengerToken) {
            this.token = token;
            this.messengerToken = messengerToken;
        }
    }

    private static final class Conversation {
        final String id;
        final String sessionToken;
        final List<JsonObject> history = new ArrayList<>();
        final Set<String> seen = new HashSet<>();
        JsonObject agent;
        boolean closed;

        Conversation(String id, String sessionToken) {
            this.id = id;
            this.sessionToken = sessionToken;
        }
    }

    private final MockWebServer server = new MockWebServer();
    /** Seeded messenger tokens -> {orgName, settings}. */
    private final Map<String, JsonObject> messengers = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, JsonArray> boards = new HashMap<>();
    /** How many of a category's articles the categories list carries (a page, as the app asks for more). */
    private static final int FIRST_PAGE = 10;
    private final Map<String, JsonObject> categories = new LinkedHashMap<>();
    private final Map<String, JsonObject> articles = new LinkedHashMap<>();
    /** Feedback, comments and views posted on articles, in order. */
    private final List<JsonObject> articleReactions = new ArrayList<>();

    /** Starts on port (0 = any free port) and returns the base URL (chat REST, websocket and help centre). */
    public String start(int port) throws IOException {
        server.setDispatcher(new StubRouter(this)
                .on("GET", "/", (r, p) -> openSocket(r))
                .on("POST", API + "session", (r, p) -> createSession(bodyObject(r)))
                .on("GET", API + "settings", (r, p) -> json(200, messenger(query(r, "messengerToken")).get("settings")))
                .on("GET", API + "session-state", (r, p) -> sessionState(session(query(r, "sessionToken"))))
                .on("GET", API + "conversation-state/{}", (r, p) -> conversationState(p.get(0), query(r, "sessionToken")))
                .on("POST", API + "attachment", (r, p) -> preSignedUrl(bodyObject(r)))
                .on("POST", "/uploads", (r, p) -> upload(r))
                .on("GET", "/uploads/{}", (r, p) -> download(p.get(0)))
                .on("GET", "/boards/{}", (r, p) -> boardUrl(p.get(0)))
                .on("GET", "/boards/{}/content", (r, p) -> boardContent(p.get(0)))
                .on("POST", KB + "articles/search", (r, p) -> searchArticles(r))
                .on("POST", KB + "articles/suggest_contextual", (r, p) -> suggestArticles(r))
                .on("GET", KB + "categories/articles", (r, p) -> categoriesWithArticles(r))
                .on("GET", KB + "categories/{}/articles", (r, p) -> categoryArticles(r, p.get(0)))
                .on("GET", KB + "articles/{}", (r, p) -> articleDetails(r, p.get(0)))
                .on("POST", KB + "articles/{}/feedback", (r, p) -> articleActivity(r, p.get(0), "articleFeedback"))
                .on("POST", KB + "articles/{}/comment", (r, p) -> articleActivity(r, p.get(0), "articleComment"))
                .on("POST", KB + "articles/{}/view", (r, p) -> articleActivity(r, p.get(0), "articleView"))
                .on("POST", "/_stub/messenger", (r, p) -> seedMessenger(bodyObject(r)))
                .on("POST", "/_stub/agent-message", (r, p) -> agentMessage(bodyObject(r)))
                .on("POST", "/_stub/end-conversation", (r, p) -> endConversation(bodyObject(r)))
                .on("POST", "/_stub/drop-sockets", (r, p) -> dropSockets())
                .on("POST", "/_stub/bulletin-board", (r, p) -> seedBoard(bodyObject(r)))
                .on("POST", "/_stub/kb/category", (r, p) -> seedCategory(bodyObject(r)))
                .on("POST", "/_stub/kb/article", (r, p) -> seedArticle(bodyObject(r)))
                .on("GET", "/_stub/kb/reactions", (r, p) -> articleReactions()));
        server.start(port);
        return server.url("/").toString();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    // ---- sessions ----

    private JsonObject messenger(String messengerToken) {
        JsonObject messenger = messengers.get(messengerToken);
        if (messenger == null) throw new HttpError(401, "unknown messenger token");
        return messenger;
    }

    private Session session(String sessionToken) {
        Session session = sessionToken == null ? null : sessions.get(sessionToken);
        if (session == null) throw new HttpError(401, "unknown session token");
        return session;
    }

    /** A known previous session of the same messenger is kept; otherwise a new one is opened. */
    private MockResponse createSession(JsonObject request) {
        String messengerToken = requireText(request, "messengerToken");
        messenger(messengerToken);
        String token = optText(request, "previousSessionToken");
        Session session = token == null ? null : sessions.get(token);
        if (session == null || !session.messengerToken.equals(messengerToken)) {
            token = UUID.randomUUID().toString();
            session = new Session(token, messengerToken);
            sessions.put(token, session);
        }
        JsonElement push = request.get("pushNotification");
        if (push != null && push.isJsonObject()) session.deviceToken = optText(push.getAsJsonObject(), "deviceToken");
        JsonObject body = new JsonObject();
        body.addProperty("sessionToken", token);
        return json(200, body);
    }

    private MockResponse sessionState(Session session) {
        JsonArray open = new JsonArray(), closed = new JsonArray();
        for (Conversation conversation : conversations.values()) {
            if (sessions.get(conversation.sessionToken) != session) continue;
            JsonObject item = new JsonObject();
            item.addProperty("conversation_id", conversation.id);
            item.addProperty("unseen_messages_count", conversation.history.stream()
                    .filter(e -> isDelivery(e, "agent") && !conversation.seen.contains(messageId(e))).count());
            item.addProperty("org_name", messenger(session.messengerToken).get("orgName").getAsString());
            item.add("agent", conversation.agent);
            item.add("last_message", conversation.history.stream().filter(e -> "deliver-message".equals(optText(e, "type")))
                    .reduce((first, second) -> second).orElse(null));
            (conversation.closed ? closed : open).add(item);
        }
        JsonObject body = new JsonObject();
        body.add("open_conversations", open);
        body.add("closed_conversations", closed);
        return json(200, body);
    }

    private Conversation conversation(String id, Session session) {
        Conversation conversation = conversations.get(id);
        if (conversation == null || sessions.get(conversation.sessionToken) != session) throw new HttpError(404, "unknown conversation " + id);
        return conversation;
    }

    /** The conversation's messages (the client reads its history as deliver-message events only). */
    private MockResponse conversationState(String id, String sessionToken) {
        JsonObject body = new JsonObject();
        body.add("history", GSON.toJsonTree(conversation(id, session(sessionToken)).history.stream()
                .filter(e -> "deliver-message".equals(optText(e, "type"))).toList()));
        return json(200, body);
    }

    // ---- websocket: events from the client are stored and answered ----

    private MockResponse openSocket(RecordedRequest request) {
        if (!"websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) throw new HttpError(400, "websocket upgrade expected");
        Session session = session(query(request, "sessionToken"));
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override public void onOpen(WebSocket socket, Response response) {
                synchronized (ChatServer.this) { session.sockets.add(socket); }
            }

            @Override public void onMessage(WebSocket socket, String text) {
                synchronized (ChatServer.this) { onClientEvent(session, socket, JsonParser.parseString(text).getAsJsonObject()); }
            }

            @Override public void onClosing(WebSocket socket, int code, String reason) {
                socket.close(1000, null);
            }

            @Override public void onClosed(WebSocket socket, int code, String reason) {
                synchronized (ChatServer.this) { session.sockets.remove(socket); }
            }

            @Override public void onFailure(WebSocket socket, Throwable t, Response response) {
                synchronized (ChatServer.this) { session.sockets.remove(socket); }
            }
        });
    }

    private void onClientEvent(Session session, WebSocket socket, JsonObject event) {
        String type = String.valueOf(optText(event, "type"));
        JsonObject payload = event.has("payload") && event.get("payload").isJsonObject() ? event.getAsJsonObject("payload") : new JsonObject();
        switch (type) {
            case "ping" -> socket.send(GSON.toJson(event("pong", null)));
            case "identify-me" -> {
                session.identity = payload;
                socket.send(GSON.toJson(event("identity-verified", null)));
            }
            case "start-conversation" -> {
                Conversation conversation = new Conversation(UUID.randomUUID().toString(), session.token);
                conversations.put(conversation.id, conversation);
                JsonObject started = conversationPayload(conversation.id);
                started.addProperty("org_name", messenger(session.messengerToken).get("orgName").getAsString());
                publish(conversation, event("conversation-started", started));
                publish(conversation, event("messaging-allowed", conversationPayload(conversation.id)));
            }
            case "deliver-message", "message-seen" -> {
                Conversation conversation = conversations.get(optText(payload, "conversation_id"));
                if (conversation == null || sessions.get(conversation.sessionToken) != session || conversation.closed) {
                    socket.send(GSON.toJson(failure(event, conversation == null ? null : conversation.id, "conversation-not-open")));
                    return;
                }
                if (!payload.has("timestamp") || payload.get("timestamp").isJsonNull()) payload.addProperty("timestamp", Instant.now().toString());
                conversation.history.add(event);
                if (type.equals("message-seen")) {
                    conversation.seen.add(optText(payload, "message_id"));
                    return;
                }
                JsonObject sent = conversationPayload(conversation.id);
                sent.addProperty("message_id", optText(payload, "message_id"));
                publish(conversation, event("message-sent", sent));
            }
            default -> socket.send(GSON.toJson(failure(event, optText(payload, "conversation_id"), "unsupported-command")));
        }
    }

    /** Stores the event in the conversation and sends it to every open socket of its session. */
    private void publish(Conversation conversation, JsonObject event) {
        conversation.history.add(event);
        Session session = sessions.get(conversation.sessionToken);
        for (WebSocket socket : session.sockets) socket.send(GSON.toJson(event));
    }

    private static JsonObject event(String type, JsonObject payload) {
        JsonObject event = new JsonObject();
        event.addProperty("type", type);
        event.addProperty("id", UUID.randomUUID().toString());
        if (payload != null) event.add("payload", payload);
        return event;
    }

    private static JsonObject conversationPayload(String conversationId) {
        JsonObject payload = new JsonObject();
        payload.addProperty("conversation_id", conversationId);
        payload.addProperty("timestamp", Instant.now().toString());
        return payload;
    }

    private static JsonObject failure(JsonObject command, String conversationId, String errorCode) {
        JsonObject payload = conversationPayload(conversationId);
        payload.addProperty("error_code", errorCode);
        payload.addProperty("command_id", String.valueOf(optText(command, "id")));
        payload.addProperty("kind", optText(command, "type"));
        return event("command-execution-failed", payload);
    }

    private static boolean isDelivery(JsonObject event, String from) {
        return "deliver-message".equals(optText(event, "type")) && event.has("sender") && event.get("sender").isJsonObject()
                && from.equals(optText(event.getAsJsonObject("sender"), "from"));
    }

    private static String messageId(JsonObject event) {
        return optText(event.getAsJsonObject("payload"), "message_id");
    }

    // ---- attachments and bulletin boards ----

    private MockResponse preSignedUrl(JsonObject request) {
        session(requireText(request, "sessionToken"));
        String key = UUID.randomUUID().toString();
        JsonObject fields = new JsonObject();
        fields.addProperty("key", key);
        fields.addProperty("Content-Type", requireText(request, "contentType"));
        JsonObject body = new JsonObject();
        body.addProperty("url", server.url("/uploads").toString());
        body.addProperty("name", key);
        body.add("fields", fields);
        body.addProperty("originalName", requireText(request, "fileName"));
        return json(200, body);
    }

    /** The pre-signed upload: form fields (key among them) and one file part. */
    private MockResponse upload(RecordedRequest request) throws Exception {
        Map<String, byte[]> files = new HashMap<>();
        String key = StubRouter.form(request, files).get("key");
        if (key == null || files.size() != 1) throw new HttpError(400, "a key field and one file are required");
        uploads.put(key, files.values().iterator().next());
        return new MockResponse().setResponseCode(204);
    }

    private MockResponse download(String key) {
        byte[] bytes = uploads.get(key);
        if (bytes == null) throw new HttpError(404, "no such upload");
        return new MockResponse().setBody(new Buffer().write(bytes));
    }

    private MockResponse boardUrl(String boardId) {
        if (!boards.containsKey(boardId)) throw new HttpError(404, "unknown board " + boardId);
        JsonObject body = new JsonObject();
        body.addProperty("url", server.url("/boards/" + boardId + "/content").toString());
        return json(200, body);
    }

    private MockResponse boardContent(String boardId) {
        if (!boards.containsKey(boardId)) throw new HttpError(404, "unknown board " + boardId);
        JsonObject body = new JsonObject();
        body.add("data", boards.get(boardId));
        return json(200, body);
    }

    // ---- help centre ----

    /** The help centre answers a known session that names its messenger's companyId (settings.general.integrations.elevio). */
    private void helpCentre(RecordedRequest request) {
        JsonObject settings = messenger(session(query(request, "sessionToken")).messengerToken).getAsJsonObject("settings");
        JsonElement integrations = settings.has("general") ? settings.getAsJsonObject("general").get("integrations") : null;
        JsonElement elevio = integrations != null && integrations.isJsonObject() ? integrations.getAsJsonObject().get("elevio") : null;
        String companyId = elevio != null && elevio.isJsonObject() ? optText(elevio.getAsJsonObject(), "companyId") : null;
        if (companyId == null || !companyId.equals(query(request, "companyId"))) throw new HttpError(403, "unknown companyId");
    }

    private JsonObject baseCategory(String id) {
        JsonObject category = new JsonObject();
        category.addProperty("id", id);
        category.addProperty("title", optText(categories.get(id), "title"));
        return category;
    }

    /** An article in the given shape: "summary" (Article), "found" (SuggestedArticle), "short" or "details". */
    private JsonObject article(JsonObject stored, String shape) {
        JsonObject out = new JsonObject();
        for (String key : new String[] {"id", "title", "lastPublishedAt"}) out.add(key, stored.get(key));
        if (shape.equals("short")) return out;
        for (String key : new String[] {"slug", "pinned", "tags"}) out.add(key, stored.get(key));
        if (shape.equals("found")) out.add("category", baseCategory(optText(stored, "categoryId")));
        if (shape.equals("summary") || shape.equals("details")) out.add("summary", stored.get("summary"));
        if (shape.equals("details")) {
            for (String key : new String[] {"body", "createdAt", "lastUpdatedAt", "author", "keywords", "featuredImageUrl"}) out.add(key, stored.get(key));
            out.add("category", baseCategory(optText(stored, "categoryId")));
            out.add("contributors", new JsonArray());
            out.addProperty("wordCount", optText(stored, "body").trim().split("\\s+").length);
        }
        return out;
    }

    /** {pageInfo, results} for one page (offset/limit) of the matching articles in the given shape. */
    private JsonObject page(Predicate<JsonObject> filter, String shape, int offset, int limit) {
        if (offset < 0 || limit <= 0) throw new HttpError(400, "offset must be >= 0 and limit > 0");
        List<JsonObject> all = articles.values().stream().filter(filter).toList();
        JsonArray results = new JsonArray();
        all.stream().skip(offset).limit(limit).forEach(a -> results.add(article(a, shape)));
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalCount", all.size());
        pageInfo.addProperty("currentPage", offset / limit + 1);
        pageInfo.addProperty("totalPages", (all.size() + (long) limit - 1) / limit);
        JsonObject page = new JsonObject();
        page.add("pageInfo", pageInfo);
        page.add("results", results);
        return page;
    }

    private static JsonObject data(String key, JsonElement value) {
        JsonObject inner = new JsonObject();
        inner.add(key, value);
        JsonObject body = new JsonObject();
        body.add("data", inner);
        return body;
    }

    private static int paging(JsonObject request, String key, int fallback) {
        JsonElement paging = request.get("paging");
        String value = paging != null && paging.isJsonObject() ? optText(paging.getAsJsonObject(), key) : null;
        return value == null ? fallback : Integer.parseInt(value);
    }

    /** Title match on the text, with the optional pin-state and tag filters. */
    private MockResponse searchArticles(RecordedRequest r) {
        helpCentre(r);
        JsonObject request = bodyObject(r);
        String text = requireText(request, "text").toLowerCase();
        JsonObject filters = request.has("filters") && request.get("filters").isJsonObject() ? request.getAsJsonObject("filters") : new JsonObject();
        String pinState = optText(filters, "pinState");
        List<String> tags = filters.has("tags") && filters.get("tags").isJsonArray() ? filters.getAsJsonArray("tags").asList().stream().map(JsonElement::getAsString).toList() : List.of();
        Predicate<JsonObject> match = a -> optText(a, "title").toLowerCase().contains(text)
                && (pinState == null || a.get("pinned").getAsBoolean() == pinState.equals("PINNED"))
                && tags.stream().allMatch(t -> a.getAsJsonArray("tags").contains(GSON.toJsonTree(t)));
        return json(200, data("searchArticles", page(match, "found", paging(request, "offset", 0), paging(request, "limit", 10))));
    }

    /** Articles whose title or keywords hold any of the keywords. */
    private MockResponse suggestArticles(RecordedRequest r) {
        helpCentre(r);
        JsonObject request = bodyObject(r);
        List<String> keywords = request.getAsJsonArray("keywords").asList().stream().map(k -> k.getAsString().toLowerCase()).toList();
        Predicate<JsonObject> match = a -> keywords.stream().anyMatch(k -> optText(a, "title").toLowerCase().contains(k)
                || a.getAsJsonArray("keywords").asList().stream().anyMatch(w -> w.getAsString().equalsIgnoreCase(k)));
        return json(200, data("suggestArticlesFromContext", page(match, "found", paging(request, "offset", 0), paging(request, "limit", 10))));
    }

    private Predicate<JsonObject> inCategory(String categoryId) {
        return a -> categoryId.equals(optText(a, "categoryId"));
    }

    /**
     * Top-level categories, each with the first page of its articles and its sub-categories with
     * theirs; the rest of a category's articles come through categoryArticles' offset/limit.
     */
    private MockResponse categoriesWithArticles(RecordedRequest r) {
        helpCentre(r);
        JsonArray list = new JsonArray();
        for (JsonObject category : categories.values()) {
            if (optText(category, "parentId") != null) continue;
            JsonObject item = baseCategory(optText(category, "id"));
            item.add("articles", page(inCategory(optText(category, "id")), "short", 0, FIRST_PAGE));
            JsonArray subCategories = new JsonArray();
            for (JsonObject sub : categories.values()) {
                if (!optText(category, "id").equals(optText(sub, "parentId"))) continue;
                JsonObject subItem = baseCategory(optText(sub, "id"));
                subItem.add("articles", page(inCategory(optText(sub, "id")), "short", 0, FIRST_PAGE));
                subCategories.add(subItem);
            }
            item.add("subCategories", subCategories);
            list.add(item);
        }
        return json(200, data("categoriesWithArticles", list));
    }

    private MockResponse categoryArticles(RecordedRequest r, String categoryId) {
        helpCentre(r);
        if (!categories.containsKey(categoryId)) throw new HttpError(404, "unknown category " + categoryId);
        int offset = Integer.parseInt(String.valueOf(query(r, "offset"))), limit = Integer.parseInt(String.valueOf(query(r, "limit")));
        JsonObject category = new JsonObject();
        category.addProperty("id", categoryId);
        category.add("articles", page(inCategory(categoryId), "summary", offset, limit));
        return json(200, data("category", category));
    }

    private JsonObject storedArticle(String articleId) {
        JsonObject stored = articles.get(articleId);
        if (stored == null) throw new HttpError(404, "unknown article " + articleId);
        return stored;
    }

    private MockResponse articleDetails(RecordedRequest r, String articleId) {
        helpCentre(r);
        return json(200, data("article", article(storedArticle(articleId), "details")));
    }

    private MockResponse articleActivity(RecordedRequest r, String articleId, String kind) {
        helpCentre(r);
        storedArticle(articleId);
        JsonObject record = bodyObject(r);
        record.addProperty("kind", kind);
        record.addProperty("articleId", articleId);
        articleReactions.add(record);
        JsonObject status = new JsonObject();
        status.addProperty("status", "ACCEPTED");
        return json(200, data(kind, status));
    }

    /** The feedback, comments and views taken so far, in order. */
    private MockResponse articleReactions() {
        JsonArray all = new JsonArray();
        articleReactions.forEach(all::add);
        return json(200, all);
    }

    // ---- admin: seeding and the agent's side ----

    /** {messengerToken, orgName, settings: the SettingsDto JSON}. */
    private MockResponse seedMessenger(JsonObject request) {
        requireText(request, "orgName");
        if (!request.has("settings") || !request.get("settings").isJsonObject()) throw new HttpError(400, "settings is required");
        messengers.put(requireText(request, "messengerToken"), request);
        return json(200, request);
    }

    /** {conversation_id, text | file: {url, name, content_type, size, checksum}, agent?: {id, name, avatar_url}}: assigns the agent if new, then delivers the text or file. */
    private MockResponse agentMessage(JsonObject request) {
        Conversation conversation = conversations.get(requireText(request, "conversation_id"));
        if (conversation == null || conversation.closed) throw new HttpError(404, "no open conversation " + optText(request, "conversation_id"));
        JsonElement agent = request.get("agent");
        if (agent != null && agent.isJsonObject() && (conversation.agent == null || !requireText(agent.getAsJsonObject(), "id").equals(optText(conversation.agent, "id")))) {
            conversation.agent = agent.getAsJsonObject();
            JsonObject assigned = conversationPayload(conversation.id);
            for (String key : new String[] {"id", "name", "avatar_url"}) assigned.add(key, conversation.agent.get(key));
            publish(conversation, event("agent-assigned", assigned));
        }
        if (conversation.agent == null) throw new HttpError(400, "agent is required for the first agent message");
        JsonObject sender = new JsonObject();
        sender.addProperty("from", "agent");
        sender.addProperty("agent_id", optText(conversation.agent, "id"));
        // A "file" ({url, name, content_type, size, checksum}) makes it the agent's attachment, else it is a text.
        JsonElement file = request.get("file");
        boolean attachment = file != null && file.isJsonObject();
        JsonObject content = attachment ? file.getAsJsonObject() : new JsonObject();
        if (!attachment) {
            content.addProperty("text", requireText(request, "text"));
            content.add("contentType", null);
        }
        JsonObject payload = conversationPayload(conversation.id);
        payload.addProperty("type", attachment ? "attachment" : "text");
        payload.addProperty("message_id", UUID.randomUUID().toString());
        payload.add("content", content);
        JsonObject event = event("deliver-message", payload);
        event.add("sender", sender);
        publish(conversation, event);
        return json(200, event);
    }

    private MockResponse endConversation(JsonObject request) {
        Conversation conversation = conversations.get(requireText(request, "conversation_id"));
        if (conversation == null || conversation.closed) throw new HttpError(404, "no open conversation " + optText(request, "conversation_id"));
        conversation.closed = true;
        JsonObject event = event("conversation-ended", conversationPayload(conversation.id));
        event.addProperty("kind", optText(request, "kind") == null ? "closed" : optText(request, "kind"));
        publish(conversation, event);
        return json(200, event);
    }

    /** Closes every open websocket from the server side (going away), as a lost connection does; answers {dropped: how many}. */
    private MockResponse dropSockets() {
        int dropped = 0;
        for (Session session : sessions.values()) {
            for (WebSocket socket : new ArrayList<>(session.sockets)) {
                socket.close(1001, "dropped");
                dropped++;
            }
            session.sockets.clear();
        }
        JsonObject body = new JsonObject();
        body.addProperty("dropped", dropped);
        return json(200, body);
    }

    /** {boardId, items: [{id, order, content, title, contentType}]}. */
    private MockResponse seedBoard(JsonObject request) {
        if (!request.has("items") || !request.get("items").isJsonArray()) throw new HttpError(400, "items is required");
        boards.put(requireText(request, "boardId"), request.getAsJsonArray("items"));
        return json(200, request);
    }

    /** {id, title, slug?, featuredImageUrl?, parentId?}. */
    private MockResponse seedCategory(JsonObject request) {
        String parentId = optText(request, "parentId");
        if (parentId != null && !categories.containsKey(parentId)) throw new HttpError(400, "unknown parent category " + parentId);
        requireText(request, "title");
        if (!request.has("slug")) request.addProperty("slug", optText(request, "title").toLowerCase().replaceAll("[^a-z0-9]+", "-"));
        categories.put(requireText(request, "id"), request);
        return json(200, request);
    }

    /** {id, title, body, categoryId, author: {id, name, avatar}, slug?, pinned?, tags?, keywords?, summary?, featuredImageUrl?}. */
    private MockResponse seedArticle(JsonObject request) {
        if (!categories.containsKey(requireText(request, "categoryId"))) throw new HttpError(400, "unknown category " + optText(request, "categoryId"));
        requireText(request, "title");
        requireText(request, "body");
        if (!request.has("author") || !request.get("author").isJsonObject()) throw new HttpError(400, "author is required");
        long now = System.currentTimeMillis();
        JsonObject old = articles.get(requireText(request, "id"));
        request.addProperty("createdAt", old != null ? old.get("createdAt").getAsLong() : now);
        request.addProperty("lastUpdatedAt", now);
        request.addProperty("lastPublishedAt", now);
        if (!request.has("slug")) request.addProperty("slug", optText(request, "title").toLowerCase().replaceAll("[^a-z0-9]+", "-"));
        if (!request.has("pinned")) request.addProperty("pinned", false);
        for (String key : new String[] {"tags", "keywords"}) if (!request.has(key)) request.add(key, new JsonArray());
        articles.put(optText(request, "id"), request);
        return json(200, request);
    }

    public static void main(String[] args) throws IOException {
        ChatServer chat = new ChatServer();
        System.out.println("ChatServer: " + chat.start(args.length > 0 ? Integer.parseInt(args[0]) : 8090));
    }
}
