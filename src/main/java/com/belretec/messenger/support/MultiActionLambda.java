/*
 * A zero-argument Kotlin function object that bundles many unrelated small actions, picking one by
 * the integer id given at construction. Each id fixes how target and argument are cast: handing
 * typed text back from an activity, choosing a view-model factory for many fragments, formatting
 * an annotation string, unregistering a network callback, opening or dropping a web socket,
 * posting beta feedback, resolving a type with extra annotations, removing a text watcher and
 * decoding a message. Nothing checks the pairing of id and objects, so a mismatch surfaces as a
 * ClassCastException only when invoke runs.
 */
package com.belretec.messenger.support;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.filter.BetaFeedbackViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.consentmanager.ConsentManagerFragment;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.consentmanager.settings.ConsentManagerSettingsFragment;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.WebSocket;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MultiActionLambda extends Lambda implements Function0 {
    /**
     * Chooses the branch in invoke; ids 0 to 28 have their own case and any other value, such as
     * 29, runs the default socket branch.
     */
    public final int action;
    /**
     * Receiver of the chosen action; its runtime type must be what that case casts it to.
     */
    public final Object target;
    /**
     * Second input of the chosen action, such as a Lazy, a session token, a map, an event or a
     * socket, cast per case in the same way as target.
     */
    public final Object argument;

    /**
     * Passes arity 0 to Lambda to match Function0; the three values are stored without any check.
     */
    public MultiActionLambda(Object target, int action, Object argument) {
        super(0);
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    // Runs the action selected by the id given at construction.
    @Override
    public final Object invoke() {
        // Cases return either Unit for side-effect actions or the value they computed, so a caller
        // that uses the result must know which id it built.
        switch (this.action) {
            // Sends the typed text and the fragment's result type back to the activity's caller;
            // for text Anna and type 2 the extras hold text=Anna and type=2, with result code -1,
            // which is Activity.RESULT_OK.
            case 0: {
                Bundle data = new Bundle();
                data.putString("text", ((EditText) ((LayoutBinding) this.target).editText).getText().toString());
                NameEntryFragment nameEntryFragment = (NameEntryFragment) this.argument;
                data.putInt("type", nameEntryFragment.resultType);
                Intent intent = new Intent();
                intent.putExtras(data);
                // The result is set before finish so it is part of what the finishing activity
                // returns.
                nameEntryFragment.requireActivity().setResult(-1, intent);
                nameEntryFragment.requireActivity().finish();
                return Unit.INSTANCE;
            }
            // Picks a ViewModel factory: the lazily obtained owner's default factory when it
            // offers a non-null one, otherwise the target fragment's own default factory.
            case 1: {
                // Reading the Lazy's value creates the owner on first use, so this case must only
                // run once that owner can exist.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                // An owner that does not offer a default factory, or one that returns null from
                // it, falls through to the fragment's factory.
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                if (factoryOwner != null) {
                    ViewModelProviderFactory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                // Fallback used when the owner gives no factory; here the target is an
                // AddNameFragment.
                ViewModelProviderFactory defaultViewModelProviderFactory = ((AddNameFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            case 2: {
                // Formats as "@CanonicalName(entry, entry, ...)".
                StringBuilder builder = new StringBuilder();
                builder.append('@');
                // For a local or anonymous class getCanonicalName returns null, and the builder
                // then appends the text null.
                builder.append(((Class) this.target).getCanonicalName());
                // Each map entry is rendered by StringLambdas.entryToString and the entries are
                // joined between the given parentheses with a comma and space.
                CollectionHelpers.joinTo$default(((Map) this.argument).entrySet(), builder, ", ", "(", ")", StringLambdas.entryToString, 48);
                String result = builder.toString();
                return result;
            }
            // Same owner-first factory lookup as case 1, falling back to the ArticleWallFragment's
            // factory.
            case 3: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                if (factoryOwner != null) {
                    ViewModelProviderFactory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                ViewModelProviderFactory defaultViewModelProviderFactory = ((ArticleWallFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            // Unregisters the connectivity callback held in the SynchronizedLazy from the
            // monitor's ConnectivityManager.
            case 4:
                ((NetworkMonitor) this.target).connectivityManager.unregisterNetworkCallback((ConnectivityCallback) ((SynchronizedLazy) this.argument).getValue());
                return Unit.INSTANCE;
            case 5: {
                // Replaces any open socket with a new connection for the session token.
                WebSocket webSocket = ((SocketConnection) this.target).webSocket;
                if (webSocket != null) {
                    // The old socket is cancelled before the field is cleared, so it is shut down
                    // and not just dropped from reference.
                    webSocket.cancel();
                }
                ((SocketConnection) this.target).webSocket = null;
                Request request = new Request.Builder()
                        .url(RetrofitBuilder.localUrl(Intrinsics.stringPlus("wss://messenger-edge-ws.example/?sessionToken=", (String) this.argument))).build();
                SocketConnection connection = (SocketConnection) this.target;
                // The connection is itself the socket listener, and the new socket is stored
                // before the started task is launched, so the field already holds it when that
                // task runs.
                connection.webSocket = connection.client.newWebSocket(request, connection);
                SocketConnection startedConnection = (SocketConnection) this.target;
                CoroutineBuilders.launch$default(startedConnection.scope, null, null, new SocketStartedTask(startedConnection, null), 3);
                // Logged once the socket has been requested and the task launched, not when the
                // server answers.
                Logger.info("Socket connection started");
                return Unit.INSTANCE;
            }
            // Same owner-first factory lookup as case 1, falling back to the BBFilterFragment's
            // factory.
            case 6: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                if (factoryOwner != null) {
                    ViewModelProviderFactory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                ViewModelProviderFactory defaultViewModelProviderFactory = ((BBFilterFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            // Same owner-first factory lookup as case 1, falling back to the
            // BBProfilePreviewFragment's factory.
            case 7: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                if (factoryOwner != null) {
                    ViewModelProviderFactory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                ViewModelProviderFactory defaultViewModelProviderFactory = ((BBProfilePreviewFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            // Posts the typed beta feedback as a multipart form and handles the reply on the main
            // thread through the view model.
            case 8: {
                String feedbackText = ((EditText) ((LayoutBinding) this.target).feedbackTextInputEditText).getText().toString();
                BetaFeedbackViewModel viewModel = (BetaFeedbackViewModel) ((BetaFeedbackFragment) this.argument).viewModel$delegate.getValue();
                Intrinsics.checkNotNullParameter(feedbackText, "feedbackText");
                // The form carries device_type 2, the device model from Build.MODEL, feature 1 and
                // the comment text, all as plain form fields.
                MultipartBody.Builder builder = SharedHelpers.createMultipartBuilder(viewModel.requestFactory, new OneShot(Boolean.TRUE), null, 1, null)
                        .setType(MultipartBody.FORM).addFormDataPart("device_type", "2");
                MultipartBody build = builder.addFormDataPart("device_model", Build.MODEL).addFormDataPart("feature", "1").addFormDataPart("comment", feedbackText).build();
                NotificationRepository notificationRepository = viewModel.contentRepository;
                // getClass throws NullPointerException when the repository is null, stopping
                // before any request is built.
                notificationRepository.getClass();
                Intrinsics.checkNotNullParameter(build, "requestBody");
                // The service response is mapped by ResponseMapper before it reaches the handlers.
                SingleStream map = notificationRepository.contentService.postBetaUserFeedback(build).map(ResponseMapper.INSTANCE);
                TaskScheduler mainThread = MainThreadSchedulers.mainThread();
                // Handler id 0 is used for success and id 1 for errors, both bound to the same
                // view model.
                FeedbackResultHandler successHandler = new FeedbackResultHandler(viewModel, 0);
                ConsumerAdapter onSuccess = new ConsumerAdapter(17, successHandler);
                FeedbackResultHandler errorHandler = new FeedbackResultHandler(viewModel, 1);
                ConsumerAdapter onError = new ConsumerAdapter(18, errorHandler);
                ResultObserver observer = new ResultObserver(onSuccess, onError);
                // A NullPointerException from subscribe passes through unchanged; any other
                // throwable is wrapped by the helper and thrown.
                try {
                    map.subscribe(new ObserveOnObserver(observer, mainThread));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw SharedHelpers.wrapInNullPointerException(e, "subscribeActual failed", e);
                }
                // The observer is added to the view model's disposables so the pending request can
                // be disposed together with them.
                viewModel.disposables.add(observer);
                return Unit.INSTANCE;
            }
            // Same owner-first factory lookup as case 1, falling back to the
            // BetaFeedbackFragment's factory.
            case 9: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                if (factoryOwner != null) {
                    ViewModelProviderFactory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                ViewModelProviderFactory defaultViewModelProviderFactory = ((BetaFeedbackFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            // Same owner-first factory lookup as case 1, falling back to the BookmarksFragment's
            // factory.
            case 10: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                if (factoryOwner != null) {
                    ViewModelProviderFactory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                ViewModelProviderFactory defaultViewModelProviderFactory = ((BookmarksFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            // Same owner-first factory lookup as case 1, falling back to the
            // CallbackOverviewFragment's factory.
            case 11: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                if (factoryOwner != null) {
                    ViewModelProviderFactory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                ViewModelProviderFactory defaultViewModelProviderFactory = ((CallbackOverviewFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            // Same owner-first factory lookup as case 1, falling back to the
            // ChangeAddressFragment's factory.
            case 12: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                if (factoryOwner != null) {
                    ViewModelProviderFactory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                ViewModelProviderFactory defaultViewModelProviderFactory = ((ChangeAddressFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            // Same owner-first factory lookup as case 1, falling back to the CategoryFragment's
            // factory.
            case 13: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                if (factoryOwner != null) {
                    ViewModelProviderFactory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                ViewModelProviderFactory defaultViewModelProviderFactory = ((CategoryFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            // Forwards the event to the binder's callback and returns Unit whatever the callback
            // returns.
            case 14:
                ((ActionBinder) this.target).callback.invoke((ActionEvent) this.argument);
                return Unit.INSTANCE;
            // Same owner-first factory lookup as case 1, falling back to the
            // ConsentManagerFragment's factory.
            case 15: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                if (factoryOwner != null) {
                    ViewModelProviderFactory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                ViewModelProviderFactory defaultViewModelProviderFactory = ((ConsentManagerFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            // Same owner-first factory lookup as case 1, falling back to the
            // ConsentManagerSettingsFragment's factory.
            case 16: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                if (factoryOwner != null) {
                    ViewModelProviderFactory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                ViewModelProviderFactory defaultViewModelProviderFactory = ((ConsentManagerSettingsFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            // Same owner-first factory lookup as case 1, falling back to the ChildAddFragment's
            // factory.
            case 17: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                if (factoryOwner != null) {
                    ViewModelProviderFactory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                ViewModelProviderFactory defaultViewModelProviderFactory = ((ChildAddFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            // Same owner-first factory lookup as case 1, falling back to the ContentWallFragment's
            // factory.
            case 18: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                if (factoryOwner != null) {
                    ViewModelProviderFactory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                ViewModelProviderFactory defaultViewModelProviderFactory = ((ContentWallFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            // Resolves the context's lazily held JavaType with the annotations taken from the
            // AnnotatedTypeValue argument.
            case 19: {
                TypeResolutionContext additionalAnnotations = ((AnnotatedTypeValue) this.argument).getAnnotations();
                LazyResolverContext context = (LazyResolverContext) this.target;
                Intrinsics.checkNotNullParameter(context, "<this>");
                Intrinsics.checkNotNullParameter(additionalAnnotations, "additionalAnnotations");
                // Reading the Lazy in context.buffer yields the type, which the host's resolver
                // combines with the extra annotations.
                return ((AnnotationContext) context.host).resolver.resolve((JavaType) ((Lazy) context.buffer).getValue(), additionalAnnotations);
            }
            // Same resolution as case 19, except that the argument already is the annotation
            // context and is used directly.
            case 20: {
                LazyResolverContext context = (LazyResolverContext) this.target;
                Intrinsics.checkNotNullParameter(context, "<this>");
                TypeResolutionContext additionalAnnotations = (TypeResolutionContext) this.argument;
                Intrinsics.checkNotNullParameter(additionalAnnotations, "additionalAnnotations");
                return ((AnnotationContext) context.host).resolver.resolve((JavaType) ((Lazy) context.buffer).getValue(), additionalAnnotations);
            }
            // Same owner-first factory lookup as case 1, falling back to the
            // CreateNewAlbumFragment's factory.
            case 21: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                if (factoryOwner != null) {
                    ViewModelProviderFactory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                ViewModelProviderFactory defaultViewModelProviderFactory = ((CreateNewAlbumFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            // Same owner-first factory lookup as case 1, falling back to the
            // CustomerCareFragment's factory.
            case 22: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                if (factoryOwner != null) {
                    ViewModelProviderFactory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                ViewModelProviderFactory defaultViewModelProviderFactory = ((CustomerCareFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            // Same owner-first factory lookup as case 1, falling back to the
            // ContentWallExploreFragment's factory.
            case 23: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                if (factoryOwner != null) {
                    ViewModelProviderFactory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                ViewModelProviderFactory defaultViewModelProviderFactory = ((ContentWallExploreFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            // Same owner-first factory lookup as case 1, falling back to the
            // ContentWallFeedFragment's factory.
            case 24: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                if (factoryOwner != null) {
                    ViewModelProviderFactory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                ViewModelProviderFactory defaultViewModelProviderFactory = ((ContentWallFeedFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            // Same owner-first factory lookup as case 1, falling back to the
            // ContentWallSearchFragment's factory.
            case 25: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                if (factoryOwner != null) {
                    ViewModelProviderFactory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                ViewModelProviderFactory defaultViewModelProviderFactory = ((ContentWallSearchFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            // Detaches the given text watcher from the edit text so it no longer receives changes.
            case 26:
                ((AppCompatEditText) this.target).removeTextChangedListener((TextChangeWatcher) this.argument);
                return Unit.INSTANCE;
            // Same owner-first factory lookup as case 1, falling back to the
            // DeleteAccountFragment's factory.
            case 27: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                if (factoryOwner != null) {
                    ViewModelProviderFactory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                ViewModelProviderFactory defaultViewModelProviderFactory = ((DeleteAccountFragment) this.target).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            // Decodes the message with the codec reached through the holder's reference and the
            // holder's key.
            case 28: {
                MessageHolder messageHolder = (MessageHolder) this.target;
                ProtoCodec protoCodec = ((ProtoWrapper) messageHolder.reference.wrapper).codec;
                ProtoMessage protoMessage = (ProtoMessage) this.argument;
                // The decoded iterable is copied into a List before it is returned.
                return CollectionHelpers.toList((Iterable) protoCodec.decode(messageHolder.key, protoMessage));
            }
            default: {
                // Drops the socket unless a different connection has already replaced it.
                if (((SocketConnection) this.target).webSocket == null || ((SocketConnection) this.target).webSocket == (WebSocket) this.argument) {
                    // Runs when the field is empty or still holds this same socket; the closed
                    // task is launched before the field is cleared.
                    SocketConnection connection = (SocketConnection) this.target;
                    CoroutineBuilders.launch$default(connection.scope, null, null, new SocketClosedTask(connection, null), 3);
                    ((SocketConnection) this.target).webSocket = null;
                } else {
                    // A newer socket is already stored, so it is left untouched and only a message
                    // is logged.
                    Logger.logWithLevel("already have another connection, skipping", null, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
