/*
 * Mutable builder for a Snapshot that collects tags, items, option values, props and a callback,
 * then build packs them into a new Snapshot. merge folds another option set into config, and
 * list-valued options are appended to rather than replaced. The second constructor seeds every
 * field except callback from an existing Snapshot, so a Snapshot can be edited and rebuilt.
 */
package com.belretec.messenger.support;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ConfigBuilder {

    public final HashSet tags;
    public ConfigOptions2 config;
    public int maxFiles;
    public final ArrayList items;
    public boolean dynamicScanning;
    public Metadata props;
    public CaptureMetadata callback;


    public ConfigBuilder() {
        tags = new HashSet();
        config = ConfigOptions2.create();
        maxFiles = -1;
        items = new ArrayList();
        dynamicScanning = false;
        props = Metadata.create();
    }

    /**
     * Every element is cast to Item, so a collection holding another type fails with
     * ClassCastException partway through, after the earlier elements were already added.
     */
    public final void addAll(Collection tagCollection) {
        for (Object t : tagCollection) {
            add((Item) t);
        }
    }

    /**
     * Duplicates are dropped by an equals-based linear scan, so items keeps first-seen order
     * without repeats: adding a, b, a leaves [a, b].
     */
    public final void add(Item item) {
        if (!items.contains(item)) {
            items.add(item);
        }
    }

    // List values are appended to an existing list option; other values are stored with their priority.
    public final void merge(MergeableOptions config) {
        for (CameraOption camOption : (Set<CameraOption>) config.listOptions()) {
            Object currentValue;
            Object bundleOption;
            try {
                // getValue throws IllegalArgumentException when the option is not set yet; that
                // case is treated as having no current value.
                currentValue = this.config.getValue(camOption);
            } catch (IllegalArgumentException exception) {
                currentValue = null;
            }
            bundleOption = config.getValue(camOption);
            // An existing list is extended in place and keeps its current priority; the incoming
            // value must then also be a ListHolder2. Example: current [a] and incoming [b, c] give
            // [a, b, c].
            if (currentValue instanceof ListHolder2) {
                final ListHolder2 currentOptions = (ListHolder2) currentValue;
                final ListHolder2 newOptions = (ListHolder2) bundleOption;
                final List newValues = Collections.unmodifiableList(new ArrayList<>(newOptions.values));
                currentOptions.values.addAll(newValues);
            } else {
                // A fresh holder receives a copy of the incoming values, so appending to it in a
                // later merge does not change the source option set's list.
                if (bundleOption instanceof ListHolder2) {
                    final ListHolder2 copy = ListHolder2.create();
                    final List newValues = Collections.unmodifiableList(new ArrayList<>(((ListHolder2) bundleOption).values));
                    copy.values.addAll(newValues);
                    bundleOption = copy;
                }
                // Non-list values, and options not present yet, are stored with the incoming
                // priority.
                this.config.put(camOption, config.getPriority(camOption), bundleOption);
            }
        }
    }

    public final Snapshot build() {
        Object defaultOption = Snapshot.DEFAULT;
        // Tags leave the set as a list, so their order in the Snapshot follows HashSet iteration,
        // not insertion order.
        ArrayList tagList = new ArrayList(tags);
        SettingsUtil configCopy = SettingsUtil.copyOf(config);
        MetadataBundle empty = MetadataBundle.EMPTY;
        ArrayMap copyProps = new ArrayMap<>();
        // props entries are copied key by key into a new ArrayMap before being wrapped in the
        // Snapshot's MetadataBundle.
        for (String propsKey : (Set<String>) props.map.keySet()) {
            copyProps.put(propsKey, props.map.get(propsKey));
        }
        return new Snapshot(
                tagList,
                configCopy,
                maxFiles,
                items,
                dynamicScanning,
                new MetadataBundle(copyProps),
                callback);
    }

    /**
     * callback is not assigned here and stays null until a caller sets it.
     */
    public ConfigBuilder(Snapshot config) {
        tags = new HashSet();
        tags.addAll(config.tags);
        this.config = ConfigOptions2.from(config.config);
        maxFiles = config.maxFiles;
        items = new ArrayList();
        items.addAll(config.items);
        dynamicScanning = config.dynamicScanning;
        ArrayMap copyProps = new ArrayMap<>();
        for (String propsKey : (Set<String>) config.props.map.keySet()) {
            copyProps.put(propsKey, config.props.map.get(propsKey));
        }
        // props are copied entry by entry into a new map rather than sharing the Snapshot's map
        // object.
        this.props = new Metadata(copyProps);
    }
}
