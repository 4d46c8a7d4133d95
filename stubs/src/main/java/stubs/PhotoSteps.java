// Stands in for the app backend's photo steps (photo-steps/...): the users' albums with their
// members (an album is joined by its join_key), the photos uploaded to them (the bytes are kept and
// served under /uploads/photo-steps/) and each user's reminder per album. Users are named by their
// id; AppBackend answers 401 before a call comes here without a signed-in user.
package stubs;

import static stubs.StubRouter.GSON;
import static stubs.StubRouter.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

final class PhotoSteps {

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Albums by id: PhotoStepsAlbum's fields. */
    private final Map<String, JsonObject> albums = new LinkedHashMap<>();
    /** Album id -> the ids of its users (the owner first). */
    private final Map<String, Set<String>> members = new LinkedHashMap<>();
    /** Album id -> its photos (PhotoStepsImage's fields), oldest first. */
    private final Map<String, List<JsonObject>> photos = new LinkedHashMap<>();
    /** "album id/photo id" -> the uploaded bytes. */
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    /** "album id/user id" -> PhotoStepsReminder's fields. */
    private final Map<String, JsonObject> reminders = new LinkedHashMap<>();
    private int nextAlbumId = 1;
    private int nextPhotoId = 1;
    private int nextReminderId = 1;

    /** photo-steps/albums: the albums the user owns or has joined. */
    MockResponse albums(String user) {
        List<JsonObject> mine = new ArrayList<>();
        albums.forEach((id, album) -> {
            if (members.get(id).contains(user)) mine.add(album);
        });
        return json(200, GSON.toJsonTree(mine));
    }

    /** photo-steps/album/create: form fields name and type (pregnancy or baby). */
    MockResponse create(String user, RecordedRequest request) throws Exception {
        Map<String, String> form = StubRouter.form(request, null);
        String name = form.getOrDefault("name", "").trim();
        String type = form.getOrDefault("type", "");
        if (name.isEmpty()) return StubRouter.error(422, "The album name is required");
        if (!type.equals("pregnancy") && !type.equals("baby")) return StubRouter.error(422, "type must be pregnancy or baby");
        String id = String.valueOf(nextAlbumId++);
        JsonObject album = new JsonObject();
        album.addProperty("id", id);
        album.addProperty("name", name);
        album.add("image_url", null);
        album.addProperty("type", type);
        album.addProperty("owner_id", user);
        album.addProperty("join_key", UUID.randomUUID().toString().substring(0, 6).toUpperCase(Locale.ROOT));
        album.addProperty("created_at", now());
        album.addProperty("update_at", now());
        album.addProperty("is_partner_connected", false);
        albums.put(id, album);
        members.put(id, new LinkedHashSet<>(List.of(user)));
        photos.put(id, new ArrayList<>());
        return json(200, album);
    }

    /** photo-steps/album/join/{CODE}: the user joins the album with that join_key (any case). */
    MockResponse join(String user, String code) {
        JsonObject album = albums.values().stream()
                .filter(a -> a.get("join_key").getAsString().equalsIgnoreCase(code.trim()))
                .findFirst().orElse(null);
        if (album == null) return StubRouter.error(404, "No album has this code");
        Set<String> users = members.get(album.get("id").getAsString());
        if (users.contains(user)) return StubRouter.error(422, "You are already in this album");
        users.add(user);
        album.addProperty("is_partner_connected", true);
        return json(200, album);
    }

    /** photo-steps/album/disconnect/{ALBUM_ID}: the user leaves the album (the owner stays in it). */
    MockResponse disconnect(String user, String albumId) {
        JsonObject album = requireAlbum(user, albumId);
        Set<String> users = members.get(albumId);
        if (album.get("owner_id").getAsString().equals(user)) {
            users.removeIf(u -> !u.equals(user));
        } else {
            users.remove(user);
        }
        album.addProperty("is_partner_connected", users.size() > 1);
        return message("Disconnected");
    }

    /** photo-steps/album/{ALBUM_ID}/upload: the multipart file part (any name) becomes a photo. */
    MockResponse upload(String user, String albumId, RecordedRequest request, String baseUrl) throws Exception {
        JsonObject album = requireAlbum(user, albumId);
        Map<String, byte[]> parts = new LinkedHashMap<>();
        StubRouter.form(request, parts);
        if (parts.isEmpty()) return StubRouter.error(422, "An image is required");
        byte[] bytes = parts.values().iterator().next();
        if (bytes.length == 0) return StubRouter.error(422, "The image is empty");
        String id = String.valueOf(nextPhotoId++);
        String path = albumId + "/" + id;
        files.put(path, bytes);
        JsonObject photo = new JsonObject();
        photo.addProperty("id", id);
        photo.addProperty("url", baseUrl + "uploads/photo-steps/" + path);
        // A file name: the app keeps the photo under it in the album's folder.
        photo.addProperty("key", "photo-" + id + ".jpg");
        photo.addProperty("author_id", user);
        photo.addProperty("created_at", now());
        photos.get(albumId).add(photo);
        album.addProperty("image_url", photo.get("url").getAsString());
        album.addProperty("update_at", now());
        return json(200, photo);
    }

    /** photo-steps/album/{ALBUM_ID}/images: the album's photos, oldest first. */
    MockResponse images(String user, String albumId) {
        requireAlbum(user, albumId);
        return json(200, GSON.toJsonTree(photos.get(albumId)));
    }

    /**
     * DELETE photo-steps/album/{ALBUM_ID}: the owner deletes the album with its photos and
     * reminders; a partner leaves it.
     */
    MockResponse deleteAlbum(String user, String albumId) {
        JsonObject album = requireAlbum(user, albumId);
        if (album.get("owner_id").getAsString().equals(user)) {
            albums.remove(albumId);
            members.remove(albumId);
            photos.remove(albumId).forEach(p -> files.remove(albumId + "/" + p.get("id").getAsString()));
            reminders.keySet().removeIf(k -> k.startsWith(albumId + "/"));
        } else {
            members.get(albumId).remove(user);
            album.addProperty("is_partner_connected", members.get(albumId).size() > 1);
        }
        return message("Deleted");
    }

    /** DELETE photo-steps/album/{ALBUM_ID}/images/{IMAGE_ID}: the photo and its bytes go; the album's cover becomes its latest photo. */
    MockResponse deleteImage(String user, String albumId, String imageId) {
        JsonObject album = requireAlbum(user, albumId);
        List<JsonObject> list = photos.get(albumId);
        JsonObject photo = list.stream().filter(p -> p.get("id").getAsString().equals(imageId)).findFirst().orElse(null);
        if (photo == null) return StubRouter.error(404, "No such photo");
        list.remove(photo);
        files.remove(albumId + "/" + imageId);
        if (list.isEmpty()) album.add("image_url", null);
        else album.addProperty("image_url", list.get(list.size() - 1).get("url").getAsString());
        album.addProperty("update_at", now());
        return message("Deleted");
    }

    /** /uploads/photo-steps/{ALBUM_ID}/{PHOTO_ID}: the uploaded bytes. */
    MockResponse file(String albumId, String photoId) {
        byte[] bytes = files.get(albumId + "/" + photoId);
        if (bytes == null) return StubRouter.error(404, "No such photo");
        return new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(bytes));
    }

    /**
     * photo-steps/album/{ALBUM_ID}/reminder: form fields time (HH:mm:ss), interval (day, week,
     * month) and interval_value (how many of them, 1 without it). The next notification is the
     * first moment at that time from now on: today when the time is still ahead, else one interval on.
     */
    MockResponse reminder(String user, String albumId, RecordedRequest request, LocalDateTime now) throws Exception {
        requireAlbum(user, albumId);
        Map<String, String> form = StubRouter.form(request, null);
        LocalTime time;
        try {
            time = LocalTime.parse(form.getOrDefault("time", ""));
        } catch (Exception e) {
            return StubRouter.error(422, "time must be HH:mm:ss");
        }
        String interval = form.getOrDefault("interval", "");
        if (!interval.matches("day|week|month")) return StubRouter.error(422, "interval must be day, week or month");
        String value = form.get("interval_value");
        int count = value == null || value.isBlank() ? 1 : Integer.parseInt(value.trim());
        if (count < 1) return StubRouter.error(422, "interval_value must be at least 1");
        LocalDateTime next = LocalDate.from(now).atTime(time);
        if (!next.isAfter(now)) {
            next = switch (interval) {
                case "day" -> next.plusDays(count);
                case "week" -> next.plusWeeks(count);
                default -> next.plusMonths(count);
            };
        }
        String key = albumId + "/" + user;
        JsonObject old = reminders.get(key);
        JsonObject reminder = new JsonObject();
        reminder.addProperty("user_id", user);
        reminder.addProperty("album_id", albumId);
        reminder.addProperty("interval_value", count);
        reminder.addProperty("interval", interval);
        reminder.addProperty("time", time.toString().length() == 5 ? time + ":00" : time.toString());
        reminder.addProperty("updated_at", now.format(STAMP));
        reminder.addProperty("next_notification_at", next.format(STAMP));
        reminder.addProperty("is_on", 1);
        reminder.addProperty("id", old != null ? old.get("id").getAsInt() : nextReminderId++);
        reminders.put(key, reminder);
        return json(200, reminder);
    }

    /** Admin: every stored reminder. */
    MockResponse allReminders() {
        JsonArray all = new JsonArray();
        reminders.values().forEach(all::add);
        return json(200, all);
    }

    private JsonObject requireAlbum(String user, String albumId) {
        JsonObject album = albums.get(albumId);
        if (album == null) throw new StubRouter.HttpError(404, "No such album");
        if (!members.get(albumId).contains(user)) throw new StubRouter.HttpError(403, "This is not your album");
        return album;
    }

    /** A GeneralResponse. */
    private static MockResponse message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        body.add("description", null);
        return json(200, body);
    }

    private static String now() {
        return LocalDateTime.now().format(STAMP);
    }
}
