/*
 * Holds ten Koin definition bodies in one Function2 class and picks the body by classId each time
 * it is invoked. Each body takes the container as receiver and the definition parameters as
 * argument, null-checks both, pulls its dependencies from the container by Kotlin class, and
 * builds one object. Several bodies consume what others produce. The conversation manager needs
 * the attachment repository, which in turn needs the file upload service, file manager and
 * dispatchers, so all of those types must be resolvable from the container before the manager is
 * resolved.
 */
package com.belretec.messenger.ofs;

import android.content.Context;

import com.belretec.messenger.chat.data.network.ChatService;
import com.belretec.messenger.chat.data.network.FileUploadService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KoinDefinition extends Lambda implements Function2 {
    /**
     * Each constant passes arity 2 to match Function2 and a distinct classId from 0 to 9. The
     * classId alone selects the body, so a new constant with a new id also needs a matching case;
     * without one it falls into the default lookup.
     */
    public static final KoinDefinition DISPATCHERS = new KoinDefinition(2, 0);
    public static final KoinDefinition CONVERSATION_MANAGER = new KoinDefinition(2, 1);
    public static final KoinDefinition UNREAD_COUNTER_STORAGE = new KoinDefinition(2, 2);
    public static final KoinDefinition VISIBILITY_TRACKER = new KoinDefinition(2, 3);
    public static final KoinDefinition ATTACHMENT_REPOSITORY = new KoinDefinition(2, 4);
    public static final KoinDefinition SCOPE_FACTORY = new KoinDefinition(2, 5);
    public static final KoinDefinition STATE_HOLDER = new KoinDefinition(2, 6);
    public static final KoinDefinition FILE_SHARER = new KoinDefinition(2, 7);
    public static final KoinDefinition FILE_MANAGER = new KoinDefinition(2, 8);
    public static final KoinDefinition FILE_UPLOAD_SERVICE_FACTORY = new KoinDefinition(2, 9);

    // Selects which definition body this instance runs
    public final int classId;

    /**
     * arity is forwarded to Lambda, which reports it as the function's parameter count; classId
     * stays fixed for the instance's lifetime.
     */
    public KoinDefinition(int arity, int classId) {
        super(arity);
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        // Ids 0 to 9 build objects; any other id treats the pair as a key lookup, so an unhandled
        // id does not throw here but returns whatever the receiver's get returns.
        switch (this.classId) {
            case 0: {
                KoinContainer single = (KoinContainer) receiver;
                DefinitionParameters it = (DefinitionParameters) argument;
                // The names in these checks appear only in the exception message; a null receiver
                // or parameters object throws before anything is resolved.
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new DispatchersProvider();
            }
            case 1: {
                KoinContainer factory = (KoinContainer) receiver;
                DefinitionParameters it = (DefinitionParameters) argument;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Each get resolves by Kotlin class with no qualifier and no parameters. The fetch
                // order is independent of the constructor's argument order, which puts the auth
                // repository third.
                SocketComponent socketComponent = (SocketComponent) factory.get(ClassRefs.reflectionFactory.getOrCreateKotlinClass(SocketComponent.class), null, null);
                ChatAttachmentRepository attachmentRepository = (ChatAttachmentRepository) factory.get(ClassRefs.reflectionFactory.getOrCreateKotlinClass(ChatAttachmentRepository.class), null, null);
                DispatchersProvider dispatchersProvider = (DispatchersProvider) factory.get(ClassRefs.reflectionFactory.getOrCreateKotlinClass(DispatchersProvider.class), null, null);
                FileSharer fileSharer = (FileSharer) factory.get(ClassRefs.reflectionFactory.getOrCreateKotlinClass(FileSharer.class), null, null);
                AllConversationsStateHolder conversationsStateHolder = (AllConversationsStateHolder) factory.get(ClassRefs.reflectionFactory.getOrCreateKotlinClass(AllConversationsStateHolder.class), null, null);
                AppStateStore appStateStore = (AppStateStore) factory.get(ClassRefs.reflectionFactory.getOrCreateKotlinClass(AppStateStore.class), null, null);
                AuthRepository authRepository = (AuthRepository) factory.get(ClassRefs.reflectionFactory.getOrCreateKotlinClass(AuthRepository.class), null, null);
                // Returns a new ChatConversationManager each time this body runs, built from seven
                // resolved dependencies, including the ChatAttachmentRepository that case 4 builds
                // and the AppStateStore that case 6 builds.
                return new ChatConversationManager(socketComponent, attachmentRepository, authRepository, appStateStore, conversationsStateHolder, fileSharer, dispatchersProvider);
            }
            case 2: {
                KoinContainer single = (KoinContainer) receiver;
                DefinitionParameters it = (DefinitionParameters) argument;
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // The counter storage depends on the Android Context and an ItemProvider, both
                // taken from the container.
                return new UnreadMessagesCounterStorage((Context) single.get(ClassRefs.reflectionFactory.getOrCreateKotlinClass(Context.class), null, null), (ItemProvider) single.get(ClassRefs.reflectionFactory.getOrCreateKotlinClass(ItemProvider.class), null, null));
            }
            case 3: {
                KoinContainer single = (KoinContainer) receiver;
                DefinitionParameters it = (DefinitionParameters) argument;
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new MessengerVisibilityTracker();
            }
            case 4: {
                KoinContainer single = (KoinContainer) receiver;
                DefinitionParameters it = (DefinitionParameters) argument;
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Eight dependencies are resolved; FileUploadService, FileManager and
                // DispatchersProvider are the types that cases 9, 8 and 0 produce.
                SocketComponent socketComponent = (SocketComponent) single.get(ClassRefs.reflectionFactory.getOrCreateKotlinClass(SocketComponent.class), null, null);
                BuildInfoProvider buildInfoProvider = (BuildInfoProvider) single.get(ClassRefs.reflectionFactory.getOrCreateKotlinClass(BuildInfoProvider.class), null, null);
                FileUploadService fileUploadService = (FileUploadService) single.get(ClassRefs.reflectionFactory.getOrCreateKotlinClass(FileUploadService.class), null, null);
                AuthRepository authRepository = (AuthRepository) single.get(ClassRefs.reflectionFactory.getOrCreateKotlinClass(AuthRepository.class), null, null);
                FileManager fileManager = (FileManager) single.get(ClassRefs.reflectionFactory.getOrCreateKotlinClass(FileManager.class), null, null);
                ChatService chatService = (ChatService) single.get(ClassRefs.reflectionFactory.getOrCreateKotlinClass(ChatService.class), null, null);
                DispatchersProvider dispatchersProvider = (DispatchersProvider) single.get(ClassRefs.reflectionFactory.getOrCreateKotlinClass(DispatchersProvider.class), null, null);
                UnsentMessageStore unsentMessageStore = (UnsentMessageStore) single.get(ClassRefs.reflectionFactory.getOrCreateKotlinClass(UnsentMessageStore.class), null, null);
                // The constructor order differs from the fetch order: the file manager comes
                // before the auth repository, and the unsent message store comes before the
                // dispatchers.
                return new ChatAttachmentRepository(socketComponent, buildInfoProvider, fileUploadService, fileManager, authRepository, chatService, unsentMessageStore, dispatchersProvider);
            }
            case 5: {
                KoinContainer single = (KoinContainer) receiver;
                DefinitionParameters it = (DefinitionParameters) argument;
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                DispatchersProvider dispatchersProvider = (DispatchersProvider) single.get(ClassRefs.reflectionFactory.getOrCreateKotlinClass(DispatchersProvider.class), null, null);
                // A fresh handler from DispatcherFactory is created on each invocation and
                // combined with the provider's contextRef, so each scope built here gets its own
                // handler alongside the shared context.
                NonFatalErrorHandler create = DispatcherFactory.create();
                return ScopeUtils.createScope(ContextCombiner.plus(dispatchersProvider.contextRef, create));
            }
            case 6: {
                KoinContainer single = (KoinContainer) receiver;
                DefinitionParameters it = (DefinitionParameters) argument;
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new AppStateStore();
            }
            case 7: {
                KoinContainer single = (KoinContainer) receiver;
                DefinitionParameters it = (DefinitionParameters) argument;
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // FileSharer takes Context, FileManager and DispatchersProvider; the last two are
                // the types that cases 8 and 0 produce.
                return new FileSharer((Context) single.get(ClassRefs.reflectionFactory.getOrCreateKotlinClass(Context.class), null, null), (FileManager) single.get(ClassRefs.reflectionFactory.getOrCreateKotlinClass(FileManager.class), null, null), (DispatchersProvider) single.get(ClassRefs.reflectionFactory.getOrCreateKotlinClass(DispatchersProvider.class), null, null));
            }
            case 8: {
                KoinContainer single = (KoinContainer) receiver;
                DefinitionParameters it = (DefinitionParameters) argument;
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new FileManager((Context) single.get(ClassRefs.reflectionFactory.getOrCreateKotlinClass(Context.class), null, null));
            }
            case 9: {
                KoinContainer single = (KoinContainer) receiver;
                DefinitionParameters it = (DefinitionParameters) argument;
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                ServiceFactory serviceFactory = (ServiceFactory) single.get(ClassRefs.reflectionFactory.getOrCreateKotlinClass(ServiceFactory.class), null, null);
                // The upload service is not constructed directly: ServiceFactory.create builds an
                // object for the FileUploadService class, which is then cast to that type.
                return (FileUploadService) serviceFactory.create(FileUploadService.class);
            }
            // Reached by any classId outside 0 to 9. The receiver is cast to KeyedContext and the
            // argument to KeyProvider, so passing a container and definition parameters here would
            // throw ClassCastException.
            default:
                return ((KeyedContext) receiver).get((KeyProvider) argument);
        }
    }
}
