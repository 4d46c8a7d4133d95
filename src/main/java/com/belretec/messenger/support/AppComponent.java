package com.belretec.messenger.support;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.internal.DoubleCheck;
import java.util.Collections;
import java.util.Set;
import javax.inject.Provider;

/**
 * The singleton component of the app's dependency graph (what Dagger generates for the
 * application): the modules and one provider for each shared service, repository and the
 * database. Each provider is a ServiceFactory of kind 0 at the index of its recipe; the shared
 * ones are wrapped in DoubleCheck so they are built once, on first get(). The use cases are built
 * anew on each get(), as their recipes say. LazyComponentProvider builds one AppComponent for the
 * process. As Hilt's singleton component it also answers the entry point that the generated
 * fragment bases read on attach (the Fragment.getContext() fix flag, left at its default).
 */
public final class AppComponent implements GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    public final RepositoryModule repositoryModule = new RepositoryModule();
    public final UseCaseModule useCaseModule = new UseCaseModule();
    public final DatabaseModule databaseModule = new DatabaseModule();
    public final SubscriptionModule subscriptionModule = new SubscriptionModule();

    public final Provider contentRepositoryProvider;
    public final Provider localUserUseCaseProvider;
    public final Provider articleRepositoryProvider;
    public final Provider appDatabaseProvider;
    public final Provider contentWallRepositoryProvider;
    public final Provider shopifyRepositoryProvider;
    public final Provider configuratorHolderProvider;
    public final Provider sessionCleanerProvider;
    public final Provider consentManagerProvider;
    public final Provider subscriptionDataRepositoryProvider;
    public final Provider adsHolderProvider;
    public final Provider photoStepsApiProvider;
    public final Provider userRepositoryProvider;
    public final Provider loginRepositoryProvider;
    public final Provider innovationClubRepositoryProvider;
    public final Provider userAccountUseCaseProvider;
    public final Provider allFeaturesRepositoryProvider;
    public final Provider cancelSurveyUseCaseProvider;
    public final Provider thankYouSurveyUseCaseProvider;
    public final Provider configuratorApiProvider;

    public AppComponent(EdgeTreatment edgeTreatment, CoreModule coreModule, ContentWallTracker contentWallTracker, ServiceModule serviceModule) {
        this.contentRepositoryProvider = shared(0);
        this.localUserUseCaseProvider = new ServiceFactory(this, 1, 0);
        this.articleRepositoryProvider = shared(2);
        this.appDatabaseProvider = shared(3);
        this.contentWallRepositoryProvider = shared(4);
        this.shopifyRepositoryProvider = shared(5);
        this.configuratorHolderProvider = shared(6);
        this.sessionCleanerProvider = shared(7);
        this.consentManagerProvider = shared(8);
        this.subscriptionDataRepositoryProvider = shared(9);
        this.adsHolderProvider = shared(10);
        this.photoStepsApiProvider = shared(11);
        this.userRepositoryProvider = shared(12);
        this.loginRepositoryProvider = shared(13);
        this.innovationClubRepositoryProvider = shared(14);
        this.userAccountUseCaseProvider = new ServiceFactory(this, 15, 0);
        this.allFeaturesRepositoryProvider = shared(16);
        this.cancelSurveyUseCaseProvider = new ServiceFactory(this, 17, 0);
        this.thankYouSurveyUseCaseProvider = new ServiceFactory(this, 18, 0);
        this.configuratorApiProvider = shared(19);
    }

    private Provider shared(int index) {
        return DoubleCheck.provider((Provider<Object>) new ServiceFactory(this, index, 0));
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
