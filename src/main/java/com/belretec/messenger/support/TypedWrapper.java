/*
 * A single class whose behavior depends on the constructor used, with value holding the object
 * that the current role acts on. Each interface method casts value to the type its role expects,
 * so calling a method outside the current role fails with ClassCastException. Roles set up here
 * include a ContentInfo wrapper (type 19), an error payload parsed from a Throwable (type 5), a
 * cached settings file (type 12), a pool deque (type 11) and protobuf-style field writers over an
 * output (type 2). It also serves as an HTTP callback that completes a future from the response or
 * the failure.
 */
package com.belretec.messenger.support;

import android.content.ClipData;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class TypedWrapper implements Sq0, Jw, g8, xs0, Z9, Dw, Yq0, Wm, Tj, pA0, Ow, QA0, E5, Xq, Pe1, oW {
    /**
     * Fallback factory that the int constructor uses when the reflective lookup fails.
     */
    public static final PX defaultFactory = new PX(1);
    /**
     * Role code. Of the methods shown, only toString reads it; every other method relies on value
     * already having the right type.
     */
    public final int type;
    public Object value;

    public TypedWrapper(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Type 9: a(Object) later invokes the stored function with each argument.
     */
    public TypedWrapper(iW function) {
        this.type = 9;
        this.value = (Oh0) function;
    }

    /**
     * Type 2: links the output back to this wrapper through output.a. As a result, schemas called
     * from writeGroupField and writeMessageField receive this wrapper as their writer.
     */
    public TypedWrapper(dC1 output) {
        this.type = 2;
        Charset charset = ZD1.a;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.value = output;
        output.a = this;
    }

    /**
     * Type 5: starts from an ErrorMessage with an empty message. Parsed message, description and
     * code are copied in only for an S30 whose code a is not 500 and whose response body is
     * non-empty.
     */
    public TypedWrapper(Throwable th) {
        this.type = 5;
        b90.f(th, "error");
        ErrorMessage errorMessage = new ErrorMessage("");
        this.value = errorMessage;
        if (th instanceof S30) {
            S30 httpException = (S30) th;
            if (httpException.a != 500) {
                ResponseBody responseBody;
                JS0 response = httpException.b;
                String string = null;
                if (response != null && (responseBody = response.c) != null) {
                    try {
                        // An IOException while reading the body is rethrown unchecked through
                        // sneakyThrow.
                        string = responseBody.string();
                    } catch (IOException e) {
                        throw sneakyThrow(e);
                    }
                }
                if (!TextUtils.isEmpty(string)) {
                    try {
                        // A parse failure or a missing key falls into the empty catch. Because
                        // message is assigned first, a body with a message but no description
                        // keeps the parsed message and leaves code unset.
                        String message = MH1.a(string).h().r("message").j();
                        b90.e(message, "getAsString(...)");
                        errorMessage.message = message;
                        String description = MH1.a(string).h().r("description").j();
                        b90.e(description, "getAsString(...)");
                        errorMessage.description = description;
                        errorMessage.code = ((S30) th).a;
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    /**
     * Type 12: value is the settings JSON file inside the directory held in mq.b, which
     * readCachedSettings reads later.
     */
    public TypedWrapper(MQ mq) {
        this.type = 12;
        this.value = new File((File) mq.b, "com.crashlytics.settings.json");
    }

    public TypedWrapper(EditText editText) {
        this.type = 26;
        this.value = new Qt(editText);
    }

    /**
     * Int-only constructor. Code 1 makes an empty LinkedHashMap for getIntegerOrDefault, 11 makes
     * an empty ArrayDeque for recycle, and 22 makes a HashSet. Code 25 leaves value null. Every
     * other code builds a Do0 holding two factories.
     */
    public TypedWrapper(int i) {
        this.type = i;
        if (i != 1) {
            if (i == 11) {
                char[] chars = pj1.a;
                this.value = new ArrayDeque(0);
            } else if (i != 22) {
                if (i == 25) {
                    return;
                }
                yr0 factory;
                try {
                    // Looks up the optional descriptor-based factory by reflection. Any exception,
                    // such as a missing class or method, falls back to defaultFactory.
                    factory = (yr0) Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", null).invoke(null, null);
                } catch (Exception e) {
                    factory = defaultFactory;
                }
                Do0 do0 = new Do0();
                do0.a = new yr0[]{PX.b, factory};
                Charset charset = T80.a;
                this.value = do0;
            } else {
                this.value = new HashSet();
            }
        } else {
            this.value = new LinkedHashMap();
        }
    }

    /**
     * Type 19: contentInfo.getClass() throws NullPointerException on a null argument before
     * anything is stored.
     */
    public TypedWrapper(ContentInfo contentInfo) {
        this.type = 19;
        contentInfo.getClass();
        this.value = (ContentInfo) contentInfo;
    }

    /**
     * Type 3: the false argument is the hierarchical flag of the collection info.
     */
    public static TypedWrapper obtainCollectionInfo(int rowCount, int columnCount, int selectionMode) {
        return new TypedWrapper(3, AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode));
    }

    /**
     * This accessor and the other three ContentInfo accessors belong to the type-19 role only.
     */
    @Override
    public ClipData b() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public int d() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public ContentInfo e() {
        return (ContentInfo) this.value;
    }

    /**
     * Scans the package fragments for the class's package and returns the first non-null class
     * data found through a Qh fragment. Other fragment kinds are skipped, and null means nothing
     * matched.
     */
    @Override
    public Wq O(jr classId) {
        b90.f(classId, "classId");
        rU packageFqName = classId.g();
        b90.e(packageFqName, "getPackageFqName(...)");
        for (GC0 fragment : (ArrayList<GC0>) nN1.c((KC0) this.value, packageFqName)) {
            if (fragment instanceof Qh) {
                Wq classData = ((Qh) fragment).i.O(classId);
                if (classData != null) {
                    return classData;
                }
            }
        }
        return null;
    }

    @Override
    public ws0 P(t9 t) {
        return new aa((AssetManager) this.value, 0, this);
    }

    /**
     * Only a view that has a parent is set to GONE (8), but b(0) runs on the held value in every
     * case.
     */
    public void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((qf) this.value).b(0);
    }

    /**
     * A missing key yields Integer.MIN_VALUE; any stored value must be a Number, or the cast
     * fails.
     */
    public int getIntegerOrDefault(String str) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.value;
        return ((Number) linkedHashMap.getOrDefault(str, Integer.MIN_VALUE)).intValue();
    }

    /**
     * A memory-cache source gets the shared Ux0.a. Any other source lazily creates one h10, keeps
     * it in value and reuses it on later calls.
     */
    @Override
    public Ne1 g(jD dataSource) {
        if (dataSource != jD.MEMORY_CACHE) {
            if (((h10) this.value) == null) {
                this.value = new h10(22);
            }
            return (h10) this.value;
        }
        return Ux0.a;
    }

    /**
     * Returns true when the toolbar's v0 handler consumes the item or, failing that, its x0 click
     * listener does. It returns false when the menu view has no listener.
     */
    @Override
    public boolean h(Uq0 menu, MenuItem menuItem) {
        boolean z = false;
        S1 listener = ((ActionMenuView) this.value).o0;
        if (listener != null) {
            Toolbar toolbar = (Toolbar) ((rQ0) listener).b;
            boolean handled = toolbar.v0.a();
            if (!handled) {
                Ed1 menuItemClickListener = toolbar.x0;
                handled = menuItemClickListener != null ? menuItemClickListener.onMenuItemClick(menuItem) : false;
            }
            if (handled) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public void i(int i) {
    }

    @Override
    public int j() {
        return ((ContentInfo) this.value).getSource();
    }

    /**
     * Cancels the delayed callback that p posted with this menu as its token.
     */
    @Override
    public void k(Uq0 menu, Zq0 menuItem) {
        ((Rn) this.value).f.removeCallbacksAndMessages(menu);
    }

    @Override
    public void l(Uq0 menu) {
        Sq0 callback = ((ActionMenuView) this.value).M;
        if (callback != null) {
            callback.l(menu);
        }
    }

    @Override
    public void m(Bundle bundle) {
        ((B5) (A5) this.value).a("clx", "_ae", bundle);
    }

    @Override
    public eo1 n(View view, eo1 insets) {
        return ((CoordinatorLayout) this.value).setWindowInsets(insets);
    }

    @Override
    public XC o(AssetManager assetManager, String str) {
        return new AQ(assetManager, str, 1);
    }

    @Override
    public void D(Typeface typeface) {
        ls lsVar = (ls) this.value;
        if (lsVar.n(typeface)) {
            lsVar.j(false);
        }
    }

    @Override
    public void c(int i) {
    }

    /**
     * Cancels all pending posts, then finds the entry whose menu is this one. It schedules Pn 200
     * ms later with the following entry, or null if that entry is last, using the menu as the
     * token that k cancels. A menu that is not in the list schedules nothing.
     */
    @Override
    public void p(Uq0 menu, Zq0 menuItem) {
        Rn rn = (Rn) this.value;
        rn.f.removeCallbacksAndMessages(null);
        ArrayList arrayList = rn.h;
        int i = 0;
        int size = arrayList.size();
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menu == ((Qn) arrayList.get(i)).b) {
                break;
            } else {
                i++;
            }
        }
        if (i == -1) {
            return;
        }
        int next = i + 1;
        Pn pn = new Pn(this, next < arrayList.size() ? (Qn) arrayList.get(next) : null, menuItem, menu, 0);
        rn.f.postAtTime(pn, menu, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public void q(Jj call, Throwable th) {
        ((xt) this.value).completeExceptionally(th);
    }

    /**
     * Creates an instance through the held no-arg constructor. An exception thrown inside the
     * constructor is rethrown as RuntimeException with the unwrapped cause, and an access failure
     * becomes AssertionError.
     */
    @Override
    public Object s() {
        Constructor constructor = (Constructor) this.value;
        try {
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e2) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e2.getTargetException());
        } catch (IllegalAccessException e3) {
            throw new AssertionError(e3);
        }
    }

    @Override
    public String toString() {
        // Only the type-19 role prints its ContentInfo; every other role uses the default Object
        // text.
        if (this.type != 19) {
            return super.toString();
        }
        return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
    }

    /**
     * Takes the activity result registry from the host's activity when M is set, and otherwise
     * from q0().
     */
    @Override
    public Object apply(Object obj) {
        CU fragment = (CU) this.value;
        HU host = fragment.M;
        return host != null ? host.f.getActivityResultRegistry() : fragment.q0().getActivityResultRegistry();
    }

    /**
     * Returns null when the file is missing, unreadable or not valid JSON. Errors are logged
     * rather than thrown. The missing-file return still runs finally, with stream still null.
     */
    public JSONObject readCachedSettings() {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        JSONObject object = null;
        FileInputStream stream = null;
        try {
            File file = (File) this.value;
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                return null;
            }
            stream = new FileInputStream(file);
            object = new JSONObject(nt.q(stream));
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            nt.d(stream, "Error while closing settings cache file.");
        }
        return object;
    }

    /**
     * Clears b and c before pooling so a recycled EY holds no old references. The method is
     * synchronized because ArrayDeque is not thread-safe.
     */
    public synchronized void recycle(EY ey) {
        ey.b = null;
        ey.c = null;
        ((ArrayDeque) this.value).offer(ey);
    }

    public void writeInt64Field(int fieldNumber, long value) throws hC1 {
        dC1 output = (dC1) this.value;
        output.r(fieldNumber, value);
    }

    /**
     * The tag is fieldNumber << 3 with wire type 0, followed by one byte of 1 or 0. For example,
     * field 5 set to true writes tag 40, then 1.
     */
    public void writeBoolField(int fieldNumber, boolean value) throws hC1 {
        dC1 output = (dC1) this.value;
        output.q(fieldNumber << 3);
        output.g(value ? (byte) 1 : (byte) 0);
    }

    public void writeBytesField(int fieldNumber, QB1 bytes) throws hC1 {
        dC1 output = (dC1) this.value;
        output.i(fieldNumber, bytes);
    }

    /**
     * Writes the raw IEEE bits through the 64-bit fixed writer l, so the NaN bit patterns are kept
     * unchanged.
     */
    public void writeDoubleField(int fieldNumber, double value) throws hC1 {
        dC1 output = (dC1) this.value;
        output.l(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * Tag with wire type 0. Non-negative values go straight to q, while negatives take the
     * separate s path, since protobuf sends a negative int32 sign-extended to 64 bits.
     */
    public void writeInt32Field(int fieldNumber, int value) throws hC1 {
        dC1 output = (dC1) this.value;
        output.q(fieldNumber << 3);
        if (value >= 0) {
            output.q(value);
        } else {
            output.s(value);
        }
    }

    public void writeFixed32Field(int fieldNumber, int value) throws hC1 {
        dC1 output = (dC1) this.value;
        output.j(fieldNumber, value);
    }

    public void writeFixed64Field(int fieldNumber, long value) throws hC1 {
        dC1 output = (dC1) this.value;
        output.l(fieldNumber, value);
    }

    public void writeFloatField(int fieldNumber, float value) throws hC1 {
        dC1 output = (dC1) this.value;
        output.j(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * Group encoding: a start tag with wire type 3, then the message written by the schema into
     * this wrapper through output.a, then an end tag with wire type 4.
     */
    public void writeGroupField(int fieldNumber, Object obj, lI1 schema) throws hC1 {
        XA1 message = (XA1) obj;
        dC1 output = (dC1) this.value;
        output.o(fieldNumber, 3);
        schema.g(message, output.a);
        output.o(fieldNumber, 4);
    }

    /**
     * Encoded the same way as int32, negatives included.
     */
    public void writeEnumField(int fieldNumber, int value) throws hC1 {
        dC1 output = (dC1) this.value;
        output.q(fieldNumber << 3);
        if (value >= 0) {
            output.q(value);
        } else {
            output.s(value);
        }
    }

    public void writeUInt64Field(int fieldNumber, long value) throws hC1 {
        dC1 output = (dC1) this.value;
        output.r(fieldNumber, value);
    }

    /**
     * Length-delimited: for example, field 3 gets tag (3<<3)|2 = 26, followed by the size and then
     * the body. The size is cached in zzd, where -1 means it has not been computed yet, so the
     * schema computes it at most once per message.
     */
    public void writeMessageField(int fieldNumber, Object obj, lI1 schema) throws hC1 {
        XA1 message = (XA1) obj;
        dC1 output = (dC1) this.value;
        output.q((fieldNumber << 3) | 2);
        xD1 messageBase = (xD1) message;
        int size = messageBase.zzd;
        if (size == -1) {
            size = schema.d(message);
            messageBase.zzd = size;
        }
        output.q(size);
        schema.g(message, output.a);
    }

    /**
     * Message-set item group: 11 is field 1 with wire type 3 (start), field 2 carries the type id,
     * field 3 the payload, and 12 is field 1 with wire type 4 (end). Raw bytes go through i. A
     * message instead writes 26 (field 3, length-delimited), then its size a(), then itself.
     */
    public void writeMessageSetItem(int fieldNumber, Object obj) throws hC1 {
        if (obj instanceof QB1) {
            QB1 bytes = (QB1) obj;
            dC1 output = (dC1) this.value;
            output.q(11);
            output.p(2, fieldNumber);
            output.i(3, bytes);
            output.q(12);
            return;
        }
        XA1 message = (XA1) obj;
        dC1 output = (dC1) this.value;
        output.q(11);
        output.p(2, fieldNumber);
        output.q(26);
        xD1 messageBase = (xD1) message;
        output.q(messageBase.a());
        messageBase.f(output);
        output.q(12);
    }

    public void writeSFixed32Field(int fieldNumber, int value) throws hC1 {
        dC1 output = (dC1) this.value;
        output.j(fieldNumber, value);
    }

    public void writeSFixed64Field(int fieldNumber, long value) throws hC1 {
        dC1 output = (dC1) this.value;
        output.l(fieldNumber, value);
    }

    // Zigzag-encodes the value before writing it as a varint.
    public void writeSInt32Field(int fieldNumber, int value) throws hC1 {
        dC1 output = (dC1) this.value;
        // Worked example: -1 becomes (-1) ^ (-2) = 1, and 2 becomes 0 ^ 4 = 4, so values of small
        // magnitude stay short whatever their sign.
        output.p(fieldNumber, (value >> 31) ^ (value + value));
    }

    // Zigzag-encodes the value before writing it as a varint.
    public void writeSInt64Field(int fieldNumber, long value) throws hC1 {
        dC1 output = (dC1) this.value;
        output.r(fieldNumber, (value >> 63) ^ (value + value));
    }

    /**
     * The value goes straight to p, without the negative check that int32 makes.
     */
    public void writeUInt32Field(int fieldNumber, int value) throws hC1 {
        dC1 output = (dC1) this.value;
        output.p(fieldNumber, value);
    }

    /**
     * A success completes the future with the body b. A failure completes it exceptionally with an
     * S30 wrapping the response, which the Throwable constructor can later parse.
     */
    @Override
    public void f(Jj call, JS0 response) {
        if (response.a.isSuccessful()) {
            ((xt) this.value).complete(response.b);
        } else {
            ((xt) this.value).completeExceptionally(new S30(response));
        }
    }

    @Override
    public void a(Object obj) {
        ((iW) ((Oh0) this.value)).invoke(obj);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked exception propagates unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
