/*
 * Click handler for one MotionLayout transition, configured from XML. The constructor reads the
 * target id and trigger flags, bindClickListener attaches the handler only in states where a click
 * can act, and unbindClickListener detaches it. onClick picks the direction and the call to make;
 * both binding and clicking compare the layout state with the transition's start and end sets.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * Click listener that runs a MotionLayout transition when its target view is clicked.
 * The trigger flags choose between animating or jumping towards the start or end state;
 * flags 0x1 and 0x100 move forward, 0x10 and 0x1000 move back.
 */
public final class TransitionClickHandler implements View.OnClickListener {

  /**
   * -1 means no id was given, and the MotionLayout itself becomes the click target.
   */
  public int targetId = -1;
  public final MotionTransition transition;
  /**
   * The default 0x11 sets both 0x1 and 0x10, so a handler with no flags attribute toggles.
   */
  public int triggerFlags = 0x11;

  public TransitionClickHandler(Context context, MotionTransition transition, XmlResourceParser parser) {
    this.transition = transition;

    final TypedArray styledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), StyleableAttrs.buttonAttrs);
    final int N = styledAttributes.getIndexCount();
    for (int i = 0; i < N; ++i) {
      final int attr = styledAttributes.getIndex(i);
      // index 1 holds the target view id, index 0 the trigger flags
      if (attr == 1) {
        this.targetId = styledAttributes.getResourceId(attr, this.targetId);
      } else if (attr == 0) {
        this.triggerFlags = styledAttributes.getInt(attr, this.triggerFlags);
      }
    }
    styledAttributes.recycle();
  }


  public final void bindClickListener(MotionLayout motionLayout, int state, MotionTransition transition) {
    int view_id = this.targetId;
    View ele = motionLayout;

    if (view_id != -1) {
      ele = motionLayout.findViewById(view_id);
    }
    if (ele == null) {
      Log.e("MotionScene", "OnClick could not find id " + view_id);
      return;
    }
    // With no end set (-1), the listener is attached in every state; otherwise it is attached only
    // at the start set for forward flags or at the end set for backward flags.
    int currentId = transition.endConstraintSet;
    int startId = transition.startConstraintSet;
    if (currentId == -1) {
      ele.setOnClickListener(this);
      return;
    }
    int trigger = this.triggerFlags;

    // For example, flags 0x10 while the state is the start set attach nothing.
    boolean click = ((trigger & 1) != 0 && state == startId)
                    | ((trigger & 0x100) != 0 && state == startId)
                    | ((trigger & 0x10) != 0 && state == currentId)
                    | ((trigger & 0x1000) != 0 && state == currentId);
    if (click) {
      ele.setOnClickListener(this);
    }
  }

  public final void unbindClickListener(MotionLayout motionLayout) {
    int view_id = this.targetId;
    // A handler on the MotionLayout itself (targetId -1) is left attached here.
    if (view_id == -1) {
      return;
    }
    View ele = motionLayout.findViewById(view_id);
    if (ele == null) {
      Log.e("MotionScene", " (*)  could not find id " + view_id);
      return;
    }
    ele.setOnClickListener(null);
  }

  @Override
  public void onClick(View view) {
    MotionTransition  transitionBefore = this.transition;
    final boolean clickAction;
    androidx.constraintlayout.motion.widget.c ms = transitionBefore.motionScene;
    MotionLayout motionLayout = ms.a_3;
    if (! motionLayout.q0) {
      return;
    }
    // With no end set, a click sets a copy of this transition running from its start to the
    // layout's current state; if the current state is -1, v is called with the start set instead.
    if (transitionBefore.endConstraintSet == -1) {
      int id = motionLayout.getCurrentState();
      if (id == -1) {
        motionLayout.v(transitionBefore.startConstraintSet);
        return;
      }
      MotionTransition newTransition = new MotionTransition(ms, transitionBefore);
      newTransition.endConstraintSet = id;
      newTransition.startConstraintSet = transitionBefore.startConstraintSet;
      motionLayout.setTransition(newTransition);
      motionLayout.u();
      return;
    }

    MotionTransition current = ms.c;


    int trigger = this.triggerFlags;
    boolean forward = (trigger & 1) != 0 || (trigger & 0x100) != 0;
    boolean backward = (trigger & 0x10) != 0 || (trigger & 0x1000) != 0;
    // When both directions are allowed, this transition is made current first; at progress 0.3 in
    // the start state clickAction is true, while at the end state it is false and backward stays
    // set.
    if (forward && backward) {
      if (current != transitionBefore) {
        motionLayout.setTransition(transitionBefore);
      }

      // toggle: go forward unless already at the end or past halfway
      if (motionLayout.getCurrentState() != motionLayout.getEndState() &&
              !(motionLayout.getProgress() > 0.5f)) {
        clickAction = true;
        backward = false;
      } else {
        clickAction = false;
      }
    } else {
      clickAction = forward;
    }

    // When this transition is not the scene's current one, the click is ignored unless the
    // layout's m0 state matches its start or end set.
    if (transitionBefore != current) {
      int startID = transitionBefore.startConstraintSet;
      int endID = transitionBefore.endConstraintSet;
      if (endID == -1) {
        int state = motionLayout.m0;
        if (state == startID) {
          return;
        }
      } else {
        int ms_curr = motionLayout.m0;
        if (!(ms_curr == endID || ms_curr == startID)) {
          return;
        }
      }
    }

    // The checks run in the order 0x1, 0x10, 0x100, 0x1000, so the first matching flag wins; 0x100
    // and 0x1000 jump with setProgress, while 0x1 and 0x10 call u and j on the layout.
    if (clickAction && (trigger & 1) != 0) {
      motionLayout.setTransition(transitionBefore);
      motionLayout.u();
    } else if (backward && (trigger & 0x10) != 0) {
      motionLayout.setTransition(transitionBefore);
      motionLayout.j(0f);
    } else if (clickAction && (trigger & 0x100) != 0) {
      motionLayout.setTransition(transitionBefore);
      motionLayout.setProgress(1.0f);
    } else if (backward && (trigger & 0x1000) != 0) {
      motionLayout.setTransition(transitionBefore);
      motionLayout.setProgress(0.0f);
    }
  }

}
