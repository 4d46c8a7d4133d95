/*
 * Maps integer barcode format bits and content-type codes to their constants, and turns a caller's
 * format bitmask into an options object. The static block fills three lookup tables once at class
 * load. buildOptions reads only the formats map: it keeps each format whose bit is set in the
 * mask, or all of them when the mask is zero. isModuleAvailable caches the result of a
 * module-version lookup in an atomic reference, and logLoad forwards a load event to a tracker.
 */
package com.belretec.messenger.support;

import android.util.SparseArray;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public abstract class BarcodeFormats {

    public static final HashMap formats;
    public static final SparseArray formatsByCode;
    public static final SparseArray typesByCode;
    public static final AtomicReference moduleLoaded = new AtomicReference(null);

    static {
        SparseArray sparseArray = new SparseArray();
        formatsByCode = sparseArray;
        SparseArray sparseArray2 = new SparseArray();
        typesByCode = sparseArray2;
        // Format codes are single bits so several can be OR-ed into one mask; only the unknown
        // entry uses -1, which is not a bit.
        sparseArray.put(-1, FormatCode.FORMAT_UNKNOWN);
        sparseArray.put(1, FormatCode.FORMAT_CODE_128);
        sparseArray.put(2, FormatCode.FORMAT_CODE_39);
        sparseArray.put(4, FormatCode.FORMAT_CODE_93);
        sparseArray.put(8, FormatCode.FORMAT_CODABAR);
        sparseArray.put(16, FormatCode.FORMAT_DATA_MATRIX);
        sparseArray.put(32, FormatCode.FORMAT_EAN_13);
        sparseArray.put(64, FormatCode.FORMAT_EAN_8);
        sparseArray.put(128, FormatCode.FORMAT_ITF);
        sparseArray.put(256, FormatCode.FORMAT_QR_CODE);
        sparseArray.put(512, FormatCode.FORMAT_UPC_A);
        sparseArray.put(1024, FormatCode.FORMAT_UPC_E);
        sparseArray.put(2048, FormatCode.FORMAT_PDF417);
        sparseArray.put(4096, FormatCode.FORMAT_AZTEC);
        // Content types use consecutive codes 0 to 12 rather than bits, so they name one type each
        // and cannot be combined as a mask.
        sparseArray2.put(0, ContentType.TYPE_UNKNOWN);
        sparseArray2.put(1, ContentType.TYPE_CONTACT_INFO);
        sparseArray2.put(2, ContentType.TYPE_EMAIL);
        sparseArray2.put(3, ContentType.TYPE_ISBN);
        sparseArray2.put(4, ContentType.TYPE_PHONE);
        sparseArray2.put(5, ContentType.TYPE_PRODUCT);
        sparseArray2.put(6, ContentType.TYPE_SMS);
        sparseArray2.put(7, ContentType.TYPE_TEXT);
        sparseArray2.put(8, ContentType.TYPE_URL);
        sparseArray2.put(9, ContentType.TYPE_WIFI);
        sparseArray2.put(10, ContentType.TYPE_GEO);
        sparseArray2.put(11, ContentType.TYPE_CALENDAR_EVENT);
        sparseArray2.put(12, ContentType.TYPE_DRIVER_LICENSE);
        // This map has no entry for -1, so neither a zero mask nor any bitmask can ever select the
        // unknown format.
        HashMap hashMap = new HashMap();
        
        hashMap.put(1, Format.CODE_128);
        hashMap.put(2, Format.CODE_39);
        hashMap.put(4, Format.CODE_93);
        hashMap.put(8, Format.CODABAR);
        hashMap.put(16, Format.DATA_MATRIX);
        hashMap.put(32, Format.EAN_13);
        hashMap.put(64, Format.EAN_8);
        hashMap.put(128, Format.ITF);
        hashMap.put(256, Format.QR_CODE);
        hashMap.put(512, Format.UPC_A);
        hashMap.put(1024, Format.UPC_E);
        hashMap.put(2048, Format.PDF417);
        hashMap.put(4096, Format.AZTEC);
        formats = hashMap;
    }

    public static ValueHolder5 buildOptions(BarcodeOptions options) {
        int formatMask = options.formatMask;
        YListHolder result = new YListHolder();

        // A zero mask means no filter was set, so every known format is taken.
        if (formatMask == 0) {
            // No mask set: take every known format.
            Collection source = formats.values();
            // Room for every value is reserved before the bulk copy, whose return value then
            // becomes the new size.
            result.ensureCapacity(source.size() + result.size);
            if (source instanceof CopyableCollection) {
                result.size = ((CopyableCollection) source).copyInto(result.size, (Object[]) result.contents);
            } else {
                Iterator iterator = source.iterator();
                while (iterator.hasNext()) {
                    result.push(iterator.next());
                }
            }
        } else {
            for (Map.Entry entry : (Set<Map.Entry>) formats.entrySet()) {
                // For example, mask 288 (256 + 32) selects QR_CODE and EAN_13; the order follows
                // HashMap iteration, not key order.
                if ((((Integer) entry.getKey()).intValue() & formatMask) != 0) {
                    result.push((Format) entry.getValue());
                }
            }
        }

        ImageWrapper wrapper = new ImageWrapper(0);
        wrapper.formats = result.toSnapshot();
        return new ValueHolder5(wrapper);
    }

    public static void logLoad(AnalyticsTracker tracker, Value2 componentEntry) {
        tracker.sendIfDue(new ComponentWrapper(14, componentEntry), LogEvent.ON_DEVICE_BARCODE_LOAD);
    }

    public static boolean isModuleAvailable() {
        AtomicReference atomicReference = moduleLoaded;
        // Once a result is stored, later calls return it without the lookup; a false result is
        // cached too, so absence is never rechecked.
        if (atomicReference.get() != null) {
            return (Boolean) atomicReference.get();
        }
        // Any version above zero counts as present; zero or below counts as absent.
        boolean isLoaded = ModuleVersions.getModuleVersion(ModuleRegistry.getInstance().getContext(), "com.google.mlkit.dynamite.barcode") > 0;
        atomicReference.set(isLoaded);
        return isLoaded;
    }
}
