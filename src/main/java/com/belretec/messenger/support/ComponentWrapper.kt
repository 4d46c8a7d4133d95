/*
 * Holds one target object plus a kind code, and each method treats the target as the type it
 * expects. That makes the wrapper a single adapter over unrelated jobs: keyboard focus, the splash
 * theme, menu callbacks, settings parsing, session tracking, event logging, digest updates and
 * rope byte-sequence balancing. The constructors set kind and target together, and each method
 * casts target without checking kind. Callers must therefore call only the methods that match how
 * the instance was built, or a ClassCastException follows. Session methods share state through the
 * SessionTracker target.
 */
package com.belretec.messenger.support

import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.common.ConnectionResult
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.splash.SplashActivity
import org.json.JSONObject
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList

class ComponentWrapper : ValueProviderHolder, MenuCallback, CacheKeyUpdater, ConnectionFailedListener, OptionsFactory {

    @JvmField
    val kind: Int

    @JvmField
    var target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * When bit 1 is set, every type from firstNullable to the end is rebuilt with its nullable
     * flag set. For example, with four types and firstNullable 2, entries 2 and 3 are copied and
     * marked, and entries 0 and 1 are kept as they are. A rebuilt entry that fails isInitialized
     * throws a CodedException.
     */
    constructor(typeTable: TypeTableMessage) {
        this.kind = 8
        this.target = run {
            val types = typeTable.typeList
            if ((typeTable.bitField and 1) == 1) {
                val firstNullable = typeTable.firstNullable
                types.mapIndexed { index, type ->
                    if (index >= firstNullable) {
                        // Types from firstNullable onwards are marked nullable.
                        val builder = ApiResponseItem.newBuilder(type)
                        builder.bitField = builder.bitField or 2
                        builder.nullable = true
                        val built = builder.buildPartial()
                        if (!built.isInitialized()) {
                            throw CodedException(13, false)
                        }
                        built
                    } else {
                        type
                    }
                }
            } else {
                types
            }
        }
    }

    constructor(overlay: ViewGroup) {
        this.kind = 10
        this.target = overlay.overlay
    }

    constructor(flag: Boolean) {
        this.kind = 2
        this.target = ShopifyTrialPackUserCoroutineHolder(this, flag)
    }

    /**
     * Kinds 5, 6, 9, 15 and 16 get a dedicated target. Every other kind gets an empty
     * LinkedHashMap.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                this.target = DefaultValueProvider(1)
            }

            6 -> {
                this.target = null
            }

            9 -> {
                this.target = ByteBuffer.allocate(8)
            }

            15 -> {
                this.target = SharedState()
            }

            16 -> {
                this.target = ArrayDeque<ByteSequence>()
            }

            else -> {
                this.target = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    /**
     * This works only when target is the list from the type-table constructor.
     */
    fun getItem(index: Int): ApiResponseItem {
        return (target as List<*>)[index] as ApiResponseItem
    }

    /**
     * The 8-byte buffer is shared across calls, so writes are synchronized on it. The position is
     * reset to 0 first because putLong advances it, and a second write past 8 bytes would
     * overflow.
     */
    override fun updateDigest(name: ByteArray, value: Any?, digest: MessageDigest) {
        val l = value as Long
        digest.update(name)
        synchronized(target as ByteBuffer) {
            (target as ByteBuffer).position(0)
            digest.update((target as ByteBuffer).putLong(l).array())
        }
    }

    /**
     * A null target does nothing.
     */
    fun hideKeyboard() {
        val v = target as View?
        if (v != null) {
            val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    fun applySplashTheme() {
        val outValue = TypedValue()
        val theme = (target as SplashActivity).getTheme()

        theme.resolveAttribute(R.attr.windowSplashScreenBackground, outValue, true)
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, outValue, true)) {
            theme.getDrawable(outValue.resourceId)
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, outValue, true)

        // The outValue that was filled in above is passed on, but applyPostSplashTheme resolves it
        // again before using it.
        applyPostSplashTheme(theme, outValue)
    }

    /**
     * The value is stored before the waiters are notified. Each waiter is notified once, then the
     * list is cleared and the callback dropped, so a later setResult notifies only waiters added
     * after this call.
     */
    fun setResult(value: PendingResultValue) {
        val holder = target as PendingResultHolder
        holder.value = value
        val iterator = (holder.waiters as LinkedList<*>).iterator()
        while (iterator.hasNext()) {
            (iterator.next() as PendingWaiter).notifyReady()
        }
        (holder.waiters as LinkedList<*>).clear()
        holder.pendingCallback = null
    }

    override fun onConnectionFailed(result: ConnectionResult) {
        (target as ConnectionFailedHandler).onConnectionFailed(result)
    }

    override fun getProvider(): ValueProvider {
        return target as DefaultValueProvider
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return false
    }

    /**
     * Only settings_version 3 uses the V3 transform. Any other version is logged and falls back to
     * the default transform.
     */
    fun parseSettings(json: JSONObject): SettingsData {
        val version = json.getInt("settings_version")
        val transform: SettingsTransform
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version +
                    ". Using default settings values.",
                null
            )
            transform = MultiTransform(21)
        } else {
            transform = SettingsV3Transform()
        }
        return transform.buildFromJson(target as TimeSource, json)
    }

    /**
     * An AbortedCollectionException from another owner is rethrown, so nested collectors stop only
     * their own collection.
     */
    suspend fun collectScoped(count: Int, collector: ValueCollector) {
        try {
            ScopeRunner.runInScope(ScopedCollectBlock(this, count, collector, null))
        } catch (e: AbortedCollectionException) {
            // Only swallow aborts raised on behalf of this instance.
            if (e.owner !== this) {
                throw e
            }
        }
    }

    fun applyPostSplashTheme(theme: Resources.Theme, outValue: TypedValue) {
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, outValue, true)) {
            val resourceId = outValue.resourceId
            // A resource id of 0 means no theme, so the current theme is kept.
            if (resourceId != 0) {
                (target as SplashActivity).setTheme(resourceId)
            }
        }
    }

    /**
     * Menu providers are asked to prepare their menus only when there is no overflow presenter or
     * its menu is not showing.
     */
    override fun onMenuModeChange(menu: MenuModel) {
        val toolbar = target as Toolbar
        val presenter: OverflowMenuPresenter? = toolbar.a.menuPresenter
        if (presenter == null || !presenter.isOverflowMenuShowing()) {
            for (provider in toolbar.v0.menuProviders as CopyOnWriteArrayList<MenuProviderEntry>) {
                (provider as PreparingMenuProvider).owner.prepareMenu()
            }
        }
    }

    /**
     * A view that is not a text editor passes focus handling to whatever view currently has focus
     * in its window. Otherwise it takes focus itself. If nothing has focus, the content root is
     * used, and the keyboard request is posted only when that view has window focus.
     */
    fun showKeyboard() {
        val v = target as View? ?: return

        var focusView: View? = if (!v.isInEditMode && !v.onCheckIsTextEditor()) {
            v.rootView.findFocus()
        } else {
            v.requestFocus()
            v
        }
        if (focusView == null) {
            focusView = v.rootView.findViewById(android.R.id.content)
        }
        if (focusView != null && focusView.hasWindowFocus()) {
            focusView.post(DispatchRunnable(3, focusView))
        }
    }

    /**
     * An expired session is marked pending. A new session starts at once only if the process
     * importance equals the foreground value of 100. Otherwise the pending flag waits for
     * onSessionCheck.
     */
    fun checkForegroundSession() {
        val tracker = target as SessionTracker
        tracker.ensureWorkerThread()
        val prefs = tracker.getSessionPrefs()

        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            tracker.getSessionPrefs().sessionPending.set(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            if (info.importance == 100) {
                tracker.getLogger().verboseChannel.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * The last activity time is always updated. A pending flag, whether set here or earlier,
     * starts a session. When the reset flag is enabled, an expired session also resets the session
     * controller first.
     */
    fun onSessionCheck(time: Long, flag: Boolean) {
        val tracker = target as SessionTracker
        tracker.ensureWorkerThread()
        tracker.ensureInitialized()
        if (tracker.getSessionPrefs().isSessionExpired(time)) {
            tracker.getSessionPrefs().sessionPending.set(true)
            FeatureFlagsLoader.load()
            val runtime = tracker.runtime as MeasurementRuntime
            if (runtime.config.isFlagEnabled(null, MeasurementFlags.sessionResetFlag)) {
                runtime.getSessionController().resetSession()
            }
        }
        tracker.getSessionPrefs().lastActivityTime.set(time)
        if (tracker.getSessionPrefs().sessionPending.get()) {
            startSession(time)
        }
    }

    /**
     * When kind is 18, only an empty appId is accepted, and the event is logged as an "_err"
     * event. Any other kind drops an event with an empty appId and logs an error if a runtime
     * exists. A non-empty appId is posted to the service worker.
     */
    fun logEvent(appId: String?, name: String?, params: Bundle?) {
        when (kind) {
            18 -> {
                val empty = TextUtils.isEmpty(appId)
                val eventLogger = target as ClientEventLogger
                if (!empty) {
                    throw IllegalStateException("Unexpected call on client side")
                }
                eventLogger.logEventInternal("auto", "_err", params, true, true, System.currentTimeMillis())
            }

            else -> {
                val empty = TextUtils.isEmpty(appId)
                val service = target as MeasurementService
                if (empty) {
                    val runtime = service.runtime
                    if (runtime != null) {
                        val logger = runtime.logger
                        MeasurementRuntime.checkInitialized(logger)
                        logger.errorChannel.logValue(name, "AppId not known when logging event")
                    }
                } else {
                    service.getWorker().post(ServiceTask(this, appId, name, params, 8))
                }
            }
        }
    }

    /**
     * A disabled runtime returns early and leaves the pending flag as it was. The session id is
     * the time in whole seconds, so 12_345_678 ms gives 12_345. The id is stored both as a user
     * property and in prefs before the start event is logged.
     */
    fun startSession(time: Long) {
        val tracker = target as SessionTracker
        tracker.ensureWorkerThread()
        val runtime = tracker.runtime as MeasurementRuntime
        if (!runtime.isEnabled()) {
            return
        }
        tracker.getSessionPrefs().lastActivityTime.set(time)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val logger = tracker.getLogger()
        logger.verboseChannel.logValue(elapsedRealtime, "Session started, time")
        val sessionId = time / 1000L
        tracker.getEventLogger().setUserProperty(time, sessionId, "auto", "_sid")
        tracker.getSessionPrefs().sessionIdPref.set(sessionId)
        tracker.getSessionPrefs().sessionPending.set(false)
        val bundle = Bundle()
        bundle.putLong("_sid", sessionId)
        tracker.getEventLogger().logEvent(time, bundle, "auto", "_s")
        val referrer = tracker.getSessionPrefs().firstReferrer.get()
        if (!TextUtils.isEmpty(referrer)) {
            val referrerBundle = Bundle()
            referrerBundle.putString("_ffr", referrer)
            tracker.getEventLogger().logEvent(time, referrerBundle, "auto", "_ssr")
        }
    }

    fun pushByteString(qb: ByteSequence) {
        if (qb.isBalanced()) {
            // binarySearch returns -(insertion point) - 1 when there is no exact match. For
            // example, -4 means insertion point 3, and the adjustment gives depth 2, the last
            // table entry not larger than the size.
            var depth = Arrays.binarySearch(RopeByteSequence.MIN_LENGTH_BY_DEPTH, qb.size())
            if (depth < 0) {
                depth = -(depth + 1) - 1
            }
            val nextMinLength = RopeByteSequence.minLength(depth + 1)
            val deque = target as ArrayDeque<ByteSequence>
            // If the top of the stack is at least the next minimum length, the piece is pushed as
            // it is. Otherwise smaller trees are concatenated in front of it.
            if (!deque.isEmpty() && deque.peek().size() < nextMinLength) {
                // Merge smaller trees from the stack so the resulting rope stays balanced.
                val minLength = RopeByteSequence.minLength(depth)
                var prefix: ByteSequence = deque.pop()
                while (!deque.isEmpty() && deque.peek().size() < minLength) {
                    prefix = RopeByteSequence(deque.pop(), prefix)
                }
                var newHead = RopeByteSequence(prefix, qb)
                // The merged head keeps absorbing stack entries until the top is at least the next
                // minimum length for the head's own depth.
                while (!deque.isEmpty()) {
                    var headDepth = Arrays.binarySearch(RopeByteSequence.MIN_LENGTH_BY_DEPTH, newHead.totalLength)
                    if (headDepth < 0) {
                        headDepth = -(headDepth + 1) - 1
                    }
                    val headMinLength = RopeByteSequence.minLength(headDepth + 1)
                    if (deque.peek().size() >= headMinLength) {
                        break
                    }
                    newHead = RopeByteSequence(deque.pop(), newHead)
                }
                deque.push(newHead)
                return
            }
            deque.push(qb)
            return
        }
        // An unbalanced piece must be a rope, which is split into its left and right halves and
        // pushed in that order.
        if (qb !is RopeByteSequence) {
            val dt = qb.javaClass.toString()
            throw IllegalArgumentException(
                "Has a new type of ByteString been created? Found $dt"
            )
        }
        pushByteString(qb.left)
        pushByteString(qb.right)
    }

    override fun buildOptions(): ClientOptions {
        val mq = ClientOptionsBuilder(0)
        // The client type follows the runtime kind, and target supplies the config source.
        mq.clientType = if (RuntimeInfo.isThickRuntime()) ClientType.TYPE_THICK else ClientType.TYPE_THIN
        val configBuilder = ConfigBuilder(0)
        configBuilder.source = target as ConfigSource
        mq.config = ClientConfig(configBuilder)
        return ClientOptions(mq, 0)
    }
}
