/*
 * Static helpers for a content list: one inflates the paragraph row layout into a
 * ParagraphViewHolder, three forward strings to a ContentWallTrackingListener after nulling the
 * ones flagged in a bitmask, and one scrambles an object's hash code. The fill methods share one
 * convention: the string argument at position k, counted from 1, is replaced by null when bit 1 <<
 * (k - 1) of i is set. Arguments whose bit is not checked always pass through unchanged.
 */
package com.belretec.messenger.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import kotlin.jvm.internal.Intrinsics;

public abstract class ParagraphViewHolders {
    public static ParagraphViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row, while passing
        // the parent still resolves the layout's root parameters against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.paragraph_item, parent, false);
        Intrinsics.checkNotNull(view);
        return new ParagraphViewHolder(view);
    }

    /**
     * Example: i = 5 sets bits 1 and 4, so name and title become null while section, text, the
     * remaining strings and brand are forwarded as given; text and brand have no bit and are never
     * replaced.
     */
    public static void fillParagraphDefaults(ContentWallTrackingListener contentWallTrackingListener, String name, String section, String title, String text, String tell_a_few_words_about_yourself_and_the_names_you_like, String rewrite_it, String brand, int i) {
        contentWallTrackingListener.onParagraph((i & 1) != 0 ? null : name, (i & 2) != 0 ? null : section,
                (i & 4) != 0 ? null : title, text,
                (i & 16) != 0 ? null : tell_a_few_words_about_yourself_and_the_names_you_like,
                (i & 32) != 0 ? null : rewrite_it, brand);
    }

    /**
     * Only the fifth to eighth strings can be nulled, through bits 16, 32, 64 and 128; for i = 48,
     * event_hashtag and event_url go out as null and buy_tech and buy_preschool as given.
     */
    public static void fillEventDefaults(ContentWallTrackingListener contentWallTrackingListener, String title, String text, String event_message, String location, String event_hashtag, String event_url, String buy_tech, String buy_preschool, String brand, int i) {
        contentWallTrackingListener.onEvent(title, text, event_message, location, (i & 16) != 0 ? null : event_hashtag,
                (i & 32) != 0 ? null : event_url, (i & 64) != 0 ? null : buy_tech,
                (i & 128) != 0 ? null : buy_preschool, brand);
    }

    /**
     * Bits 1 and 2 null title and text, and bits 16 and 32 null why_its_important and
     * what_you_can_do; update_header, update_text and brand always pass through.
     */
    public static void fillUpdateDefaults(ContentWallTrackingListener contentWallTrackingListener, String title, String text, String update_header, String update_text, String why_its_important, String what_you_can_do, String brand, int i) {
        contentWallTrackingListener.onUpdate((i & 1) != 0 ? null : title, (i & 2) != 0 ? null : text, update_header,
                update_text, (i & 16) != 0 ? null : why_its_important, (i & 32) != 0 ? null : what_you_can_do, brand);
    }

    /**
     * Multiplies the hash code by a constant, rotates it left by 15 bits and multiplies again,
     * with int overflow wrapping at each step; a null object hashes as 0 and stays 0, since zero
     * is unchanged by every step.
     */
    public static int mixHash(Object obj) {
        return ((Integer.rotateLeft((-862048943) * (obj == null ? 0 : obj.hashCode()), 15) * 461845907) >> 0) & (-1);
    }
}
