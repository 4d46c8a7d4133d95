/*
 * Mutable holder of a view's anchor, target, animators, transition set, saved state, margins and
 * flags. It has no logic, and all of its fields are public.
 */
package com.belretec.messenger.support;

import android.os.Bundle;
import android.view.View;

public final class ViewState {

   public AnchorTarget anchorTarget;
   public View anchorView;

   public AnimatorHolder animator;

   public AnimatorSetHolder animatorSet;

   public boolean attached;

   public Bundle savedState;

   public View targetView;

   public TransitionSetHolder transitionSet;


   public int marginStart;

   public int marginEnd;

   public int marginTop;

   public int marginBottom;

   public boolean visible;

   public boolean enabled;

   public boolean focused;

   public boolean dirty;
}
