/*
 * Bundles many small behaviours behind one class so a single object can serve as any of its
 * interfaces: response conversion, no-op callbacks, flexible-type creation, a text encoder step,
 * JSON point parsing, byte-array streams, supertype lookup, card shadow padding, flag suppliers,
 * component creation and list or set factories. Methods that switch on kind pick their branch from
 * the number fixed at construction; the sixteen shared instances KIND_1 to KIND_16 carry kinds 1
 * to 16, and the Set constructor gives kind 0. Methods that do not switch behave the same for
 * every kind.
 */
package com.belretec.messenger.support;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.cardview.widget.CardView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import okhttp3.ResponseBody;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PrimaryHandler implements ResponseConverter, MessengerCallback, FlexibleTypeDeserializer, DataEncoder, PointValueParser, ModelLoaderFactory, ValueSupplier, NeighborProvider, ByteArrayConverter, ValueProvider, BindingProvider, ComponentFactory, ListConstructor, SetConstructor {
    public static final PrimaryHandler KIND_1;
    public static final PrimaryHandler KIND_10;
    public static final PrimaryHandler KIND_11;
    public static final PrimaryHandler KIND_12;
    public static final PrimaryHandler KIND_13;
    public static final PrimaryHandler KIND_14;
    public static final PrimaryHandler KIND_15;
    public static final PrimaryHandler KIND_16;
    public static final PrimaryHandler KIND_2;
    public static final PrimaryHandler KIND_3;
    public static final PrimaryHandler KIND_4;
    public static final PrimaryHandler KIND_5;
    public static final PrimaryHandler KIND_6;
    public static final PrimaryHandler KIND_7;
    public static final PrimaryHandler KIND_8;
    public static final PrimaryHandler KIND_9;
    /**
     * Read by convertResponse, createComponent, toString and get to choose a branch; it never
     * changes after construction.
     */
    public final int kind;

    static {
        PrimaryHandler primaryHandler = new PrimaryHandler(1);
        KIND_1 = primaryHandler;
        KIND_2 = new PrimaryHandler(2);
        KIND_3 = new PrimaryHandler(3);
        KIND_4 = new PrimaryHandler(4);
        KIND_5 = new PrimaryHandler(5);
        KIND_6 = new PrimaryHandler(6);
        KIND_7 = new PrimaryHandler(7);
        KIND_8 = new PrimaryHandler(8);
        KIND_9 = new PrimaryHandler(9);
        KIND_10 = new PrimaryHandler(10);
        KIND_11 = new PrimaryHandler(11);
        KIND_12 = new PrimaryHandler(12);
        KIND_13 = new PrimaryHandler(13);
        KIND_14 = new PrimaryHandler(14);
        KIND_15 = new PrimaryHandler(15);
        KIND_16 = new PrimaryHandler(16);
    }

    public PrimaryHandler(int kind) {
        this.kind = kind;
    }

    // Defaults that expire one hour from now.
    public static AppSettings createCacheEntry(DefaultScheduler defaultScheduler) {
        // Ignores its argument; each call reads the clock again, so entries made at different
        // times expire at different times.
        return new AppSettings(System.currentTimeMillis() + 3600000, new WorkLogger(8), new FeatureFlags(true, false, false), 10.0d, 1.2d, 60);
    }

    public PrimaryHandler(Set set) {
        this.kind = 0;
        new HashMap();
        new HashMap();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            throw MemberControlDrawer.nextNotNullCast(it);
        }
    }

    /**
     * The callback methods here with empty bodies accept their event and do nothing; onError only
     * checks that its error is non-null.
     */
    @Override
    public void onUri(Uri uri) {
    }

    @Override
    public void onMarker(EmptyMarker2 emptyMarker2) {
    }

    @Override
    public ResourceDecoder build(FragmentStore fragmentStore) {
        // Always hands back the shared no-op loader, whatever store is passed.
        return NoOpModelLoader.INSTANCE;
    }

    @Override
    public Class getDataClass() {
        // Matches convert, which wraps raw bytes in an InputStream.
        return InputStream.class;
    }

    @Override
    public void onClosed() {
    }

    @Override
    public AppSettings parseSettings(DefaultScheduler defaultScheduler, JSONObject jSONObject) {
        // The JSON is not read; parsing always yields the defaults from createCacheEntry.
        return createCacheEntry(defaultScheduler);
    }

    @Override
    public Object convert(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public KotlinType2 create(PayloadHeader proto, String flexibleId, TypeWithArguments lowerBound, TypeWithArguments upperBound) {
        Intrinsics.checkNotNullParameter(proto, "proto");
        Intrinsics.checkNotNullParameter(flexibleId, "flexibleId");
        Intrinsics.checkNotNullParameter(lowerBound, "lowerBound");
        Intrinsics.checkNotNullParameter(upperBound, "upperBound");
        // Only the id kotlin.jvm.PlatformType builds a real flexible type; any other id gives an
        // error type carrying the id and both bounds as text. A proto with the raw extension gets
        // a RawFlexibleType, otherwise a plain flexible type over the same bounds.
        if (!flexibleId.equals("kotlin.jvm.PlatformType")) {
            return ErrorTypes.createErrorType(ErrorTypeKind.ERROR_FLEXIBLE_TYPE, flexibleId, lowerBound.toString(), upperBound.toString());
        } else if (proto.hasExtension(JvmProtoExtensions.IS_RAW)) {
            return new RawFlexibleType(lowerBound, upperBound);
        } else {
            return TypeAdapters.createFlexibleType(lowerBound, upperBound);
        }
    }

    @Override
    public void encode(EncoderContext context) {
        int start = context.position;
        String message = context.message;
        int length = message.length();
        int end = start;
        // Counts the run of digits starting at the current position; only its length matters here,
        // not its value.
        while (end < length && HighLevelEncoder.isDigit(message.charAt(end))) {
            end++;
        }
        if (end - start >= 2) {
            // Two consecutive digits are packed into a single codeword.
            char charAt = message.charAt(context.position);
            char charAt2 = message.charAt(context.position + 1);
            if (!HighLevelEncoder.isDigit(charAt) || !HighLevelEncoder.isDigit(charAt2)) {
                throw new IllegalArgumentException("not digits: " + charAt + charAt2);
            }
            // Example: "42" gives 4*10 + 2 + 130 = 172, and the position advances past both
            // digits.
            context.writeCodeword((char) (((charAt - '0') * '\n') + (charAt2 - '0') + 130));
            context.position += 2;
            return;
        }
        int currentChar = context.getCurrentChar();
        // With fewer than two digits ahead, a look-ahead starting from mode 0 decides whether to
        // stay in this encoding or switch.
        int mode = HighLevelEncoder.lookAheadTest(message, context.position, 0);
        if (mode != 0) {
            // Modes 1 to 5 each write their own single switch codeword and record the target in
            // newEncoding without advancing the position; any other non-zero mode throws
            // IllegalStateException.
            if (mode == 1) {
                context.writeCodeword('\u00e6');
                context.newEncoding = 1;
                return;
            } else if (mode != 2) {
                if (mode != 3) {
                    if (mode != 4) {
                        if (mode == 5) {
                            context.writeCodeword('\u00e7');
                            context.newEncoding = 5;
                            return;
                        }
                        throw new IllegalStateException(Strings.withPrefix(mode, "Illegal mode: "));
                    }
                    context.writeCodeword('\u00f0');
                    context.newEncoding = 4;
                    return;
                }
                context.writeCodeword('\u00ee');
                context.newEncoding = 3;
                return;
            } else {
                context.writeCodeword('\u00ef');
                context.newEncoding = 2;
                return;
            }
        } else if (HighLevelEncoder.isExtendedASCII((char) currentChar)) {
            // A character above the basic range is written as a marker codeword followed by the
            // character minus 127, so character 200 gives the marker then 73.
            context.writeCodeword('\u00eb');
            context.writeCodeword((char) (currentChar - 127));
            context.position++;
        } else {
            // Otherwise the character is written as its code plus one, so 'A' (65) becomes 66, and
            // one position is consumed.
            context.writeCodeword((char) (currentChar + 1));
            context.position++;
        }
    }

    @Override
    public Object parse(JsonReader reader, float scale) throws JsonReaderException {
        PointF pointF;
        JsonToken token = reader.peek();
        // Arrays and objects both go to the shared point reader; a bare number is read as x then
        // y, each multiplied by scale, and any remaining values are skipped.
        if (token == JsonToken.BEGIN_ARRAY) {
            pointF = JsonUtils.jsonToPoint(reader, scale);
        } else if (token == JsonToken.BEGIN_OBJECT) {
            pointF = JsonUtils.jsonToPoint(reader, scale);
        } else if (token == JsonToken.NUMBER) {
            pointF = new PointF(((float) reader.nextDouble()) * scale, ((float) reader.nextDouble()) * scale);
            while (reader.hasNext()) {
                reader.skipValue();
            }
        } else {
            // Any other token, such as a string or null, is rejected with the token named in the
            // message.
            throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
        }
        return pointF;
    }

    @Override
    public Iterable getNeighbors(Object obj) {
        ClassifierDescriptor classDescriptor = (ClassDescriptor) obj;
        int flags = DescriptorUtils.flags;
        Collection supertypes = classDescriptor.getTypeConstructor().getSupertypes();
        Intrinsics.checkNotNullExpressionValue(supertypes, "getSupertypes(...)");
        // Returns the class descriptors of the given class's direct supertypes, mapped lazily
        // through CLASS_OF_VALUE and wrapped as an iterable.
        return new MultiIterable(2, Sequences.map(CollectionUtils2.asSequence((Iterable) supertypes), DescriptorMappers.CLASS_OF_VALUE));
    }

    public void setMaxElevation(KoinRegistry koinRegistry, float elevation) {
        RoundRectDrawable background = (RoundRectDrawable) ((Drawable) koinRegistry.background);
        CardView cardView = (CardView) koinRegistry.cardView;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // The background is updated and redrawn only when elevation or one of the two card flags
        // changed, so repeated calls with the same values cause no invalidation.
        if (elevation != background.padding || background.insetForPadding != useCompatPadding || background.insetForRadius != preventCornerOverlap) {
            background.padding = elevation;
            background.insetForPadding = useCompatPadding;
            background.insetForRadius = preventCornerOverlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }
        if (!cardView.getUseCompatPadding()) {
            // Without compat padding no shadow space is reserved, so all four paddings are 0.
            koinRegistry.setShadowPadding(0, 0, 0, 0);
            return;
        }
        RoundRectDrawable drawable = (RoundRectDrawable) ((Drawable) koinRegistry.background);
        float padding = drawable.padding;
        float radius = drawable.radius;
        // The shadow offset and shadow radius are each rounded up, so 3.2 becomes 4; the offset
        // value fills the first and third padding slots and the radius value the second and
        // fourth.
        int vertical = (int) Math.ceil(ShadowDrawableBase.getShadowOffset(padding, radius, cardView.getPreventCornerOverlap()));
        int horizontal = (int) Math.ceil(ShadowDrawableBase.getShadowRadius(padding, radius, cardView.getPreventCornerOverlap()));
        koinRegistry.setShadowPadding(vertical, horizontal, vertical, horizontal);
    }

    @Override
    public void onCheckoutCompleted(CheckoutCompletedEvent checkoutCompletedEvent) {
    }

    @Override
    public Object convertResponse(Object obj) {
        switch (this.kind) {
            case 1:
                ((ResponseBody) obj).close();
                return Unit.INSTANCE;
            default:
                // Every other kind reads the whole body as text and parses it with Short.valueOf,
                // so text that is not a number in the short range throws NumberFormatException.
                return Short.valueOf(((ResponseBody) obj).string());
        }
    }

    @Override
    public void onError(MessengerError error) {
        Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    public Object createComponent(ComponentContainer container) {
        switch (this.kind) {
            case 2:
                // Kind 2 fetches the Executor registered under the Annotated qualifier and wraps
                // it; all other kinds build a set-based handler from every registered
                // DrawableUtils component.
                Object obj = container.get(new TypeKey(Annotated.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorWrapper((Executor) obj);
            default:
                return new PrimaryHandler(container.setOf(TypeKey.ofType(DrawableUtils.class)));
        }
    }

    @Override
    public Object createList() {
        // Each call returns a fresh mutable collection; the set keeps insertion order.
        return new ArrayList();
    }

    @Override
    public Object createSet() {
        return new LinkedHashSet();
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 24:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 8:
                // Each flag branch first calls its holder's supplier and then reads the flag; the
                // getClass call throws NullPointerException if the flag value is null, so these
                // branches never return null.
                List list = FlagRegistry.FLAGS;
                ConfigFlagsHolder.SUPPLIER.get();
                Long longFlag = (Long) ConfigFlags.longFlag.get();
                longFlag.getClass();
                return longFlag;
            case 9:
                List list2 = FlagRegistry.FLAGS;
                ConfigFlagsHolder.SUPPLIER.get();
                Long otherLongFlag = (Long) ConfigFlags.otherLongFlag.get();
                otherLongFlag.getClass();
                return otherLongFlag;
            case 10:
                List list3 = FlagRegistry.FLAGS;
                RateFlagsHolder.SUPPLIER.get();
                Double rateFlag = (Double) RateFlags.rateFlag.get();
                rateFlag.getClass();
                return rateFlag;
            case 11:
                List list4 = FlagRegistry.FLAGS;
                ConfigFlagsHolder.SUPPLIER.get();
                // Unlike the other branches, the string flag is returned without that null check.
                return (String) ConfigFlags.stringFlag.get();
            case 12:
                List list5 = FlagRegistry.FLAGS;
                ToggleFlagsHolder.SUPPLIER.get();
                Boolean toggleFlag = (Boolean) ToggleFlags.toggleFlag.get();
                toggleFlag.getClass();
                return toggleFlag;
            case 13:
                List list6 = FlagRegistry.FLAGS;
                SgtmFlagsHolder.SUPPLIER.get();
                Boolean sgtmFlag = (Boolean) SgtmFlags.sgtmClientDev.get();
                sgtmFlag.getClass();
                return sgtmFlag;
            case 14:
                List list7 = FlagRegistry.FLAGS;
                LazyProviderHolder.INSTANCE.get();
                Boolean serviceFlag = (Boolean) ServiceFlags.serviceFlag.get();
                serviceFlag.getClass();
                return serviceFlag;
            default:
                // Kinds 15 and 16, and any kind outside 8 to 14, land here and read the consent
                // flag.
                MeasurementFlagsHolder.SUPPLIER.get();
                Boolean consentFlag = (Boolean) MeasurementFlags5.AD_ID_CONSENT_FLAG.get();
                consentFlag.getClass();
                return consentFlag;
        }
    }
}
