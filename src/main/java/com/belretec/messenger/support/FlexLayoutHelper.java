/*
 * Groups several unrelated helpers in one class: each constructor sets a kind number and fills the
 * shared Object fields with that kind's own state, and every method casts those fields back to the
 * types its kind stored. The flex path measures children into lines with measureFlexLines, grows
 * or shrinks lines with expandFlexLines, fills the cross axis with stretchFlexLines and
 * stretchCrossAxis, then positions children with the layoutCrossAxis methods, caching specs and
 * sizes per child index in arrays. The conversation path keeps a ConversationState in target,
 * rebuilds it as events arrive, recomputes per-item values with withUpdatedFlags and hands it to
 * publishState. Other constructors back a preference-stored string queue, an image-loader builder,
 * a font request description and delegating visitors.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class FlexLayoutHelper implements oh0, Yh0
{
    /**
     * Process-wide instance created lazily by getInstance through the Context constructor's
     * default branch with kind 1.
     */
    public static FlexLayoutHelper instance;
    /**
     * Monitor for getInstance, so two threads racing on first use still end up with a single
     * instance.
     */
    public static final Object lock;
    /**
     * Per kind: the flex kind keeps an int[] mapping child index to line number here, the queue
     * kind its ArrayDeque, the conversation kind the value from FD1.a, and other kinds maps,
     * producers or executors.
     */
    public Object buffer;
    /**
     * Per kind: the flex kind keeps a long[] of measure specs per child, the conversation kind the
     * selected message id (null when none), the queue kind the preference key.
     */
    public Object extra;
    /**
     * Per kind: the flex kind keeps a long[] of measured sizes per child, the conversation kind
     * the monitor its synchronized blocks share, the queue kind the executor.
     */
    public Object extraTwo;
    /**
     * Per kind: the flex kind's container, the conversation kind's scope handed to QI1.c, the
     * queue kind's SharedPreferences, or a context or wrapped visitor.
     */
    public Object host;
    /**
     * Set by every constructor; in the shown code only toString reads it, to choose the font
     * request description for kind 7.
     */
    public final int kind;
    /**
     * Per kind: the flex kind's boolean[] of frozen children, the conversation kind's current
     * ConversationState, the queue kind's separator, or a downloader or visitor.
     */
    public Object target;
    
    static {
        lock = new Object();
    }
    
    /**
     * Returns a new list with one spacer before the first line and the same spacer object after
     * the last, each with g set to half the leftover cross space by integer division; e.g. size
     * 500 and total 300 give 100, while size 501 gives 100 too and drops the odd pixel. An empty
     * input gives an empty result, and a total larger than size gives negative spacers.
     */
    public static ArrayList insertSpacers(final int size, final int totalCrossSize, final List list) {
        final int spacerSize = (size - totalCrossSize) / 2;
        final ArrayList<UR> result = new ArrayList<UR>();
        final UR spacer = new UR();
        spacer.g = spacerSize;
        for (int count = list.size(), i = 0; i < count; ++i) {
            if (i == 0) {
                result.add(spacer);
            }
            result.add((UR)list.get(i));
            if (i == list.size() - 1) {
                result.add(spacer);
            }
        }
        return result;
    }
    
    /**
     * Builds a queue-kind instance and reloads its deque from the string stored under the
     * instance's preference key, holding the deque's monitor while it clears and refills it.
     */
    public static FlexLayoutHelper restoreQueue(final SharedPreferences sharedPreferences, final ScheduledThreadPoolExecutor executor) {
        final FlexLayoutHelper queue = new FlexLayoutHelper(sharedPreferences, executor);
        synchronized ((ArrayDeque)queue.buffer) {
            ((ArrayDeque)queue.buffer).clear();
            final String string = ((SharedPreferences)queue.host).getString((String)queue.extra, "");
            // Only a stored value that contains the separator is split, so a missing or empty
            // value, or a single entry saved without any separator, leaves the deque empty.
            if (!TextUtils.isEmpty(string) && string.contains((String)queue.target)) {
                // Limit -1 keeps empty pieces; for "a,,b," the split gives a, empty, b, empty, and
                // the loop below keeps only a and b.
                final String[] split = string.split((String)queue.target, -1);
                if (split.length == 0) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                }
                for (final String s : split) {
                    if (!TextUtils.isEmpty(s)) {
                        ((ArrayDeque)queue.buffer).add(s);
                    }
                }
            }
        }
        return queue;
    }
    
    /**
     * Every caller gets the same instance whatever context it passes; the first caller's
     * application context is the one stored, so the instance holds no reference to an activity.
     */
    public static FlexLayoutHelper getInstance(final Context context) {
        synchronized (FlexLayoutHelper.lock) {
            if (FlexLayoutHelper.instance == null) {
                FlexLayoutHelper.instance = new FlexLayoutHelper(context.getApplicationContext(), 1);
            }
            return FlexLayoutHelper.instance;
        }
    }
    
    /**
     * Creates a TR0 and adds a WeakReference to it to the set kept under source.u in the map a of
     * ConstraintLayout's shared values, creating and storing that set the first time the key is
     * seen.
     */
    public static void registerSharedValue(final em1 source) {
        final Q01 sharedValues = ConstraintLayout.getSharedValues();
        final int key = source.u;
        final TR0 listener = new TR0();
        final HashMap values = sharedValues.a;
        HashSet set = (HashSet)values.get(key);
        if (set == null) {
            set = new HashSet();
            values.put(key, set);
        }
        set.add(new WeakReference(listener));
    }
    
    /**
     * Linear scan comparing ids with b90.a; returns the first match, so later items sharing an id
     * are never found, and null when the list is empty or nothing matches.
     */
    public static ChatItem findItemById(final ConversationState state, final String id) {
        final Iterator iterator = state.items.iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            if (b90.a(((ChatItem)next).getId(), id)) {
                return (ChatItem)next;
            }
        }
        return null;
    }
    
    /**
     * Sorts the VR entries with their own Comparable order, clears the sparse array, then for each
     * entry in sorted order writes a into the next slot of the result and records a mapped to b.
     * count must be at least the list size or the store throws; slots beyond the list size stay 0.
     */
    public static int[] computeOrderIndices(final int count, final ArrayList list, final SparseIntArray sparseIntArray) {
        Collections.sort(list);
        sparseIntArray.clear();
        final int[] order = new int[count];
        int index = 0;
        for (final VR vr : (ArrayList<VR>)list) {
            sparseIntArray.append(order[index] = vr.a, vr.b);
            ++index;
        }
        return order;
    }
    
    /**
     * Closes a line: line.m receives the cross size taken by earlier lines, the container is told
     * through c, line.p takes lastIndex, and the line is appended to the list.
     */
    public void addFlexLine(final List list, final UR line, final int lastIndex, final int sumCrossSizeBefore) {
        line.m = sumCrossSizeBefore;
        ((SR)this.host).c(line);
        line.p = lastIndex;
        list.add(line);
    }
    
    /**
     * Delegates to the Vt held in host.
     */
    @Override
    public ph0 B(final Ku0 name) {
        return ((Vt)this.host).B(name);
    }
    
    /**
     * Looks for an item with the same id; the do-while leaves found at the first match or null
     * once the iterator runs out. Without a match the new list is built by ss.T from the items and
     * the new item; with a match a list from ss.g0 has that position overwritten, so the item
     * keeps its place. The result passes through withUpdatedFlags before publishState.
     */
    public void replaceItem(final ChatItem item) {
        final List items = ((ConversationState)this.target).items;
        final Iterator iterator = items.iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (!b90.a(((ChatItem)found).getId(), item.getId()));
        final ChatItem existing = (ChatItem)found;
        ArrayList list;
        if (existing == null) {
            list = ss.T(items, item);
        }
        else {
            list = ss.g0(items);
            list.set(items.indexOf(existing), item);
        }
        this.publishState(ConversationState.copyWith((ConversationState)this.target, this.withUpdatedFlags(list), null, null, null, null, false, 0, 253));
    }
    
    /**
     * The new state is stored before ConversationStateUpdater, built with this instance, is
     * started through QI1.c on the scope in host, so target already holds the new value when the
     * updater starts.
     */
    public void publishState(final ConversationState state) {
        this.target = state;
        final ConversationStateUpdater updater = new ConversationStateUpdater(this, null);
        QI1.c((Jy)this.host, null, null, updater, 3);
    }
    
    /**
     * Handles a sent confirmation. If no item has messageId as its id, the first EventIdsItem
     * whose event ids contain messageId goes to applyEditedText with externalId, and when none
     * exists the miss is logged with the conversation id. A found item whose status is already
     * DeliveredStatus is left unchanged; customer text and attachment items get a SentStatus
     * carrying externalId; any other found item goes to applyEditedText.
     */
    public void onMessageSent(final String messageId, final String externalId) {
        final ChatItem item = findItemById((ConversationState)this.target, messageId);
        if (item == null) {
            final Iterator iterator = ((ConversationState)this.target).items.iterator();
            Object found;
            ChatItem candidate;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
                candidate = (ChatItem)found;
            } while (!(candidate instanceof EventIdsItem) || !((EventIdsItem)candidate).getEventIds().contains(messageId));
            final ChatItem match = (ChatItem)found;
            if (match != null) {
                this.applyEditedText(match, externalId);
            }
            else {
                final String message = StringBuilderFactory.create("Message status updated to SENT but it was not found in the conversation. ")
                        .append(CodeHelpers.joinToBuilder("messageId=", messageId, ", conversationId=").append(((ConversationState)this.target).conversationId).toString()).toString();
                b90.e(message, "StringBuilder()\n        \u2026              .toString()");
                Logger2.logWithCause(message, null, 6);
            }
            return;
        }
        // A sent notice arriving after delivery must not replace the delivered status, so the item
        // is left as it is.
        if (item instanceof StatusItem && ((StatusItem)item).getStatus() instanceof DeliveredStatus) {
            return;
        }
        ChatItem updated;
        if (item instanceof CustomerTextItem) {
            final SentStatus status = new SentStatus(externalId);
            updated = CustomerTextItem.copyWith((CustomerTextItem)item, status, false, externalId, false, 53);
        }
        else {
            if (!(item instanceof CustomerAttachmentItem)) {
                this.applyEditedText(item, externalId);
                return;
            }
            final SentStatus status = new SentStatus(externalId);
            updated = CustomerAttachmentItem.copyWith((CustomerAttachmentItem)item, status, false, externalId, null, null, false, 117);
        }
        this.replaceItem(updated);
    }
    
    /**
     * Gathers the name of every required value that is still null, host, extra, buffer and
     * extraTwo, into one exception message; e.g. with host and extraTwo set but extra and buffer
     * null, the message lists symbol and then offset. target is the only value passed on without a
     * check.
     */
    public ic build() {
        String s;
        if ((Long)this.host == null) {
            s = " pc";
        }
        else {
            s = "";
        }
        if ((String)this.extra == null) {
            s = s.concat(" symbol");
        }
        if ((Long)this.buffer == null) {
            s = CodeHelpers.concat(s, " offset");
        }
        if ((Integer)this.extraTwo == null) {
            s = CodeHelpers.concat(s, " importance");
        }
        if (!s.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(s));
        }
        return new ic((Long)this.host, (String)this.extra, (String)this.target, (Long)this.buffer, (Integer)this.extraTwo);
    }
    
    /**
     * Fills in any part not already set and keeps it in its field, so a second call reuses them: a
     * KA0 disk cache in the app cache directory, a KM built from the context, an sH0 using a
     * PriorityBlockingQueue, and dK.e. It then wires these with a J71 built on the KM into an fI
     * dispatcher and returns a new pH0.
     */
    public pH0 buildPicasso() {
        final KA0 downloader = (KA0)this.target;
        final Context context = (Context)this.host;
        if (downloader == null) {
            // Reading the field makes sure Cj1 is initialised before the cache is created.
            final StringBuilder builder = Cj1.a;
            final File cacheDir = context.getApplicationContext().getCacheDir();
            final File file = new File(cacheDir, "picasso-cache");
            // The result of mkdirs is not checked; if the directory still does not exist, StatFs
            // below throws IllegalArgumentException and the 5242880-byte default is kept.
            if (!file.exists()) {
                file.mkdirs();
            }
            long size = 5242880L;
            try {
                final StatFs statFs = new StatFs(file.getAbsolutePath());
                // Takes one fiftieth of the volume's total bytes; e.g. 25600000 blocks of 4096
                // bytes give 2097152000, which the clamp below cuts down.
                size = statFs.getBlockCountLong() * statFs.getBlockSizeLong() / 50L;
            }
            catch (IllegalArgumentException ignored) {
            }
            // Clamps the cache size to between 5242880 and 52428800 bytes; the example above
            // becomes 52428800, and a volume whose fiftieth is 1000000 bytes gets 5242880.
            final long max = Math.max(Math.min(size, 52428800L), 5242880L);
            this.target = new KA0(file, max);
        }
        if (this.extra == null) {
            this.extra = new KM(context);
        }
        if (this.buffer == null) {
            // Created only when no executor was supplied, like the other defaults here.
            this.buffer = new sH0(3, 3, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(), new X1(4));
        }
        if (this.extraTwo == null) {
            this.extraTwo = dK.e;
        }
        final KM cache = (KM)this.extra;
        final J71 stats = new J71(cache);
        final sH0 executor = (sH0)this.buffer;
        final lH0 handler = pH0.j;
        final fI dispatcher = new fI(context, executor, handler, (KA0)this.target, (KM)this.extra, stats);
        return new pH0(context, dispatcher, (KM)this.extra, (dK)this.extraTwo, stats);
    }
    
    /**
     * Measures children starting at fromIndex and groups them into lines added to existingLines,
     * or to a new list when it is null; the list goes to result.c and the combined measured states
     * to result.b. Each visible child is measured against the padding, its margins and the cross
     * size taken by earlier lines, clamped to its min and max, and then either joins the open line
     * or, when wrapping is on and it does not fit, starts a new one. toIndex and needsCalcAmount
     * allow stopping early once lines reach toIndex and enough cross size has been measured after
     * them.
     */
    public void measureFlexLines(final s5 result, final int mainMeasureSpec, final int crossMeasureSpec, final int needsCalcAmount, final int fromIndex, final int toIndex, final List existingLines) {
        final SR container = (SR)this.host;
        final boolean horizontal = container.j();
        final int mode = View.MeasureSpec.getMode(mainMeasureSpec);
        final int size = View.MeasureSpec.getSize(mainMeasureSpec);
        List lines;
        if (existingLines == null) {
            lines = new ArrayList();
        }
        else {
            lines = existingLines;
        }
        result.c = lines;
        // -1 means there is no target index, so from the start only the needsCalcAmount test
        // decides when to stop.
        boolean reachedToIndex = toIndex == -1;
        // In a horizontal container the main axis runs along start and end padding and the cross
        // axis along top and bottom; vertical swaps them.
        final int mainPaddingStart = horizontal ? container.getPaddingStart() : container.getPaddingTop();
        final int mainPaddingEnd = horizontal ? container.getPaddingEnd() : container.getPaddingBottom();
        int crossPaddingStart;
        if (horizontal) {
            crossPaddingStart = container.getPaddingTop();
        }
        else {
            crossPaddingStart = container.getPaddingStart();
        }
        int crossPaddingEnd;
        if (horizontal) {
            crossPaddingEnd = container.getPaddingBottom();
        }
        else {
            crossPaddingEnd = container.getPaddingEnd();
        }
        UR line = new UR();
        // The line starts at fromIndex with its main size equal to the main padding, so the fit
        // test below compares padding plus children against the full spec size.
        line.o = fromIndex;
        final int mainPadding = mainPaddingStart + mainPaddingEnd;
        line.e = mainPadding;
        final int itemCount = container.getFlexItemCount();
        // Starts at the smallest int so the first child's cross extent always becomes the maximum.
        int largestSizeInCross = Integer.MIN_VALUE;
        int childState = 0;
        int sumCrossSize = 0;
        int indexInFlexLine = 0;
        for (int index = fromIndex; index < itemCount; index++) {
            final View child = container.g(index);
            // A null child is not measured, but when it is the last index it still closes a
            // non-empty open line.
            if (child == null) {
                if (index == itemCount - 1 && line.a() != 0) {
                    this.addFlexLine(lines, line, index, sumCrossSize);
                }
            }
            else if (child.getVisibility() == 8) {
                line.i++;
                line.h++;
                if (index == itemCount - 1 && line.a() != 0) {
                    this.addFlexLine(lines, line, index, sumCrossSize);
                }
            }
            else {
                // For a CompoundButton, a D() or C() value of -1 is replaced by the minimum width
                // or height of the drawable from ku.a, 0 when there is none, and the value is
                // written back through G and h before measuring.
                if (child instanceof CompoundButton) {
                    final CompoundButton button = (CompoundButton)child;
                    final TR buttonParams = (TR)button.getLayoutParams();
                    int minWidth = buttonParams.D();
                    int minHeight = buttonParams.C();
                    final Drawable drawable = ku.a(button);
                    final int drawableWidth = drawable == null ? 0 : drawable.getMinimumWidth();
                    final int drawableHeight = drawable == null ? 0 : drawable.getMinimumHeight();
                    if (minWidth == -1) {
                        minWidth = drawableWidth;
                    }
                    buttonParams.G(minWidth);
                    if (minHeight == -1) {
                        minHeight = drawableHeight;
                    }
                    buttonParams.h(minHeight);
                }
                final TR params = (TR)child.getLayoutParams();
                // Children whose own align value m() is 4 are listed in line.n; stretchCrossAxis
                // remeasures exactly these when the container's alignItems is not 4.
                if (params.m() == 4) {
                    line.n.add(Integer.valueOf(index));
                }
                int childMainSize;
                if (horizontal) {
                    childMainSize = params.e();
                }
                else {
                    childMainSize = params.c();
                }
                // A k() value other than -1 replaces the child's main size only when the main spec
                // is EXACTLY (1073741824); e.g. 0.25 of an 800-pixel spec gives 200.
                if (params.k() != -1.0F && mode == 1073741824) {
                    childMainSize = Math.round(params.k() * size);
                }
                int mainSpec;
                if (horizontal) {
                    // Padding, margins and, on the cross axis, sumCrossSize are passed as space
                    // already used, so a child on a later line gets a smaller cross spec.
                    mainSpec = container.i(mainMeasureSpec, params.B() + (params.I() + mainPadding), childMainSize);
                    final int crossPadding = params.K() + (crossPaddingStart + crossPaddingEnd);
                    final int crossSpec = container.d(crossMeasureSpec, params.H() + crossPadding + sumCrossSize, params.c());
                    child.measure(mainSpec, crossSpec);
                    this.storeMeasuredSize(index, mainSpec, crossSpec, child);
                }
                else {
                    final int crossPadding = params.I() + (crossPaddingStart + crossPaddingEnd);
                    final int crossSpec = container.i(crossMeasureSpec, params.B() + crossPadding + sumCrossSize, params.e());
                    mainSpec = container.d(mainMeasureSpec, params.H() + (params.K() + mainPadding), childMainSize);
                    child.measure(crossSpec, mainSpec);
                    this.storeMeasuredSize(index, crossSpec, mainSpec, child);
                }
                // container.h is told about the child, then constrainChildMeasure may remeasure it
                // exactly within its min and max before sizes are read.
                container.h(child, index);
                this.constrainChildMeasure(child, index);
                childState = View.combineMeasuredStates(childState, child.getMeasuredState());
                final int lineMainSize = line.e;
                // The child's main-axis need includes both margins; it is compared against the
                // remaining space below.
                int childMainTotal = (horizontal ? child.getMeasuredWidth() : child.getMeasuredHeight())
                        + (horizontal ? params.I() : params.K()) + (horizontal ? params.B() : params.H());
                final int lineCount = lines.size();
                wrap: {
                    // A flexWrap of 0 keeps every child on the current line; any other value runs
                    // the fit tests.
                    if (container.getFlexWrap() != 0) {
                        // When E() is true the child skips every fit test and starts a new line,
                        // closing the current one first when line.a() is positive.
                        if (!params.E()) {
                            // With an UNSPECIFIED main spec (mode 0) there is no size to overflow,
                            // so the child always joins the current line.
                            if (mode == 0) {
                                line.h++;
                                indexInFlexLine++;
                                break wrap;
                            }
                            final int maxLine = container.getMaxLine();
                            // Once lineCount plus one reaches the line limit, e.g. a limit of 2
                            // with one closed line, every later child joins the last line instead
                            // of wrapping.
                            if (maxLine != -1 && maxLine <= lineCount + 1) {
                                line.h++;
                                indexInFlexLine++;
                                break wrap;
                            }
                            // A positive value from container.b for this child is added to its
                            // need before the fit test.
                            final int decoration = container.b(child, index, indexInFlexLine);
                            if (decoration > 0) {
                                childMainTotal += decoration;
                            }
                            // The child fits while the line's size plus its need stays within
                            // size; e.g. size 300, line at 250 and need 60 make 310, so the child
                            // wraps.
                            if (size >= lineMainSize + childMainTotal) {
                                line.h++;
                                indexInFlexLine++;
                                break wrap;
                            }
                        }
                        // A line is closed only when line.a() is positive, so a wrap on the first
                        // child of a line does not leave an empty line. The closed line ends at
                        // the previous index and its g is added to sumCrossSize, which reduces the
                        // cross specs of later children.
                        if (line.a() > 0) {
                            int lastIndex;
                            if (index > 0) {
                                lastIndex = index - 1;
                            }
                            else {
                                lastIndex = 0;
                            }
                            this.addFlexLine(lines, line, lastIndex, sumCrossSize);
                            sumCrossSize += line.g;
                        }
                        // A child whose c() is -1 was measured against the old sumCrossSize, so it
                        // is measured again with a cross spec that includes the line just closed.
                        if (horizontal) {
                            if (params.c() == -1) {
                                final int paddingTop = container.getPaddingTop();
                                final int padding = container.getPaddingBottom() + paddingTop;
                                final int crossPadding = params.K() + padding;
                                child.measure(mainSpec, container.d(crossMeasureSpec, params.H() + crossPadding + sumCrossSize, params.c()));
                                this.constrainChildMeasure(child, index);
                            }
                        }
                        else if (params.e() == -1) {
                            final int paddingLeft = container.getPaddingLeft();
                            final int padding = container.getPaddingRight() + paddingLeft;
                            final int crossPadding = params.I() + padding;
                            child.measure(container.i(crossMeasureSpec, params.B() + crossPadding + sumCrossSize, params.e()), mainSpec);
                            this.constrainChildMeasure(child, index);
                        }
                        // The new line starts at this child with h at 1 to count it, main size at
                        // the padding, and fresh cross and position counters.
                        line = new UR();
                        line.h = 1;
                        line.e = mainPadding;
                        line.o = index;
                        largestSizeInCross = Integer.MIN_VALUE;
                        indexInFlexLine = 0;
                    }
                    else {
                        line.h++;
                        indexInFlexLine++;
                    }
                }
                // q and r become true once any child of the line has a nonzero j() or x();
                // expandFlexLines only grows lines with q set and only shrinks lines with r set.
                line.q |= params.j() != 0.0F;
                line.r |= params.x() != 0.0F;
                // The child is mapped to the number of lines closed so far, which is the position
                // the open line will take when it is added.
                final int[] indexToLine = (int[])this.buffer;
                if (indexToLine != null) {
                    indexToLine[index] = lines.size();
                }
                // The line's main size grows by the child's measured size plus both main-axis
                // margins; j and k likewise collect the children's j() and x() totals.
                line.e = (horizontal ? child.getMeasuredWidth() : child.getMeasuredHeight())
                        + (horizontal ? params.I() : params.K()) + (horizontal ? params.B() : params.H()) + line.e;
                line.j = params.j() + line.j;
                line.k = params.x() + line.k;
                container.f(child, index, indexInFlexLine, line);
                final int childCrossTotal = (horizontal ? child.getMeasuredHeight() : child.getMeasuredWidth())
                        + (horizontal ? params.K() : params.I()) + (horizontal ? params.H() : params.B());
                // The cross extent adds container.k(child) to the child's cross size and margins;
                // line.g keeps the largest extent in the line.
                largestSizeInCross = Math.max(largestSizeInCross, container.k(child) + childCrossTotal);
                line.g = Math.max(line.g, largestSizeInCross);
                // Only horizontal lines track line.l. With flexWrap 2 the distance from the
                // baseline to the bottom plus the bottom margin is kept instead of top margin plus
                // baseline, matching the mirrored branch in layoutCrossAxisVertical.
                if (horizontal) {
                    if (container.getFlexWrap() != 2) {
                        line.l = Math.max(line.l, params.K() + child.getBaseline());
                    }
                    else {
                        final int belowBaseline = child.getMeasuredHeight() - child.getBaseline();
                        line.l = Math.max(line.l, params.H() + belowBaseline);
                    }
                }
                // The last child always closes the open line if line.a() is non-zero, so the final
                // line is never left unadded.
                if (index == itemCount - 1 && line.a() != 0) {
                    this.addFlexLine(lines, line, index, sumCrossSize);
                    sumCrossSize += line.g;
                }
                // The first time the last closed line reaches toIndex, sumCrossSize restarts at
                // minus the current line's g, so needsCalcAmount counts cross size measured after
                // that point.
                if (toIndex != -1 && lines.size() > 0 && ((UR)lines.get(lines.size() - 1)).p >= toIndex && index >= toIndex && !reachedToIndex) {
                    sumCrossSize = -line.g;
                    reachedToIndex = true;
                }
                // Stops once both conditions hold; children after this index keep their old
                // measurements and line entries.
                if (sumCrossSize > needsCalcAmount && reachedToIndex) {
                    break;
                }
            }
        }
        result.b = childState;
    }
    
    /**
     * Clamps the measured width to between D() and J() and the height to between C() and F(), and
     * remeasures with EXACTLY specs only when either was out of range; e.g. width 50 with D() 80
     * is remeasured at 80 with the height kept. The new specs and sizes go to the caches, and
     * container.h is told again.
     */
    public void constrainChildMeasure(final View view, final int index) {
        final TR params = (TR)view.getLayoutParams();
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        final int minWidth = params.D();
        boolean needsMeasure = true;
        boolean widthChanged;
        if (width < minWidth) {
            width = params.D();
            widthChanged = true;
        }
        else if (width <= params.J()) {
            widthChanged = false;
        }
        else {
            width = params.J();
            widthChanged = true;
        }
        if (height < params.C()) {
            height = params.C();
        }
        else if (height > params.F()) {
            height = params.F();
        }
        else {
            // The height was within range, so remeasuring depends only on whether the width
            // changed.
            needsMeasure = widthChanged;
        }
        if (needsMeasure) {
            final int widthSpec = View.MeasureSpec.makeMeasureSpec(width, 1073741824);
            final int heightSpec = View.MeasureSpec.makeMeasureSpec(height, 1073741824);
            view.measure(widthSpec, heightSpec);
            this.storeMeasuredSize(index, widthSpec, heightSpec, view);
            ((SR)this.host).h(view, index);
        }
    }
    
    public void clearFlexLinesFrom(final int fromIndex, final List list) {
        int lineIndex = ((int[])this.buffer)[fromIndex];
        if (lineIndex == -1) {
            lineIndex = 0;
        }
        if (list.size() > lineIndex) {
            list.subList(lineIndex, list.size()).clear();
        }
        final int[] indexToLine = (int[])this.buffer;
        final int lastIndex = indexToLine.length - 1;
        if (fromIndex > lastIndex) {
            Arrays.fill(indexToLine, -1);
        }
        else {
            Arrays.fill(indexToLine, fromIndex, lastIndex, -1);
        }
        final long[] specs = (long[])this.extra;
        final int lastSpecIndex = specs.length - 1;
        if (fromIndex > lastSpecIndex) {
            Arrays.fill(specs, 0L);
        }
        else {
            Arrays.fill(specs, fromIndex, lastSpecIndex, 0L);
        }
    }
    
    /**
     * Creates one VR per child, in child order, with a set to the child index and b to its params
     * order; computeOrderIndices sorts these to produce child indices in sorted order.
     */
    public ArrayList collectOrderedChildren(final int count) {
        final ArrayList list = new ArrayList<VR>(count);
        for (int i = 0; i < count; ++i) {
            final TR params = (TR)((SR)this.host).a(i).getLayoutParams();
            final VR vr = new VR();
            vr.b = params.getOrder();
            vr.a = i;
            list.add(vr);
        }
        return list;
    }
    
    /**
     * Spreads cross-axis space over lines when the cross spec is EXACTLY: directions 0 and 1 read
     * the height spec, 2 and 3 the width spec, and any other direction throws. A single line gets
     * the whole size minus padding; with two or more, alignContent 1 to 5 pushes lines to the end,
     * centers them, puts space between, around, or grows every line. Spacers are bare UR objects
     * with only g set, inserted among the lines.
     */
    public void stretchFlexLines(final int widthMeasureSpec, final int heightMeasureSpec, final int paddingAlongCrossAxis) {
        final SR container = (SR)this.host;
        final int flexDirection = container.getFlexDirection();
        int mode;
        int size;
        if (flexDirection != 0 && flexDirection != 1) {
            if (flexDirection != 2 && flexDirection != 3) {
                throw new IllegalArgumentException(Strings.concat(flexDirection, "Invalid flex direction: "));
            }
            mode = View.MeasureSpec.getMode(widthMeasureSpec);
            size = View.MeasureSpec.getSize(widthMeasureSpec);
        }
        else {
            mode = View.MeasureSpec.getMode(heightMeasureSpec);
            size = View.MeasureSpec.getSize(heightMeasureSpec);
        }
        final List lines = container.getFlexLinesInternal();
        if (mode == 1073741824) {
            // Cross size used by all lines plus padding; the free space is size minus this value.
            final int totalCrossSize = container.getSumOfCrossSize() + paddingAlongCrossAxis;
            final int lineCount = lines.size();
            if (lineCount == 1) {
                ((UR)lines.get(0)).g = size - paddingAlongCrossAxis;
            }
            else if (lines.size() >= 2) {
                final int alignContent = container.getAlignContent();
                if (alignContent == 1) {
                    final UR spacer = new UR();
                    // One spacer holding all the free space goes before the first line, pushing
                    // the lines to the end; e.g. size 600 and total 400 give a 200 spacer. It is
                    // inserted into the container's list directly, not through setFlexLines.
                    spacer.g = size - totalCrossSize;
                    lines.add(0, spacer);
                }
                else if (alignContent == 2) {
                    container.setFlexLines(insertSpacers(size, totalCrossSize, lines));
                }
                else if (alignContent == 3) {
                    // Space between lines is added only when there is free space; otherwise the
                    // lines stay as measured.
                    if (totalCrossSize < size) {
                        // The free space is split over the gaps with the rounding error carried;
                        // e.g. 100 over 4 lines is 33.33 per gap: the first two gaps round to 33,
                        // carrying 0.67, and the last gap adds that carry and rounds to 34, so the
                        // gaps sum to exactly 100.
                        final float spaceBetween = (float)(size - totalCrossSize) / (lines.size() - 1);
                        final ArrayList newLines = new ArrayList();
                        float accumulatedError = 0.0F;
                        for (int count = lines.size(), i = 0; i < count; i++) {
                            newLines.add((UR)lines.get(i));
                            if (i != lines.size() - 1) {
                                final UR spacer = new UR();
                                if (i == lines.size() - 2) {
                                    spacer.g = Math.round(accumulatedError + spaceBetween);
                                    accumulatedError = 0.0F;
                                }
                                else {
                                    spacer.g = Math.round(spaceBetween);
                                }
                                int spacerSize = spacer.g;
                                accumulatedError = spaceBetween - spacerSize + accumulatedError;
                                if (accumulatedError > 1.0F) {
                                    spacerSize++;
                                    spacer.g = spacerSize;
                                    accumulatedError -= 1.0F;
                                }
                                else if (accumulatedError < -1.0F) {
                                    spacerSize--;
                                    spacer.g = spacerSize;
                                    accumulatedError += 1.0F;
                                }
                                newLines.add(spacer);
                            }
                        }
                        container.setFlexLines(newLines);
                    }
                }
                else if (alignContent == 4) {
                    // When the lines fill or overflow the size this falls back to centering;
                    // otherwise the same spacer object is placed before and after every line.
                    if (totalCrossSize >= size) {
                        container.setFlexLines(insertSpacers(size, totalCrossSize, lines));
                    }
                    else {
                        // Integer division over twice the line count; e.g. free space 120 and 3
                        // lines give 20, so there are 20 pixels at each edge and 40 between
                        // neighbouring lines, and any remainder is dropped.
                        final int spacerSize = (size - totalCrossSize) / (lines.size() * 2);
                        final ArrayList newLines = new ArrayList();
                        final UR spacer = new UR();
                        spacer.g = spacerSize;
                        for (final UR line : (List<UR>)lines) {
                            newLines.add(spacer);
                            newLines.add(line);
                            newLines.add(spacer);
                        }
                        container.setFlexLines(newLines);
                    }
                }
                else if (alignContent == 5 && totalCrossSize < size) {
                    // Each line grows by an equal share of the free space, with rounding error
                    // carried; e.g. 100 over 3 lines is 33.33: the first two lines get 33, and the
                    // last adds the 0.67 carry to get 34, so the growth sums to 100.
                    final float extraPerLine = (float)(size - totalCrossSize) / lines.size();
                    float accumulatedError = 0.0F;
                    for (int count = lines.size(), i = 0; i < count; i++) {
                        final UR line = (UR)lines.get(i);
                        float newSize = line.g + extraPerLine;
                        if (i == lines.size() - 1) {
                            newSize += accumulatedError;
                            accumulatedError = 0.0F;
                        }
                        int rounded = Math.round(newSize);
                        accumulatedError = newSize - rounded + accumulatedError;
                        if (accumulatedError > 1.0F) {
                            rounded++;
                            accumulatedError -= 1.0F;
                        }
                        else if (accumulatedError < -1.0F) {
                            rounded--;
                            accumulatedError += 1.0F;
                        }
                        line.g = rounded;
                    }
                }
            }
        }
    }
    
    /**
     * Resets the frozen flags, then from the line holding child fromIndex to the end grows each
     * line shorter than the main size that has q set and shrinks each longer line that has r set.
     * For directions 0 and 1 the width spec gives the main size, capped by getLargestMainSize
     * unless EXACTLY; for 2 and 3 a height spec that is not EXACTLY is replaced by
     * getLargestMainSize outright.
     */
    public void expandFlexLines(final int widthMeasureSpec, final int heightMeasureSpec, final int fromIndex) {
        final SR container = (SR)this.host;
        final int itemCount = container.getFlexItemCount();
        final boolean[] frozen = (boolean[])this.target;
        int lineIndex = 0;
        if (frozen == null) {
            // A new array starts all false, and an existing array large enough is cleared, so
            // children frozen in an earlier pass can grow or shrink again; a reallocated array
            // keeps none of the old flags.
            this.target = new boolean[Math.max(itemCount, 10)];
        }
        else if (frozen.length < itemCount) {
            this.target = new boolean[Math.max(frozen.length * 2, itemCount)];
        }
        else {
            Arrays.fill(frozen, false);
        }
        // The flags are reset before this check, so even a call with nothing to process leaves
        // them cleared.
        if (fromIndex >= container.getFlexItemCount()) {
            return;
        }
        final int flexDirection = container.getFlexDirection();
        final int direction = container.getFlexDirection();
        int mainSize;
        int paddingStart;
        int paddingEnd;
        if (direction != 0 && direction != 1) {
            if (direction != 2 && direction != 3) {
                throw new IllegalArgumentException(Strings.concat(flexDirection, "Invalid flex direction: "));
            }
            final int mode = View.MeasureSpec.getMode(heightMeasureSpec);
            mainSize = View.MeasureSpec.getSize(heightMeasureSpec);
            if (mode != 1073741824) {
                mainSize = container.getLargestMainSize();
            }
            paddingStart = container.getPaddingTop();
            paddingEnd = container.getPaddingBottom();
        }
        else {
            final int mode = View.MeasureSpec.getMode(widthMeasureSpec);
            mainSize = View.MeasureSpec.getSize(widthMeasureSpec);
            final int largestMainSize = container.getLargestMainSize();
            if (mode != 1073741824) {
                mainSize = Math.min(largestMainSize, mainSize);
            }
            paddingStart = container.getPaddingLeft();
            paddingEnd = container.getPaddingRight();
        }
        final int padding = paddingEnd + paddingStart;
        final int[] indexToLine = (int[])this.buffer;
        if (indexToLine != null) {
            // Without an index map, processing starts at the first line.
            lineIndex = indexToLine[fromIndex];
        }
        final List lines = container.getFlexLinesInternal();
        for (int count = lines.size(); lineIndex < count; lineIndex++) {
            final UR line = (UR)lines.get(lineIndex);
            final int lineMainSize = line.e;
            if (lineMainSize < mainSize && line.q) {
                this.expandMainAxis(widthMeasureSpec, heightMeasureSpec, line, mainSize, padding, false);
            }
            else if (lineMainSize > mainSize && line.r) {
                this.shrinkMainAxis(widthMeasureSpec, heightMeasureSpec, line, mainSize, padding, false);
            }
        }
    }
    
    /**
     * Only one downloader may be set; buildPicasso creates a default only when none has been set.
     */
    public void setDownloader(final KA0 downloader) {
        if (this.target != null) {
            throw new IllegalStateException("Downloader already set.");
        }
        this.target = downloader;
    }
    
    /**
     * Keeps existing entries and grows to double the length or the requested size, whichever is
     * larger, with a first allocation of at least 10; e.g. length 10 asked for 15 becomes 20,
     * asked for 50 becomes 50. The two methods below follow the same rule for the spec and size
     * caches.
     */
    public void ensureIndexCapacity(final int size) {
        final int[] array = (int[])this.buffer;
        if (array == null) {
            this.buffer = new int[Math.max(size, 10)];
        }
        else if (array.length < size) {
            this.buffer = Arrays.copyOf((int[])this.buffer, Math.max(array.length * 2, size));
        }
    }
    
    public void ensureMeasureSpecCapacity(final int size) {
        final long[] array = (long[])this.extra;
        if (array == null) {
            this.extra = new long[Math.max(size, 10)];
            return;
        }
        if (array.length < size) {
            this.extra = Arrays.copyOf((long[])this.extra, Math.max(array.length * 2, size));
        }
    }
    
    public void ensureAspectCapacity(final int size) {
        final long[] array = (long[])this.extraTwo;
        if (array == null) {
            this.extraTwo = new long[Math.max(size, 10)];
            return;
        }
        if (array.length < size) {
            this.extraTwo = Arrays.copyOf((long[])this.extraTwo, Math.max(array.length * 2, size));
        }
    }
    
    /**
     * Shares a line's free main space among its children by their grow factor j(). Each child that
     * is not frozen gets j() times unitSpace added to its cached main size, rounded with a carried
     * error. A child that would pass its maximum, F() in columns or J() in rows, is clamped and
     * frozen, its factor leaves line.j, and the line is redone so the others share what it could
     * not take. line.e and line.g are rebuilt while walking the children.
     */
    public void expandMainAxis(final int widthMeasureSpec, final int heightMeasureSpec, final UR line, final int maxMainSize, final int paddingAlongMainAxis, final boolean calledRecursively) {
        final float totalFlexGrow = line.j;
        if (!(totalFlexGrow <= 0.0F)) {
            final int sizeBeforeExpand = line.e;
            if (maxMainSize >= sizeBeforeExpand) {
                // Float division; e.g. max 600, line at 400 and j total 2 give 100 per unit, so a
                // row child with j() 1 and width 150 is remeasured at 250.
                final float unitSpace = (maxMainSize - sizeBeforeExpand) / totalFlexGrow;
                // The main size is rebuilt from scratch as each child is visited, starting from
                // padding plus line.f.
                line.e = paddingAlongMainAxis + line.f;
                if (!calledRecursively) {
                    // Only the outer call resets line.g; a recursive pass keeps the maximum the
                    // outer pass found.
                    line.g = Integer.MIN_VALUE;
                }
                boolean needsReexpand = false;
                int largestCrossSize = 0;
                float accumulatedError = 0.0F;
                for (int i = 0; i < line.h; i++) {
                    final int index = line.o + i;
                    final SR container = (SR)this.host;
                    final View child = container.g(index);
                    if (child != null && child.getVisibility() != 8) {
                        final TR params = (TR)child.getLayoutParams();
                        final int flexDirection = container.getFlexDirection();
                        if (flexDirection != 0 && flexDirection != 1) {
                            int measuredHeight = child.getMeasuredHeight();
                            final long[] sizes = (long[])this.extraTwo;
                            // The cached size from the last measure, height in the high 32 bits,
                            // is preferred over the view's current measurement.
                            if (sizes != null) {
                                measuredHeight = (int)(sizes[index] >> 32);
                            }
                            int measuredWidth = child.getMeasuredWidth();
                            final long[] cachedSizes = (long[])this.extraTwo;
                            if (cachedSizes != null) {
                                measuredWidth = (int)cachedSizes[index];
                            }
                            // Frozen children and children with no grow factor keep their size,
                            // but still count toward line.e and line.g below.
                            if (!((boolean[])this.target)[index] && params.j() > 0.0F) {
                                float rawSize = params.j() * unitSpace + measuredHeight;
                                // The last child of the line absorbs the carried rounding error,
                                // so the children's growth adds up to the free space.
                                if (i == line.h - 1) {
                                    rawSize += accumulatedError;
                                    accumulatedError = 0.0F;
                                }
                                int newSize = Math.round(rawSize);
                                // The child cannot grow past its maximum, so it is frozen and its
                                // factor removed; the space it could not take is shared on the
                                // recursive pass.
                                if (newSize > params.F()) {
                                    newSize = params.F();
                                    ((boolean[])this.target)[index] = true;
                                    line.j -= params.j();
                                    needsReexpand = true;
                                }
                                else {
                                    // Carries the rounding remainder forward and adjusts by one
                                    // pixel once it passes one; e.g. three children due 33.4 each
                                    // get 33, 33 and then 33.4 plus 0.8, which rounds to 34.
                                    accumulatedError = rawSize - newSize + accumulatedError;
                                    final double error = accumulatedError;
                                    if (error > 1.0) {
                                        newSize++;
                                        accumulatedError = (float)(error - 1.0);
                                    }
                                    else if (error < -1.0) {
                                        newSize--;
                                        accumulatedError = (float)(error + 1.0);
                                    }
                                }
                                // The cross spec is resolved against line.m, which addFlexLine set
                                // to the cross size of earlier lines, and clamped to the child's
                                // min and max.
                                final int childWidthSpec = this.resolveChildWidthSpec(widthMeasureSpec, params, line.m);
                                final int childHeightSpec = View.MeasureSpec.makeMeasureSpec(newSize, 1073741824);
                                child.measure(childWidthSpec, childHeightSpec);
                                measuredWidth = child.getMeasuredWidth();
                                measuredHeight = child.getMeasuredHeight();
                                this.storeMeasuredSize(index, childWidthSpec, childHeightSpec, child);
                                container.h(child, index);
                            }
                            final int crossSize = params.B() + (params.I() + measuredWidth);
                            largestCrossSize = Math.max(largestCrossSize, container.k(child) + crossSize);
                            final int lineMainSize = line.e;
                            line.e = params.H() + (params.K() + measuredHeight) + lineMainSize;
                        }
                        else {
                            int measuredWidth = child.getMeasuredWidth();
                            final long[] sizes = (long[])this.extraTwo;
                            if (sizes != null) {
                                measuredWidth = (int)sizes[index];
                            }
                            int measuredHeight = child.getMeasuredHeight();
                            final long[] cachedSizes = (long[])this.extraTwo;
                            if (cachedSizes != null) {
                                measuredHeight = (int)(cachedSizes[index] >> 32);
                            }
                            if (!((boolean[])this.target)[index] && params.j() > 0.0F) {
                                float rawSize = params.j() * unitSpace + measuredWidth;
                                if (i == line.h - 1) {
                                    rawSize += accumulatedError;
                                    accumulatedError = 0.0F;
                                }
                                int newSize = Math.round(rawSize);
                                if (newSize > params.J()) {
                                    newSize = params.J();
                                    ((boolean[])this.target)[index] = true;
                                    line.j -= params.j();
                                    needsReexpand = true;
                                }
                                else {
                                    accumulatedError = rawSize - newSize + accumulatedError;
                                    final double error = accumulatedError;
                                    if (error > 1.0) {
                                        newSize++;
                                        accumulatedError = (float)(error - 1.0);
                                    }
                                    else if (error < -1.0) {
                                        newSize--;
                                        accumulatedError = (float)(error + 1.0);
                                    }
                                }
                                final int childHeightSpec = this.resolveChildHeightSpec(heightMeasureSpec, params, line.m);
                                final int childWidthSpec = View.MeasureSpec.makeMeasureSpec(newSize, 1073741824);
                                child.measure(childWidthSpec, childHeightSpec);
                                measuredWidth = child.getMeasuredWidth();
                                measuredHeight = child.getMeasuredHeight();
                                this.storeMeasuredSize(index, childWidthSpec, childHeightSpec, child);
                                container.h(child, index);
                            }
                            final int crossSize = params.H() + (params.K() + measuredHeight);
                            largestCrossSize = Math.max(largestCrossSize, container.k(child) + crossSize);
                            final int lineMainSize = line.e;
                            line.e = params.B() + (params.I() + measuredWidth) + lineMainSize;
                        }
                        line.g = Math.max(line.g, largestCrossSize);
                    }
                }
                // Recurses only when a child was clamped and the line size changed; since each
                // clamp freezes one more child and frozen children are skipped, the number of
                // passes is bounded by the child count.
                if (needsReexpand && sizeBeforeExpand != line.e) {
                    this.expandMainAxis(widthMeasureSpec, heightMeasureSpec, line, maxMainSize, paddingAlongMainAxis, true);
                }
            }
        }
    }
    
    /**
     * Builds a height spec with container.d from the parent spec, vertical padding, the child's
     * margins and the cross size before the line, then clamps only the size to between C() and
     * F(), keeping the mode; e.g. size 40 with C() 60 becomes 60 with the same mode.
     */
    public int resolveChildHeightSpec(final int heightMeasureSpec, final TR params, final int sumCrossSizeBefore) {
        final SR container = (SR)this.host;
        final int paddingTop = container.getPaddingTop();
        final int padding = container.getPaddingBottom() + paddingTop;
        final int crossPadding = params.K() + padding;
        int spec = container.d(heightMeasureSpec, params.H() + crossPadding + sumCrossSizeBefore, params.c());
        final int size = View.MeasureSpec.getSize(spec);
        if (size > params.F()) {
            spec = View.MeasureSpec.makeMeasureSpec(params.F(), View.MeasureSpec.getMode(spec));
        }
        else if (size < params.C()) {
            spec = View.MeasureSpec.makeMeasureSpec(params.C(), View.MeasureSpec.getMode(spec));
        }
        return spec;
    }
    
    /**
     * Width counterpart of resolveChildHeightSpec, using container.i, horizontal padding, and
     * clamping the size to between D() and J().
     */
    public int resolveChildWidthSpec(final int widthMeasureSpec, final TR params, final int sumCrossSizeBefore) {
        final SR container = (SR)this.host;
        final int paddingLeft = container.getPaddingLeft();
        final int padding = container.getPaddingRight() + paddingLeft;
        final int crossPadding = params.I() + padding;
        int spec = container.i(widthMeasureSpec, params.B() + crossPadding + sumCrossSizeBefore, params.e());
        final int size = View.MeasureSpec.getSize(spec);
        if (size > params.J()) {
            spec = View.MeasureSpec.makeMeasureSpec(params.J(), View.MeasureSpec.getMode(spec));
        }
        else if (size < params.D()) {
            spec = View.MeasureSpec.makeMeasureSpec(params.D(), View.MeasureSpec.getMode(spec));
        }
        return spec;
    }
    
    /**
     * Places a child vertically within its line using its own m() or, when that is -1, the
     * container's alignItems: 0 and 4 put it below the line's top plus its top margin, 1 against
     * the bottom, 2 centered, 3 on the line's shared baseline line.l. With flexWrap 2 lines run
     * upward, so offsets are subtracted and the bottom margin is used instead. Any other align
     * value leaves the child without a layout call.
     */
    public void layoutCrossAxisVertical(final View view, final UR line, final int left, final int top, final int right, final int bottom) {
        final TR params = (TR)view.getLayoutParams();
        final SR container = (SR)this.host;
        int alignItems = container.getAlignItems();
        if (params.m() != -1) {
            alignItems = params.m();
        }
        final int crossSize = line.g;
        if (alignItems != 0) {
            if (alignItems == 1) {
                if (container.getFlexWrap() != 2) {
                    final int lineBottom = top + crossSize;
                    view.layout(left, lineBottom - view.getMeasuredHeight() - params.H(), right, lineBottom - params.H());
                    return;
                }
                final int childTop = params.K() + (view.getMeasuredHeight() + (top - crossSize));
                final int childBottom = view.getMeasuredHeight() + (bottom - crossSize);
                view.layout(left, childTop, right, params.K() + childBottom);
                return;
            }
            if (alignItems == 2) {
                final int freeSpace = crossSize - view.getMeasuredHeight();
                final int offset = (params.K() + freeSpace - params.H()) / 2;
                if (container.getFlexWrap() != 2) {
                    final int childTop = top + offset;
                    view.layout(left, childTop, right, view.getMeasuredHeight() + childTop);
                    return;
                }
                final int childTop = top - offset;
                view.layout(left, childTop, right, view.getMeasuredHeight() + childTop);
                return;
            }
            if (alignItems == 3) {
                if (container.getFlexWrap() != 2) {
                    // Moves the child so its baseline meets line.l, but never closer than its top
                    // margin; e.g. line.l 30, baseline 20 and margin 5 move it down 10.
                    final int max = Math.max(line.l - view.getBaseline(), params.K());
                    view.layout(left, top + max, right, bottom + max);
                    return;
                }
                final int belowBaseline = line.l - view.getMeasuredHeight();
                final int max = Math.max(view.getBaseline() + belowBaseline, params.H());
                view.layout(left, top - max, right, bottom - max);
                return;
            }
            if (alignItems != 4) {
                return;
            }
        }
        if (container.getFlexWrap() != 2) {
            view.layout(left, params.K() + top, right, params.K() + bottom);
        }
        else {
            view.layout(left, top - params.H(), right, bottom - params.H());
        }
    }
    
    /**
     * Horizontal counterpart for children in a column line: 0, 3 and 4 sit after the start margin
     * (or, right to left, before the end margin), 1 against the far edge, 2 centered using
     * marginStart and marginEnd; 3 is handled the same as 0. Any other value leaves the child
     * without a layout call.
     */
    public void layoutCrossAxisHorizontal(final View view, final UR line, final boolean isRtl, final int left, final int top, final int right, final int bottom) {
        final TR params = (TR)view.getLayoutParams();
        int alignItems = ((SR)this.host).getAlignItems();
        if (params.m() != -1) {
            alignItems = params.m();
        }
        final int crossSize = line.g;
        if (alignItems != 0) {
            if (alignItems == 1) {
                if (!isRtl) {
                    view.layout(left + crossSize - view.getMeasuredWidth() - params.B(), top,
                            right + crossSize - view.getMeasuredWidth() - params.B(), bottom);
                    return;
                }
                final int childLeft = params.I() + (view.getMeasuredWidth() + (left - crossSize));
                final int childRight = view.getMeasuredWidth() + (right - crossSize);
                view.layout(childLeft, top, params.I() + childRight, bottom);
                return;
            }
            if (alignItems == 2) {
                final ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
                final int freeSpace = crossSize - view.getMeasuredWidth();
                final int offset = (marginParams.getMarginStart() + freeSpace - marginParams.getMarginEnd()) / 2;
                if (!isRtl) {
                    view.layout(left + offset, top, right + offset, bottom);
                    return;
                }
                view.layout(left - offset, top, right - offset, bottom);
                return;
            }
            if (alignItems != 3 && alignItems != 4) {
                return;
            }
        }
        if (!isRtl) {
            view.layout(params.I() + left, top, params.I() + right, bottom);
        }
        else {
            view.layout(left - params.B(), top, right - params.B(), bottom);
        }
    }
    
    /**
     * Mirror of expandMainAxis for lines longer than the main size: unitShrink is the overflow
     * divided by the total shrink factor line.k, and each child that is not frozen loses x() times
     * unitShrink. A child that would drop below its minimum, C() in columns or D() in rows, is
     * clamped and frozen, its factor leaves line.k, and the line is redone.
     */
    public void shrinkMainAxis(final int widthMeasureSpec, final int heightMeasureSpec, final UR line, final int maxMainSize, final int paddingAlongMainAxis, final boolean calledRecursively) {
        final int sizeBeforeShrink = line.e;
        final float totalFlexShrink = line.k;
        if (!(totalFlexShrink <= 0.0F) && maxMainSize <= sizeBeforeShrink) {
            final float unitShrink = (sizeBeforeShrink - maxMainSize) / totalFlexShrink;
            line.e = paddingAlongMainAxis + line.f;
            if (!calledRecursively) {
                line.g = Integer.MIN_VALUE;
            }
            boolean needsReshrink = false;
            int largestCrossSize = 0;
            float accumulatedError = 0.0F;
            for (int i = 0; i < line.h; i++) {
                final int index = line.o + i;
                final SR container = (SR)this.host;
                final View child = container.g(index);
                if (child != null && child.getVisibility() != 8) {
                    final TR params = (TR)child.getLayoutParams();
                    final int flexDirection = container.getFlexDirection();
                    if (flexDirection != 0 && flexDirection != 1) {
                        int measuredHeight = child.getMeasuredHeight();
                        final long[] sizes = (long[])this.extraTwo;
                        if (sizes != null) {
                            measuredHeight = (int)(sizes[index] >> 32);
                        }
                        int measuredWidth = child.getMeasuredWidth();
                        final long[] cachedSizes = (long[])this.extraTwo;
                        if (cachedSizes != null) {
                            measuredWidth = (int)cachedSizes[index];
                        }
                        if (!((boolean[])this.target)[index] && params.x() > 0.0F) {
                            float rawSize = measuredHeight - params.x() * unitShrink;
                            if (i == line.h - 1) {
                                rawSize += accumulatedError;
                                accumulatedError = 0.0F;
                            }
                            int newSize = Math.round(rawSize);
                            // The minimum stops the shrink; the rest of the overflow is spread
                            // over the other children on the recursive pass.
                            if (newSize < params.C()) {
                                newSize = params.C();
                                ((boolean[])this.target)[index] = true;
                                line.k -= params.x();
                                needsReshrink = true;
                            }
                            else {
                                accumulatedError = rawSize - newSize + accumulatedError;
                                final double error = accumulatedError;
                                if (error > 1.0) {
                                    newSize++;
                                    accumulatedError -= 1.0F;
                                }
                                else if (error < -1.0) {
                                    newSize--;
                                    accumulatedError += 1.0F;
                                }
                            }
                            final int childWidthSpec = this.resolveChildWidthSpec(widthMeasureSpec, params, line.m);
                            final int childHeightSpec = View.MeasureSpec.makeMeasureSpec(newSize, 1073741824);
                            child.measure(childWidthSpec, childHeightSpec);
                            measuredWidth = child.getMeasuredWidth();
                            measuredHeight = child.getMeasuredHeight();
                            this.storeMeasuredSize(index, childWidthSpec, childHeightSpec, child);
                            container.h(child, index);
                        }
                        final int crossSize = params.B() + (params.I() + measuredWidth);
                        largestCrossSize = Math.max(largestCrossSize, container.k(child) + crossSize);
                        final int lineMainSize = line.e;
                        line.e = params.H() + (params.K() + measuredHeight) + lineMainSize;
                    }
                    else {
                        int measuredWidth = child.getMeasuredWidth();
                        final long[] sizes = (long[])this.extraTwo;
                        if (sizes != null) {
                            measuredWidth = (int)sizes[index];
                        }
                        int measuredHeight = child.getMeasuredHeight();
                        final long[] cachedSizes = (long[])this.extraTwo;
                        if (cachedSizes != null) {
                            measuredHeight = (int)(cachedSizes[index] >> 32);
                        }
                        if (!((boolean[])this.target)[index] && params.x() > 0.0F) {
                            float rawSize = measuredWidth - params.x() * unitShrink;
                            if (i == line.h - 1) {
                                rawSize += accumulatedError;
                                accumulatedError = 0.0F;
                            }
                            int newSize = Math.round(rawSize);
                            if (newSize < params.D()) {
                                newSize = params.D();
                                ((boolean[])this.target)[index] = true;
                                line.k -= params.x();
                                needsReshrink = true;
                            }
                            else {
                                accumulatedError = rawSize - newSize + accumulatedError;
                                final double error = accumulatedError;
                                if (error > 1.0) {
                                    newSize++;
                                    accumulatedError -= 1.0F;
                                }
                                else if (error < -1.0) {
                                    newSize--;
                                    accumulatedError += 1.0F;
                                }
                            }
                            final int childHeightSpec = this.resolveChildHeightSpec(heightMeasureSpec, params, line.m);
                            final int childWidthSpec = View.MeasureSpec.makeMeasureSpec(newSize, 1073741824);
                            child.measure(childWidthSpec, childHeightSpec);
                            measuredWidth = child.getMeasuredWidth();
                            measuredHeight = child.getMeasuredHeight();
                            this.storeMeasuredSize(index, childWidthSpec, childHeightSpec, child);
                            container.h(child, index);
                        }
                        final int crossSize = params.H() + (params.K() + measuredHeight);
                        largestCrossSize = Math.max(largestCrossSize, container.k(child) + crossSize);
                        final int lineMainSize = line.e;
                        line.e = params.B() + (params.I() + measuredWidth) + lineMainSize;
                    }
                    line.g = Math.max(line.g, largestCrossSize);
                }
            }
            if (needsReshrink && sizeBeforeShrink != line.e) {
                this.shrinkMainAxis(widthMeasureSpec, heightMeasureSpec, line, maxMainSize, paddingAlongMainAxis, true);
            }
        }
    }
    
    /**
     * Returns a new list with every item copied with values computed from its position and
     * neighbours. Customer items get whether their messageId equals the selected id in extra and
     * whether their index equals ts.e(list); agent items get whether the element ss.G returns for
     * the next index is not an AgentItem; system text whether it is not a SystemItem. Menus and
     * inputs are copied with !hidden, info, assignment, satisfaction, form and separator items
     * pass through unchanged, and any other type throws Gt.
     */
    public ArrayList withUpdatedFlags(final List list) {
        final ArrayList result = new ArrayList(us.m(list, 10));
        final Iterator iterator = list.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            final int nextIndex = index + 1;
            if (index < 0) {
                ts.k();
                throw null;
            }
            ChatItem item = (ChatItem)next;
            if (item instanceof CustomerTextItem) {
                final CustomerTextItem textItem = (CustomerTextItem)item;
                final boolean isLast = index == ts.e(list);
                item = CustomerTextItem.copyWith(textItem, null, b90.a(textItem.messageId, (String)this.extra), null, isLast, 27);
            }
            else if (item instanceof CustomerAttachmentItem) {
                final CustomerAttachmentItem attachmentItem = (CustomerAttachmentItem)item;
                final boolean isLast = index == ts.e(list);
                item = CustomerAttachmentItem.copyWith(attachmentItem, null, b90.a(attachmentItem.messageId, (String)this.extra), null, null, null, isLast, 59);
            }
            else if (item instanceof AgentTextItem) {
                final boolean nextIsAgent = ss.G(nextIndex, list) instanceof AgentItem;
                item = AgentTextItem.copyWith((AgentTextItem)item, !nextIsAgent, index == ts.e(list), false, 249);
            }
            else if (item instanceof AgentAttachmentItem) {
                final boolean nextIsAgent = ss.G(nextIndex, list) instanceof AgentItem;
                item = AgentAttachmentItem.copyWith((AgentAttachmentItem)item, !nextIsAgent, index == ts.e(list), false, null, null, 249);
            }
            else if (item instanceof SystemTextItem) {
                final boolean nextIsSystem = ss.G(nextIndex, list) instanceof SystemItem;
                item = SystemTextItem.copyWith((SystemTextItem)item, false, index == ts.e(list), !nextIsSystem, 103);
            }
            else if (!(item instanceof InfoItem) && !(item instanceof AgentAssignedItem) && !(item instanceof AgentUnassignedItem)
                    && !(item instanceof SatisfactionItem) && !(item instanceof FormItem) && !(item instanceof SeparatorItem)) {
                if (item instanceof ChatMenuItem) {
                    final ChatMenuItem menu = (ChatMenuItem)item;
                    // hidden holds only for a menu not yet MenuSent that is followed by a
                    // SystemItem; the state is also written to the log at level 4.
                    final boolean hidden = !(menu.menuState instanceof MenuSent) && ss.G(nextIndex, list) instanceof SystemItem;
                    final String message = b90.m(menu.menuState, "ChatMenu state - ");
                    b90.f(message, "message");
                    DixaLog.log("DixaLog", 4, message, null);
                    item = ChatMenuItem.copyWith(menu, null, null, !hidden, null, 487);
                }
                else {
                    if (!(item instanceof ChatInputItem)) {
                        throw new Gt(7);
                    }
                    final ChatInputItem input = (ChatInputItem)item;
                    // Same rule as for menus: an input not yet InputSent that is followed by a
                    // SystemItem is hidden.
                    final boolean hidden = !(input.inputState instanceof InputSent) && ss.G(nextIndex, list) instanceof SystemItem;
                    final String message = b90.m(input.inputState, "ChatInput state - ");
                    b90.f(message, "message");
                    DixaLog.log("DixaLog", 4, message, null);
                    item = ChatInputItem.copyWith(input, null, null, !hidden, null, 999);
                }
            }
            result.add(item);
            index = nextIndex;
        }
        return result;
    }
    
    /**
     * Applies an input reply to the item with event.itemId; unknown ids are ignored. A null state
     * defaults to InputSending with the reply value, and only a ChatInputItem paired with an
     * InputState is updated, with its ids passed through ss.T with the reply's eventId; other
     * combinations change nothing.
     */
    public void handleMetadataUpdate(final InputReplyEvent event, ItemState state) {
        final ChatItem item = findItemById((ConversationState)this.target, event.itemId);
        if (item == null) {
            return;
        }
        if (state == null) {
            state = new InputSending(event.value);
        }
        if (item instanceof ChatInputItem && state instanceof InputState) {
            final ChatInputItem input = (ChatInputItem)item;
            this.replaceItem(ChatInputItem.copyWith(input, ss.T(input.eventIds, event.eventId), null, false, (InputState)state, 989));
        }
    }
    
    /**
     * Stretches a child across a column line: the width is the line's cross size minus the
     * horizontal margins and container.k(view), clamped to between D() and J(), while the height
     * comes from the size cache or the current measurement; both specs are EXACTLY. E.g. cross
     * 200, margins 10 and 10 and k 0 give 180, unless J() is lower.
     */
    public void measureChildHeight(final View view, final int crossSize, final int index) {
        final TR params = (TR)view.getLayoutParams();
        final int available = crossSize - params.I() - params.B();
        final SR container = (SR)this.host;
        final int width = Math.min(Math.max(available - container.k(view), params.D()), params.J());
        final long[] sizes = (long[])this.extraTwo;
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(sizes != null ? (int)(sizes[index] >> 32)
                : view.getMeasuredHeight(), 1073741824);
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(width, 1073741824);
        view.measure(widthSpec, heightSpec);
        this.storeMeasuredSize(index, widthSpec, heightSpec, view);
        container.h(view, index);
    }
    
    /**
     * Closes the kind-3 visitor: d runs on the wrapped visitor first, then a D6 built from ss.W of
     * the collected elements is stored in the owner's map b under name, replacing any earlier
     * value for that name.
     */
    @Override
    public void d() {
        ((Vt)this.target).d();
        final D6 value = new D6((u6)ss.W((ArrayList)this.extraTwo));
        final Ku0 name = (Ku0)this.extra;
        ((HashMap)((Vt)this.buffer).b).put(name, value);
    }
    
    /**
     * Row counterpart of measureChildHeight: the height is the line's cross size minus the
     * vertical margins and container.k(view), clamped to between C() and F(), with the width kept
     * from the cache.
     */
    public void measureChildWidth(final View view, final int crossSize, final int index) {
        final TR params = (TR)view.getLayoutParams();
        final int available = crossSize - params.K() - params.H();
        final SR container = (SR)this.host;
        final int height = Math.min(Math.max(available - container.k(view), params.C()), params.F());
        final long[] sizes = (long[])this.extraTwo;
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(sizes != null ? (int)sizes[index] : view.getMeasuredWidth(),
                1073741824);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(height, 1073741824);
        view.measure(widthSpec, heightSpec);
        this.storeMeasuredSize(index, widthSpec, heightSpec, view);
        container.h(view, index);
    }
    
    /**
     * Delegates to the Vt held in host.
     */
    @Override
    public void e(final Ku0 name, final Object value) {
        ((Vt)this.host).e(name, value);
    }
    
    /**
     * Remeasures children so they fill their line's cross size. When the container's alignItems is
     * 4, each visible child from the line holding fromIndex onward whose own m() is -1 or 4 is
     * stretched. Otherwise only the children listed in line.n by measureFlexLines are, across all
     * lines. Columns (2 and 3) use measureChildHeight, rows measureChildWidth, and any other
     * direction throws.
     */
    public void stretchCrossAxis(final int fromIndex) {
        final SR container = (SR)this.host;
        if (fromIndex >= container.getFlexItemCount()) {
            return;
        }
        final int flexDirection = container.getFlexDirection();
        if (container.getAlignItems() == 4) {
            final int[] indexToLine = (int[])this.buffer;
            int lineIndex;
            if (indexToLine != null) {
                lineIndex = indexToLine[fromIndex];
            }
            else {
                // Without an index map, stretching starts at the first line.
                lineIndex = 0;
            }
            final List lines = container.getFlexLinesInternal();
            for (int count = lines.size(); lineIndex < count; lineIndex++) {
                final UR line = (UR)lines.get(lineIndex);
                for (int itemCount = line.h, i = 0; i < itemCount; i++) {
                    final int index = line.o + i;
                    if (i < container.getFlexItemCount()) {
                        final View child = container.g(index);
                        if (child != null && child.getVisibility() != 8) {
                            final TR params = (TR)child.getLayoutParams();
                            if (params.m() == -1 || params.m() == 4) {
                                if (flexDirection != 0 && flexDirection != 1) {
                                    if (flexDirection != 2 && flexDirection != 3) {
                                        throw new IllegalArgumentException(Strings.concat(flexDirection, "Invalid flex direction: "));
                                    }
                                    this.measureChildHeight(child, line.g, index);
                                }
                                else {
                                    this.measureChildWidth(child, line.g, index);
                                }
                            }
                        }
                    }
                }
            }
        }
        else {
            for (final UR line : (List<UR>)container.getFlexLinesInternal()) {
                for (final Integer index : (ArrayList<Integer>)line.n) {
                    final View child = container.g(index);
                    if (flexDirection != 0 && flexDirection != 1) {
                        if (flexDirection != 2 && flexDirection != 3) {
                            throw new IllegalArgumentException(Strings.concat(flexDirection, "Invalid flex direction: "));
                        }
                        this.measureChildHeight(child, line.g, index);
                        continue;
                    }
                    this.measureChildWidth(child, line.g, index);
                }
            }
        }
    }
    
    /**
     * Applies a menu reply the same way handleMetadataUpdate applies an input reply: a null state
     * defaults to MenuSending with the reply value, and only a ChatMenuItem paired with a
     * MenuState is updated.
     */
    public void handleAttachmentEvent(final MenuReplyEvent event, ItemState state) {
        final ChatItem item = findItemById((ConversationState)this.target, event.itemId);
        if (item == null) {
            return;
        }
        if (state == null) {
            state = new MenuSending(event.value);
        }
        if (item instanceof ChatMenuItem && state instanceof MenuState) {
            final ChatMenuItem menu = (ChatMenuItem)item;
            this.replaceItem(ChatMenuItem.copyWith(menu, ss.T(menu.eventIds, event.eventId), null, false, (MenuState)state, 477));
        }
    }
    
    // Packs the width into the low and the height into the high 32 bits.
    public void storeMeasuredSize(final int index, final int widthSpec, final int heightSpec, final View view) {
        final long[] specs = (long[])this.extra;
        if (specs != null) {
            // The mask stops a negative width spec from sign-extending into the height half; e.g.
            // width spec 0x40000064 and height spec 0x80000032 pack as 0x8000003240000064, and the
            // readers recover them with (int) and >> 32.
            specs[index] = widthSpec & 0xffffffffL | (long)heightSpec << 32;
        }
        final long[] sizes = (long[])this.extraTwo;
        if (sizes != null) {
            sizes[index] = view.getMeasuredWidth() & 0xffffffffL | (long)view.getMeasuredHeight() << 32;
        }
    }
    
    /**
     * Delegates to the Vt held in host.
     */
    @Override
    public void g(final Ku0 name, final jr classId, final Ku0 entryName) {
        ((Vt)this.host).g(name, classId, entryName);
    }
    
    /**
     * Builds the object once and caches it in extraTwo: the store, factory and extras producers
     * are invoked, and Ka0(...).l receives WH1.d of the class in host. Later calls return the
     * cached object without invoking the producers again.
     */
    @Override
    public Object getValue() {
        fl1 cached = (fl1)this.extraTwo;
        if (cached == null) {
            final il1 store = (il1)((hW)this.buffer).invoke();
            final kl1 factory = (kl1)((hW)this.target).invoke();
            cached = new Ka0(factory, store, (TA)((hW)this.extra).invoke()).l(WH1.d((me0)this.host));
            this.extraTwo = cached;
        }
        return cached;
    }
    
    /**
     * Applies a form reply: only a FormItem found under event.itemId is updated, with a FormFilled
     * holding the three values and its ids passed through ss.T with eventId; applyEditedText later
     * turns FormFilled into FormSubmitted.
     */
    public void handleAttachmentAdded(final FormReplyEvent event) {
        final ChatItem item = findItemById((ConversationState)this.target, event.itemId);
        if (item == null) {
            return;
        }
        if (!(item instanceof FormItem)) {
            return;
        }
        final FormFilled filled = new FormFilled(event.firstValue, event.secondValue, event.thirdValue);
        final FormItem form = (FormItem)item;
        this.replaceItem(FormItem.copyWith(form, ss.T(form.eventIds, event.eventId), null, filled, 21));
    }
    
    /**
     * Delegates to the Vt held in host.
     */
    @Override
    public void i(final Ku0 name, final nr value) {
        ((Vt)this.host).i(name, value);
    }
    
    /**
     * Applies a rating reply to a SatisfactionItem; other item types and unknown ids are ignored.
     */
    public void handleCsatResponse(final RatingReplyEvent event) {
        final ChatItem item = findItemById((ConversationState)this.target, event.itemId);
        if (item == null) {
            return;
        }
        if (!(item instanceof SatisfactionItem)) {
            return;
        }
        final int rating = event.rating;
        final String comment = event.comment;
        RatingState state;
        // Any non-null comment, even an empty one, gives RatedWithComment; applyEditedText only
        // turns that state into RatingSubmitted, so a rating without a comment never reaches it.
        if (comment != null) {
            state = new RatedWithComment(rating, comment);
        }
        else {
            state = new Rated(rating);
        }
        final SatisfactionItem satisfaction = (SatisfactionItem)item;
        this.replaceItem(SatisfactionItem.copyWith(satisfaction, ss.T(satisfaction.eventIds, event.eventId), state, null, 2041));
    }
    
    /**
     * Sets ErrorStatus on a customer text or attachment item; the other known item types are left
     * unchanged, and an item of any other type throws Gt.
     */
    public void handleRetract(final MessageErrorEvent event) {
        final ChatItem item = findItemById((ConversationState)this.target, event.itemId);
        if (item == null) {
            return;
        }
        final ErrorStatus error = ErrorStatus.INSTANCE;
        ChatItem updated;
        if (item instanceof CustomerTextItem) {
            updated = CustomerTextItem.copyWith((CustomerTextItem)item, error, false, null, false, 61);
        }
        else if (item instanceof CustomerAttachmentItem) {
            updated = CustomerAttachmentItem.copyWith((CustomerAttachmentItem)item, error, false, null, null, null, false, 125);
        }
        else {
            if (!(item instanceof AgentTextItem) && !(item instanceof AgentAttachmentItem) && !(item instanceof SystemTextItem)
                    && !(item instanceof InfoItem) && !(item instanceof AgentAssignedItem) && !(item instanceof SatisfactionItem)
                    && !(item instanceof AgentUnassignedItem) && !(item instanceof FormItem) && !(item instanceof SeparatorItem)
                    && !(item instanceof ChatMenuItem) && !(item instanceof ChatInputItem)) {
                throw new Gt(7);
            }
            return;
        }
        this.replaceItem(updated);
    }
    
    /**
     * Puts the agent under event.agentId in the map from bp0.n, replacing any earlier entry with
     * the same id, builds the list with ss.T from the items and a new AgentAssignedItem, and
     * publishes it with agentId and the map passed to copyWith.
     */
    public void handleAgentAssigned(final AgentAssignedEvent event) {
        final Agent agent = new Agent(event.agentName, event.avatarUrl);
        final AgentAssignedItem item = new AgentAssignedItem(event.eventId, event.createdAt, agent);
        final LinkedHashMap agents = bp0.n(((ConversationState)this.target).agents);
        final String agentId = event.agentId;
        agents.put(agentId, agent);
        final ArrayList list = ss.T(((ConversationState)this.target).items, item);
        this.publishState(ConversationState.copyWith((ConversationState)this.target, this.withUpdatedFlags(list), null, agentId, agents, null, false, 0, 229));
    }
    
    /**
     * Adds an AgentUnassignedItem only when the agent id is already in the agents map; otherwise
     * the event is logged and skipped. The agent stays in the map either way.
     */
    public void handleAgentUnassigned(final AgentUnassignedEvent event) {
        final String agentId = event.agentId;
        final Agent agent = (Agent)((ConversationState)this.target).agents.get(agentId);
        if (agent != null) {
            final AgentUnassignedItem item = new AgentUnassignedItem(event.eventId, event.createdAt, agent);
            final ArrayList list = ss.T(((ConversationState)this.target).items, item);
            this.publishState(ConversationState.copyWith((ConversationState)this.target, this.withUpdatedFlags(list), null, null, null, null, false, 0, 253));
        }
        else {
            Logger2.logMessage("No agent found for agent unassigned event, the event has been skipped", 6, null);
        }
    }
    
    /**
     * Only FAILED_TO_DELIVER is handled, and only against customer attachment items whose
     * messageId equals event.eventId; text messages are never matched here.
     */
    public void handleDeliveryFailure(final MessageStatusEvent event) {
        if (event.status != DeliveryStatus.FAILED_TO_DELIVER) {
            return;
        }
        final Iterator iterator = ((ConversationState)this.target).items.iterator();
        final String eventId = event.eventId;
        Object found = null;
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            final ChatItem item = (ChatItem)next;
            if (item instanceof CustomerAttachmentItem && b90.a(((CustomerAttachmentItem)item).messageId, eventId)) {
                found = next;
                break;
            }
        }
        final ChatItem match = (ChatItem)found;
        if (match == null) {
            final String message = StringBuilderFactory.create("Message status updated to FAILED TO DELIVER but it was not found in the conversation. ")
                    .append(StringBuilderFactory.create("eventId=").append(eventId).append(", conversationId=").append(((ConversationState)this.target).conversationId).toString())
                    .toString();
            b90.e(message, "StringBuilder()\n        \u2026              .toString()");
            Logger2.logWithCause(message, null, 6);
            return;
        }
        if (match instanceof CustomerAttachmentItem) {
            // The match gets an UndeliveredStatus carrying the event's reason.
            this.replaceItem(CustomerAttachmentItem.copyWith((CustomerAttachmentItem)match, new UndeliveredStatus(event.reason), false, null, null, null, false, 125));
        }
    }
    
    /**
     * Removes customer text and attachment items still in PendingStatus, disables menus in
     * MenuActive or MenuSelecting and inputs in InputActive or InputTyping, and sets the status to
     * TERMINAL_CLOSE for a terminal close or CLOSED otherwise. The list goes to publishState
     * without passing through withUpdatedFlags.
     */
    public void handleClose(final ConversationClosedEvent event) {
        final Iterable items = ((ConversationState)this.target).items;
        final ArrayList kept = new ArrayList();
        for (final Object element : items) {
            final ChatItem item = (ChatItem)element;
            final PendingStatus pending = PendingStatus.INSTANCE;
            boolean isPending;
            if (item instanceof CustomerTextItem) {
                isPending = ((CustomerTextItem)item).status.equals(pending);
            }
            else {
                isPending = item instanceof CustomerAttachmentItem && ((CustomerAttachmentItem)item).status.equals(pending);
            }
            if (isPending) {
                continue;
            }
            kept.add(element);
        }
        final ArrayList updated = new ArrayList(us.m(kept, 10));
        for (ChatItem item : (ArrayList<ChatItem>)kept) {
            if (item instanceof ChatMenuItem) {
                final ChatMenuItem menu = (ChatMenuItem)item;
                final MenuState state = menu.menuState;
                if (state instanceof MenuActive || state instanceof MenuSelecting) {
                    item = ChatMenuItem.copyWith(menu, null, null, false, MenuDisabled.INSTANCE, 479);
                }
            }
            else if (item instanceof ChatInputItem) {
                final ChatInputItem input = (ChatInputItem)item;
                final InputState state = input.inputState;
                if (state instanceof InputActive || state instanceof InputTyping) {
                    item = ChatInputItem.copyWith(input, null, null, false, InputDisabled.INSTANCE, 991);
                }
            }
            updated.add(item);
        }
        ConversationStatus status;
        if (event.closeType == CloseType.TERMINAL) {
            status = ConversationStatus.TERMINAL_CLOSE;
        }
        else {
            status = ConversationStatus.CLOSED;
        }
        this.publishState(ConversationState.copyWith((ConversationState)this.target, updated, null, null, null, status, false, 0, 221));
    }
    
    /**
     * Handles attachments from agents only; an event with any other author, or with a null agent
     * id, is dropped.
     */
    public void handleAttachment(final AttachmentEvent event) {
        final MessageAuthor author = event.author;
        FileType matched = null;
        AgentAuthor agentAuthor;
        if (author instanceof AgentAuthor) {
            agentAuthor = (AgentAuthor)author;
        }
        else {
            agentAuthor = null;
        }
        final String agentId = (agentAuthor == null) ? null : agentAuthor.agentId;
        if (agentId == null) {
            return;
        }
        // The agent lookup may return null when the id is not in the map; the item is still
        // created with that null agent.
        final Agent agent = (Agent)((ConversationState)this.target).agents.get(agentId);
        final String contentType = event.contentType;
        b90.f(contentType, "contentType");
        // The first FileType whose mime type matches contentType through R81.k with true is used,
        // and UNKNOWN when none does.
        for (final FileType candidate : FileType.all()) {
            if (R81.k(candidate.getMimeType(), contentType, true)) {
                matched = candidate;
                break;
            }
        }
        final FileType fileType = matched == null ? FileType.UNKNOWN : matched;
        final Attachment attachment = new Attachment(event.url, fileType, event.fileName, event.fileSize, event.createdAt);
        final DownloadState downloadState = DownloadState.NOT_STARTED;
        final String text = event.text;
        final String body = text == null ? "" : text;
        // Goes through replaceItem, so an item with the same id already in the list is overwritten
        // in place.
        this.replaceItem(new AgentAttachmentItem(event.eventId, true, true, body, false, attachment, downloadState, agent));
    }
    
    /**
     * Needs an agent for the assigned agent id; when the map has none the request is logged and
     * dropped.
     */
    public void handleSatisfactionRequest(final SatisfactionRequestEvent event) {
        final ConversationState state = (ConversationState)this.target;
        final Agent agent = (Agent)state.agents.get(state.assignedAgentId);
        if (agent == null) {
            Logger2.logMessage("No agent found for customer satisfaction request, the request has been skipped", 6, null);
            return;
        }
        final NotRated notRated = NotRated.INSTANCE;
        final hL emptyEventIds = hL.a;
        // The new item starts with no event ids from hL.a and NotRated, and is added through
        // appendItem.
        this.appendItem(new SatisfactionItem(event.eventId, emptyEventIds, notRated, false, event.createdAt, event.title, agent, event.question, event.lowRatingLabel, event.highRatingLabel, event.ratingScale));
    }
    
    /**
     * Builds an agent or system text item from the event, with a null text becoming ""; any other
     * author is ignored. An agent id missing from the map gives a null agent.
     */
    public void handleMessageCreated(final TextMessageEvent event) {
        final MessageAuthor author = event.author;
        final String text = event.text;
        ChatItem item;
        if (author instanceof AgentAuthor) {
            final Agent agent = (Agent)((ConversationState)this.target).agents.get(((AgentAuthor)author).agentId);
            final String body = text == null ? "" : text;
            item = new AgentTextItem(event.eventId, true, true, body, false, event.createdAt, agent, event.metadata);
        }
        else {
            if (!(author instanceof SystemAuthor)) {
                return;
            }
            final String body = text == null ? "" : text;
            item = new SystemTextItem(event.eventId, body, false, true, true, event.createdAt, event.metadata);
        }
        this.replaceItem(item);
    }
    
    /**
     * Marks a customer text or attachment item as delivered; a missing item is logged with the
     * conversation id and other item types are left unchanged.
     */
    public void handleDelivered(final DeliveredEvent event) {
        final String messageId = event.messageId;
        final ChatItem item = findItemById((ConversationState)this.target, messageId);
        if (item == null) {
            final String message = StringBuilderFactory.create("Message status updated to DELIVERED but it was not found in the conversation. ")
                    .append(CodeHelpers.joinToBuilder("messageId=", messageId, ", conversationId=").append(((ConversationState)this.target).conversationId).toString()).toString();
            b90.e(message, "StringBuilder()\n        \u2026              .toString()");
            Logger2.logWithCause(message, null, 6);
            return;
        }
        final String empty = "";
        final String externalId = event.externalId;
        ChatItem updated;
        if (item instanceof CustomerTextItem) {
            final CustomerTextItem textItem = (CustomerTextItem)item;
            final MessageStatus status = textItem.status;
            // The externalId from an earlier SentStatus wins; otherwise the event's externalId is
            // used, or "" when it is null.
            updated = CustomerTextItem.copyWith(textItem, status instanceof SentStatus ? new DeliveredStatus(((SentStatus)status).externalId)
                    : new DeliveredStatus(externalId != null ? externalId : empty), false, event.externalId, false, 53);
        }
        else {
            if (!(item instanceof CustomerAttachmentItem)) {
                return;
            }
            final CustomerAttachmentItem attachmentItem = (CustomerAttachmentItem)item;
            final MessageStatus status = attachmentItem.status;
            updated = CustomerAttachmentItem.copyWith(attachmentItem, status instanceof SentStatus ? new DeliveredStatus(((SentStatus)status).externalId)
                    : new DeliveredStatus(externalId != null ? externalId : empty), false, event.externalId, null, null, false, 117);
        }
        this.replaceItem(updated);
    }
    
    /**
     * Takes the conversation monitor in extraTwo, so this insert never runs at the same time as
     * onConversationEvent or resetMessageStatus on the same instance.
     */
    public void sendMessage(final OutgoingMessage message, final String checksum, final MessageStatus status) {
        b90.f(message, "message");
        b90.f(checksum, "checksum");
        synchronized (this.extraTwo) {
            this.replaceItem(ChatItemFactory.create(message, checksum, status));
        }
    }
    
    /**
     * Kind 7 lists the provider authority, package, query and every certificate Base64-encoded
     * with flag 0 (DEFAULT); every other kind uses Object's toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 7: {
                final StringBuilder sb = new StringBuilder();
                sb.append("FontRequest {mProviderAuthority: " + (String)this.extra + ", mProviderPackage: " + (String)this.host + ", mQuery: " + (String)this.target + ", mCertificates:");
                for (int i = 0; i < ((List)this.buffer).size(); ++i) {
                    sb.append(" [");
                    final List list = (List)((List)this.buffer).get(i);
                    for (int j = 0; j < list.size(); ++j) {
                        sb.append(" \"");
                        sb.append(Base64.encodeToString((byte[])list.get(j), 0));
                        sb.append("\"");
                    }
                    sb.append(" ]");
                }
                sb.append("}");
                sb.append("mCertificatesArray: 0");
                return sb.toString();
            }
        }
    }
    
    /**
     * Publishes the list ss.T builds from the items and the new element, after withUpdatedFlags.
     */
    public void appendItem(final ChatItem element) {
        final ConversationState conversationState = (ConversationState)this.target;
        this.publishState(ConversationState.copyWith(conversationState, this.withUpdatedFlags(ss.T(conversationState.items, element)), null, null, null, null, false, 0, 253));
    }
    
    /**
     * Delegates to the Vt held in host.
     */
    @Override
    public oh0 v(final jr classId, final Ku0 name) {
        return ((Vt)this.host).v(classId, name);
    }
    
    /**
     * Completes an item once its reply is confirmed, storing text on the copy: RatedWithComment
     * becomes RatingSubmitted, FormFilled becomes FormSubmitted, MenuSending becomes MenuSent and
     * InputSending becomes InputSent with the sent value. An item in any other state, or of any
     * other type, is left unchanged and nothing is published.
     */
    public void applyEditedText(final ChatItem item, final String text) {
        ChatItem updated;
        if (item instanceof SatisfactionItem) {
            final SatisfactionItem satisfaction = (SatisfactionItem)item;
            final RatingState rating = satisfaction.rating;
            if (!(rating instanceof RatedWithComment)) {
                return;
            }
            final RatedWithComment rated = (RatedWithComment)rating;
            updated = SatisfactionItem.copyWith(satisfaction, null, new RatingSubmitted(rated.rating, rated.comment), text, 2027);
        }
        else if (item instanceof FormItem) {
            final FormItem form = (FormItem)item;
            final FormState state = form.formState;
            if (!(state instanceof FormFilled)) {
                return;
            }
            final FormFilled filled = (FormFilled)state;
            updated = FormItem.copyWith(form, null, text, new FormSubmitted(filled.firstValue, filled.secondValue, filled.thirdValue), 19);
        }
        else if (item instanceof ChatMenuItem) {
            final ChatMenuItem menu = (ChatMenuItem)item;
            final MenuState state = menu.menuState;
            if (!(state instanceof MenuSending)) {
                return;
            }
            updated = ChatMenuItem.copyWith(menu, null, text, false, new MenuSent(((MenuSending)state).value), 475);
        }
        else {
            if (!(item instanceof ChatInputItem)) {
                return;
            }
            final ChatInputItem input = (ChatInputItem)item;
            final InputState state = input.inputState;
            if (!(state instanceof InputSending)) {
                return;
            }
            updated = ChatInputItem.copyWith(input, null, text, false, new InputSent(((InputSending)state).value), 987);
        }
        this.replaceItem(updated);
    }
    
    /**
     * Handles UI events while holding the conversation monitor in extraTwo. Selection and removal
     * are handled here; error, rating, form, menu and input replies go to their handlers with
     * state passed to the menu and input ones. IgnoredEvent and any other event change nothing.
     */
    public void onConversationEvent(final ConversationEvent event, final ItemState state) {
        b90.f(event, "event");
        synchronized (this.extraTwo) {
            if (event instanceof SelectMessageEvent) {
                final String messageId = ((SelectMessageEvent)event).messageId;
                // Toggles the selection: selecting id "m1" while "m1" is selected clears extra to
                // null, and selecting another id replaces it; withUpdatedFlags then reflects the
                // change on customer items.
                this.extra = b90.a((String)this.extra, messageId) ? null : messageId;
                final ConversationState conversationState = (ConversationState)this.target;
                this.publishState(ConversationState.copyWith(conversationState, this.withUpdatedFlags(conversationState.items), null, null, null, null, false, 0, 253));
            }
            else if (event instanceof RemoveItemsEvent) {
                final RemoveItemsEvent removeEvent = (RemoveItemsEvent)event;
                final ArrayList list = ss.g0(((ConversationState)this.target).items);
                // The list from ss.g0 is filtered by ys.t with a LambdaDispatch built from the
                // event, and the result is republished with recomputed values.
                ys.t(list, new LambdaDispatch(1, removeEvent));
                this.publishState(ConversationState.copyWith((ConversationState)this.target, this.withUpdatedFlags(list), null, null, null, null, false, 0, 253));
            }
            else if (event instanceof MessageErrorEvent) {
                this.handleRetract((MessageErrorEvent)event);
            }
            else if (event instanceof RatingReplyEvent) {
                this.handleCsatResponse((RatingReplyEvent)event);
            }
            else if (event instanceof FormReplyEvent) {
                this.handleAttachmentAdded((FormReplyEvent)event);
            }
            else if (event instanceof MenuReplyEvent) {
                this.handleAttachmentEvent((MenuReplyEvent)event, state);
            }
            else if (event instanceof InputReplyEvent) {
                this.handleMetadataUpdate((InputReplyEvent)event, state);
            }
            else {
                final boolean ignored = event instanceof IgnoredEvent;
            }
        }
    }
    
    /**
     * Puts a customer text or attachment item back to PendingStatus under the conversation
     * monitor; unknown ids and other item types are left unchanged.
     */
    public void resetMessageStatus(final String messageId) {
        final PendingStatus pending = PendingStatus.INSTANCE;
        b90.f(messageId, "messageId");
        synchronized (this.extraTwo) {
            final ChatItem item = findItemById((ConversationState)this.target, messageId);
            if (item != null) {
                ChatItem updated;
                if (item instanceof CustomerAttachmentItem) {
                    updated = CustomerAttachmentItem.copyWith((CustomerAttachmentItem)item, pending, false, null, null, null, false, 125);
                }
                else {
                    if (!(item instanceof CustomerTextItem)) {
                        return;
                    }
                    updated = CustomerTextItem.copyWith((CustomerTextItem)item, pending, false, null, false, 61);
                }
                this.replaceItem(updated);
                return;
            }
        }
    }
    
    /**
     * Marks the item as seen; a missing item is logged with the conversation id. Customer items
     * get a SeenStatus with seenBy, or "" when it is null, while agent and system items are only
     * copied with a different combination of boolean arguments.
     */
    public void handleSeen(final String messageId, final String seenBy) {
        final ChatItem item = findItemById((ConversationState)this.target, messageId);
        if (item == null) {
            final String message = StringBuilderFactory.create("Message status updated to SEEN but it was not found in the conversation. ")
                    .append(CodeHelpers.joinToBuilder("messageId=", messageId, ", conversationId=").append(((ConversationState)this.target).conversationId).toString()).toString();
            b90.e(message, "StringBuilder()\n        \u2026              .toString()");
            Logger2.logWithCause(message, null, 6);
            return;
        }
        ChatItem updated;
        if (item instanceof AgentTextItem) {
            updated = AgentTextItem.copyWith((AgentTextItem)item, false, false, true, 239);
        }
        else if (item instanceof AgentAttachmentItem) {
            updated = AgentAttachmentItem.copyWith((AgentAttachmentItem)item, false, false, true, null, null, 239);
        }
        else if (item instanceof SystemTextItem) {
            updated = SystemTextItem.copyWith((SystemTextItem)item, true, false, false, 123);
        }
        else if (item instanceof CustomerTextItem) {
            updated = CustomerTextItem.copyWith((CustomerTextItem)item, new SeenStatus(seenBy == null ? "" : seenBy), false, null, false, 61);
        }
        else {
            if (!(item instanceof CustomerAttachmentItem)) {
                return;
            }
            updated = CustomerAttachmentItem.copyWith((CustomerAttachmentItem)item, new SeenStatus(seenBy == null ? "" : seenBy), false, null, null, null, false, 125);
        }
        this.replaceItem(updated);
    }
    
    /**
     * Sets only the kind; every other field stays null.
     */
    public FlexLayoutHelper(final int kind) {
        this.kind = kind;
    }
    
    /**
     * Conversation kind 0: target starts as a ConversationState with the id, items from hL.a,
     * agents from iL.a and status UNKNOWN, and buffer gets FD1.a of that state. extraTwo is a
     * plain Object used only as the monitor for the synchronized blocks.
     */
    public FlexLayoutHelper(final String conversationId, final Jy scope) {
        this.kind = 0;
        b90.f(conversationId, "conversationId");
        b90.f(scope, "scope");
        this.host = scope;
        this.buffer = FD1.a(this.target = new ConversationState(conversationId, hL.a, null, null, iL.a, ConversationStatus.UNKNOWN, false, 0));
        this.extraTwo = new Object();
    }
    
    /**
     * Kind 6: two empty maps, ".ttf" in extra, and the asset manager of the view's context in
     * extraTwo; a callback that is not a View leaves extraTwo null after logging.
     */
    public FlexLayoutHelper(final Drawable.Callback callback) {
        this.kind = 6;
        this.host = new eH();
        this.target = new HashMap();
        this.buffer = new HashMap();
        this.extra = ".ttf";
        if (!(callback instanceof View)) {
            pm0.b("LottieDrawable must be inside of a view for images to work.");
            this.extraTwo = null;
        }
        else {
            this.extraTwo = ((View)callback).getContext().getAssets();
        }
    }
    
    /**
     * Kind 11 holds the class and the three producers that getValue invokes on first use; extraTwo
     * stays null until then.
     */
    public FlexLayoutHelper(final me0 viewModelClass, final hW factoryProducer, final hW storeProducer, final hW extrasProducer) {
        this.kind = 11;
        b90.f(viewModelClass, "viewModelClass");
        b90.f(extrasProducer, "extrasProducer");
        this.host = viewModelClass;
        this.target = (Oh0)factoryProducer;
        this.buffer = storeProducer;
        this.extra = extrasProducer;
    }
    
    /**
     * Kind 4: target is a channel from sD1.a with capacity 1, buffer a G91 over that channel and a
     * zj consumer, extra a job started through QI1.c with uz.LAZY on which Q registers a
     * LambdaDispatch, and extraTwo a pd wrapping a wj block.
     */
    public FlexLayoutHelper(final VS source, final qz scope) {
        this.kind = 4;
        this.host = new OL((byte)0, 1);
        final M01 channel = sD1.a(1, Integer.MAX_VALUE, rh.SUSPEND);
        this.target = channel;
        final zj consumer = new zj(this, null);
        this.buffer = new G91(channel, consumer);
        final cb0 job = QI1.c(scope, null, uz.LAZY, new yj(source, this, null), 1);
        job.Q(new LambdaDispatch(17, this));
        this.extra = job;
        final wj block = new wj(this, null);
        this.extraTwo = new pd(block);
    }
    
    /**
     * Kind 12 holds the MotionLayout in host and two empty lists in target and extraTwo.
     */
    public FlexLayoutHelper(final MotionLayout motionLayout) {
        this.kind = 12;
        this.target = new ArrayList();
        this.extraTwo = new ArrayList();
        this.host = motionLayout;
    }
    
    /**
     * Kind 7: a null authority, package or certificate list throws NullPointerException through
     * throw null, while the query may be null. extraTwo joins the three with hyphens, e.g.
     * "auth-pkg-q".
     */
    public FlexLayoutHelper(final String providerAuthority, final String providerPackage, final String query, final List certificates) {
        this.kind = 7;
        if (providerAuthority != null) {
            this.extra = providerAuthority;
            if (providerPackage != null) {
                this.host = providerPackage;
                this.target = query;
                if (certificates != null) {
                    this.buffer = certificates;
                    this.extraTwo = providerAuthority + "-" + providerPackage + "-" + query;
                    return;
                }
                throw null;
            }
            throw null;
        }
        throw null;
    }
    
    /**
     * Queue kind 10: entries are stored under "topic_operation_queue" joined by commas;
     * restoreQueue uses these fields to reload the deque.
     */
    public FlexLayoutHelper(final SharedPreferences sharedPreferences, final ScheduledThreadPoolExecutor executor) {
        this.kind = 10;
        this.buffer = new ArrayDeque();
        this.host = sharedPreferences;
        this.extra = "topic_operation_queue";
        this.target = ",";
        this.extraTwo = executor;
    }
    
    /**
     * Flex kind 5: the caches in buffer, extra, extraTwo and target stay null until the ensure
     * methods or expandFlexLines allocate them, and the measuring methods skip caches that are
     * still null.
     */
    public FlexLayoutHelper(final SR host) {
        this.kind = 5;
        this.host = host;
    }
    
    /**
     * Kind 9 keeps only the application context and rejects a null context. Every other kind gets
     * two maps, a list, the context as given, and a dI built with this instance and the context's
     * main looper.
     */
    public FlexLayoutHelper(final Context context, final int kind) {
        this.kind = kind;
        switch (kind) {
            case 9: {
                if (context == null) {
                    throw new IllegalArgumentException("Context must not be null.");
                }
                this.host = context.getApplicationContext();
                return;
            }
            default: {
                this.target = new HashMap();
                this.buffer = new HashMap();
                this.extra = new ArrayList();
                this.host = context;
                this.extraTwo = new dI(this, context.getMainLooper());
                return;
            }
        }
    }
    
    /**
     * Kind 8 keeps the lazy value in both buffer and extraTwo, and extra holds a Ka0 built from
     * this instance and the resolver.
     */
    public FlexLayoutHelper(final ua0 components, final Fg1 typeParameterResolver, final Yh0 lazyValue) {
        this.kind = 8;
        b90.f(typeParameterResolver, "typeParameterResolver");
        this.host = components;
        this.target = typeParameterResolver;
        this.extraTwo = lazyValue;
        this.buffer = lazyValue;
        this.extra = new Ka0(this, typeParameterResolver);
    }
    
    /**
     * Kind 3 stores the visitor in both host and target, so the delegating methods and d reach the
     * same object; the owner, name and elements are used only by d.
     */
    public FlexLayoutHelper(final Vt visitor, final Vt owner, final Ku0 name, final ArrayList elements) {
        this.kind = 3;
        this.target = visitor;
        this.buffer = owner;
        this.extra = name;
        this.extraTwo = elements;
        this.host = visitor;
    }
}
