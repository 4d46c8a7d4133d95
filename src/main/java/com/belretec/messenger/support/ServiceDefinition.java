/*
 * Packs thirty two-argument functions into one class: each static instance carries a kind from 0
 * to 29, and n switches on that kind to choose its behaviour. Most kinds are container
 * definitions. They take the container and its definition parameters, resolve their dependencies
 * by class and sometimes by name, and build one object. The Jt0 built by kind 18 and the
 * OkHttpClient built by kind 19 are the types that kinds 21, 22 and 25 resolve. The remaining
 * kinds are small folds, comparisons and callbacks over coroutine contexts, strings and counters.
 */
package com.belretec.messenger.support;

import android.content.Context;

import com.belretec.messenger.chat.data.network.ChatService;
import com.belretec.messenger.network.adapter.UriAdapter;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ArticleModule;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.InitialGameBaseResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ServiceDefinition extends Oh0 implements kW {
    public static final ServiceDefinition chatService = new ServiceDefinition(2, 0);
    public static final ServiceDefinition propertyConstant = new ServiceDefinition(2, 1);
    public static final ServiceDefinition propertyConstantFallback = new ServiceDefinition(2, 2);
    public static final ServiceDefinition articleEntry = new ServiceDefinition(2, 3);
    public static final ServiceDefinition joinAccumulator = new ServiceDefinition(2, 4);
    public static final ServiceDefinition initialGameResponse = new ServiceDefinition(2, 5);
    public static final ServiceDefinition mergeContext = new ServiceDefinition(2, 6);
    public static final ServiceDefinition removeElement = new ServiceDefinition(2, 7);
    public static final ServiceDefinition booleanIdentity = new ServiceDefinition(2, 8);
    public static final ServiceDefinition lrFactory = new ServiceDefinition(2, 9);
    public static final ServiceDefinition alwaysFalseA = new ServiceDefinition(2, 10);
    public static final ServiceDefinition alwaysFalseB = new ServiceDefinition(2, 11);
    public static final ServiceDefinition frCompositeFactory = new ServiceDefinition(2, 12);
    public static final ServiceDefinition wsEventsAdapter = new ServiceDefinition(2, 13);
    public static final ServiceDefinition equalityCheck = new ServiceDefinition(2, 14);
    public static final ServiceDefinition wsMessagePayloadAdapter = new ServiceDefinition(2, 15);
    public static final ServiceDefinition wsMessageSenderAdapter = new ServiceDefinition(2, 16);
    public static final ServiceDefinition outgoingMessageAdapter = new ServiceDefinition(2, 17);
    public static final ServiceDefinition moshiFactory = new ServiceDefinition(2, 18);
    public static final ServiceDefinition okHttpFactory = new ServiceDefinition(2, 19);
    public static final ServiceDefinition compareIntegers = new ServiceDefinition(2, 20);
    public static final ServiceDefinition retrofitFactory = new ServiceDefinition(2, 21);
    public static final ServiceDefinition syncFactory = new ServiceDefinition(2, 22);
    public static final ServiceDefinition hdFactory = new ServiceDefinition(2, 23);
    public static final ServiceDefinition ttFactory = new ServiceDefinition(2, 24);
    public static final ServiceDefinition notificationFactory = new ServiceDefinition(2, 25);
    public static final ServiceDefinition htFactory = new ServiceDefinition(2, 26);
    public static final ServiceDefinition incrementCounter = new ServiceDefinition(2, 27);
    public static final ServiceDefinition dataStoreErrorHandler = new ServiceDefinition(2, 28);
    public static final ServiceDefinition defaultAccumulator = new ServiceDefinition(2, 29);
    /**
     * Selects the branch of n. The constants above use 0 to 29, but the switch lists cases only up
     * to 28, so kind 29 and any other value run the default branch.
     */
    public final int kind;

    /**
     * Every constant passes 2 as the arity, matching the two arguments that n takes.
     */
    public ServiceDefinition(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object n(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // Kind 0 resolves a Serializer2 from the container without a name and returns the
                // ChatService that it creates from the interface class.
                KoinContainer koinContainer = (KoinContainer) first;
                yE0 definitionParameters = (yE0) second;
                b90.f(koinContainer, "$this$single");
                b90.f(definitionParameters, "it");
                return (ChatService) ((Serializer2) koinContainer.resolve(fQ0.a.kotlinClass(Serializer2.class), null, null)).create(ChatService.class);
            case 1:
                TypeIndexes typeIndexes = (TypeIndexes) first;
                PropertyKey propertyKey = (PropertyKey) second;
                b90.f(typeIndexes, "$this$loadConstantFromProperty");
                b90.f(propertyKey, "it");
                // Kinds 1 and 2 read the same property key from two different maps of TypeIndexes:
                // idIndex here and typeIndex in kind 2.
                return typeIndexes.idIndex.get(propertyKey);
            case 2:
                TypeIndexes typeIndexes2 = (TypeIndexes) first;
                PropertyKey propertyKey2 = (PropertyKey) second;
                b90.f(typeIndexes2, "$this$loadConstantFromProperty");
                b90.f(propertyKey2, "it");
                return typeIndexes2.typeIndex.get(propertyKey2);
            case 3:
                int position = ((Number) first).intValue();
                ArticleModule articleModule = (ArticleModule) second;
                b90.f(articleModule, "articleModule");
                // Pairs a list position with its article module, so position 3 and module m give
                // KeyValuePair(3, m).
                return new KeyValuePair(Integer.valueOf(position), articleModule);
            case 4:
                String str = (String) first;
                KeyProvider keyProvider = (KeyProvider) second;
                b90.f(str, "acc");
                b90.f(keyProvider, "element");
                // Kind 4 folds elements into a comma-separated string. An empty accumulator yields
                // only the element's text, so folding A and then B from an empty start gives A and
                // then A, B.
                if (str.length() == 0) {
                    return keyProvider.toString();
                }
                return str + ", " + keyProvider;
            case 5:
                GameResponse gameResponse = (GameResponse) first;
                ArrayList arrayList = (ArrayList) second;
                b90.f(gameResponse, "gameResponse");
                b90.f(arrayList, "favouriteResponse");
                return new InitialGameBaseResponse(gameResponse, null, arrayList);
            case 6:
                CoroutineContext2 coroutineContext = (CoroutineContext2) first;
                KeyProvider keyProvider2 = (KeyProvider) second;
                b90.f(coroutineContext, "acc");
                b90.f(keyProvider2, "element");
                // Kind 6 merges one element into an accumulated context. Removing the element's
                // key first means a repeated key is replaced, not duplicated.
                CoroutineContext2 minusKey = coroutineContext.minusKey(keyProvider2.getKey());
                EmptyContext emptyContext = EmptyContext.a;
                // If nothing else remains, the result is the element alone, with no combined
                // wrapper.
                if (minusKey == emptyContext) {
                    return keyProvider2;
                }
                TypeConverters typeConverters = TypeConverters.b;
                // Otherwise, the element stored under TypeConverters.b, if there is one, is taken
                // out of the rest and gets its own outer CombinedCoroutineContext slot, apart from
                // the newly added element.
                ContextElement contextElement = (ContextElement) minusKey.get(typeConverters);
                if (contextElement == null) {
                    return new CombinedCoroutineContext(keyProvider2, minusKey);
                }
                CoroutineContext2 minusKey2 = minusKey.minusKey(typeConverters);
                // If that element and the new one are all that is left, the two are combined
                // directly; otherwise the new element is nested together with the remainder.
                return minusKey2 == emptyContext ? new CombinedCoroutineContext(contextElement, keyProvider2) : new CombinedCoroutineContext(contextElement, new CombinedCoroutineContext(keyProvider2, minusKey2));
            case 7:
                // Kind 7 adds the element to the context with plus.
                return ((CoroutineContext2) first).plus((KeyProvider) second);
            case 8:
                ((Boolean) first).booleanValue();
                KeyProvider keyProvider4 = (KeyProvider) second;
                return (Boolean) first;
            case 9:
                KoinContainer koinContainer2 = (KoinContainer) first;
                yE0 definitionParameters2 = (yE0) second;
                b90.f(koinContainer2, "$this$single");
                b90.f(definitionParameters2, "it");
                // Kind 9 builds a SourceRepository around the resolved SyncHolder, which is the
                // type that kind 22 builds.
                return new SourceRepository((SyncHolder) koinContainer2.resolve(fQ0.a.kotlinClass(SyncHolder.class), null, null));
            case 10: {
                CallableBase left = (CallableBase) first;
                CallableBase right = (CallableBase) second;
                // Kinds 10 and 11 return false for any pair of callables.
                return Boolean.FALSE;
            }
            case 11: {
                CallableBase left = (CallableBase) first;
                CallableBase right = (CallableBase) second;
                return Boolean.FALSE;
            }
            case 12:
                KoinContainer koinContainer3 = (KoinContainer) first;
                yE0 definitionParameters3 = (yE0) second;
                b90.f(koinContainer3, "$this$single");
                b90.f(definitionParameters3, "it");
                KotlinReflection kotlinReflection = fQ0.a;
                // Kind 12 resolves its five constructor dependencies in parameter order. Kinds 23,
                // 22 and 9 build the NetworkMonitor, SyncHolder and SourceRepository types it
                // needs.
                return new SocketComponent((NetworkMonitor) koinContainer3.resolve(kotlinReflection.kotlinClass(NetworkMonitor.class), null, null), (SyncHolder) koinContainer3.resolve(kotlinReflection.kotlinClass(SyncHolder.class), null, null), (MessengerVisibilityTracker) koinContainer3.resolve(kotlinReflection.kotlinClass(MessengerVisibilityTracker.class), null, null), (SourceRepository) koinContainer3.resolve(kotlinReflection.kotlinClass(SourceRepository.class), null, null), (DispatchersProvider) koinContainer3.resolve(kotlinReflection.kotlinClass(DispatchersProvider.class), null, null));
            case 13:
                KoinContainer koinContainer4 = (KoinContainer) first;
                yE0 definitionParameters4 = (yE0) second;
                b90.f(koinContainer4, "$this$single");
                b90.f(definitionParameters4, "it");
                // Kinds 13, 15, 16 and 17 each return a WebSocketEvent taken from a holder's
                // getValue. Their getter labels correspond in turn to the four names that kind 18
                // resolves.
                Object value = DefaultsHolder2.instance.getValue();
                b90.e(value, "<get-wsEventsAdapter>(...)");
                return (WebSocketEvent) value;
            case 14:
                // Kind 14 returns the result of b90.a on the two arguments, boxed as a Boolean.
                return Boolean.valueOf(b90.a(first, second));
            case 15:
                KoinContainer koinContainer5 = (KoinContainer) first;
                yE0 definitionParameters5 = (yE0) second;
                b90.f(koinContainer5, "$this$single");
                b90.f(definitionParameters5, "it");
                Object value2 = PayloadAdapterHolder.instance.getValue();
                b90.e(value2, "<get-wsMessagePayloadAdapter>(...)");
                return (WebSocketEvent) value2;
            case 16:
                KoinContainer koinContainer6 = (KoinContainer) first;
                yE0 definitionParameters6 = (yE0) second;
                b90.f(koinContainer6, "$this$single");
                b90.f(definitionParameters6, "it");
                Object value3 = Defaults.defaultValue.getValue();
                b90.e(value3, "<get-wsMessageSenderAdapter>(...)");
                return (WebSocketEvent) value3;
            case 17:
                KoinContainer koinContainer7 = (KoinContainer) first;
                yE0 definitionParameters7 = (yE0) second;
                b90.f(koinContainer7, "$this$single");
                b90.f(definitionParameters7, "it");
                Object value4 = OutgoingAdapterHolder.instance.getValue();
                b90.e(value4, "<get-outgoingMessageAdapter>(...)");
                return (WebSocketEvent) value4;
            case 18: {
                KoinContainer koinContainer8 = (KoinContainer) first;
                yE0 definitionParameters8 = (yE0) second;
                b90.f(koinContainer8, "$this$single");
                b90.f(definitionParameters8, "it");
                // Kind 18 assembles the JSON builder in this order: the date adapter factory
                // first, then the four named WebSocketEvent adapters, then the factory built from
                // UriAdapter's annotated methods, then T8(3). It returns the built Jt0.
                MoshiBuilder moshiBuilder = new MoshiBuilder(0);
                DateAdapter dateAdapter = new DateAdapter(0);
                ArrayList factories = Jt0.d;
                moshiBuilder.add(new DateAdapterFactory(dateAdapter));
                Name name = new Name("adapter_ws_event");
                KotlinReflection kotlinReflection2 = fQ0.a;
                moshiBuilder.add((WebSocketEvent) koinContainer8.resolve(kotlinReflection2.kotlinClass(WebSocketEvent.class), null, name));
                moshiBuilder.add((WebSocketEvent) koinContainer8.resolve(kotlinReflection2.kotlinClass(WebSocketEvent.class), null, new Name("adapter_ws_message_payload")));
                moshiBuilder.add((WebSocketEvent) koinContainer8.resolve(kotlinReflection2.kotlinClass(WebSocketEvent.class), null, new Name("adapter_ws_message_sender")));
                moshiBuilder.add((WebSocketEvent) koinContainer8.resolve(kotlinReflection2.kotlinClass(WebSocketEvent.class), null, new Name("outgoing_messages")));
                ArrayList toJsonMethods = new ArrayList();
                ArrayList fromJsonMethods = new ArrayList();
                // Collects the @ToJson and @FromJson methods of UriAdapter and its superclasses.
                for (Class cls = UriAdapter.class; cls != Object.class; cls = cls.getSuperclass()) {
                    // Subclass methods are scanned before superclass ones, so when a conflict is
                    // found, the error names the subclass method first.
                    for (Method method : cls.getDeclaredMethods()) {
                        if (method.isAnnotationPresent(ToJsonAnnotation.class)) {
                            // Needed so that private or package-private adapter methods can be
                            // invoked later by reflection.
                            method.setAccessible(true);
                            Type genericReturnType = method.getGenericReturnType();
                            Type[] genericParameterTypes = method.getGenericParameterTypes();
                            Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                            AdapterSpec toJsonSpec;
                            toJsonLookup:
                            {
                                // Writer form: the first parameter is Nc0, there are at least two
                                // parameters, and the return is void. The value type and its
                                // qualifiers come from the second parameter.
                                if (genericParameterTypes.length >= 2 && genericParameterTypes[0] == Nc0.class
                                        && genericReturnType == void.class) {
                                    int index = 2;
                                    while (true) {
                                        // Every parameter after the first two must be a
                                        // parameterized rb0 delegate. For example, (Nc0, Uri) has
                                        // no extra parameters, so index 2 already equals the
                                        // length and the reflective spec is built at once.
                                        if (index >= genericParameterTypes.length) {
                                            Set qualifiers = rj1.f(parameterAnnotations[1]);
                                            toJsonSpec = new ReflectiveAdapterSpec(genericParameterTypes[1], qualifiers, method, genericParameterTypes.length, 2, true, 0);
                                            break toJsonLookup;
                                        }
                                        Type type = genericParameterTypes[index];
                                        if (!(type instanceof ParameterizedType)
                                                || ((ParameterizedType) type).getRawType() != rb0.class) {
                                            // A parameter that is not a delegate abandons the
                                            // writer form and falls to the single-argument check
                                            // below, which then throws because the length is not
                                            // 1.
                                            break;
                                        }
                                        index++;
                                    }
                                }
                                // Value form: exactly one parameter and a non-void return, as in
                                // String toJson(Uri). Any other signature is rejected here.
                                if (genericParameterTypes.length != 1 || genericReturnType == void.class) {
                                    throw new IllegalArgumentException("Unexpected signature for " + method + ".\n@ToJson method signatures may have one of the following structures:\n    <any access modifier> void toJson(JsonWriter writer, T value) throws <any>;\n    <any access modifier> void toJson(JsonWriter writer, T value, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R toJson(T value) throws <any>;\n");
                                }
                                Set emptyQualifiers = rj1.a;
                                Set returnQualifiers = rj1.f(method.getAnnotations());
                                Set parameterQualifiers = rj1.f(parameterAnnotations[0]);
                                Annotation[] annotations = parameterAnnotations[0];
                                boolean nullable = false;
                                // Marks the value nullable when any of its parameter annotations
                                // has the simple name Nullable, whatever package the annotation
                                // comes from.
                                for (int index = 0; index < annotations.length; index++) {
                                    if (annotations[index].annotationType().getSimpleName().equals("Nullable")) {
                                        nullable = true;
                                        break;
                                    }
                                }
                                toJsonSpec = new AdapterBinding(genericParameterTypes[0], parameterQualifiers, method, genericParameterTypes.length, nullable, genericParameterTypes, genericReturnType, parameterQualifiers, returnQualifiers, 0);
                            }
                            // Two @ToJson methods with the same type and qualifier set conflict;
                            // the one collected first is reported before the new one.
                            AdapterSpec conflicting = JsonAdapterFactory.findAdapter(toJsonMethods, toJsonSpec.type, toJsonSpec.annotations);
                            if (conflicting != null) {
                                throw new IllegalArgumentException("Conflicting @ToJson methods:\n    " + conflicting.method + "\n    " + toJsonSpec.method);
                            }
                            toJsonMethods.add(toJsonSpec);
                        }
                        if (method.isAnnotationPresent(FromJsonAnnotation.class)) {
                            method.setAccessible(true);
                            Type genericReturnType = method.getGenericReturnType();
                            Set emptyQualifiers = rj1.a;
                            Set returnQualifiers = rj1.f(method.getAnnotations());
                            Type[] genericParameterTypes = method.getGenericParameterTypes();
                            Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                            AdapterSpec fromJsonSpec;
                            fromJsonLookup:
                            {
                                // Reader form: the first parameter is JsonReader2 and the return
                                // is not void. The adapted type and its qualifiers come from the
                                // return type and the method's own annotations.
                                if (genericParameterTypes.length >= 1 && genericParameterTypes[0] == JsonReader2.class
                                        && genericReturnType != void.class) {
                                    int index = 1;
                                    while (true) {
                                        if (index >= genericParameterTypes.length) {
                                            fromJsonSpec = new ReflectiveAdapterSpec(genericReturnType, returnQualifiers, method, genericParameterTypes.length, 1, true, 1);
                                            break fromJsonLookup;
                                        }
                                        Type type = genericParameterTypes[index];
                                        // As with @ToJson, extra parameters must be parameterized
                                        // rb0 delegates; otherwise the method falls to the
                                        // single-argument check.
                                        if (!(type instanceof ParameterizedType)
                                                || ((ParameterizedType) type).getRawType() != rb0.class) {
                                            break;
                                        }
                                        index++;
                                    }
                                }
                                // Value form: one parameter converted to a non-void return, as in
                                // Uri fromJson(String).
                                if (genericParameterTypes.length != 1 || genericReturnType == void.class) {
                                    throw new IllegalArgumentException("Unexpected signature for " + method + ".\n@FromJson method signatures may have one of the following structures:\n    <any access modifier> R fromJson(JsonReader jsonReader) throws <any>;\n    <any access modifier> R fromJson(JsonReader jsonReader, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R fromJson(T value) throws <any>;\n");
                                }
                                Set parameterQualifiers = rj1.f(parameterAnnotations[0]);
                                Annotation[] annotations = parameterAnnotations[0];
                                boolean nullable = false;
                                for (int index = 0; index < annotations.length; index++) {
                                    if (annotations[index].annotationType().getSimpleName().equals("Nullable")) {
                                        nullable = true;
                                        break;
                                    }
                                }
                                // The binding is keyed on the return type and the method's
                                // annotations, so conflicts are detected for each produced type.
                                fromJsonSpec = new AdapterBinding(genericReturnType, returnQualifiers, method, genericParameterTypes.length, nullable, genericParameterTypes, genericReturnType, parameterQualifiers, returnQualifiers, 1);
                            }
                            AdapterSpec conflicting = JsonAdapterFactory.findAdapter(fromJsonMethods, fromJsonSpec.type, fromJsonSpec.annotations);
                            if (conflicting != null) {
                                throw new IllegalArgumentException("Conflicting @FromJson methods:\n    " + conflicting.method + "\n    " + fromJsonSpec.method);
                            }
                            fromJsonMethods.add(fromJsonSpec);
                        }
                    }
                }
                // If UriAdapter has no annotated method, the whole builder definition fails
                // instead of adding an empty factory.
                if (toJsonMethods.isEmpty() && fromJsonMethods.isEmpty()) {
                    throw new IllegalArgumentException("Expected at least one @ToJson or @FromJson method on ".concat(UriAdapter.class.getName()));
                }
                moshiBuilder.add(new JsonAdapterFactory(toJsonMethods, fromJsonMethods));
                moshiBuilder.add(new T8(3));
                return new Jt0(moshiBuilder);
            }
            case 19:
                KoinContainer koinContainer9 = (KoinContainer) first;
                yE0 definitionParameters9 = (yE0) second;
                b90.f(koinContainer9, "$this$single");
                b90.f(definitionParameters9, "it");
                // Kind 19 builds the HTTP client, adding a HeaderInterceptor created from the
                // resolved BuildInfoProvider.
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                BuildInfoProvider buildInfoProvider = (BuildInfoProvider) koinContainer9.resolve(fQ0.a.kotlinClass(BuildInfoProvider.class), null, null);
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.addInterceptor(new HeaderInterceptor(buildInfoProvider));
                // With a 3-second ping interval, the client pings its HTTP/2 and web socket
                // connections every 3 seconds.
                return builder.pingInterval(3L, TimeUnit.SECONDS).build();
            case 20:
                // Kind 20 compares through vG.b; a null result counts as 0, meaning equal.
                Integer compare = vG.b((uG) first, (uG) second);
                return compare != null ? compare.intValue() : 0;
            case 21:
                KoinContainer koinContainer10 = (KoinContainer) first;
                yE0 definitionParameters10 = (yE0) second;
                b90.f(koinContainer10, "$this$single");
                b90.f(definitionParameters10, "it");
                // Kind 21 builds the service client on the resolved OkHttpClient, with a fixed
                // base URL and a converter factory over the resolved Jt0.
                RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
                KotlinReflection kotlinReflection3 = fQ0.a;
                retrofitBuilder.client = (OkHttpClient) koinContainer10.resolve(kotlinReflection3.kotlinClass(OkHttpClient.class), null, null);
                retrofitBuilder.setBaseUrl("https://chat-edge.example");
                Jt0 moshi = (Jt0) koinContainer10.resolve(kotlinReflection3.kotlinClass(Jt0.class), null, null);
                JsonConverterFactory converterFactory = new JsonConverterFactory(moshi, true);
                retrofitBuilder.converterFactories.add(converterFactory);
                return retrofitBuilder.build();
            case 22:
                KoinContainer koinContainer11 = (KoinContainer) first;
                yE0 definitionParameters11 = (yE0) second;
                b90.f(koinContainer11, "$this$single");
                b90.f(definitionParameters11, "it");
                KotlinReflection kotlinReflection4 = fQ0.a;
                // Kind 22 combines the HTTP client, the Jt0 JSON builder and a resolved qz into
                // one SyncHolder.
                return new SyncHolder((OkHttpClient) koinContainer11.resolve(kotlinReflection4.kotlinClass(OkHttpClient.class), null, null), (Jt0) koinContainer11.resolve(kotlinReflection4.kotlinClass(Jt0.class), null, null), (qz) koinContainer11.resolve(kotlinReflection4.kotlinClass(qz.class), null, null));
            case 23:
                KoinContainer koinContainer12 = (KoinContainer) first;
                yE0 definitionParameters12 = (yE0) second;
                b90.f(koinContainer12, "$this$single");
                b90.f(definitionParameters12, "it");
                // Kinds 23 and 24 each wrap the Context resolved from the container.
                return new NetworkMonitor((Context) koinContainer12.resolve(fQ0.a.kotlinClass(Context.class), null, null));
            case 24:
                KoinContainer koinContainer13 = (KoinContainer) first;
                yE0 definitionParameters13 = (yE0) second;
                b90.f(koinContainer13, "$this$single");
                b90.f(definitionParameters13, "it");
                return new PushTokenStore((Context) koinContainer13.resolve(fQ0.a.kotlinClass(Context.class), null, null));
            case 25:
                KoinContainer koinContainer14 = (KoinContainer) first;
                yE0 definitionParameters14 = (yE0) second;
                b90.f(koinContainer14, "$this$single");
                b90.f(definitionParameters14, "it");
                KotlinReflection kotlinReflection7 = fQ0.a;
                // Kind 25 resolves its String argument under the name notificationTargetActivity,
                // not by type alone.
                return new NotificationSetup((Context) koinContainer14.resolve(kotlinReflection7.kotlinClass(Context.class), null, null), (Jt0) koinContainer14.resolve(kotlinReflection7.kotlinClass(Jt0.class), null, null), (String) koinContainer14.resolve(kotlinReflection7.kotlinClass(String.class), null, new Name("notificationTargetActivity")));
            case 26:
                KoinContainer koinContainer15 = (KoinContainer) first;
                yE0 definitionParameters15 = (yE0) second;
                b90.f(koinContainer15, "$this$single");
                b90.f(definitionParameters15, "it");
                KotlinReflection kotlinReflection8 = fQ0.a;
                // Kind 26 resolves the four collaborators of PushMessageHandler by type.
                return new PushMessageHandler((MessengerVisibilityTracker) koinContainer15.resolve(kotlinReflection8.kotlinClass(MessengerVisibilityTracker.class), null, null), (qz) koinContainer15.resolve(kotlinReflection8.kotlinClass(qz.class), null, null), (UnreadMessagesCounterStorage) koinContainer15.resolve(kotlinReflection8.kotlinClass(UnreadMessagesCounterStorage.class), null, null), (Marker24) koinContainer15.resolve(kotlinReflection8.kotlinClass(Marker24.class), null, null));
            case 27:
                // Kind 27 adds one to a number, so 4 gives 5. Non-integer numbers are truncated by
                // intValue first, and the sum wraps from Integer.MAX_VALUE to Integer.MIN_VALUE.
                return Integer.valueOf(((Number) first).intValue() + 1);
            case 28:
                BaseSentinel baseSentinel = (BaseSentinel) first;
                Throwable th = (Throwable) second;
                b90.f(baseSentinel, "msg");
                // Kind 28 acts only on an UpdateMessage; any other message is ignored.
                if (baseSentinel instanceof UpdateMessage) {
                    UpdateMessage updateMessage = (UpdateMessage) baseSentinel;
                    if (th == null) {
                        // A missing cause is replaced, so the waiting update always receives an
                        // exception.
                        th = new CancellationException("DataStore scope was cancelled before updateData could complete");
                    }
                    // Sends the failure, wrapped in a ResumableBase, to the message's own channel.
                    updateMessage.channel.send(new ResumableBase(th, false));
                }
                return Wh1.a;
            default: {
                // The default branch, which kind 29 runs, counts LifecycleAware2 elements; any
                // other element leaves first unchanged.
                KeyProvider keyProvider5 = (KeyProvider) second;
                Object result = first;
                if (keyProvider5 instanceof LifecycleAware2) {
                    // A first that is not an Integer counts as 1, so the first matching element
                    // after a non-Integer start gives 2. A start of 0 returns the element itself,
                    // and a start of 3 gives 4.
                    Integer count = first instanceof Integer ? (Integer) first : null;
                    int countValue = count != null ? count : 1;
                    result = countValue == 0 ? keyProvider5 : Integer.valueOf(countValue + 1);
                }
                return result;
            }
        }
    }
}
