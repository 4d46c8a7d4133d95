/*
 * Gson maps feed sub-category keys to these constants through the annotations alone, since no
 * string property holds the key. ALL, LATEST and FAVORITE stand alone. The rest are grouped under
 * each feed category. Each group opens with a constant whose key equals that category's key,
 * followed by keys formed as category key, hyphen, suffix.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.contentwall

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class FeedSubCategory {
    /**
     * These three keys have no category prefix. They belong to no group.
     */
    @SerializedName("all")
    ALL,

    @SerializedName("latest")
    LATEST,

    @SerializedName("favorite")
    FAVORITE,

    // START PREGNANCY
    @SerializedName("pregnancy")
    PREGNANCY,

    /**
     * Each group has an "-all" key built as parent key plus "-all", for example "pregnancy"
     * becomes "pregnancy-all". BIRTH_ALL, BABY_LIFE_ALL and the others follow the same rule.
     */
    @SerializedName("pregnancy-all")
    PREGNANCY_ALL,

    @SerializedName("pregnancy-prepare")
    PREGNANCY_PREPARE,

    @SerializedName("pregnancy-wellbeing")
    PREGNANCY_WELLBEING,

    @SerializedName("pregnancy-life")
    PREGNANCY_LIFE,

    @SerializedName("pregnancy-calendar")
    PREGNANCY_CALENDAR,
    // END PREGNANCY

    // START BIRTH
    @SerializedName("birth")
    BIRTH,

    @SerializedName("birth-all")
    BIRTH_ALL,

    @SerializedName("birth-about")
    BIRTH_ABOUT,

    @SerializedName("birth-wellbeing")
    BIRTH_WELLBEING,

    @SerializedName("birth-first-time")
    BIRTH_FIRST_TIME,
    // END BIRTH

    // START BABY_LIFE
    @SerializedName("baby-life")
    BABY_LIFE,

    @SerializedName("baby-life-all")
    BABY_LIFE_ALL,

    @SerializedName("baby-life-change-diaper")
    BABY_LIFE_CHANGE_DIAPER,

    @SerializedName("baby-life-care")
    BABY_LIFE_CARE,

    @SerializedName("baby-life-growth")
    BABY_LIFE_GROWTH,

    @SerializedName("baby-life-mom-dad")
    BABY_LIFE_MOM_DAD,
    // END BABY_LIFE

    // START TODDLER_LIFE
    @SerializedName("toddler-life")
    TODDLER_LIFE,

    @SerializedName("toddler-life-all")
    TODDLER_LIFE_ALL,
    // END TODDLER_LIFE

    // START DIY
    @SerializedName("diy")
    DIY,

    /**
     * The parent key "diy" plus the suffix "diy" gives "diy-diy", so the repetition follows the
     * naming rule.
     */
    @SerializedName("diy-diy")
    DIY_DIY,

    @SerializedName("diy-ideas")
    DIY_IDEAS,

    @SerializedName("diy-downloads")
    DIY_DOWNLOADS,
    // END DIY

    // START VIDEOS
    @SerializedName("videos")
    VIDEOS,

    @SerializedName("videos-all")
    VIDEOS_ALL,

    @SerializedName("videos-health")
    VIDEOS_HEALTH,

    @SerializedName("videos-baby-care")
    VIDEOS_BABY_CARE,

    @SerializedName("videos-experts")
    VIDEOS_EXPERTS,

    @SerializedName("videos-diy")
    VIDEOS_DIY,

    @SerializedName("videos-activities")
    VIDEOS_ACTIVITIES,

    @SerializedName("videos-food")
    VIDEOS_FOOD,

    @SerializedName("videos-baby-growth")
    VIDEOS_BABY_GROWTH,
    // END VIDEOS

    // START SUSTAINABILITY
    @SerializedName("sustainability")
    SUSTAINABILITY,

    @SerializedName("sustainability-all")
    SUSTAINABILITY_ALL,
    // END SUSTAINABILITY

    // START COLUMNS
    @SerializedName("columns")
    COLUMNS,

    @SerializedName("columns-all")
    COLUMNS_ALL,

    /**
     * Column keys follow the same prefix rule, "columns" plus a hyphen and a suffix. A new entry
     * needs the matching server key in its annotation.
     */
    @SerializedName("columns-becoming-dad")
    COLUMNS_BECOMING_DAD,

    @SerializedName("columns-sissi")
    COLUMNS_SISSI,

    @SerializedName("columns-diversity")
    COLUMNS_DIVERSITY,

    @SerializedName("columns-your-path")
    COLUMNS_YOUR_PATH,

    @SerializedName("columns-experts")
    COLUMNS_EXPERTS,

    @SerializedName("columns-being-parent")
    COLUMNS_BEING_PARENT,
    // END COLUMNS
}
