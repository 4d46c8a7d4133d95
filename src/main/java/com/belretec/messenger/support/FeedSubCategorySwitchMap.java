/*
 * Builds, once when the class loads, a lookup that turns a FeedSubCategory constant into a small
 * case number for switch statements. The array is indexed by ordinal, so a lookup is
 * array[value.ordinal()], and each constant listed here gets its own number from 1 to 45. A
 * constant that is not listed keeps the default 0, which matches no case and falls to a default
 * branch. Each assignment sits in its own try block, so a listed constant that is missing from the
 * enum at run time skips only its own slot and does not stop the rest of the setup.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.contentwall.FeedSubCategory;

// Maps FeedSubCategory constants to switch case indices.
public abstract class FeedSubCategorySwitchMap {
    /**
     * Every switch that reads this array depends on the exact numbers set below, so reordering or
     * renumbering the entries changes which case a constant reaches.
     */
    public static final int[] $SwitchMap$com$norrifen$app$android$lillydoonamesfinderapp$data$model$contentwall$FeedSubCategory;

    static {
        // The size comes from the enum's current constant count, not from 45, so every ordinal is
        // a valid index even if the enum has more constants.
        int[] is = new int[FeedSubCategory.values().length];
        try {
            // Case numbers follow the order of these assignments, not the enum's ordinals: LATEST
            // gets 1 wherever it is declared.
            is[FeedSubCategory.LATEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.FAVORITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.PREGNANCY_ALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.PREGNANCY_PREPARE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.PREGNANCY_WELLBEING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.PREGNANCY_LIFE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.PREGNANCY_CALENDAR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            // The sub-categories of one group take a run of numbers in a row; for example,
            // BIRTH_ALL to BIRTH_FIRST_TIME take 8 to 11.
            is[FeedSubCategory.BIRTH_ALL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.BIRTH_ABOUT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.BIRTH_WELLBEING.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.BIRTH_FIRST_TIME.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.BABY_LIFE_ALL.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.BABY_LIFE_CHANGE_DIAPER.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.BABY_LIFE_CARE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.BABY_LIFE_GROWTH.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.BABY_LIFE_MOM_DAD.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.TODDLER_LIFE_ALL.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.DIY_DIY.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.DIY_IDEAS.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.DIY_DOWNLOADS.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.VIDEOS_ALL.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.VIDEOS_HEALTH.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.VIDEOS_BABY_CARE.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.VIDEOS_EXPERTS.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.VIDEOS_DIY.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.VIDEOS_ACTIVITIES.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.VIDEOS_FOOD.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.VIDEOS_BABY_GROWTH.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.SUSTAINABILITY_ALL.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.COLUMNS_ALL.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.COLUMNS_BECOMING_DAD.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.COLUMNS_SISSI.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.COLUMNS_DIVERSITY.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.COLUMNS_YOUR_PATH.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.COLUMNS_EXPERTS.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.COLUMNS_BEING_PARENT.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            // The group-level constants, ALL through COLUMNS, come after all the sub-categories
            // and take 37 to 45.
            is[FeedSubCategory.ALL.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.PREGNANCY.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.BIRTH.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.BABY_LIFE.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.TODDLER_LIFE.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.DIY.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.VIDEOS.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.SUSTAINABILITY.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedSubCategory.COLUMNS.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        // Assigned only once every slot is filled; looking up an unlisted constant then returns 0.
        $SwitchMap$com$norrifen$app$android$lillydoonamesfinderapp$data$model$contentwall$FeedSubCategory = is;
    }
}
