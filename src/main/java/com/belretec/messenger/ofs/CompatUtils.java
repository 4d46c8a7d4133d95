/*
 * Static helpers: a factory for named database builders that checks the name first, and
 * edge-effect pull helpers that use the API 31 implementation when the device has it and a
 * fallback otherwise.
 */
package com.belretec.messenger.ofs;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;
import kotlin.jvm.internal.Intrinsics;

public abstract class CompatUtils {
    public static final LimitHolder LIMIT_5 = new LimitHolder(5);
    public static final LimitHolder LIMIT_6 = new LimitHolder(6);

    /**
     * Creates a builder for a database stored under the given name.
     *
     * @throws IllegalArgumentException if the name is null or empty
     */
    public static final DatabaseBuilder databaseBuilder(Context context, Class klass, String name) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A null or empty name never reaches the builder; it falls through to the exception below.
        if (!StringChecks.isNullOrEmpty(name)) {
            return new DatabaseBuilder(context, klass, name);
        }
        throw new IllegalArgumentException(
                "Cannot build a database with null or empty name."
                + " If you are trying to create an in memory database, use Room"
                + ".inMemoryDatabaseBuilder");
    }

    public static float getDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return Api31Impl.getDistance(edgeEffect);
        }
        // Before API 31 no stored pull distance is read, so callers always see 0.
        return 0f;
    }

    public static float onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return Api31Impl.onPull(edgeEffect, deltaDistance, displacement);
        }
        EdgeEffectCompat.onPull(edgeEffect, deltaDistance, displacement);
        // On older APIs the result of the fallback pull is discarded and the full deltaDistance is
        // reported as consumed, e.g. 0.3 in gives 0.3 out.
        return deltaDistance;
    }
}
