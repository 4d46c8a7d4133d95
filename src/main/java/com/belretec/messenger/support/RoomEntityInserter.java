/*
 * Room insertion adapter serving four tables, with the table chosen by the type code given at
 * construction. createQuery returns an INSERT OR REPLACE statement for that table, and bind fills
 * its placeholders from an entity of the matching class. Each bind case also casts owner to a
 * class specific to that case, so the type code must agree with both the entity passed to bind and
 * the owner object, or a ClassCastException follows. Because of OR REPLACE, a row whose key
 * already exists is overwritten rather than rejected.
 */
package com.belretec.messenger.support;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.google.gson.Gson;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallArticleResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase_Impl;
import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.ArticleDao;

public final class RoomEntityInserter extends EntityInsertionAdapter {
    /**
     * Picks both the SQL and the binding branch: 0 articles, 1 bookmarks, 2 content wall items,
     * and any other value subscription responses.
     */
    public final int type;
    /**
     * Object whose field each bind case reads; its runtime class must match the type, for example
     * ArticleDao for type 0 and ContentWallDao for type 2.
     */
    public final Object owner;

    public RoomEntityInserter(Object owner, AppDatabase_Impl appDatabase_Impl, int type) {
        super(appDatabase_Impl);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        // Any code other than 0, 1 or 2 falls to the four-column subscription insert, so type 7 or
        // -1 both write RoomSubResponseItem.
        switch (this.type) {
            case 0:
                return "INSERT OR REPLACE INTO `RoomArticle` (`articleId`,`syncTime`,`article`) VALUES (?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `RoomBookMarksItem` (`id`,`syncTime`,`contentWallItem`) VALUES (?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `RoomContentWallItem` (`id`,`syncTime`,`contentWallItem`) VALUES (?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `RoomSubResponseItem` (`id`,`syncTime`,`subResponse`,`shopifySubResponse`) VALUES (?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Each case reads the owning DAO's converter field, then serializes the entity's payload column
        switch (this.type) {
            // Article row: placeholder 1 takes the id, 2 the sync time and 3 the article
            // serialized to JSON by Gson.
            case 0:
                ContentWallArticleEntity entity = (ContentWallArticleEntity) obj;
                String str = entity.articleId;
                // A null id is bound with bindNull and a non-null one as text; the same pattern
                // repeats for the key in every case.
                if (str == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str);
                }
                supportSQLiteStatement.bindLong(2, entity.syncTime);
                Object converters = ((ArticleDao) this.owner).converters;
                ContentWallArticleResponse article = entity.article;
                // Gson turns a null article into the text "null", so column 3 receives a string
                // here rather than SQL NULL.
                String json = new Gson().toJson(article);
                supportSQLiteStatement.bindString(3, json);
                return;
            case 1:
                // Bookmark row uses the same three-placeholder layout as the article row, keyed by
                // contentId.
                ContentWallSavedItem entity3 = (ContentWallSavedItem) obj;
                String contentId = entity3.contentId;
                if (contentId == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, contentId);
                }
                supportSQLiteStatement.bindLong(2, entity3.syncTime);
                ContentWallItemConverter converter3 = ((ArticleRemoteDataSource) this.owner).converter;
                // The payload goes through the static ContentWallItemConverter.toJson, so the
                // resulting text does not depend on which owner instance was passed.
                supportSQLiteStatement.bindString(3, ContentWallItemConverter.toJson(entity3.contentWallItem));
                return;
            case 2:
                // Content wall row: same layout as the bookmark row, but keyed by the entity's id
                // field.
                RoomContentWallItem entity2 = (RoomContentWallItem) obj;
                String itemId = entity2.id;
                if (itemId == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, itemId);
                }
                supportSQLiteStatement.bindLong(2, entity2.syncTime);
                ContentWallItemConverter converter2 = ((ContentWallDao) this.owner).converter;
                supportSQLiteStatement.bindString(3, ContentWallItemConverter.toJson(entity2.contentWallItem));
                return;
            default:
                // Subscription row: four placeholders, with both response payloads serialized
                // separately by Gson.
                RoomSubResponseItem entity4 = (RoomSubResponseItem) obj;
                String subResponseId = entity4.id;
                if (subResponseId == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, subResponseId);
                }
                supportSQLiteStatement.bindLong(2, entity4.syncTime);
                Object converters4 = ((SubResponseTable) this.owner).settingsJsonParser;
                String subResponseJson = new Gson().toJson(entity4.subResponse);
                // Column 3 is bound as NULL only when serialization yields null; otherwise the
                // JSON text is bound.
                if (subResponseJson == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, subResponseJson);
                }
                String shopifySubResponseJson = new Gson().toJson(entity4.shopifySubResponse);
                // Column 4 follows the same null-or-text rule for the second payload.
                if (shopifySubResponseJson == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, shopifySubResponseJson);
                }
                return;
        }
    }
}
