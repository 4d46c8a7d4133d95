/*
 * Coroutine body that shows a placeholder state in a SearchFragment. create makes a fresh copy
 * holding the state in data. invoke builds such a copy and runs invokeSuspend on it directly.
 * invokeSuspend renders the state into the root FrameLayout and applies it to the content
 * container.
 */
package com.belretec.messenger.support;

import android.widget.FrameLayout;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FrameLayoutCoroutine extends SuspendLambda implements Function2 {
   public Object data;
   public final SearchFragment fragment;

   public FrameLayoutCoroutine(SearchFragment fragment, CoroutineCompletion completion) {
       super(2, completion);
       this.fragment = fragment;
   }

   @Override
   public final CoroutineCompletion create(CoroutineCompletion completion, Object value) {
       FrameLayoutCoroutine coroutine = new FrameLayoutCoroutine(fragment, completion);
       // data carries the state into invokeSuspend, and each invoke works on its own copy.
       coroutine.data = value;
       return coroutine;
   }

   @Override
   public final Object invoke(Object state, Object completion) {
       PlaceholderBase placeholder = (PlaceholderBase) state;
       FrameLayoutCoroutine coroutine = (FrameLayoutCoroutine) create((CoroutineCompletion) completion, placeholder);
       Unit unit = Unit.INSTANCE;
       coroutine.invokeSuspend(unit);
       return unit;
   }

   @Override
   public final Object invokeSuspend(Object it) {
       // Rethrows when the resumption value is a failure result, before any view is touched.
       ResultKt.throwOnFailure(it);
       PlaceholderBase state = (PlaceholderBase) this.data;
       SearchFragment fragment = this.fragment;
       FrameLayout root = fragment.getBinding().frameLayoutRoot;
       Intrinsics.checkNotNullExpressionValue(root, "binding.frameLayoutRoot");
       // Renders into the root first, then applies the same state to the content container; each
       // step reads the binding again.
       PlaceholderRenderer.renderInto(fragment, state, root);
       PlaceholderRenderer.applyState(fragment.getBinding().contentContainer, state);
       return Unit.INSTANCE;
   }
}
