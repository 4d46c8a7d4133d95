/*
 * Starts queued RecyclerView item animations as a Runnable, with kind choosing the batch type. For
 * kind 0 the pending list holds PendingMove records, and each view is animated back to zero
 * translation over the animator's move duration. Any other kind treats the list as view holders
 * and fades each one to full opacity over the add duration. Each holder is put in the animator's
 * running set before its animation starts, and after the whole batch has started the list is
 * emptied and removed from the animator's pending lists.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimationStarter implements Runnable {
    public final int kind;
    public final ListItemAnimator animator;
    public final ArrayList pending;

    public AnimationStarter(ListItemAnimator animator, ArrayList pending, int kind) {
        this.kind = kind;
        this.animator = animator;
        this.pending = pending;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                ArrayList arrayList = this.pending;
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    PendingMove move = (PendingMove) it.next();
                    ListItemAnimator ee = this.animator;
                    ee.getClass();
                    RecyclerView.ViewHolder viewHolder = move.holder;
                    View view = viewHolder.itemView;
                    // The deltas only decide which axes to animate: a move from fromX 10 to toX 10
                    // gives 0, so translationX is left alone.
                    int i = move.toX - move.fromX;
                    int i2 = move.toY - move.fromY;
                    if (i != 0) {
                        view.animate().translationX(0.0f);
                    }
                    if (i2 != 0) {
                        view.animate().translationY(0.0f);
                    }
                    ViewPropertyAnimator animation = view.animate();
                    // Added before start(), so the holder is already in moveAnimations by the time
                    // its listener can be called.
                    ee.moveAnimations.add(viewHolder);
                    animation.setDuration(ee.moveDuration).setListener(new MoveAnimatorListener(ee, viewHolder, i, view, i2, animation)).start();
                }
                // Cleared after the loop rather than inside it, because removing items while
                // iterating would throw ConcurrentModificationException.
                arrayList.clear();
                this.animator.pendingMoveLists.remove(arrayList);
                return;
            default:
                ArrayList arrayList2 = this.pending;
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) it2.next();
                    ListItemAnimator ee2 = this.animator;
                    ee2.getClass();
                    View view2 = holder.itemView;
                    ViewPropertyAnimator animate = view2.animate();
                    ee2.addAnimations.add(holder);
                    animate.alpha(1.0f).setDuration(ee2.addDuration).setListener(new AddAnimatorListener(ee2, holder, view2, animate)).start();
                }
                arrayList2.clear();
                this.animator.pendingAddLists.remove(arrayList2);
                return;
        }
    }
}
