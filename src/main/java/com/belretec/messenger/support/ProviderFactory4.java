/*
 * Builds one of three objects on each get(), chosen by kind and made fresh every time with no
 * caching. Kind 0 sorts the PF entries of the second argument into five key sets by their c and b
 * fields, stores them read-only in a new AV0 together with the first argument, and returns what p0
 * on the second argument's f field gives for it. Kind 1 builds an l10 from a Context and a String.
 * Any other kind reads the data-collection default flag into a new SC.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ProviderFactory4 implements fN0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ProviderFactory4(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Vt vt = (Vt) this.first;
                // Throws NullPointerException here if first is null.
                vt.getClass();
                It it = (It) this.second;
                Rt rt = it.f;
                AV0 container = new AV0();
                HashSet hashSet = new HashSet();
                HashSet hashSet2 = new HashSet();
                HashSet hashSet3 = new HashSet();
                HashSet hashSet4 = new HashSet();
                HashSet hashSet5 = new HashSet();
                for (PF pf : (Set<PF>) it.c) {
                    int injection = pf.c;
                    int direct = injection == 0 ? 1 : 0;
                    int type = pf.b;
                    qN0 key = pf.a;
                    // c of 0 goes to set 1, or to set 4 when b is 2. c of 2 goes to set 3 whatever
                    // b is. Any other c goes to set 2, or to set 5 when b is 2. Example: c=1 and
                    // b=2 end in hashSet5 and so in container.e_2.
                    if (direct != 0) {
                        if (type == 2) {
                            hashSet4.add(key);
                        } else {
                            hashSet.add(key);
                        }
                    } else if (injection == 2) {
                        hashSet3.add(key);
                    } else if (type == 2) {
                        hashSet5.add(key);
                    } else {
                        hashSet2.add(key);
                    }
                }
                // A non-empty g also adds the gN0 class key to the first set even when no entry
                // names it, and a duplicate key collapses in the set.
                if (!it.g.isEmpty()) {
                    hashSet.add(qN0.a(gN0.class));
                }
                // Each set is wrapped read-only, and the local sets are not referenced after this.
                container.a = Collections.unmodifiableSet(hashSet);
                container.b = Collections.unmodifiableSet(hashSet2);
                container.c = Collections.unmodifiableSet(hashSet3);
                container.d = Collections.unmodifiableSet(hashSet4);
                container.e_2 = Collections.unmodifiableSet(hashSet5);
                container.f = vt;
                return rt.p0(container);
            case 1:
                return new l10((Context) this.first, (String) this.second);
            default:
                bR app = (bR) this.first;
                String persistenceKey = app.d();
                gN0 publisher = (gN0) app.d.a(gN0.class);
                Context context = (Context) this.second;
                SC config = new SC();
                Context storageContext = Ey.a(context);
                // Mode 0 is MODE_PRIVATE, and the file name includes the key from app.d(), so each
                // distinct key gets its own preference file.
                SharedPreferences sharedPreferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
                // Stored preference wins, otherwise the manifest meta-data, otherwise enabled
                boolean enabled = true;
                if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
                    enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
                } else {
                    try {
                        PackageManager packageManager = storageContext.getPackageManager();
                        if (packageManager != null) {
                            // Flag 128 is GET_META_DATA, and without it metaData would be null.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), 128);
                            if (applicationInfo != null) {
                                BaseBundle metaData = applicationInfo.metaData;
                                // containsKey is checked first because getBoolean on a missing key
                                // returns false, which would override the default of true.
                                if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                                    enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                }
                config.a = enabled;
                return config;
        }
    }
}
