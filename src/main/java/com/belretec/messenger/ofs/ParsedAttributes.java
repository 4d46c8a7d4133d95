/*
 * Reads styled XML attributes into public fields. load looks up each attribute index present in
 * the TypedArray, maps it through ATTRIBUTE_INDEX_MAP to a case, and stores the typed value.
 * copyFrom copies a subset of the fields from another instance.
 */
package com.belretec.messenger.ofs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

public final class ParsedAttributes {
    public boolean enabled;
    public int count;
    public int maxCount;
    public float scale;
    public float weight;
    public float alpha;
    public int dimension;
    public String label;
    public String iconName;
    public int iconResId;
    public int iconKind;

    public int order;
    public int type;

    // Maps styleable indices to the attribute handled in load()
    public static final SparseIntArray ATTRIBUTE_INDEX_MAP = new SparseIntArray();

    static {
        // Keys are styleable indices and values are case numbers, e.g. index 5 maps to case 2,
        // which reads order as an int.
        ATTRIBUTE_INDEX_MAP.append(3, 1);
        ATTRIBUTE_INDEX_MAP.append(5, 2);
        ATTRIBUTE_INDEX_MAP.append(9, 3);
        ATTRIBUTE_INDEX_MAP.append(2, 4);
        ATTRIBUTE_INDEX_MAP.append(1, 5);
        ATTRIBUTE_INDEX_MAP.append(0, 6);
        ATTRIBUTE_INDEX_MAP.append(4, 7);
        ATTRIBUTE_INDEX_MAP.append(8, 8);
        ATTRIBUTE_INDEX_MAP.append(7, 9);
        ATTRIBUTE_INDEX_MAP.append(6, 10);
    }

    /**
     * Only seven fields are copied; count, maxCount, alpha, iconName, iconResId and iconKind keep
     * this instance's values.
     */
    public final void copyFrom(ParsedAttributes original) {
        this.enabled = original.enabled;
        this.dimension = original.dimension;
        this.label = original.label;
        this.order = original.order;
        this.type = original.type;
        this.scale = original.scale;
        this.weight = original.weight;
    }

    public final void load(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, AttrSets.PARSED_ATTRIBUTES);
        // enabled becomes true on every load, even when no attribute is set.
        this.enabled = true;
        final int N = array.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = array.getIndex(i);
            // An index missing from the map yields 0, which reaches default and is skipped.
            switch (ATTRIBUTE_INDEX_MAP.get(attr)) {
                case 1:
                    // Most reads pass the current field as the default, so a value from copyFrom
                    // or an earlier load survives when the attribute cannot be read.
                    this.scale = array.getFloat(attr, scale);
                    break;
                case 2:
                    this.order = array.getInt(attr, order);
                    break;
                case 3:
                    TypedValue value = array.peekValue(attr);
                    // A string value is taken as is; any other type is read as an integer index
                    // into NameTable.NAMES.
                    if (value.type == TypedValue.TYPE_STRING) {
                        label = array.getString(attr);
                    } else {
                        label = NameTable.NAMES[array.getInteger(attr, 0)];
                    }

                    break;
                case 4:
                    // Unlike the other reads, type falls back to 0 rather than its current value.
                    this.type = array.getInt(attr, 0);
                    break;
                case 5:
                    this.dimension = ArrayValueReader.getDimensionOrDefault(array, attr, dimension);
                    break;
                case 6:
                    this.count = array.getInteger(attr, count);
                    break;
                case 7:
                    this.weight = array.getFloat(attr, weight);
                    break;
                case 8:
                    this.maxCount = array.getInteger(attr, maxCount);
                    break;
                case 9:
                    this.alpha = array.getFloat(attr, alpha);
                    break;
                case 10:
                    // icon resource
                    TypedValue iconValue = array.peekValue(attr);
                    // iconKind becomes -2 when a resource id was resolved, -1 for a bare name, and
                    // otherwise the raw integer.
                    if (iconValue.type == TypedValue.TYPE_REFERENCE) {
                        iconResId = array.getResourceId(attr, -1);
                        if (iconResId != -1) {
                            iconKind = -2;
                        }
                    } else if (iconValue.type == TypedValue.TYPE_STRING) {
                        iconName = array.getString(attr);
                        // A slash after the first character makes the string count as a resource
                        // reference, e.g. "drawable/x"; a name such as "x" is kept only in
                        // iconName.
                        if (iconName.indexOf("/") > 0) {
                            iconResId = array.getResourceId(attr, -1);
                            iconKind = -2;
                        } else {
                            iconKind = -1;
                        }
                    } else {
                        iconKind = array.getInteger(attr, iconResId);
                    }
                    break;
                default:
                    break;
            }
        }

        // Recycled only after the loop, because values are read from the array until then.
        array.recycle();
    }
}
