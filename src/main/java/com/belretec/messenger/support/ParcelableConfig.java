/*
 * Parcelable holder for country details and two bF1 dates, written field by field under numbered
 * tags 2 to 8 and exposed for unparceling through CREATOR.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableConfig extends y0 {
    public static final Parcelable.Creator<ParcelableConfig> CREATOR = new OK1(24);
    public String countryCode;
    public String countryName;
    public bF1 endDate;
    public String flagUrl;
    public String iso;
    public String phone;
    public bF1 startDate;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value from Ix1.r is handed back to Ix1.s after the last field, so every field write
        // must stay between these two calls; only the two dates also receive the flags i.
        int r = Ix1.r(parcel, 20293);
        Ix1.n(parcel, 2, this.countryCode);
        Ix1.n(parcel, 3, this.countryName);
        Ix1.n(parcel, 4, this.flagUrl);
        Ix1.n(parcel, 5, this.iso);
        Ix1.n(parcel, 6, this.phone);
        Ix1.m(parcel, 7, this.startDate, i);
        Ix1.m(parcel, 8, this.endDate, i);
        Ix1.s(parcel, r);
    }
}
