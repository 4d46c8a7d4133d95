/*
 * Read and insert contract for an options map keyed by CameraOption, where each key also carries a
 * ConflictPolicy. merge combines two such maps into a SettingsUtil.
 */
package com.belretec.messenger.support;

import java.util.Iterator;
import java.util.Set;

public interface MergeableOptions {
    boolean containsKey(CameraOption cameraOption);

    void forEachEntry(DispatchingCallback dispatchingCallback);

    ConflictPolicy getEntry(CameraOption cameraOption);

    Set getRelatedKeys(CameraOption cameraOption);

    Object getValue(CameraOption cameraOption);

    Object getValueOrDefault(CameraOption cameraOption, Object defaultValue);

    Object insert(CameraOption cameraOption, ConflictPolicy conflictPolicy);

    Set keySet();

    /**
     * Starts from a copy of the second map, or an empty builder if it is null, then puts every key
     * of the first map with its own policy and value, so OptionsBuilder.put settles any conflicts.
     * If both maps are null the result is SettingsUtil.EMPTY.
     */
    static SettingsUtil merge(MergeableOptions mergeableOptions, MergeableOptions mergeableOptions2) {
        if (!(mergeableOptions == null && mergeableOptions2 == null)) {
            OptionsBuilder create = mergeableOptions2 != null ? OptionsBuilder.fromOptions(mergeableOptions2) : OptionsBuilder.create();
            if (mergeableOptions != null) {
                Iterator it = mergeableOptions.keySet().iterator();
                while (it.hasNext()) {
                    CameraOption cameraOption = (CameraOption) it.next();
                    create.put(cameraOption, mergeableOptions.getEntry(cameraOption), mergeableOptions.getValue(cameraOption));
                }
            }
            return SettingsUtil.of(create);
        }
        return SettingsUtil.EMPTY;
    }
}
