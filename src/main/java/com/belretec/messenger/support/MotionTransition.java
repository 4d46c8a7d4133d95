/*
 * Describes one motion transition between a start and an end constraint set, with duration,
 * easing, priority, click and swipe settings. The first constructor copies swipe target, tag,
 * state transition, duration, easing, stagger and key frames from an existing transition. The
 * second ends at R.id.view_transition from a given start set. The third reads the transition
 * element under the parser; while parsing, constraint sets named by layout resources are loaded
 * and appended to a sparse array held by the scene, so the scene must exist first.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.util.Xml;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

import java.util.ArrayList;

public final class MotionTransition {
    public int duration = 400;
    public int easingType;
    /**
     * Stays -1 when no end set is given, which makes parsing mark this as the default transition.
     */
    public int endConstraintSet = -1;
    public androidx.constraintlayout.motion.widget.d onSwipe;
    public int onStateTransition = -1;
    public boolean transitionOnClick;
    public final androidx.constraintlayout.motion.widget.c motionScene;
    public int priority = 0;
    public int startConstraintSetId = -1;
    public boolean defaultTransition = false;
    public int startConstraintSet = -1;
    /**
     * Parsing sets -2 when the target names a resource id and -1 when it is a plain tag string;
     * otherwise it holds the parsed integer.
     */
    public int swipeTarget = 0;
    public String tagValue = null;
    public int targetLayoutId = -1;
    public float staggerValue = 0.0f;
    public ArrayList keyFrames = new ArrayList();
    public final ArrayList keyFrameHolders = new ArrayList();
    public int onHide = 0;

    public MotionTransition(androidx.constraintlayout.motion.widget.c scene, MotionTransition motionTransition) {
        this.motionScene = scene;
        this.duration = scene.j;
        // With a null source, only the scene-derived duration is set and every other field keeps
        // its initializer.
        if (motionTransition != null) {
            this.onStateTransition = motionTransition.onStateTransition;
            this.swipeTarget = motionTransition.swipeTarget;
            this.tagValue = motionTransition.tagValue;
            this.targetLayoutId = motionTransition.targetLayoutId;
            this.duration = motionTransition.duration;
            // The list is assigned, not copied, so key frames added through either transition
            // appear in both.
            this.keyFrames = motionTransition.keyFrames;
            this.staggerValue = motionTransition.staggerValue;
            this.easingType = motionTransition.easingType;
        }
    }

    public MotionTransition(androidx.constraintlayout.motion.widget.c scene, int startConstraintSet) {
        this.motionScene = scene;
        this.endConstraintSet = R.id.view_transition;
        this.duration = scene.j;
        this.easingType = scene.k;
        this.startConstraintSet = startConstraintSet;
    }

    public MotionTransition(androidx.constraintlayout.motion.widget.c scene, Context context, XmlResourceParser xmlResourceParser) {
        this.duration = scene.j;
        this.easingType = scene.k;
        this.motionScene = scene;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), StyleableAttrs2.motionTransitionAttrs);
        int indexCount = obtainStyledAttributes.getIndexCount();
        // Only attributes present on the element are visited, each identified by its index in
        // motionTransitionAttrs.
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            SparseArray sparseArray = scene.g;
            if (index == 2) {
                this.startConstraintSet = obtainStyledAttributes.getResourceId(index, -1);
                // The resource type decides the handling: a layout is loaded into a new
                // LayoutConstraintSet stored under the same id, an xml id is replaced by the scene
                // call's result, and any other type keeps the raw id.
                String resourceTypeName = context.getResources().getResourceTypeName(this.startConstraintSet);
                if ("layout".equals(resourceTypeName)) {
                    LayoutConstraintSet layoutSet = new LayoutConstraintSet();
                    layoutSet.loadLayout(context, this.startConstraintSet);
                    sparseArray.append(this.startConstraintSet, layoutSet);
                } else if ("xml".equals(resourceTypeName)) {
                    this.startConstraintSet = scene.i(context, this.startConstraintSet);
                }
            } else if (index == 3) {
                // The current value, -1, is the default, so an unresolvable reference leaves the
                // end set unset.
                this.endConstraintSet = obtainStyledAttributes.getResourceId(index, this.endConstraintSet);
                String resourceTypeName2 = context.getResources().getResourceTypeName(this.endConstraintSet);
                if ("layout".equals(resourceTypeName2)) {
                    LayoutConstraintSet layoutSet2 = new LayoutConstraintSet();
                    layoutSet2.loadLayout(context, this.endConstraintSet);
                    sparseArray.append(this.endConstraintSet, layoutSet2);
                } else if ("xml".equals(resourceTypeName2)) {
                    this.endConstraintSet = scene.i(context, this.endConstraintSet);
                }
            } else if (index == 6) {
                int type = obtainStyledAttributes.peekValue(index).type;
                if (type == 1) {
                    this.targetLayoutId = obtainStyledAttributes.getResourceId(index, -1);
                    if (this.targetLayoutId != -1) {
                        this.swipeTarget = -2;
                    }
                } else if (type == 3) {
                    this.tagValue = obtainStyledAttributes.getString(index);
                    String str = this.tagValue;
                    if (str != null) {
                        // Example: a tag "a/b" has its slash at position 1, so it is read as a
                        // resource id with swipe target -2; "/x" has it at position 0 and stays a
                        // plain tag with -1.
                        if (str.indexOf("/") > 0) {
                            this.targetLayoutId = obtainStyledAttributes.getResourceId(index, -1);
                            this.swipeTarget = -2;
                        } else {
                            this.swipeTarget = -1;
                        }
                    }
                } else {
                    this.swipeTarget = obtainStyledAttributes.getInteger(index, this.swipeTarget);
                }
            } else if (index == 4) {
                this.duration = obtainStyledAttributes.getInt(index, this.duration);
                // Durations below 8 are raised to 8; for example, 0 becomes 8, while 400 is kept.
                if (this.duration < 8) {
                    this.duration = 8;
                }
            } else if (index == 8) {
                this.staggerValue = obtainStyledAttributes.getFloat(index, this.staggerValue);
            } else if (index == 1) {
                this.priority = obtainStyledAttributes.getInteger(index, this.priority);
            } else if (index == 0) {
                this.startConstraintSetId = obtainStyledAttributes.getResourceId(index, this.startConstraintSetId);
            } else if (index == 9) {
                this.transitionOnClick = obtainStyledAttributes.getBoolean(index, this.transitionOnClick);
            } else if (index == 7) {
                this.onStateTransition = obtainStyledAttributes.getInteger(index, -1);
            } else if (index == 5) {
                this.easingType = obtainStyledAttributes.getInteger(index, 0);
            } else if (index == 10) {
                this.onHide = obtainStyledAttributes.getInteger(index, 0);
            }
        }
        if (this.endConstraintSet == -1) {
            this.defaultTransition = true;
        }
        // The TypedArray must be recycled once reading ends, and must not be used after this call.
        obtainStyledAttributes.recycle();
    }
}
