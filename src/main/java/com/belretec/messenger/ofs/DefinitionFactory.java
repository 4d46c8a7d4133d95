/*
 * Holds thirty two-argument definition bodies in one Function2 class, with one shared instance per
 * variant, and invoke() picks the body by variant. Most bodies take a Declaration and
 * DefinitionParameters, null-check both, then build one object by resolving each constructor
 * dependency through declaration.resolve. Many of the built objects are resolved again by other
 * bodies: SettingsRepository (variant 6), for example, needs SettingsService (variant 10) and
 * MessengerSettingsStore (variant 8), and is in turn resolved by LocaleSettings,
 * FrontPageViewModel, KnowledgeBaseRepository, SettingsViewModel and AllConversationsStateHolder.
 * Variants 0 and 1 differ from the rest: they skip the checks and return one of their own
 * arguments.
 */
package com.belretec.messenger.ofs;

import android.content.Context;

import com.belretec.knowledgebase.data.network.KnowledgeBaseService;
import com.belretec.messenger.auth.data.network.SessionService;
import com.belretec.messenger.frontpage.data.network.FrontPageService;
import com.belretec.messenger.settings.data.network.SettingsService;
import com.belretec.messenger.ui.home.DixaMessengerHomeActivity;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefinitionFactory extends Lambda implements Function2 {
    // Selects which definition body invoke() runs.
    public final int variant;

    /**
     * The suffix n of each DEFINITION_n constant equals the variant it was built with, so
     * DEFINITION_6 runs case 6 of invoke() and DEFINITION_29 runs the body after the switch.
     */
    public static final DefinitionFactory DEFINITION_0;
    public static final DefinitionFactory DEFINITION_1;
    public static final DefinitionFactory DEFINITION_2;
    public static final DefinitionFactory DEFINITION_3;
    public static final DefinitionFactory DEFINITION_4;
    public static final DefinitionFactory DEFINITION_5;
    public static final DefinitionFactory DEFINITION_6;
    public static final DefinitionFactory DEFINITION_7;
    public static final DefinitionFactory DEFINITION_8;
    public static final DefinitionFactory DEFINITION_9;
    public static final DefinitionFactory DEFINITION_10;
    public static final DefinitionFactory DEFINITION_11;
    public static final DefinitionFactory DEFINITION_12;
    public static final DefinitionFactory DEFINITION_13;
    public static final DefinitionFactory DEFINITION_14;
    public static final DefinitionFactory DEFINITION_15;
    public static final DefinitionFactory DEFINITION_16;
    public static final DefinitionFactory DEFINITION_17;
    public static final DefinitionFactory DEFINITION_18;
    public static final DefinitionFactory DEFINITION_19;
    public static final DefinitionFactory DEFINITION_20;
    public static final DefinitionFactory DEFINITION_21;
    public static final DefinitionFactory DEFINITION_22;
    public static final DefinitionFactory DEFINITION_23;
    public static final DefinitionFactory DEFINITION_24;
    public static final DefinitionFactory DEFINITION_25;
    public static final DefinitionFactory DEFINITION_26;
    public static final DefinitionFactory DEFINITION_27;
    public static final DefinitionFactory DEFINITION_28;
    public static final DefinitionFactory DEFINITION_29;

    /**
     * n is the arity handed to Lambda and n2 becomes variant; the static block always passes 2 for
     * n, matching the two parameters of invoke().
     */
    public DefinitionFactory(int n, int n2) {
        super(n);
        this.variant = n2;
    }

    static {
        // Runs once when the class is initialised, creating one instance for each variant from 0
        // to 29, so every body has a single shared object.
        DEFINITION_0 = new DefinitionFactory(2, 0);
        DEFINITION_1 = new DefinitionFactory(2, 1);
        DEFINITION_2 = new DefinitionFactory(2, 2);
        DEFINITION_3 = new DefinitionFactory(2, 3);
        DEFINITION_4 = new DefinitionFactory(2, 4);
        DEFINITION_5 = new DefinitionFactory(2, 5);
        DEFINITION_6 = new DefinitionFactory(2, 6);
        DEFINITION_7 = new DefinitionFactory(2, 7);
        DEFINITION_8 = new DefinitionFactory(2, 8);
        DEFINITION_9 = new DefinitionFactory(2, 9);
        DEFINITION_10 = new DefinitionFactory(2, 10);
        DEFINITION_11 = new DefinitionFactory(2, 11);
        DEFINITION_12 = new DefinitionFactory(2, 12);
        DEFINITION_13 = new DefinitionFactory(2, 13);
        DEFINITION_14 = new DefinitionFactory(2, 14);
        DEFINITION_15 = new DefinitionFactory(2, 15);
        DEFINITION_16 = new DefinitionFactory(2, 16);
        DEFINITION_17 = new DefinitionFactory(2, 17);
        DEFINITION_18 = new DefinitionFactory(2, 18);
        DEFINITION_19 = new DefinitionFactory(2, 19);
        DEFINITION_20 = new DefinitionFactory(2, 20);
        DEFINITION_21 = new DefinitionFactory(2, 21);
        DEFINITION_22 = new DefinitionFactory(2, 22);
        DEFINITION_23 = new DefinitionFactory(2, 23);
        DEFINITION_24 = new DefinitionFactory(2, 24);
        DEFINITION_25 = new DefinitionFactory(2, 25);
        DEFINITION_26 = new DefinitionFactory(2, 26);
        DEFINITION_27 = new DefinitionFactory(2, 27);
        DEFINITION_28 = new DefinitionFactory(2, 28);
        DEFINITION_29 = new DefinitionFactory(2, 29);
    }

    /**
     * Each case casts both arguments to the types its body needs. A wrong type fails with
     * ClassCastException, while a null passes the cast and is then caught, where a check exists,
     * by checkNotNullParameter.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        // Every case returns, so control only reaches the code after the switch when no case
        // matches.
        switch (this.variant) {
            case 0: {
                // Unlike the dependency bodies, cases 0 and 1 run no null checks, so null
                // arguments pass straight through.
                LifecycleAware2 lifecycleAware2 = (LifecycleAware2)object;
                KeyProvider keyProvider = (KeyProvider)object2;
                // A non-null first argument wins outright; the second argument is only consulted
                // when the first is null.
                if (lifecycleAware2 != null) return lifecycleAware2;
                // instanceof is false for null, so a null second argument also ends at the null
                // return below.
                if (keyProvider instanceof LifecycleAware2) {
                    lifecycleAware2 = (LifecycleAware2)keyProvider;
                    return lifecycleAware2;
                }
                // Neither argument supplied a LifecycleAware2, so the result is null.
                lifecycleAware2 = null;
                return lifecycleAware2;
            }
            case 1: {
                FoldState foldState = (FoldState)object;
                KeyProvider keyProvider = (KeyProvider)object2;
                // Returns the FoldState unchanged. keyProvider is cast but never used, so it only
                // has to be null or a KeyProvider.
                return foldState;
            }
            case 2: {
                Declaration declaration = (Declaration)object;
                DefinitionParameters definitionParameters = (DefinitionParameters)object2;
                // checkNotNullParameter throws when its value is null and names the given string
                // in the message; the $this$single and $this$viewModel labels differ only in that
                // text.
                Intrinsics.checkNotNullParameter(declaration, "$this$single");
                // definitionParameters is checked here and in every later body but never read, so
                // no body depends on extra parameters.
                Intrinsics.checkNotNullParameter(definitionParameters, "it");
                // Resolves Serializer2 and asks it through get(Class) for a FrontPageService.
                // Cases 10, 14 and 16 use the same pattern for SettingsService, SessionService and
                // KnowledgeBaseService.
                return (FrontPageService)((Serializer2)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(Serializer2.class), null, null)).get(FrontPageService.class);
            }
            case 3: {
                Declaration declaration = (Declaration)object;
                DefinitionParameters definitionParameters = (DefinitionParameters)object2;
                Intrinsics.checkNotNullParameter(declaration, "$this$single");
                Intrinsics.checkNotNullParameter(definitionParameters, "it");
                // Its two dependencies are the types built by case 2 (FrontPageService) and case
                // 17 (AuthRepository).
                return new FrontPageRepository((FrontPageService)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(FrontPageService.class), null, null), (AuthRepository)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(AuthRepository.class), null, null));
            }
            case 4: {
                Declaration declaration = (Declaration)object;
                DefinitionParameters definitionParameters = (DefinitionParameters)object2;
                Intrinsics.checkNotNullParameter(declaration, "$this$single");
                Intrinsics.checkNotNullParameter(definitionParameters, "it");
                // Depends only on SettingsRepository, which case 6 builds. Cases 9, 19, 22, 24 and
                // 27 in turn resolve LocaleSettings.
                return new LocaleSettings((SettingsRepository)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(SettingsRepository.class), null, null));
            }
            case 5: {
                Declaration declaration = (Declaration)object;
                DefinitionParameters definitionParameters = (DefinitionParameters)object2;
                Intrinsics.checkNotNullParameter(declaration, "$this$single");
                Intrinsics.checkNotNullParameter(definitionParameters, "it");
                // Seven dependencies are resolved inline in argument order: SocketSessionStarter
                // (case 20), FrontPageRepository (case 3), AllConversationsStateHolder (the body
                // after the switch), SocketComponent, UnreadMessagesCounterStorage,
                // SettingsRepository (case 6) and DispatchersProvider. It uses the $this$single
                // label, and case 9 resolves it as a dependency.
                return new FrontPageViewModel((SocketSessionStarter)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(SocketSessionStarter.class), null, null), (FrontPageRepository)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(FrontPageRepository.class), null, null), (AllConversationsStateHolder)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(AllConversationsStateHolder.class), null, null), (SocketComponent)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(SocketComponent.class), null, null), (UnreadMessagesCounterStorage)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(UnreadMessagesCounterStorage.class), null, null), (SettingsRepository)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(SettingsRepository.class), null, null), (DispatchersProvider)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(DispatchersProvider.class), null, null));
            }
            case 6: {
                Declaration declaration = (Declaration)object;
                DefinitionParameters definitionParameters = (DefinitionParameters)object2;
                Intrinsics.checkNotNullParameter(declaration, "$this$single");
                Intrinsics.checkNotNullParameter(definitionParameters, "it");
                // The third argument is SupportedLocales.LOCALES passed through ArraysUtil.asList,
                // CollectionsUtil.toMutableList and CollectionsUtil.unmodifiableList. The other
                // three are resolved: SettingsService comes from case 10 and
                // MessengerSettingsStore from case 8.
                return new SettingsRepository((SettingsService)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(SettingsService.class), null, null), (MessengerSettingsStore)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(MessengerSettingsStore.class), null, null), CollectionsUtil.unmodifiableList(CollectionsUtil.toMutableList(ArraysUtil.asList(SupportedLocales.LOCALES))), (DispatchersProvider)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(DispatchersProvider.class), null, null));
            }
            case 7: {
                Declaration declaration = (Declaration)object;
                DefinitionParameters definitionParameters = (DefinitionParameters)object2;
                Intrinsics.checkNotNullParameter(declaration, "$this$single");
                Intrinsics.checkNotNullParameter(definitionParameters, "it");
                // Wraps the resolved SocketComponent; case 13 resolves the resulting
                // SocketEventSender.
                return new SocketEventSender((SocketComponent)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(SocketComponent.class), null, null));
            }
            case 8: {
                Declaration declaration = (Declaration)object;
                DefinitionParameters definitionParameters = (DefinitionParameters)object2;
                Intrinsics.checkNotNullParameter(declaration, "$this$single");
                Intrinsics.checkNotNullParameter(definitionParameters, "it");
                // MessengerSettingsStore, PreferencesStore (case 15) and UnsentMessageStore (case 28) all
                // take the same Context and StoreCodec pair, resolved in that order.
                return new MessengerSettingsStore((Context)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(Context.class), null, null), (StoreCodec)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(StoreCodec.class), null, null));
            }
            case 9: {
                Declaration declaration = (Declaration)object;
                DefinitionParameters definitionParameters = (DefinitionParameters)object2;
                // The $this$viewModel label marks the view model bodies: cases 9, 11, 12, 13, 18,
                // 19, 22, 24 and 27.
                Intrinsics.checkNotNullParameter(declaration, "$this$viewModel");
                Intrinsics.checkNotNullParameter(definitionParameters, "it");
                // Resolves FrontPageViewModel (case 5), LocaleSettings (case 4), NavigationRouter
                // (case 21) and DispatchersProvider, and passes them in that order.
                return new BrandingViewModel((FrontPageViewModel)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(FrontPageViewModel.class), null, null), (LocaleSettings)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(LocaleSettings.class), null, null), (NavigationRouter)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(NavigationRouter.class), null, null), (DispatchersProvider)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(DispatchersProvider.class), null, null));
            }
            case 10: {
                Declaration declaration = (Declaration)object;
                DefinitionParameters definitionParameters = (DefinitionParameters)object2;
                Intrinsics.checkNotNullParameter(declaration, "$this$single");
                Intrinsics.checkNotNullParameter(definitionParameters, "it");
                // Uses the same Serializer2 lookup as case 2 and yields the SettingsService that
                // case 6 consumes.
                return (SettingsService)((Serializer2)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(Serializer2.class), null, null)).get(SettingsService.class);
            }
            case 11: {
                Declaration declaration = (Declaration)object;
                DefinitionParameters definitionParameters = (DefinitionParameters)object2;
                Intrinsics.checkNotNullParameter(declaration, "$this$viewModel");
                Intrinsics.checkNotNullParameter(definitionParameters, "it");
                // Needs only NavigationRouter, which case 21 builds with no dependencies.
                return new NavigationViewModel((NavigationRouter)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(NavigationRouter.class), null, null));
            }
            case 12: {
                Declaration declaration = (Declaration)object;
                DefinitionParameters definitionParameters = (DefinitionParameters)object2;
                Intrinsics.checkNotNullParameter(declaration, "$this$viewModel");
                Intrinsics.checkNotNullParameter(definitionParameters, "it");
                // Built with no resolved dependencies; the Declaration is checked but not used.
                return new SupportViewModel();
            }
            case 13: {
                Declaration declaration = (Declaration)object;
                DefinitionParameters definitionParameters = (DefinitionParameters)object2;
                Intrinsics.checkNotNullParameter(declaration, "$this$viewModel");
                Intrinsics.checkNotNullParameter(definitionParameters, "it");
                // Combines the sender from case 7 with the router from case 21 and a
                // DispatchersProvider.
                return new NotificationSyncOwner((SocketEventSender)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(SocketEventSender.class), null, null), (NavigationRouter)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(NavigationRouter.class), null, null), (DispatchersProvider)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(DispatchersProvider.class), null, null));
            }
            case 14: {
                Declaration declaration = (Declaration)object;
                DefinitionParameters definitionParameters = (DefinitionParameters)object2;
                Intrinsics.checkNotNullParameter(declaration, "$this$single");
                Intrinsics.checkNotNullParameter(definitionParameters, "it");
                // Provides the SessionService that AuthRepository consumes in case 17.
                return (SessionService)((Serializer2)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(Serializer2.class), null, null)).get(SessionService.class);
            }
            case 15: {
                Declaration declaration = (Declaration)object;
                DefinitionParameters definitionParameters = (DefinitionParameters)object2;
                Intrinsics.checkNotNullParameter(declaration, "$this$single");
                Intrinsics.checkNotNullParameter(definitionParameters, "it");
                // AuthRepository resolves this store in case 17.
                return new PreferencesStore((Context)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(Context.class), null, null), (StoreCodec)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(StoreCodec.class), null, null));
            }
            case 16: {
                Declaration declaration = (Declaration)object;
                DefinitionParameters definitionParameters = (DefinitionParameters)object2;
                Intrinsics.checkNotNullParameter(declaration, "$this$single");
                Intrinsics.checkNotNullParameter(definitionParameters, "it");
                // Provides the KnowledgeBaseService that KnowledgeBaseRepository consumes in case
                // 26.
                return (KnowledgeBaseService)((Serializer2)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(Serializer2.class), null, null)).get(KnowledgeBaseService.class);
            }
            case 17: {
                Declaration declaration = (Declaration)object;
                DefinitionParameters definitionParameters = (DefinitionParameters)object2;
                Intrinsics.checkNotNullParameter(declaration, "$this$single");
                Intrinsics.checkNotNullParameter(definitionParameters, "it");
                // Cases 3, 20, 24, 26 and 27 resolve this AuthRepository.
                return new AuthRepository((SessionService)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(SessionService.class), null, null), (PreferencesStore)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(PreferencesStore.class), null, null), (PushTokenStore)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(PushTokenStore.class), null, null));
            }
            case 18: {
                Declaration declaration = (Declaration)object;
                DefinitionParameters definitionParameters = (DefinitionParameters)object2;
                Intrinsics.checkNotNullParameter(declaration, "$this$viewModel");
                Intrinsics.checkNotNullParameter(definitionParameters, "it");
                // Uses the session starter from case 20 and the router from case 21.
                return new ConversationEventHandler((SocketSessionStarter)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(SocketSessionStarter.class), null, null), (NavigationRouter)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(NavigationRouter.class), null, null));
            }
            case 19: {
                Declaration declaration = (Declaration)object;
                DefinitionParameters definitionParameters = (DefinitionParameters)object2;
                Intrinsics.checkNotNullParameter(declaration, "$this$viewModel");
                Intrinsics.checkNotNullParameter(definitionParameters, "it");
                // Dependencies are resolved into locals in one order and passed to the constructor
                // in another, with KnowledgeBaseRepository first. Cases 22 and 24 follow the same
                // layout.
                LocaleSettings localeSettings = (LocaleSettings)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(LocaleSettings.class), null, null);
                KnowledgeBaseRepository knowledgeBaseRepository = (KnowledgeBaseRepository)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(KnowledgeBaseRepository.class), null, null);
                NavigationRouter navigationRouter = (NavigationRouter)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(NavigationRouter.class), null, null);
                SocketComponent socketComponent = (SocketComponent)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(SocketComponent.class), null, null);
                // Argument positions come from this constructor call, not from the resolve order
                // above.
                return new HelpCenterViewModel(knowledgeBaseRepository, localeSettings, navigationRouter, socketComponent);
            }
            case 20: {
                Declaration declaration = (Declaration)object;
                DefinitionParameters definitionParameters = (DefinitionParameters)object2;
                Intrinsics.checkNotNullParameter(declaration, "$this$single");
                Intrinsics.checkNotNullParameter(definitionParameters, "it");
                // Built from SocketComponent, AuthRepository (case 17) and DispatchersProvider;
                // cases 5 and 18 resolve it.
                return new SocketSessionStarter((SocketComponent)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(SocketComponent.class), null, null), (AuthRepository)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(AuthRepository.class), null, null), (DispatchersProvider)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(DispatchersProvider.class), null, null));
            }
            case 21: {
                Declaration single = (Declaration)object;
                DefinitionParameters definitionParameters = (DefinitionParameters)object2;
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(definitionParameters, "it");
                // Has no dependencies, so the Declaration is checked but not used. Eight view
                // model bodies (9, 11, 13, 18, 19, 22, 24, 27) resolve this router.
                return new NavigationRouter();
            }
            case 22: {
                Declaration declaration = (Declaration)object;
                DefinitionParameters definitionParameters = (DefinitionParameters)object2;
                Intrinsics.checkNotNullParameter(declaration, "$this$viewModel");
                Intrinsics.checkNotNullParameter(definitionParameters, "it");
                LocaleSettings localeSettings = (LocaleSettings)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(LocaleSettings.class), null, null);
                KnowledgeBaseRepository knowledgeBaseRepository = (KnowledgeBaseRepository)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(KnowledgeBaseRepository.class), null, null);
                NavigationRouter navigationRouter = (NavigationRouter)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(NavigationRouter.class), null, null);
                SocketComponent socketComponent = (SocketComponent)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(SocketComponent.class), null, null);
                // Uses the same dependency set and argument order as HelpCenterViewModel in case
                // 19.
                return new CategoryViewModel(knowledgeBaseRepository, localeSettings, navigationRouter, socketComponent);
            }
            case 23: {
                Declaration declaration = (Declaration)object;
                DefinitionParameters definitionParameters = (DefinitionParameters)object2;
                Intrinsics.checkNotNullParameter(declaration, "$this$single");
                Intrinsics.checkNotNullParameter(definitionParameters, "it");
                // Built without dependencies.
                return new BuildInfoProvider();
            }
            case 24: {
                Declaration declaration = (Declaration)object;
                DefinitionParameters definitionParameters = (DefinitionParameters)object2;
                Intrinsics.checkNotNullParameter(declaration, "$this$viewModel");
                Intrinsics.checkNotNullParameter(definitionParameters, "it");
                LocaleSettings localeSettings = (LocaleSettings)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(LocaleSettings.class), null, null);
                KnowledgeBaseRepository knowledgeBaseRepository = (KnowledgeBaseRepository)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(KnowledgeBaseRepository.class), null, null);
                NavigationRouter navigationRouter = (NavigationRouter)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(NavigationRouter.class), null, null);
                AllConversationsStateHolder allConversationsStateHolder = (AllConversationsStateHolder)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(AllConversationsStateHolder.class), null, null);
                AuthRepository authRepository = (AuthRepository)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(AuthRepository.class), null, null);
                SocketComponent socketComponent = (SocketComponent)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(SocketComponent.class), null, null);
                // Passes its six locals with KnowledgeBaseRepository first and SocketComponent
                // last, whatever order they were resolved in.
                return new MainViewModel(knowledgeBaseRepository, localeSettings, navigationRouter, allConversationsStateHolder, authRepository, socketComponent);
            }
            case 25: {
                Declaration declaration = (Declaration)object;
                DefinitionParameters definitionParameters = (DefinitionParameters)object2;
                Intrinsics.checkNotNullParameter(declaration, "$this$single");
                Intrinsics.checkNotNullParameter(definitionParameters, "it");
                // Returns a String, the fully qualified name from Class.getName(), rather than a
                // constructed object.
                return DixaMessengerHomeActivity.class.getName();
            }
            case 26: {
                Declaration declaration = (Declaration)object;
                DefinitionParameters definitionParameters = (DefinitionParameters)object2;
                Intrinsics.checkNotNullParameter(declaration, "$this$single");
                Intrinsics.checkNotNullParameter(definitionParameters, "it");
                // Built from KnowledgeBaseService (case 16), AuthRepository (case 17) and
                // SettingsRepository (case 6); view model cases 19, 22 and 24 resolve it.
                return new KnowledgeBaseRepository((KnowledgeBaseService)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(KnowledgeBaseService.class), null, null), (AuthRepository)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(AuthRepository.class), null, null), (SettingsRepository)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(SettingsRepository.class), null, null));
            }
            case 27: {
                Declaration declaration = (Declaration)object;
                DefinitionParameters definitionParameters = (DefinitionParameters)object2;
                Intrinsics.checkNotNullParameter(declaration, "$this$viewModel");
                Intrinsics.checkNotNullParameter(definitionParameters, "it");
                ChatConversationManager chatConversationManager = (ChatConversationManager)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(ChatConversationManager.class), null, null);
                LocaleSettings localeSettings = (LocaleSettings)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(LocaleSettings.class), null, null);
                SettingsRepository settingsRepository = (SettingsRepository)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(SettingsRepository.class), null, null);
                AuthRepository authRepository = (AuthRepository)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(AuthRepository.class), null, null);
                NavigationRouter navigationRouter = (NavigationRouter)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(NavigationRouter.class), null, null);
                DispatchersProvider dispatchersProvider = (DispatchersProvider)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(DispatchersProvider.class), null, null);
                // settingsRepository is resolved before authRepository, but the constructor
                // receives authRepository first, so keep the named locals when reordering.
                return new SettingsViewModel(chatConversationManager, localeSettings, authRepository, settingsRepository, navigationRouter, dispatchersProvider);
            }
            case 28: {
                Declaration declaration = (Declaration)object;
                DefinitionParameters definitionParameters = (DefinitionParameters)object2;
                Intrinsics.checkNotNullParameter(declaration, "$this$single");
                Intrinsics.checkNotNullParameter(definitionParameters, "it");
                return new UnsentMessageStore((Context)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(Context.class), null, null), (StoreCodec)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(StoreCodec.class), null, null));
            }
        }
        // Reached for variant 29 and for any variant without a case, because every case above
        // returns. A variant outside 0 to 28 therefore still builds an
        // AllConversationsStateHolder.
        Declaration declaration = (Declaration)object;
        DefinitionParameters definitionParameters = (DefinitionParameters)object2;
        Intrinsics.checkNotNullParameter(declaration, "$this$single");
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        // Needs SettingsRepository (case 6) and ConversationsScope; cases 5 and 24 resolve the
        // holder.
        return new AllConversationsStateHolder((SettingsRepository)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(SettingsRepository.class), null, null), (ConversationsScope)declaration.resolve(ClassRefs.INSTANCE.kotlinClassOf(ConversationsScope.class), null, null));
    }
}
