/*
 * Runs one of three jobs picked by mode. Mode 0 carries stored app locales over to the platform
 * locale service on API 33 and later, then sets LocaleStore.initialized. Mode 1 hands a mode-2
 * task to a new single-thread executor so that work leaves the calling thread. Any other mode sets
 * a component's enabled state through ComponentEnabler. The mode is fixed in the constructor, so
 * each instance always takes the same branch.
 */
package com.belretec.messenger.support;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LocaleTask implements Runnable {
    public final int mode;
    public final Context context;

    public LocaleTask(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // Only API 33 and later have the platform locale service; older versions go
                // straight to setting the initialized flag.
                if (Build.VERSION.SDK_INT >= 33) {
                    Context context = this.context;
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // State 1 is COMPONENT_ENABLED_STATE_ENABLED, and the component is enabled at
                    // the end of this block, so later runs skip the carry-over.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        LocaleListCompat locales;
                        resolve: {
                            // With the platform available, the current locales come from the
                            // locale service; without it, they come from
                            // LocaleStore.requestedLocales, with EMPTY used when that is null.
                            if (PlatformLocales.isAvailable()) {
                                // Use the locale service of the first live delegate that has a context
                                Iterator iterator = LocaleStore.delegates.iterator();
                                // Cleared weak references and delegates without a context are
                                // skipped. Only the first delegate with a context is asked: if its
                                // locale service is null, or the set runs out first, the result is
                                // EMPTY.
                                while (true) {
                                    IndexedSetIterator setIterator = (IndexedSetIterator) iterator;
                                    Object systemService;
                                    if (setIterator.hasNext()) {
                                        LocaleStore delegate = (LocaleStore) ((WeakReference) setIterator.next()).get();
                                        if (delegate == null) {
                                            continue;
                                        }
                                        Context delegateContext = ((LocaleStoreImpl) delegate).context;
                                        if (delegateContext == null) {
                                            continue;
                                        }
                                        systemService = delegateContext.getSystemService("locale");
                                    } else {
                                        systemService = null;
                                    }
                                    if (systemService != null) {
                                        LocaleList localeList = LocaleManagerApi33.getSystemLocales(systemService);
                                        locales = new LocaleListCompat(new LocaleListWrapper(localeList));
                                        break resolve;
                                    }
                                    break;
                                }
                                locales = LocaleListCompat.EMPTY;
                            } else {
                                locales = LocaleStore.requestedLocales;
                                if (locales == null) {
                                    locales = LocaleListCompat.EMPTY;
                                }
                            }
                        }
                        // Stored locales are pushed only when no locales are set, so locales the
                        // platform already holds are not overwritten.
                        if (locales.impl.locales.isEmpty()) {
                            String storedLocales = LocaleUtils.getStoredLocales(context);
                            Object localeService = context.getSystemService("locale");
                            if (localeService != null) {
                                LocaleManagerApi33.setSystemLocales(localeService, LanguageTags.forLanguageTags(storedLocales));
                            }
                        }
                        // Flag 1 is DONT_KILL_APP, so marking the carry-over as done does not
                        // restart the app.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every mode-0 run, including runs before API 33 and runs where the
                // component was already enabled.
                LocaleStore.initialized = true;
                break;
            case 1:
                Context taskContext = this.context;
                // With 0 core threads, at most 1 thread, zero keep-alive and an unbounded queue,
                // one background thread runs the mode-2 task. No reference to the executor is
                // kept.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new LocaleTask(taskContext, 2));
                break;
            default:
                // Reached by mode 2 and by any mode other than 0 or 1.
                ComponentEnabler.setEnabledState(this.context, new PrefsFlag(1), ComponentEnabler.defaultState, false);
                break;
        }
    }
}
