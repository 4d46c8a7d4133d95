/*
 * Runs one of many small computations, chosen by the id given at construction, with the captured
 * object as input, and returns the result from invoke. Id 0 lists roots for a class loader. Each
 * file URL from getResources("") becomes a pair with OQ.SYSTEM. Each jar:file manifest URL has its
 * jar's zip central directory parsed into an fq1, which is paired with uS0.b. Id 19 registers a
 * file's absolute path in a shared set under a lock and fails on a duplicate. Any throwable leaves
 * invoke unwrapped through rethrow.
 */
package com.belretec.messenger.support;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * One class serves every id. The captured object must have the type that the chosen branch casts
 * to, or invoke throws ClassCastException.
 */
public final class ResourceScanLambda extends Oh0 implements hW {

    public final int id;

    public final Object captured;

    public ResourceScanLambda(int i, Object obj) {
        super(0);
        this.id = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.id) {
                case 0: {
                    // Collects file system roots for class path directories and jar files.
                    UE0 basePath = uS0.b;
                    ClassLoader classLoader = (ClassLoader) this.captured;
                    Enumeration<URL> resources = classLoader.getResources("");
                    ArrayList<URL> list = Collections.list(resources);
                    ArrayList arrayList = new ArrayList<>();
                    // Only URLs whose protocol b90.a matches against "file" are converted through
                    // toURI and File. Any other protocol yields null and is skipped.
                    for (URL url : list) {
                        UE0 basePath2 = uS0.b;
                        Pair2 pair2;
                        if (!b90.a(url.getProtocol(), "file")) {
                            pair2 = null;
                        } else {
                            OQ oq = OQ.SYSTEM;
                            String separator = UE0.b;
                            URI uri = url.toURI();
                            UE0 path = Ih.r(new File(uri));
                            pair2 = new Pair2(oq, path);
                        }
                        if (pair2 != null) {
                            arrayList.add(pair2);
                        }
                    }
                    // Each META-INF/MANIFEST.MF URL that starts with jar:file: points into a jar
                    // on local disk. Other URLs add nothing.
                    Enumeration<URL> resources2 = classLoader.getResources("META-INF/MANIFEST.MF");
                    ArrayList<URL> list2 = Collections.list(resources2);
                    ArrayList arrayList2 = new ArrayList<>();
                    for (URL url2 : list2) {
                        UE0 basePath3 = uS0.b;
                        String uRL = url2.toString();
                        Pair2 pair22 = null;
                        if (StringUtils2.s(uRL, "jar:file:", false)) {
                            // end is checked against -1 before use. When it marks the '!',
                            // substring(4, end) drops the leading "jar:". For example,
                            // jar:file:/a/b.jar!/META-INF/MANIFEST.MF becomes file:/a/b.jar.
                            int end = StringUtils.E(uRL, 6, "!");
                            if (end != -1) {
                                String separator = UE0.b;
                                URI uri = URI.create(uRL.substring(4, end));
                                UE0 zipPath = Ih.r(new File(uri));
                                OQ oq = OQ.SYSTEM;
                                // The opened jar and any failure are passed to dM1.b in the outer
                                // finally once the central directory has been read or parsing has
                                // failed.
                                DQ file = oq.openReadOnly(zipPath);
                                Throwable fileFailure = null;
                                fq1 zipFileSystem;
                                try {
                                    // Searches backwards for the end of central directory record.
                                    long scanOffset = file.d() - 22;
                                    // 22 bytes is the size of an end of central directory record
                                    // with an empty comment, so a shorter file cannot hold one.
                                    // scanOffset starts where such a record would begin.
                                    if (scanOffset < 0L) {
                                        throw new IOException("not a zip: size=" + file.d());
                                    }
                                    // The record's comment holds at most 65535 bytes, so the scan
                                    // goes back no more than 65536 bytes, or down to offset 0. For
                                    // a 100-byte file the loop tries offsets 78 down to 0 and then
                                    // throws.
                                    long stopOffset = Math.max(scanOffset - 65536L, 0L);
                                    mM record = null;
                                    int commentLength = 0;
                                    while (record == null) {
                                        EO0 source = EM1.b(file.f(scanOffset));
                                        try {
                                            if (source.f() == 101010256) {
                                                // Disk numbers and entry counts are masked to
                                                // unsigned 16-bit values. A nonzero disk, or
                                                // per-disk and total counts that differ, marks a
                                                // multi-disk archive, which is rejected.
                                                int diskNumber = source.i() & 0xffff;
                                                int diskWithCentralDir = source.i() & 0xffff;
                                                long entryCount = source.i() & 0xffff;
                                                long totalEntryCount = source.i() & 0xffff;
                                                if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                source.a(4L);
                                                // Masking keeps offsets above 2 GiB positive in the
                                                // long.
                                                long centralDirOffset = source.f() & 0xffffffffL;
                                                // commentLength lives outside the loop so the zip64
                                                // record built below can reuse it.
                                                commentLength = source.i() & 0xffff;
                                                record = new mM(entryCount, centralDirOffset, commentLength);
                                                source.r(commentLength);
                                            }
                                        } finally {
                                            source.close();
                                        }
                                        // Each miss moves one byte earlier, so the record used is
                                        // the one at the highest offset that carries the
                                        // signature.
                                        if (record == null) {
                                            scanOffset--;
                                            if (scanOffset < stopOffset) {
                                                throw new IOException("not a zip: end of central directory signature not found");
                                            }
                                        }
                                    }
                                    // Replaces the record with the zip64 one when a zip64 locator is present.
                                    long locatorOffset = scanOffset - 20;
                                    // The zip64 locator takes 20 bytes right before the classic
                                    // record, so it is only checked when that offset is positive.
                                    if (locatorOffset > 0L) {
                                        EO0 locator = EM1.b(file.f(locatorOffset));
                                        Throwable locatorFailure = null;
                                        try {
                                            if (locator.f() == 117853008) {
                                                int diskWithZip64 = locator.f();
                                                long zip64Offset = locator.g();
                                                // The locator's fields are read in order: the disk
                                                // holding the zip64 record, that record's offset,
                                                // then the disk total. The total must be 1 and the
                                                // disk 0, or the archive counts as spanned.
                                                if (locator.f() != 1 || diskWithZip64 != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                EO0 zip64Source = EM1.b(file.f(zip64Offset));
                                                Throwable zip64Failure = null;
                                                try {
                                                    int signature = zip64Source.f();
                                                    // A wrong signature at the offset named by the
                                                    // locator means a corrupt file. It is reported with
                                                    // both values formatted by BK1.e.
                                                    if (signature != 101075792) {
                                                        throw new IOException("bad zip: expected " + BK1.e(101075792)
                                                                + " but was " + BK1.e(signature));
                                                    }
                                                    zip64Source.a(12L);
                                                    int diskNumber = zip64Source.f();
                                                    int diskWithCentralDir = zip64Source.f();
                                                    long entryCount = zip64Source.g();
                                                    // The two 64-bit entry counts must match and both
                                                    // disk numbers must be 0, as in the classic check
                                                    // above.
                                                    if (entryCount != zip64Source.g() || diskNumber != 0 || diskWithCentralDir != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    zip64Source.a(8L);
                                                    long centralDirOffset = zip64Source.g();
                                                    // The zip64 values replace the entry count and
                                                    // central directory offset but keep the comment
                                                    // length read earlier.
                                                    record = new mM(entryCount, centralDirOffset, commentLength);
                                                } catch (Throwable t) {
                                                    zip64Failure = t;
                                                    throw t;
                                                } finally {
                                                    dM1.b(zip64Source, zip64Failure);
                                                }
                                            }
                                        } catch (Throwable t) {
                                            locatorFailure = t;
                                            throw t;
                                        } finally {
                                            dM1.b(locator, locatorFailure);
                                        }
                                    }
                                    long centralDirOffset = record.c;
                                    ArrayList entries = new ArrayList<>();
                                    EO0 centralDir = EM1.b(file.f(centralDirOffset));
                                    Throwable centralDirFailure = null;
                                    try {
                                        long entryCount = record.b;
                                        // Exactly record.b entries are parsed in sequence by
                                        // BK1.h, starting at the central directory offset.
                                        for (long index = 0L; index < entryCount; index++) {
                                            eq1 zipEntry = BK1.h(centralDir);
                                            // A local header at or after the central directory
                                            // cannot precede it. This aborts the whole invoke with
                                            // an IOException.
                                            if (zipEntry.g >= centralDirOffset) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            UE0 basePath4 = uS0.b;
                                            // Only entries whose field a passes sS0.a go into the
                                            // map.
                                            if (sS0.a(zipEntry.a)) {
                                                entries.add(zipEntry);
                                            }
                                        }
                                    } catch (Throwable t) {
                                        centralDirFailure = t;
                                        throw t;
                                    } finally {
                                        dM1.b(centralDir, centralDirFailure);
                                    }
                                    // BK1.a turns the kept entries into a LinkedHashMap. That map,
                                    // the jar path and OQ.SYSTEM build the file system paired
                                    // below.
                                    LinkedHashMap map = BK1.a(entries);
                                    zipFileSystem = new fq1(zipPath, oq, map);
                                } catch (Throwable t) {
                                    fileFailure = t;
                                    throw t;
                                } finally {
                                    dM1.b(file, fileFailure);
                                }
                                UE0 basePath5 = uS0.b;
                                pair22 = new Pair2(zipFileSystem, basePath5);
                            }
                        }
                        if (pair22 != null) {
                            arrayList2.add(pair22);
                        }
                    }
                    // Directory pairs and jar pairs go to CollectionUtils2.S in that argument
                    // order.
                    return CollectionUtils2.S(arrayList, arrayList2);
                }
                // Most remaining ids cast captured and return it, or return the result of its
                // invoke. Ids 9, 11, 15, 17, 24 and 26 invoke a nested ResourceScanLambda.
                case 1:
                    return (ll1) ((kT0) this.captured).invoke();
                case 2:
                    return WC1.d((ll1) this.captured);
                case 3:
                    // String concatenation calls the yE0 value's toString to fill the middle of
                    // the message.
                    return "| put parameters on stack " + (yE0) this.captured + " ";
                case 4:
                    return (Lq0) ((iW) ((VW0) this.captured).b).invoke(Ah0.a);
                case 5:
                    return (ll1) ((kX0) this.captured).invoke();
                case 6:
                    return (ll1) ((rX0) this.captured).invoke();
                case 7: {
                    uY0 holder = (uY0) this.captured;
                    return DN1.b(holder, holder.k);
                }
                case 8:
                    return (SZ0) this.captured;
                case 9:
                    return (ll1) ((ResourceScanLambda) this.captured).invoke();
                case 10:
                    return (XZ0) this.captured;
                case 11:
                    return (ll1) ((ResourceScanLambda) this.captured).invoke();
                case 12: {
                    xg0 holder = (xg0) this.captured;
                    String k = holder.k();
                    return ((wT0) holder.b).e(k);
                }
                case 13:
                    return (ll1) ((Z01) this.captured).invoke();
                case 14:
                    return (y21) this.captured;
                case 15:
                    return (ll1) ((ResourceScanLambda) this.captured).invoke();
                case 16:
                    return (ShopifyOrderHistoryFragment) this.captured;
                case 17:
                    return (ll1) ((ResourceScanLambda) this.captured).invoke();
                case 18:
                    return (ll1) ((f31) this.captured).invoke();
                case 19: {
                    File file = (File) ((V41) this.captured).a.invoke();
                    String absolutePath = file.getAbsolutePath();
                    // The path is checked and added under the one V41.j lock, so two callers
                    // racing on the same file cannot both pass. The path is added before the file
                    // is returned and is not removed here.
                    synchronized (V41.j) {
                        Set activePaths = V41.i;
                        if (activePaths.contains(absolutePath)) {
                            String message = ("There are multiple DataStores active for the same file: " + file
                                    + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).")
                                    .toString();
                            throw new IllegalStateException(message);
                        }
                        activePaths.add(absolutePath);
                    }
                    return file;
                }
                case 20:
                    return RA1.d((Cg1) ((m71) this.captured).b);
                case 21:
                    return (ll1) ((f81) this.captured).invoke();
                case 22:
                    return (ll1) ((HowItWorksInvoker) this.captured).invoke();
                case 23:
                    return (SubscriptionCancelSurveyFragment) this.captured;
                case 24:
                    return (ll1) ((ResourceScanLambda) this.captured).invoke();
                case 25:
                    return (SubscriptionThankYouSurveyFragment) this.captured;
                case 26:
                    return (ll1) ((ResourceScanLambda) this.captured).invoke();
                case 27: {
                    Z91 holder = (Z91) this.captured;
                    return holder.i(zg1.j(holder.b, null, 3));
                }
                case 28: {
                    Mg1 mg1 = ((Qg1) this.captured).f();
                    return new Qg1(mg1);
                }
                default:
                    return (ll1) ((le1) this.captured).invoke();
            }
        } catch (Throwable thrown) {
            // Every throwable leaves through rethrow unchanged and unwrapped, even though invoke
            // declares none. That includes IOException and URISyntaxException from case 0.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
