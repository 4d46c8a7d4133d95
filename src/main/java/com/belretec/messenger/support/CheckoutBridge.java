/*
 * Links a checkout page in a WebView with the app's ActionDispatcher, in both directions. The page
 * calls postMessage through the JavaScript interface with a JSON envelope. The name in that
 * envelope picks a branch: one decodes a checkout-completed event, one reads a true/false flag and
 * one decodes a pixel event. A name that matches no branch is dropped. The app calls sendMessage
 * to push a named message into the page as a script. The envelope decode and both inbound handlers
 * are built from one JSON format made in the constructor, while outbound encoding uses the default
 * format.
 */
package com.belretec.messenger.support;

import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import kotlin.jvm.internal.Intrinsics;

public final class CheckoutBridge {
    /**
     * Receives every decoded event, and also the error report raised when a script cannot be run
     * in the WebView.
     */
    public ActionDispatcher sink;
    public final BridgeHandler completedMessageHandler;
    public final JsonFormat json;
    public final BridgeHandler pixelMessageHandler;

    public CheckoutBridge(ActionDispatcher sink) {
        JsonFormat defaultFormat = JsonFormat.DEFAULT;
        JsonSettings defaults = defaultFormat.configuration;
        DiscriminatorMode classDiscriminatorMode = defaults.classDiscriminatorMode;
        boolean useArrayPolymorphism = defaults.useArrayPolymorphism;
        String classDiscriminator = defaults.classDiscriminator;
        // These checks keep the JSON builder's rules. Array polymorphism is allowed only when the
        // discriminator is still "type" and the mode is POLYMORPHIC; otherwise construction
        // throws.
        if (useArrayPolymorphism) {
            if (!Intrinsics.areEqual(classDiscriminator, "type")) {
                throw new IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified");
            }
            if (classDiscriminatorMode != DiscriminatorMode.POLYMORPHIC) {
                throw new IllegalArgumentException("useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state.");
            }
        }
        boolean prettyPrint = defaults.prettyPrint;
        String prettyPrintIndent = defaults.prettyPrintIndent;
        // Without pretty printing, the indent must stay the four-space value. With it, a custom
        // indent may hold only spaces, tabs, CR and LF, so "\t" passes while "--" throws on its
        // first character.
        if (!prettyPrint) {
            if (!Intrinsics.areEqual(prettyPrintIndent, "    ")) {
                throw new IllegalArgumentException("Indent should not be specified when default printing mode is used");
            }
        } else if (!Intrinsics.areEqual(prettyPrintIndent, "    ")) {
            for (int index = 0; index < prettyPrintIndent.length(); index++) {
                char charAt = prettyPrintIndent.charAt(index);
                if (charAt != ' ' && charAt != '\t' && charAt != '\r' && charAt != '\n') {
                    String errorMessage = "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had "
                            .concat(prettyPrintIndent).toString();
                    throw new IllegalArgumentException(errorMessage);
                }
            }
        }
        boolean decodeEnumsCaseInsensitive = defaults.decodeEnumsCaseInsensitive;
        boolean allowTrailingComma = defaults.allowTrailingComma;
        boolean encodeDefaults = defaults.encodeDefaults;
        boolean isLenient = defaults.isLenient;
        boolean allowStructuredMapKeys = defaults.allowStructuredMapKeys;
        boolean explicitNulls = defaults.explicitNulls;
        boolean coerceInputValues = defaults.coerceInputValues;
        boolean allowSpecialFloatingPointValues = defaults.allowSpecialFloatingPointValues;
        boolean useAlternativeNames = defaults.useAlternativeNames;
        // Same settings as the default format, but unknown keys are ignored
        JsonSettings settings = new JsonSettings(encodeDefaults, true, isLenient, allowStructuredMapKeys, prettyPrint,
                explicitNulls, prettyPrintIndent, coerceInputValues, useArrayPolymorphism, classDiscriminator,
                allowSpecialFloatingPointValues, useAlternativeNames, decodeEnumsCaseInsensitive, allowTrailingComma,
                classDiscriminatorMode);
        SerializerModule module = defaultFormat.serializersModule;
        // One format instance decodes the envelope here and is handed to both handlers. The
        // handlers differ only in their int argument: 1 for the pixel handler and 0 for the
        // completed handler.
        ConfiguredJsonFormat b = new ConfiguredJsonFormat(settings, module);
        BridgeHandler pixelHandler = new BridgeHandler(b, 1);
        BridgeHandler completedHandler = new BridgeHandler(b, 0);
        this.sink = sink;
        this.json = b;
        this.pixelMessageHandler = pixelHandler;
        this.completedMessageHandler = completedHandler;
    }

    @JavascriptInterface
    public final void postMessage(String message) {
        PixelEventType zpValueOf;
        Intrinsics.checkNotNullParameter(message, "message");
        // Nothing guards the envelope decode, so malformed JSON throws out of postMessage back to
        // the JavaScript caller.
        WebToSdkEvent webToSdkEventDecodeFromString = (WebToSdkEvent) this.json.decodeFromString(WebToSdkEvent.Companion.serializer(), message);
        String name = webToSdkEventDecodeFromString.name;
        Intrinsics.checkNotNullParameter(name, "key");
        PixelEventType[] pixelEventTypeArrValues = PixelEventType.values();
        int length = pixelEventTypeArrValues.length;
        int i = 0;
        // Searches PixelEventType in declaration order and takes the first entry whose key equals
        // name. If nothing matches, zpValueOf stays null, which maps to -1 and ends the call with
        // nothing dispatched.
        while (true) {
            if (i < length) {
                PixelEventType pixelEventTypeValue = pixelEventTypeArrValues[i];
                if (!Intrinsics.areEqual(pixelEventTypeValue.getKey(), name)) {
                    i++;
                } else {
                    zpValueOf = pixelEventTypeValue;
                    break;
                }
            } else {
                zpValueOf = null;
                break;
            }
        }
        // The switch map turns the type into 1 for the checkout-completed branch, 2 for the
        // boolean flag and 3 for pixel events. Any other value reaches only the bare returns
        // below.
        int i7 = zpValueOf == null ? -1 : PixelEventTypeSwitchMap.$SwitchMap$com$dixa$messenger$support$PixelEventType[zpValueOf.ordinal()];
        String body = webToSdkEventDecodeFromString.body;
        if (i7 != 1) {
            if (i7 != 2) {
                if (i7 == 3) {
                    JsonFormat json = this.pixelMessageHandler.json;
                    PixelEvent yp32 = null;
                    try {
                        // The body is a second JSON document inside the envelope. Its "type" field
                        // picks the concrete pixel event class.
                        JsonEventEnvelope jsonEventEnvelope = (JsonEventEnvelope) json.decodeFromString(JsonEventEnvelope.Companion.serializer(), body);
                        String content = null;
                        JsonElement element = (JsonElement) jsonEventEnvelope.fields.get("type");
                        if (element != null) {
                            // Only the primitive content of "type" is read. If the field is
                            // absent, content stays null and no class is chosen.
                            content = JsonElementUtils.asPrimitive(element).getContent();
                        }
                        SearchType searchType = null;
                        if (content != null) {
                            SearchType[] searchTypes = SearchType.values();
                            for (int index = 0; index < searchTypes.length; index++) {
                                if (Intrinsics.areEqual(searchTypes[index].getTypeName(), content)) {
                                    searchType = searchTypes[index];
                                    break;
                                }
                            }
                        }
                        // A value of 1 selects StandardPixelEvent and 2 selects CustomPixelEvent.
                        // An unknown or missing type gives -1 and leaves yp32 null, so the event
                        // is skipped.
                        int i8 = searchType != null ? SearchTypeSwitchMap.$SwitchMap$com$dixa$messenger$support$SearchType[searchType.ordinal()] : -1;
                        JsonObject fields = jsonEventEnvelope.fields;
                        if (i8 == 1) {
                            yp32 = (PixelEvent) json.decodeFromJsonElement(StandardPixelEvent.Companion.serializer(), fields);
                        } else if (i8 == 2) {
                            yp32 = (PixelEvent) json.decodeFromJsonElement(CustomPixelEvent.Companion.serializer(), fields);
                        }
                    } catch (Exception e) {
                        Log.e("CheckoutBridge", "Failed to decode pixel event", e);
                    }
                    if (yp32 != null) {
                        ActionDispatcher dispatcher = this.sink;
                        dispatcher.eventProcessor.onWebPixelEvent(yp32);
                        return;
                    }
                    return;
                }
                return;
            }
            Intrinsics.checkNotNullParameter(body, "<this>");
            Boolean flag = null;
            // Matching is exact and case-sensitive. Only "true" and "false" produce a flag, so a
            // body of "True" or " true" is ignored.
            if (body.equals("true")) {
                flag = Boolean.TRUE;
            } else if (body.equals("false")) {
                flag = Boolean.FALSE;
            }
            if (flag != null) {
                ActionDispatcher dispatcher = this.sink;
                boolean booleanValue = flag;
                // The flag goes through ActionDispatcher.post inside a FlagDispatchTask, instead
                // of a direct call on eventProcessor as the other branches use.
                ActionDispatcher.post(new FlagDispatchTask(dispatcher, booleanValue, 0));
                return;
            }
            return;
        }
        CheckoutCompletedEvent completedEvent;
        try {
            JsonFormat completedJson = this.completedMessageHandler.json;
            completedEvent = (CheckoutCompletedEvent) completedJson.decodeFromString(CheckoutCompletedEvent.Companion.serializer(), body);
        } catch (Exception e) {
            Log.e("CheckoutBridge", "Failed to decode CheckoutCompleted event", e);
            CheckoutCartLines cartLines = new CheckoutCartLines();
            CheckoutCart cart = new CheckoutCart(cartLines);
            CheckoutOrderDetails orderDetails = new CheckoutOrderDetails(cart);
            completedEvent = new CheckoutCompletedEvent(orderDetails);
        }
        ActionDispatcher dispatcher = this.sink;
        Intrinsics.checkNotNullParameter(completedEvent, "checkoutCompletedEvent");
        // If a checkout cache entry exists, it is replaced by a copy with the same key, cache and
        // value but -1 in its last field; with no entry, the static stays null. This runs before
        // onCheckoutCompleted, so that callback already sees the replaced entry.
        CheckoutCacheEntry cachedEntry = CheckoutCache.entry;
        CheckoutCacheEntry expiredEntry = null;
        if (cachedEntry != null) {
            String key = cachedEntry.key;
            Intrinsics.checkNotNullParameter(key, "key");
            expiredEntry = new CheckoutCacheEntry(key, cachedEntry.cache, cachedEntry.value, -1L);
        }
        CheckoutCache.entry = expiredEntry;
        dispatcher.eventProcessor.onCheckoutCompleted(completedEvent);
    }

    public final void sendMessage(WebView webView, WebMessage message) {
        Intrinsics.checkNotNullParameter(webView, "view");
        String strWrapInQuotes = null;
        // A raw message sends only its name, wrapped in single quotes: a name of done becomes the
        // argument 'done'.
        if (message instanceof RawWebMessage) {
            strWrapInQuotes = CheckoutScripts.buildDispatchScript("'" + message.name + "'");
        } else {
            if (!(message instanceof SerializedWebMessage)) {
                // Only these two message kinds are handled; any other subtype throws.
                throw new UnmatchedBranchException(7);
            }
            // Serialized messages wrap their body in a MessageBatch and encode it with the default
            // format, not with the format built in the constructor.
            DefaultJsonFormat defaultFormat = JsonFormat.DEFAULT;
            MessageBatch multipleMessage = new MessageBatch(((SerializedWebMessage) message).body);
            KSerializer kSerializerSerializer = MessageBatch.Companion.serializer(MessageBody.Companion.serializer());
            Intrinsics.checkNotNullParameter(kSerializerSerializer, "serializer");
            JsonWriter jsonWriter = new JsonWriter(8);
            CharArrayPool pool = CharArrayPools.pool;
            char[] pooledBuffer;
            // The pool is shared, so a buffer is taken under its lock. The last array is removed
            // and its length subtracted from totalSize; an empty pool leads to a fresh 128-char
            // array.
            synchronized (pool) {
                ArrayStack arrays = pool.arrays;
                pooledBuffer = (char[]) (arrays.isEmpty() ? null : arrays.removeLast());
                if (pooledBuffer != null) {
                    pool.totalSize -= pooledBuffer.length;
                } else {
                    pooledBuffer = null;
                }
            }
            jsonWriter.buffer = pooledBuffer == null ? new char[128] : pooledBuffer;
            String string;
            try {
                JsonEncoder.encodeTo(defaultFormat, jsonWriter, kSerializerSerializer, multipleMessage);
                string = jsonWriter.toString();
            } finally {
                // Runs even when encoding throws, so the writer is released on both paths.
                jsonWriter.release();
            }
            // The script receives the quoted name followed by the encoded JSON, as in 'update',
            // {...}.
            strWrapInQuotes = CheckoutScripts.buildDispatchScript("'" + message.name + "', " + string);
        }
        try {
            // Passing a null callback means the script's result is never read.
            webView.evaluateJavascript(strWrapInQuotes, null);
        } catch (Exception unused) {
            // A failure to run the script is not rethrown. It is reported through the dispatcher
            // as a CheckoutError inside a DispatchTask with code 14.
            ActionDispatcher dispatcher = this.sink;
            CheckoutError error = new CheckoutError("Failed to send '" + message.name + "' message to checkout, some features may not work.");
            ActionDispatcher.post(new DispatchTask(dispatcher, 14, error));
        }
    }
}
