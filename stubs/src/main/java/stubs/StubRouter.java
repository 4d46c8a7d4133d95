// Routing and request helpers shared by the stand-in servers (AppBackend, ChatServer): a
// MockWebServer Dispatcher that matches method and path pattern, and JSON/form readers.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Registered routes are tried in the order on() added them, all under the one lock the server
 * passes in. The first route whose decoded path segments match, with "{}" capturing a segment, and
 * whose method equals the request's answers it. An HttpError becomes its code with {"message":
 * ...}, and any other exception becomes 400. A path that matched only under another method gives
 * 405, and otherwise 404. The helpers build JSON replies with Gson, keeping nulls. They read JSON
 * and multipart or url-encoded forms from a clone of the body, so the body can still be read
 * again.
 */
final class StubRouter extends Dispatcher {

    /** Answers one matched request; params are the path segments matched by "{}". */
    interface Handler {
        MockResponse handle(RecordedRequest request, List<String> params) throws Exception;
    }

    /** Thrown by a handler to answer with an error status and {"message": ...}. */
    static final class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private record Route(String method, String[] pattern, Handler handler) {}

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Object lock;
    private final List<Route> routes = new ArrayList<>();

    /** Every request is handled while holding lock, so the server's store needs no other guard. */
    StubRouter(Object lock) {
        this.lock = lock;
    }

    /** pattern is an absolute path; "{}" matches any one segment. */
    StubRouter on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, segments(pattern), handler));
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String[] path = segments(request.getRequestUrl().encodedPath());
        boolean pathMatched = false;
        synchronized (lock) {
            for (Route route : routes) {
                List<String> params = match(route.pattern, path);
                if (params == null) continue;
                pathMatched = true;
                if (!route.method.equals(request.getMethod())) continue;
                try {
                    return route.handler.handle(request, params);
                } catch (HttpError e) {
                    return error(e.code, e.getMessage());
                } catch (Exception e) {
                    return error(400, String.valueOf(e.getMessage()));
                }
            }
        }
        return pathMatched ? error(405, "method not allowed") : error(404, "no such endpoint");
    }

    private static String[] segments(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/");
    }

    private static List<String> match(String[] pattern, String[] path) {
        if (pattern.length != path.length) return null;
        List<String> params = new ArrayList<>();
        for (int i = 0; i < pattern.length; i++) {
            String segment = URLDecoder.decode(path[i], StandardCharsets.UTF_8);
            if (pattern[i].equals("{}")) params.add(segment);
            else if (!pattern[i].equals(segment)) return null;
        }
        return params;
    }

    static MockResponse json(int code, Object body) {
        String text = body instanceof JsonElement element ? GSON.toJson(element) : GSON.toJson(body);
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(text);
    }

    static MockResponse error(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return json(code, body);
    }

    static JsonElement bodyJson(RecordedRequest request) {
        String text = request.getBody().clone().readUtf8();
        if (text.isBlank()) throw new HttpError(400, "a JSON body is required");
        return JsonParser.parseString(text);
    }

    static JsonObject bodyObject(RecordedRequest request) {
        JsonElement body = bodyJson(request);
        if (!body.isJsonObject()) throw new HttpError(400, "a JSON object is required");
        return body.getAsJsonObject();
    }

    /** The text fields of a multipart or url-encoded form; a file part's bytes go in files. */
    static Map<String, String> form(RecordedRequest request, Map<String, byte[]> files) throws Exception {
        Map<String, String> fields = new LinkedHashMap<>();
        String contentType = request.getHeader("Content-Type");
        MediaType type = contentType == null ? null : MediaType.parse(contentType);
        Buffer body = request.getBody().clone();
        if (type != null && type.type().equals("multipart") && type.parameter("boundary") != null) {
            try (MultipartReader reader = new MultipartReader(body, type.parameter("boundary"))) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    String disposition = part.headers().get("Content-Disposition");
                    String name = dispositionValue(disposition, "name");
                    if (name == null) continue;
                    if (dispositionValue(disposition, "filename") != null && files != null) {
                        files.put(name, part.body().readByteArray());
                    } else {
                        fields.put(name, part.body().readUtf8());
                    }
                }
            }
        } else {
            for (String pair : body.readUtf8().split("&")) {
                if (pair.isEmpty()) continue;
                String[] kv = pair.split("=", 2);
                fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return fields;
    }

    /** Every value of each field of a multipart form, in order (repeated fields such as "letters[]"). */
    static Map<String, List<String>> formLists(RecordedRequest request) throws Exception {
        Map<String, List<String>> fields = new LinkedHashMap<>();
        String contentType = request.getHeader("Content-Type");
        MediaType type = contentType == null ? null : MediaType.parse(contentType);
        if (type == null || !type.type().equals("multipart") || type.parameter("boundary") == null) {
            form(request, null).forEach((k, v) -> fields.computeIfAbsent(k, x -> new ArrayList<>()).add(v));
            return fields;
        }
        try (MultipartReader reader = new MultipartReader(request.getBody().clone(), type.parameter("boundary"))) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String name = dispositionValue(part.headers().get("Content-Disposition"), "name");
                if (name != null) fields.computeIfAbsent(name, x -> new ArrayList<>()).add(part.body().readUtf8());
            }
        }
        return fields;
    }

    private static String dispositionValue(String disposition, String key) {
        if (disposition == null) return null;
        for (String piece : disposition.split(";")) {
            String[] kv = piece.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(key)) return kv[1].replaceAll("^\"|\"$", "");
        }
        return null;
    }

    static String query(RecordedRequest request, String name) {
        return request.getRequestUrl().queryParameter(name);
    }

    static String requireText(JsonObject object, String key) {
        JsonElement value = object.get(key);
        if (value == null || value.isJsonNull() || value.getAsString().isBlank()) {
            throw new HttpError(400, key + " is required");
        }
        return value.getAsString();
    }

    static String optText(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
