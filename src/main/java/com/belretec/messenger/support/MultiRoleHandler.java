/*
 * One handler type that fills many unrelated callback and helper roles. Each instance holds a role
 * code in kind and an object in target, and every method casts target to the type its role
 * expects, so a method called on an instance built for another role fails with a
 * ClassCastException. The roles include reading an encrypted keyset and turning it into a wrapped
 * primitive set, rebalancing rope byte sequences on a stack, and turning HTTP call outcomes into
 * continuation results. Others walk class supertypes, find classes, deliver fragment activity
 * results, run camera capture processing, and hold player parameters or a size-limited cache.
 * onSuccess, onError and toString branch on kind, while the other methods depend only on what
 * target is.
 */
package com.belretec.messenger.support;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.GestureDetector;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.FilterInitialResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.FilterResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.InitialGameBaseResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NamesCountResponse;

import java.io.CharConversionException;
import java.io.FileNotFoundException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiRoleHandler implements ResultCallback, CallCallback, CompletionCallback, Action3, NeighborProvider,
        CountsObserver, ResponseConverter, FlowContext, ArgumentVisitor, PairFunction {
    /**
     * Role code fixed at construction. onSuccess, onError and toString switch on it; the other
     * methods ignore it.
     */
    public final int kind;
    /**
     * The role's working object, cast on each use: a keyset, a Stack, a JSONObject, a
     * continuation, a cache and so on.
     */
    public final Object target;

    public MultiRoleHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreError(Throwable error) {}

    /**
     * Reads the stored ciphertext, decrypts it with masterKey using empty associated data, and
     * parses the inner keyset. It fails when the ciphertext is empty, when the decrypted keyset
     * has no keys, or when the decrypted bytes do not parse.
     */
    public static final MultiRoleHandler readKeyset(KeysetInput input, MasterKey masterKey) throws KeysetParseException,
            CharConversionException, FileNotFoundException, GeneralSecurityException {
        EncryptedKeysetMessage encryptedKeyset = EncryptedKeysetMessage.parseFrom(input.readEncrypted(), RegistryHolder.empty());
        // An empty ciphertext is rejected before any decryption is attempted.
        if (encryptedKeyset.encryptedKeyset().size() == 0) {
            throw new GeneralSecurityException("empty keyset");
        }
        KeysetMessage keyset;
        try {
            keyset = KeysetMessage.parseFrom(
                    masterKey.decrypt(encryptedKeyset.encryptedKeyset().toByteArray(), new byte[0]), RegistryHolder.empty());
            if (keyset.keyCount() <= 0) {
                throw new GeneralSecurityException("empty keyset");
            }
        } catch (KeysetParseException e) {
            throw new GeneralSecurityException("invalid keyset, corrupted key material");
        }
        // Kind 14 makes toString describe the keyset, and getPrimitive reads the same target as a
        // KeysetMessage.
        return new MultiRoleHandler(14, keyset);
    }

    @Override
    public ArrayArgumentVisitor visitArray(SymbolName name) {
        String text = name.asText();
        if (!"data".equals(text) && !"filePartClassNames".equals(text)) {
            if ("strings".equals(text)) {
                return new ArgumentCollector(this, 1);
            }
            return null;
        }
        return new ArgumentCollector(this, 0);
    }

    @Override
    public void run() {
        ArticleModuleViewHolder2 holder = (ArticleModuleViewHolder2) target;
        Drawable drawable = holder.iconView.getDrawable();
        RuntimeChecks.checkValueNotNull(drawable, "getDrawable(...)");
        Bitmap bitmap = DrawableBitmaps.toBitmap(drawable);
        RuntimeChecks.checkParamNotNull(bitmap, "bitmap");
        // One int per pixel; the row stride passed to getPixels is the width, so rows are packed
        // with no gaps.
        int[] pixels = new int[bitmap.getHeight() * bitmap.getWidth()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int length = pixels.length;
        // Opaque white pixels become fully transparent
        for (int i = 0; i < length; ++i) {
            if (pixels[i] == -1) {
                pixels[i] = 0;
            }
        }
        // ARGB_8888 keeps the alpha channel, which the transparent pixels need; the pixels are
        // written into this new bitmap rather than back into the source.
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        RuntimeChecks.checkValueNotNull(createBitmap, "createBitmap(...)");
        createBitmap.setPixels(pixels, 0, createBitmap.getWidth(), 0, 0, createBitmap.getWidth(), createBitmap.getHeight());
        holder.iconView.setImageBitmap(createBitmap);
    }

    @Override
    public Object apply(Object value) {
        Object[] values = (Object[]) value;
        if (values.length != 2) {
            throw new IllegalArgumentException("Array of size 2 expected but got " + values.length);
        }
        Object first = values[0];
        Object second = values[1];
        Object result;
        switch (((MultiDispatcher) target).kind) {
            case 16: {
                ServiceDefinition combiner = ServiceDefinition.initialGameResponse;
                RuntimeChecks.checkParamNotNull(first, "p0");
                RuntimeChecks.checkParamNotNull(second, "p1");
                result = (InitialGameBaseResponse) combiner.invoke(first, second);
                break;
            }
            // Pairs a filter response with a name count. A missing data object or a missing count
            // both give 0, so a null data object yields FilterInitialResponse(filterResponse, 0).
            default: {
                FilterResponse filterResponse = (FilterResponse) first;
                NamesCountResponse nameCountResponse = (NamesCountResponse) second;
                RuntimeChecks.checkParamNotNull(filterResponse, "filterResponse");
                RuntimeChecks.checkParamNotNull(nameCountResponse, "nameCountResponse");
                CountData countData = nameCountResponse.getData();
                Integer count;
                int countValue;
                if (countData != null && (count = countData.getCount()) != null) {
                    countValue = count;
                } else {
                    countValue = 0;
                }
                result = new FilterInitialResponse(filterResponse, countValue);
                break;
            }
        }
        return result;
    }

    /**
     * Sets an int entry on the JSONObject target and turns the checked JSONException into a
     * RuntimeException naming the key and value.
     */
    public void putParam(int value, String key) {
        try {
            ((JSONObject) target).put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException("Illegal JSON value " + key + ": " + value);
        }
    }

    @Override
    public void onSuccess(Object value) {
        switch (kind) {
            case 5: {
                ResultSink sink = (ResultSink) target;
                try {
                    sink.onValue(value);
                } catch (Throwable e) {
                    sink.onError(e);
                }
                return;
            }
            case 9:
                return;
            default: {
                CaptureProcessingNode node;
                CapturedImage image;
                CaptureRequest request;
                RequestTag tag;
                // Under the lock, a closed node is left alone. Otherwise the node is marked as
                // processing and the pending image, request and tag are copied out, so the
                // processor runs without holding the lock.
                synchronized (((CaptureProcessingNode) target).lock) {
                    node = (CaptureProcessingNode) target;
                    if (node.closed) {
                        return;
                    }
                    node.processing = true;
                    image = node.pendingImage;
                    request = node.pendingRequest;
                    tag = node.pendingTag;
                }
                try {
                    node.processor.process(image);
                } catch (Exception e) {
                    // On failure the node's current pending image is closed. The listener gets
                    // error code 2 only when both a request and a tag were captured.
                    synchronized (((CaptureProcessingNode) target).lock) {
                        ((CaptureProcessingNode) target).pendingImage.close();
                        if (request != null && tag != null) {
                            String message = e.getMessage();
                            Throwable cause = e.getCause();
                            CameraLog.error("ImageCapture", "Processing image failed! " + message);
                            ((CaptureErrorListener) request.listener).onError(message, 2, cause);
                        }
                    }
                }
                CaptureProcessingNode finishedNode;
                // processing is cleared under the lock before processNext runs, so the next step
                // sees the node as idle; this happens whether processing succeeded or failed.
                synchronized (((CaptureProcessingNode) target).lock) {
                    finishedNode = (CaptureProcessingNode) target;
                    finishedNode.processing = false;
                }
                finishedNode.processNext();
                return;
            }
        }
    }

    @Override
    public void visitEnd() {
    }

    @Override
    public void visit(SymbolName name, Object value) {
        String text = name.asText();
        boolean isVersion = "version".equals(text);
        MetadataHolder holder = (MetadataHolder) target;
        if (isVersion) {
            if (value instanceof int[]) {
                holder.version = (int[]) value;
            }
        } else if ("multifileClassName".equals(text)) {
            holder.multifileClassName = value instanceof String ? (String) value : null;
        }
    }

    @Override
    public void onResponse(Cancellable call, ApiResponse response) {
        RuntimeChecks.checkArgumentNotNull(call, "call");
        boolean isSuccessful = response.raw.isSuccessful();
        PendingContinuation continuation = (PendingContinuation) target;
        if (isSuccessful) {
            Object body = response.body;
            // A successful response with no body fails. If the request carries a MethodDescriptor
            // tag, the failure names the declaring class and method and is resumed as a result.
            // Without the tag, the exception is thrown directly and the continuation is not
            // resumed.
            if (body == null) {
                Object tag = call.request().tag(MethodDescriptor.class);
                if (tag == null) {
                    NullResponseException exception = new NullResponseException();
                    RuntimeChecks.trimStackTrace(exception, RuntimeChecks.class.getName());
                    throw exception;
                }
                Method method = ((MethodDescriptor) tag).method;
                Class declaringClass = method.getDeclaringClass();
                RuntimeChecks.checkResultNotNull(declaringClass, "method.declaringClass");
                String message = "Response from " + declaringClass.getName() + "." + method.getName()
                        + " was null but response body type was declared as non-null";
                continuation.resumeWith(ResultFactory.failure(new NullResponseException(message)));
            } else {
                continuation.resumeWith(body);
            }
        } else {
            continuation.resumeWith(ResultFactory.failure(new HttpStatusException(response)));
        }
    }

    @Override
    public void visitEnum(SymbolName name, Member2 member, SymbolName entryName) {
    }

    @Override
    public Iterable neighbors(Object node) {
        Descriptor2 descriptor = (ClassNode) node;
        ClassMapper mapper = (ClassMapper) target;
        RuntimeChecks.checkParamNotNull(mapper, "this$0");
        Collection supertypes = descriptor.typeConstructor().supertypes();
        RuntimeChecks.checkValueNotNull(supertypes, "getSupertypes(...)");

        ArrayList result = new ArrayList<>();
        for (KotlinType2 type : (Iterable<KotlinType2>) supertypes) {
            Descriptor2 classifier = type.constructor().declaredClassifier();
            Descriptor2 original = classifier != null ? classifier.original() : null;
            ClassNode classNode = (original instanceof ClassNode) ? (ClassNode) original : null;
            ClassNode mapped = null;
            if (classNode != null) {
                mapped = mapper.mapClass(classNode);
                if (mapped == null) {
                    mapped = classNode;
                }
            }
            if (mapped != null) {
                result.add(mapped);
            }
        }
        return result;
    }

    @Override
    public void visitClassLiteral(SymbolName name, ClassLiteralValue literal) {
    }

    @Override
    public Object convert(Object value) {
        ResponseBody body = (ResponseBody) value;
        return Optional.ofNullable(((ResponseConverter) target).convert(body));
    }

    @Override
    public void onCounts(PresentedCounts presentedCounts) {
        CountsSource source = ((Executor2) target).countsSource;
        CountsSnapshot snapshot = presentedCounts instanceof CountsSnapshot ? (CountsSnapshot) presentedCounts : null;
        TaskLambda task = new TaskLambda(0, presentedCounts);
        ((CountsDispatcher) source.dispatcher).dispatch(snapshot, task);
    }

    /**
     * Sends an empty data parcel as transaction code 14 and wraps a RemoteException in a
     * RemoteCallException.
     */
    public void transactNoArgs() {
        try {
            BinderProxy service = (RemoteService) target;
            service.transact(service.obtainData(), 14);
        } catch (RemoteException e) {
            throw new RemoteCallException(9, e);
        }
    }

    @Override
    public void onResult(Object value) {
        ResultPayload payload = (ResultPayload) value;
        androidx.fragment.app.a manager = (HostFragmentManager) target;
        LaunchedFragmentInfo info = (LaunchedFragmentInfo) manager.D.pollFirst();
        if (info == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
        } else {
            String who = info.who;
            HostedFragment fragment = manager.c.j(who);
            if (fragment == null) {
                Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            } else {
                int resultCode = payload.resultCode;
                fragment.deliverActivityResult(info.requestCode, resultCode, payload.data);
            }
        }
    }

    // Pushes a piece onto the stack, merging smaller pieces so the rope stays balanced
    public void balance(ByteSequence piece) {
        // A balanced piece is merged into the stack; an unbalanced one must be a rope and is split
        // into its two halves.
        if (piece.isBalanced()) {
            int size = piece.size();
            int[] minLengths = RopeSequence.MIN_LENGTH_BY_DEPTH;
            int depth = Arrays.binarySearch(minLengths, size);
            if (depth < 0) {
                // binarySearch returns the index on an exact match, or -(insertion point)-1
                // otherwise. These two steps turn a miss into insertion point minus 1, the index
                // of the largest table entry not above size. Example: a size between entries 3 and
                // 4 returns -5, giving depth 3.
                depth++;
                depth = -depth - 1;
            }
            int nextMinLength = minLengths[depth + 1];
            Stack stack = (Stack) target;
            // Merging happens only when the top of the stack is shorter than the next depth's
            // minimum. Otherwise the piece is pushed unchanged.
            if (!stack.isEmpty() && ((ByteSequence) stack.peek()).size() < nextMinLength) {
                int minLength = minLengths[depth];
                ByteSequence merged = (ByteSequence) stack.pop();
                // Further tops shorter than this depth's minimum are joined as left children,
                // which keeps byte order from bottom to top.
                while (!stack.isEmpty() && ((ByteSequence) stack.peek()).size() < minLength) {
                    ByteSequence left = (ByteSequence) stack.pop();
                    merged = new RopeSequence(left, merged);
                }
                RopeSequence rope = new RopeSequence(merged, piece);
                // Keeps absorbing stack tops that are shorter than the minimum length one depth
                // above the growing rope's own depth, stopping at the first top that is long
                // enough.
                while (!stack.isEmpty()) {
                    int[] lengths = RopeSequence.MIN_LENGTH_BY_DEPTH;
                    int ropeDepth = Arrays.binarySearch(lengths, rope.totalLength);
                    if (ropeDepth < 0) {
                        ropeDepth++;
                        ropeDepth = -ropeDepth - 1;
                    }
                    ropeDepth++;
                    int limit = lengths[ropeDepth];
                    if (((ByteSequence) stack.peek()).size() >= limit) {
                        break;
                    }
                    ByteSequence left = (ByteSequence) stack.pop();
                    rope = new RopeSequence(left, rope);
                }
                stack.push(rope);
                return;
            }
            stack.push(piece);
        } else {
            if (!(piece instanceof RopeSequence)) {
                String type = String.valueOf(piece.getClass());
                // 49 is the length of the message prefix, so the builder is sized for prefix plus
                // type name.
                int capacity = type.length() + 49;
                String message = TextJoin.appendAll(new StringBuilder(capacity), "Has a new type of ByteString been created? Found ", type);
                throw new IllegalArgumentException(message);
            }
            RopeSequence rope = (RopeSequence) piece;
            // Left before right, so pieces reach the stack in byte order.
            balance(rope.left);
            balance(rope.right);
        }
    }

    /**
     * Turns the keyset target into a wrapped primitive of the requested class. A first pass
     * validates every ENABLED key, a second builds one entry per ENABLED key, grouped by output
     * prefix, and the set is then wrapped. Any throwable, including GeneralSecurityException, is
     * rethrown unchecked.
     */
    public Object getPrimitive(Class primitiveClass) {
        try {
            PrimitiveWrapper wrapper = (PrimitiveWrapper) KeyRegistry.WRAPPERS.get(primitiveClass);
            Class inputClass;
            if (wrapper == null) {
                inputClass = null;
            } else {
                inputClass = wrapper.inputPrimitiveClass();
            }
            if (inputClass == null) {
                String message = "No wrapper found for ".concat(primitiveClass.getName());
                throw new GeneralSecurityException(message);
            }
            int state = KeysetInfoUtil.STATE;
            KeysetMessage keyset = (KeysetMessage) target;
            int primaryKeyId = keyset.primaryKeyId();
            int allAsymmetricPublic = 1;
            int enabledKeys = 0;
            int primaryFound = 0;
            for (KeyEntry entry : (List<KeyEntry>) keyset.keyList()) {
                if (entry.status() != KeyStatus.ENABLED) {
                    continue;
                }
                if (!entry.hasKeyData()) {
                    String message = String.format("key %d has no key data", Integer.valueOf(entry.keyId()));
                    throw new GeneralSecurityException(message);
                }
                if (entry.prefixType() == PrefixType.UNKNOWN_PREFIX) {
                    String message = String.format("key %d has unknown prefix", Integer.valueOf(entry.keyId()));
                    throw new GeneralSecurityException(message);
                }
                if (entry.status() == KeyStatus.UNKNOWN_STATUS) {
                    String message = String.format("key %d has unknown status", Integer.valueOf(entry.keyId()));
                    throw new GeneralSecurityException(message);
                }
                // More than one ENABLED key carrying the primary id is an error; keys with other
                // statuses are skipped before this check.
                if (entry.keyId() == primaryKeyId) {
                    if (primaryFound != 0) {
                        throw new GeneralSecurityException("keyset contains multiple primary keys");
                    }
                    primaryFound = 1;
                }
                if (entry.keyData().materialType() != MaterialType.ASYMMETRIC_PUBLIC) {
                    allAsymmetricPublic = 0;
                }
                enabledKeys++;
            }
            if (enabledKeys == 0) {
                throw new GeneralSecurityException("keyset must contain at least one ENABLED key");
            }
            // A keyset without an ENABLED primary is accepted only when every ENABLED key holds
            // asymmetric public material.
            if (primaryFound == 0 && allAsymmetricPublic == 0) {
                throw new GeneralSecurityException("keyset doesn't contain a valid primary key");
            }
            PrimitiveCollection primitives = new PrimitiveCollection(inputClass);
            for (KeyEntry entry : (List<KeyEntry>) keyset.keyList()) {
                KeyStatus status = entry.status();
                KeyStatus enabled = KeyStatus.ENABLED;
                if (status == enabled) {
                    Object primitive = KeyRegistry.createPrimitive(entry.keyData().typeUrl(), entry.keyData().value(), inputClass);
                    if (entry.status() != enabled) {
                        throw new GeneralSecurityException("only ENABLED key is allowed");
                    }
                    // Output prefix: one version byte followed by the key id
                    byte[] prefix;
                    // ByteBuffer writes the id big-endian, so a TINK key with id 0x01020304 gets
                    // the prefix 01 01 02 03 04, and a LEGACY or CRUNCHY key gets 00 01 02 03 04.
                    // RAW keys have an empty prefix.
                    switch (entry.prefixType()) {
                        case LEGACY:
                        case CRUNCHY:
                            prefix = ByteBuffer.allocate(5).put((byte) 0).putInt(entry.keyId()).array();
                            break;
                        case TINK:
                            prefix = ByteBuffer.allocate(5).put((byte) 1).putInt(entry.keyId()).array();
                            break;
                        case RAW:
                            prefix = RuntimeChecks.EMPTY_BYTES;
                            break;
                        default:
                            throw new GeneralSecurityException("unknown output prefix type");
                    }
                    KeyStatus entryStatus = entry.status();
                    PrefixType prefixType = entry.prefixType();
                    PrimitiveEntry primitiveEntry = new PrimitiveEntry(primitive, prefix, entryStatus, prefixType);
                    ArrayList list = new ArrayList<>();
                    list.add(primitiveEntry);
                    byte[] identifier = primitiveEntry.identifier();
                    PrefixKey prefixKey = new PrefixKey(identifier);
                    ConcurrentHashMap entries = (ConcurrentHashMap) primitives.entries;
                    // put replaces the list under this prefix and returns the old one. When an old
                    // list existed, a combined list of old entries plus the new one is stored
                    // instead, so keys sharing a prefix, such as two RAW keys, end up in one list.
                    List previous = (List) entries.put(prefixKey, Collections.unmodifiableList(list));
                    if (previous != null) {
                        ArrayList combined = new ArrayList<>();
                        combined.addAll(previous);
                        combined.add(primitiveEntry);
                        entries.put(prefixKey, Collections.unmodifiableList(combined));
                    }
                    // The entry whose key id equals the keyset's primary id becomes the set's
                    // primary.
                    if (entry.keyId() == keyset.primaryKeyId()) {
                        if (primitiveEntry.status != enabled) {
                            throw new IllegalArgumentException("the primary entry has to be ENABLED");
                        }
                        if (primitives.entriesFor(primitiveEntry.identifier()).isEmpty()) {
                            throw new IllegalArgumentException("the primary entry cannot be set to an entry which is not held by this primitive set");
                        }
                        primitives.primary = primitiveEntry;
                    }
                }
            }
            PrimitiveWrapper resultWrapper = (PrimitiveWrapper) KeyRegistry.WRAPPERS.get(primitiveClass);
            Class setClass = (Class) primitives.primitiveClass;
            if (resultWrapper == null) {
                String message = "No wrapper found for ".concat(setClass.getName());
                throw new GeneralSecurityException(message);
            }
            // The set is wrapped only when its primitive class matches the wrapper's input class.
            if (!resultWrapper.inputPrimitiveClass().equals(setClass)) {
                String message = "Wrong input primitive class, expected " + resultWrapper.inputPrimitiveClass() + ", got " + setClass;
                throw new GeneralSecurityException(message);
            }
            return resultWrapper.wrap(primitives);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Gets the transport factory from the lazy provider and schedules the event with DEFAULT
     * priority on the named JSON transport. The transformer is a kind-19 switch bound to this
     * handler, and the schedule callback does nothing.
     */
    public void logSessionEvent(SessionEvent event) {
        TransportFactory factory = (TransportFactory) ((LazyProvider) target).get();
        EncodingName encoding = new EncodingName("json");
        TransformerSwitch transformer = new TransformerSwitch(19, this);
        ((TransportFactoryImpl) factory).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
                .schedule(new TransportEvent(event, EventPriority.DEFAULT, null), new NoOpScheduleCallback());
    }

    @Override
    public void onFailure(Cancellable call, Throwable t) {
        RuntimeChecks.checkArgumentNotNull(call, "call");
        RuntimeChecks.checkArgumentNotNull(t, "t");
        FailureResult failure = ResultFactory.failure(t);
        ((PendingContinuation) target).resumeWith(failure);
    }

    /**
     * Finds a nested class by first resolving its outer class recursively and then looking up its
     * simple name in that class's inner-class scope. A top-level class is looked up in the first
     * package fragment for its class path's parent. A lookup that finds nothing, or finds a
     * classifier that is not a ClassNode, returns null.
     */
    public ClassNode findClass(JavaClassRef javaClass) {
        RuntimeChecks.checkParamNotNull(javaClass, "javaClass");
        ClassPath classPath = javaClass.classPath();
        LookupSource source = LookupSource.SOURCE;
        ClassNode result = null;
        if (source == null) {
            return null;
        }
        Class declaringClass = javaClass.javaType.getDeclaringClass();
        JavaClassRef outer;
        if (declaringClass != null) {
            outer = new JavaClassRef(declaringClass);
        } else {
            outer = null;
        }
        if (outer != null) {
            ClassNode outerClass = findClass(outer);
            ClassifierScope scope;
            if (outerClass != null) {
                scope = outerClass.innerClassesScope();
            } else {
                scope = null;
            }
            Descriptor2 classifier;
            if (scope != null) {
                classifier = scope.findClassifier(javaClass.simpleName(), LookupReason.FROM_JAVA_LOADER);
            } else {
                classifier = null;
            }
            return classifier instanceof ClassNode ? (ClassNode) classifier : result;
        }
        ClassPath parent = classPath.parent();
        RuntimeChecks.checkValueNotNull(parent, "parent(...)");
        PackageFragment fragment = (PackageFragment) IterableUtils.firstOrNull(((PackageResolver) target).packagesFor(parent));
        if (fragment != null) {
            JavaClassFinder finder = fragment.context.classes;
            result = finder.lookupClass(javaClass.simpleName(), javaClass);
        }
        return result;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 14:
                return KeysetInfoUtil.describe((KeysetMessage) target).toString();
            case 28:
                return super.toString() + "{fragment=" + (TrackedFragment) target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Writes a new stub binder for the listener into the data parcel and sends it as transaction
     * code 28. A RemoteException is wrapped the same way as in transactNoArgs.
     */
    public void registerListener(RemoteListener listener) {
        BinderProxy service = (RemoteService) target;
        try {
            ListenerStub stub = new ListenerStub(listener);
            Parcel data = service.obtainData();
            ParcelHelper.writeBinder(data, stub);
            service.transact(data, 28);
        } catch (RemoteException e) {
            throw new RemoteCallException(9, e);
        }
    }

    @Override
    public ArgumentVisitor visitAnnotation(Member2 member, SymbolName name) {
        return null;
    }

    @Override
    public void onError(Throwable error) {
        switch (kind) {
            case 5:
                ((ResultSink) target).onError(error);
                return;
            case 9:
                ((CloseableResource) target).close();
                return;
            default:
                return;
        }
    }

    /**
     * Kind 7 keeps a non-null remote service as its target.
     */
    public MultiRoleHandler(RemoteService service) {
        kind = 7;
        ArgumentChecks.checkNotNull(service);
        target = service;
    }

    public MultiRoleHandler(Context context) {
        kind = 17;
        StringBuilder sharedBuilder = TextBuffers.SHARED;
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP; the cache gets a seventh of the memory class
        int cacheSize = (int) (((context.getApplicationInfo().flags & 0x100000) != 0 ? activityManager.getLargeMemoryClass()
                : activityManager.getMemoryClass()) * 1048576L / 7L);
        // The multiplication is done in long, so large memory classes do not overflow int.
        // Example: a memory class of 256 gives 256 × 1048576 / 7 = 38347922 bytes.
        target = new SizedCache(cacheSize);
    }

    /**
     * Kind 8 builds a JSONObject of player parameters, kind 29 starts an empty Stack for balance,
     * and every other kind resolves a SharedDependency from the service locator.
     */
    public MultiRoleHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8: {
                JSONObject params = new JSONObject();
                // target must be set before the putParam calls, because putParam writes into
                // target.
                target = params;
                putParam(0, "autoplay");
                putParam(0, "mute");
                putParam(0, "controls");
                putParam(1, "enablejsapi");
                putParam(0, "fs");
                // The origin entry is set inline because putParam takes only int values.
                try {
                    params.put("origin", "https://www.youtube.com");
                } catch (JSONException e) {
                    throw new RuntimeException("Illegal JSON value origin: https://www.youtube.com");
                }
                putParam(0, "rel");
                putParam(0, "showinfo");
                putParam(3, "iv_load_policy");
                putParam(1, "modestbranding");
                putParam(0, "cc_load_policy");
                return;
            }
            case 29:
                target = new Stack<>();
                return;
            default:
                target = (SharedDependency) ServiceLocator.INSTANCE.resolve(SharedDependency.class);
                return;
        }
    }

    public MultiRoleHandler(Context context, GestureDetector.OnGestureListener listener) {
        kind = 6;
        // Kind 6 wraps a GestureDetector; with a null Handler, the detector uses the calling
        // thread's looper.
        target = new GestureDetector(context, listener, null);
    }

    public MultiRoleHandler(RetryCoordinator coordinator, Executor2 executor, RetryEventBus retryEventBus) {
        kind = 21;
        RuntimeChecks.checkParamNotNull(coordinator, "this$0");
        RuntimeChecks.checkParamNotNull(retryEventBus, "retryEventBus");
        // The coordinator and event bus are only null-checked. The executor alone is kept, and
        // onCounts reads its countsSource.
        target = executor;
    }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
