/*
 * Runs one of several background jobs chosen by the kind number given at construction, against the
 * target and argument objects it holds. Kinds 0, 3 and 8 read cached rows from database cursors
 * and turn stored JSON into response objects. Kinds 1, 2 and 4 insert rows or run a keyed
 * statement inside a transaction. Kind 5 deletes or sends cached crash reports, and kinds 6 and 7
 * forward to crash handling. Kind 9 runs barcode detection inside a trace section, while kinds 10
 * and 11 and the default branch read measurement consent and app data.
 */
package com.belretec.messenger.support;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;
import com.google.mlkit.vision.common.internal.MobileVisionBase;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallArticleResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.SubResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionObject;
import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase_Impl;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class DatabaseCallable implements Callable {

    /**
     * Selects the branch in call(); any value other than 0 to 11 falls to the default branch.
     */
    public final int kind;
    public final Object argument;
    public final Object target;

    public DatabaseCallable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes kind to 9 and stores the scanner in argument and the image in target, matching the
     * casts in that branch.
     */
    public DatabaseCallable(BarcodeScannerImpl scanner, VisionImage image) {
        this.kind = 9;
        this.argument = scanner;
        this.target = image;
    }

    @Override
    public final Object call() {
        boolean personalizationDenied = false;
        UnitValue unit = UnitValue.INSTANCE;
        Bundle bundle = null;
        ContentWallArticleResponse response = null;
        // Shared by several branches; stays null when a read finds no row or consent config is
        // missing.
        Object result = null;
        Object target = this.target;
        Object argument = this.argument;
        switch (this.kind) {
            case 0: {
                // The target is an ArticleDao whose database is cast to the app database type
                // before querying.
                LocalDatabase database = (AppDatabase_Impl) ((ArticleDao) target).database;
                DatabaseQuery query = (DatabaseQuery) argument;
                // The query passed as argument is released in the finally block together with the
                // cursor, even when reading fails.
                Cursor cursor = database.query(query, null);
                try {
                    int idIndex = CursorColumns.getIndexOrThrow(cursor, "articleId");
                    int syncTimeIndex = CursorColumns.getIndexOrThrow(cursor, "syncTime");
                    int articleIndex = CursorColumns.getIndexOrThrow(cursor, "article");
                    // Only the first row is read; with no row the method returns null.
                    if (cursor.moveToFirst()) {
                        String articleId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        long syncTime = cursor.getLong(syncTimeIndex);
                        String json;
                        if (cursor.isNull(articleIndex)) {
                            json = null;
                        } else {
                            json = cursor.getString(articleIndex);
                        }
                        NullChecks.checkNotNullParameter(json, "article");
                        try {
                            response = (ContentWallArticleResponse) new JsonConverter().fromJson(json, ContentWallArticleResponse.class);
                            result = response;
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        // The entry is built even when parsing failed; articleId is null when its
                        // column is null.
                        result = new ArticleCacheEntry(articleId, syncTime, response);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return result;
            }
            case 1: {
                ContentWallDao dao = (ContentWallDao) target;
                LocalDatabase database = dao.database;
                // The transaction is marked successful only after the insert returns, so an
                // exception from insert skips that mark before endTransaction runs.
                database.beginTransaction();
                try {
                    dao.insertAdapter.insert((ContentWallCacheEntry) argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Write kinds return the Unit instance rather than null.
                return unit;
            }
            case 2: {
                ContentWallDao dao = (ContentWallDao) target;
                LocalDatabase database = dao.database;
                SharedStatement sharedStatement = dao.keyedStatement;
                // The shared statement is acquired first and returned in the outer finally,
                // whether or not the transaction succeeds.
                SqlStatement statement = sharedStatement.acquire();
                String key = (String) argument;
                // Parameter 1 is bound as SQL NULL for a null key, otherwise as the key string.
                if (key == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, key);
                }
                try {
                    database.beginTransaction();
                    try {
                        // The statement runs inside its own transaction, which the inner finally
                        // ends before the statement is released.
                        statement.execute();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
                return unit;
            }
            case 3: {
                // The target here is a ContentWallDao; this kind reads every row the query yields,
                // not only the first.
                Cursor cursor = ((ContentWallDao) target).database.query((DatabaseQuery) argument, null);
                ArrayList list;
                try {
                    int idIndex = CursorColumns.getIndexOrThrow(cursor, "id");
                    int syncTimeIndex = CursorColumns.getIndexOrThrow(cursor, "syncTime");
                    int itemIndex = CursorColumns.getIndexOrThrow(cursor, "contentWallItem");
                    int count = cursor.getCount();
                    // Sized to the row count; the cursor starts before the first row, so
                    // moveToNext visits every row once.
                    list = new ArrayList<>(count);
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        long syncTime = cursor.getLong(syncTimeIndex);
                        // The id and the item text may each be null; the item text goes through
                        // ContentWallConverters.
                        ContentWallItem item = ContentWallConverters.toContentWallItem(cursor.isNull(itemIndex) ? null : cursor.getString(itemIndex));
                        list.add(new ContentWallCacheEntry(id, syncTime, item));
                    }
                } finally {
                    // Unlike kind 0, this branch closes the cursor but leaves the query
                    // unreleased.
                    cursor.close();
                }
                return list;
            }
            case 4: {
                CacheDao dao = (CacheDao) target;
                LocalDatabase database = dao.database;
                database.beginTransaction();
                try {
                    EntityInserter inserter = dao.inserter;
                    CacheRecord record = (CacheRecord) argument;
                    // Acquire, bind, execute and release all happen inside the transaction, and
                    // release runs even if binding or executing throws.
                    SqlStatement statement = inserter.acquire();
                    try {
                        inserter.bind(statement, record);
                        statement.execute();
                    } finally {
                        inserter.release(statement);
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return unit;
            }
            case 5: {
                // The argument must be a non-null Boolean, since it is unboxed here.
                Boolean sendReports = (Boolean) argument;
                boolean send = sendReports;
                TaskContinuation continuation = (TaskContinuation) target;
                PendingTask task;
                // On false, every cached report file is deleted, unsentReportsHandled is resolved
                // and an already completed task is returned. On true, data collection is granted
                // and the pending payload task continues on the background executor.
                if (!send) {
                    // Level 2 is Log.VERBOSE, so this message appears only when verbose logging is
                    // enabled for the tag.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }
                    CrashReportController controller = (CrashReportController) continuation.target;
                    ReportFileFilter filter = CrashReportController.REPORT_FILE_FILTER;
                    // Files matching REPORT_FILE_FILTER in the files directory are deleted first,
                    // each listFiles result going through safeList.
                    for (File file : (List<File>) CrashFileStore.safeList(((File) controller.filesLocation.directory).listFiles(filter))) {
                        file.delete();
                    }
                    CrashReportController reportController = (CrashReportController) continuation.target;
                    CrashFileStore fileStore = ((ReportPersistence) reportController.reportingCoordinator.reportPersistence).fileStore;
                    // Then the regular, priority and native report directories are emptied, in
                    // that order.
                    ReportPersistence.deleteFiles(CrashFileStore.safeList(((File) fileStore.reportsDirectory).listFiles()));
                    ReportPersistence.deleteFiles(CrashFileStore.safeList(((File) fileStore.priorityReportsDirectory).listFiles()));
                    ReportPersistence.deleteFiles(CrashFileStore.safeList(((File) fileStore.nativeReportsDirectory).listFiles()));
                    // Completes unsentReportsHandled with null once all deletions above have been
                    // issued.
                    reportController.unsentReportsHandled.trySetResult(null);
                    task = TaskResults.forResult(null);
                } else {
                    // Level 3 is Log.DEBUG, one step less verbose than the delete branch's
                    // message.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                    }
                    boolean sendConfirmed = sendReports;
                    DataCollectionSettings settings = ((CrashReportController) continuation.target).dataCollection;
                    if (!sendConfirmed) {
                        settings.getClass();
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                    ((TaskSource) settings.dataCollectionGranted).trySetResult(null);
                    ExecutorService executor = (ExecutorService) ((CrashReportController) continuation.target).backgroundWorker.executor;
                    // The follow-up continuation, built with selector 7 and this callable, runs on
                    // the background worker's executor once the payload task succeeds.
                    TaskContinuation next = new TaskContinuation(7, this, executor, false);
                    task = ((PendingTask) continuation.payload).continueOnSuccess(executor, next);
                }
                return task;
            }
            case 6: {
                Boolean flag = Boolean.FALSE;
                // Processes the session named by the argument with a false flag and always returns
                // null.
                CrashReportController.processSession((CrashReportController) target, (String) argument, flag);
                return null;
            }
            case 7:
                return CrashEventHandler.handle((CrashEventHandler) target, (CrashEvent) argument);
            case 8: {
                // Same cursor pattern as kind 3, with two JSON columns per row.
                Cursor cursor = ((AppDatabase_Impl) ((SubscriptionDao) target).database).query((DatabaseQuery) argument, null);
                ArrayList list;
                try {
                    int idIndex = CursorColumns.getIndexOrThrow(cursor, "id");
                    int syncTimeIndex = CursorColumns.getIndexOrThrow(cursor, "syncTime");
                    int subResponseIndex = CursorColumns.getIndexOrThrow(cursor, "subResponse");
                    int shopifyIndex = CursorColumns.getIndexOrThrow(cursor, "shopifySubResponse");
                    int count = cursor.getCount();
                    list = new ArrayList<>(count);
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        long syncTime = cursor.getLong(syncTimeIndex);
                        String subJson;
                        if (cursor.isNull(subResponseIndex)) {
                            subJson = null;
                        } else {
                            subJson = cursor.getString(subResponseIndex);
                        }
                        NullChecks.checkNotNullParameter(subJson, "article");
                        // Each JSON column is parsed separately; a failure in one is printed and
                        // leaves only that field null, and the row is still added.
                        SubResponse subResponse;
                        try {
                            subResponse = (SubResponse) new JsonConverter().fromJson(subJson, SubResponse.class);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            subResponse = null;
                        }
                        String shopifyJson;
                        if (cursor.isNull(shopifyIndex)) {
                            shopifyJson = null;
                        } else {
                            shopifyJson = cursor.getString(shopifyIndex);
                        }
                        NullChecks.checkNotNullParameter(shopifyJson, "sub");
                        ShopifySubscriptionObject subscription;
                        try {
                            subscription = (ShopifySubscriptionObject) new JsonConverter().fromJson(shopifyJson, ShopifySubscriptionObject.class);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            subscription = null;
                        }
                        // Each row becomes one SubscriptionCacheEntry, even when both parsed
                        // fields are null.
                        list.add(new SubscriptionCacheEntry(id, syncTime, subResponse, subscription));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            case 9: {
                VisionImage image = (VisionImage) target;
                MobileVisionBase base = (BarcodeScannerImpl) argument;
                HashMap sections = TraceSection.SECTIONS;
                TracingSupport.ensureReady();
                int level = TracingLevel.LEVEL;
                TracingSupport.ensureReady();
                TraceSection section;
                if (!Boolean.parseBoolean("")) {
                    section = TraceSections.DISABLED;
                } else {
                    HashMap allSections = TraceSection.SECTIONS;
                    if (allSections.get("detectorTaskWithResource#run") == null) {
                        allSections.put("detectorTaskWithResource#run", new TraceSection("detectorTaskWithResource#run"));
                    }
                    section = (TraceSection) allSections.get("detectorTaskWithResource#run");
                }
                // The section is closed on both paths. On failure, any error from close is added
                // as suppressed to the original throwable, which is then rethrown.
                section.start();
                List list;
                try {
                    // The list returned by this call on the scanner's member is passed back
                    // unchanged.
                    list = base.b.b(image);
                } catch (Throwable throwable) {
                    try {
                        section.close();
                    } catch (Throwable closeError) {
                        throwable.addSuppressed(closeError);
                    }
                    throw throwable;
                }
                // On success close sits outside the try, so an exception from close itself reaches
                // the caller.
                section.close();
                return list;
            }
            case 10: {
                MeasurementService service = (MeasurementService) target;
                service.manager.assertInitialized();
                String appId = ((AppInfo) argument).appId;
                MeasurementManager manager = service.manager;
                // Must run on the manager's worker thread, checked before any consent data is
                // read.
                manager.scheduler().assertOnWorkerThread();
                manager.assertReady();
                FeatureFlags.load();
                ConsentConfig config = manager.consentConfig;
                MeasurementManager.requireInitialized(config);
                // With no config for the app the bundle stays null and a ConsentBundle wrapping
                // null is returned.
                if (config.findConfig(appId) != null) {
                    bundle = new Bundle();
                    result = bundle;
                    ConsentSettings settings = manager.getConsentSettings(appId);
                    Bundle consentBundle = new Bundle();
                    // Each consent type with a non-null value becomes key -> "granted" or
                    // "denied"; types with null values are left out.
                    Iterator iterator = settings.values.entrySet().iterator();
                    String status;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        // status is reset to "denied" before the exit check, so after the loop it
                        // always holds "denied", which the final ad_personalization line reuses.
                        status = "denied";
                        if (!hasNext) {
                            break;
                        }
                        Map.Entry entry = (Map.Entry) iterator.next();
                        Boolean value = (Boolean) entry.getValue();
                        if (value != null) {
                            String key = ((ConsentType) entry.getKey()).key;
                            if (value) {
                                status = "granted";
                            }
                            consentBundle.putString(key, status);
                        }
                    }
                    // Plain consent entries are merged first, so DMA entries added later overwrite
                    // any shared keys.
                    bundle.putAll(consentBundle);
                    // DMA consent is resolved from the stored DMA settings plus the consent
                    // settings above, with a ConsentOrigin built from 20.
                    DmaConsent dmaConsent = manager.resolveDmaConsent(appId, manager.loadDmaSettings(appId), settings, new ConsentOrigin(20));
                    Bundle dmaBundle = new Bundle();
                    for (Map.Entry entry : (Set<Map.Entry>) dmaConsent.values.entrySet()) {
                        Boolean value = (Boolean) entry.getValue();
                        if (value != null) {
                            dmaBundle.putString(((ConsentType) entry.getKey()).key,
                                    value.booleanValue() ? "granted" : "denied");
                        }
                    }
                    // is_dma_region and cps_display_str are added only when present.
                    Boolean dmaRegion = dmaConsent.dmaRegion;
                    if (dmaRegion != null) {
                        dmaBundle.putString("is_dma_region", dmaRegion.toString());
                    }
                    String displayString = dmaConsent.displayString;
                    if (displayString != null) {
                        dmaBundle.putString("cps_display_str", displayString);
                    }
                    bundle.putAll(dmaBundle);
                    ConsentPolicy policy = manager.consentPolicy;
                    MeasurementManager.requireInitialized(policy);
                    // ad_personalization is denied when the policy blocks personalization, when
                    // the _npa attribute equals 1L, or when there is no _npa attribute and no
                    // default AD_PERSONALIZATION consent; e.g. _npa = 0L gives "granted".
                    if (!policy.isPersonalizationBlocked(appId)) {
                        MeasurementStore store = manager.store;
                        MeasurementManager.requireInitialized(store);
                        UserAttribute attribute = store.getUserAttribute(appId, "_npa");
                        if (attribute != null) {
                            Long one = 1L;
                            personalizationDenied = attribute.value.equals(one);
                        } else if (!config.hasDefaultConsent(appId, ConsentType.AD_PERSONALIZATION)) {
                            personalizationDenied = true;
                        }
                    } else {
                        personalizationDenied = true;
                    }
                    bundle.putString("ad_personalization", !personalizationDenied ? "granted" : status);
                }
                return new ConsentBundle(bundle);
            }
            case 11: {
                MeasurementService service = (MeasurementService) target;
                service.manager.assertInitialized();
                MeasurementStore store = service.manager.store;
                MeasurementManager.requireInitialized(store);
                // Returns the store's query result for the app id given as argument, after the
                // same initialization checks as kind 10.
                return store.queryForApp((String) argument);
            }
            default: {
                // Any kind other than 0 to 11 lands here and expects an AppInfo argument whose
                // appId passes checkNotEmpty.
                AppInfo info = (AppInfo) argument;
                String appId = info.appId;
                TextChecks.checkNotEmpty(appId);
                MeasurementManager manager = (MeasurementManager) target;
                ConsentSettings settings = manager.getConsentSettings(appId);
                ConsentType storage = ConsentType.ANALYTICS_STORAGE;
                // Analytics storage must be granted both in the stored settings and in the consent
                // string parsed with 100; otherwise a warning is written and null is returned.
                if (settings.isGranted(storage) && ConsentSettings.parse(100, info.consentString).isGranted(storage)) {
                    result = manager.loadAppRecord(info).getAppInstanceId();
                } else {
                    manager.logger().warning.write("Analytics storage consent denied. Returning null app instance id");
                }
                return result;
            }
        }
    }

    // Queries handed out for kinds 3 and 8 are released when this callable is collected.
    @Override
    public void finalize() throws Throwable {
        int kind = this.kind;
        if (kind == 3) {
            ((DatabaseQuery) this.argument).release();
        } else if (kind == 8) {
            ((DatabaseQuery) this.argument).release();
        } else {
            // Other kinds defer to the superclass finalizer; kinds 3 and 8 do not call it.
            super.finalize();
        }
    }
}
