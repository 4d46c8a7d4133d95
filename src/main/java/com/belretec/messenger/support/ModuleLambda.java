/*
 * Packs many unrelated one-argument functions into one class, each picked by an integer kind fixed
 * when the instance is built, and invoke switches on that kind to run one body. The bodies cover
 * several areas: type-descriptor predicates, walks up a view tree, inset settings,
 * dependency-module registrations, copy-based updates of page and conversation state, a delay
 * choice, byte-to-hex formatting, and building the front-page view binding. Callers share the
 * static instances, which are created once at class load. Some inset bodies pass other static
 * instances along, so those bodies rely on that load having finished, which it has by the time any
 * invoke can run.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.belretec.knowledgebase.data.network.KnowledgeBaseService;
import com.belretec.messenger.auth.data.network.SessionService;
import com.belretec.messenger.frontpage.data.network.FrontPageService;
import com.belretec.messenger.settings.data.network.SettingsService;
import com.belretec.messenger.ui.customview.agentphoto.AgentPhotoView;
import com.google.android.material.button.MaterialButton;
import com.norrifen.app.android.lillydoonamesfinderapp.R;

import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Extends Kotlin's Lambda for its arity and implements Function1, so each instance can be handed
 * wherever a one-argument Kotlin function is expected. Results come back as Object, so predicates
 * return a boxed Boolean, the delay body a boxed Long, and the configuration bodies Unit.INSTANCE.
 */
public final class ModuleLambda extends Lambda implements Function1 {
   /**
    * Each static field is a shared instance bound to one kind from 0 to 27. Kind 0 returns true
    * only when its argument is a CallableDescriptor.
    */
   public static final ModuleLambda isClassDescriptor = new ModuleLambda(1, 0);
   public static final ModuleLambda isNotAlias = new ModuleLambda(1, 1);
   public static final ModuleLambda typeParameterNames = new ModuleLambda(1, 2);
   public static final ModuleLambda hasClassOwner = new ModuleLambda(1, 3);
   public static final ModuleLambda hasClassifierOwner = new ModuleLambda(1, 4);
   /**
    * Kind 5 maps a view to its parent when that parent is itself a View, and to null otherwise.
    */
   public static final ModuleLambda parentView = new ModuleLambda(1, 5);
   public static final ModuleLambda lifecycleOwner = new ModuleLambda(1, 6);
   /**
    * Kind 7 is passed as the block by kind 8, and kind 10 as the block by kind 11, so these
    * instances must exist before those bodies run.
    */
   public static final ModuleLambda applyTypeInsets = new ModuleLambda(1, 7);
   public static final ModuleLambda applyPaddingInsets = new ModuleLambda(1, 8);
   public static final ModuleLambda settingsModule = new ModuleLambda(1, 9);
   public static final ModuleLambda applyTypePadding = new ModuleLambda(1, 10);
   public static final ModuleLambda applyMarginInsets = new ModuleLambda(1, 11);
   public static final ModuleLambda updateCategory = new ModuleLambda(1, 12);
   public static final ModuleLambda frontPageModule = new ModuleLambda(1, 13);
   public static final ModuleLambda toggleFlag = new ModuleLambda(1, 14);
   public static final ModuleLambda connectionDelay = new ModuleLambda(1, 15);
   public static final ModuleLambda authModule = new ModuleLambda(1, 16);
   public static final ModuleLambda copyConversation = new ModuleLambda(1, 17);
   public static final ModuleLambda conversationModule = new ModuleLambda(1, 18);
   public static final ModuleLambda knowledgeBaseModule = new ModuleLambda(1, 19);
   public static final ModuleLambda closeConversation = new ModuleLambda(1, 20);
   /**
    * Kind 21 turns a Number into two lowercase hex digits of its low byte.
    */
   public static final ModuleLambda toHexString = new ModuleLambda(1, 21);
   public static final ModuleLambda applyBottomInsets = new ModuleLambda(1, 22);
   public static final ModuleLambda applyTopInsets = new ModuleLambda(1, 23);
   public static final ModuleLambda typePadding = new ModuleLambda(1, 24);
   public static final ModuleLambda typeMargin = new ModuleLambda(1, 25);
   public static final ModuleLambda settingsBindingModule = new ModuleLambda(1, 26);
   public static final ModuleLambda notificationModule = new ModuleLambda(1, 27);
   /**
    * Chooses the branch of invoke and never changes after construction. Kinds 0 to 27 are reached
    * through the static fields. Kind 28 is reached only by calling the public constructor with 28.
    * Kind 29 comes from the signature constructor. Any value without a case falls through to
    * default.
    */
   public final int kind;

   /**
    * The arity goes to Lambda, which reports it as the function's parameter count. Every static
    * instance passes 1, which matches the single argument that invoke takes.
    */
   public ModuleLambda(int arity, int kind) {
      super(arity);
      this.kind = kind;
   }

   /**
    * The signature argument is not read. The instance always gets arity 1 and kind 29, which has
    * no case, so its invoke takes the default branch.
    */
   public ModuleLambda(FunctionSignature signature) {
      super(1);
      this.kind = 29;
   }

   // Each instance runs the body selected by its kind.
   @Override
   public final Object invoke(Object o) {
      // Each case first casts the argument to the type it expects. A wrong type fails with
      // ClassCastException before the null check runs. A null passes the cast and is then rejected
      // by checkNotNullParameter.
      switch (this.kind) {
         case 0: {
            CallableBase descriptor = (CallableBase) o;
            Intrinsics.checkNotNullParameter(descriptor, "it");
            return descriptor instanceof CallableDescriptor;
         }
         // Returns true for any CallableBase that is not a KTypeAlias, so it filters type aliases
         // out of a stream of descriptors.
         case 1: {
            CallableBase descriptor = (CallableBase) o;
            Intrinsics.checkNotNullParameter(descriptor, "it");
            return !(descriptor instanceof KTypeAlias);
         }
         // Precondition: the argument must be a CallableDescriptor, because the cast below is
         // unchecked. Kind 0 tests exactly that.
         case 2: {
            CallableBase descriptor = (CallableBase) o;
            Intrinsics.checkNotNullParameter(descriptor, "it");
            // The list from getTypeParameters is checked for null before wrapping, so a null list
            // fails here and not later, when the sequence is read.
            List typeParameters = ((CallableDescriptor) descriptor).getTypeParameters();
            Intrinsics.checkNotNullExpressionValue(typeParameters, "getTypeParameters(...)");
            // Wraps the list as a lazy Kotlin sequence, which lets callers flatten type parameters
            // from many descriptors without building an intermediate list.
            return CollectionsKt.asSequence((Iterable) typeParameters);
         }
         // Yields true only when the type's classifier is a TypeParameterDescriptor declared
         // inside a Subscription2. A type with no declaration descriptor yields false.
         case 3: {
            KotlinType type = (UnwrappedKotlinType) o;
            Intrinsics.checkNotNullParameter(type, "it");
            ClassifierDescriptor classifier = type.getConstructor().getDeclarationDescriptor();
            // The null test comes first so that a type whose constructor has no declaration
            // descriptor ends the check without a call on null.
            return classifier != null && classifier instanceof TypeParameterDescriptor
                  && ((TypeParameterDescriptor) classifier).getContainingDeclaration() instanceof Subscription2;
         }
         // Broader than kind 3: accepts a classifier that is a Subscription2 itself, or any type
         // parameter wherever it is declared. A null classifier yields false.
         case 4: {
            KotlinType type = (UnwrappedKotlinType) o;
            Intrinsics.checkNotNullParameter(type, "it");
            ClassifierDescriptor classifier = type.getConstructor().getDeclarationDescriptor();
            return classifier != null && (classifier instanceof Subscription2 || classifier instanceof TypeParameterDescriptor);
         }
         // Applying this body repeatedly climbs the view hierarchy one level per call. The climb
         // ends with null once the parent is not a View, as at the top of a window's tree, where
         // the parent is a ViewParent only.
         case 5: {
            View view = (View) o;
            Intrinsics.checkNotNullParameter(view, "currentView");
            ViewParent parent = view.getParent();
            // Returning null, not throwing, lets a caller that iterates this function stop cleanly
            // at the top.
            return parent instanceof View ? (View) parent : null;
         }
         // Reads the lifecycle owner that the view tree stores on a view as a tag. A missing tag,
         // or a tag holding some other type, gives null, so the caller can keep searching in
         // parent views.
         case 6: {
            View view = (View) o;
            Intrinsics.checkNotNullParameter(view, "viewParent");
            // The tag key is the AndroidX view-tree lifecycle id, so this finds only owners set
            // under that key.
            Object tag = view.getTag(R.id.view_tree_lifecycle_owner);
            return tag instanceof LifecycleOwner ? (LifecycleOwner) tag : null;
         }
         // Asks for both padding and margin on the inset types that kind 8 selects. The order of
         // the two calls follows InsetsScope's own handling.
         case 7: {
            InsetsScope scope = (InsetsScope) o;
            Intrinsics.checkNotNullParameter(scope, "$this$type");
            InsetsScope.padding(scope);
            InsetsScope.margin(scope);
            return Unit.INSTANCE;
         }
         // Configures an insetter with the flags false, true, true and the kind-7 block. The
         // selected types therefore get both padding and margin. The trailing int is passed
         // through unchanged.
         case 8: {
            ParamsBuilder builder = (ParamsBuilder) o;
            Intrinsics.checkNotNullParameter(builder, "$this$applyInsetter");
            ParamsBuilder.type(builder, false, true, true, ModuleLambda.applyTypeInsets, 249);
            return Unit.INSTANCE;
         }
         // Registers the settings bindings in the given module. Each uses the root qualifier, no
         // name qualifier and the Singleton scope.
         case 9: {
            ConfigOptions module = (ConfigOptions) o;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            ServiceKind definition = ServiceKind.LOCALE_SETTINGS;
            Scope scope = Scope.Singleton;
            TypeReferenceFactory types = Reflection.factory;
            TypeReference type = types.typeReference(LocaleSettings.class);
            Name rootQualifier = KoinRegistry.ROOT_QUALIFIER;
            SingleInstanceProvider provider = SingleDefinitions.register(new BindingSpec(rootQualifier, type, null, definition, scope), module);
            // createdAtStart is read once and reused, so every singleton registered by this body
            // gets the same eager or lazy treatment.
            boolean createdAtStart = module.createdAtStart;
            // When the module is marked createdAtStart, each singleton provider is also queued in
            // eagerInstances, so it is built at startup rather than on first request.
            if (createdAtStart) {
               module.eagerInstances.add(provider);
            }
            // The same three variables are reused for each binding. Each group must set definition
            // and type before register, or the previous binding's values would be registered
            // again.
            definition = ServiceKind.SETTINGS_REPOSITORY;
            type = types.typeReference(SettingsRepository.class);
            provider = SingleDefinitions.register(new BindingSpec(rootQualifier, type, null, definition, scope), module);
            if (createdAtStart) {
               module.eagerInstances.add(provider);
            }
            definition = ServiceKind.SETTINGS_STORE;
            type = types.typeReference(MessengerSettingsStore.class);
            provider = SingleDefinitions.register(new BindingSpec(rootQualifier, type, null, definition, scope), module);
            if (createdAtStart) {
               module.eagerInstances.add(provider);
            }
            definition = ServiceKind.SETTINGS_SERVICE;
            type = types.typeReference(SettingsService.class);
            provider = SingleDefinitions.register(new BindingSpec(rootQualifier, type, null, definition, scope), module);
            if (createdAtStart) {
               module.eagerInstances.add(provider);
            }
            return Unit.INSTANCE;
         }
         // Padding only. It is the block that kind 11 passes, and it matches kind 24 step for
         // step.
         case 10: {
            InsetsScope scope = (InsetsScope) o;
            Intrinsics.checkNotNullParameter(scope, "$this$type");
            InsetsScope.padding(scope);
            return Unit.INSTANCE;
         }
         // Same flags and trailing int as kind 22 (true, true, false, 252), but it passes the
         // kind-10 instance instead of the kind-24 one. Both blocks apply padding only.
         case 11: {
            ParamsBuilder builder = (ParamsBuilder) o;
            Intrinsics.checkNotNullParameter(builder, "$this$applyInsetter");
            ParamsBuilder.type(builder, true, true, false, ModuleLambda.applyTypePadding, 252);
            return Unit.INSTANCE;
         }
         // Replaces the page content with a new PageItem that keeps the old item's id and takes
         // Defaults.INSTANCE. For example, content with id 7 becomes PageItem(7,
         // Defaults.INSTANCE).
         case 12: {
            PageState state = (PageState) o;
            Intrinsics.checkNotNullParameter(state, "it");
            Defaults defaults = Defaults.INSTANCE;
            int id = state.content.id;
            // The null and false arguments, together with the trailing int, are handed to
            // PageState.copy, which decides which of the other fields keep their current values.
            return PageState.copy(state, null, new PageItem(id, defaults), null, false, 55);
         }
         // Front-page bindings: four singletons first, then four factories.
         case 13: {
            ConfigOptions module = (ConfigOptions) o;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            ServiceKind definition = ServiceKind.FRONT_PAGE_SERVICE;
            Scope scope = Scope.Singleton;
            TypeReferenceFactory types = Reflection.factory;
            TypeReference type = types.typeReference(FrontPageService.class);
            Name rootQualifier = KoinRegistry.ROOT_QUALIFIER;
            SingleInstanceProvider provider = SingleDefinitions.register(new BindingSpec(rootQualifier, type, null, definition, scope), module);
            boolean createdAtStart = module.createdAtStart;
            if (createdAtStart) {
               module.eagerInstances.add(provider);
            }
            definition = ServiceKind.FRONT_PAGE_REPOSITORY;
            type = types.typeReference(FrontPageRepository.class);
            provider = SingleDefinitions.register(new BindingSpec(rootQualifier, type, null, definition, scope), module);
            if (createdAtStart) {
               module.eagerInstances.add(provider);
            }
            definition = ServiceKind.FRONT_PAGE_VIEW_MODEL;
            type = types.typeReference(FrontPageViewModel.class);
            provider = SingleDefinitions.register(new BindingSpec(rootQualifier, type, null, definition, scope), module);
            if (createdAtStart) {
               module.eagerInstances.add(provider);
            }
            definition = ServiceKind.SOCKET_EVENT_SENDER;
            type = types.typeReference(SocketEventSender.class);
            provider = SingleDefinitions.register(new BindingSpec(rootQualifier, type, null, definition, scope), module);
            if (createdAtStart) {
               module.eagerInstances.add(provider);
            }
            definition = ServiceKind.BRANDING_VIEW_MODEL;
            // From here on, the bindings use the Factory scope and go straight to module.register.
            // They are never added to eagerInstances, so createdAtStart affects only the four
            // singletons above.
            Scope factoryScope = Scope.Factory;
            type = types.typeReference(BrandingViewModel.class);
            module.register(new FactoryInstanceProvider(new BindingSpec(rootQualifier, type, null, definition, factoryScope)));
            definition = ServiceKind.NOTIFICATION_STORAGE;
            type = types.typeReference(NotificationStorage.class);
            module.register(new FactoryInstanceProvider(new BindingSpec(rootQualifier, type, null, definition, factoryScope)));
            definition = ServiceKind.PUSH_REGISTRAR;
            type = types.typeReference(PushRegistrar.class);
            module.register(new FactoryInstanceProvider(new BindingSpec(rootQualifier, type, null, definition, factoryScope)));
            definition = ServiceKind.NOTIFICATION_SYNC;
            type = types.typeReference(NotificationSyncOwner.class);
            module.register(new FactoryInstanceProvider(new BindingSpec(rootQualifier, type, null, definition, factoryScope)));
            return Unit.INSTANCE;
         }
         // Flips the loading flag. A state with loading true comes back with false, and the
         // reverse. The copy leaves the original state untouched.
         case 14: {
            PageState state = (PageState) o;
            Intrinsics.checkNotNullParameter(state, "it");
            return PageState.copy(state, null, null, null, !state.loading, 31);
         }
         // Chooses a delay from the connection state. A VerifiedConnection gives 3000 and any
         // other PlaceholderBase gives 0, returned as a boxed Long.
         case 15: {
            PlaceholderBase connection = (PlaceholderBase) o;
            Intrinsics.checkNotNullParameter(connection, "isConnectedAndVerified");
            return connection instanceof VerifiedConnection ? 3000L : 0L;
         }
         // Session and auth bindings: four singletons with the root qualifier, each queued for
         // eager creation only when the module is createdAtStart.
         case 16: {
            ConfigOptions module = (ConfigOptions) o;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            ServiceKind definition = ServiceKind.SESSION_SERVICE;
            Scope scope = Scope.Singleton;
            TypeReferenceFactory types = Reflection.factory;
            TypeReference type = types.typeReference(SessionService.class);
            Name rootQualifier = KoinRegistry.ROOT_QUALIFIER;
            SingleInstanceProvider provider = SingleDefinitions.register(new BindingSpec(rootQualifier, type, null, definition, scope), module);
            boolean createdAtStart = module.createdAtStart;
            if (createdAtStart) {
               module.eagerInstances.add(provider);
            }
            definition = ServiceKind.PREFERENCES_STORE;
            type = types.typeReference(PreferencesStore.class);
            provider = SingleDefinitions.register(new BindingSpec(rootQualifier, type, null, definition, scope), module);
            if (createdAtStart) {
               module.eagerInstances.add(provider);
            }
            definition = ServiceKind.AUTH_REPOSITORY;
            type = types.typeReference(AuthRepository.class);
            provider = SingleDefinitions.register(new BindingSpec(rootQualifier, type, null, definition, scope), module);
            if (createdAtStart) {
               module.eagerInstances.add(provider);
            }
            definition = ServiceKind.SOCKET_SESSION_STARTER;
            type = types.typeReference(SocketSessionStarter.class);
            provider = SingleDefinitions.register(new BindingSpec(rootQualifier, type, null, definition, scope), module);
            if (createdAtStart) {
               module.eagerInstances.add(provider);
            }
            return Unit.INSTANCE;
         }
         // Produces a copy of the existing conversation through Conversation.copy with null, zero
         // and the trailing int. Which fields keep their values depends on that copy method.
         case 17: {
            Conversation conversation = (Conversation) o;
            Intrinsics.checkNotNullParameter(conversation, "existedConversation");
            return Conversation.copy(conversation, null, null, null, 0, null, 95);
         }
         // Mixes scopes: one factory binding first, then three singletons. Only the singletons can
         // enter eagerInstances.
         case 18: {
            ConfigOptions module = (ConfigOptions) o;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            ServiceKind definition = ServiceKind.CONVERSATION_EVENT_HANDLER;
            Scope factoryScope = Scope.Factory;
            TypeReferenceFactory types = Reflection.factory;
            TypeReference type = types.typeReference(ConversationEventHandler.class);
            Name rootQualifier = KoinRegistry.ROOT_QUALIFIER;
            module.register(new FactoryInstanceProvider(new BindingSpec(rootQualifier, type, null, definition, factoryScope)));
            definition = ServiceKind.NAVIGATION_ROUTER;
            Scope scope = Scope.Singleton;
            type = types.typeReference(NavigationRouter.class);
            SingleInstanceProvider provider = SingleDefinitions.register(new BindingSpec(rootQualifier, type, null, definition, scope), module);
            boolean createdAtStart = module.createdAtStart;
            if (createdAtStart) {
               module.eagerInstances.add(provider);
            }
            definition = ServiceKind.BUILD_INFO_PROVIDER;
            type = types.typeReference(BuildInfoProvider.class);
            provider = SingleDefinitions.register(new BindingSpec(rootQualifier, type, null, definition, scope), module);
            if (createdAtStart) {
               module.eagerInstances.add(provider);
            }
            // The last binding is a plain String. Its name qualifier "notificationTargetActivity"
            // tells it apart from any other String binding, which a type-only lookup could not do.
            Name notificationTarget = new Name("notificationTargetActivity");
            definition = ServiceKind.NOTIFICATION_TARGET_ACTIVITY;
            type = types.typeReference(String.class);
            // This is the only registration in the class that passes a name qualifier in place of
            // null.
            provider = SingleDefinitions.register(new BindingSpec(rootQualifier, type, notificationTarget, definition, scope), module);
            if (createdAtStart) {
               module.eagerInstances.add(provider);
            }
            return Unit.INSTANCE;
         }
         // Knowledge-base bindings: a service singleton, three view-model factories, then a
         // repository singleton. createdAtStart, read once above, also governs the repository
         // added at the end.
         case 19: {
            ConfigOptions module = (ConfigOptions) o;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            ServiceKind definition = ServiceKind.KNOWLEDGE_BASE_SERVICE;
            Scope scope = Scope.Singleton;
            TypeReferenceFactory types = Reflection.factory;
            TypeReference type = types.typeReference(KnowledgeBaseService.class);
            Name rootQualifier = KoinRegistry.ROOT_QUALIFIER;
            SingleInstanceProvider provider = SingleDefinitions.register(new BindingSpec(rootQualifier, type, null, definition, scope), module);
            boolean createdAtStart = module.createdAtStart;
            if (createdAtStart) {
               module.eagerInstances.add(provider);
            }
            definition = ServiceKind.HELP_CENTER_VIEW_MODEL;
            Scope factoryScope = Scope.Factory;
            type = types.typeReference(HelpCenterViewModel.class);
            module.register(new FactoryInstanceProvider(new BindingSpec(rootQualifier, type, null, definition, factoryScope)));
            definition = ServiceKind.ARTICLE_VIEW_MODEL;
            type = types.typeReference(ArticleViewModel.class);
            module.register(new FactoryInstanceProvider(new BindingSpec(rootQualifier, type, null, definition, factoryScope)));
            definition = ServiceKind.MAIN_VIEW_MODEL;
            type = types.typeReference(MainViewModel.class);
            module.register(new FactoryInstanceProvider(new BindingSpec(rootQualifier, type, null, definition, factoryScope)));
            // Switches back to the Singleton scope held in scope. factoryScope applies only to the
            // three view-model registrations above.
            definition = ServiceKind.KNOWLEDGE_BASE_REPOSITORY;
            type = types.typeReference(KnowledgeBaseRepository.class);
            provider = SingleDefinitions.register(new BindingSpec(rootQualifier, type, null, definition, scope), module);
            if (createdAtStart) {
               module.eagerInstances.add(provider);
            }
            return Unit.INSTANCE;
         }
         // Marks a conversation CLOSED through a copy. It also passes the descriptor's label, or
         // null when the conversation has no descriptor, so a missing descriptor does not throw.
         case 20: {
            Conversation conversation = (Conversation) o;
            Intrinsics.checkNotNullParameter(conversation, "existedConversation");
            ConversationStage stage = ConversationStage.CLOSED;
            ConversationDescriptor descriptor = conversation.conversationDescriptor;
            return Conversation.copy(conversation, stage, null, null, 0, descriptor == null ? null : descriptor.getLabel(), 61);
         }
         // Worked values: 10 gives "0a" and -1 gives "ff". A value outside the byte range is cut
         // to its low eight bits first, so 256 gives "00" and 255 gives "ff".
         case 21:
            // Formats a byte as two lowercase hex digits.
            return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) o).byteValue())}, 1));
         // Same flags and trailing int as kind 11, but with the kind-24 block, so the selected
         // types get padding only.
         case 22: {
            ParamsBuilder builder = (ParamsBuilder) o;
            Intrinsics.checkNotNullParameter(builder, "$this$applyInsetter");
            ParamsBuilder.type(builder, true, true, false, ModuleLambda.typePadding, 252);
            return Unit.INSTANCE;
         }
         // Uses the flags false, false, true, the trailing int 251 and the kind-25 block, so the
         // selected types get margin only.
         case 23: {
            ParamsBuilder builder = (ParamsBuilder) o;
            Intrinsics.checkNotNullParameter(builder, "$this$applyInsetter");
            ParamsBuilder.type(builder, false, false, true, ModuleLambda.typeMargin, 251);
            return Unit.INSTANCE;
         }
         // Padding only. It is the block that kind 22 passes.
         case 24: {
            InsetsScope scope = (InsetsScope) o;
            Intrinsics.checkNotNullParameter(scope, "$this$type");
            InsetsScope.padding(scope);
            return Unit.INSTANCE;
         }
         // Margin only. It is the block that kind 23 passes.
         case 25: {
            InsetsScope scope = (InsetsScope) o;
            Intrinsics.checkNotNullParameter(scope, "$this$type");
            InsetsScope.margin(scope);
            return Unit.INSTANCE;
         }
         // Registers two singletons. The second is described by a SingletonKind value in place of
         // a ServiceKind, but it goes through the same register path and the same eager rule.
         case 26: {
            ConfigOptions module = (ConfigOptions) o;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            ServiceKind definition = ServiceKind.ALL_CONVERSATIONS_STATE_HOLDER;
            Scope scope = Scope.Singleton;
            TypeReferenceFactory types = Reflection.factory;
            TypeReference type = types.typeReference(AllConversationsStateHolder.class);
            Name rootQualifier = KoinRegistry.ROOT_QUALIFIER;
            SingleInstanceProvider provider = SingleDefinitions.register(new BindingSpec(rootQualifier, type, null, definition, scope), module);
            boolean createdAtStart = module.createdAtStart;
            if (createdAtStart) {
               module.eagerInstances.add(provider);
            }
            // A separate variable holds the SingletonKind, because definition above is typed as
            // ServiceKind.
            SingletonKind singletonDefinition = SingletonKind.UNREAD_MESSAGES_COUNTER;
            type = types.typeReference(UnreadMessagesCounterStorage.class);
            provider = SingleDefinitions.register(new BindingSpec(rootQualifier, type, null, singletonDefinition, scope), module);
            if (createdAtStart) {
               module.eagerInstances.add(provider);
            }
            return Unit.INSTANCE;
         }
         // Registers three singletons, each described by a SingletonKind and bound under the root
         // qualifier.
         case 27: {
            ConfigOptions module = (ConfigOptions) o;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            SingletonKind definition = SingletonKind.DISPATCHERS;
            Scope scope = Scope.Singleton;
            TypeReferenceFactory types = Reflection.factory;
            TypeReference type = types.typeReference(DispatchersProvider.class);
            Name rootQualifier = KoinRegistry.ROOT_QUALIFIER;
            SingleInstanceProvider provider = SingleDefinitions.register(new BindingSpec(rootQualifier, type, null, definition, scope), module);
            boolean createdAtStart = module.createdAtStart;
            if (createdAtStart) {
               module.eagerInstances.add(provider);
            }
            definition = SingletonKind.VISIBILITY_TRACKER;
            type = types.typeReference(MessengerVisibilityTracker.class);
            provider = SingleDefinitions.register(new BindingSpec(rootQualifier, type, null, definition, scope), module);
            if (createdAtStart) {
               module.eagerInstances.add(provider);
            }
            definition = SingletonKind.ITEM_PROVIDER;
            type = types.typeReference(ItemProvider.class);
            provider = SingleDefinitions.register(new BindingSpec(rootQualifier, type, null, definition, scope), module);
            if (createdAtStart) {
               module.eagerInstances.add(provider);
            }
            return Unit.INSTANCE;
         }
         // Builds the front-page binding from a fragment's view by looking up each required child
         // by id. The first view that is missing throws NullPointerException with that id's
         // resource name. The order of the checks sets which id gets reported when several are
         // missing.
         case 28: {
            Fragment fragment = (Fragment) o;
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            // requireView throws IllegalStateException when the fragment has no view yet or its
            // view is gone, so this body must run only while the view exists.
            View root = fragment.requireView();
            // Top-level children are looked up under the root. Children of each included layout
            // are looked up under that include's own view. That is why the id
            // includeFrontPageFooter can appear in both the error and the loading subtrees and
            // resolve to a separate view in each.
            ConstraintLayout frontPageLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.constraintLayoutFrontPage);
            if (frontPageLayout != null) {
               // The root itself must be a CoordinatorLayout. Any other root type fails here with
               // ClassCastException, not with the missing-view message.
               CoordinatorLayout coordinator = (CoordinatorLayout) root;
               View footerView = ViewBindings.findChildViewById(root, R.id.includeFragmentFrontPageFooter);
               if (footerView != null) {
                  FooterBinding footer = FooterBinding.bind(footerView);
                  View contentView = ViewBindings.findChildViewById(root, R.id.include_frontpage_content);
                  if (contentView != null) {
                     // The barriers, and later the content ConstraintLayout, the error image, the
                     // error texts and the progress bar, are only checked for presence. They are
                     // not kept in the result.
                     if ((Barrier) ViewBindings.findChildViewById(contentView, R.id.barrierLeft) != null) {
                        if ((Barrier) ViewBindings.findChildViewById(contentView, R.id.barrierRight) != null) {
                           MaterialButton searchButton = (MaterialButton) ViewBindings.findChildViewById(contentView, R.id.buttonSearchAnswers);
                           if (searchButton != null) {
                              MaterialButton startButton = (MaterialButton) ViewBindings.findChildViewById(contentView, R.id.buttonStartNewConversation);
                              if (startButton != null) {
                                 MaterialButton previousButton = (MaterialButton) ViewBindings.findChildViewById(contentView, R.id.buttonViewPreviousConversations);
                                 if (previousButton != null) {
                                    if ((ConstraintLayout) ViewBindings.findChildViewById(contentView, R.id.constraintLayoutFrontpageContent) != null) {
                                       AgentPhotoView leftPhoto = (AgentPhotoView) ViewBindings.findChildViewById(contentView, R.id.imageViewAgentLeftPhoto);
                                       if (leftPhoto != null) {
                                          AgentPhotoView photo = (AgentPhotoView) ViewBindings.findChildViewById(contentView, R.id.imageViewAgentPhoto);
                                          if (photo != null) {
                                             AgentPhotoView rightPhoto = (AgentPhotoView) ViewBindings.findChildViewById(contentView, R.id.imageViewAgentRightPhoto);
                                             if (rightPhoto != null) {
                                                View bulletinView = ViewBindings.findChildViewById(contentView, R.id.includeBulletinBoard);
                                                if (bulletinView != null) {
                                                   // Nested includes get their own binding objects,
                                                   // built from the included view, before the outer
                                                   // content binding that holds them.
                                                   BulletinBoardItemBinding bulletinBoard = BulletinBoardItemBinding.bind(bulletinView);
                                                   View contentFooterView = ViewBindings.findChildViewById(contentView, R.id.includeContentFrontPageFooter);
                                                   if (contentFooterView != null) {
                                                      FooterBinding contentFooter = FooterBinding.bind(contentFooterView);
                                                      // The included content view must itself be a
                                                      // NestedScrollView. It is passed twice to the
                                                      // content binding, once as the root and once as the
                                                      // scroll view.
                                                      NestedScrollView scrollView = (NestedScrollView) contentView;
                                                      TextView subTitle = (TextView) ViewBindings.findChildViewById(contentView, R.id.textViewSubTitle);
                                                      if (subTitle != null) {
                                                         TextView title = (TextView) ViewBindings.findChildViewById(contentView, R.id.textViewTitle);
                                                         if (title != null) {
                                                            NamesignDesignItemBinding content = new NamesignDesignItemBinding(scrollView, searchButton, startButton, previousButton, leftPhoto, photo, rightPhoto, bulletinBoard, contentFooter, scrollView, subTitle, title);
                                                            View errorView = ViewBindings.findChildViewById(root, R.id.include_frontpage_error);
                                                            if (errorView != null) {
                                                               Button refreshButton = (Button) ViewBindings.findChildViewById(errorView, R.id.buttonRefreshFrontpage);
                                                               if (refreshButton != null) {
                                                                  if ((ImageView) ViewBindings.findChildViewById(errorView, R.id.imageViewAgentPhotoError) != null) {
                                                                     View errorFooterView = ViewBindings.findChildViewById(errorView, R.id.includeFrontPageFooter);
                                                                     if (errorFooterView != null) {
                                                                        // The error footer is bound only to check that its
                                                                        // children exist. The resulting binding is not
                                                                        // stored.
                                                                        FooterBinding.bind(errorFooterView);
                                                                        if ((TextView) ViewBindings.findChildViewById(errorView, R.id.textViewErrorSubTitle) != null) {
                                                                           if ((TextView) ViewBindings.findChildViewById(errorView, R.id.textViewErrorTitle) != null) {
                                                                              // The error binding keeps only the error root and
                                                                              // the refresh button, plus a trailing int passed as
                                                                              // is.
                                                                              ErrorBinding error = new ErrorBinding((ConstraintLayout) errorView, refreshButton, 4);
                                                                              View loadingView = ViewBindings.findChildViewById(root, R.id.include_frontpage_loading);
                                                                              if (loadingView != null) {
                                                                                 // The loading include must be a ConstraintLayout.
                                                                                 // Its footer is validated, but the returned
                                                                                 // FooterBinding holds only this layout and a
                                                                                 // trailing int.
                                                                                 ConstraintLayout loadingLayout = (ConstraintLayout) loadingView;
                                                                                 View loadingFooterView = ViewBindings.findChildViewById(loadingView, R.id.includeFrontPageFooter);
                                                                                 if (loadingFooterView != null) {
                                                                                    FooterBinding.bind(loadingFooterView);
                                                                                    if ((ProgressBar) ViewBindings.findChildViewById(loadingView, R.id.progressBar) != null) {
                                                                                       FooterBinding loading = new FooterBinding(loadingLayout, 1);
                                                                                       View toolbarView = ViewBindings.findChildViewById(root, R.id.include_frontpage_toolbar);
                                                                                       if (toolbarView != null) {
                                                                                          ConstraintLayout toolbarLayout = (ConstraintLayout) toolbarView;
                                                                                          ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(toolbarView, R.id.imageViewCloseFrontPage);
                                                                                          if (closeButton != null) {
                                                                                             ImageView logo = (ImageView) ViewBindings.findChildViewById(toolbarView, R.id.imageViewToolbarLogo);
                                                                                             if (logo != null) {
                                                                                                // The toolbar layout is passed twice, as the
                                                                                                // binding's root and as its layout, together with
                                                                                                // the close button and the logo.
                                                                                                BulletinBoardItemBinding toolbar = new BulletinBoardItemBinding(toolbarLayout, toolbarLayout, closeButton, logo, 2);
                                                                                                // Success path: every lookup above returned a view,
                                                                                                // and the coordinator root is passed both as the
                                                                                                // binding's root and as its coordinator.
                                                                                                return new FrontPageBinding(coordinator, frontPageLayout, coordinator, footer, content, error, loading, toolbar);
                                                                                             } else {
                                                                                                // Each else branch reports the id that was searched
                                                                                                // for. It reads resources from the view that was
                                                                                                // searched, so the message names the exact missing
                                                                                                // child.
                                                                                                throw new NullPointerException("Missing required view with ID: " + toolbarView.getResources().getResourceName(R.id.imageViewToolbarLogo));
                                                                                             }
                                                                                          } else {
                                                                                             throw new NullPointerException("Missing required view with ID: " + toolbarView.getResources().getResourceName(R.id.imageViewCloseFrontPage));
                                                                                          }
                                                                                       } else {
                                                                                          throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.include_frontpage_toolbar));
                                                                                       }
                                                                                    } else {
                                                                                       throw new NullPointerException("Missing required view with ID: " + loadingView.getResources().getResourceName(R.id.progressBar));
                                                                                    }
                                                                                 } else {
                                                                                    throw new NullPointerException("Missing required view with ID: " + loadingView.getResources().getResourceName(R.id.includeFrontPageFooter));
                                                                                 }
                                                                              } else {
                                                                                 throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.include_frontpage_loading));
                                                                              }
                                                                           } else {
                                                                              throw new NullPointerException("Missing required view with ID: " + errorView.getResources().getResourceName(R.id.textViewErrorTitle));
                                                                           }
                                                                        } else {
                                                                           throw new NullPointerException("Missing required view with ID: " + errorView.getResources().getResourceName(R.id.textViewErrorSubTitle));
                                                                        }
                                                                     } else {
                                                                        throw new NullPointerException("Missing required view with ID: " + errorView.getResources().getResourceName(R.id.includeFrontPageFooter));
                                                                     }
                                                                  } else {
                                                                     throw new NullPointerException("Missing required view with ID: " + errorView.getResources().getResourceName(R.id.imageViewAgentPhotoError));
                                                                  }
                                                               } else {
                                                                  throw new NullPointerException("Missing required view with ID: " + errorView.getResources().getResourceName(R.id.buttonRefreshFrontpage));
                                                               }
                                                            } else {
                                                               throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.include_frontpage_error));
                                                            }
                                                         } else {
                                                            throw new NullPointerException("Missing required view with ID: " + contentView.getResources().getResourceName(R.id.textViewTitle));
                                                         }
                                                      } else {
                                                         throw new NullPointerException("Missing required view with ID: " + contentView.getResources().getResourceName(R.id.textViewSubTitle));
                                                      }
                                                   } else {
                                                      throw new NullPointerException("Missing required view with ID: " + contentView.getResources().getResourceName(R.id.includeContentFrontPageFooter));
                                                   }
                                                } else {
                                                   throw new NullPointerException("Missing required view with ID: " + contentView.getResources().getResourceName(R.id.includeBulletinBoard));
                                                }
                                             } else {
                                                throw new NullPointerException("Missing required view with ID: " + contentView.getResources().getResourceName(R.id.imageViewAgentRightPhoto));
                                             }
                                          } else {
                                             throw new NullPointerException("Missing required view with ID: " + contentView.getResources().getResourceName(R.id.imageViewAgentPhoto));
                                          }
                                       } else {
                                          throw new NullPointerException("Missing required view with ID: " + contentView.getResources().getResourceName(R.id.imageViewAgentLeftPhoto));
                                       }
                                    } else {
                                       throw new NullPointerException("Missing required view with ID: " + contentView.getResources().getResourceName(R.id.constraintLayoutFrontpageContent));
                                    }
                                 } else {
                                    throw new NullPointerException("Missing required view with ID: " + contentView.getResources().getResourceName(R.id.buttonViewPreviousConversations));
                                 }
                              } else {
                                 throw new NullPointerException("Missing required view with ID: " + contentView.getResources().getResourceName(R.id.buttonStartNewConversation));
                              }
                           } else {
                              throw new NullPointerException("Missing required view with ID: " + contentView.getResources().getResourceName(R.id.buttonSearchAnswers));
                           }
                        } else {
                           throw new NullPointerException("Missing required view with ID: " + contentView.getResources().getResourceName(R.id.barrierRight));
                        }
                     } else {
                        throw new NullPointerException("Missing required view with ID: " + contentView.getResources().getResourceName(R.id.barrierLeft));
                     }
                  } else {
                     throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.include_frontpage_content));
                  }
               } else {
                  throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.includeFragmentFrontPageFooter));
               }
            } else {
               throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.constraintLayoutFrontPage));
            }
         }
         // Reached by kind 29 from the signature constructor and by any kind without a case.
         default:
            // Fails on a null argument; otherwise yields nothing.
            o.getClass();
            return null;
      }
   }
}
