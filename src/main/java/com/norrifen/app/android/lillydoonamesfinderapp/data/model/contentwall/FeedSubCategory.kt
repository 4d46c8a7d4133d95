package com.norrifen.app.android.lillydoonamesfinderapp.data.model.contentwall

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as AY0

/**
 * Constants are grouped by parent category between the START/END markers. Each group lists the
 * parent first, then children whose annotation value is the parent value plus a suffix, such as
 * pregnancy-all. Declaration order sets ordinal and values() order, so add new entries inside
 * their group.
 */
@Keep
enum class FeedSubCategory {
    /**
     * ALL, LATEST and FAVORITE belong to no group. Of these, only ALL has a FeedCategory
     * counterpart.
     */
    @AY0("all")
    ALL,

    @AY0("latest")
    LATEST,

    @AY0("favorite")
    FAVORITE,

    // START PREGNANCY
    @AY0("pregnancy")
    PREGNANCY,

    @AY0("pregnancy-all")
    PREGNANCY_ALL,

    @AY0("pregnancy-prepare")
    PREGNANCY_PREPARE,

    @AY0("pregnancy-wellbeing")
    PREGNANCY_WELLBEING,

    @AY0("pregnancy-life")
    PREGNANCY_LIFE,

    @AY0("pregnancy-calendar")
    PREGNANCY_CALENDAR,
    // END PREGNANCY

    // START BIRTH
    @AY0("birth")
    BIRTH,

    @AY0("birth-all")
    BIRTH_ALL,

    @AY0("birth-about")
    BIRTH_ABOUT,

    @AY0("birth-wellbeing")
    BIRTH_WELLBEING,

    @AY0("birth-first-time")
    BIRTH_FIRST_TIME,
    // END BIRTH

    // START BABY_LIFE
    @AY0("baby-life")
    BABY_LIFE,

    @AY0("baby-life-all")
    BABY_LIFE_ALL,

    @AY0("baby-life-change-diaper")
    BABY_LIFE_CHANGE_DIAPER,

    @AY0("baby-life-care")
    BABY_LIFE_CARE,

    @AY0("baby-life-growth")
    BABY_LIFE_GROWTH,

    @AY0("baby-life-mom-dad")
    BABY_LIFE_MOM_DAD,
    // END BABY_LIFE

    // START TODDLER_LIFE
    @AY0("toddler-life")
    TODDLER_LIFE,

    @AY0("toddler-life-all")
    TODDLER_LIFE_ALL,
    // END TODDLER_LIFE

    // START DIY
    @AY0("diy")
    DIY,

    @AY0("diy-diy")
    DIY_DIY,

    @AY0("diy-ideas")
    DIY_IDEAS,

    @AY0("diy-downloads")
    DIY_DOWNLOADS,
    // END DIY

    // START VIDEOS
    @AY0("videos")
    VIDEOS,

    @AY0("videos-all")
    VIDEOS_ALL,

    @AY0("videos-health")
    VIDEOS_HEALTH,

    @AY0("videos-baby-care")
    VIDEOS_BABY_CARE,

    @AY0("videos-experts")
    VIDEOS_EXPERTS,

    @AY0("videos-diy")
    VIDEOS_DIY,

    @AY0("videos-activities")
    VIDEOS_ACTIVITIES,

    @AY0("videos-food")
    VIDEOS_FOOD,

    @AY0("videos-baby-growth")
    VIDEOS_BABY_GROWTH,
    // END VIDEOS

    // START SUSTAINABILITY
    @AY0("sustainability")
    SUSTAINABILITY,

    @AY0("sustainability-all")
    SUSTAINABILITY_ALL,
    // END SUSTAINABILITY

    // START COLUMNS
    @AY0("columns")
    COLUMNS,

    @AY0("columns-all")
    COLUMNS_ALL,

    @AY0("columns-becoming-dad")
    COLUMNS_BECOMING_DAD,

    @AY0("columns-sissi")
    COLUMNS_SISSI,

    @AY0("columns-diversity")
    COLUMNS_DIVERSITY,

    @AY0("columns-your-path")
    COLUMNS_YOUR_PATH,

    @AY0("columns-experts")
    COLUMNS_EXPERTS,

    @AY0("columns-being-parent")
    COLUMNS_BEING_PARENT,
    // END COLUMNS
}
