/*
 * Sorts layout widgets into groups along one orientation, where 0 is horizontal and any other
 * value is vertical. resolveGroup places a widget in a ResolvedGroup kept in the caller's list,
 * joining or merging with a group the widget already names. It then calls resolve on the widget's
 * anchors for that orientation, passing the same group and list so they share that state.
 * isDimensionDependent is a separate test on four DimensionType values.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class WidgetGroupResolver {
    /**
     * Shared resolver instances built once with tags 1 and 0.
     */
    public static final HorizontalResolver horizontalResolver = new HorizontalResolver(1);
    public static final IteratorSource verticalResolver = new IteratorSource(0);

    // Finds or creates the group of the given orientation for the widget and spreads it over its anchors
    public static final ResolvedGroup resolveGroup(Widget widget, int i, ArrayList arrayList, ResolvedGroup resolvedGroup) {
        ResolvedGroup resolvedGroup2;
        int i3;
        ResolvedGroup resolvedGroup3;
        // A value of -1 means the widget has no group yet in this orientation.
        int horizontalGroupId = i == 0 ? widget.horizontalGroupId : widget.verticalGroupId;
        // The widget names a group other than the one passed in, so that group is searched for in
        // the list.
        if (horizontalGroupId != -1 && (resolvedGroup == null || horizontalGroupId != resolvedGroup.id)) {
            Iterator it = arrayList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    resolvedGroup2 = null;
                    break;
                }
                resolvedGroup2 = (ResolvedGroup) it.next();
                if (resolvedGroup2.id == horizontalGroupId) {
                    break;
                }
            }
            // If the named id is not found in the list, the passed group, which may be null,
            // carries on.
            if (resolvedGroup2 != null) {
                // merge is called on the passed group with the found one, the passed group is
                // removed from the list, and from here on the widget's own group is used.
                if (resolvedGroup != null) {
                    resolvedGroup.merge(i, resolvedGroup2);
                    arrayList.remove(resolvedGroup);
                }
                resolvedGroup = resolvedGroup2;
            }
        } else if (horizontalGroupId != -1) {
            return resolvedGroup;
        }
        // Still with no group, a WidgetGroup borrows the group of the first child that has an id
        // in this orientation.
        if (resolvedGroup == null) {
            if (widget instanceof WidgetGroup) {
                WidgetGroup widgetGroup = (WidgetGroup) widget;
                int i5 = 0;
                while (true) {
                    if (i5 >= widgetGroup.childCount) {
                        i3 = -1;
                        break;
                    }
                    Widget widget2 = widgetGroup.children[i5];
                    // Only orientations 0 and 1 are tested here, so for any other value the loop
                    // ends at -1.
                    if (i == 0) {
                        i3 = widget2.horizontalGroupId;
                        if (i3 != -1) {
                            break;
                        }
                    }
                    if (i == 1) {
                        i3 = widget2.verticalGroupId;
                        if (i3 != -1) {
                            break;
                        }
                    }
                    i5++;
                }
                // If the child's id is not in the list, resolvedGroup stays null and a new group
                // is made below.
                if (i3 != -1) {
                    Iterator it2 = arrayList.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            resolvedGroup3 = null;
                            break;
                        }
                        resolvedGroup3 = (ResolvedGroup) it2.next();
                        if (resolvedGroup3.id == i3) {
                            break;
                        }
                    }
                    resolvedGroup = resolvedGroup3;
                }
            }
            if (resolvedGroup == null) {
                // A new group starts empty, with size -1, no owner and the given orientation. It
                // takes its id from the static ResolvedGroup.nextId counter, so a counter of 4
                // gives id 4 and leaves 5.
                resolvedGroup = new ResolvedGroup();
                resolvedGroup.widgets = new ArrayList();
                resolvedGroup.owner = null;
                resolvedGroup.size = -1;
                int i6 = ResolvedGroup.nextId;
                ResolvedGroup.nextId = i6 + 1;
                resolvedGroup.id = i6;
                resolvedGroup.orientation = i;
            }
            // The group is appended to the caller's list here, whether it came from a child or was
            // just created.
            arrayList.add(resolvedGroup);
        }
        ArrayList arrayList2 = resolvedGroup.widgets;
        // The contains check means a second call for the same widget and group does not repeat the
        // anchor work.
        if (!arrayList2.contains(widget)) {
            arrayList2.add(widget);
            if (widget instanceof Guideline2) {
                Guideline2 guideline2 = (Guideline2) widget;
                // A guideline's own anchor is resolved in the crossing orientation: guideline
                // orientation 0 gives 1, and any other gives 0.
                int anchorOrientation = guideline2.orientation == 0 ? 1 : 0;
                guideline2.anchor.resolve(anchorOrientation, resolvedGroup, arrayList);
            }
            // The widget records the group id for this orientation before any of its anchors are
            // resolved.
            int i7 = resolvedGroup.id;
            // Horizontal resolves the left and right anchors, vertical resolves top, baseline and
            // bottom, and the center anchor is resolved in both.
            if (i == 0) {
                widget.horizontalGroupId = i7;
                widget.leftAnchor.resolve(i, resolvedGroup, arrayList);
                widget.rightAnchor.resolve(i, resolvedGroup, arrayList);
            } else {
                widget.verticalGroupId = i7;
                widget.topAnchor.resolve(i, resolvedGroup, arrayList);
                widget.baselineAnchor.resolve(i, resolvedGroup, arrayList);
                widget.bottomAnchor.resolve(i, resolvedGroup, arrayList);
            }
            ConstraintAnchor constraintAnchor = widget.centerAnchor;
            constraintAnchor.resolve(i, resolvedGroup, arrayList);
        }
        return resolvedGroup;
    }

    /**
     * Each side counts as dependent if its own type is FIXED or WRAP_CONTENT, or if it is
     * MATCH_PARENT while its paired type is not WRAP_CONTENT. The third type pairs with the first
     * and the fourth with the second, and the result is true if either side counts. For example,
     * third MATCH_PARENT with first WRAP_CONTENT, and fourth MATCH_PARENT with second
     * WRAP_CONTENT, gives false.
     */
    public static final boolean isDimensionDependent(DimensionType dimensionType, DimensionType dimensionType2, DimensionType dimensionType3, DimensionType dimensionType4) {
        boolean z;
        boolean z2;
        DimensionType dimensionType5 = DimensionType.FIXED;
        if (dimensionType3 != dimensionType5) {
            DimensionType dimensionType6 = DimensionType.WRAP_CONTENT;
            z = dimensionType3 == dimensionType6 || (dimensionType3 == DimensionType.MATCH_PARENT && dimensionType != dimensionType6);
        } else {
            z = true;
        }
        if (dimensionType4 != dimensionType5) {
            DimensionType dimensionType7 = DimensionType.WRAP_CONTENT;
            z2 = dimensionType4 == dimensionType7 || (dimensionType4 == DimensionType.MATCH_PARENT && dimensionType2 != dimensionType7);
        } else {
            z2 = true;
        }
        return z || z2;
    }
}
