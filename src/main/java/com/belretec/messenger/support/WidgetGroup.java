/*
 * A constraint widget that holds other widgets in an array that grows as needed. collectChildren
 * adds each child to a dependency group without duplicates, then hands each child to
 * WidgetGroupResolver.findDependents. copy rebuilds the child list through a source-to-copy widget
 * map.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class WidgetGroup extends ConstraintWidget {
    public ConstraintWidget[] children = new ConstraintWidget[4];
    public int childCount = 0;

    public final void addChild(ConstraintWidget widget) {
        // Null and the group itself are ignored. A full array doubles its size, so a fifth child
        // grows the initial capacity from 4 to 8.
        if (widget != this && widget != null) {
            int newCount = this.childCount + 1;
            ConstraintWidget[] current = this.children;
            if (newCount > current.length) {
                this.children = (ConstraintWidget[]) Arrays.copyOf(current, current.length * 2);
            }
            ConstraintWidget[] updated = this.children;
            int count = this.childCount;
            updated[count] = widget;
            this.childCount = count + 1;
        }
    }

    public final void collectChildren(int i, DependencyGroup group, ArrayList groups) {
        int i2 = 0;
        for (int i3 = 0; i3 < this.childCount; i3++) {
            ConstraintWidget widget = this.children[i3];
            ArrayList widgets = group.widgets;
            if (!widgets.contains(widget)) {
                widgets.add(widget);
            }
        }
        while (i2 < this.childCount) {
            WidgetGroupResolver.findDependents(this.children[i2], i, groups, group);
            i2++;
        }
    }

    @Override
    public void copy(ConstraintWidget source, HashMap map) {
        super.copy(source, map);
        WidgetGroup widgetGroup = (WidgetGroup) source;
        this.childCount = 0;
        int count = widgetGroup.childCount;
        for (int i2 = 0; i2 < count; i2++) {
            addChild((ConstraintWidget) map.get(widgetGroup.children[i2]));
        }
    }
}
