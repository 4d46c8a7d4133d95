/*
 * Holds one untyped collaborator in value and records in kind which constructor or role created
 * it. Every method casts value to the type it needs, so calling a method that does not match the
 * stored value fails with ClassCastException. The roles include a protobuf field writer over a
 * ProtoOutputStream, a consent-source map with a one-character-per-type string form, and a
 * migration registry keyed by start and then end version. Others are a DownloadManager poller, a
 * settings fetch-and-cache step, two view actions chosen by kind, and thin delegates to progress,
 * entry, release and network callbacks.
 */
package com.belretec.messenger.support

import android.app.DownloadManager
import android.app.Service
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.behavior.SwipeDismissBehavior
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset
import java.util.EnumMap
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import org.json.JSONObject

class MultiRoleAdapter(@JvmField val kind: Int, @JvmField var value: Any?) :
    IntResultListener,
    Resolver,
    ModelLoaderFactory,
    FileEncoder,
    ProgressListener,
    Factory,
    EntryDescriptor,
    ViewFilter,
    NetworkResponseCallback,
    ReleaseHandle,
    BarcodeWriter,
    StatusSource,
    Consumer2,
    SuccessContinuation,
    ValueHolder {

    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * The polling coroutine starts in the tracker's scope as soon as the adapter is constructed.
     * It runs until the tracker's pendingDownloads map is empty, so downloads should be registered
     * there before or promptly after this call.
     */
    constructor(tracker: DownloadTracker) : this(17, tracker) {
        CoroutineBuilders.launch(tracker.scope.value as CoroutineScope, null, null, DownloadPollingTask(this, tracker, null), 3)
    }

    constructor(w: SingleArgFunction) : this(1, w as FunctionType)

    constructor(clazz: TypeReference, hook: InstanceHook, scope: InstanceScope, params: InstanceParams) : this(15, clazz)

    /**
     * A null output throws NullPointerException("output") before anything is stored. Otherwise the
     * stream's wrapper is pointed back at this adapter, so schemas called from writeGroup and
     * writeMessage write nested fields through these same write methods.
     */
    constructor(output: ProtoOutputStream?) : this(23, null) {
        val utf8: Charset = ProtoInternal.UTF_8
        if (output != null) {
            this.value = output
            output.wrapper = this
        } else {
            throw NullPointerException("output")
        }
    }

    constructor(map: EnumMap<ConsentType, ConsentSource>) : this(20, null) {
        // Copies the entries into a new EnumMap, so later setSource or setSourceFromCode calls do
        // not change the caller's map.
        value = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        (value as EnumMap<ConsentType, ConsentSource>).putAll(map)
    }

    constructor(p: NetworkUploader) : this(22, p.delegate)

    /**
     * Chooses the initial value from the kind. Any kind other than 8, 14 or 20 gets an empty
     * LinkedHashMap, which is the shape addMigrations expects.
     */
    constructor(i: Int) : this(i, null) {
        when (i) {
            8 -> this.value = DefaultComponent()
            14 -> this.value = OneDimensionalWriter(0)
            20 -> this.value = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            else -> this.value = LinkedHashMap<Any?, Any?>()
        }
    }

    override fun onProgress(i: Int) {
        (value as ProgressTracker).onProgress(i)
    }

    override fun onComplete() {
        (value as ProgressTracker).onComplete()
    }

    override fun onSuccess(o: Any?) {
        (((value as SuccessForwarder).source) as CompletionSource).task.completeEmpty()
    }

    override fun getFlags(): Int {
        return (value as EntryInfo).flags
    }

    /**
     * Kind 10 swipes a dismissible view away. Every other kind steps a ViewPager2 back one page.
     */
    override fun perform(view: View): Boolean = when (kind) {
        10 -> {
            val b = value as SwipeDismissBehavior<*>
            // The view is moved and hidden only when the behavior allows it to be dismissed, and
            // the returned Boolean reports that check.
            b.canSwipeDismissView(view).also { if (it) {
                val viewMap = ViewRegistry.viewMap as WeakHashMap<*, *>
                val i = if (view.getLayoutDirection() == 1) 1 else 0
                val d = b.swipeDirection
                // Layout direction 1 is RTL. Swipe direction 0 under RTL, or direction 1 under
                // LTR, moves the view left by its width; every other combination moves it right.
                // For example, a 300 px wide view with direction 1 in LTR is offset by -300.
                val offset = if (d == 0 && i != 0) -view.getWidth() else if (d == 1 && i == 0) -view.getWidth() else view.getWidth()
                view.offsetLeftAndRight(offset)
                view.setAlpha(0.0f)
                b.listener?.onDismiss(view)
            } }
        }
        else -> {
            // The target index is one below the pager passed in as view. The change is applied to
            // the pager held in value, and only when user input is enabled there. This branch
            // always returns true.
            val i = (view as ViewPager2).currentItem - 1
            val d = (value as PageAccessibilityProvider).viewPager as ViewPager2
            if (d.isUserInputEnabled) {
                d.b(i)
            }
            true
        }
    }

    override fun onNetworkResponse(s: String?, i: Int, e: IOException?, bs: ByteArray?, map: Map<*, *>?) {
        (value as NetworkUploader).handleNetworkResponse(s, i, e, bs, map)
    }

    override fun get(): Component {
        return value as DefaultComponent
    }

    override fun release() {
        val releasable = value as Releasable
        releasable.release()
    }

    override fun getName(): String {
        return (value as EntryInfo).name
    }

    override fun resolve(dz: ResolutionScope): Any? {
        return (value as SingleArgFunction).invoke(dz)
    }

    override fun then(o: Any?): PendingTask {
        val b = value as SettingsController
        val c = b.settingsRequest as SettingsRequest
        val d: SettingsSpiCall = b.settingsSpiCall as SettingsSpiCall
        val url: String = d.url
        var writer: FileWriter? = null
        // Any IOException from building or running the request is logged and turns into null. The
        // cache, the preferences and the settings references are then left unchanged.
        val settingsJson: JSONObject? = try {
            val queryParams = SettingsSpiCall.buildQueryParams(c)
            val request = HttpGetRequest(url, queryParams)
            (request.headers as HashMap<String, String>)["User-Agent"] = "Crashlytics Android SDK/18.6.2"
            (request.headers as HashMap<String, String>)["X-CRASHLYTICS-DEVELOPER-TOKEN"] = "YOUR_DEVELOPER_TOKEN"
            SettingsSpiCall.applyHeaders(request, c)
            val str = "Requesting settings from $url"
            // Android log level 3 is DEBUG and level 2 is VERBOSE, so these lines appear only when
            // the tag is enabled at that level.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, null)
            }
            val str2 = "Settings query params were: $queryParams"
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", str2, null)
            }
            d.handleResponse(request.execute())
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Settings request failed.", e)
            null
        }
        if (settingsJson != null) {
            val settings = (b.settingsJsonParser as SettingsJsonParser).parseSettingsJson(settingsJson)
            val expiresAt = settings.expiresAtMillis
            val cache = b.cachedSettingsIo as SettingsFileStore
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }
            try {
                // The expiry is stored in the JSON before writing, so the cached file carries its
                // own expires_at value. A write failure is only logged, and the in-memory settings
                // below are still published.
                settingsJson.put("expires_at", expiresAt)
                writer = FileWriter(cache.cacheFile as File)
                writer.write(settingsJson.toString())
                writer.flush()
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                // Runs even when the FileWriter constructor threw. In that case writer is still
                // null.
                CommonUtils.closeOrLog(writer, "Failed to close settings writer.")
            }
            SettingsController.logSettings(settingsJson, "Loaded settings: ")
            val instanceId = c.instanceId
            // Records the instance id that these settings were fetched for in the crashlytics
            // preferences file. apply() writes asynchronously.
            val edit = (b.context as Context).getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
            edit.putString("existing_instance_identifier", instanceId)
            edit.apply()
            (b.settings as AtomicReference<Any?>).set(settings)
            ((b.settingsTask as AtomicReference<*>).get() as CompletionSource).trySetResult(settings)
        }
        // Returns a completed task with a null result whether or not the fetch succeeded, so
        // callers cannot tell failure from this value.
        return TaskResults.forResult(null)
    }

    fun addMigrations(vararg migrations: Migration) {
        for (migration in migrations) {
            val start: Int = migration.startVersion
            // value maps each start version to a TreeMap of end versions, so the targets for one
            // start stay sorted. For example, 1→2 and 1→3 end up as 1 → {2, 3}.
            val b = value as LinkedHashMap<Int, TreeMap<Int, Migration>>
            var treeMap = b[start]
            if (treeMap == null) {
                treeMap = TreeMap<Int, Migration>()
                b[start] = treeMap
            }
            val end: Int = migration.endVersion
            // A second migration with the same start and end replaces the first, and a warning is
            // logged. It is not rejected.
            if (treeMap.containsKey(end)) {
                Log.w("ROOM", "Overriding migration ${treeMap.get(end)} with $migration")
            }
            treeMap.put(end, migration)
        }
    }

    @Throws(ProtoWriteException::class)
    fun writeDouble(i: Int, d: Double) {
        val b = value as ProtoOutputStream
        val bits = java.lang.Double.doubleToRawLongBits(d)
        // Wire type 1 is fixed 64-bit. The raw bits keep NaN payloads unchanged.
        b.writeTag(i, 1)
        b.writeFixed64NoTag(bits)
    }

    @Throws(ProtoWriteException::class)
    fun writeFloat(i: Int, f: Float) {
        val b = value as ProtoOutputStream
        val bits = java.lang.Float.floatToRawIntBits(f)
        // Wire type 5 is fixed 32-bit.
        b.writeTag(i, 5)
        b.writeFixed32NoTag(bits)
    }

    @Throws(ProtoWriteException::class)
    fun writeEnum(i: Int, i2: Int) {
        val b = value as ProtoOutputStream
        // Enums use wire type 0, a varint, and are written the same way as int32.
        b.writeTag(i, 0)
        b.writeInt32NoTag(i2)
    }

    override fun onResult(i: Int) {
        (value as PagerHost).getPagerState().isIdle = i == 0
    }

    @Throws(ProtoWriteException::class)
    fun writeSFixed64(i: Int, l: Long) {
        val b = value as ProtoOutputStream
        b.writeTag(i, 1)
        b.writeFixed64NoTag(l)
    }

    @Throws(ProtoWriteException::class)
    fun writeBytes(i: Int, bytes: ProtoBytes) {
        val b = value as ProtoOutputStream
        // Wire type 2 is length-delimited. The length prefix comes first, then size bytes taken
        // from the given offset.
        b.writeTag(i, 2)
        b.writeUInt32NoTag(bytes.size())
        val offset = bytes.offset()
        val size = bytes.size()
        b.writeLazy(bytes.bytes, offset, size)
    }

    override fun toString(): String {
        if (kind != 20) {
            return super.toString()
        }
        // The string form is a leading "1" followed by one code per ConsentType, in declaration
        // order. Types with no stored entry are written as UNSET's code, so the length is always 1
        // plus the number of types.
        val sb = StringBuilder("1")
        for (type in ConsentType.values()) {
            val source = (value as EnumMap<*, *>)[type] as ConsentSource? ?: ConsentSource.UNSET
            sb.append(ConsentSource.toCode(source))
        }
        return sb.toString()
    }

    @Throws(ProtoWriteException::class)
    fun writeGroup(i: Int, o: Any?, schema: ProtoSchema) {
        val message = o as ProtoMessage
        val b = value as ProtoOutputStream
        // Wire type 3 opens a group and type 4 closes it with the same field number. The body goes
        // between them through the stream's wrapper, which is this adapter.
        b.writeTag(i, 3)
        schema.writeTo(message, b.wrapper)
        b.writeTag(i, 4)
    }

    @Throws(ProtoWriteException::class)
    fun writeBool(i: Int, z: Boolean) {
        val b = value as ProtoOutputStream
        b.writeTag(i, 0)
        // A single raw byte 0 or 1 is also the valid one-byte varint for those values.
        b.write(if (z) 1.toByte() else 0.toByte())
    }

    // Maps a numeric source code to the consent source stored for the given type.
    fun setSourceFromCode(type: ConsentType, i: Int) {
        // -30 maps to TCF, -20 and 0 both map to API, -10 to MANIFEST and 30 to INITIALIZATION.
        // Any other code stores UNSET, replacing any earlier source for that type.
        var source = ConsentSource.UNSET
        if (i != -30) {
            if (i != -20) {
                if (i == -10) {
                    source = ConsentSource.MANIFEST
                } else if (i == 0) {
                    source = ConsentSource.API
                } else if (i == 30) {
                    source = ConsentSource.INITIALIZATION
                }
            } else {
                source = ConsentSource.API
            }
        } else {
            source = ConsentSource.TCF
        }
        (value as EnumMap<ConsentType, ConsentSource>)[type] = source
    }

    override fun encode(str: String, format: BarcodeFormat, map: EnumMap<*, *>): BitMatrix {
        if (format == BarcodeFormat.UPC_A) {
            // Turns UPC-A into EAN-13 by adding a leading "0" and encoding with the 1D writer.
            // Every other format throws IllegalArgumentException.
            return (value as OneDimensionalWriter).encode(StringHelper.concat("0", str), BarcodeFormat.EAN_13, map)
        }
        throw IllegalArgumentException("Can only encode UPC-A, but got $format")
    }

    fun setSource(type: ConsentType, source: ConsentSource) {
        (value as EnumMap<ConsentType, ConsentSource>)[type] = source
    }

    fun isInstallReferrerSupported(): Boolean {
        val b = value as MeasurementComponent
        // A missing package-manager wrapper or any exception during the lookup logs a warning and
        // returns false. Only a successfully read Play Store version code is compared against the
        // threshold.
        val versionCode = try {
            val wrapper = PackageManagerWrappers.from(b.context)
            if (wrapper == null) {
                val logger = b.logger
                MeasurementComponent.checkInitialized(logger)
                logger.warning.log("Failed to get PackageManager for Install Referrer Play Store compatibility check")
                return false
            }
            wrapper.getPackageInfo(128, "com.android.vending").versionCode
        } catch (e: Exception) {
            val logger = b.logger
            MeasurementComponent.checkInitialized(logger)
            logger.warning.logWithArg(e, "Failed to retrieve Play Store version for Install Referrer")
            return false
        }
        return versionCode >= 80837300
    }

    override fun getType(): Int {
        return (value as EntryInfo).type
    }

    @Throws(ProtoWriteException::class)
    fun writeSFixed32(i: Int, i2: Int) {
        val b = value as ProtoOutputStream
        b.writeTag(i, 5)
        b.writeFixed32NoTag(i2)
    }

    @Throws(ProtoWriteException::class)
    fun writeInt64(i: Int, l: Long) {
        val b = value as ProtoOutputStream
        b.writeTag(i, 0)
        b.writeUInt64NoTag(l)
    }

    @Throws(ProtoWriteException::class)
    fun writeMessage(i: Int, o: Any?, schema: ProtoSchema) {
        val message = o as ProtoMessage
        val b = value as ProtoOutputStream
        // Wire type 2: the serialized size computed by the schema is written first as a length
        // prefix, then the message body.
        b.writeTag(i, 2)
        b.writeUInt32NoTag(message.getSerializedSize(schema))
        schema.writeTo(message, b.wrapper)
    }

    fun getLogger(): MeasurementLogger {
        val logger = MeasurementComponent.getInstance(value as Service?, null, null).logger
        // The logger is checked before it is handed out, the same way the other logger uses in
        // this class check it.
        MeasurementComponent.checkInitialized(logger)
        return logger
    }

    @Throws(ProtoWriteException::class)
    fun writeInt32(i: Int, i2: Int) {
        val b = value as ProtoOutputStream
        b.writeTag(i, 0)
        b.writeInt32NoTag(i2)
    }

    @Throws(ProtoWriteException::class)
    fun writeFixed64(i: Int, l: Long) {
        val b = value as ProtoOutputStream
        b.writeTag(i, 1)
        b.writeFixed64NoTag(l)
    }

    @Throws(ProtoWriteException::class)
    fun writeFixed32(i: Int, i2: Int) {
        val b = value as ProtoOutputStream
        b.writeTag(i, 5)
        b.writeFixed32NoTag(i2)
    }

    @Throws(ProtoWriteException::class)
    fun writeSInt64(i: Int, l: Long) {
        val b = value as ProtoOutputStream
        b.writeTag(i, 0)
        // ZigZag encoding maps signed values to small unsigned ones. For -1: l shr 63 is -1 and l
        // shl 1 is -2, and their xor gives 1. For 1 the result is 2.
        b.writeUInt64NoTag((l shr 63) xor (l shl 1))
    }

    @Throws(ProtoWriteException::class)
    fun writeSInt32(i: Int, i2: Int) {
        val b = value as ProtoOutputStream
        b.writeTag(i, 0)
        // Same ZigZag mapping on 32 bits. -2 becomes 3 and 2 becomes 4.
        b.writeUInt32NoTag(i2 shr 31 xor (i2 shl 1))
    }

    @Throws(ProtoWriteException::class)
    fun writeUInt64(i: Int, l: Long) {
        val b = value as ProtoOutputStream
        b.writeTag(i, 0)
        b.writeUInt64NoTag(l)
    }

    @Throws(ProtoWriteException::class)
    fun writeUInt32(i: Int, i2: Int) {
        val b = value as ProtoOutputStream
        b.writeTag(i, 0)
        b.writeUInt32NoTag(i2)
    }

    override fun writeToFile(o: Any?, file: File, options: EncodeOptions): Boolean {
        val stream = o as InputStream
        val b = value as ByteArrayPool
        // Borrows a 64 KiB buffer from the pool. The finally block always returns it, on both
        // success and failure.
        val bs = b.get(65536, ByteArray::class.java) as ByteArray
        var written = false
        var fileOutputStream: OutputStream? = null
        try {
            fileOutputStream = FileOutputStream(file)
            while (true) {
                val read = stream.read(bs)
                if (read == -1) {
                    break
                }
                fileOutputStream.write(bs, 0, read)
            }
            // The stream is closed inside the try, so a failing close counts as an encode failure
            // and the method returns false. The second close in finally swallows its own
            // IOException.
            fileOutputStream.close()
            written = true
        } catch (e: IOException) {
            val isLoggable = Log.isLoggable("StreamEncoder", 3)
            if (isLoggable) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (e3: IOException) {
                    // Ignore
                }
            }
            b.put(bs)
        }
        return written
    }

    override fun build(factory: MultiModelLoaderFactory): ModelLoader {
        // Builds a Uri-to-InputStream loader and wraps it with the stored Resources, so resource
        // models are resolved through that loader.
        val loader = factory.buildLoader(Uri::class.java, InputStream::class.java)
        val b = value as Resources
        return ResourceLoader(b, loader)
    }

    companion object {

        // Polls DownloadManager every 500 ms until no tracked downloads remain.
        @JvmStatic
        suspend fun pollDownloadStatuses(adapter: MultiRoleAdapter) {
            // Repeats full passes over the pending downloads, waiting 500 ms between passes, until
            // the map is empty. The delay is also the loop's suspension point for cancellation.
            while (!(adapter.value as DownloadTracker).pendingDownloads.isEmpty()) {
                val b = adapter.value as DownloadTracker
                val iterator = b.pendingDownloads.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val downloadId = (entry.key as Number).toLong()
                    val download = entry.value as PendingDownload
                    // Created for each entry around the shared iterator and invoked only when the
                    // entry's download has finished or failed.
                    val removeEntry = DeferredAction(
                        10,
                        iterator,
                    )
                    val query = DownloadManager.Query()
                    query.setFilterById(downloadId)
                    query.setFilterByStatus(31)
                    // use closes the cursor. A query that returns no row yields -1, which is then
                    // treated like a failure.
                    val status = (b.downloadManager.value as DownloadManager).query(query).use { cursor ->
                        if (cursor.moveToFirst()) {
                            readStatus(cursor)
                        } else {
                            -1
                        }
                    }

                    // Pending, running and paused entries stay tracked. Success (8), failure (16)
                    // and a missing row (-1) remove the entry.
                    if (status == 1 || status == 2 || status == 4) {
                        // Statuses not listed in these branches leave the entry in place without
                        // updating its status, and it is queried again on the next pass.
                        b.updateStatus(download.key, DownloadStatus.IN_PROGRESS, null)
                    } else if (status != 8) {
                        if (status == 16 || status == -1) {
                            b.updateStatus(download.key, DownloadStatus.FAILED, null)
                            removeEntry.invoke()
                        }
                    } else {
                        // A successful download reports its request target and key before the
                        // entry action runs.
                        b.onDownloadComplete(download.request.target, download.key)
                        removeEntry.invoke()
                    }
                }
                delay(500L)
            }
        }

        private fun readStatus(cursor: Cursor): Int {
            return try {
                val columnIndexOrThrow = cursor.getColumnIndexOrThrow("status")
                cursor.getInt(columnIndexOrThrow)
            } catch (e: Exception) {
                DebugLog.log(
                    "Failed to get data from DownloadManager",
                    2,
                    e,
                )
                -1
            }
        }

        @JvmStatic
        fun fromSerialized(str: String): MultiRoleAdapter {
            val enumMap = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            // Accepts only strings longer than the number of consent types that start with '1'.
            // Characters after that count are ignored. For example, with two types, "1ab" gives
            // type 0 → 'a' and type 1 → 'b'.
            if (str.length > ConsentType.values().size) {
                if (str.get(0) == '1') {
                    val types = ConsentType.values()
                    val length = types.size
                    var j = 0
                    var i = 1
                    while (j < length) {
                        enumMap[types[j]] = ConsentSource.fromCode(str.get(i))
                        j++
                        i++
                    }
                    return MultiRoleAdapter(enumMap)
                }
            }
            // Malformed or short input falls back to a kind-20 adapter holding an empty consent
            // map.
            return MultiRoleAdapter(20)
        }
    }
}
