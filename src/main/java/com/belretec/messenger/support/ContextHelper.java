/*
 * Context-backed helper whose behavior depends on a kind code fixed by the constructor:
 * package-manager lookups, a check whether the binder caller is an instant app, and a get() that
 * returns either the connectivity service or a lazily built value cached for the whole process.
 * The Service constructor keeps the application context instead of the service itself.
 */
package com.belretec.messenger.support;

import android.app.Service;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.Build;

public final class ContextHelper implements xs0, ga1 {
    public final int kind;
    public Context context;

    public ContextHelper() {
        // No context is set here, so the public context field must be assigned before any method
        // that reads it is called.
        this.kind = 3;
    }

    public ContextHelper(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    public ContextHelper(Service service) {
        this.kind = 4;
        NN1.h(service);
        Context applicationContext = service.getApplicationContext();
        NN1.h(applicationContext);
        this.context = applicationContext;
    }

    @Override
    public final ws0 P(t9 factory) {
        return new xq0(this.context, 0);
    }

    /**
     * Arguments come in flags-then-name order, the reverse of PackageManager's;
     * NameNotFoundException reaches the caller unchanged.
     */
    public final ApplicationInfo getApplicationInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final PackageInfo getPackageInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * A call from this app's own uid is answered by a check on this context; any other caller is
     * looked up by its uid name, and false comes back when yN1.b() is false or the uid has no
     * name.
     */
    public final boolean isCallerInstantApp() {
        int callingUid = Binder.getCallingUid();
        int myUid = android.os.Process.myUid();
        Context context = this.context;
        if (callingUid == myUid) {
            return o80.e(context);
        }
        if (yN1.b()) {
            String packagesForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (packagesForUid != null) {
                return context.getPackageManager().isInstantApp(packagesForUid);
            }
        }
        return false;
    }

    @Override
    public final Object get() {
        // Kind 2 returns the connectivity system service; every other kind, including 3 and 4,
        // returns the cached value.
        switch (this.kind) {
            case 2:
                return (ConnectivityManager) this.context.getSystemService("connectivity");
            default: {
                Context context = this.context;
                GB0 cached;
                // Locking on MI1.class makes the null check and the store one step, so concurrent
                // callers build the value at most once and all get the same instance.
                synchronized (MI1.class) {
                    cached = MI1.a;
                    if (cached == null) {
                        String str = Build.TYPE;
                        String str2 = Build.TAGS;
                        // reading the field makes sure RI1 is initialized
                        a9 defaults = RI1.a;
                        // only eng or userdebug builds signed with dev or test keys read from device storage
                        if ((!str.equals("eng") && !str.equals("userdebug")) || (!str2.contains("dev-keys") && !str2.contains("test-keys"))) {
                            cached = C.a;
                        } else {
                            // A device-protected storage context is used, which Android makes
                            // readable before the user first unlocks; a context that already is
                            // device-protected is passed as is.
                            cached = KN1.d(!context.isDeviceProtectedStorage() ? context.createDeviceProtectedStorageContext() : context);
                        }
                        MI1.a = cached;
                    }
                }
                return cached;
            }
        }
    }
}
