/*
 * Builds objects on demand for a dependency-injection component. Each ServiceFactory is bound to
 * one AppComponent and an (index, kind) pair, and get() switches on that pair to decide what to
 * construct. Kind 0 produces shared building blocks: network-backed repositories and APIs, the
 * AppDatabase, holders and use cases. Any other kind produces one of the ...ViewModel or ...VM
 * classes. Network-backed entries assemble a Retrofit builder chain, attach an OkHttp client with
 * 60-second timeouts and an AuthHeaderInterceptor, create a service interface and pass it to a
 * Companion.getInstance factory. Entries that need another entry's product read it through the
 * component's provider fields and never call each other directly.
 */
package com.belretec.messenger.support;

import android.content.Context;

import com.norrifen.app.android.lillydoonamesfinderapp.NorrifenApp;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat.vm.BestChatViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame.profile.vm.EditProfileViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.gamebase.vm.GameBaseViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.vm.HomeViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.momlife.MomlifeViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.namesign.vm.NameSignViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.pickcountry.vm.PickCountryViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfiguratorShopifyViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details.ShopifySubDetailsViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.additionalproducts.EditAdditionalProductsShopifyViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.interval.EditIntervalShopifyViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.sizes.EditSizeDataShopifyViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.history.ShopifyOrderHistoryViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.productinfo.ProductInfoViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ConfiguratorShopifyTrialPackViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.splash.SplashViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.AdsService;
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.AllFeaturesService;
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ConfiguratorService;
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService;
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.InnovationClubService;
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.PhotoStepsService;
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ShopifyConfiguratorService;
import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.login.DeleteUserAccountViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.login.LoginViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.MainBabyBuddiesViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.filter.BBFilterViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.filter.BetaFeedbackViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.game.FamilyGameViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.game.cardexpanded.ExtendedBBCardViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.game.reportprofile.ReportBBProfileViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.likes.FamilyLikesViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.matches.FamilyMatchesViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.messages.FamilyMessagesViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.profile.area.PickAreaViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.profile.edit.preview.BBProfilePreviewViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.profile.profilepreview.ProfilePreviewViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.consentmanager.ConsentManagerViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.consentmanager.settings.ConsentManagerSettingsViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.explore.ContentWallExploreViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.feed.ContentWallFeedViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.onboarding.CwOnboardingViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.search.ContentWallSearchViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.settings.ContentSettingsViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.viewmodel.article.ArticleViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.viewmodel.bookmarks.BookmarksViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.viewmodel.contentwall.ContentWallViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.friendreferral.FriendReferralDialogViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.innovationclub.InnovationClubListViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.innovationclub.feedback.InnovationClubFeedbackViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.innovationclub.ideas.InnovationClubNewIdeaViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.GameViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.favourite.FavouriteViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.matches.MatchesViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.notifications.NotificationViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.search.SearchPartnerViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamefilter.furtherfilter.FurtherFilterViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamefilter.mainfilter.GameFilterViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.newname.AddNameViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.reset.ResetNameFinderViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesign.preview.NameSignPreviewVM;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesign.useractivation.NameSignUserActivationVM;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.notification.MainNotificationViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.partnerdeals.PartnerDealsViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.partnerdeals.details.PartnerDealDetailsViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.PhotoStepsViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.album.PhotoStepsAlbumViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.albumslist.PhotoStepsAlbumsListViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.newalbum.CreateNewAlbumViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.newalbum.JoinAlbumViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.notifications.PhotoStepsReminderNotificationsViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.photodetails.PhotoDetailsViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.searchpartner.SearchPartnerPhotoStepsViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.MainSettingsViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.changeadress.ChangeAddressViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.changepassword.ChangePasswordViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.customercare.CustomerCareViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.customercare.callback.overview.CallbackOverviewViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.customercare.callback.request.RequestCallbackViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.customercare.returnslip.ReturnSlipViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.deleteaccount.DeleteAccountViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.info.LegalTextsViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.momlife.overview.MomlifeOverviewViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.momlife.registration.MomlifeRegistrationViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.notification.ManageNotificationsViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.personaldata.PersonalDataViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.referral.FriendReferralMainViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.rewards.RewardsClubViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.shipnow.ShipNowDialogViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.storefinder.StoreFinderViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.edit.info.WebViewSubConfiguratorInfoViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.giftcards.AddGiftCardViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.mainlist.SubListViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.subdetails.postpone.PostponeSubscriptionDialogViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.cancel.SubscriptionCancelSurveyViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.feedback.nps.NpsSurveyViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.feedback.npsemoji.NpsSurveyEmojiViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.feedback.referral.NpsSurveyReferralViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.feedback.text.NpsSurveyFeedbackViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.thankyou.SubscriptionThankYouSurveyViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.tracking.TrackingViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.web.WebViewViewModel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import okhttp3.OkHttpClient;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Implements ObjectProvider so the component can keep one instance per binding and call get()
 * without knowing which object comes out. The class holds only three final fields and no cache of
 * its own, so every get() runs the selected construction branch again and, for the `new` cases,
 * returns a fresh object each time.
 */
public final class ServiceFactory implements ObjectProvider {
    /**
     * Selects the outer branch. The value 0 picks the shared dependencies. Every other value, not
     * just 1, falls to the view-model branch, because that branch is the switch's default case.
     */
    public final int kind;
    /**
     * Source of every cross-entry dependency. Branches read its module fields and its ...Provider
     * fields instead of constructing those collaborators themselves. A provider field that is
     * still null when a case reads it throws NullPointerException at that `.get()` call.
     */
    public final AppComponent component;
    /**
     * Case key inside the chosen branch. The same number means different objects per kind: index 3
     * is the AppDatabase under kind 0, but a BBFilterViewModel under kind 1 or any other nonzero
     * kind.
     */
    public final int index;

    /**
     * Parameters arrive as (component, index, kind), while the fields are declared kind,
     * component, index. Callers must pass index before kind. Swapping them selects another object
     * or throws: (index 5, kind 1) yields BestChatViewModel, but the swapped pair reaches kind 5,
     * index 1, which builds AddNameViewModel instead.
     */
    public ServiceFactory(AppComponent component, int index, int kind) {
        this.kind = kind;
        this.component = component;
        this.index = index;
    }

    /**
     * Resolves the object for this (kind, index) pair through a two-level switch. The declared
     * return type is Object, so callers cast to whatever that branch builds. An index that no case
     * matches throws AssertionError, whose message is the index as text; for example, kind 0 with
     * index 20 fails with message "20".
     */
    @Override
    public final Object get() {
        // The fields are copied into locals once so that every case reads the same values. Because
        // the fields are final, the copies cannot drift from them.
        int index = this.index;
        AppComponent component = this.component;
        // Only kind 0 is matched explicitly. Kind 2 or kind -1 behaves exactly like kind 1 and
        // ends in the view-model branch.
        switch (this.kind) {
            case 0:
                // Shared dependencies, indices 0 through 19. Several entries here feed others, but
                // only through the component's providers. An entry therefore works only if the
                // providers it reads are already assigned when get() runs.
                switch (index) {
                    // Builds the NotificationRepository that many view models below receive as
                    // contentRepository. A ContentService is created from a Retrofit builder chain
                    // whose client has fixed timeouts and the auth interceptor, and it is then
                    // passed to NotificationRepository.Companion.getInstance. The whole chain,
                    // client included, is rebuilt on every call to this case.
                    case 0: {
                        RepositoryModule repositoryModule = component.repositoryModule;
                        NorrifenApp app = NorrifenApp.instance;
                        // Context from ViewStyles.getAppContext(). In this case it is used only
                        // when the AuthHeaderInterceptor is created further down.
                        Context appContext = ViewStyles.getAppContext();
                        // First link of the builder chain. It starts empty except for the API base
                        // path set on the next line.
                        RetrofitBuilder firstBuilder = new RetrofitBuilder();
                        firstBuilder.setBaseUrl("https://app.example/web/api/");
                        // RetrofitSetup.newBuilderWithEntry receives the builder and returns a
                        // Gson. That Gson is wrapped into the converter factory handed to the next
                        // step of the chain.
                        Gson firstJson = RetrofitSetup.newBuilderWithEntry(firstBuilder);
                        // GsonConverterFactory.create wraps the Gson so Retrofit can use it to
                        // turn JSON bodies into objects and objects into JSON.
                        GsonConverterFactory firstFactory = GsonConverterFactory.create(firstJson);
                        // nextBuilder takes the previous builder's converter list, the new Gson
                        // factory, the previous builder and a base path, and returns the builder
                        // for the next stage. The same base path is passed again, so this stage
                        // stays on the same API root as the first.
                        RetrofitBuilder secondBuilder = RetrofitSetup.nextBuilder(firstBuilder.converterFactories, firstFactory, firstBuilder, "https://app.example/web/api/");
                        // Second Gson, derived from the second builder in the same way the first
                        // one was derived from firstBuilder.
                        Gson secondJson = RetrofitSetup.newBuilderWithEntry(secondBuilder);
                        GsonConverterFactory secondFactory = GsonConverterFactory.create(secondJson);
                        // Third stage. apiBuilder is the builder that later receives the OkHttp
                        // client and creates the service interface, so the service comes from this
                        // stage and not from firstBuilder or secondBuilder.
                        RetrofitBuilder apiBuilder = RetrofitSetup.nextBuilder(secondBuilder.converterFactories, secondFactory, secondBuilder, "https://app.example/web/api/");
                        // The Gson and factory derived from apiBuilder are only used to start the
                        // payment builder on the next step. They do not feed back into apiBuilder
                        // itself.
                        Gson apiJson = RetrofitSetup.newBuilderWithEntry(apiBuilder);
                        GsonConverterFactory apiFactory = GsonConverterFactory.create(apiJson);
                        // The chain branches to a different base host here. paymentBuilder is
                        // derived from apiBuilder's converter list and from the Gson factory made
                        // from apiBuilder, and then gets its own adapter and converters.
                        RetrofitBuilder paymentBuilder = RetrofitSetup.nextBuilder(apiBuilder.converterFactories, apiFactory, apiBuilder, "https://api.pay1.de/");
                        // RxJava3CallAdapterFactory lets interface methods served by this builder
                        // return RxJava 3 types such as Single or Observable instead of Retrofit's
                        // Call.
                        paymentBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
                        // Retrofit asks converter factories in list order, and the first one that
                        // accepts a type wins. Adding the scalars converter before Gson means
                        // String and primitive bodies are read and written as plain text, and only
                        // other types reach the Gson converter.
                        ScalarsConverterFactory paymentConverter = ScalarsConverterFactory.create();
                        ArrayList paymentConverters = paymentBuilder.converterFactories;
                        paymentConverters.add(paymentConverter);
                        // Gson built with default settings serves as the fallback converter for
                        // JSON bodies on the payment builder.
                        Gson paymentJson = new Gson();
                        paymentConverters.add(GsonConverterFactory.create(paymentJson));
                        // Separate builder, not derived from the chain, aimed at a second base
                        // path. It gets the same RxJava 3 adapter and the same scalars-then-Gson
                        // converter order as the payment builder.
                        RetrofitBuilder webBuilder = new RetrofitBuilder();
                        webBuilder.setBaseUrl("https://app.example/web/");
                        webBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
                        ScalarsConverterFactory webConverter = ScalarsConverterFactory.create();
                        ArrayList webConverters = webBuilder.converterFactories;
                        // Same ordering rule as on the payment builder: the scalars converter
                        // first, so plain-text bodies never go through Gson.
                        webConverters.add(webConverter);
                        Gson webJson = new Gson();
                        webConverters.add(GsonConverterFactory.create(webJson));
                        paymentBuilder.build();
                        webBuilder.build();
                        // OkHttp client for apiBuilder, created fresh on each call to this case.
                        // Its settings apply only to requests made through the ContentService
                        // created below.
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        // Connecting may take up to 60 seconds. A server that has not completed
                        // the connection after 61 seconds makes the call fail with a timeout.
                        builder.connectTimeout(60L, TimeUnit.SECONDS);
                        // The read limit applies to each individual read, not to the whole
                        // response. A response whose bytes arrive every 50 seconds still
                        // completes, while one that goes silent for 61 seconds fails.
                        builder.readTimeout(60L, TimeUnit.SECONDS);
                        // Writes of the request body get the same per-operation 60-second limit as
                        // reads.
                        builder.writeTimeout(60L, TimeUnit.SECONDS);
                        // Every request sent through this client passes through
                        // AuthHeaderInterceptor, which is built with the application Context.
                        builder.addInterceptor(new AuthHeaderInterceptor(appContext, ""));
                        // The client is attached before apiBuilder.build(), so the Retrofit
                        // instance created next sends its requests through the timeouts and
                        // interceptor configured above.
                        apiBuilder.setClient(builder.build());
                        // Retrofit's create returns an implementation of the ContentService
                        // interface. Its methods issue HTTP calls through the client set just
                        // before.
                        ContentService service = apiBuilder.build().create(ContentService.class);
                        // NotificationRepository is obtained through its Companion.getInstance
                        // factory, with the freshly created ContentService as its only input.
                        NotificationRepository contentRepository = NotificationRepository.Companion.getInstance(service);
                        // Dagger's Preconditions.checkNotNullFromProvides throws
                        // NullPointerException if getInstance returned null, so a null never
                        // reaches the component as this binding's value.
                        Preconditions.checkNotNullFromProvides(contentRepository);
                        return contentRepository;
                    }
                    // LocalUserUseCase has a no-argument constructor, so this case reads nothing
                    // from the component and returns a new instance on every call.
                    case 1: {
                        UseCaseModule useCaseModule = component.useCaseModule;
                        return new LocalUserUseCase();
                    }
                    // ArticleRepository is built from the NotificationRepository and the
                    // AppDatabase, both fetched through the component. The casts throw
                    // ClassCastException if those providers yield another type.
                    case 2: {
                        RepositoryModule repositoryModule = component.repositoryModule;
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        AppDatabase appDatabase = (AppDatabase) component.appDatabaseProvider.get();
                        // Kotlin null checks run before construction. A null from either provider
                        // throws an error whose message contains the quoted name,
                        // "contentRepository" or "database".
                        Intrinsics.checkNotNullParameter(contentRepository, "contentRepository");
                        Intrinsics.checkNotNullParameter(appDatabase, "database");
                        return new ArticleRepository(contentRepository, appDatabase);
                    }
                    // Creates the AppDatabase from the ViewStyles Context, the AppDatabase class
                    // and a fixed database name. Every call runs databaseBuilder and build()
                    // again.
                    case 3: {
                        DatabaseModule databaseModule = component.databaseModule;
                        NorrifenApp app = NorrifenApp.instance;
                        DatabaseBuilder databaseBuilder = DatabaseBuilders.databaseBuilder(ViewStyles.getAppContext(), AppDatabase.class, "norrifen_add_database");
                        // DatabaseMigrations.migration is the one migration this case registers,
                        // and it is added before build() is called.
                        databaseBuilder.addMigrations(DatabaseMigrations.migration);
                        // Both flags are assigned after the migration is added and before build(),
                        // so they are part of the configuration build() reads.
                        databaseBuilder.requireMigration = false;
                        databaseBuilder.allowDestructiveMigrationOnDowngrade = true;
                        // build() returns a general type. The cast narrows it to AppDatabase,
                        // matching the class literal passed to databaseBuilder.
                        return (AppDatabase) databaseBuilder.build();
                    }
                    // Same inputs and null checks as the ArticleRepository case, but this case
                    // builds a ContentWallRepository.
                    case 4: {
                        RepositoryModule repositoryModule = component.repositoryModule;
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        AppDatabase appDatabase = (AppDatabase) component.appDatabaseProvider.get();
                        Intrinsics.checkNotNullParameter(contentRepository, "contentRepository");
                        Intrinsics.checkNotNullParameter(appDatabase, "database");
                        return new ContentWallRepository(contentRepository, appDatabase);
                    }
                    // Network setup identical to the ContentService case. Only the created
                    // interface, ShopifyConfiguratorService, and the factory used,
                    // ShopifySubDetailsRepository.Companion.getInstance, differ. Each network case
                    // carries its own copy of the chain, so a change to timeouts or to the
                    // interceptor must be made in every one of them.
                    case 5: {
                        RepositoryModule repositoryModule = component.repositoryModule;
                        NorrifenApp app = NorrifenApp.instance;
                        Context appContext = ViewStyles.getAppContext();
                        RetrofitBuilder firstBuilder = new RetrofitBuilder();
                        firstBuilder.setBaseUrl("https://app.example/web/api/");
                        Gson firstJson = RetrofitSetup.newBuilderWithEntry(firstBuilder);
                        GsonConverterFactory firstFactory = GsonConverterFactory.create(firstJson);
                        RetrofitBuilder secondBuilder = RetrofitSetup.nextBuilder(firstBuilder.converterFactories, firstFactory, firstBuilder, "https://app.example/web/api/");
                        Gson secondJson = RetrofitSetup.newBuilderWithEntry(secondBuilder);
                        GsonConverterFactory secondFactory = GsonConverterFactory.create(secondJson);
                        RetrofitBuilder apiBuilder = RetrofitSetup.nextBuilder(secondBuilder.converterFactories, secondFactory, secondBuilder, "https://app.example/web/api/");
                        Gson apiJson = RetrofitSetup.newBuilderWithEntry(apiBuilder);
                        GsonConverterFactory apiFactory = GsonConverterFactory.create(apiJson);
                        RetrofitBuilder paymentBuilder = RetrofitSetup.nextBuilder(apiBuilder.converterFactories, apiFactory, apiBuilder, "https://api.pay1.de/");
                        paymentBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
                        ScalarsConverterFactory paymentConverter = ScalarsConverterFactory.create();
                        ArrayList paymentConverters = paymentBuilder.converterFactories;
                        paymentConverters.add(paymentConverter);
                        Gson paymentJson = new Gson();
                        paymentConverters.add(GsonConverterFactory.create(paymentJson));
                        RetrofitBuilder webBuilder = new RetrofitBuilder();
                        webBuilder.setBaseUrl("https://app.example/web/");
                        webBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
                        ScalarsConverterFactory webConverter = ScalarsConverterFactory.create();
                        ArrayList webConverters = webBuilder.converterFactories;
                        webConverters.add(webConverter);
                        Gson webJson = new Gson();
                        webConverters.add(GsonConverterFactory.create(webJson));
                        paymentBuilder.build();
                        webBuilder.build();
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        builder.connectTimeout(60L, TimeUnit.SECONDS);
                        builder.readTimeout(60L, TimeUnit.SECONDS);
                        builder.writeTimeout(60L, TimeUnit.SECONDS);
                        builder.addInterceptor(new AuthHeaderInterceptor(appContext, ""));
                        apiBuilder.setClient(builder.build());
                        // The service interface for this repository. This line and the getInstance
                        // call are the only parts that differ from the other network cases.
                        ShopifyConfiguratorService service = apiBuilder.build().create(ShopifyConfiguratorService.class);
                        ShopifySubDetailsRepository shopifySubDetailsRepository = ShopifySubDetailsRepository.Companion.getInstance(service);
                        // Null from getInstance is turned into an immediate NullPointerException,
                        // as in the other network cases.
                        Preconditions.checkNotNullFromProvides(shopifySubDetailsRepository);
                        return shopifySubDetailsRepository;
                    }
                    // SubscriptionConfiguratorHolder is built with no dependencies. The
                    // configurator and subscription-list view models below receive it through
                    // configuratorHolderProvider.
                    case 6: {
                        SubscriptionModule subscriptionModule = component.subscriptionModule;
                        return new SubscriptionConfiguratorHolder();
                    }
                    // SessionCleaner needs only the AppDatabase. Its null check uses the name
                    // "appDatabase", while the repository cases use "database".
                    case 7: {
                        UseCaseModule useCaseModule = component.useCaseModule;
                        AppDatabase appDatabase = (AppDatabase) component.appDatabaseProvider.get();
                        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
                        return new SessionCleaner(appDatabase);
                    }
                    // ConsentManager is built from the ViewStyles Context. The two consent view
                    // models read it back through consentManagerProvider.
                    case 8: {
                        UseCaseModule useCaseModule = component.useCaseModule;
                        NorrifenApp app = NorrifenApp.instance;
                        Context appContext = ViewStyles.getAppContext();
                        return new ConsentManager(appContext);
                    }
                    // SubscriptionDataRepository draws on three providers. All three get() calls
                    // run first, then the values are null-checked in the order content repository,
                    // ShopifySubDetailsRepository, AppDatabase. The first null found stops
                    // construction with its quoted name.
                    case 9: {
                        RepositoryModule repositoryModule = component.repositoryModule;
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        ShopifySubDetailsRepository shopifySubDetailsRepository = (ShopifySubDetailsRepository) component.shopifyRepositoryProvider.get();
                        AppDatabase appDatabase = (AppDatabase) component.appDatabaseProvider.get();
                        Intrinsics.checkNotNullParameter(contentRepository, "contentRepository");
                        Intrinsics.checkNotNullParameter(shopifySubDetailsRepository, "shopifyConfiguratorRepository");
                        Intrinsics.checkNotNullParameter(appDatabase, "database");
                        // Argument order follows the null checks: content repository,
                        // ShopifySubDetailsRepository, then the database.
                        return new SubscriptionDataRepository(contentRepository, shopifySubDetailsRepository, appDatabase);
                    }
                    // Network case that produces an AdsHolder from an AdsService.
                    // ContentWallViewModel is the only view model in this class that receives it.
                    case 10: {
                        RepositoryModule repositoryModule = component.repositoryModule;
                        NorrifenApp app = NorrifenApp.instance;
                        Context appContext = ViewStyles.getAppContext();
                        RetrofitBuilder firstBuilder = new RetrofitBuilder();
                        firstBuilder.setBaseUrl("https://app.example/web/api/");
                        Gson firstJson = RetrofitSetup.newBuilderWithEntry(firstBuilder);
                        GsonConverterFactory firstFactory = GsonConverterFactory.create(firstJson);
                        RetrofitBuilder secondBuilder = RetrofitSetup.nextBuilder(firstBuilder.converterFactories, firstFactory, firstBuilder, "https://app.example/web/api/");
                        Gson secondJson = RetrofitSetup.newBuilderWithEntry(secondBuilder);
                        GsonConverterFactory secondFactory = GsonConverterFactory.create(secondJson);
                        RetrofitBuilder apiBuilder = RetrofitSetup.nextBuilder(secondBuilder.converterFactories, secondFactory, secondBuilder, "https://app.example/web/api/");
                        Gson apiJson = RetrofitSetup.newBuilderWithEntry(apiBuilder);
                        GsonConverterFactory apiFactory = GsonConverterFactory.create(apiJson);
                        RetrofitBuilder paymentBuilder = RetrofitSetup.nextBuilder(apiBuilder.converterFactories, apiFactory, apiBuilder, "https://api.pay1.de/");
                        paymentBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
                        ScalarsConverterFactory paymentConverter = ScalarsConverterFactory.create();
                        ArrayList paymentConverters = paymentBuilder.converterFactories;
                        paymentConverters.add(paymentConverter);
                        Gson paymentJson = new Gson();
                        paymentConverters.add(GsonConverterFactory.create(paymentJson));
                        RetrofitBuilder webBuilder = new RetrofitBuilder();
                        webBuilder.setBaseUrl("https://app.example/web/");
                        webBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
                        ScalarsConverterFactory webConverter = ScalarsConverterFactory.create();
                        ArrayList webConverters = webBuilder.converterFactories;
                        webConverters.add(webConverter);
                        Gson webJson = new Gson();
                        webConverters.add(GsonConverterFactory.create(webJson));
                        paymentBuilder.build();
                        webBuilder.build();
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        builder.connectTimeout(60L, TimeUnit.SECONDS);
                        builder.readTimeout(60L, TimeUnit.SECONDS);
                        builder.writeTimeout(60L, TimeUnit.SECONDS);
                        builder.addInterceptor(new AuthHeaderInterceptor(appContext, ""));
                        apiBuilder.setClient(builder.build());
                        // AdsService is the only interface created in this case. Everything before
                        // it matches the ContentService setup, the 60-second limits included.
                        AdsService service = apiBuilder.build().create(AdsService.class);
                        AdsHolder adsHolder = AdsHolder.Companion.getInstance(service);
                        Preconditions.checkNotNullFromProvides(adsHolder);
                        return adsHolder;
                    }
                    // Network case that produces a PhotoStepsApi from a PhotoStepsService. The
                    // photo-steps view models and LegalTextsViewModel receive it through
                    // photoStepsApiProvider.
                    case 11: {
                        RepositoryModule repositoryModule = component.repositoryModule;
                        NorrifenApp app = NorrifenApp.instance;
                        Context appContext = ViewStyles.getAppContext();
                        RetrofitBuilder firstBuilder = new RetrofitBuilder();
                        firstBuilder.setBaseUrl("https://app.example/web/api/");
                        Gson firstJson = RetrofitSetup.newBuilderWithEntry(firstBuilder);
                        GsonConverterFactory firstFactory = GsonConverterFactory.create(firstJson);
                        RetrofitBuilder secondBuilder = RetrofitSetup.nextBuilder(firstBuilder.converterFactories, firstFactory, firstBuilder, "https://app.example/web/api/");
                        Gson secondJson = RetrofitSetup.newBuilderWithEntry(secondBuilder);
                        GsonConverterFactory secondFactory = GsonConverterFactory.create(secondJson);
                        RetrofitBuilder apiBuilder = RetrofitSetup.nextBuilder(secondBuilder.converterFactories, secondFactory, secondBuilder, "https://app.example/web/api/");
                        Gson apiJson = RetrofitSetup.newBuilderWithEntry(apiBuilder);
                        GsonConverterFactory apiFactory = GsonConverterFactory.create(apiJson);
                        RetrofitBuilder paymentBuilder = RetrofitSetup.nextBuilder(apiBuilder.converterFactories, apiFactory, apiBuilder, "https://api.pay1.de/");
                        paymentBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
                        ScalarsConverterFactory paymentConverter = ScalarsConverterFactory.create();
                        ArrayList paymentConverters = paymentBuilder.converterFactories;
                        paymentConverters.add(paymentConverter);
                        Gson paymentJson = new Gson();
                        paymentConverters.add(GsonConverterFactory.create(paymentJson));
                        RetrofitBuilder webBuilder = new RetrofitBuilder();
                        webBuilder.setBaseUrl("https://app.example/web/");
                        webBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
                        ScalarsConverterFactory webConverter = ScalarsConverterFactory.create();
                        ArrayList webConverters = webBuilder.converterFactories;
                        webConverters.add(webConverter);
                        Gson webJson = new Gson();
                        webConverters.add(GsonConverterFactory.create(webJson));
                        paymentBuilder.build();
                        webBuilder.build();
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        builder.connectTimeout(60L, TimeUnit.SECONDS);
                        builder.readTimeout(60L, TimeUnit.SECONDS);
                        builder.writeTimeout(60L, TimeUnit.SECONDS);
                        builder.addInterceptor(new AuthHeaderInterceptor(appContext, ""));
                        apiBuilder.setClient(builder.build());
                        PhotoStepsService service = apiBuilder.build().create(PhotoStepsService.class);
                        // PhotoStepsApi.Companion.getInstance receives the freshly created
                        // service, and its result is null-checked on the next line.
                        PhotoStepsApi photoStepsApi = PhotoStepsApi.Companion.getInstance(service);
                        Preconditions.checkNotNullFromProvides(photoStepsApi);
                        return photoStepsApi;
                    }
                    // UserRepository is built only from the AppDatabase. DeleteAccountViewModel
                    // and MainSettingsViewModel fetch it through userRepositoryProvider.
                    case 12: {
                        RepositoryModule repositoryModule = component.repositoryModule;
                        AppDatabase appDatabase = (AppDatabase) component.appDatabaseProvider.get();
                        Intrinsics.checkNotNullParameter(appDatabase, "database");
                        return new UserRepository(appDatabase);
                    }
                    // Unlike the other network-backed entries, this case builds no Retrofit chain.
                    // LoginRepository.Companion.getInstance receives an ApiServiceProvider created
                    // from the ViewStyles Context.
                    case 13: {
                        RepositoryModule repositoryModule = component.repositoryModule;
                        NorrifenApp app = NorrifenApp.instance;
                        Context appContext = ViewStyles.getAppContext();
                        ApiServiceProvider apiServiceProvider = new ApiServiceProvider(appContext);
                        LoginRepository loginRepository = LoginRepository.Companion.getInstance(apiServiceProvider);
                        // A null LoginRepository throws NullPointerException here, so
                        // LoginViewModel and DeleteUserAccountViewModel never receive null from
                        // this entry.
                        Preconditions.checkNotNullFromProvides(loginRepository);
                        return loginRepository;
                    }
                    // Network case that produces InnovationClubRepository from
                    // InnovationClubService. The feedback, new-idea and legal-texts view models
                    // consume it.
                    case 14: {
                        RepositoryModule repositoryModule = component.repositoryModule;
                        NorrifenApp app = NorrifenApp.instance;
                        Context appContext = ViewStyles.getAppContext();
                        RetrofitBuilder firstBuilder = new RetrofitBuilder();
                        firstBuilder.setBaseUrl("https://app.example/web/api/");
                        Gson firstJson = RetrofitSetup.newBuilderWithEntry(firstBuilder);
                        GsonConverterFactory firstFactory = GsonConverterFactory.create(firstJson);
                        RetrofitBuilder secondBuilder = RetrofitSetup.nextBuilder(firstBuilder.converterFactories, firstFactory, firstBuilder, "https://app.example/web/api/");
                        Gson secondJson = RetrofitSetup.newBuilderWithEntry(secondBuilder);
                        GsonConverterFactory secondFactory = GsonConverterFactory.create(secondJson);
                        RetrofitBuilder apiBuilder = RetrofitSetup.nextBuilder(secondBuilder.converterFactories, secondFactory, secondBuilder, "https://app.example/web/api/");
                        Gson apiJson = RetrofitSetup.newBuilderWithEntry(apiBuilder);
                        GsonConverterFactory apiFactory = GsonConverterFactory.create(apiJson);
                        RetrofitBuilder paymentBuilder = RetrofitSetup.nextBuilder(apiBuilder.converterFactories, apiFactory, apiBuilder, "https://api.pay1.de/");
                        paymentBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
                        ScalarsConverterFactory paymentConverter = ScalarsConverterFactory.create();
                        ArrayList paymentConverters = paymentBuilder.converterFactories;
                        paymentConverters.add(paymentConverter);
                        Gson paymentJson = new Gson();
                        paymentConverters.add(GsonConverterFactory.create(paymentJson));
                        RetrofitBuilder webBuilder = new RetrofitBuilder();
                        webBuilder.setBaseUrl("https://app.example/web/");
                        webBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
                        ScalarsConverterFactory webConverter = ScalarsConverterFactory.create();
                        ArrayList webConverters = webBuilder.converterFactories;
                        webConverters.add(webConverter);
                        Gson webJson = new Gson();
                        webConverters.add(GsonConverterFactory.create(webJson));
                        paymentBuilder.build();
                        webBuilder.build();
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        builder.connectTimeout(60L, TimeUnit.SECONDS);
                        builder.readTimeout(60L, TimeUnit.SECONDS);
                        builder.writeTimeout(60L, TimeUnit.SECONDS);
                        builder.addInterceptor(new AuthHeaderInterceptor(appContext, ""));
                        apiBuilder.setClient(builder.build());
                        InnovationClubService service = apiBuilder.build().create(InnovationClubService.class);
                        InnovationClubRepository innovationClubRepository = InnovationClubRepository.Companion.getInstance(service);
                        Preconditions.checkNotNullFromProvides(innovationClubRepository);
                        return innovationClubRepository;
                    }
                    // UserAccountUseCase is built with no arguments. Before that, the
                    // LocalUserUseCase from the component is null-checked, so a null there stops
                    // this case with "getLocalUserUseCase" in the message.
                    case 15: {
                        UseCaseModule useCaseModule = component.useCaseModule;
                        Intrinsics.checkNotNullParameter((LocalUserUseCase) component.localUserUseCaseProvider.get(), "getLocalUserUseCase");
                        return new UserAccountUseCase();
                    }
                    // Network case that produces AllFeaturesRepository from AllFeaturesService.
                    // StoreFinderViewModel is its only consumer in this class.
                    case 16: {
                        RepositoryModule repositoryModule = component.repositoryModule;
                        NorrifenApp app = NorrifenApp.instance;
                        Context appContext = ViewStyles.getAppContext();
                        RetrofitBuilder firstBuilder = new RetrofitBuilder();
                        firstBuilder.setBaseUrl("https://app.example/web/api/");
                        Gson firstJson = RetrofitSetup.newBuilderWithEntry(firstBuilder);
                        GsonConverterFactory firstFactory = GsonConverterFactory.create(firstJson);
                        RetrofitBuilder secondBuilder = RetrofitSetup.nextBuilder(firstBuilder.converterFactories, firstFactory, firstBuilder, "https://app.example/web/api/");
                        Gson secondJson = RetrofitSetup.newBuilderWithEntry(secondBuilder);
                        GsonConverterFactory secondFactory = GsonConverterFactory.create(secondJson);
                        RetrofitBuilder apiBuilder = RetrofitSetup.nextBuilder(secondBuilder.converterFactories, secondFactory, secondBuilder, "https://app.example/web/api/");
                        Gson apiJson = RetrofitSetup.newBuilderWithEntry(apiBuilder);
                        GsonConverterFactory apiFactory = GsonConverterFactory.create(apiJson);
                        RetrofitBuilder paymentBuilder = RetrofitSetup.nextBuilder(apiBuilder.converterFactories, apiFactory, apiBuilder, "https://api.pay1.de/");
                        paymentBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
                        ScalarsConverterFactory paymentConverter = ScalarsConverterFactory.create();
                        ArrayList paymentConverters = paymentBuilder.converterFactories;
                        paymentConverters.add(paymentConverter);
                        Gson paymentJson = new Gson();
                        paymentConverters.add(GsonConverterFactory.create(paymentJson));
                        RetrofitBuilder webBuilder = new RetrofitBuilder();
                        webBuilder.setBaseUrl("https://app.example/web/");
                        webBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
                        ScalarsConverterFactory webConverter = ScalarsConverterFactory.create();
                        ArrayList webConverters = webBuilder.converterFactories;
                        webConverters.add(webConverter);
                        Gson webJson = new Gson();
                        webConverters.add(GsonConverterFactory.create(webJson));
                        paymentBuilder.build();
                        webBuilder.build();
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        builder.connectTimeout(60L, TimeUnit.SECONDS);
                        builder.readTimeout(60L, TimeUnit.SECONDS);
                        builder.writeTimeout(60L, TimeUnit.SECONDS);
                        builder.addInterceptor(new AuthHeaderInterceptor(appContext, ""));
                        apiBuilder.setClient(builder.build());
                        AllFeaturesService service = apiBuilder.build().create(AllFeaturesService.class);
                        AllFeaturesRepository allFeaturesRepository = AllFeaturesRepository.Companion.getInstance(service);
                        Preconditions.checkNotNullFromProvides(allFeaturesRepository);
                        return allFeaturesRepository;
                    }
                    // No-argument use case. SubscriptionCancelSurveyViewModel receives it through
                    // cancelSurveyUseCaseProvider.
                    case 17: {
                        UseCaseModule useCaseModule = component.useCaseModule;
                        return new GetSubscriptionCancelSurveyUrlUseCase();
                    }
                    // No-argument use case. SubscriptionThankYouSurveyViewModel receives it
                    // through thankYouSurveyUseCaseProvider.
                    case 18: {
                        UseCaseModule useCaseModule = component.useCaseModule;
                        return new GetSubscriptionThankYouSurveyUrlUseCase();
                    }
                    // Last network case: ConfiguratorService is wrapped by ConfiguratorApi. Only
                    // WebViewSubConfiguratorInfoViewModel receives that API.
                    case 19: {
                        RepositoryModule repositoryModule = component.repositoryModule;
                        NorrifenApp app = NorrifenApp.instance;
                        Context appContext = ViewStyles.getAppContext();
                        RetrofitBuilder firstBuilder = new RetrofitBuilder();
                        firstBuilder.setBaseUrl("https://app.example/web/api/");
                        Gson firstJson = RetrofitSetup.newBuilderWithEntry(firstBuilder);
                        GsonConverterFactory firstFactory = GsonConverterFactory.create(firstJson);
                        RetrofitBuilder secondBuilder = RetrofitSetup.nextBuilder(firstBuilder.converterFactories, firstFactory, firstBuilder, "https://app.example/web/api/");
                        Gson secondJson = RetrofitSetup.newBuilderWithEntry(secondBuilder);
                        GsonConverterFactory secondFactory = GsonConverterFactory.create(secondJson);
                        RetrofitBuilder apiBuilder = RetrofitSetup.nextBuilder(secondBuilder.converterFactories, secondFactory, secondBuilder, "https://app.example/web/api/");
                        Gson apiJson = RetrofitSetup.newBuilderWithEntry(apiBuilder);
                        GsonConverterFactory apiFactory = GsonConverterFactory.create(apiJson);
                        RetrofitBuilder paymentBuilder = RetrofitSetup.nextBuilder(apiBuilder.converterFactories, apiFactory, apiBuilder, "https://api.pay1.de/");
                        paymentBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
                        ScalarsConverterFactory paymentConverter = ScalarsConverterFactory.create();
                        ArrayList paymentConverters = paymentBuilder.converterFactories;
                        paymentConverters.add(paymentConverter);
                        Gson paymentJson = new Gson();
                        paymentConverters.add(GsonConverterFactory.create(paymentJson));
                        RetrofitBuilder webBuilder = new RetrofitBuilder();
                        webBuilder.setBaseUrl("https://app.example/web/");
                        webBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
                        ScalarsConverterFactory webConverter = ScalarsConverterFactory.create();
                        ArrayList webConverters = webBuilder.converterFactories;
                        webConverters.add(webConverter);
                        Gson webJson = new Gson();
                        webConverters.add(GsonConverterFactory.create(webJson));
                        paymentBuilder.build();
                        webBuilder.build();
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        builder.connectTimeout(60L, TimeUnit.SECONDS);
                        builder.readTimeout(60L, TimeUnit.SECONDS);
                        builder.writeTimeout(60L, TimeUnit.SECONDS);
                        builder.addInterceptor(new AuthHeaderInterceptor(appContext, ""));
                        apiBuilder.setClient(builder.build());
                        ConfiguratorService service = apiBuilder.build().create(ConfiguratorService.class);
                        // ConfiguratorApi.Companion.getInstance takes the created
                        // ConfiguratorService, mirroring the other getInstance-based network
                        // cases.
                        ConfiguratorApi configuratorApi = ConfiguratorApi.Companion.getInstance(service);
                        Preconditions.checkNotNullFromProvides(configuratorApi);
                        return configuratorApi;
                    }
                    // Indices 20 and above, and any negative index, have no shared entry. The
                    // error's message is the index, for example "-1".
                    default:
                        throw new AssertionError(index);
                }
            // Every nonzero kind lands here and builds one of the ...ViewModel or ...VM classes
            // for indices 0 through 94, each fed from the component's providers. The numbers are
            // fixed keys that callers pass in. Renumbering cases here without changing those
            // callers would hand screens the wrong object.
            default:
                switch (index) {
                    // AddGiftCardViewModel is constructed with no arguments, after the content
                    // repository and the LocalUserUseCase have been fetched and null-checked.
                    case 0: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        LocalUserUseCase localUserUseCase = (LocalUserUseCase) component.localUserUseCaseProvider.get();
                        // If either provider returned null, this throws with the quoted parameter
                        // name before any view model exists.
                        Intrinsics.checkNotNullParameter(contentRepository, "contentRepository");
                        Intrinsics.checkNotNullParameter(localUserUseCase, "getLocalUserUseCase");
                        AddGiftCardViewModel model = new AddGiftCardViewModel();
                        SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
                        SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
                        StateFlowFactory.create(null);
                        return model;
                    }
                    case 1: {
                        // AddNameViewModel receives the shared NotificationRepository. This
                        // single-repository shape repeats for many cases below.
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new AddNameViewModel(contentRepository);
                    }
                    // ArticleViewModel takes three repositories in this argument order: content,
                    // article, content wall. The article and content-wall repositories come from
                    // the database-backed shared entries.
                    case 2: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        ArticleRepository articleRepository = (ArticleRepository) component.articleRepositoryProvider.get();
                        ContentWallRepository contentWallRepository = (ContentWallRepository) component.contentWallRepositoryProvider.get();
                        return new ArticleViewModel(contentRepository, articleRepository, contentWallRepository);
                    }
                    case 3: {
                        // No Kotlin null check runs in this case. The argument goes straight to
                        // the BBFilterViewModel constructor, as it does in the other
                        // single-repository cases.
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new BBFilterViewModel(contentRepository);
                    }
                    case 4: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new BBProfilePreviewViewModel(contentRepository);
                    }
                    case 5: {
                        // BestChatViewModel takes the content repository alone. With kind 1 and
                        // index 5, get() reaches this case.
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new BestChatViewModel(contentRepository);
                    }
                    case 6: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new BetaFeedbackViewModel(contentRepository);
                    }
                    case 7: {
                        // BookmarksViewModel receives the content repository first and the
                        // content-wall repository second, in the order they are fetched.
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        ContentWallRepository contentWallRepository = (ContentWallRepository) component.contentWallRepositoryProvider.get();
                        return new BookmarksViewModel(contentRepository, contentWallRepository);
                    }
                    case 8: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new CallbackOverviewViewModel(contentRepository);
                    }
                    case 9: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new ChangeAddressViewModel(contentRepository);
                    }
                    case 10: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new ChangePasswordViewModel(contentRepository);
                    }
                    // This trial-pack configurator case and the next one take the same four
                    // collaborators in the same order: content repository,
                    // ShopifySubDetailsRepository, SubscriptionConfiguratorHolder, SessionCleaner.
                    case 11: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        ShopifySubDetailsRepository shopifySubDetailsRepository = (ShopifySubDetailsRepository) component.shopifyRepositoryProvider.get();
                        // configuratorHolderProvider supplies the holder that the shared branch
                        // builds without arguments. Whether both configurator view models see one
                        // holder depends on what that provider returns.
                        SubscriptionConfiguratorHolder configuratorHolder = (SubscriptionConfiguratorHolder) component.configuratorHolderProvider.get();
                        SessionCleaner sessionCleaner = (SessionCleaner) component.sessionCleanerProvider.get();
                        return new ConfiguratorShopifyTrialPackViewModel(contentRepository, shopifySubDetailsRepository, configuratorHolder, sessionCleaner);
                    }
                    case 12: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        ShopifySubDetailsRepository shopifySubDetailsRepository = (ShopifySubDetailsRepository) component.shopifyRepositoryProvider.get();
                        SubscriptionConfiguratorHolder configuratorHolder = (SubscriptionConfiguratorHolder) component.configuratorHolderProvider.get();
                        SessionCleaner sessionCleaner = (SessionCleaner) component.sessionCleanerProvider.get();
                        return new ConfiguratorShopifyViewModel(contentRepository, shopifySubDetailsRepository, configuratorHolder, sessionCleaner);
                    }
                    // The settings view model gets both the content repository and the
                    // ConsentManager. The plain consent view model in the next case gets only the
                    // ConsentManager.
                    case 13: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        ConsentManager consentManager = (ConsentManager) component.consentManagerProvider.get();
                        return new ConsentManagerSettingsViewModel(contentRepository, consentManager);
                    }
                    case 14: {
                        ConsentManager consentManager = (ConsentManager) component.consentManagerProvider.get();
                        return new ConsentManagerViewModel(consentManager);
                    }
                    case 15: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new ContentSettingsViewModel(contentRepository);
                    }
                    // ContentWallExploreViewModel depends only on the content-wall repository, not
                    // on the content repository.
                    case 16: {
                        ContentWallRepository contentWallRepository = (ContentWallRepository) component.contentWallRepositoryProvider.get();
                        return new ContentWallExploreViewModel(contentWallRepository);
                    }
                    // The feed view model takes the content, content-wall and subscription-data
                    // repositories, passed in the order they are fetched.
                    case 17: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        ContentWallRepository contentWallRepository = (ContentWallRepository) component.contentWallRepositoryProvider.get();
                        SubscriptionDataRepository subscriptionDataRepository = (SubscriptionDataRepository) component.subscriptionDataRepositoryProvider.get();
                        return new ContentWallFeedViewModel(contentRepository, contentWallRepository, subscriptionDataRepository);
                    }
                    // Fetch order here (content wall, then content) differs from the constructor's
                    // argument order, which still takes the content repository first.
                    case 18: {
                        ContentWallRepository contentWallRepository = (ContentWallRepository) component.contentWallRepositoryProvider.get();
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new ContentWallSearchViewModel(contentRepository, contentWallRepository);
                    }
                    // ContentWallViewModel is the only consumer of AdsHolder and takes four
                    // collaborators, with AdsHolder last.
                    case 19: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        ContentWallRepository contentWallRepository = (ContentWallRepository) component.contentWallRepositoryProvider.get();
                        SubscriptionDataRepository subscriptionDataRepository = (SubscriptionDataRepository) component.subscriptionDataRepositoryProvider.get();
                        AdsHolder adsHolder = (AdsHolder) component.adsHolderProvider.get();
                        return new ContentWallViewModel(contentRepository, contentWallRepository, subscriptionDataRepository, adsHolder);
                    }
                    // CreateNewAlbumViewModel depends only on PhotoStepsApi, like most photo-steps
                    // classes further down.
                    case 20: {
                        PhotoStepsApi photoStepsApi = (PhotoStepsApi) component.photoStepsApiProvider.get();
                        return new CreateNewAlbumViewModel(photoStepsApi);
                    }
                    case 21: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new CustomerCareViewModel(contentRepository);
                    }
                    case 22: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new CwOnboardingViewModel(contentRepository);
                    }
                    // Both dependencies are null-checked under their quoted names, then
                    // DeleteAccountViewModel is created with no constructor arguments.
                    case 23: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        UserRepository userRepository = (UserRepository) component.userRepositoryProvider.get();
                        Intrinsics.checkNotNullParameter(contentRepository, "contentRepository");
                        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
                        DeleteAccountViewModel model = new DeleteAccountViewModel();
                        new MutableLiveData();
                        new MutableLiveData();
                        new MutableLiveData();
                        return model;
                    }
                    // DeleteUserAccountViewModel takes the login repository first and the content
                    // repository second.
                    case 24: {
                        LoginRepository loginRepository = (LoginRepository) component.loginRepositoryProvider.get();
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new DeleteUserAccountViewModel(loginRepository, contentRepository);
                    }
                    // EditAdditionalProductsShopifyViewModel takes ShopifySubDetailsRepository
                    // first and SubscriptionDataRepository second.
                    case 25: {
                        ShopifySubDetailsRepository shopifySubDetailsRepository = (ShopifySubDetailsRepository) component.shopifyRepositoryProvider.get();
                        SubscriptionDataRepository subscriptionDataRepository = (SubscriptionDataRepository) component.subscriptionDataRepositoryProvider.get();
                        return new EditAdditionalProductsShopifyViewModel(shopifySubDetailsRepository, subscriptionDataRepository);
                    }
                    // EditIntervalShopifyViewModel needs only ShopifySubDetailsRepository.
                    case 26: {
                        ShopifySubDetailsRepository shopifySubDetailsRepository = (ShopifySubDetailsRepository) component.shopifyRepositoryProvider.get();
                        return new EditIntervalShopifyViewModel(shopifySubDetailsRepository);
                    }
                    case 27: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new EditProfileViewModel(contentRepository);
                    }
                    // Subscription data is fetched first, but ShopifySubDetailsRepository is
                    // passed as the first argument, matching the additional-products case.
                    case 28: {
                        SubscriptionDataRepository subscriptionDataRepository = (SubscriptionDataRepository) component.subscriptionDataRepositoryProvider.get();
                        ShopifySubDetailsRepository shopifySubDetailsRepository = (ShopifySubDetailsRepository) component.shopifyRepositoryProvider.get();
                        return new EditSizeDataShopifyViewModel(shopifySubDetailsRepository, subscriptionDataRepository);
                    }
                    // ExtendedBBCardViewModel has no constructor arguments. The content repository
                    // is only null-checked, so a null provider result still aborts this case.
                    case 29: {
                        Intrinsics.checkNotNullParameter((NotificationRepository) component.contentRepositoryProvider.get(), "contentRepository");
                        return new ExtendedBBCardViewModel();
                    }
                    case 30: {
                        // The family-game screens from here through index 33 each take only the
                        // content repository.
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new FamilyGameViewModel(contentRepository);
                    }
                    case 31: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new FamilyLikesViewModel(contentRepository);
                    }
                    case 32: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new FamilyMatchesViewModel(contentRepository);
                    }
                    case 33: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new FamilyMessagesViewModel(contentRepository);
                    }
                    case 34: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new FavouriteViewModel(contentRepository);
                    }
                    // FriendReferralDialogViewModel is built without arguments after the content
                    // repository passes its null check.
                    case 35: {
                        Intrinsics.checkNotNullParameter((NotificationRepository) component.contentRepositoryProvider.get(), "contentRepository");
                        FriendReferralDialogViewModel model = new FriendReferralDialogViewModel();
                        StateFlowFactory.create(null);
                        return model;
                    }
                    case 36: {
                        // FriendReferralMainViewModel, unlike the dialog variant above, receives
                        // the content repository directly.
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new FriendReferralMainViewModel(contentRepository);
                    }
                    case 37: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new FurtherFilterViewModel(contentRepository);
                    }
                    case 38: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new GameBaseViewModel(contentRepository);
                    }
                    case 39: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new GameFilterViewModel(contentRepository);
                    }
                    case 40: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new GameViewModel(contentRepository);
                    }
                    // HomeViewModel takes the content repository and the subscription-data
                    // repository, in that order.
                    case 41: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        SubscriptionDataRepository subscriptionDataRepository = (SubscriptionDataRepository) component.subscriptionDataRepositoryProvider.get();
                        return new HomeViewModel(contentRepository, subscriptionDataRepository);
                    }
                    // InnovationClubFeedbackViewModel takes the repository produced by the shared
                    // InnovationClubService case.
                    case 42: {
                        InnovationClubRepository innovationClubRepository = (InnovationClubRepository) component.innovationClubRepositoryProvider.get();
                        return new InnovationClubFeedbackViewModel(innovationClubRepository);
                    }
                    // InnovationClubListViewModel is built with no dependencies. This case touches
                    // no provider and cannot fail on a null one.
                    case 43:
                        return new InnovationClubListViewModel();
                    case 44: {
                        InnovationClubRepository innovationClubRepository = (InnovationClubRepository) component.innovationClubRepositoryProvider.get();
                        return new InnovationClubNewIdeaViewModel(innovationClubRepository);
                    }
                    // JoinAlbumViewModel shares its single dependency, PhotoStepsApi, with
                    // CreateNewAlbumViewModel.
                    case 45: {
                        PhotoStepsApi photoStepsApi = (PhotoStepsApi) component.photoStepsApiProvider.get();
                        return new JoinAlbumViewModel(photoStepsApi);
                    }
                    // LegalTextsViewModel draws on three sources in this order: content
                    // repository, PhotoStepsApi and InnovationClubRepository.
                    case 46: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        PhotoStepsApi photoStepsApi = (PhotoStepsApi) component.photoStepsApiProvider.get();
                        InnovationClubRepository innovationClubRepository = (InnovationClubRepository) component.innovationClubRepositoryProvider.get();
                        return new LegalTextsViewModel(contentRepository, photoStepsApi, innovationClubRepository);
                    }
                    // LoginViewModel depends only on LoginRepository, the shared entry built
                    // without a Retrofit chain.
                    case 47: {
                        LoginRepository loginRepository = (LoginRepository) component.loginRepositoryProvider.get();
                        return new LoginViewModel(loginRepository);
                    }
                    case 48: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new MainBabyBuddiesViewModel(contentRepository);
                    }
                    case 49: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new MainNotificationViewModel(contentRepository);
                    }
                    // MainSettingsViewModel combines the content repository, UserRepository and
                    // SessionCleaner. The last two come from database-backed shared entries.
                    case 50: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        UserRepository userRepository = (UserRepository) component.userRepositoryProvider.get();
                        SessionCleaner sessionCleaner = (SessionCleaner) component.sessionCleanerProvider.get();
                        return new MainSettingsViewModel(contentRepository, userRepository, sessionCleaner);
                    }
                    case 51: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new ManageNotificationsViewModel(contentRepository);
                    }
                    case 52: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new MatchesViewModel(contentRepository);
                    }
                    case 53: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new MomlifeOverviewViewModel(contentRepository);
                    }
                    case 54: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new MomlifeRegistrationViewModel(contentRepository);
                    }
                    case 55: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new MomlifeViewModel(contentRepository);
                    }
                    // NameSignPreviewVM and NameSignUserActivationVM follow the same
                    // single-repository pattern as the ViewModel classes around them.
                    case 56: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new NameSignPreviewVM(contentRepository);
                    }
                    case 57: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new NameSignUserActivationVM(contentRepository);
                    }
                    case 58: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new NameSignViewModel(contentRepository);
                    }
                    case 59: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new NotificationViewModel(contentRepository);
                    }
                    // The four NPS survey view models, indices 60 to 63, each take only the
                    // content repository.
                    case 60: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new NpsSurveyEmojiViewModel(contentRepository);
                    }
                    case 61: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new NpsSurveyFeedbackViewModel(contentRepository);
                    }
                    case 62: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new NpsSurveyReferralViewModel(contentRepository);
                    }
                    case 63: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new NpsSurveyViewModel(contentRepository);
                    }
                    // Both partner-deal view models take only the content repository.
                    case 64: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new PartnerDealDetailsViewModel(contentRepository);
                    }
                    case 65: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new PartnerDealsViewModel(contentRepository);
                    }
                    case 66: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new PersonalDataViewModel(contentRepository);
                    }
                    // Indices 67 to 70 each build a photo-steps view model from PhotoStepsApi
                    // alone.
                    case 67: {
                        PhotoStepsApi photoStepsApi = (PhotoStepsApi) component.photoStepsApiProvider.get();
                        return new PhotoDetailsViewModel(photoStepsApi);
                    }
                    case 68: {
                        PhotoStepsApi photoStepsApi = (PhotoStepsApi) component.photoStepsApiProvider.get();
                        return new PhotoStepsAlbumViewModel(photoStepsApi);
                    }
                    case 69: {
                        PhotoStepsApi photoStepsApi = (PhotoStepsApi) component.photoStepsApiProvider.get();
                        return new PhotoStepsAlbumsListViewModel(photoStepsApi);
                    }
                    case 70: {
                        PhotoStepsApi photoStepsApi = (PhotoStepsApi) component.photoStepsApiProvider.get();
                        return new PhotoStepsReminderNotificationsViewModel(photoStepsApi);
                    }
                    // PhotoStepsViewModel needs nothing, unlike the photo-steps view models around
                    // it.
                    case 71:
                        return new PhotoStepsViewModel();
                    case 72: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new PickAreaViewModel(contentRepository);
                    }
                    // PickCountryViewModel, like PickAreaViewModel just before it, takes only the
                    // content repository.
                    case 73: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new PickCountryViewModel(contentRepository);
                    }
                    // The postpone dialog takes the content repository first and
                    // ShopifySubDetailsRepository second.
                    case 74: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        ShopifySubDetailsRepository shopifySubDetailsRepository = (ShopifySubDetailsRepository) component.shopifyRepositoryProvider.get();
                        return new PostponeSubscriptionDialogViewModel(contentRepository, shopifySubDetailsRepository);
                    }
                    // ProductInfoViewModel takes only ShopifySubDetailsRepository.
                    case 75: {
                        ShopifySubDetailsRepository shopifySubDetailsRepository = (ShopifySubDetailsRepository) component.shopifyRepositoryProvider.get();
                        return new ProductInfoViewModel(shopifySubDetailsRepository);
                    }
                    case 76: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new ProfilePreviewViewModel(contentRepository);
                    }
                    case 77: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new ReportBBProfileViewModel(contentRepository);
                    }
                    case 78: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new RequestCallbackViewModel(contentRepository);
                    }
                    case 79: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new ResetNameFinderViewModel(contentRepository);
                    }
                    // ReturnSlipViewModel takes the content repository and then the subscription
                    // data.
                    case 80: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        SubscriptionDataRepository subscriptionDataRepository = (SubscriptionDataRepository) component.subscriptionDataRepositoryProvider.get();
                        return new ReturnSlipViewModel(contentRepository, subscriptionDataRepository);
                    }
                    case 81: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new RewardsClubViewModel(contentRepository);
                    }
                    // SearchPartnerPhotoStepsViewModel uses PhotoStepsApi. SearchPartnerViewModel
                    // in the next case uses the content repository instead.
                    case 82: {
                        PhotoStepsApi photoStepsApi = (PhotoStepsApi) component.photoStepsApiProvider.get();
                        return new SearchPartnerPhotoStepsViewModel(photoStepsApi);
                    }
                    case 83: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new SearchPartnerViewModel(contentRepository);
                    }
                    // The ship-now dialog takes (content repository, ShopifySubDetailsRepository)
                    // in the order they are fetched.
                    case 84: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        ShopifySubDetailsRepository shopifySubDetailsRepository = (ShopifySubDetailsRepository) component.shopifyRepositoryProvider.get();
                        return new ShipNowDialogViewModel(contentRepository, shopifySubDetailsRepository);
                    }
                    // The order-history case fetches ShopifySubDetailsRepository first, yet passes
                    // the content repository as the first argument.
                    case 85: {
                        ShopifySubDetailsRepository shopifySubDetailsRepository = (ShopifySubDetailsRepository) component.shopifyRepositoryProvider.get();
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new ShopifyOrderHistoryViewModel(contentRepository, shopifySubDetailsRepository);
                    }
                    // ShopifySubDetailsViewModel is the only view model in this class that
                    // receives UserAccountUseCase, together with the content repository and
                    // ShopifySubDetailsRepository.
                    case 86: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        ShopifySubDetailsRepository shopifySubDetailsRepository = (ShopifySubDetailsRepository) component.shopifyRepositoryProvider.get();
                        UserAccountUseCase userAccountUseCase = (UserAccountUseCase) component.userAccountUseCaseProvider.get();
                        return new ShopifySubDetailsViewModel(contentRepository, shopifySubDetailsRepository, userAccountUseCase);
                    }
                    case 87: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new SplashViewModel(contentRepository);
                    }
                    // StoreFinderViewModel is the only consumer of AllFeaturesRepository.
                    case 88: {
                        AllFeaturesRepository allFeaturesRepository = (AllFeaturesRepository) component.allFeaturesRepositoryProvider.get();
                        return new StoreFinderViewModel(allFeaturesRepository);
                    }
                    // SubListViewModel takes four collaborators in the order they are fetched:
                    // subscription data, LocalUserUseCase, content repository, configurator
                    // holder.
                    case 89: {
                        SubscriptionDataRepository subscriptionDataRepository = (SubscriptionDataRepository) component.subscriptionDataRepositoryProvider.get();
                        LocalUserUseCase localUserUseCase = (LocalUserUseCase) component.localUserUseCaseProvider.get();
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        SubscriptionConfiguratorHolder configuratorHolder = (SubscriptionConfiguratorHolder) component.configuratorHolderProvider.get();
                        return new SubListViewModel(subscriptionDataRepository, localUserUseCase, contentRepository, configuratorHolder);
                    }
                    // The cancel-survey view model receives only the use case built without
                    // arguments in the shared branch.
                    case 90: {
                        GetSubscriptionCancelSurveyUrlUseCase cancelSurveyUseCase = (GetSubscriptionCancelSurveyUrlUseCase) component.cancelSurveyUseCaseProvider.get();
                        return new SubscriptionCancelSurveyViewModel(cancelSurveyUseCase);
                    }
                    // Thank-you counterpart of the cancel-survey case, fed through
                    // thankYouSurveyUseCaseProvider.
                    case 91: {
                        GetSubscriptionThankYouSurveyUrlUseCase thankYouSurveyUseCase = (GetSubscriptionThankYouSurveyUrlUseCase) component.thankYouSurveyUseCaseProvider.get();
                        return new SubscriptionThankYouSurveyViewModel(thankYouSurveyUseCase);
                    }
                    case 92: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new TrackingViewModel(contentRepository);
                    }
                    // WebViewSubConfiguratorInfoViewModel is the only consumer of ConfiguratorApi.
                    case 93: {
                        ConfiguratorApi configuratorApi = (ConfiguratorApi) component.configuratorApiProvider.get();
                        return new WebViewSubConfiguratorInfoViewModel(configuratorApi);
                    }
                    // Highest index in this branch. Adding a view model needs a new case here and
                    // callers that pass the new number.
                    case 94: {
                        NotificationRepository contentRepository = (NotificationRepository) component.contentRepositoryProvider.get();
                        return new WebViewViewModel(contentRepository);
                    }
                    // Index 95 or above, or a negative index, throws AssertionError with that
                    // number as its message. For example, kind 1 with index 95 fails with "95".
                    default:
                        throw new AssertionError(index);
                }
        }
    }
}
