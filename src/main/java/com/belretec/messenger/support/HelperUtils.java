/*
 * Static helpers of three kinds: collecting package fragments for a name from a
 * PackageFragmentProvider, building a product-type label from string resources, and the bucket
 * table of a compact hash structure whose size picks a byte, short or int array. Each bucket
 * stores a 1-based entry index, with 0 meaning empty. Each entry's int in a parallel array packs
 * the hash bits above the mask with the 1-based index of the next entry in its chain.
 */
package com.belretec.messenger.support;

import android.content.Context;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyMainProductType;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public abstract class HelperUtils {
    public static final void addFragments(PackageFragmentProvider packageFragmentProvider, FqName fqName, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(packageFragmentProvider, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // ItemCollector providers fill the list themselves; other providers' fragments are copied
        // in.
        if (packageFragmentProvider instanceof ItemCollector) {
            ((ItemCollector) packageFragmentProvider).collectItems(fqName, arrayList);
        } else {
            arrayList.addAll((Collection) packageFragmentProvider.getPackageFragments(fqName));
        }
    }

    public static final boolean hasNoFragments(PackageFragmentProvider packageFragmentProvider, FqName fqName) {
        Intrinsics.checkNotNullParameter(packageFragmentProvider, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // For ItemCollector the answer is whatever shouldAccept returns, without collecting;
        // otherwise it is true only when collecting yields an empty list.
        return packageFragmentProvider instanceof ItemCollector ? ((ItemCollector) packageFragmentProvider).shouldAccept(fqName) : getFragments(packageFragmentProvider, fqName).isEmpty();
    }

    public static final ArrayList getFragments(PackageFragmentProvider packageFragmentProvider, FqName fqName) {
        Intrinsics.checkNotNullParameter(packageFragmentProvider, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        ArrayList arrayList = new ArrayList();
        addFragments(packageFragmentProvider, fqName, arrayList);
        return arrayList;
    }

    public static final StringBuilder buildTypeLabel(ShopifyMainProductType shopifyMainProductType, Context context, Integer num, Integer num2) {
        Intrinsics.checkNotNullParameter(shopifyMainProductType, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        StringBuilder sb = new StringBuilder();
        // Example: num 2, num2 4 and PANTS give "2 ", the pants string and " N°4". A null number
        // drops its part, and types other than the four listed throw ApiException(7).
        if (num != null) {
            sb.append(num.intValue() + " ");
        }
        CharSequence text;
        switch (shopifyMainProductType) {
            case DIAPERS:
            case DIAPERS_GREEN:
                text = context.getText(R.string.diapers);
                break;
            case PANTS:
            case PANTS_GREEN:
                text = context.getText(R.string.pants);
                break;
            default:
                throw new ApiException(7);
        }
        sb.append(text);
        if (num2 != null) {
            sb.append(" N°" + num2.intValue());
        }
        return sb;
    }

    /**
     * Finds and unlinks the entry whose key matches obj, and whose value matches obj2 when objArr2
     * is non-null; returns its index or -1. With mask i = 7 and hash 0x2B, the bucket is 3 and the
     * stored high bits are 0x28, and the walk follows each entry's low bits to the next 1-based
     * index. A match at the chain head rewrites the bucket; a later match rewrites the previous
     * entry's low bits and keeps its high bits.
     */
    public static int findEntryIndex(Object obj, Object obj2, int i, Object obj3, int[] iArr, Object[] objArr, Object[] objArr2) {
        int mixHash = ParagraphViewHolders.mixHash(obj);
        int i2 = mixHash & i;
        int hashSlot = getHashSlot(i2, obj3);
        if (hashSlot == 0) {
            return -1;
        }
        int i3 = ~i;
        int i4 = mixHash & i3;
        int i5 = -1;
        while (true) {
            int i6 = hashSlot - 1;
            int i7 = iArr[i6];
            if ((i7 & i3) == i4 && ObjectEquality.equal(obj, objArr[i6]) && (objArr2 == null || ObjectEquality.equal(obj2, objArr2[i6]))) {
                int i8 = i7 & i;
                if (i5 == -1) {
                    setHashSlot(i2, i8, obj3);
                } else {
                    iArr[i5] = (i8 & i) | (iArr[i5] & i3);
                }
                return i6;
            }
            hashSlot = i7 & i;
            if (hashSlot == 0) {
                return -1;
            }
            i5 = i6;
        }
    }

    public static int getHashSlot(int i, Object obj) {
        if (obj instanceof byte[]) {
            return ((byte[]) obj)[i] & 255;
        }
        if (obj instanceof short[]) {
            return ((short[]) obj)[i] & 65535;
        }
        return ((int[]) obj)[i];
    }

    public static Object createHashTable(int i) {
        // Accepts only powers of two from 2 to 2^30: 8 passes, while 12 and 1 are rejected.
        if (i < 2 || i > 1073741824 || Integer.highestOneBit(i) != i) {
            throw new IllegalArgumentException(Strings.concat("must be power of 2 between 2^1 and 2^30: ", 52, i));
        }
        // Byte arrays serve up to 256 buckets and short arrays up to 65536. getHashSlot reads
        // slots unsigned, so a byte slot holds 0 to 255.
        if (i <= 256) {
            return new byte[i];
        }
        if (i <= 65536) {
            return new short[i];
        }
        return new int[i];
    }

    public static void setHashSlot(int i, int i2, Object obj) {
        if (obj instanceof byte[]) {
            ((byte[]) obj)[i] = (byte) i2;
        } else if (obj instanceof short[]) {
            ((short[]) obj)[i] = (short) i2;
        } else {
            ((int[]) obj)[i] = i2;
        }
    }
}
