/*
 * Builds and fills UPDATE statements for one of two tables, chosen by the kind given to the
 * constructor. Kind 0 targets RoomArticle rows; any other kind targets RoomContentWallItem rows.
 * createQuery supplies SQL with four placeholders and bind fills them from one entity, so both
 * must run on the same instance for the placeholder order to match. The database object is cast to
 * a different type per kind, so it must suit the kind as well.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallArticleResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase_Impl;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleUpdateAdapter extends EntityInsertionAdapterBase {
    /**
     * Must be a FragmentStore when kind is 0 and a ContentWallTable otherwise, because bind casts
     * it that way and a mismatch throws ClassCastException.
     */
    public final Object database;
    public final int kind;

    public ArticleUpdateAdapter(Object obj, AppDatabase_Impl appDatabase_Impl, int i) {
        super(appDatabase_Impl);
        this.kind = i;
        this.database = obj;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Placeholder 4 in the WHERE clause gets the same key as placeholder 1, so the key
                // column is rewritten with its own value. OR ABORT makes SQLite abort this
                // statement on a constraint conflict.
                return "UPDATE OR ABORT `RoomArticle` SET `articleId` = ?,`syncTime` = ?,`article` = ? WHERE `articleId` = ?";
            default:
                return "UPDATE OR ABORT `RoomContentWallItem` SET `id` = ?,`syncTime` = ?,`contentWallItem` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SqliteStatementWrapper sqliteStatementWrapper, Object obj) {
        switch (this.kind) {
            case 0:
                RoomArticleEntity roomArticleEntity = (RoomArticleEntity) obj;
                String str = roomArticleEntity.articleId;
                // A null id binds SQL NULL, and then the WHERE clause matches no row, because a
                // comparison with NULL is never true in SQLite.
                if (str == null) {
                    sqliteStatementWrapper.bindNull(1);
                } else {
                    sqliteStatementWrapper.bindString(1, str);
                }
                sqliteStatementWrapper.bindLong(2, roomArticleEntity.syncTime);
                Object gsonSerializer = ((FragmentStore) this.database).pendingSet;
                ContentWallArticleResponse contentWallArticleResponse = roomArticleEntity.article;
                // A null article fails this check before any JSON is bound.
                Intrinsics.checkNotNullParameter(contentWallArticleResponse, "article");
                // The whole article is stored as one JSON string in the third column, built by a
                // new Gson for each call.
                String json = new Gson().toJson(contentWallArticleResponse);
                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                sqliteStatementWrapper.bindString(3, json);
                if (str == null) {
                    sqliteStatementWrapper.bindNull(4);
                    return;
                } else {
                    sqliteStatementWrapper.bindString(4, str);
                    return;
                }
            default:
                RoomContentWallItem roomContentWallItem = (RoomContentWallItem) obj;
                String str2 = roomContentWallItem.contentId;
                if (str2 == null) {
                    sqliteStatementWrapper.bindNull(1);
                } else {
                    sqliteStatementWrapper.bindString(1, str2);
                }
                // Same layout as the article case: key, sync time, JSON, then the key again for
                // the WHERE clause.
                sqliteStatementWrapper.bindLong(2, roomContentWallItem.syncTime);
                TypeConverters typeConverters = ((ContentWallTable) this.database).converters;
                ContentWallItem contentWallItem = roomContentWallItem.contentWallItem;
                sqliteStatementWrapper.bindString(3, TypeConverters.toJson(contentWallItem));
                if (str2 == null) {
                    sqliteStatementWrapper.bindNull(4);
                    return;
                } else {
                    sqliteStatementWrapper.bindString(4, str2);
                    return;
                }
        }
    }
}
