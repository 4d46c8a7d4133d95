/*
 * Packs thirty fixed no-argument providers into one class: each shared constant stores a variant
 * number, and invoke switches on it to build or fetch a value. Results include color lists, a
 * service-loaded loader, serializers and polymorphic JSON adapter factories for message types,
 * spring settings and shared singletons. Many branches build a new object per call, while others
 * return existing instances. The two overlay branches read and change the static
 * OverlayDialog.current, so their effect depends on call order: a reveal after a dismiss finds
 * null and does nothing.
 */
package com.belretec.messenger.support;

import android.view.View;
import com.belretec.messenger.network.entity.event.WsEventDto$AgentAssigned;
import com.belretec.messenger.network.entity.event.WsEventDto$AgentAssignmentRequested;
import com.belretec.messenger.network.entity.event.WsEventDto$AgentUnassigned;
import com.belretec.messenger.network.entity.event.WsEventDto$CommandExecutionFailed;
import com.belretec.messenger.network.entity.event.WsEventDto$ConversationEnded;
import com.belretec.messenger.network.entity.event.WsEventDto$ConversationStarted;
import com.belretec.messenger.network.entity.event.WsEventDto$DeliverMessage;
import com.belretec.messenger.network.entity.event.WsEventDto$DeliverMessage$Payload$Attachment;
import com.belretec.messenger.network.entity.event.WsEventDto$DeliverMessage$Payload$ChatInputRequest;
import com.belretec.messenger.network.entity.event.WsEventDto$DeliverMessage$Payload$ChatInputResponse;
import com.belretec.messenger.network.entity.event.WsEventDto$DeliverMessage$Payload$ChatMenuRequest;
import com.belretec.messenger.network.entity.event.WsEventDto$DeliverMessage$Payload$ChatMenuResponse;
import com.belretec.messenger.network.entity.event.WsEventDto$DeliverMessage$Payload$ContactFormRequest;
import com.belretec.messenger.network.entity.event.WsEventDto$DeliverMessage$Payload$ContactFormResponse;
import com.belretec.messenger.network.entity.event.WsEventDto$DeliverMessage$Payload$CustomerSatisfactionRequest;
import com.belretec.messenger.network.entity.event.WsEventDto$DeliverMessage$Payload$CustomerSatisfactionResponse;
import com.belretec.messenger.network.entity.event.WsEventDto$DeliverMessage$Payload$Text;
import com.belretec.messenger.network.entity.event.WsEventDto$DeliverMessage$Sender$Agent;
import com.belretec.messenger.network.entity.event.WsEventDto$DeliverMessage$Sender$System;
import com.belretec.messenger.network.entity.event.WsEventDto$DeliverMessage$Sender$User;
import com.belretec.messenger.network.entity.event.WsEventDto$IdentifyMe;
import com.belretec.messenger.network.entity.event.WsEventDto$IdentityVerified;
import com.belretec.messenger.network.entity.event.WsEventDto$MessageDelivered;
import com.belretec.messenger.network.entity.event.WsEventDto$MessageSeen;
import com.belretec.messenger.network.entity.event.WsEventDto$MessageSent;
import com.belretec.messenger.network.entity.event.WsEventDto$MessagingAllowed;
import com.belretec.messenger.network.entity.event.WsEventDto$MessagingDisallowed;
import com.belretec.messenger.network.entity.event.WsEventDto$Ping;
import com.belretec.messenger.network.entity.event.WsEventDto$Pong;
import com.belretec.messenger.network.entity.event.WsEventDto$StartConversation;
import com.norrifen.app.android.lillydoonamesfinderapp.R;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ServiceLoader;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ProviderLambda extends ArityLambda implements NoArgFunction {
   /**
    * Each constant is built with arity 0 and a distinct variant from 0 to 29; invoke consults only
    * the variant, so changing these numbers swaps behaviors between constants.
    */
   public static final ProviderLambda DIXA_COLORS = new ProviderLambda(0, 0);
   public static final ProviderLambda BUILT_INS_LOADER = new ProviderLambda(0, 1);
   public static final ProviderLambda DISMISS_OVERLAY = new ProviderLambda(0, 2);
   public static final ProviderLambda REVEAL_OVERLAY = new ProviderLambda(0, 3);
   public static final ProviderLambda MESSAGE_SERIALIZER = new ProviderLambda(0, 4);
   public static final ProviderLambda COLOR_SERIALIZER = new ProviderLambda(0, 5);
   public static final ProviderLambda COLOR_SCHEME_SERIALIZER = new ProviderLambda(0, 6);
   public static final ProviderLambda SPRING_FORCE = new ProviderLambda(0, 7);
   public static final ProviderLambda BUILT_INS = new ProviderLambda(0, 8);
   public static final ProviderLambda DEFAULT_INSTANCE = new ProviderLambda(0, 9);
   public static final ProviderLambda KOIN_DEPENDENCY = new ProviderLambda(0, 10);
   public static final ProviderLambda DEFAULT_BUILT_INS = new ProviderLambda(0, 11);
   public static final ProviderLambda EVENT_TYPE_SERIALIZER = new ProviderLambda(0, 12);
   public static final ProviderLambda ALTERNATE_SPRING_FORCE = new ProviderLambda(0, 13);
   public static final ProviderLambda WS_EVENT_ADAPTER_FACTORY = new ProviderLambda(0, 14);
   public static final ProviderLambda INSTRUMENTATION_TYPE_SERIALIZER = new ProviderLambda(0, 15);
   public static final ProviderLambda DEPRECATED_ARGUMENTS = new ProviderLambda(0, 16);
   public static final ProviderLambda REFLECTION_DEFAULT = new ProviderLambda(0, 17);
   public static final ProviderLambda SECONDARY_SINGLETON = new ProviderLambda(0, 18);
   public static final ProviderLambda TYPE_DEFAULT = new ProviderLambda(0, 19);
   public static final ProviderLambda CLASS_DEFAULT = new ProviderLambda(0, 20);
   public static final ProviderLambda MEMBER_DEFAULT = new ProviderLambda(0, 21);
   public static final ProviderLambda PRIMARY_SINGLETON = new ProviderLambda(0, 22);
   public static final ProviderLambda PAYLOAD_ADAPTER_FACTORY = new ProviderLambda(0, 23);
   public static final ProviderLambda OBJECT_CLASS = new ProviderLambda(0, 24);
   public static final ProviderLambda SENDER_ADAPTER_FACTORY = new ProviderLambda(0, 25);
   public static final ProviderLambda NO_OP = new ProviderLambda(0, 26);
   public static final ProviderLambda EMPTY_ACTION = new ProviderLambda(0, 27);
   public static final ProviderLambda REMOVE_PARAMETERS_LABEL = new ProviderLambda(0, 28);
   public static final ProviderLambda CLEAR_PARAMETERS_LABEL = new ProviderLambda(0, 29);
   /**
    * Picks the branch in invoke; 29 and any value outside 0 to 28 reach the default branch.
    */
   public final int variant;

   public ProviderLambda(int arity, int variant) {
      super(arity);
      this.variant = variant;
   }

   // Each shared instance yields the value selected by its variant.
   @Override
   public final Object invoke() {
      // Shared return value for branches that act only through side effects or do nothing (2, 3,
      // 26 and 27).
      Unit unit = Unit.INSTANCE;
      switch (this.variant) {
         case 0:
            // A new list on every call, holding five color resource ids in a fixed order at
            // indexes 0 to 4.
            return CollectionUtils.listOf(new Integer[]{R.color.dixa_grey, R.color.dixa_very_light_green, R.color.dixa_pastel_orange,
                  R.color.dixa_light_purple, R.color.dixa_light_pink});
         case 1:
            {
               // Looks up implementations through the standard service-loader mechanism with the
               // interface's own class loader and keeps the first one found; when none is
               // registered the branch throws IllegalStateException instead of returning null.
               ServiceLoader loader = ServiceLoader.load(BuiltInsLoader.class, BuiltInsLoader.class.getClassLoader());
               Intrinsics.checkNotNull(loader);
               BuiltInsLoader builtInsLoader = (BuiltInsLoader) Iterables.firstOrNull(loader);
               if (builtInsLoader == null) {
                  throw new IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
               }
               return builtInsLoader;
            }
         case 2:
            {
               // Dismisses the current overlay only when one is set, passing false for both
               // dismissInternal flags, then clears the static reference regardless, so a repeat
               // call finds null and does nothing.
               DismissibleDialog dialog = OverlayDialog.current;
               if (dialog != null) {
                  dialog.dismissInternal(false, false);
               }
               OverlayDialog.current = null;
               return unit;
            }
         case 3:
            {
               // Sets the revealed flag and shows the content view; with no binding yet only the
               // flag changes, and with no current overlay nothing changes at all.
               OverlayDialog dialog = OverlayDialog.current;
               if (dialog != null) {
                  dialog.revealed = true;
                  OverlayDialogBinding binding = dialog.binding;
                  if (binding != null) {
                     binding.content.setVisibility(View.VISIBLE);
                  }
               }
               return unit;
            }
         case 4:
            {
               // Polymorphic serializer rooted at CheckoutMessage with no class annotations, made
               // fresh on each call.
               KClass baseClass = Reflection.factory.createKotlinClass(CheckoutMessage.class);
               Annotation[] annotations = new Annotation[0];
               return new PolymorphicSerializer(baseClass, annotations);
            }
         case 5:
            {
               ReflectionFactory factory = Reflection.factory;
               KClass baseClass = factory.createKotlinClass(CheckoutColor.class);
               // The subclass and serializer arrays are matched by position: ColorOption pairs
               // with ColorOptionSerializer, ColorVariant with ColorVariantSerializer. Adding a
               // subclass needs an entry at the same index in both.
               KClass[] subclasses = {factory.createKotlinClass(ColorOption.class), factory.createKotlinClass(ColorVariant.class)};
               KSerializer[] serializers = {ColorOptionSerializer.INSTANCE, ColorVariantSerializer.INSTANCE};
               Annotation[] annotations = new Annotation[0];
               return new SealedClassSerializer("com.shopify.checkoutsheetkit.Color", baseClass, subclasses, serializers, annotations);
            }
         case 6:
            {
               ReflectionFactory factory = Reflection.factory;
               KClass baseClass = factory.createKotlinClass(CheckoutColorScheme.class);
               // Same positional pairing over four subclasses: option, mode, style and variant
               // each line up with the serializer at the same index.
               KClass[] subclasses = {factory.createKotlinClass(ColorSchemeOption.class), factory.createKotlinClass(ColorSchemeMode.class),
                     factory.createKotlinClass(ColorSchemeStyle.class), factory.createKotlinClass(ColorSchemeVariant.class)};
               KSerializer[] serializers = {ColorSchemeOptionSerializer.INSTANCE, ColorSchemeModeSerializer.INSTANCE,
                     ColorSchemeStyleSerializer.INSTANCE, ColorSchemeVariantSerializer.INSTANCE};
               Annotation[] annotations = new Annotation[0];
               return new SealedClassSerializer("com.shopify.checkoutsheetkit.ColorScheme", baseClass, subclasses, serializers, annotations);
            }
         case 7:
            {
               // Rest position 0, natural frequency sqrt(1500) ≈ 38.73 and damping ratio 0.5,
               // which is below 1 and so underdamped: motion overshoots before settling. Branch 13
               // builds an identical spring.
               SpringForce spring = new SpringForce(0.0F);
               spring.naturalFrequency = Math.sqrt(1500.0F);
               spring.dampingRatio = 0.5F;
               spring.initialized = false;
               return spring;
            }
         case 8:
            {
               // Builds a separate instance on every call, backed by storage labelled
               // DefaultBuiltIns, and runs createModule(false) before returning it; branch 11
               // instead returns one shared instance.
               BuiltIns builtIns = new DefaultBuiltIns(new LockingStorage("DefaultBuiltIns"));
               builtIns.createModule(false);
               return builtIns;
            }
         case 9:
            // Branches 9 and 17 to 22 hand back existing shared objects rather than creating new
            // ones.
            return DefaultValue.INSTANCE;
         case 10:
            {
               // If the global application was never set,
               // throwUninitializedPropertyAccessException throws, and the throw after it only
               // marks the branch as ending.
               KoinApplication app = KoinGlobal.koinApp;
               if (app == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("koinApp");
                  throw null;
               }
               // Resolves ResolvedService from the root scope with no qualifier and no parameters,
               // so it must be registered there before this branch runs.
               return (ResolvedService) ((Scope) ((ScopeRegistry) app.koin.scopeRegistry).rootScope)
                     .get(Reflection.factory.createKotlinClass(ResolvedService.class), null, null);
            }
         case 11:
            return (DefaultBuiltIns) DefaultBuiltIns.lazyInstance.getValue();
         case 12:
            {
               PixelEventType[] types = PixelEventType.values();
               // Serial names are taken by position: constant 0 is written as "standard", constant
               // 1 as "custom".
               String[] serialNames = {"standard", "custom"};
               // Both entries are null, so the annotation loop below never runs for these
               // constants.
               Annotation[][] elementAnnotations = {null, null};
               Intrinsics.checkNotNullParameter(types, "values");
               int length = types.length;
               EnumDescriptor descriptor = new EnumDescriptor("com.shopify.checkoutsheetkit.pixelevents.EventType", length);
               int index = 0;
               for (PixelEventType type : types) {
                  int next = index + 1;
                  // When no serial name is found for the index, the constant's own Java name is
                  // used.
                  String name = (String) ArrayUtils.getOrNull(index, serialNames);
                  if (name == null) {
                     name = type.name();
                  }
                  descriptor.addElement(name, false);
                  Annotation[] annotations = (Annotation[]) ArrayUtils.getOrNull(index, elementAnnotations);
                  if (annotations != null) {
                     for (Annotation annotation : annotations) {
                        Intrinsics.checkNotNullParameter(annotation, "annotation");
                        // Annotations attach to the element just added, found through the
                        // descriptor's element index; each element's list is created on first use
                        // with capacity 1.
                        int elementIndex = descriptor.elementIndex;
                        List[] annotationLists = descriptor.elementAnnotations;
                        List list = annotationLists[elementIndex];
                        if (list == null) {
                           list = new ArrayList<>(1);
                           annotationLists[descriptor.elementIndex] = list;
                        }
                        list.add(annotation);
                     }
                  }
                  index = next;
               }
               EnumSerializer serializer = new EnumSerializer(types, "com.shopify.checkoutsheetkit.pixelevents.EventType");
               // Swaps in the descriptor built above, which carries the names from serialNames.
               serializer.descriptor = descriptor;
               return serializer;
            }
         case 13:
            {
               SpringForce spring = new SpringForce(0.0F);
               spring.naturalFrequency = Math.sqrt(1500.0F);
               spring.dampingRatio = 0.5F;
               spring.initialized = false;
               return spring;
            }
         case 14:
            {
               // Both lists start empty, so this uniqueness check cannot fail here; "ping" becomes
               // the first registered subtype.
               List labels = Collections.emptyList();
               List subtypes = Collections.emptyList();
               if (labels.contains("ping")) {
                  throw new IllegalArgumentException("Labels must be unique.");
               }
               ArrayList newLabels = new ArrayList<>(labels);
               newLabels.add("ping");
               ArrayList newSubtypes = new ArrayList<>(subtypes);
               newSubtypes.add(WsEventDto$Ping.class);
               Class<WsEvent> baseType = WsEvent.class;
               // Events are told apart by their "type" property, so "type": "deliver-message"
               // selects WsEventDto$DeliverMessage. Labels and classes are registered in pairs,
               // and a label not listed goes to the fallback adapter.
               return new PolymorphicJsonAdapterFactory(baseType, "type", newLabels, newSubtypes, null).withSubtype("pong", WsEventDto$Pong.class)
                     .withSubtype("identify-me", WsEventDto$IdentifyMe.class)
                     .withSubtype("identity-verified", WsEventDto$IdentityVerified.class)
                     .withSubtype("start-conversation", WsEventDto$StartConversation.class)
                     .withSubtype("conversation-started", WsEventDto$ConversationStarted.class)
                     .withSubtype("conversation-ended", WsEventDto$ConversationEnded.class)
                     .withSubtype("messaging-allowed", WsEventDto$MessagingAllowed.class)
                     .withSubtype("messaging-disallowed", WsEventDto$MessagingDisallowed.class)
                     .withSubtype("agent-assignment-requested", WsEventDto$AgentAssignmentRequested.class)
                     .withSubtype("agent-assigned", WsEventDto$AgentAssigned.class)
                     .withSubtype("agent-unassigned", WsEventDto$AgentUnassigned.class)
                     .withSubtype("deliver-message", WsEventDto$DeliverMessage.class)
                     .withSubtype("message-delivered", WsEventDto$MessageDelivered.class)
                     .withSubtype("message-sent", WsEventDto$MessageSent.class)
                     .withSubtype("message-seen", WsEventDto$MessageSeen.class)
                     .withSubtype("command-execution-failed", WsEventDto$CommandExecutionFailed.class)
                     .withFallbackJsonAdapter(new FallbackJsonAdapter(10));
            }
         case 15:
            {
               InstrumentationType[] types = InstrumentationType.values();
               Intrinsics.checkNotNullParameter(types, "values");
               // Unlike branch 12, no custom descriptor is attached to this enum serializer.
               return new EnumSerializer(types, "com.shopify.checkoutsheetkit.InstrumentationType");
            }
         case 16:
            {
               Name messageName = JavaAnnotationNames.DEPRECATED_MESSAGE;
               StringValue message = new StringValue("Deprecated in Java");
               // Single-entry map from the deprecation message argument name to the text
               // "Deprecated in Java".
               return MapUtils.mapOf(new Pair(messageName, message));
            }
         case 17:
            return ReflectionDefaults.INSTANCE;
         case 18:
            return ReflectionSingletons.secondary;
         case 19:
            return TypeDefaults.INSTANCE;
         case 20:
            return ClassDefaults.INSTANCE;
         case 21:
            return MemberDefaults.INSTANCE;
         case 22:
            return ReflectionSingletons.primary;
         case 23:
            {
               List labels = Collections.emptyList();
               List subtypes = Collections.emptyList();
               // Same scheme as the event factory: the empty starting list makes this check always
               // pass, and "attachment" is registered first.
               if (labels.contains("attachment")) {
                  throw new IllegalArgumentException("Labels must be unique.");
               }
               ArrayList newLabels = new ArrayList<>(labels);
               newLabels.add("attachment");
               ArrayList newSubtypes = new ArrayList<>(subtypes);
               newSubtypes.add(WsEventDto$DeliverMessage$Payload$Attachment.class);
               Class<WsMessagePayload> baseType = WsMessagePayload.class;
               // Payloads are also keyed on "type"; the label "chat-menu-option-chosen" maps to
               // ChatMenuResponse, so label and class name differ there.
               return new PolymorphicJsonAdapterFactory(baseType, "type", newLabels, newSubtypes, null)
                     .withSubtype("text", WsEventDto$DeliverMessage$Payload$Text.class)
                     .withSubtype("csat-request", WsEventDto$DeliverMessage$Payload$CustomerSatisfactionRequest.class)
                     .withSubtype("csat-response", WsEventDto$DeliverMessage$Payload$CustomerSatisfactionResponse.class)
                     .withSubtype("contact-form-request", WsEventDto$DeliverMessage$Payload$ContactFormRequest.class)
                     .withSubtype("contact-form-response", WsEventDto$DeliverMessage$Payload$ContactFormResponse.class)
                     .withSubtype("chat-menu-request", WsEventDto$DeliverMessage$Payload$ChatMenuRequest.class)
                     .withSubtype("chat-menu-option-chosen", WsEventDto$DeliverMessage$Payload$ChatMenuResponse.class)
                     .withSubtype("chat-input-request", WsEventDto$DeliverMessage$Payload$ChatInputRequest.class)
                     .withSubtype("chat-input-response", WsEventDto$DeliverMessage$Payload$ChatInputResponse.class)
                     .withFallbackJsonAdapter(new FallbackJsonAdapter(10));
            }
         case 24:
            // Returns the Object class itself, not an instance.
            return Object.class;
         case 25:
            {
               List labels = Collections.emptyList();
               List subtypes = Collections.emptyList();
               if (labels.contains("agent")) {
                  throw new IllegalArgumentException("Labels must be unique.");
               }
               ArrayList newLabels = new ArrayList<>(labels);
               newLabels.add("agent");
               ArrayList newSubtypes = new ArrayList<>(subtypes);
               newSubtypes.add(WsEventDto$DeliverMessage$Sender$Agent.class);
               Class<WsMessageSender> baseType = WsMessageSender.class;
               // Senders are keyed on a "from" property rather than "type", with three labels:
               // agent, user and system.
               return new PolymorphicJsonAdapterFactory(baseType, "from", newLabels, newSubtypes, null)
                     .withSubtype("user", WsEventDto$DeliverMessage$Sender$User.class)
                     .withSubtype("system", WsEventDto$DeliverMessage$Sender$System.class)
                     .withFallbackJsonAdapter(new FallbackJsonAdapter(10));
            }
         // Variants 26 and 27 have no effect and just return Unit.
         case 26:
         case 27:
            return unit;
         case 28:
            return "| remove parameters from stack";
         // Variant 29 lands here, and so does any unexpected variant, returning this label instead
         // of failing.
         default:
            return "| clear parameter stack";
      }
   }
}
