/*
 * Combines many unrelated callbacks and helpers in one class: each instance is built for one
 * behaviour, recorded in type, and keeps the single object it works on in value. Methods cast
 * value to the class they need, so an instance must only receive the calls its constructor set it
 * up for; other calls fail with a ClassCastException or act on null. A few methods, such as n and
 * P, branch on type themselves. Static members provide a lazily created shared instance, a JSON
 * event formatter and a task submitter that need no instance state.
 */
package com.belretec.messenger.support;

import android.content.ClipData;
import android.content.res.AssetManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;

import androidx.work.impl.WorkDatabase;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TargetResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.bbfilters.BBFilter;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.Lock;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiAdapter implements nr0, cl0, xs0, Z9, jB0, QA0, F5, lh, SW, Tj, Mw, jq1, vE, q41, zO {
    /**
     * Shared instance built lazily by getInstance; it is read and written only while LOCK is held
     * there.
     */
    public static MultiAdapter instance;
    public static final int NONE = 0;
    public static final Object LOCK = new Object();
    // Selects which of the combined behaviours this instance provides.
    public final int type;
    /**
     * Per-behaviour delegate, set by a constructor, by y, or directly by getInstance; it stays
     * null after the (int, boolean) constructor until something assigns it.
     */
    public Object value;

    public MultiAdapter(int i) {
        this.type = i;
        // Types 16 and 24 get their own helper objects; every other type gets a composite
        // message-info provider.
        switch (i) {
            case 16:
                this.value = new NZ0(15);
                return;
            case 24:
                this.value = new dK(21);
                return;
            default: {
                VN1 messageInfoProvider = DEFAULT_FACTORY;
                try {
                    // The optional factory is looked up by reflection so the class still works
                    // without it; any failure keeps DEFAULT_FACTORY.
                    messageInfoProvider = (VN1) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance").invoke(null);
                } catch (Exception e) {
                }

                // tM1.b comes first in the array, ahead of the reflected or default provider.
                VN1[] messageInfoProviders = {tM1.b, messageInfoProvider};
                FN1 compositeProvider = new FN1();
                compositeProvider.a = messageInfoProviders;
                Charset charset = vM1.a;
                this.value = compositeProvider;
                return;
            }
        }
    }

    @Override
    public eo1 n(View view, eo1 windowInsets) {
        switch (this.type) {
            case 10: {
                // Type 10 copies three inset values into the owner before calling its h(), so h
                // sees the new values.
                int top = windowInsets.a();
                qf insetsOwner = (qf) this.value;
                insetsOwner.g = top;
                insetsOwner.h = windowInsets.b();
                insetsOwner.i = windowInsets.c();
                insetsOwner.h();
                return windowInsets;
            }
            default: {
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.value;
                WeakHashMap weakHashMap = Tk1.a;
                // Insets are kept only when the layout fits system windows; otherwise null is
                // stored, and requestLayout runs only if the stored value actually changed.
                eo1 windowInsets2 = collapsingToolbarLayout.getFitsSystemWindows() ? windowInsets : null;
                if (!Objects.equals(collapsingToolbarLayout.n0, windowInsets2)) {
                    collapsingToolbarLayout.n0 = windowInsets2;
                    collapsingToolbarLayout.requestLayout();
                }
                return windowInsets.a.c();
            }
        }
    }

    @Override
    public void B() {
    }

    /**
     * These four callbacks forward list-change events unchanged to the RecyclerView adapter held
     * in value.
     */
    @Override
    public void h(int i, int i2) {
        ((androidx.recyclerview.widget.c) this.value).notifyItemMoved(i, i2);
    }

    @Override
    public void w(int i, int i2, Object obj) {
        ((androidx.recyclerview.widget.c) this.value).notifyItemRangeChanged(i, i2, obj);
    }

    @Override
    public void t(int i, int i2) {
        ((androidx.recyclerview.widget.c) this.value).notifyItemRangeInserted(i, i2);
    }

    @Override
    public void g(int i, int i2) {
        ((androidx.recyclerview.widget.c) this.value).notifyItemRangeRemoved(i, i2);
    }

    /**
     * Type 2 instance whose value stays null.
     */
    public static final MultiAdapter EMPTY_INSTANCE = new MultiAdapter(2, false);

    /**
     * Sets only type; value stays null, so callers such as getInstance must assign it before use.
     */
    public MultiAdapter(int i, boolean z) {
        this.type = i;
    }

    @Override
    public void toggleCategory(TargetResponse targetResponse, int position) {
        b90.f(targetResponse, "data");
        boolean selected = targetResponse.getSelected();
        BBFilterFragment bBFilterFragment = (BBFilterFragment) this.value;

        // A selected category is removed from the selection list through a TargetMatcher
        // predicate, and an unselected one is appended, so repeated toggles alternate.
        if (selected) {
            ArrayList arrayList = bBFilterFragment.getViewModel().selectedCategories;
            TargetMatcher matcher = new TargetMatcher(13, targetResponse);
            arrayList.removeIf(new MatcherPredicate(matcher, 0));
        } else {
            bBFilterFragment.getViewModel().selectedCategories.add(targetResponse);
        }

        BBFilter bBFilter = (BBFilter) bBFilterFragment.getViewModel().filterLiveData.k();
        List<TargetResponse> allCategories;
        TargetResponse category;
        // Whenever a filter with a category list is present, position must be a valid index into
        // that list, or get throws.
        if (bBFilter != null && (allCategories = bBFilter.getAll_categories()) != null) {
            category = allCategories.get(position);
        } else {
            category = null;
        }

        if (category != null) {
            BBFilter bBFilter2 = (BBFilter) bBFilterFragment.getViewModel().filterLiveData.k();
            List<TargetResponse> allCategories2;
            TargetResponse category2;
            boolean selected2;
            // The flag is re-read from the live filter before flipping, so the item at position
            // ends up with the opposite of its current state.
            if (bBFilter2 != null && (allCategories2 = bBFilter2.getAll_categories()) != null
                    && (category2 = allCategories2.get(position)) != null) {
                selected2 = category2.getSelected();
            } else {
                selected2 = false;
            }
            category.setSelected(!selected2);
        }

        androidx.recyclerview.widget.c adapter = bBFilterFragment.getBinding().recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }

        // The row is redrawn first, then the view model refreshes from the updated selection.
        bBFilterFragment.getViewModel().refresh();
    }

    @Override
    public float z() {
        return 1.0f;
    }

    public static MultiAdapter getInstance() {
        MultiAdapter result;
        // The check and the creation share LOCK, so concurrent callers get one instance and only
        // one HandlerThread is started.
        synchronized (LOCK) {
            if (instance == null) {
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                // The thread must be started before getLooper, which only hands back a looper for
                // a running thread.
                handlerThread.start();
                Looper looper = handlerThread.getLooper();
                MultiAdapter adapter = new MultiAdapter(1, false);
                adapter.value = new lH0(looper, 4);
                instance = adapter;
            }
            result = instance;
        }
        return result;
    }

    @Override
    public float m() {
        Float maxZoom = (Float) ((Wl) this.value).a(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        // Missing or below-one values are clamped to 1.0, so 0.5 gives 1.0 while 4.0 stays 4.0.
        if (maxZoom == null) {
            return 1.0f;
        }
        if (maxZoom < 1.0f) {
            return 1.0f;
        }
        return maxZoom;
    }

    @Override
    public void A(String str, Bundle bundle) {
        Uz holder = (Uz) this.value;
        // Events that arrive before y registers a holder are dropped.
        if (holder != null) {
            try {
                // The breadcrumb text is the JSON from toJsonEvent prefixed with $A$:.
                String str2 = "$A$:" + toJsonEvent(str, bundle);
                Wz session = holder.a;
                // The event time is stored in milliseconds relative to session.d rather than as an
                // absolute clock value.
                long currentTimeMillis = System.currentTimeMillis() - session.d;
                Tz tracker = session.g;
                Qz event = new Qz(tracker, currentTimeMillis, str2);
                tracker.e.l(event);
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public void y(Uz component) {
        this.value = component;
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public void lock() {
        // lock and unlock delegate to the Lock given to the type-26 constructor, so callers must
        // pair them as with any Lock.
        Lock lock = (Lock) this.value;
        lock.lock();
    }

    @Override
    public void unlock() {
        Lock lock = (Lock) this.value;
        lock.unlock();
    }

    public static final tM1 DEFAULT_FACTORY = new tM1(1);

    /**
     * For name open and a bundle holding count=2, this returns an object with name open and
     * parameters {count:2}; any failure from put reaches the caller as JSONException.
     */
    public static String toJsonEvent(String str, Bundle bundle) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        for (String str2 : bundle.keySet()) {
            jSONObject2.put(str2, bundle.get(str2));
        }
        jSONObject.put("name", str);
        jSONObject.put("parameters", jSONObject2);
        return jSONObject.toString();
    }

    public MultiAdapter(int i, Object obj) {
        this.type = i;
        this.value = obj;
    }

    public int nextJobSchedulerId(int maxId) {
        int id;
        // Locking on the class serialises id allocation across all instances that share the
        // database.
        synchronized (MultiAdapter.class) {
            WorkDatabase workDatabase = (WorkDatabase) this.value;
            workDatabase.c();
            int current;
            try {
                // A missing stored value counts as 0.
                Long stored = workDatabase.s().z0("next_job_scheduler_id");
                id = 0;
                if (stored != null) {
                    current = stored.intValue();
                } else {
                    current = 0;
                }
                // Wraps around to 0 once the maximum int value is reached.
                int next = current == Integer.MAX_VALUE ? 0 : current + 1;
                // The incremented value is stored even when current is then rejected below.
                workDatabase.s().G0(new XI0("next_job_scheduler_id", next));
                workDatabase.p();
            } finally {
                workDatabase.l();
            }

            // Only values from 0 to maxId are handed out. For example, a stored 5 with maxId 10
            // returns 5 and stores 6, while a stored 11 returns 0 and resets the counter to 1, so
            // the next call returns 1.
            if (current >= 0 && current <= maxId) {
                id = current;
            } else {
                ((WorkDatabase) this.value).s().G0(new XI0("next_job_scheduler_id", 1));
            }
        }
        return id;
    }

    public static fS1 submit(Callable callable) {
        lc1 taskSource = new lc1();
        // The callable is handed to mJ1.INSTANCE, and the task from taskSource is returned without
        // waiting for the callable.
        VW runnable = new VW(callable, 20, taskSource);
        mJ1.INSTANCE.execute(runnable);
        return taskSource.a;
    }

    @Override
    public XC o(AssetManager assetManager, String str) {
        return new AQ(assetManager, str, 0);
    }

    @Override
    public int p() throws IOException {
        // Reads a big-endian unsigned 16-bit value; Java evaluates the left k() first, so bytes
        // 0x12 then 0x34 give 0x1234, and end of stream throws uE.
        return k() << 8 | k();
    }

    @Override
    public int j(byte[] bArr, int i) throws IOException {
        int offset = 0;
        int count = 0;
        // Loops because read may return fewer bytes than asked; for i=10 with reads of 4 and then
        // -1, it returns 4.
        while (offset < i) {
            count = ((InputStream) this.value).read(bArr, offset, i - offset);
            if (count == -1) {
                break;
            }
            offset += count;
        }
        // uE is thrown only when end of stream is hit before any byte; a request for 0 bytes
        // returns 0 without reading.
        if (offset == 0 && count == -1) {
            throw new uE();
        }
        return offset;
    }

    @Override
    public short k() throws IOException {
        // The byte comes back as 0 to 255, so it fits a short without sign problems.
        int read = ((InputStream) this.value).read();
        if (read == -1) {
            throw new uE();
        }
        return (short) read;
    }

    @Override
    public long a(long j) throws IOException {
        // Negative counts skip nothing.
        if (j < 0L) {
            return 0L;
        }
        long remaining = j;
        while (remaining > 0L) {
            InputStream inputStream = (InputStream) this.value;
            long skipped = inputStream.skip(remaining);
            if (skipped > 0L) {
                remaining -= skipped;
                continue;
            }
            // skip() made no progress: fall back to reading a single byte.
            if (inputStream.read() == -1) {
                break;
            }
            remaining -= 1L;
        }
        // Returns the number of bytes actually skipped, which is below j only at end of stream;
        // skipping 100 from a stream with 30 left returns 30.
        return j - remaining;
    }

    @Override
    public boolean u(Uq0 menu) {
        P1 presenter = (P1) this.value;
        // The presenter's own menu is not forwarded.
        if (menu == presenter.c) {
            return false;
        }
        // Any other menu is cast to u91, so only that kind may reach this point; m0.a is stored in
        // presenter.Z before the callback is asked.
        presenter.Z = ((u91) menu).m0.a;
        nr0 callback = presenter.e;
        return callback != null ? callback.u(menu) : false;
    }

    @Override
    public void e(Uq0 menu, boolean z) {
        // Only u91 menus get the extra call through l0.k(); the close event is then forwarded to
        // the presenter's callback if one is set.
        if (menu instanceof u91) {
            ((u91) menu).l0.k().c(false);
        }
        nr0 callback = ((P1) this.value).e;
        if (callback != null) {
            callback.e(menu, z);
        }
    }

    public void handleUncaughtException(Qb qb, Thread thread, Throwable th) {
        Tz tracker = (Tz) this.value;
        // Holding the tracker's monitor stops concurrent uncaught exceptions from being handled at
        // the same time.
        synchronized (tracker) {
            String str = "Handling uncaught exception \"" + th + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            // The job is queued on tracker.e with the crash time, and Aj1.a is called with the
            // resulting task; a TimeoutException is logged as a settings timeout, and any other
            // exception is logged with its stack trace.
            fS1 task = tracker.e.m(new Pz(tracker, currentTimeMillis, th, thread, qb));
            try {
                Aj1.a(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e2) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e2);
            }
        }
    }

    public void writeBool(int i, boolean z) throws IOException {
        ((js) this.value).K(i, z);
    }

    public void writeBytes(int i, zi bytes) throws IOException {
        ((js) this.value).L(i, bytes);
    }

    public void writeDouble(int i, double d) throws IOException {
        js output = (js) this.value;
        // Doubles go out as their raw bit pattern through the 64-bit fixed writer, and floats
        // below go through the 32-bit one, so NaN payloads are kept.
        output.P(i, Double.doubleToRawLongBits(d));
    }

    public void writeEnum(int i, int i2) throws IOException {
        ((js) this.value).R(i, i2);
    }

    public void writeFixed32(int i, int i2) throws IOException {
        ((js) this.value).N(i, i2);
    }

    public void writeFixed64(int i, long j) throws IOException {
        ((js) this.value).P(i, j);
    }

    public void writeFloat(int i, float f) throws IOException {
        js output = (js) this.value;
        output.N(i, Float.floatToRawIntBits(f));
    }

    public void writeGroup(int i, Object obj, LW0 schema) throws IOException {
        j0 message = (j0) obj;
        js output = (js) this.value;
        // Protocol buffer group: wire type 3 opens the field, the body is written through output.a
        // (this adapter), and wire type 4 closes it with the same field number.
        output.V(i, 3);
        schema.i(message, output.a);
        output.V(i, 4);
    }

    public void writeInt32(int i, int i2) throws IOException {
        ((js) this.value).R(i, i2);
    }

    public void writeSFixed32(int i, int i2) throws IOException {
        ((js) this.value).N(i, i2);
    }

    public void writeUInt32(int i, int i2) throws IOException {
        ((js) this.value).W(i, i2);
    }

    public void writeInt64(int i, long j) throws IOException {
        ((js) this.value).Y(i, j);
    }

    public void writeMessage(int i, Object obj, LW0 schema) throws IOException {
        js output = (js) this.value;
        j0 message = (j0) obj;
        // Length-delimited encoding (wire type 2): the size from b(schema) must be written before
        // the body so a reader knows where it ends.
        output.V(i, 2);
        output.X(message.b(schema));
        schema.i(message, output.a);
    }

    /**
     * With ZigZag, 0 becomes 0, -1 becomes 1, 1 becomes 2 and -2 becomes 3, so small negatives map
     * to small unsigned numbers.
     */
    public void writeSInt32(int i, int i2) throws IOException {
        // ZigZag encoding
        ((js) this.value).W(i, (i2 << 1) ^ (i2 >> 31));
    }

    public void writeSInt64(int i, long j) throws IOException {
        // ZigZag encoding
        ((js) this.value).Y(i, (j << 1) ^ (j >> 63));
    }

    public void writeSFixed64(int i, long j) throws IOException {
        ((js) this.value).P(i, j);
    }

    public void writeUInt64(int i, long j) throws IOException {
        ((js) this.value).Y(i, j);
    }

    @Override
    public void x(Throwable th) {
        rn captureSession = (rn) this.value;
        // All state checks run under captureSession.a, and p() on e.b runs first in every case.
        synchronized (captureSession.a) {
            ((gb1) captureSession.e.b).p();
            switch (captureSession.l) {
                case OPENING:
                case CLOSED:
                case RELEASING:
                    // Cancellation is ignored; any other failure while OPENING, CLOSED or
                    // RELEASING is logged and followed by b() on the session.
                    if (!(th instanceof CancellationException)) {
                        fo1.o("CaptureSession", "Opening session with fail " + captureSession.l, th);
                        captureSession.b();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void s(vl config) {
    }

    @Override
    public void b(TotalCaptureResult totalCaptureResult) {
    }

    @Override
    public Pw build() {
        // Wraps the built ContentInfo in Fo0 and then Pw.
        return new Pw(new Fo0(((ContentInfo.Builder) this.value).build()));
    }

    @Override
    public void C(int i) {
        Lw.k((ContentInfo.Builder) this.value, i);
    }

    @Override
    public void v(Uri uri) {
        Lw.l((ContentInfo.Builder) this.value, uri);
    }

    @Override
    public void i(Bundle bundle) {
        Lw.m((ContentInfo.Builder) this.value, bundle);
    }

    @Override
    public ws0 P(t9 factory) {
        switch (this.type) {
            case 8: {
                // Type 8 builds from the AssetManager in value; any other type expects the dK set
                // up by the type-24 constructor.
                return new aa((AssetManager) this.value, 0, this);
            }
            default: {
                return new gi(1, (dK) this.value);
            }
        }
    }

    @Override
    public void d() {
    }

    /**
     * Needs the NZ0 from the type-16 constructor; it passes null to o on the task stored in that
     * object's field b.
     */
    public void signalEmpty() {
        ((fS1) ((NZ0) this.value).b).o(null);
    }

    public MultiAdapter(js output) {
        this.type = 18;
        V80.a(output, "output");
        this.value = output;
        // The back-reference lets writeGroup and writeMessage pass output.a to schema.i, so nested
        // messages are written through this same adapter.
        output.a = this;
    }

    @Override
    public void c(Object obj) {
        Void result = (Void) obj;
    }

    /**
     * f completes the future in value with the response, and q completes it exceptionally with the
     * failure.
     */
    @Override
    public void f(Jj call, JS0 response) {
        ((xt) this.value).complete(response);
    }

    @Override
    public void q(Jj call, Throwable th) {
        ((xt) this.value).completeExceptionally(th);
    }

    @Override
    public Object r() {
        Object defaults = TL.X;
        Od1 holder = (Od1) this.value;
        TY first = (TY) holder.a;
        PL fifth = (PL) holder.e;
        PL sixth = (PL) holder.f;
        TY second = (TY) holder.b;
        TY third = (TY) holder.c;
        TY fourth = (TY) holder.d;
        v8 seventh = (v8) holder.g;
        // The holder's fields go in the order a, b, c, d, e, f, g, matching the constructor's
        // order of four TY, two PL and one v8.
        return new TL(first, second, third, fourth, fifth, sixth, seventh);
    }

    public void debug(String str) {
        b90.f(str, "msg");
        log(jj0.DEBUG, str);
    }

    public void info(String str) {
        b90.f(str, "msg");
        log(jj0.INFO, str);
    }

    public boolean isLoggable(jj0 level) {
        b90.f(level, "lvl");
        // value holds the threshold level; a level passes when the threshold's compareTo against
        // it is zero or negative, so the threshold level itself always passes.
        return ((jj0) this.value).compareTo(level) <= 0;
    }

    public void log(jj0 level, String str) {
        if (((jj0) this.value).compareTo(level) <= 0) {
            b90.f(level, "level");
            b90.f(str, "msg");
        }
    }

    public void logLazy(jj0 level, hW messageSupplier) {
        b90.f(level, "lvl");
        // The supplier is invoked only when the level passes, so costly messages are never built
        // otherwise.
        if (isLoggable(level)) {
            log(level, (String) messageSupplier.invoke());
        }
    }

    public MultiAdapter(y40 source) {
        this.type = 11;
        NN1.h(source);
        this.value = source;
    }

    public MultiAdapter(Lock lock) {
        this.type = 26;
        b90.f(lock, "lock");
        this.value = lock;
    }

    public MultiAdapter(CameraDevice cameraDevice, Handler handler) {
        this.type = 15;
        // From API 28, the device must be non-null and no handler is kept; earlier versions wrap
        // the given handler in gm alongside the device.
        if (Build.VERSION.SDK_INT >= 28) {
            this.value = new fm(Objects.requireNonNull(cameraDevice), null);
        } else {
            this.value = new em(cameraDevice, new gm(handler));
        }
    }

    public MultiAdapter(ClipData clipData, int i) {
        this.type = 21;
        // value holds the ContentInfo.Builder from Lw.e, which build, C, v and i then use.
        this.value = Lw.e(clipData, i);
    }
}
