/*
 * Parcelable holder for a sync configuration: a config object, a name, a description and arrays of
 * rules, options, tags and extras, all set once in the constructor. writeToParcel writes each
 * field under its own id inside a header. CREATOR, built by CreatorFactory(10), is the reading
 * side.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class SyncConfigParcel extends ParcelableBase2 {

    public static final Parcelable.Creator<SyncConfigParcel> CREATOR =
            new CreatorFactory(10);
    public final ConfigData config;

    public final String name;

    public final String description;

    public final RuleParcel[] rules;

    public final OptionParcel[] options;

    public final String[] tags;

    public final ExtraParcel[] extras;

    public SyncConfigParcel(ConfigData config, String name, String description,
                            RuleParcel[] rules, OptionParcel[] options, String[] tags,
                            ExtraParcel[] extras) {
        this.config = config;
        this.name = name;
        this.description = description;
        this.rules = rules;
        this.options = options;
        this.tags = tags;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int result;
        // The returned position must be passed to finishHeader after the last field, which closes
        // the header around everything written in between.
        result = ParcelWriter.beginHeader(dest, 20293);
        // Ids 1 to 7 tag the fields in order; changing an id or the order changes the written
        // layout.
        ParcelWriter.writeParcelable(dest, 1, this.config, flags);
        ParcelWriter.writeString(dest, 2, this.name);
        ParcelWriter.writeString(dest, 3, this.description);
        ParcelWriter.writeTypedArray(dest, 4, this.rules, flags);
        ParcelWriter.writeTypedArray(dest, 5, this.options, flags);
        ParcelWriter.writeStringArray(dest, 6, this.tags);
        ParcelWriter.writeTypedArray(dest, 7, this.extras, flags);
        ParcelWriter.finishHeader(dest, result);
    }
}
