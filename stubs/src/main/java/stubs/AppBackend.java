// Stands in for the app's backend API (the ".../web/api/" base URL of the app's Retrofit clients):
// users, login tokens, registration, password resets, countries, the store finder, customer-care
// callbacks (stubs.CustomerCare), the names finder's game (NamesGame), the content wall
// (stubs.ContentWall), partner deals, the innovation club, notifications and the web screen's
// cookies (PartnerContent), the photo steps (stubs.PhotoSteps), the shop configurator with its
// hosted checkout (ShopConfigurator, a billing stand-in: carts stay unpaid), the subscriptions'
// delivery, interval, sizes, tracking and gift cards (stubs.Subscriptions) and their shipping
// addresses (ShopAddresses), the ship-now and ads actions (DialogActions) and baby buddies (BabyBuddies), kept in memory.
package stubs;

import static stubs.StubRouter.GSON;
import static stubs.StubRouter.json;
import static stubs.StubRouter.optText;
import static stubs.StubRouter.requireText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class AppBackend {

    private static final String API = "/web/api/";
    private static final String[] REGISTER_FIELDS = {"email", "firstname", "lastname", "password", "gender", "country_iso"};

    private final MockWebServer server = new MockWebServer();
    /** Users by lower-cased email: their CurrentUserData fields, without access_token. */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> passwords = new LinkedHashMap<>();
    /** Issued access tokens -> lower-cased email. */
    private final Map<String, String> tokens = new LinkedHashMap<>();
    /** Each user's Momlife newsletter sign-up: email_conf until the email is confirmed, then active. */
    private final Map<String, String> momlifeStatus = new LinkedHashMap<>();
    private final JsonArray momlifeSignUps = new JsonArray();
    /** The users subscribed to the newsletter (user/norrifen-newsletter/subscribe). */
    private final java.util.Set<String> newsletterSubscribers = new java.util.HashSet<>();
    /** The notification types each user has on (user/settings); none until seeded. */
    private final Map<String, JsonArray> notificationTypes = new LinkedHashMap<>();
    /** The bonus a friend referral gives in each country (upper-case code), as the shop sets it. */
    private final Map<String, String> referralPrices = new LinkedHashMap<>();
    private final List<JsonObject> countries = new ArrayList<>();
    private final JsonArray passwordResets = new JsonArray();
    /** The users who asked for their account's deletion (user/initiate-account-deletion), in order. */
    private final JsonArray accountDeletions = new JsonArray();
    /** Zip codes {zip_code, country_code, lat, lng} and retailers {..., country_code, stores}. */
    private final List<JsonObject> zipCodes = new ArrayList<>();
    private final List<JsonObject> retailers = new ArrayList<>();
    private int nextUserId = 1;
    private final NamesGame namesGame = new NamesGame();
    private final CustomerCare customerCare = new CustomerCare();
    private final LegalTexts legalTexts = new LegalTexts();
    private final PartnerContent partnerContent = new PartnerContent();
    private final ShopConfigurator shop = new ShopConfigurator();
    private final Subscriptions subscriptions = new Subscriptions();
    private final ShopAddresses shopAddresses = new ShopAddresses();
    /** NPS answers as sent: {survey, country, user, and the form's fields}. */
    private final JsonArray npsAnswers = new JsonArray();
    private final ContentWall contentWall = new ContentWall();
    private final PhotoSteps photoSteps = new PhotoSteps();
    private final DialogActions dialogActions = new DialogActions();
    private final BabyBuddies babyBuddies = new BabyBuddies();

    /** Starts on port (0 = any free port) and returns the API base URL, ending in "/web/api/". */
    public String start(int port) throws IOException {
        server.setDispatcher(new StubRouter(this)
                .on("GET", API + "user/current", (r, p) -> currentUser(r))
                .on("POST", API + "user/login", (r, p) -> login(r))
                .on("POST", API + "user/register", (r, p) -> register(r))
                .on("POST", API + "user/forgot-password", (r, p) -> forgotPassword(r))
                .on("POST", API + "user/logout", (r, p) -> logout(r))
                .on("POST", API + "user/change-password", (r, p) -> changePassword(userEmail(r), r))
                .on("POST", API + "user/initiate-account-deletion", (r, p) -> initiateAccountDeletion(r))
                .on("GET", API + "friend-referral/price/{}", (r, p) -> BabyBuddies.tokenInData(referralPrice(p.get(0)), bearerToken(r)))
                .on("POST", "/_stub/referral-price", (r, p) -> {
                    JsonObject seed = StubRouter.bodyObject(r);
                    referralPrices.put(seed.get("country_code").getAsString().toUpperCase(), seed.get("price").getAsString());
                    return message("Seeded");
                })
                .on("POST", API + "user/switch-store", (r, p) -> switchStore(userEmail(r), r))
                .on("GET", API + "user/norrifen-newsletter/status", (r, p) -> newsletterStatus(userEmail(r)))
                .on("GET", API + "momlife-newsletter/status", (r, p) -> {
                    JsonObject body = new JsonObject();
                    body.addProperty("status", momlifeStatus.getOrDefault(userEmail(r), "none"));
                    return json(200, body);
                })
                .on("GET", API + "user/billing-address", (r, p) -> billingAddress(r))
                .on("POST", API + "momlife-newsletter/subscribe", (r, p) -> momlifeSignUp(r, false))
                .on("POST", API + "momlife-newsletter/subscribe-with-address", (r, p) -> momlifeSignUp(r, true))
                .on("POST", "/_stub/momlife-confirm", (r, p) -> {
                    String email = StubRouter.bodyObject(r).get("email").getAsString().toLowerCase(java.util.Locale.ROOT);
                    if (!momlifeStatus.containsKey(email)) return StubRouter.error(404, "No sign-up for " + email);
                    momlifeStatus.put(email, "active");
                    return message("Confirmed");
                })
                .on("GET", API + "user/settings", (r, p) -> BabyBuddies.tokenInData(notificationSettings(userEmail(r)), bearerToken(r)))
                .on("POST", API + "user/settings", (r, p) -> saveNotificationSettings(userEmail(r), r))
                .on("POST", "/_stub/notification-settings", (r, p) -> {
                    JsonObject seed = StubRouter.bodyObject(r);
                    notificationTypes.put(seed.get("email").getAsString().toLowerCase(), seed.getAsJsonArray("notifications"));
                    return message("Seeded");
                })
                .on("POST", API + "user/norrifen-newsletter/subscribe", (r, p) -> {
                    newsletterSubscribers.add(userEmail(r));
                    return message("You are subscribed to the newsletter");
                })
                .on("GET", API + "available-countries", (r, p) -> json(200, GSON.toJsonTree(countries)))
                .on("GET", API + "store-finder/retailers/{}/{}/{}", (r, p) -> retailers(p.get(0), p.get(1), Integer.parseInt(p.get(2))))
                .on("GET", API + "store-finder/zip/{}", (r, p) -> zipSearch(p.get(0)))
                .on("POST", API + "names", (r, p) -> json(200, namesGame.gameNames(userEmail(r))))
                .on("GET", API + "user/game", (r, p) -> BabyBuddies.tokenInData(game(userEmail(r)), bearerToken(r)))
                .on("GET", API + "user/badges", (r, p) -> badges(userEmail(r)))
                .on("POST", API + "user/react", (r, p) -> BabyBuddies.tokenInData(react(r), bearerToken(r)))
                .on("GET", API + "user/matches", (r, p) -> json(200, namesGame.matches(userEmail(r))))
                .on("GET", API + "user/favorites", (r, p) -> json(200, namesGame.favourites(userEmail(r))))
                .on("POST", API + "clear-dislikes", (r, p) -> message("Cleared " + namesGame.clearDislikes(userEmail(r)) + " dislikes"))
                .on("POST", API + "namefinder/reset", (r, p) -> resetNameFinder(userEmail(r)))
                .on("POST", API + "namefinder/personal-name", (r, p) -> addPersonalName(r))
                .on("POST", API + "user/connect", (r, p) -> BabyBuddies.tokenInData(connect(r), bearerToken(r)))
                .on("GET", API + "user/filter", (r, p) -> json(200, namesGame.filterOf(userEmail(r))))
                .on("POST", API + "user/filter", (r, p) -> BabyBuddies.tokenInData(saveFilter(r), bearerToken(r)))
                .on("POST", API + "names/calculate-count", (r, p) -> BabyBuddies.tokenInData(json(200, namesGame.count(namesGame.filterFrom(StubRouter.formLists(r)))), bearerToken(r)))
                .on("GET", API + "names/count", (r, p) -> BabyBuddies.tokenInData(json(200, namesGame.count(namesGame.filterOf(userEmail(r)))), bearerToken(r)))
                .on("GET", API + "names/countries", (r, p) -> json(200, namesGame.countries()))
                .on("GET", API + "names/details/{}", (r, p) -> json(200, namesGame.details(userEmail(r), Integer.parseInt(p.get(0)))))
                .on("POST", API + "namefinder/name-suggestions", (r, p) -> suggestions(r))
                .on("POST", API + "name/rate", (r, p) -> rate(r))
                .on("POST", API + "user/remove-name", (r, p) -> BabyBuddies.tokenInData(removeLikes(r, "name_id"), bearerToken(r)))
                .on("POST", API + "user/remove-names", (r, p) -> BabyBuddies.tokenInData(removeLikes(r, "favourites"), bearerToken(r)))
                .on("POST", API + "user/remove-matches", (r, p) -> BabyBuddies.tokenInData(removeLikes(r, "matches"), bearerToken(r)))
                .on("POST", API + "user/cancel-game", (r, p) -> BabyBuddies.tokenInData(cancelGame(r), bearerToken(r)))
                .on("POST", "/_stub/names", (r, p) -> json(200, namesGame.addNames(arrayOf(StubRouter.bodyJson(r)))))
                .on("POST", API + "name-sign/save-data", (r, p) -> { userId(r); return nameSignPdf(StubRouter.bodyObject(r)); })
                .on("GET", API + "customer-care/callback/timeslots", (r, p) -> customerCare.overview(userEmail(r)))
                .on("POST", API + "customer-care/callback/request", (r, p) -> customerCare.request(userEmail(r), r, null))
                .on("POST", API + "customer-care/callback/update/{}", (r, p) -> customerCare.request(userEmail(r), r, Integer.valueOf(p.get(0))))
                .on("POST", API + "customer-care/callback/cancel", (r, p) -> customerCare.cancel(userEmail(r)))
                .on("GET", API + "info/working-hours", (r, p) -> customerCare.workingHours())
                .on("GET", API + "info/currently-open", (r, p) -> customerCare.currentlyOpen())
                .on("GET", API + "legal/{}/{}", (r, p) -> legalTexts.text(p.get(0), p.get(1)))
                .on("POST", API + "nps/{}/{}", (r, p) -> npsAnswer(r, p.get(0), p.get(1)))
                .on("GET", "/_stub/nps", (r, p) -> json(200, npsAnswers))
                .on("POST", API + "shopify/ship-now/{}", (r, p) -> dialogActions.shipNow(userEmail(r), p.get(0)))
                .on("POST", API + "ads/seen/{}", (r, p) -> dialogActions.adSeen(userEmail(r), p.get(0)))
                .on("GET", "/_stub/ship-now", (r, p) -> dialogActions.shipments())
                .on("GET", "/_stub/ads-seen", (r, p) -> dialogActions.adsSeen())
                .on("GET", API + "ads/midnight-madness", (r, p) -> partnerContent.midnightMadnessAd())
                .on("POST", "/_stub/ads", (r, p) -> partnerContent.seedAds(StubRouter.bodyJson(r)))
                .on("GET", API + "partner-deals/all", (r, p) -> partnerContent.deals())
                .on("GET", API + "partner-deals/{}", (r, p) -> partnerContent.deal(p.get(0)))
                .on("POST", "/_stub/partner-deals", (r, p) -> partnerContent.seedDeals(StubRouter.bodyJson(r)))
                .on("GET", API + "innovation-club/feedback", (r, p) -> partnerContent.feedbackPost(userEmail(r)))
                .on("POST", API + "innovation-club/feedback/{}/comment", (r, p) -> partnerContent.comment(userEmail(r), userId(r), p.get(0), r))
                .on("POST", API + "innovation-club/comment/delete/{}", (r, p) -> partnerContent.deleteComment(userEmail(r), p.get(0)))
                .on("POST", API + "innovation-club/feedback/{}/react", (r, p) -> partnerContent.react(userEmail(r), p.get(0), r))
                .on("POST", API + "innovation-club/poll/{}/react", (r, p) -> partnerContent.vote(userEmail(r), p.get(0), r))
                .on("POST", API + "innovation-club/idea", (r, p) -> partnerContent.submit("idea", userEmail(r), r))
                .on("POST", API + "innovation-club/bug-report", (r, p) -> partnerContent.submit("bug-report", userEmail(r), r))
                .on("POST", "/_stub/feedback-post", (r, p) -> partnerContent.seedFeedbackPost(StubRouter.bodyObject(r)))
                .on("GET", "/_stub/ideas", (r, p) -> json(200, partnerContent.submissions()))
                .on("GET", API + "notifications/all", (r, p) -> partnerContent.notifications(userEmail(r)))
                .on("POST", API + "notifications/mark-as-read/{}", (r, p) -> partnerContent.markRead(userEmail(r), p.get(0)))
                .on("POST", API + "notifications/remove/{}", (r, p) -> partnerContent.remove(userEmail(r), p.get(0)))
                .on("GET", API + "notifications/count", (r, p) -> partnerContent.unreadCount(userEmail(r), bearerToken(r)))
                .on("POST", "/_stub/notifications", (r, p) -> partnerContent.seedNotifications(StubRouter.bodyObject(r)))
                .on("GET", API + "user/auth", (r, p) -> partnerContent.cookies(userEmail(r), bearerToken(r)))
                .on("GET", API + "content-wall/baby-growth", (r, p) -> partnerContent.babyGrowth(userEmail(r)))
                .on("POST", "/_stub/baby-growth", (r, p) -> partnerContent.seedBabyGrowth(StubRouter.bodyObject(r)))
                .on("GET", API + "shopify/subscription/next", (r, p) -> subscriptions.next())
                .on("GET", API + "subscription/all", (r, p) -> subscriptions.all())
                .on("GET", API + "shopify/subscription-configurator/{}", (r, p) -> shop.configurator(p.get(0)))
                .on("POST", API + "shopify/checkout/{}", (r, p) -> shop.checkout(p.get(0), r, server.url("/").toString()))
                .on("GET", "/shop/checkout/{}", (r, p) -> shop.cart(p.get(0)))
                .on("POST", "/_stub/shop/{}", (r, p) -> shop.seed(p.get(0), StubRouter.bodyObject(r)))
                .on("GET", "/_stub/carts", (r, p) -> shop.carts())
                .on("GET", API + "shopify/trial-pack/{}", (r, p) -> shop.trialPacks(p.get(0)))
                .on("POST", API + "shopify/trial-pack/checkout/{}", (r, p) -> shop.trialPackCheckout(p.get(0), r, server.url("/").toString()))
                .on("POST", "/_stub/trial-packs/{}", (r, p) -> shop.seedTrialPacks(p.get(0), StubRouter.GSON.fromJson(r.getBody().readUtf8(), JsonArray.class)))
                .on("GET", API + "shopify/subscription/{}", (r, p) -> subscriptions.subscription(p.get(0)))
                .on("POST", API + "shopify/subscription/{}/delivery", (r, p) -> subscriptions.updateDelivery(p.get(0), r))
                .on("POST", API + "shopify/subscription/{}/cancel", (r, p) -> subscriptions.cancel(p.get(0)))
                .on("POST", API + "shopify/{}/{}/main-products", (r, p) -> subscriptions.updateMainProducts(p.get(0), p.get(1), r, shop))
                .on("GET", API + "shopify/additional-products/{}", (r, p) -> shop.additionalProducts(p.get(0)))
                .on("GET", API + "subscription-configurator/sku-info/{}", (r, p) -> shop.skuInfo(p.get(0), server.url("/").toString()))
                .on("GET", "/shop/product/{}", (r, p) -> shop.productPage(p.get(0)))
                .on("POST", API + "shopify/{}/{}/additional-products", (r, p) -> subscriptions.updateAdditionalProducts(p.get(0), p.get(1), r, shop))
                .on("GET", API + "shopify/delivery-intervals", (r, p) -> subscriptions.intervals())
                .on("GET", API + "shopify/tracking/{}", (r, p) -> subscriptions.tracking(p.get(0)))
                .on("GET", API + "subscription/track/{}", (r, p) -> subscriptions.trackingInfo(p.get(0)))
                .on("POST", API + "subscription/verify-coupon", (r, p) -> {
                    // A signed-in caller's token goes in the card's data, as the app's interceptor reads it.
                    MockResponse answer = subscriptions.verifyCoupon(r);
                    return r.getHeader("User-Auth") == null ? answer : BabyBuddies.tokenInData(answer, bearerToken(r));
                })
                .on("POST", "/_stub/subscriptions", (r, p) -> subscriptions.seed(StubRouter.bodyObject(r)))
                .on("GET", API + "shopify/address/{}", (r, p) -> shopAddresses.address(p.get(0)))
                .on("POST", API + "shopify/address/{}", (r, p) -> shopAddresses.edit(p.get(0), r))
                .on("POST", "/_stub/addresses", (r, p) -> shopAddresses.seed(StubRouter.bodyJson(r)))
                .on("GET", "/_stub/addresses", (r, p) -> shopAddresses.all())
                .on("POST", "/_stub/callbacks", (r, p) -> customerCare.seed(StubRouter.bodyObject(r)))
                .on("POST", "/_stub/legal-texts", (r, p) -> legalTexts.seed(StubRouter.bodyObject(r)))
                .on("GET", API + "content-wall/items", (r, p) -> contentWall.feed(userEmail(r)))
                .on("GET", API + "content-wall/explore/{}", (r, p) -> contentWall.explore(userEmail(r), p.get(0)))
                .on("GET", API + "content-wall/search/{}", (r, p) -> contentWall.search(userEmail(r), p.get(0)))
                .on("GET", API + "content-wall/article/{}", (r, p) -> contentWall.article(userEmail(r), p.get(0)))
                .on("GET", API + "content-wall/preferences", (r, p) -> contentWall.preferences(userEmail(r)))
                .on("POST", API + "content-wall/preferences", (r, p) -> contentWall.savePreferences(userEmail(r), r))
                .on("GET", API + "content-wall/bookmarked", (r, p) -> contentWall.bookmarked(userEmail(r)))
                .on("POST", API + "content-wall/bookmark/{}", (r, p) -> contentWall.bookmark(userEmail(r), p.get(0), true))
                .on("POST", API + "content-wall/unbookmark/{}", (r, p) -> contentWall.bookmark(userEmail(r), p.get(0), false))
                .on("POST", "/_stub/content-wall/articles", (r, p) -> contentWall.seed(StubRouter.bodyJson(r)))
                .on("GET", API + "photo-steps/albums", (r, p) -> photoSteps.albums(userId(r)))
                .on("POST", API + "photo-steps/album/create", (r, p) -> photoSteps.create(userId(r), r))
                .on("POST", API + "photo-steps/album/join/{}", (r, p) -> photoSteps.join(userId(r), p.get(0)))
                .on("POST", API + "photo-steps/album/disconnect/{}", (r, p) -> photoSteps.disconnect(userId(r), p.get(0)))
                .on("POST", API + "photo-steps/album/{}/upload", (r, p) -> photoSteps.upload(userId(r), p.get(0), r, server.url("/").toString()))
                .on("GET", API + "photo-steps/album/{}/images", (r, p) -> photoSteps.images(userId(r), p.get(0)))
                .on("DELETE", API + "photo-steps/album/{}/images/{}", (r, p) -> photoSteps.deleteImage(userId(r), p.get(0), p.get(1)))
                .on("DELETE", API + "photo-steps/album/{}", (r, p) -> photoSteps.deleteAlbum(userId(r), p.get(0)))
                .on("POST", API + "photo-steps/album/{}/reminder", (r, p) -> photoSteps.reminder(userId(r), p.get(0), r, java.time.LocalDateTime.now()))
                .on("GET", "/uploads/photo-steps/{}/{}", (r, p) -> photoSteps.file(p.get(0), p.get(1)))
                .on("GET", "/_stub/photo-steps/reminders", (r, p) -> photoSteps.allReminders())
                .on("GET", API + "family/my-profile", (r, p) -> BabyBuddies.tokenInData(babyBuddies.myProfile(userId(r)), bearerToken(r)))
                .on("GET", API + "family/configuration", (r, p) -> babyBuddies.configuration())
                .on("POST", API + "family/change-radius", (r, p) -> babyBuddies.changeRadius(userId(r), r))
                .on("GET", API + "family/coordinates/{}/all", (r, p) -> babyBuddies.coordinates(p.get(0)))
                .on("POST", API + "family/zip", (r, p) -> babyBuddies.zip(r))
                .on("POST", API + "family/create-profile-new", (r, p) -> babyBuddies.saveProfile(userId(r), r, true))
                .on("POST", API + "family/update-profile-new", (r, p) -> babyBuddies.saveProfile(userId(r), r, false))
                .on("POST", API + "family/list", (r, p) -> babyBuddies.list(userId(r)))
                .on("POST", API + "family/available-profiles", (r, p) -> babyBuddies.available(userId(r), r))
                .on("GET", API + "family/filter", (r, p) -> babyBuddies.filter(userId(r)))
                .on("POST", API + "family/filter", (r, p) -> babyBuddies.saveFilter(userId(r), r))
                .on("POST", API + "family/react", (r, p) -> BabyBuddies.tokenInData(babyBuddies.react(userId(r), r), bearerToken(r)))
                .on("POST", API + "family/clear-dislikes", (r, p) -> babyBuddies.clearDislikes(userId(r)))
                .on("POST", API + "family/superlike", (r, p) -> BabyBuddies.tokenInData(babyBuddies.superLike(userId(r), r), bearerToken(r)))
                .on("GET", API + "family/matches", (r, p) -> babyBuddies.matches(userId(r)))
                .on("GET", API + "family/likes", (r, p) -> babyBuddies.likes(userId(r)))
                .on("POST", API + "family/report/{}", (r, p) -> babyBuddies.report(userId(r), p.get(0), r))
                .on("POST", API + "family/block/{}", (r, p) -> babyBuddies.block(userId(r), p.get(0), true))
                .on("POST", API + "family/unblock/{}", (r, p) -> babyBuddies.block(userId(r), p.get(0), false))
                .on("GET", API + "family/profile/{}", (r, p) -> babyBuddies.profile(userId(r), p.get(0)))
                .on("POST", API + "family/unmatch/{}", (r, p) -> babyBuddies.unmatch(userId(r), p.get(0)))
                .on("GET", API + "family/messages/{}/{}", (r, p) -> babyBuddies.messages(userId(r), p.get(0), p.get(1)))
                .on("POST", API + "family/messages/send/{}", (r, p) -> BabyBuddies.tokenInData(babyBuddies.send(userId(r), p.get(0), r), bearerToken(r)))
                .on("GET", API + "family/conversations", (r, p) -> babyBuddies.conversations(userId(r)))
                .on("GET", API + "family/conversation/{}", (r, p) -> babyBuddies.conversationOf(userId(r), p.get(0)))
                .on("POST", API + "family/message/report/{}", (r, p) -> babyBuddies.reportMessage(userId(r), p.get(0), r))
                .on("POST", API + "family/conversation/delete/{}", (r, p) -> babyBuddies.deleteConversation(userId(r), p.get(0)))
                .on("GET", "/_stub/family-reports", (r, p) -> babyBuddies.reports())
                .on("POST", API + "user/feedback", (r, p) -> babyBuddies.feedback(userId(r), r))
                .on("GET", "/_stub/feedback", (r, p) -> babyBuddies.feedbackSent())
                .on("POST", "/_stub/families", (r, p) -> babyBuddies.seed(r))
                .on("POST", "/_stub/users", (r, p) -> seedUser(StubRouter.bodyObject(r)))
                .on("POST", "/_stub/countries", (r, p) -> seedAll(countries, StubRouter.bodyJson(r), "iso", "name"))
                .on("POST", "/_stub/zip-codes", (r, p) -> seedAll(zipCodes, StubRouter.bodyJson(r), "zip_code", "country_code", "lat", "lng"))
                .on("POST", "/_stub/retailers", (r, p) -> seedAll(retailers, StubRouter.bodyJson(r), "name", "type", "country_code"))
                .on("GET", "/_stub/password-resets", (r, p) -> json(200, passwordResets))
                .on("GET", "/_stub/account-deletions", (r, p) -> json(200, accountDeletions))
                .on("GET", "/_stub/momlife-signups", (r, p) -> json(200, momlifeSignUps)));
        server.start(port);
        return server.url(API).toString();
    }

    /** The signed-in user's billing address: its address fields (404 without a street). */
    private MockResponse billingAddress(RecordedRequest r) {
        userId(r);
        JsonObject user = users.get(userEmail(r));
        if (!user.has("street")) return StubRouter.error(404, "No billing address");
        JsonObject address = new JsonObject();
        for (String field : List.of("firstname", "lastname", "street", "zip", "city", "company")) {
            if (user.has(field)) address.add(field, user.get(field));
        }
        return json(200, address);
    }

    /**
     * A Momlife sign-up form (name, email, due_date, country_iso, pregnancy_week; with the address,
     * firstname, lastname, street, zip, city): it is kept and waits for the email to be confirmed.
     */
    private MockResponse momlifeSignUp(RecordedRequest r, boolean withAddress) throws Exception {
        userId(r);
        Map<String, String> form = StubRouter.form(r, null);
        List<String> required = new ArrayList<>(List.of("email", "due_date"));
        if (withAddress) required.addAll(List.of("firstname", "lastname", "street", "zip", "city"));
        for (String field : required) {
            if (form.getOrDefault(field, "").trim().isEmpty()) return StubRouter.error(422, "The " + field + " is required");
        }
        if (momlifeStatus.containsKey(userEmail(r))) return StubRouter.error(422, "Already signed up");
        momlifeStatus.put(userEmail(r), "email_conf");
        momlifeSignUps.add(GSON.toJsonTree(form));
        return message("Please confirm your email address");
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    // ---- user and session ----

    private MockResponse currentUser(RecordedRequest request) {
        String token = bearerToken(request);
        return json(200, userResponse("OK", tokens.get(token), token));
    }

    /** Credentials come as "Authorization: Basic base64(email:password)"; a new token is issued. */
    private MockResponse login(RecordedRequest request) {
        String header = request.getHeader("Authorization");
        if (header == null || !header.startsWith("Basic ")) throw new StubRouter.HttpError(401, "Basic credentials required");
        String decoded = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        int colon = decoded.indexOf(':');
        String email = colon < 0 ? "" : decoded.substring(0, colon).trim().toLowerCase();
        String password = colon < 0 ? "" : decoded.substring(colon + 1);
        if (!users.containsKey(email) || !password.equals(passwords.get(email))) {
            throw new StubRouter.HttpError(401, "Wrong email or password");
        }
        return json(200, userResponse("Logged in", email, issueToken(email)));
    }

    private MockResponse register(RecordedRequest request) throws Exception {
        Map<String, String> form = StubRouter.form(request, null);
        for (String field : REGISTER_FIELDS) {
            if (form.getOrDefault(field, "").isBlank()) return registerError(field + " is required");
        }
        String email = form.get("email").trim().toLowerCase();
        if (users.containsKey(email)) return registerError("This email is already registered");
        if (form.get("password").length() < 6) return registerError("The password is too short");
        if (!form.get("gender").matches("[fm]")) return registerError("gender must be f or m");
        String iso = form.get("country_iso");
        if (!countries.isEmpty() && countries.stream().noneMatch(c -> iso.equals(optText(c, "iso")))) {
            return registerError("Unknown country " + iso);
        }
        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        user.addProperty("firstname", form.get("firstname"));
        user.addProperty("lastname", form.get("lastname"));
        user.addProperty("gender", form.get("gender"));
        user.addProperty("user_type", form.get("gender").equals("f") ? "female" : "male");
        user.addProperty("country_iso", iso);
        user.addProperty("country_code", iso);
        addUser(user, form.get("password"));
        JsonObject body = new JsonObject();
        body.addProperty("message", "Registered");
        body.add("user", userData(email, issueToken(email)));
        body.addProperty("status", 200);
        return json(200, body);
    }

    private static MockResponse registerError(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        body.add("user", null);
        body.addProperty("status", 422);
        return json(422, body);
    }

    /** A user of several stores must name one; otherwise the answer lists the stores to pick from. */
    private MockResponse forgotPassword(RecordedRequest request) throws Exception {
        Map<String, String> form = StubRouter.form(request, null);
        String email = form.getOrDefault("email", "").trim().toLowerCase();
        JsonObject user = users.get(email);
        if (user == null) throw new StubRouter.HttpError(404, "No account with this email");
        JsonArray stores = user.has("stores") && user.get("stores").isJsonArray() ? user.getAsJsonArray("stores") : new JsonArray();
        String store = form.get("store");
        JsonObject body = new JsonObject();
        if (stores.size() > 1 && (store == null || !stores.contains(GSON.toJsonTree(store)))) {
            body.addProperty("message", "Choose the store of your account");
            body.add("stores", stores);
            return json(200, body);
        }
        JsonObject reset = new JsonObject();
        reset.addProperty("email", email);
        reset.addProperty("store", store);
        passwordResets.add(reset);
        body.addProperty("message", "We have sent you an email to reset your password");
        body.add("stores", null);
        return json(200, body);
    }

    /**
     * Form `current_password`, `new_password`, `new_password_confirmation` (field names are guesses:
     * the screen that sends them is not in the tree): the current one must match, the new one have 6
     * characters or more and equal its confirmation.
     */
    /** The referral bonus of a country ({data: {price}}); 404 for a country without a referral. */
    private MockResponse referralPrice(String countryCode) {
        String price = referralPrices.get(countryCode.toUpperCase());
        if (price == null) throw new StubRouter.HttpError(404, "No friend referral in " + countryCode);
        JsonObject data = new JsonObject();
        data.addProperty("price", price);
        JsonObject body = new JsonObject();
        body.addProperty("message", "OK");
        body.add("data", data);
        return json(200, body);
    }

    /** Keeps the signed-in user's deletion request (401 without one); a user asks once. */
    private MockResponse initiateAccountDeletion(RecordedRequest request) {
        userId(request);
        String email = userEmail(request);
        if (accountDeletions.contains(new JsonPrimitive(email))) {
            throw new StubRouter.HttpError(422, "The deletion of this account has already been requested");
        }
        accountDeletions.add(email);
        return message("We have received your request to delete your account");
    }

    private MockResponse changePassword(String email, RecordedRequest request) throws Exception {
        Map<String, String> form = StubRouter.form(request, null);
        if (!form.getOrDefault("current_password", "").equals(passwords.get(email))) {
            throw new StubRouter.HttpError(422, "The current password is wrong");
        }
        String next = form.getOrDefault("new_password", "");
        if (next.length() < 6) throw new StubRouter.HttpError(422, "The new password is too short");
        if (!next.equals(form.get("new_password_confirmation"))) {
            throw new StubRouter.HttpError(422, "The passwords do not match");
        }
        passwords.put(email, next);
        JsonObject body = new JsonObject();
        body.addProperty("message", "Your password has been changed");
        return json(200, body);
    }

    /** Form `store`: one of the user's `stores`, which becomes its `country_iso`; answers the user. */
    private MockResponse switchStore(String email, RecordedRequest request) throws Exception {
        String store = StubRouter.form(request, null).getOrDefault("store", "");
        JsonObject user = users.get(email);
        JsonArray stores = user.has("stores") && user.get("stores").isJsonArray() ? user.getAsJsonArray("stores") : new JsonArray();
        if (!stores.contains(GSON.toJsonTree(store))) throw new StubRouter.HttpError(422, "No such store for this account");
        user.addProperty("country_iso", store);
        return json(200, userResponse("Store switched", email, bearerToken(request)));
    }

    /** {status: "subscribed"} for a subscribed user, else {status: "unsubscribed"}. */
    private MockResponse newsletterStatus(String email) {
        JsonObject body = new JsonObject();
        body.addProperty("status", newsletterSubscribers.contains(email) ? "subscribed" : "unsubscribed");
        return json(200, body);
    }

    /** The form's `notifications[i]` (a type, or "" for one that is off) become the types the user has on. */
    private MockResponse saveNotificationSettings(String email, RecordedRequest request) throws Exception {
        JsonArray on = new JsonArray();
        for (Map.Entry<String, String> field : StubRouter.form(request, null).entrySet()) {
            if (field.getKey().startsWith("notifications[") && !field.getValue().isEmpty()) on.add(field.getValue());
        }
        notificationTypes.put(email, on);
        return message("Your notification settings have been saved");
    }

    /** {message, data: {notifications: [the types the user has on]}}. */
    private MockResponse notificationSettings(String email) {
        JsonObject data = new JsonObject();
        data.add("notifications", notificationTypes.getOrDefault(email, new JsonArray()).deepCopy());
        JsonObject body = new JsonObject();
        body.addProperty("message", "OK");
        body.add("data", data);
        return json(200, body);
    }

    private MockResponse logout(RecordedRequest request) {
        tokens.remove(bearerToken(request));
        JsonObject body = new JsonObject();
        body.addProperty("message", "Logged out");
        body.add("description", null);
        return json(200, body);
    }

    /** The token of "User-Auth: Bearer ..." (or "Authorization: Bearer ..."); 401 if unknown. */
    private String bearerToken(RecordedRequest request) {
        for (String name : new String[] {"User-Auth", "Authorization"}) {
            String header = request.getHeader(name);
            if (header != null && header.startsWith("Bearer ") && tokens.containsKey(header.substring(7).trim())) {
                return header.substring(7).trim();
            }
        }
        throw new StubRouter.HttpError(401, "Not logged in");
    }

    // ---- NPS surveys ----

    private static final java.util.Set<String> NPS_SURVEYS = java.util.Set.of(
            "namefinder-response", "baby-buddies-response", "subscription-configurator-response",
            "general-subscription-response", "content-wall-response", "friend-referral-response");

    /** Keeps a signed-in user's answer to one of the surveys: score 0 to 10 required. */
    private MockResponse npsAnswer(RecordedRequest request, String survey, String country) throws Exception {
        if (!NPS_SURVEYS.contains(survey)) throw new StubRouter.HttpError(404, "Unknown survey " + survey);
        String email = userEmail(request);
        Map<String, String> form = StubRouter.form(request, null);
        int score;
        try {
            score = Integer.parseInt(form.getOrDefault("score", ""));
        } catch (NumberFormatException e) {
            throw new StubRouter.HttpError(422, "score must be a number");
        }
        if (score < 0 || score > 10) throw new StubRouter.HttpError(422, "score must be 0 to 10");
        JsonObject answer = new JsonObject();
        answer.addProperty("survey", survey);
        answer.addProperty("country", country);
        answer.addProperty("user", email);
        form.forEach(answer::addProperty);
        npsAnswers.add(answer);
        JsonObject body = new JsonObject();
        body.addProperty("message", "Thank you");
        return json(200, body);
    }

    /** The name sign's PDF of a form: one page with the first name, gender, birth date and time. */
    static MockResponse nameSignPdf(JsonObject form) {
        StringBuilder lines = new StringBuilder();
        int y = 720;
        for (String key : new String[] {"first_name", "gender", "birth_date", "birth_time"}) {
            String value = optText(form, key);
            if (value == null) continue;
            String text = value.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            lines.append("BT /F1 ").append(y == 720 ? 36 : 14).append(" Tf 72 ").append(y).append(" Td (").append(text).append(") Tj ET\n");
            y -= 40;
        }
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + lines.length() + " >>\nstream\n" + lines + "endstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf").setBody(pdf.toString());
    }

    /** The signed-in user's lower-cased email (401 without a valid token). */
    private String userEmail(RecordedRequest request) {
        return tokens.get(bearerToken(request));
    }

    /** The signed-in user's id; 401 without one. */
    private String userId(RecordedRequest request) {
        String email = userEmail(request);
        if (email == null || !users.containsKey(email)) throw new StubRouter.HttpError(401, "Unauthenticated");
        return users.get(email).get("id").getAsString();
    }

    private String issueToken(String email) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, email);
        return token;
    }

    private JsonObject userData(String email, String token) {
        JsonObject data = users.get(email).deepCopy();
        data.addProperty("access_token", token);
        return data;
    }

    /** The CurrentUser shape {message, data}; data carries the access token the caller holds. */
    private JsonObject userResponse(String message, String email, String token) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        body.add("data", userData(email, token));
        return body;
    }

    private void addUser(JsonObject user, String password) {
        String email = user.get("email").getAsString();
        JsonObject old = users.get(email);
        user.addProperty("id", old != null ? old.get("id").getAsInt() : nextUserId++);
        if (!user.has("is_guest")) user.addProperty("is_guest", false);
        if (!user.has("stores")) user.add("stores", new JsonArray());
        if (!user.has("connection_key")) {
            user.addProperty("connection_key", old != null && old.has("connection_key")
                    ? old.get("connection_key").getAsString() : UUID.randomUUID().toString().substring(0, 8));
        }
        user.remove("access_token");
        users.put(email, user);
        passwords.put(email, password);
    }

    // ---- names finder (NamesGame) ----

    private static MockResponse message(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        body.add("description", null);
        return json(200, body);
    }

    private MockResponse game(String email) {
        return json(200, gameBody(email));
    }

    private JsonObject gameBody(String email) {
        String partner = namesGame.partnerOf(email);
        return namesGame.game(email, partner == null ? null : users.get(partner));
    }

    private MockResponse badges(String email) {
        return json(200, namesGame.badges(email, users.get(email).get("id").getAsInt()));
    }

    /** Form fields name_id and reaction. */
    private MockResponse react(RecordedRequest request) throws Exception {
        String email = userEmail(request);
        Map<String, String> form = StubRouter.form(request, null);
        try {
            return json(200, namesGame.react(email, Integer.parseInt(form.getOrDefault("name_id", "").trim()),
                    Integer.parseInt(form.getOrDefault("reaction", "").trim())));
        } catch (NumberFormatException e) {
            throw new StubRouter.HttpError(422, "name_id and reaction must be numbers");
        }
    }

    /** The filter form (see NamesGame.filterFrom) becomes the user's game; answers the game. */
    private MockResponse saveFilter(RecordedRequest request) throws Exception {
        String email = userEmail(request);
        namesGame.saveFilter(email, namesGame.filterFrom(StubRouter.formLists(request)));
        return game(email);
    }

    /** Form fields name and gender: the user's own name, added to the user's favourites. */
    private MockResponse addPersonalName(RecordedRequest request) throws Exception {
        String email = userEmail(request);
        Map<String, String> form = StubRouter.form(request, null);
        JsonObject name = namesGame.addPersonalName(email, form.getOrDefault("name", ""), form.getOrDefault("gender", ""));
        return message("Added " + name.get("name").getAsString());
    }

    /** Form fields keyword and gender; answers the names as a list of text. */
    private MockResponse suggestions(RecordedRequest request) throws Exception {
        userEmail(request);
        Map<String, String> form = StubRouter.form(request, null);
        return json(200, namesGame.suggestions(form.getOrDefault("keyword", ""), form.getOrDefault("gender", "")));
    }

    /** Form fields name_id and rating, shown in the user's favourites. */
    private MockResponse rate(RecordedRequest request) throws Exception {
        String email = userEmail(request);
        Map<String, String> form = StubRouter.form(request, null);
        try {
            namesGame.rate(email, Integer.parseInt(form.getOrDefault("name_id", "").trim()), Integer.parseInt(form.getOrDefault("rating", "").trim()));
        } catch (NumberFormatException e) {
            throw new StubRouter.HttpError(422, "name_id and rating must be numbers");
        }
        return message("Rating saved");
    }

    /** Form field name_id (one name), or gender (all favourites, or all matches, of that gender). */
    private MockResponse removeLikes(RecordedRequest request, String what) throws Exception {
        String email = userEmail(request);
        Map<String, String> form = StubRouter.form(request, null);
        int removed;
        if (what.equals("name_id")) {
            String nameId = form.getOrDefault("name_id", "").trim();
            removed = namesGame.removeLikes(email, id -> String.valueOf(id).equals(nameId));
        } else {
            String gender = form.getOrDefault("gender", "");
            boolean matchesOnly = what.equals("matches");
            removed = namesGame.removeLikes(email, id -> namesGame.hasGender(id, gender) && (!matchesOnly || namesGame.matchOf(email, id)));
        }
        JsonObject body = gameBody(email);
        body.addProperty("message", "Removed " + removed + " names");
        return json(200, body);
    }

    /** Form field game_id: the partner link of that game ends. */
    private MockResponse cancelGame(RecordedRequest request) throws Exception {
        String email = userEmail(request);
        String gameId = StubRouter.form(request, null).getOrDefault("game_id", "").trim();
        Integer game = namesGame.gameIdOf(email);
        if (game == null || !String.valueOf(game).equals(gameId)) throw new StubRouter.HttpError(404, "No game " + gameId);
        namesGame.disconnect(email);
        return game(email);
    }

    private MockResponse resetNameFinder(String email) {
        namesGame.reset(email);
        return message("The names finder was reset");
    }

    /** Form field partner_key: another user's connection_key. Answers the game with its code. */
    private MockResponse connect(RecordedRequest request) throws Exception {
        String email = userEmail(request);
        String key = StubRouter.form(request, null).getOrDefault("partner_key", "");
        String partner = users.entrySet().stream()
                .filter(u -> key.equals(optText(u.getValue(), "connection_key")))
                .map(Map.Entry::getKey).findFirst().orElse(null);
        if (partner == null) {
            JsonObject body = new JsonObject();
            body.addProperty("code", 404);
            body.addProperty("message", "No user has this key");
            body.add("description", null);
            return json(200, body);
        }
        namesGame.connect(email, partner);
        return game(email);
    }

    // ---- store finder ----

    /** Online retailers of the country always; others with their stores within radius km of zip (an empty country: the zip's). */
    private MockResponse retailers(String countryCode, String zip, int radius) {
        JsonObject origin = findZip(countryCode, zip);
        if (origin == null) throw new StubRouter.HttpError(404, "Unknown zip code " + zip);
        countryCode = optText(origin, "country_code");
        Map<String, JsonArray> byType = new LinkedHashMap<>();
        for (JsonObject retailer : retailers) {
            if (!countryCode.equalsIgnoreCase(optText(retailer, "country_code"))) continue;
            JsonObject copy = retailer.deepCopy();
            if (!"online".equals(optText(retailer, "type"))) {
                JsonArray near = new JsonArray();
                JsonArray stores = retailer.has("stores") ? retailer.getAsJsonArray("stores") : new JsonArray();
                for (JsonElement store : stores) {
                    JsonObject place = findZip(countryCode, optText(store.getAsJsonObject(), "zip"));
                    if (place != null && distanceKm(origin, place) <= radius) near.add(store);
                }
                if (near.isEmpty()) continue;
                copy.add("stores", near);
            }
            copy.remove("country_code");
            byType.computeIfAbsent(optText(retailer, "type"), t -> new JsonArray()).add(copy);
        }
        JsonArray groups = new JsonArray();
        byType.forEach((type, list) -> {
            JsonObject group = new JsonObject();
            group.addProperty("type", type);
            group.addProperty("isSelected", false);
            group.add("retailers", list);
            groups.add(group);
        });
        return json(200, groups);
    }

    private MockResponse zipSearch(String term) {
        JsonArray found = new JsonArray();
        for (JsonObject zip : zipCodes) {
            if (optText(zip, "zip_code") != null && optText(zip, "zip_code").startsWith(term.trim())) {
                JsonObject item = new JsonObject();
                item.addProperty("zip_code", optText(zip, "zip_code"));
                item.addProperty("country_code", optText(zip, "country_code"));
                found.add(item);
            }
        }
        return json(200, found);
    }

    private JsonObject findZip(String countryCode, String zip) {
        for (JsonObject candidate : zipCodes) {
            if ((countryCode.isEmpty() || countryCode.equalsIgnoreCase(optText(candidate, "country_code"))) && String.valueOf(zip).equals(optText(candidate, "zip_code"))) {
                return candidate;
            }
        }
        return null;
    }

    private static double distanceKm(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(a.get("lat").getAsDouble()), lat2 = Math.toRadians(b.get("lat").getAsDouble());
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.get("lng").getAsDouble() - a.get("lng").getAsDouble());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    // ---- admin: seeding ----

    /** {email, password, ...any CurrentUserData field, e.g. the has_* feature flags}. */
    private MockResponse seedUser(JsonObject user) {
        String password = requireText(user, "password");
        user.addProperty("email", requireText(user, "email").trim().toLowerCase());
        user.remove("password");
        addUser(user, password);
        return json(200, users.get(user.get("email").getAsString()));
    }

    /** Adds one object or an array of them; each must hold the required keys. */
    private static MockResponse seedAll(List<JsonObject> into, JsonElement items, String... required) {
        JsonArray array = items.isJsonArray() ? items.getAsJsonArray() : wrap(items);
        for (JsonElement item : array) {
            for (String key : required) requireText(item.getAsJsonObject(), key);
        }
        for (JsonElement item : array) into.add(item.getAsJsonObject());
        return json(200, GSON.toJsonTree(into));
    }

    private static JsonArray arrayOf(JsonElement items) {
        return items.isJsonArray() ? items.getAsJsonArray() : wrap(items);
    }

    private static JsonArray wrap(JsonElement item) {
        JsonArray array = new JsonArray();
        array.add(item);
        return array;
    }

    public static void main(String[] args) throws IOException {
        AppBackend backend = new AppBackend();
        System.out.println("AppBackend: " + backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 8089));
    }
}
