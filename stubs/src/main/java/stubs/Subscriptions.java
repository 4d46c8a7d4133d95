// Stands in for the app backend's subscription endpoints (the shop's subscriptions, their delivery
// date and interval, the delivery intervals, tracking, and gift-card codes), kept in memory:
// subscription/all, shopify/subscription/{id}, shopify/subscription/{id}/delivery (form next_charge_at yyyy-MM-dd,
// interval), shopify/{CC}/{id}/main-products (form subscription_items, size variants of the country's shop),
// shopify/{CC}/{id}/additional-products (form subscription_items/one_time_items, add-on variants of the country's
// shop), shopify/subscription/{id}/cancel, shopify/delivery-intervals,
// shopify/tracking/{id}, subscription/track/{id} (a subscription's TrackingInfoResponse), subscription/verify-coupon
// (form code). Admin POST /_stub/subscriptions ({subscriptions:[ShopifySubscriptionObject], intervals:[{interval,is_default}],
// gift_cards:[{code,amount,balance,currency,expires_at}], tracking:{orderId:{status,message}},
// tracking_info:{subscriptionId:{updates:[{message,timestamp,is_active}],order_number}}}).
package stubs;

import static stubs.StubRouter.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.LinkedHashMap;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class Subscriptions {

    private final Map<String, JsonObject> subscriptions = new LinkedHashMap<>();
    private final Map<String, JsonObject> giftCards = new LinkedHashMap<>();
    private final Map<String, JsonObject> tracking = new LinkedHashMap<>();
    private final Map<String, JsonObject> trackingInfo = new LinkedHashMap<>();
    private JsonArray intervals = new JsonArray();

    /** Admin: adds (or replaces by id) subscriptions, gift cards and tracking; replaces the intervals when given. */
    MockResponse seed(JsonObject data) {
        if (data.has("subscriptions")) {
            for (JsonElement sub : data.getAsJsonArray("subscriptions")) {
                subscriptions.put(StubRouter.requireText(sub.getAsJsonObject(), "id"), sub.getAsJsonObject());
            }
        }
        if (data.has("gift_cards")) {
            for (JsonElement card : data.getAsJsonArray("gift_cards")) {
                JsonObject object = card.getAsJsonObject().deepCopy();
                giftCards.put(StubRouter.requireText(object, "code").toUpperCase(), object);
                object.remove("code");
            }
        }
        if (data.has("tracking")) {
            for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("tracking").entrySet()) {
                tracking.put(entry.getKey(), entry.getValue().getAsJsonObject());
            }
        }
        if (data.has("tracking_info")) {
            for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("tracking_info").entrySet()) {
                find(entry.getKey());
                trackingInfo.put(entry.getKey(), entry.getValue().getAsJsonObject());
            }
        }
        if (data.has("intervals")) intervals = data.getAsJsonArray("intervals");
        return json(200, data);
    }

    MockResponse subscription(String id) {
        return json(200, find(id));
    }

    /** subscription/all: the user's subscriptions not cancelled, each as its id, delivery date (epoch seconds) and ship-now state. */
    MockResponse all() {
        JsonArray list = new JsonArray();
        for (JsonObject sub : subscriptions.values()) {
            if (sub.has("cancelled_at")) continue;
            JsonObject item = new JsonObject();
            item.add("id", sub.get("id"));
            String text = StubRouter.optText(sub, "next_charge_at");
            if (text != null) item.addProperty("delivery_date", java.time.OffsetDateTime.parse(text).toEpochSecond());
            if (sub.has("ship_now_state")) item.add("ship_now_state", sub.get("ship_now_state"));
            list.add(item);
        }
        return json(200, list);
    }

    /** shopify/subscription/next (the subscription widget): the one charged next from now on; 404 without one. */
    MockResponse next() {
        JsonObject next = null;
        java.time.OffsetDateTime nextAt = null;
        for (JsonObject sub : subscriptions.values()) {
            String text = StubRouter.optText(sub, "next_charge_at");
            if (text == null || sub.has("cancelled_at")) continue;
            java.time.OffsetDateTime at = java.time.OffsetDateTime.parse(text);
            if (at.isBefore(java.time.OffsetDateTime.now())) continue;
            if (nextAt == null || at.isBefore(nextAt)) {
                next = sub;
                nextAt = at;
            }
        }
        return next == null ? StubRouter.error(404, "No upcoming subscription") : json(200, next);
    }

    /**
     * A new delivery date (a postponement) and interval: the date must be a date from today on,
     * the interval a positive number of weeks and, when intervals are seeded, one of them.
     */
    MockResponse updateDelivery(String id, RecordedRequest request) throws Exception {
        JsonObject sub = find(id);
        Map<String, String> form = StubRouter.form(request, null);
        String date = form.get("next_charge_at");
        if (date != null) {
            LocalDate next;
            try {
                next = LocalDate.parse(date);
            } catch (DateTimeParseException e) {
                return StubRouter.error(422, "next_charge_at must be yyyy-MM-dd");
            }
            if (next.isBefore(LocalDate.now())) return StubRouter.error(422, "The next delivery can't be in the past");
        }
        Integer interval = null;
        if (form.get("interval") != null) {
            try {
                interval = Integer.valueOf(form.get("interval").trim());
            } catch (NumberFormatException e) {
                return StubRouter.error(422, "interval must be a number of weeks");
            }
            if (interval < 1 || !offered(interval)) return StubRouter.error(422, "No such delivery interval " + interval);
        }
        if (date != null) {
            // Kept as a time stamp like the seeded ones: the new day at the old time of day (midnight UTC without one).
            java.time.OffsetDateTime at = LocalDate.parse(date).atStartOfDay().atOffset(java.time.ZoneOffset.UTC);
            String old = StubRouter.optText(sub, "next_charge_at");
            if (old != null) at = java.time.OffsetDateTime.parse(old).with(LocalDate.parse(date));
            sub.addProperty("next_charge_at", at.toString());
        }
        if (interval != null) sub.addProperty("interval", interval);
        return message("Delivery updated");
    }

    /**
     * The subscription's sizes (form subscription_items[i][variant_id] and [quantity], as the size
     * editor sends them): at least one, each a size variant the country offers and has, each quantity
     * at least 1. They replace the subscription's main products.
     */
    MockResponse updateMainProducts(String country, String id, RecordedRequest request, ShopConfigurator shop) throws Exception {
        JsonObject sub = find(id);
        Map<String, String> form = StubRouter.form(request, null);
        JsonArray items = new JsonArray();
        for (int i = 0; form.containsKey("subscription_items[" + i + "][variant_id]"); i++) {
            String variantId = form.get("subscription_items[" + i + "][variant_id]");
            int quantity;
            try {
                quantity = Integer.parseInt(form.getOrDefault("subscription_items[" + i + "][quantity]", "").trim());
            } catch (NumberFormatException e) {
                return StubRouter.error(422, "The quantity of " + variantId + " must be a number");
            }
            if (quantity < 1) return StubRouter.error(422, "Each quantity must be at least 1");
            JsonObject variant = shop.offeredMainVariant(country, variantId);
            if (variant == null) return StubRouter.error(422, "No such size " + variantId);
            JsonElement available = variant.get("available");
            if (available != null && !available.isJsonNull() && !available.getAsBoolean()) return StubRouter.error(422, variantId + " is sold out");
            JsonObject item = new JsonObject();
            item.addProperty("id", id + "-" + variantId);
            item.addProperty("quantity", quantity);
            item.add("product_variant", variant);
            items.add(item);
        }
        if (items.isEmpty()) return StubRouter.error(422, "Choose at least one size");
        sub.add("main_product_variants", items);
        return message("Sizes updated");
    }

    /**
     * The subscription's add-on products (form subscription_items[i] and one_time_items[i], each a
     * variant_id and quantity): each variant one the country offers and available, each quantity at
     * least 1, at most 12 in all. They replace the subscription's monthly and one-time add-ons.
     */
    MockResponse updateAdditionalProducts(String country, String id, RecordedRequest request, ShopConfigurator shop) throws Exception {
        JsonObject sub = find(id);
        Map<String, String> form = StubRouter.form(request, null);
        JsonObject lists = new JsonObject();
        int total = 0;
        for (String group : new String[] {"subscription_items", "one_time_items"}) {
            JsonArray items = new JsonArray();
            for (int i = 0; form.containsKey(group + "[" + i + "][variant_id]"); i++) {
                String variantId = form.get(group + "[" + i + "][variant_id]");
                int quantity;
                try {
                    quantity = Integer.parseInt(form.getOrDefault(group + "[" + i + "][quantity]", "").trim());
                } catch (NumberFormatException e) {
                    return StubRouter.error(422, "The quantity of " + variantId + " must be a number");
                }
                if (quantity < 1) return StubRouter.error(422, "The quantity of " + variantId + " must be at least 1");
                JsonObject variant = shop.offeredAdditionalVariant(country, variantId);
                if (variant == null) return StubRouter.error(422, "No such product " + variantId);
                JsonElement available = variant.get("available");
                if (available != null && !available.isJsonNull() && !available.getAsBoolean()) return StubRouter.error(422, variantId + " is sold out");
                total += quantity;
                JsonObject item = new JsonObject();
                item.addProperty("id", id + "-" + variantId);
                item.addProperty("quantity", quantity);
                item.add("product_variant", variant);
                items.add(item);
            }
            lists.add(group, items);
        }
        if (total > 12) return StubRouter.error(422, "At most 12 additional products");
        sub.add("additional_product_variants", lists.get("subscription_items"));
        sub.add("one_time_product_variants", lists.get("one_time_items"));
        return message("Additional products updated");
    }

    /** A cancellation: the subscription keeps its `cancelled_at` and is no longer charged next; a second one is refused. */
    MockResponse cancel(String id) {
        JsonObject sub = find(id);
        if (sub.has("cancelled_at")) return StubRouter.error(422, "The subscription is already cancelled");
        sub.addProperty("cancelled_at", java.time.OffsetDateTime.now().toString());
        return message("Subscription cancelled");
    }

    MockResponse intervals() {
        return json(200, intervals);
    }

    MockResponse tracking(String id) {
        JsonObject summary = tracking.get(id);
        if (summary == null) throw new StubRouter.HttpError(404, "No tracking for " + id);
        return json(200, summary);
    }

    /** subscription/track/{id}: the carrier's updates of the subscription's delivery; 404 for a subscription without any. */
    MockResponse trackingInfo(String id) {
        find(id);
        JsonObject info = trackingInfo.get(id);
        if (info == null) throw new StubRouter.HttpError(404, "No tracking for subscription " + id);
        return json(200, info);
    }

    /** A gift-card code (any case) answers its card; an unknown code or a card without balance is refused. */
    MockResponse verifyCoupon(RecordedRequest request) throws Exception {
        String code = StubRouter.form(request, null).getOrDefault("code", "").trim().toUpperCase();
        JsonObject card = giftCards.get(code);
        if (card == null) return StubRouter.error(422, "The code " + code + " is not valid");
        JsonElement balance = card.get("balance");
        if (balance == null || balance.isJsonNull() || balance.getAsDouble() <= 0) return StubRouter.error(422, "The gift card is used up");
        JsonObject data = new JsonObject();
        data.add("gift_card", card);
        JsonObject body = new JsonObject();
        body.addProperty("message", "Gift card added");
        body.add("data", data);
        return json(200, body);
    }

    private boolean offered(int interval) {
        if (intervals.isEmpty()) return true;
        for (JsonElement offer : intervals) {
            JsonElement weeks = offer.getAsJsonObject().get("interval");
            if (weeks != null && !weeks.isJsonNull() && weeks.getAsInt() == interval) return true;
        }
        return false;
    }

    private JsonObject find(String id) {
        JsonObject sub = subscriptions.get(id);
        if (sub == null) throw new StubRouter.HttpError(404, "No such subscription " + id);
        return sub;
    }

    private static MockResponse message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        return json(200, body);
    }
}
