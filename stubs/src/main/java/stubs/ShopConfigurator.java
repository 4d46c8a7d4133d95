// Stands in for the app backend's shop configurator (shopify/subscription-configurator/{CC},
// shopify/checkout/{CC}, shopify/additional-products/{CC}, subscription-configurator/sku-info/{SKU} with
// its page /shop/product/{SKU}) and for the shop's hosted checkout, a billing service: each country's
// seeded products, sizes and intervals; a checkout form becomes a cart, priced from those
// products, that stays unpaid (its page, /shop/checkout/{id}, answers it with paid false).
// Also each country's trial packs (shopify/trial-pack/{CC}) and their checkout
// (shopify/trial-pack/checkout/{CC}): one offered pack becomes an unpaid cart at its shipping cost.
package stubs;

import static stubs.StubRouter.GSON;
import static stubs.StubRouter.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class ShopConfigurator {

    /** The form's item groups and whether their variants are main products (sizes) or additional ones. */
    private static final String[] GROUPS = {"main_product_items", "other_subscription_items", "one_time_items"};

    /** ShopifyConfiguratorData by lower-cased country code: {main_products, additional_products, intervals}. */
    private final Map<String, JsonObject> shops = new LinkedHashMap<>();
    /** Carts by id: {id, country, interval, items: [{variant_id, quantity, price, group}], total, paid}. */
    private final Map<String, JsonObject> carts = new LinkedHashMap<>();
    private int nextCartId = 1;
    /** Trial packs (TrialPackSizeItem) by lower-cased country code. */
    private final Map<String, JsonArray> trialPacks = new LinkedHashMap<>();

    /** Admin: the country's configurator data (replaces what it had). */
    MockResponse seed(String country, JsonObject data) {
        for (String key : new String[] {"main_products", "additional_products", "intervals"}) {
            if (!data.has(key)) data.add(key, key.equals("main_products") ? new JsonObject() : new JsonArray());
        }
        shops.put(country.toLowerCase(Locale.ROOT), data);
        return json(200, data);
    }

    MockResponse configurator(String country) {
        return json(200, shop(country));
    }

    /**
     * The configurator's checkout form: every variant must be one the country offers for its group
     * and available, each quantity positive, at least one main product, and the interval one of
     * the offered ones. Answers the cart's checkout URL; the cart is never paid here.
     */
    MockResponse checkout(String country, RecordedRequest request, String baseUrl) throws Exception {
        JsonObject shop = shop(country);
        Map<String, String> form = StubRouter.form(request, null);
        JsonArray items = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        int mainItems = 0;
        for (String group : GROUPS) {
            for (int i = 0; form.containsKey(group + "[" + i + "][variant_id]"); i++) {
                String variantId = form.get(group + "[" + i + "][variant_id]");
                int quantity = parseInt(form.get(group + "[" + i + "][quantity]"));
                if (quantity < 1) return StubRouter.error(422, "The quantity of " + variantId + " must be at least 1");
                JsonObject variant = group.equals("main_product_items") ? mainVariant(shop, variantId) : additionalVariant(shop, variantId);
                if (variant == null) return StubRouter.error(422, "No such product " + variantId);
                if (variant.has("available") && !variant.get("available").isJsonNull() && !variant.get("available").getAsBoolean()) {
                    return StubRouter.error(422, variantId + " is sold out");
                }
                BigDecimal price = variant.has("price") && !variant.get("price").isJsonNull() ? variant.get("price").getAsBigDecimal() : BigDecimal.ZERO;
                JsonObject item = new JsonObject();
                item.addProperty("group", group);
                item.addProperty("variant_id", variantId);
                item.addProperty("quantity", quantity);
                item.addProperty("price", price);
                items.add(item);
                total = total.add(price.multiply(BigDecimal.valueOf(quantity)));
                if (group.equals("main_product_items")) mainItems++;
            }
        }
        if (mainItems == 0) return StubRouter.error(422, "Choose at least one size");
        int interval = parseInt(form.get("interval"));
        boolean offered = false;
        for (JsonElement offer : shop.getAsJsonArray("intervals")) {
            JsonElement weeks = offer.getAsJsonObject().get("interval");
            offered |= weeks != null && !weeks.isJsonNull() && weeks.getAsInt() == interval;
        }
        if (!offered) return StubRouter.error(422, "No such delivery interval " + form.get("interval"));

        return newCart(country, interval, items, total, baseUrl);
    }

    /** A new unpaid cart; answers its checkout URL. */
    private MockResponse newCart(String country, Integer interval, JsonArray items, BigDecimal total, String baseUrl) {
        String id = String.valueOf(nextCartId++);
        JsonObject cart = new JsonObject();
        cart.addProperty("id", id);
        cart.addProperty("country", country.toLowerCase(Locale.ROOT));
        cart.addProperty("interval", interval);
        cart.add("items", items);
        cart.addProperty("total", total);
        cart.addProperty("paid", false);
        carts.put(id, cart);
        JsonObject body = new JsonObject();
        body.addProperty("checkout_url", baseUrl + "shop/checkout/" + id);
        body.addProperty("thank_you_suffix", "thank-you/" + id);
        return json(200, body);
    }

    /** Admin: the country's trial packs (replaces what it had). */
    MockResponse seedTrialPacks(String country, JsonArray packs) {
        trialPacks.put(country.toLowerCase(Locale.ROOT), packs);
        return json(200, packs);
    }

    MockResponse trialPacks(String country) {
        JsonArray packs = trialPacks.get(country.toLowerCase(Locale.ROOT));
        if (packs == null) throw new StubRouter.HttpError(404, "The shop has no trial pack for " + country);
        return json(200, packs);
    }

    /** The trial pack's checkout form (product_id, variant_id): the pack must be one the country offers. */
    MockResponse trialPackCheckout(String country, RecordedRequest request, String baseUrl) throws Exception {
        Map<String, String> form = StubRouter.form(request, null);
        String variantId = form.get("variant_id");
        JsonArray packs = trialPacks.get(country.toLowerCase(Locale.ROOT));
        for (JsonElement pack : packs == null ? new JsonArray() : packs) {
            JsonObject offer = pack.getAsJsonObject();
            JsonElement offered = offer.get("variant_id");
            if (variantId == null || offered == null || offered.isJsonNull() || !offered.getAsString().equals(variantId)) continue;
            JsonElement shipping = offer.get("shipping_costs");
            BigDecimal price = shipping == null || shipping.isJsonNull() ? BigDecimal.ZERO : shipping.getAsBigDecimal();
            JsonObject item = new JsonObject();
            item.addProperty("group", "trial_pack");
            item.addProperty("variant_id", variantId);
            item.addProperty("quantity", 1);
            item.addProperty("price", price);
            JsonArray items = new JsonArray();
            items.add(item);
            return newCart(country, null, items, price, baseUrl);
        }
        return StubRouter.error(422, "No such trial pack " + variantId);
    }

    /** The hosted checkout page of a cart: the billing stand-in takes no payment, so it stays unpaid. */
    MockResponse cart(String id) {
        JsonObject cart = carts.get(id);
        if (cart == null) throw new StubRouter.HttpError(404, "No such cart");
        return json(200, cart);
    }

    /** Admin: every cart checked out so far. */
    MockResponse carts() {
        return json(200, GSON.toJsonTree(carts.values()));
    }

    /**
     * subscription-configurator/sku-info/{SKU}: the address of the product's info page (a JSON
     * string), for any add-on variant a seeded shop offers; 404 otherwise.
     */
    MockResponse skuInfo(String sku, String baseUrl) {
        if (offeredAnywhere(sku) == null) throw new StubRouter.HttpError(404, "No product " + sku);
        return json(200, new com.google.gson.JsonPrimitive(baseUrl + "shop/product/" + sku));
    }

    /** /shop/product/{SKU}: the product's info page, its title and price. */
    MockResponse productPage(String sku) {
        JsonObject variant = offeredAnywhere(sku);
        if (variant == null) throw new StubRouter.HttpError(404, "No product " + sku);
        String title = (StubRouter.optText(variant, "title") + " " + StubRouter.optText(variant, "product_title")).replace("<", "&lt;");
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body><h1>" + title + "</h1><p>" + StubRouter.optText(variant, "price") + "</p></body></html>");
    }

    private JsonObject offeredAnywhere(String sku) {
        for (JsonObject shop : shops.values()) {
            JsonObject variant = additionalVariant(shop, sku);
            if (variant != null) return variant;
        }
        return null;
    }

    /** shopify/additional-products/{CC}: the country's add-on product groups. */
    MockResponse additionalProducts(String country) {
        return json(200, shop(country).getAsJsonArray("additional_products"));
    }

    /** The country's size variant (main product) of that id, or null when the country offers none such. */
    JsonObject offeredMainVariant(String country, String variantId) {
        return mainVariant(shop(country), variantId);
    }

    /** The country's add-on variant of that id, or null when the country offers none such. */
    JsonObject offeredAdditionalVariant(String country, String variantId) {
        return additionalVariant(shop(country), variantId);
    }

    private JsonObject shop(String country) {
        JsonObject shop = shops.get(country.toLowerCase(Locale.ROOT));
        if (shop == null) throw new StubRouter.HttpError(404, "The shop has no configurator for " + country);
        return shop;
    }

    /** A variant of any size of any main product type. */
    private static JsonObject mainVariant(JsonObject shop, String variantId) {
        for (Map.Entry<String, JsonElement> type : shop.getAsJsonObject("main_products").entrySet()) {
            for (JsonElement size : type.getValue().getAsJsonArray()) {
                JsonObject found = find(size.getAsJsonObject().get("variants"), variantId);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A variant of any product of any additional-product group. */
    private static JsonObject additionalVariant(JsonObject shop, String variantId) {
        for (JsonElement group : shop.getAsJsonArray("additional_products")) {
            JsonElement products = group.getAsJsonObject().get("products");
            if (products == null || !products.isJsonArray()) continue;
            for (JsonElement product : products.getAsJsonArray()) {
                JsonObject found = find(product.getAsJsonObject().get("variants"), variantId);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static JsonObject find(JsonElement variants, String variantId) {
        if (variants == null || !variants.isJsonArray()) return null;
        for (JsonElement variant : variants.getAsJsonArray()) {
            if (variantId.equals(StubRouter.optText(variant.getAsJsonObject(), "id"))) return variant.getAsJsonObject();
        }
        return null;
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
