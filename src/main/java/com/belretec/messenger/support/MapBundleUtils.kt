package com.belretec.messenger.support

import android.os.Bundle
import android.os.Parcelable
import kotlinx.coroutines.flow.FlowCollector

object MapBundleUtils {
    @JvmField
    val NULL = Aw("NULL", 3)

    @JvmField
    val UNINITIALIZED = Aw("UNINITIALIZED", 3)

    @JvmField
    val DONE = Aw("DONE", 3)

    /** Key of the nested map state [Bundle]. */
    const val MAP_STATE_KEY = "map_state"

    /** Key for the map options stored inside the map state. */
    const val MAPOPTIONS_KEY = "MapOptions"

    /** Key for the street view panorama options stored inside the map state. */
    const val STREETVIEWPANORAMAOPTIONS_KEY = "StreetViewPanoramaOptions"

    /** Key for the camera stored inside the map state. */
    const val CAMERA_KEY = "camera"

    /** Key for the wearable low-bit ambient flag inside a [Bundle]. */
    const val WEARABLE_FRAMERATE_KEY = "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT"

    /** Key for the position string inside a [Bundle]. */
    const val POSITION_KEY = "position"

    /** Emits [value] to [collector] and then aborts the collection. */
    @JvmStatic
    suspend fun emitAndAbort(collector: FlowCollector<Any?>, value: Any?): Nothing {
        collector.emit(value)
        // The return type is Nothing: after a successful emit this throw is the only exit.
        throw s(collector)
    }

    @JvmStatic
    fun makeNotNullable(type: Gi1, flag: Boolean): Gi1 {
        // Tried in order; the first non-null result wins, with type.l0(false) as the last resort.
        return DA0.i(type, flag) ?: makeIntersectionNotNullable(type) ?: type.l0(false)
    }

    /**
     * Rebuilds an intersection type with its nullable members made not-null.
     * Returns null when the type is no intersection or no member changed.
     */
    @JvmStatic
    fun makeIntersectionNotNullable(type: Gi1): u41? {
        val constructor = type.P() as? a90 ?: return null
        val list = ArrayList<vh0>(us.m(constructor.b, 10))
        var changed = false
        for (supertype in constructor.b) {
            var item: vh0 = supertype
            if (Vg1.e(item)) {
                // Recursive, so nested intersections are made not-null as well.
                item = makeNotNullable(item.k0(), false)
                changed = true
            }
            list.add(item)
        }
        val newConstructor: a90?
        if (!changed) {
            newConstructor = null
        } else {
            // The alternative is rewritten only when at least one member changed.
            var alternative: vh0? = constructor.a
            if (alternative != null && Vg1.e(alternative)) {
                alternative = makeNotNullable(alternative.k0(), false)
            }
            list.isEmpty()
            // A LinkedHashSet drops members that became equal once made not-null and keeps their
            // first order.
            val set = LinkedHashSet(list)
            set.hashCode()
            newConstructor = a90(set)
            newConstructor.a = alternative
        }
        return newConstructor?.f()
    }

    @JvmStatic
    fun withAbbreviation(type: u41, abbreviatedType: u41): u41 {
        if (DI1.b(type)) {
            return type
        }
        return r(type, abbreviatedType)
    }

    @JvmStatic
    fun getParcelableFromMapState(key: String, inputBundle: Bundle): Parcelable? {
        // The class loader is set on both bundles before reading so Parcelables of app classes can
        // be unmarshalled; without it Android may fail with ClassNotFoundException.
        val classLoader = MapBundleUtils::class.java.classLoader
        NN1.h(classLoader)
        inputBundle.classLoader = classLoader
        // With no nested map state there is nothing to read, so the result is null.
        val mapState = inputBundle.getBundle(MAP_STATE_KEY) ?: return null
        mapState.classLoader = classLoader
        return mapState.getParcelable<Parcelable>(key)
    }

    /**
     * Copies the map state entries, the position and the wearable flag from the input to the output.
     * @param inputBundle the source bundle from which to copy the map options
     * @param outputBundle the destination bundle to which we copy the options
     */
    @JvmStatic
    fun copyMapOptions(inputBundle: Bundle?, outputBundle: Bundle?) {
        // If either bundle is null, nothing is copied.
        if (inputBundle == null || outputBundle == null) {
            return
        }

        // Entries absent from the input are skipped, so the output keeps any value it already has.
        getParcelableFromMapState(MAPOPTIONS_KEY, inputBundle)?.let {
            putParcelableInMapState(outputBundle, MAPOPTIONS_KEY, it)
        }

        getParcelableFromMapState(STREETVIEWPANORAMAOPTIONS_KEY, inputBundle)?.let {
            putParcelableInMapState(outputBundle, STREETVIEWPANORAMAOPTIONS_KEY, it)
        }

        getParcelableFromMapState(CAMERA_KEY, inputBundle)?.let {
            putParcelableInMapState(outputBundle, CAMERA_KEY, it)
        }

        // Checked with containsKey so an absent position is not written; a stored null is copied
        // as null.
        if (inputBundle.containsKey(POSITION_KEY)) {
            outputBundle.putString(POSITION_KEY, inputBundle.getString(POSITION_KEY))
        }

        // Copy the wearable low-bit ambient flag.
        if (inputBundle.containsKey(WEARABLE_FRAMERATE_KEY)) {
            // The false default applies only if the key holds no boolean.
            outputBundle.putBoolean(
                WEARABLE_FRAMERATE_KEY,
                inputBundle.getBoolean(WEARABLE_FRAMERATE_KEY, false)
            )
        }
    }

    @JvmStatic
    fun putParcelableInMapState(outputBundle: Bundle, key: String, value: Parcelable?) {
        val classLoader = MapBundleUtils::class.java.classLoader
        NN1.h(classLoader)
        outputBundle.classLoader = classLoader
        // An existing nested bundle is reused so entries written earlier are kept.
        var mapState = outputBundle.getBundle(MAP_STATE_KEY)
        if (mapState == null) {
            mapState = Bundle()
        }
        mapState.classLoader = classLoader
        mapState.putParcelable(key, value)
        // Put back every time so a newly created nested bundle is attached to the output.
        outputBundle.putBundle(MAP_STATE_KEY, mapState)
    }
}
