/*
 * Bundles many small interface callbacks into one class whose instances differ only by an int type
 * tag set in the constructor. build, convert and getFlag branch on that tag to pick a dependency,
 * a response conversion or a flag value, while the other overrides ignore it and return fixed
 * results. It also packs 6-bit values into 8-bit codewords inside an EncodeState. A type
 * normalizer rewrites captured and nullable intersection types, recursing through flexible bounds
 * and enhancements. The KIND constants are shared singletons whose only field is the final tag.
 */
package com.belretec.messenger.support;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.BadgeResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameInitialResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GamePartner;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.Executor;

import okhttp3.ResponseBody;

public class SharedValue implements RequirementProvider, AdapterVariantDecoder, ListDecoder, ValueSupplier, StrategyTypeSelector, LoaderFactory, MapUtils, ValueProvider, SetInitializer, ValueCallback, StrategyTypeSelector2, ModuleManager, StrategyLoader2, ConfigGrpc {
    public static final SharedValue KIND_1 = new SharedValue(1);
    public static final SharedValue KIND_2 = new SharedValue(2);
    public static final SharedValue KIND_3 = new SharedValue(3);
    public static final SharedValue KIND_4 = new SharedValue(4);
    public static final SharedValue KIND_5 = new SharedValue(5);
    public static final SharedValue KIND_6 = new SharedValue(6);
    public static final SharedValue KIND_7 = new SharedValue(7);
    public static final SharedValue KIND_8 = new SharedValue(8);
    public static final SharedValue KIND_9 = new SharedValue(9);
    public static final SharedValue KIND_10 = new SharedValue(10);
    public static final SharedValue KIND_11 = new SharedValue(11);
    public static final SharedValue KIND_12 = new SharedValue(12);
    public static final SharedValue KIND_13 = new SharedValue(13);
    public static final SharedValue KIND_14 = new SharedValue(14);
    public static final SharedValue KIND_15 = new SharedValue(15);
    public static final SharedValue KIND_16 = new SharedValue(16);
    public static final SharedValue KIND_17 = new SharedValue(17);
    /**
     * Selects the branch taken in build, convert and getFlag. For example, KIND_2 makes build
     * return an ExecutorWrapper, and KIND_1 makes convert return the body unchanged.
     */
    public final int type;

    public SharedValue(int i) {
        this.type = i;
    }

    /**
     * The context is not read. Instances made this way carry tag 24, which falls to the default
     * branch of every switch here.
     */
    public SharedValue(CreationContext context) {
        this.type = 24;
    }

    @Override
    public ResultDecoder build2(ArticleDao article) {
        // Ignores the article and builds a fresh decoder on each call.
        return new IndexedDecoder(0, new FactoryFunctions(18));
    }

    @Override
    public void clear() {
    }

    @Override
    public Object apply(Object obj) {
        // Expects exactly three results in a fixed order: the name list, the badge response and
        // the game response. Any other length throws before the casts, and a wrong element type
        // fails with ClassCastException.
        Object[] pairArray = (Object[]) obj;
        if (pairArray.length != 3) {
            throw new IllegalArgumentException("Array of size 3 expected but got " + pairArray.length);
        }
        ArrayList nameResponse = (ArrayList) pairArray[0];
        BadgeResponse badgeResponse = (BadgeResponse) pairArray[1];
        GameResponse gameResponse = (GameResponse) pairArray[2];
        NullChecks.checkParameter(nameResponse, "nameResponse");
        NullChecks.checkParameter(badgeResponse, "badgeResponse");
        NullChecks.checkParameter(gameResponse, "gameResponse");
        GameData data = gameResponse.getData();
        GamePartner partner;
        String firstname;
        // Walks data, then partner, then first name; a null at any step yields an empty string, so
        // the stored preference is never null.
        if (data == null || (partner = data.getPartner()) == null || (firstname = partner.getFirstname()) == null) {
            firstname = "";
        }
        AppHelper.putPref(firstname, "user_namesfinder_partner");
        // Only the name list and badge response reach the result; the game response is used just
        // for the partner name.
        return new GameInitialResponse(nameResponse, badgeResponse);
    }

    @Override
    public void onConfigure(ConfigDescriptor descriptor) {
    }

    @Override
    public boolean shouldSkip(ClassDecl classDescriptor, FunctionDeclaration function) {
        // classDescriptor is only null-checked; the answer depends solely on whether the function
        // carries the EXCLUDED annotation.
        NullChecks.checkParameter(classDescriptor, "classDescriptor");
        return function.annotations().contains(FilterAnnotations.EXCLUDED);
    }

    @Override
    public void onChanged(Object obj) {
    }

    @Override
    public String getTag() {
        return null;
    }

    // Encodes characters as groups of four 6-bit values, then writes the remainder.
    @Override
    public void decodeInto(EncodeState context) {
        // Collects accepted 6-bit values until four are ready; after the loop it holds zero to
        // three leftover values.
        StringBuilder buffer = new StringBuilder();
        String message;
        StringBuilder codewords;
        while (true) {
            // message and codewords are re-read on every pass, so they are set even when the loop
            // exits at once.
            boolean hasMore = context.hasMoreCharacters();
            message = context.message;
            codewords = context.codewords;
            if (!hasMore) {
                break;
            }
            int current = context.currentChar();
            // Characters 32 to 63 keep their code and 64 to 94 drop by 64, so '@' (64) becomes 0
            // and '^' (94) becomes 30; every stored value fits in 6 bits.
            if (current >= 32 && current <= 63) {
                buffer.append((char) current);
            } else if (current >= 64 && current <= 94) {
                buffer.append((char) (current - 64));
            } else {
                EncodationRules.illegalCharacter((char) current);
                throw null;
            }
            // The position moves only after a character has been accepted.
            context.position++;
            if (buffer.length() < 4) {
                continue;
            }
            // A full group of four values becomes three codewords, after which the buffer is
            // emptied for the next group.
            codewords.append(packChunk(buffer));
            buffer.delete(0, 4);
            // When the look-ahead from the new position returns anything other than 4, packing
            // stops and nextEncoding is set to 0.
            if (EncodationRules.lookAheadTest(message, context.position, 4) != 4) {
                context.nextEncoding = 0;
                break;
            }
        }
        // The value 31 is added after the leftovers, so the buffer now holds one to four values; a
        // length of 1 means nothing real was left over.
        buffer.append('\u001f');
        try {
            int length = buffer.length();
            if (length == 0) {
                return;
            }
            // With only the added 31 present, the symbol is sized for the codewords so far, and
            // for one more if the unread characters do not fit. If they then fit in at most two
            // free slots, the method returns without writing anything.
            if (length == 1) {
                context.updateSymbol(codewords.length());
                int available = context.symbol.dataCapacity - codewords.length();
                int remaining = message.length() - context.skipAtEnd - context.position;
                if (remaining > available) {
                    context.updateSymbol(codewords.length() + 1);
                    available = context.symbol.dataCapacity - codewords.length();
                }
                if (remaining <= available && available <= 2) {
                    return;
                }
            }
            if (length > 4) {
                throw new IllegalStateException("Count must not exceed 4");
            }
            // count is the number of real values before the added 31. For leftovers 'A' and 'B'
            // the buffer is [1, 2, 31], so count is 2 and packChunk yields three codewords.
            int count = length - 1;
            String encoded = packChunk(buffer);
            // Rolling back is the default only when input is exhausted and at most two values are
            // pending.
            boolean rollBack = !context.hasMoreCharacters() && count <= 2;
            if (count <= 2) {
                context.updateSymbol(codewords.length() + count);
                // If the symbol sized for count extra codewords still has at least three free
                // slots, it is resized for the full packed output and the rollback is cancelled.
                if (context.symbol.dataCapacity - codewords.length() >= 3) {
                    context.updateSymbol(codewords.length() + encoded.length());
                    rollBack = false;
                }
            }
            // Rolling back clears the chosen symbol and moves the position back over the pending
            // characters, so the next encoding reads them again instead of them being written
            // here.
            if (rollBack) {
                context.symbol = null;
                context.position -= count;
            } else {
                codewords.append(encoded);
            }
        } finally {
            // Runs on every exit from the remainder handling, including both early returns and any
            // exception thrown there.
            context.nextEncoding = 0;
        }
    }

    @Override
    public ImageTransition getEmpty(DataOrigin transitionFactory) {
        return EmptyTransition.INSTANCE;
    }

    @Override
    public void onValue(String value, long startNanos) {
    }

    @Override
    public void setLevel(int level) {
    }

    // Packs up to four 6-bit values into up to three 8-bit characters.
    public static String packChunk(StringBuilder constantPool) {
        char byte1;
        char byte2;
        char b3;
        int length = constantPool.length();
        if (length != 0) {
            if (length < 2) {
                byte1 = 0;
            } else {
                byte1 = constantPool.charAt(1);
            }
            char buffer = byte1;
            if (length < 3) {
                byte2 = 0;
            } else {
                byte2 = constantPool.charAt(2);
            }
            char b2 = byte2;
            if (length < 4) {
                b3 = 0;
            } else {
                b3 = constantPool.charAt(3);
            }
            // Combines four 6-bit values into one 24-bit number and splits it into three bytes;
            // missing values count as 0. For values 1, 2, 3, 4 the number is 262144 + 8192 + 192 +
            // 4 = 270532, giving bytes 4, 32 and 196.
            int value = (constantPool.charAt(0) << 18) + (buffer << 12) + (b2 << 6) + b3;
            char first = (char) ((value >> 16) & 255);
            char second = (char) ((value >> 8) & 255);
            char third = (char) (value & 255);
            StringBuilder sb = new StringBuilder(3);
            sb.append(first);
            // Output length follows input length: one value gives one byte, two give two, and
            // three or four give three.
            if (length >= 2) {
                sb.append(second);
            }
            if (length >= 3) {
                sb.append(third);
            }
            return sb.toString();
        }
        // An empty builder is rejected; decodeInto never passes one, because of the added 31.
        throw new IllegalStateException("StringBuilder must not be empty");
    }

    /**
     * Rewrites a simple type for subtyping checks. A captured head becomes a new captured type,
     * and a nullable intersection has each member made nullable. Any other type is returned as
     * given.
     */
    public static PlainType normalizeSimple(PlainType type) {
        TypeHead head = type.getHead();
        IntersectionHead intersection = null;
        ResolvedType lowerType = null;
        if (head instanceof CapturedConstructor) {
            CapturedConstructor captured = (CapturedConstructor) head;
            TypeArgument projection = captured.projection;
            // The projected type becomes the lower bound only for an IN-variance projection; other
            // variances leave lowerType null.
            if (projection.variance() != VarianceKind.IN_VARIANCE) {
                projection = null;
            }
            if (projection != null) {
                TypeRef projected = projection.type();
                if (projected != null) {
                    lowerType = projected.unwrap();
                }
            }
            // The replacement head is built once from the unwrapped supertypes and cached on the
            // captured constructor, so later calls reuse the same object.
            if (captured.newHead == null) {
                Iterable supertypes = (Iterable) captured.supertypes();
                int size = IterableSizes.sizeOrDefault(supertypes, 10);
                ArrayList list = new ArrayList<>(size);
                for (TypeRef supertype : (Iterable<TypeRef>) supertypes) {
                    list.add(supertype.unwrap());
                }
                TypeArgument argument = captured.projection;
                NullChecks.checkParameter(argument, "projection");
                ListSupplier supplier = new ListSupplier(list, 1);
                captured.newHead = new NewCapturedConstructor(argument, supplier, null, null, 8);
            }
            CaptureMode mode = CaptureMode.FOR_SUBTYPING;
            NewCapturedConstructor newHead = captured.newHead;
            NullChecks.checkNotNull(newHead);
            TypeAttributeSet attributes = type.getAttributes();
            boolean nullable = type.isMarkedNullable();
            // Attributes and the nullability mark are copied from the input type.
            return new CapturedSimpleType(mode, newHead, lowerType, attributes, nullable, 32);
        }
        // Non-nullable intersections skip this branch and are returned unchanged.
        if (head instanceof IntersectionHead && type.isMarkedNullable()) {
            IntersectionHead current = (IntersectionHead) head;
            Iterable types = current.types;
            int size = IterableSizes.sizeOrDefault(types, 10);
            ArrayList list = new ArrayList<>(size);
            boolean changed = false;
            for (TypeRef member : (Iterable<TypeRef>) types) {
                NullChecks.checkParameter(member, "<this>");
                list.add(NullabilityUtils.withNullability(member, true));
                changed = true;
            }
            // With no members, nothing changes and the type is rebuilt from the existing head.
            if (changed) {
                TypeRef alternative = current.alternative;
                // A missing alternative falls back to lowerType, which is always null on this path
                // because it is only set for captured heads.
                ResolvedType nullableAlternative = alternative != null ? NullabilityUtils.withNullability(alternative, true) : lowerType;
                list.isEmpty();
                LinkedHashSet set = new LinkedHashSet<>(list);
                set.hashCode();
                intersection = new IntersectionHead(set);
                intersection.alternative = nullableAlternative;
            }
            type = (intersection != null ? intersection : current).createType();
        }
        return type;
    }

    /**
     * Unwraps the type and normalizes it. Simple types go through normalizeSimple, and flexible
     * types have both bounds normalized. Any attached enhancement is normalized recursively and
     * re-attached to the result.
     */
    public ResolvedType normalize(TypeLike type) {
        NullChecks.checkParameter(type, "type");
        // Only TypeRef inputs are accepted; anything else throws.
        if (!(type instanceof TypeRef)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        ResolvedType unwrapped = ((TypeRef) type).unwrap();
        ResolvedType result;
        if (unwrapped instanceof PlainType) {
            result = normalizeSimple((PlainType) unwrapped);
        } else {
            if (!(unwrapped instanceof FlexibleBounds)) {
                // An unwrapped type that is neither simple nor flexible throws.
                throw new NoBranchMatched(7);
            }
            FlexibleBounds bounds = (FlexibleBounds) unwrapped;
            PlainType lower = bounds.lowerBound;
            PlainType newLower = normalizeSimple(lower);
            PlainType upper = bounds.upperBound;
            PlainType newUpper = normalizeSimple(upper);
            // When both bounds come back as the same objects, the original flexible type is kept
            // instead of building a new one.
            result = newLower == lower && newUpper == upper ? unwrapped : FactoryFunctions.flexible(newLower, newUpper);
        }
        TypeRef enhancement = TypeEnhancements.enhancementOf(unwrapped);
        return TypeEnhancements.inheritEnhancement(result, enhancement != null ? normalize(enhancement) : null);
    }

    @Override
    public Object provideValue() {
        // Each call returns a new empty sorted set, so callers never share one.
        return new TreeSet<>();
    }

    @Override
    public Object build(DependencyContainer container) {
        // Tag 2 fetches the qualified Executor from the container and wraps it. Every other tag
        // looks up the ReferenceRegistry and returns a new handle built with 0.
        switch (this.type) {
            case 2: {
                Object obj = container.getQualified(new TypeKey(Annotated.class, Executor.class));
                NullChecks.checkExpression(obj, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor2 = (Executor) obj;
                return new ExecutorWrapper(executor2);
            }
            default: {
                ReferenceRegistry registry = (ReferenceRegistry) container.get(ReferenceRegistry.class);
                return new RegistryHandle(0);
            }
        }
    }

    @Override
    public Object convert(Object input) throws IOException {
        // Tag 1 hands the response body back untouched. Any other tag reads the whole body as text
        // and parses it as a Long, so non-numeric text throws NumberFormatException and a failed
        // read throws IOException.
        switch (this.type) {
            case 1:
                return (ResponseBody) input;
            default:
                return Long.valueOf(((ResponseBody) input).string());
        }
    }

    @Override
    public ResultTask fromBundle(Object bundle) {
        Bundle bundle2 = (Bundle) bundle;
        int nextId = MessengerRpc.nextId;
        // A bundle that contains the checked key yields a completed task with no result; any other
        // bundle, or null, completes with the bundle itself.
        return (bundle2 != null && bundle2.containsKey("google.messenger")) ? ResultTasks.completed(null) : ResultTasks.completed(bundle2);
    }

    @Override
    public CancelableTask2 setEnabled(boolean mayInterruptIfRunning) {
        // Ignores the argument and returns the same shared task each time.
        return EmptyTask.NULL_RESULT;
    }

    @Override
    public CancelableTask2 submitRequests(ArrayList arrayList, int startIndex, int endIndex) {
        List<String> emptyList = Collections.emptyList();
        // Ignores the list and indices and always completes with an empty list.
        return CompletedTasks.of(emptyList);
    }

    public Signature[] getSignatures(PackageManager packageManager, String realPackageName) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES, which fills the signatures array; an unknown
        // package name throws NameNotFoundException.
        PackageInfo packageInfo = packageManager.getPackageInfo(realPackageName, 64);
        return packageInfo.signatures;
    }

    @Override
    public Object getFlag() {
        // Tags 8 to 14 each read one setting, and any other tag reads the service flag. Each
        // branch calls the matching provider's supplier before reading, and the result is boxed
        // into an Object.
        switch (this.type) {
            case 8: {
                List flags = FlagDefaults.REGISTERED;
                CoreFlagsProvider.SUPPLIER.get();
                return ((Long) CoreFlags.LONG_SETTING.value()).longValue();
            }
            case 9: {
                List flags = FlagDefaults.REGISTERED;
                CoreFlagsProvider.SUPPLIER.get();
                // Tag 9 narrows the long setting to int, so values outside the int range wrap.
                return (int) ((Long) CoreFlags.COUNT_SETTING.value()).longValue();
            }
            case 10: {
                List flags = FlagDefaults.REGISTERED;
                TimingFlagsProvider.SUPPLIER.get();
                return ((Long) TimingFlags.LONG_SETTING.value()).longValue();
            }
            case 11: {
                List flags = FlagDefaults.REGISTERED;
                CoreFlagsProvider.SUPPLIER.get();
                return (String) CoreFlags.TEXT_SETTING.value();
            }
            case 12: {
                List flags = FlagDefaults.REGISTERED;
                ToggleFlagsProvider.SUPPLIER.get();
                return ((Boolean) ToggleFlags.ENABLED.value()).booleanValue();
            }
            case 13: {
                List flags = FlagDefaults.REGISTERED;
                FeatureFlagsProvider.SUPPLIER.get();
                return ((Boolean) FeatureFlags.ENABLED.value()).booleanValue();
            }
            case 14: {
                List flags = FlagDefaults.REGISTERED;
                ClientFlagsProvider.SUPPLIER.get();
                return ((Boolean) ClientFlags.ENABLED.value()).booleanValue();
            }
            default: {
                List flags = FlagDefaults.REGISTERED;
                ServiceFlagsProvider.SUPPLIER.get();
                return ((Boolean) ServiceFlags.ENABLED.value()).booleanValue();
            }
        }
    }
}
