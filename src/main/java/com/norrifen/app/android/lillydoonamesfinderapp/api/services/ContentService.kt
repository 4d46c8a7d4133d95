/*
 * Declares the Retrofit contract the app uses to reach its backend: each abstract function pairs
 * one HTTP verb with a relative path, and Retrofit builds the implementation from these
 * annotations. Paths have no leading slash, so they resolve against the base URL of whichever
 * Retrofit instance creates the service. Calls come in three styles: RxJava Single or Observable
 * results that send nothing until subscribed and report HTTP failures through onError; suspend
 * functions returning Response<T>, which hand non-2xx replies back for the caller to inspect; and
 * one suspend function returning Unit. The service holds no state between calls, so any ordering,
 * such as reading a filter before changing it, is left to callers.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.api.services

import retrofit2.Response
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ActiveRequestResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AddTagResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableProfileResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.BadgeResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CallbackResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ChatMessage
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ChatResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallArticleResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallPreference
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallPreferencesResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CookieResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CoordinateResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUser
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.FamilyConfiguration
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.FilterResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameNameResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GeneralMessageDataResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GeneralResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.InviteResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.InvitedResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.IsOpenResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.MomlifeStatusResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.MondialAddressResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.MyFamilyProfile
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.MyFamilyProfileReactResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameSectionResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NamesCountResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NewsLetterStatusResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NotificationContentResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NotificationCountResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NotificationResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.PLZResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.PackConfResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.PacketCreditCardConfirmation
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.PartnerCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBaseResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ReactionResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.RequestInvoice
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ReturnSlipUrl
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShippingAddress
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShippingAddressUpdateResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.SubResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TrackingInfoResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.UpdateResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.WorkingHoursTextResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ads.Ads
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.babybuddies.SuperLikeResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.babybuddies.chat.ConversationResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.bbfilters.BBFilter
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.contentwall.FeedExploreResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.friendreferral.FriendReferralPriceResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.gifts.VerifyCouponResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.legaltexts.LegalTextsResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.partnerdeals.PartnerDeal
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.partnerdeals.PartnerDealDetails
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscription.OrderNumber
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Instances come from Retrofit.create. The Single and Observable return types need an RxJava 3
 * call adapter, and the model types need a converter, both registered on that Retrofit builder;
 * otherwise Retrofit throws when a method is first invoked.
 */
interface ContentService {

    /**
     * The Single is cold. Each subscription sends a fresh GET, so subscribing twice makes two
     * requests, and any caching is up to the caller.
     */
    @GET("user/current")
    fun getCurrentUser(): Single<CurrentUser>

    @GET("user/badges")
    fun getBadges(): Single<BadgeResponse>

    @GET("user/invites")
    fun getInvites(): Single<InviteResponse>

    @GET("user/invited")
    fun getInvited(): Single<InvitedResponse>

    @POST("user/cancel-invite")
    fun cancelMailInvitation(): Observable<GeneralResponse>

    /**
     * The caller builds this RequestBody, including its media type. Retrofit passes a RequestBody
     * through without a converter, so the encoding chosen by the caller is exactly what the server
     * receives.
     */
    @POST("user/accept-invite")
    fun acceptInvite(@Body requestBody: RequestBody): Single<GeneralResponse>

    @POST("user/decline-invite")
    fun declineInvite(@Body requestBody: RequestBody): Single<GeneralResponse>

    /**
     * The element type is nullable here but not for user/favorites below, so code that walks this
     * list must handle null entries.
     */
    @GET("user/matches")
    fun getGameMatches(): Single<ArrayList<NameSectionResponse?>>

    @GET("user/favorites")
    fun getFavouriteNames(): Single<ArrayList<NameSectionResponse>>

    /**
     * Both removal calls parse their reply as GameResponse, the same type getGame returns, rather
     * than a plain status.
     */
    @POST("user/remove-matches")
    fun removeSection(@Body requestBody: RequestBody): Single<GameResponse>

    @POST("user/remove-names")
    fun removeSectionFromFavourite(@Body requestBody: RequestBody): Single<GameResponse>

    @GET("user/auth")
    fun getCookie(): Single<CookieResponse>

    @GET("user/game")
    fun getGame(): Single<GameResponse>

    /**
     * POST and GET share user/filter. Writing answers with a GameResponse, while reading answers
     * with a FilterResponse.
     */
    @POST("user/filter")
    fun changeFilter(@Body requestBody: RequestBody): Single<GameResponse>

    @GET("user/filter")
    fun getFilters(): Single<FilterResponse>

    @Multipart
    @POST("user/change-data")
    fun changePersonalData(
        @Part("email") email: RequestBody,
        @Part("firstname") firstname: RequestBody,
        @Part("lastname") lastname: RequestBody
    ): Single<CurrentUser>

    @POST("user/delete-account")
    fun deleteAccount(): Single<GeneralResponse>

    @POST("user/change-password")
    fun changePassword(@Body requestBody: RequestBody): Single<GeneralResponse>

    /**
     * pushToken is a prebuilt MultipartBody.Part, so it carries its own part name, and Retrofit
     * does not allow one in the annotation. deviceType is an Int, which Retrofit turns into a part
     * body through the registered converter.
     */
    @Multipart
    @POST("user/push-token")
    fun sendPushToken(@Part pushToken: MultipartBody.Part, @Part("device_type") deviceType: Int): Single<GeneralResponse>

    @POST("user/logout")
    fun logout(): Single<GeneralResponse>

    @POST("user/react")
    fun react(@Body requestBody: RequestBody): Single<ReactionResponse>

    @POST("user/remove-name")
    fun removeName(@Body requestBody: RequestBody): Single<GameResponse>

    /**
     * This uses the same endpoint as postUserFeedback below. This Rx form reports a non-2xx status
     * through onError.
     */
    @POST("user/feedback")
    fun postBetaUserFeedback(@Body requestBody: RequestBody): Single<GeneralResponse>

    /**
     * With Response<GeneralResponse>, a 4xx or 5xx reply does not throw. Callers check
     * isSuccessful; body() is null on such replies, and errorBody() holds the payload. Network
     * failures still throw.
     */
    @POST("user/feedback")
    suspend fun postUserFeedback(@Body requestBody: RequestBody): Response<GeneralResponse>

    /**
     * The POST has no parameters, so Retrofit attaches an empty body. This endpoint is distinct
     * from user/delete-account, which deleteAccount calls through Rx.
     */
    @POST("user/initiate-account-deletion")
    suspend fun initiateUserAccountDeletion(): Response<GeneralResponse>

    @POST("user/connect")
    fun connectDirectly(@Body requestBody: RequestBody): Single<GameResponse>

    @POST("user/cancel-game")
    fun cancelGame(@Body requestBody: RequestBody): Single<GameResponse>

    @GET("user/settings")
    fun getNotificationSettings(): Single<NotificationResponse>

    /**
     * GET and POST share user/settings. Reading parses into NotificationResponse, while writing
     * only returns a GeneralResponse.
     */
    @POST("user/settings")
    fun changeNotificationSettings(@Body requestBody: RequestBody): Single<GeneralResponse>

    @POST("user/tracking-consent")
    fun updateTrackingConsent(@Body request: RequestBody): Single<GeneralResponse>

    @GET("user/billing-address")
    fun getBillingAddress(): Single<ShippingAddress>

    /**
     * The GET on this path parses into ShippingAddress, but the POST returns only a
     * GeneralResponse, so the saved address is not echoed back.
     */
    @POST("user/billing-address")
    fun postBillingAddress(@Body requestBody: RequestBody): Single<GeneralResponse>

    /**
     * The reply parses as CurrentUser, so after checking isSuccessful the caller gets the updated
     * user record from the same round trip.
     */
    @POST("user/switch-store")
    suspend fun switchStore(@Body requestBody: RequestBody): Response<CurrentUser>

    //==============SUBSCRIPTION===============//
    @POST("subscription/verify-coupon")
    fun verifyCoupon(@Body requestBody: RequestBody): Single<VerifyCouponResponse>

    @GET("subscription/track/{SUBSCRIPTION_ID}")
    fun getTrackingInfo(@Path("SUBSCRIPTION_ID") orderId: String): Single<TrackingInfoResponse>

    @GET("subscription/orders/{SUB_ID}")
    fun getOrderNumbers(@Path("SUB_ID") id: String): Single<ArrayList<OrderNumber>>

    @POST("subscription/request/invoice")
    fun requestInvoice(@Body requestBody: RequestBody): Single<RequestInvoice>

    /**
     * The request combines a subscription id in the path with a body built by the caller. The
     * reply parses as PacketCreditCardConfirmation, not GeneralResponse.
     */
    @POST("subscription/payment-method/{SUB_ID}")
    fun changePaymentMethod(@Path("SUB_ID") id: String, @Body request: RequestBody): Single<PacketCreditCardConfirmation>

    /**
     * The placeholder sits in the middle of the path. For example, subId "77" gives
     * subscription/77/shipping-address.
     */
    @POST("subscription/{SUB_ID}/shipping-address")
    fun changeShippingAddress(@Path("SUB_ID") subId: String, @Body requestBody: RequestBody): Single<ShippingAddressUpdateResponse>

    /**
     * Despite the get prefix, this is a POST and needs a body. For example, id "9001" gives
     * subscription/return-label/9001.
     */
    @POST("subscription/return-label/{ORDER_ID}")
    fun getOrderLink(@Path("ORDER_ID") id: String, @Body requestBody: RequestBody): Single<ReturnSlipUrl>

    /**
     * Unlike the Rx subscription calls above, a non-2xx reply comes back as a Response with a null
     * body instead of an error. Callers must check isSuccessful before reading the list.
     */
    @GET("subscription/all")
    suspend fun getAllSubs(): Response<ArrayList<SubResponse>>

    //==============MONDIAL RELAY===============//
    @GET("mondial-relay-places/{ZIP_CODE}")
    fun getMondialAddresses(@Path("ZIP_CODE") subId: Int): Single<ArrayList<MondialAddressResponse>>

    //==============NEW FAMILY GAME===============//

    @POST("family/create-profile-new")
    @Multipart
    fun createBBProfile(
        @Part("name") name: RequestBody,
        @Part("country_iso") countryIso: RequestBody,
        @Part("latitude") latitude: RequestBody,
        @Part("longitude") longitude: RequestBody,
        @Part("zip") zip: RequestBody,
        @Part("radius") radius: RequestBody,
        @Part("description") description: RequestBody?,
        @Part("birthdate") birthdate: RequestBody?,
        @Part("expected_birthdate") expectedNirthdate: RequestBody?,
        @Part("is_pregnant") is_pregnant: RequestBody,
        @Part("inspiration") inspiration: RequestBody?,
        @Part("motto") motto: RequestBody?,
        @Part("annoying") annoying: RequestBody?,
        @Part images: ArrayList<MultipartBody.Part>,
        @Part children: ArrayList<MultipartBody.Part>,
        @Part targets: ArrayList<MultipartBody.Part>,
        @Part attributes: ArrayList<MultipartBody.Part>
    ): Single<ProfileBabyBuddiesResponse>

    /**
     * This takes the same multipart fields as createBBProfile, plus removedImages. A nullable
     * RequestBody part such as description or motto that is null is left out of the request, so
     * the server sees the field as absent rather than empty. Each list adds its parts in list
     * order, an empty list adds none, and every MultipartBody.Part must already carry its own form
     * name.
     */
    @POST("family/update-profile-new")
    @Multipart
    fun updateBBProfile(
        @Part("name") name: RequestBody,
        @Part("country_iso") countryIso: RequestBody,
        @Part("latitude") latitude: RequestBody,
        @Part("longitude") longitude: RequestBody,
        @Part("zip") zip: RequestBody,
        @Part("radius") radius: RequestBody,
        @Part("description") description: RequestBody?,
        @Part("birthdate") birthdate: RequestBody?,
        @Part("expected_birthdate") expectedNirthdate: RequestBody?,
        @Part("is_pregnant") is_pregnant: RequestBody,
        @Part("inspiration") inspiration: RequestBody?,
        @Part("motto") motto: RequestBody?,
        @Part("annoying") annoying: RequestBody?,
        @Part images: ArrayList<MultipartBody.Part>,
        @Part children: ArrayList<MultipartBody.Part>,
        @Part targets: ArrayList<MultipartBody.Part>,
        @Part attributes: ArrayList<MultipartBody.Part>,
        @Part removedImages: ArrayList<MultipartBody.Part>
    ): Single<ProfileBabyBuddiesResponse>

    /**
     * Being suspend with a Response return, a failed deletion shows up as an unsuccessful
     * Response, not an exception.
     */
    @POST("family/delete-profile")
    suspend fun deleteBBProfile(): Response<GeneralResponse>

    @GET("family/my-profile")
    fun getMyProfile(): Single<MyFamilyProfile>

    @POST("family/zip")
    fun getPLZ(@Body requestBody: RequestBody?): Single<PLZResponse>

    @POST("family/available-profiles")
    fun getAvailableProfiles(@Body requestBody: RequestBody?): Single<AvailableProfileResponse>

    @POST("family/change-radius")
    fun changeRadius(@Body requestBody: RequestBody?): Single<GeneralResponse>

    @POST("family/change-visibility")
    fun changeStatus(@Body requestBody: RequestBody?): Single<GeneralResponse>

    /**
     * Retrofit rejects a null path value when it builds the request. Although id is typed
     * nullable, callers must pass an id here and in the unblock, unmatch and report calls below.
     */
    @POST("family/block/{PROFILE_ID}")
    suspend fun blockProfile(@Path("PROFILE_ID") id: String?): Response<GeneralResponse>

    @POST("family/unblock/{PROFILE_ID}")
    fun unblockProfile(@Path("PROFILE_ID") id: String?): Single<GeneralResponse>

    @POST("family/unmatch/{PROFILE_ID}")
    fun unmatchProfile(@Path("PROFILE_ID") id: String?): Single<GeneralResponse>

    /**
     * The request combines the profile id in the path with a body from the caller. As a suspend
     * Response call, a rejected report arrives as an unsuccessful Response.
     */
    @POST("family/report/{PROFILE_ID}")
    suspend fun reportProfile(@Path("PROFILE_ID") id: String?, @Body requestBody: RequestBody?): Response<GeneralResponse>

    @POST("family/clear-dislikes")
    fun clearDislikes(): Single<GeneralResponse>


    @POST("family/add-attribute")
    fun addAttribute(@Body requestBody: RequestBody): Single<AddTagResponse>

    @POST("family/add-target")
    fun addTarget(@Body requestBody: RequestBody): Single<AddTagResponse>

    @POST("family/react")
    fun reactFamily(@Body requestBody: RequestBody): Single<MyFamilyProfileReactResponse>

    @GET("family/conversations")
    fun getChatList(): Single<ArrayList<ChatResponse>>

    /**
     * The PLZ segment comes before the fixed suffix. For example, plz "10115" gives
     * family/coordinates/10115/all.
     */
    @GET("family/coordinates/{PLZ}/all")
    fun getCoordinate(@Path("PLZ") plz: String?): Single<CoordinateResponse>

    @GET("family/profile/{PROFILE_ID}")
    fun getMatchProfile(@Path("PROFILE_ID") profileId: String?): Single<ProfileBabyBuddiesResponse>

    /**
     * Both strings fill the path in order. For example, id "42" with batchNumber "3" gives
     * family/messages/42/3. Each batch is a separate request, so the caller tracks which batch
     * comes next.
     */
    @GET("family/messages/{ID}/{BATCH_NUMBER}")
    fun getMessages(@Path("ID") id: String, @Path("BATCH_NUMBER") batchNumber: String): Single<ArrayList<ChatMessage>>

    /**
     * The conversation id goes into the path, and the message content goes in the caller's body.
     * The reply parses as GeneralMessageDataResponse.
     */
    @POST("family/messages/send/{CONVERSATION_ID}")
    fun sendMessage(@Path("CONVERSATION_ID") id: String, @Body requestBody: RequestBody): Single<GeneralMessageDataResponse>

    @GET("family/configuration")
    fun getFamilyConfiguration(): Single<FamilyConfiguration>

    @GET("family/matches")
    fun getFamilyGameMatches(): Single<ArrayList<ProfileBabyBuddiesResponse>>

    @GET("family/likes")
    suspend fun getFamilyGameLikes(): Response<ArrayList<ProfileBabyBuddiesResponse>>

    @POST("family/superlike")
    suspend fun superLike(@Body requestBody: RequestBody): Response<SuperLikeResponse>

    /**
     * Two overloads post to family/list: this one sends an empty body, and the next sends the
     * caller's body. Kotlin picks between them by argument count, and both parse
     * ProfileBaseResponse.
     */
    @POST("family/list")
    fun getFamiliesInitial(): Single<ProfileBaseResponse>

    @POST("family/list")
    fun getFamilies(@Body requestBody: RequestBody): Single<ProfileBaseResponse>

    @POST("family/message/report/{MESSAGE_ID}")
    fun reportMessage(@Path("MESSAGE_ID") id: String?, @Body requestBody: RequestBody): Single<GeneralResponse>

    /**
     * This returns Response<ConversationResponse>, so a missing or rejected conversation is seen
     * through isSuccessful, not through a thrown error.
     */
    @GET("family/conversation/{CONVERSATION_ID}")
    suspend fun getConversation(@Path("CONVERSATION_ID") id: String): Response<ConversationResponse>

    @POST("family/filter")
    suspend fun applyBBFilters(@Body requestBody: RequestBody): Response<GeneralResponse>

    /**
     * Paired with applyBBFilters above on family/filter. This GET reads a BBFilter, and the POST
     * writes one; both are suspend calls.
     */
    @GET("family/filter")
    suspend fun getBBFilters(): Response<BBFilter>

    @POST("family/conversation/delete/{CONV_ID}")
    fun deleteConversation(@Path("CONV_ID") id: String): Single<GeneralResponse>

    //==============NOTIFICATIONS===============//

    @GET("notifications/all")
    fun getAllNotifications(): Single<ArrayList<NotificationContentResponse>>

    /**
     * With a bare Unit return, Retrofit discards the reply body. Unlike the Response-returning
     * suspend calls, a non-2xx status is thrown as an HttpException, so callers need to catch it.
     */
    @POST("notifications/mark-as-read/{NOTIFICATION_ID}")
    suspend fun markAsReadNotification(@Path("NOTIFICATION_ID") subId: String): Unit

    /**
     * The same NOTIFICATION_ID placeholder is typed Int here and written as decimal text. For
     * example, 15 gives notifications/remove/15.
     */
    @POST("notifications/remove/{NOTIFICATION_ID}")
    fun deleteNotification(@Path("NOTIFICATION_ID") subId: Int): Single<GeneralResponse>

    @GET("notifications/count")
    fun getNotificationCount(): Single<NotificationCountResponse>

    @GET("info/currently-open")
    fun isOpen(): Single<IsOpenResponse>

    @GET("info/working-hours")
    fun getWorkingHours(): Single<WorkingHoursTextResponse>

    @GET("rewards/webview")
    fun getRewardsWebViewUrl(): Single<ResponseBody>

    @GET("customer-care/callback/timeslots")
    fun getCustomerCallback(): Single<CallbackResponse>

    /**
     * All five text parts are non-null and always sent. The image list may be empty, in which case
     * no file part is added.
     */
    @POST("customer-care/callback/request")
    @Multipart
    fun requestCallback(
        @Part("timeslot_id") timeSlotId: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part("topic_id") topicId: RequestBody,
        @Part("comment") comment: RequestBody,
        @Part("date") date: RequestBody,
        @Part image: ArrayList<MultipartBody.Part>
    ): Single<ActiveRequestResponse>

    /**
     * This sends the same parts as requestCallback and puts the existing request's Int id in the
     * path. For example, 5 gives customer-care/callback/update/5.
     */
    @POST("customer-care/callback/update/{REQUEST_ID}")
    @Multipart
    fun updateCallback(
        @Path("REQUEST_ID") id: Int,
        @Part("timeslot_id") timeSlotId: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part("topic_id") topicId: RequestBody,
        @Part("comment") comment: RequestBody,
        @Part("date") date: RequestBody,
        @Part image: ArrayList<MultipartBody.Part>
    ): Single<ActiveRequestResponse>

    /**
     * The POST has no body and returns a raw ResponseBody, so the caller decides how to read or
     * ignore its content.
     */
    @POST("customer-care/callback/cancel")
    fun cancelCallback(): Single<ResponseBody>

    @GET("legal/terms-conditions/{COUNTRY_CODE}")
    fun getTermsAndConditions(@Path("COUNTRY_CODE") countryCode: String): Single<LegalTextsResponse>

    /**
     * This works like getTermsAndConditions but uses a separate path. For example, countryCode
     * "de" gives legal/baby-buddies-terms-conditions/de.
     */
    @GET("legal/baby-buddies-terms-conditions/{COUNTRY_CODE}")
    fun getTermsAndConditionsBB(@Path("COUNTRY_CODE") countryCode: String): Single<LegalTextsResponse>

    @GET("check-for-updates")
    fun checkForUpdate(): Single<UpdateResponse>

    @GET("test-paket/configuration")
    fun getTestPackageConf(): Single<PackConfResponse>

    //==============NAMES===============//
    @POST("names")
    fun getGameNames(): Single<ArrayList<GameNameResponse>>

    /**
     * This overloads getGameNames. The no-argument form above posts an empty body, and this one
     * sends the caller's body to the same names path; both parse a list of GameNameResponse.
     */
    @POST("names")
    fun getGameNames(@Body requestBody: RequestBody): Single<ArrayList<GameNameResponse>>

    /**
     * Declared as Observable, but Retrofit emits the parsed list once and then completes, so each
     * subscriber gets one emission per subscription.
     */
    @GET("names/countries")
    fun getCountries(): Observable<ArrayList<CountryResponse>>

    /**
     * nameId is an Int written into the path. For example, 123 gives names/details/123. The reply
     * is a single GameNameResponse, the element type getGameNames returns as a list.
     */
    @GET("names/details/{NAME_ID}")
    fun getNameDetails(@Path("NAME_ID") nameId: Int): Single<GameNameResponse>

    /**
     * The reply type matches countNames below. The two calls differ only in that this one posts a
     * body while countNames is a plain GET.
     */
    @POST("names/calculate-count")
    fun calculateNames(@Body requestBody: RequestBody): Single<NamesCountResponse>

    @GET("names/count")
    fun countNames(): Single<NamesCountResponse>

    /**
     * This path is clear-dislikes at the root, not family/clear-dislikes, so it reaches a
     * different endpoint from clearDislikes above.
     */
    @POST("clear-dislikes")
    fun clearNameDislikes(): Single<GeneralResponse>

    @POST("name/rate")
    fun rate(@Body requestBody: RequestBody): Single<GeneralResponse>

    //==============NAME FINDER===============//
    @POST("namefinder/personal-name")
    suspend fun nameFinderAddNewName(@Body request: RequestBody): Response<GeneralResponse>

    /**
     * The reply parses straight into a list of strings. On a non-2xx status body() is null, so
     * callers cannot assume they get an empty list.
     */
    @POST("namefinder/name-suggestions")
    suspend fun nameFinderNameSuggestions(@Body request: RequestBody): Response<ArrayList<String>>

    /**
     * The POST has no body, so Retrofit sends an empty one. Success is read from the returned
     * Response.
     */
    @POST("namefinder/reset")
    suspend fun resetNameFinder(): Response<GeneralResponse>

    //==============VARIOUS===============//

    @GET("momlife-newsletter/status")
    fun getMomlifeStatus(): Single<MomlifeStatusResponse>

    @POST("momlife-newsletter/subscribe")
    fun subscribeToMomslife(@Body requestBody: RequestBody): Single<GeneralResponse>

    /**
     * This shares its reply type with subscribeToMomslife above but uses a separate path. Both
     * send a caller-built body.
     */
    @POST("momlife-newsletter/subscribe-with-address")
    fun subscribeToMomslifeWithAddress(@Body requestBody: RequestBody): Single<GeneralResponse>

    @GET("user/norrifen-newsletter/status")
    fun getNewsLetterStatus(): Single<NewsLetterStatusResponse>

    @POST("user/norrifen-newsletter/subscribe")
    fun subscribeNewsLetter(): Single<GeneralResponse>

    /**
     * The six nps calls share one shape: a country code in the path, a caller-built body, and a
     * suspend call returning Response<GeneralResponse>. For example, countryCode "de" gives
     * nps/namefinder-response/de.
     */
    @POST("nps/namefinder-response/{COUNTRY_CODE}")
    suspend fun npsNameFinder(
        @Path("COUNTRY_CODE") countryCode: String,
        @Body request: RequestBody
    ): Response<GeneralResponse>

    @POST("nps/baby-buddies-response/{COUNTRY_CODE}")
    suspend fun npsBabyBuddies(
        @Path("COUNTRY_CODE") countryCode: String,
        @Body request: RequestBody
    ): Response<GeneralResponse>

    @POST("nps/subscription-configurator-response/{COUNTRY_CODE}")
    suspend fun npsSubscriptionConfigurator(
        @Path("COUNTRY_CODE") countryCode: String,
        @Body request: RequestBody
    ): Response<GeneralResponse>

    @POST("nps/general-subscription-response/{COUNTRY_CODE}")
    suspend fun npsGeneralSubscription(
        @Path("COUNTRY_CODE") countryCode: String,
        @Body request: RequestBody
    ): Response<GeneralResponse>

    @POST("nps/content-wall-response/{COUNTRY_CODE}")
    suspend fun npsContentWall(
        @Path("COUNTRY_CODE") countryCode: String,
        @Body request: RequestBody
    ): Response<GeneralResponse>

    @POST("nps/friend-referral-response/{COUNTRY_CODE}")
    suspend fun npsFriendReferral(
        @Path("COUNTRY_CODE") countryCode: String,
        @Body request: RequestBody
    ): Response<GeneralResponse>

    /**
     * The Int id becomes the last path segment. For example, 8 gives ads/seen/8. No body is sent,
     * so Retrofit attaches an empty one.
     */
    @POST("ads/seen/{adId}")
    suspend fun logAdShown(
        @Path("adId") adId: Int,
    ): Response<GeneralResponse>

    //==============FRIEND REFERRAL===============//
    @GET("friend-referral/price/{COUNTRY_CODE}")
    fun getFriendReferralPrice(@Path("COUNTRY_CODE") plz: String): Single<FriendReferralPriceResponse>

    //==============ADS===============//

    @GET("name-sign/ad")
    suspend fun getNameSignAds(): Response<Ads>

    /**
     * The reply is a raw ResponseBody with no model conversion, so reading and closing it is up to
     * the subscriber.
     */
    @POST("name-sign/save-data")
    fun saveNameSignData(@Body requestBody: RequestBody): Single<ResponseBody>

    //==============OTHER===============//
    @GET("info/shipping-address/{COUNTRY_CODE}")
    fun getShippingInfo(@Path("COUNTRY_CODE") plz: String): Single<GeneralMessageDataResponse>

    @GET("legal/site-notice/{COUNTRY_CODE}")
    fun getSiteNotice(@Path("COUNTRY_CODE") countryCode: String): Single<LegalTextsResponse>

    /**
     * Like the other legal calls, the country code fills the path. For example, "fr" gives
     * legal/privacy-policy/fr, which parses into LegalTextsResponse.
     */
    @GET("legal/privacy-policy/{COUNTRY_CODE}")
    fun getPrivacyPolicy(@Path("COUNTRY_CODE") countryCode: String): Single<LegalTextsResponse>

    @GET("available-countries")
    fun getAvailableCountries(): Single<ArrayList<AvailableCountryResponse>>

    //==============CODES===============//

    @GET("content-wall/coupon-code/{PARTNER_ID}")
    fun getCouponCode(@Path("PARTNER_ID") id: String): Single<PartnerCode>

    /**
     * This is the generic variant of the coupon-code call above. It uses the same PARTNER_ID
     * placement and the same PartnerCode reply.
     */
    @GET("content-wall/generic-coupon-code/{PARTNER_ID}")
    fun getGenericCouponCode(@Path("PARTNER_ID") id: String): Single<PartnerCode>

    /**
     * The list is declared as List rather than ArrayList, and as a suspend Response call its body
     * is null when the status is not 2xx.
     */
    @GET("partner-deals/all")
    suspend fun getPartnerDeals(): Response<List<PartnerDeal>>

    @GET("partner-deals/{DEAL_ID}")
    suspend fun getPartnerDealDetails(@Path("DEAL_ID") dealId: String): Response<PartnerDealDetails>

    @GET("content-wall/preferences")
    fun getContentWallPreferences(): Single<ContentWallPreferencesResponse>

    /**
     * The POST returns the resulting ContentWallPreference in the Response, while reading
     * preferences goes through the Rx getContentWallPreferences above.
     */
    @POST("content-wall/preferences")
    suspend fun setContentPreferences(@Body request: RequestBody): Response<ContentWallPreference>

    @GET("content-wall/bookmarked")
    suspend fun getContentWallBookmarked(): Response<ArrayList<ContentWallItem>>

    @GET("content-wall/items")
    suspend fun getContentWallFeed(): Response<ArrayList<ContentWallItem>>

    @GET("content-wall/article/{ARTICLE_ID}")
    suspend fun getContentArticle(@Path("ARTICLE_ID") id: String): Response<ContentWallArticleResponse>

    /**
     * This shares its reply type with getContentArticle and differs only by path. For example, id
     * "12" gives content-wall/full-article/12 instead of content-wall/article/12.
     */
    @GET("content-wall/full-article/{ARTICLE_ID}")
    suspend fun getFullContentArticle(@Path("ARTICLE_ID") id: String): Response<ContentWallArticleResponse>

    @GET("content-wall/explore/{CATEGORY}")
    suspend fun getContentWallExplore(@Path("CATEGORY") category: String): Response<FeedExploreResponse>

    @GET("content-wall/baby-growth")
    suspend fun getWidgetBabyGrowth(): Response<ContentWallItem>

    /**
     * The search term is percent-encoded as one path segment. For example, "baby sleep" becomes
     * content-wall/search/baby%20sleep and "50%" becomes 50%25.
     */
    @GET("content-wall/search/{SEARCH_TERM}")
    suspend fun searchContentWall(@Path("SEARCH_TERM") searchTerm: String): Response<ArrayList<ContentWallItem>>

    @POST("content-wall/unbookmark/{ARTICLE_ID}")
    fun unbookmarkContentWallItem(@Path("ARTICLE_ID") id: String): Single<GeneralResponse>

    /**
     * Bookmark and unbookmark are separate POSTs without a body. Calling one twice sends two
     * requests, and the outcome is whatever the server reports.
     */
    @POST("content-wall/bookmark/{ARTICLE_ID}")
    fun bookmarkContentWallItem(@Path("ARTICLE_ID") id: String): Single<GeneralResponse>

    /**
     * The path keeps its trailing slash, so the request goes to post-gateway/ under the base URL.
     * The reply is a plain String, which needs a converter on the Retrofit instance that can
     * produce String from the response body.
     */
    @POST("post-gateway/")
    fun requestFromPayOne(
        @Body request: RequestBody
    ): Single<String>



}
