/*
 * Room database over four tables that exposes four lazily created data-access objects and the
 * hooks Room calls to open, track and clear the database. createOpenHelper builds the SQLite open
 * helper from the configuration, createInvalidationTracker names the tables watched for changes,
 * and clearAllTables empties them in one transaction. Each DAO getter keeps its instance in a
 * volatile field and creates it at most once while locking on the database object, so all four
 * getters share one monitor.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.framework.local;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.belretec.messenger.support.AppDatabaseDelegate;
import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.ArticleDao;
import com.belretec.messenger.support.ArticleRemoteDataSource;
import com.belretec.messenger.support.ContentWallDao;
import com.belretec.messenger.support.DatabaseStatement;
import com.belretec.messenger.support.RoomEntityInserter;
import com.belretec.messenger.support.ContentWallItemConverter;
import com.belretec.messenger.support.SubResponseTable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile ArticleDao articleDao;
    public volatile ArticleRemoteDataSource contentWallDao;
    public volatile SubResponseTable bookmarksDao;
    public volatile ContentWallDao subResponseDao;

    /**
     * Empties all four tables. endTransaction() in the finally runs even when a DELETE throws, and the
     * checkpoint runs after it.
     */
    @Override
    public final void clearAllTables() {
        // Room's assertNotMainThread fails when called on the main thread, so callers must clear
        // the tables from a background thread.
        assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            database.execSQL("DELETE FROM `RoomArticle`");
            database.execSQL("DELETE FROM `RoomContentWallItem`");
            database.execSQL("DELETE FROM `RoomSubResponseItem`");
            database.execSQL("DELETE FROM `RoomBookMarksItem`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The returned cursor is closed at once; only the side effect of the full WAL
            // checkpoint is wanted, which copies logged pages into the main database file.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                // Runs only when inTransaction() is false, after the checkpoint cursor has been closed.
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Lists the same four tables that clearAllTables() clears. A new table must be added both here and
        // there.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "RoomArticle", "RoomContentWallItem", "RoomSubResponseItem", "RoomBookMarksItem");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration fd) {
        // RoomOpenHelper compares the two string arguments with the identity hash stored in the
        // database when it opens it, and AppDatabaseDelegate is given this database.
        RoomOpenHelper openHelper = new RoomOpenHelper(fd, new AppDatabaseDelegate(this), "6910ba7b9e292b53e7d3cb95cb42209b", "9bf33f28d8dfc93ff34faa405129a15c");
        Context context = fd.context;
        // A configuration without a context fails here with a null-parameter exception instead of
        // failing inside the factory.
        Intrinsics.checkNotNullParameter(context, "context");
        return fd.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, fd.name, openHelper, false, false));
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // No auto-migrations: a fresh empty list is returned on every call, and the map argument
        // is ignored.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each of the four DAO classes maps to an empty list, so none of them declares a required
        // type converter.
        HashMap map = new HashMap();
        map.put(ArticleDao.class, Collections.emptyList());
        map.put(ArticleRemoteDataSource.class, Collections.emptyList());
        map.put(SubResponseTable.class, Collections.emptyList());
        map.put(ContentWallDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final ArticleDao getNameDao() {
        // Double-checked creation: the unlocked read of the volatile field returns an existing DAO
        // without locking, and inside the lock the field is checked again, so two racing callers
        // still build only one ArticleDao.
        if (this.articleDao != null) {
            return this.articleDao;
        }
        synchronized (this) {
            try {
                if (this.articleDao == null) {
                    this.articleDao = new ArticleDao(this);
                }
            } catch (Throwable th) {
                throw th;
            }
        }
        return this.articleDao;
    }

    @Override
    public final ContentWallDao getSettingsDao() {
        // Same pattern as getNameDao; the ContentWallDao lives in the field named subResponseDao.
        if (this.subResponseDao != null) {
            return this.subResponseDao;
        }
        synchronized (this) {
            try {
                if (this.subResponseDao == null) {
                    this.subResponseDao = new ContentWallDao(this);
                }
            } catch (Throwable th) {
                throw th;
            }
        }
        return this.subResponseDao;
    }

    @Override
    public final ArticleRemoteDataSource getHistoryDao() {
        // Same pattern as getNameDao; the field named contentWallDao holds an
        // ArticleRemoteDataSource.
        if (this.contentWallDao != null) {
            return this.contentWallDao;
        }
        synchronized (this) {
            try {
                if (this.contentWallDao == null) {
                    this.contentWallDao = new ArticleRemoteDataSource(this);
                }
            } catch (Throwable th) {
                throw th;
            }
        }
        return this.contentWallDao;
    }

    @Override
    public final SubResponseTable getFavoriteDao() {
        // Same pattern as getNameDao; the field named bookmarksDao holds a SubResponseTable.
        if (this.bookmarksDao != null) {
            return this.bookmarksDao;
        }
        synchronized (this) {
            try {
                if (this.bookmarksDao == null) {
                    SubResponseTable subResponseTable = new SubResponseTable();
                    subResponseTable.settingsJsonParser = new ContentWallItemConverter();
                    subResponseTable.database = this;
                    subResponseTable.inserter = new RoomEntityInserter(subResponseTable, this, 3);
                    subResponseTable.statement = new DatabaseStatement(this, 1);
                    // The volatile field is written only after the four fields above are set, so a
                    // thread that sees a non-null bookmarksDao through the unlocked read also sees
                    // those fields.
                    this.bookmarksDao = subResponseTable;
                }
            } catch (Throwable th) {
                throw th;
            }
        }
        return this.bookmarksDao;
    }
}
