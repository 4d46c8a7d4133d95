/*
 * Creates an empty JPEG temp file in an activity's external Pictures directory, named from the
 * current time. It also provides identity methods keyed on sampleSize. Because the constructor
 * always sets sampleSize to 3, toString returns the Kotlin simple class name and hashCode hashes
 * that name, so all instances of one subclass share a hash code.
 */
package com.belretec.messenger.support;

import android.os.Environment;

import com.opensooq.supernova.gligar.ui.ImagePickerActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public abstract class ImageCaptureBase {
    public static final IndexedAction FACTORY = new IndexedAction(26);
    public final int sampleSize;

    public ImageCaptureBase() {
        this.sampleSize = 3;
    }

    public static final File createImageFile(ImagePickerActivity activity) {
        try {
            // The prefix is JPEG_ plus a yyyyMMdd_HHmmss stamp plus an underscore; createTempFile
            // then adds a unique part and .jpg, so two calls in the same second still get distinct
            // files.
            String strConcatBuilderThree = BindingFactory.concatBuilderThree("JPEG_", new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()), "_");
            // When external storage is unavailable this is null, and createTempFile then falls
            // back to the system temporary directory.
            File externalFilesDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File fileCreateTempFile = File.createTempFile(strConcatBuilderThree, ".jpg", externalFilesDir);
            Intrinsics.checkNotNullExpressionValue(fileCreateTempFile, "image");
            return fileCreateTempFile;
        } catch (Throwable thrown) {
            // An IOException from createTempFile escapes unchecked, so callers are not forced to
            // catch it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int hashCode() {
        switch (this.sampleSize) {
            case 3:
                return toString().hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (this.sampleSize) {
            case 3: {
                Class<?> cls = getClass();
                String simpleName = ClassRefs.INSTANCE.getOrCreateKotlinClass(cls).getSimpleName();
                Intrinsics.checkNotNull(simpleName);
                return simpleName;
            }
            default:
                return super.toString();
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
