/*
 * Groups child Oe1 transitions and forwards work to them. Settings given through A, B, C and D are
 * pushed to every current child and marked in changeFlags, so that addTransition can replay them
 * on children added later. The capture methods d and g hand a We1 only to children whose t accepts
 * its b, and they record those children in its c list. y() starts the children all at once or one
 * after another, depending on playTogether, which setOrdering sets.
 */
package com.belretec.messenger.support;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TransitionSet extends Oe1 {
    public int lastChildCount;
    public ArrayList transitions = new ArrayList<>();
    /**
     * Also decides which children l() adds this set's delay to.
     */
    public boolean playTogether = true;
    public boolean started = false;
    // Bit flags of the settings that are passed on to child transitions.
    public int changeFlags = 0;
    private QE1 epicenterCallback;

    /**
     * Replays onto the new child each setting whose changeFlags bit is set, using the values
     * stored on this set. For example, after B(x) sets bit 1, a child added later also receives
     * B(x). The value in c is copied to the child only when it is 0 or more.
     */
    public final void addTransition(Oe1 oe1) {
        this.transitions.add(oe1);
        oe1.i = this;
        long j = this.c;
        if (j >= 0) {
            oe1.z(j);
        }
        if ((this.changeFlags & 1) != 0) {
            oe1.B(d);
        }
        if ((this.changeFlags & 2) != 0) {
            oe1.D(H);
        }
        if ((this.changeFlags & 4) != 0) {
            oe1.C(L);
        }
        if ((this.changeFlags & 8) != 0) {
            oe1.A(this.epicenterCallback);
        }
    }

    public final void propagateStartDelay(long j) {
        // c keeps negative values too, but only non-negative ones reach the children; z(-1) leaves
        // every child unchanged.
        this.c = j;
        if (j >= 0 && this.transitions != null) {
            int size = this.transitions.size();
            for (int i = 0; i < size; i++) {
                ((Oe1) this.transitions.get(i)).z(j);
            }
        }
    }

    public final void propagateInterpolator(TimeInterpolator timeInterpolator) {
        this.changeFlags |= 1;
        ArrayList arrayList = this.transitions;
        if (arrayList != null) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ((Oe1) this.transitions.get(i)).B(timeInterpolator);
            }
        }
        this.d = timeInterpolator;
    }

    /**
     * Only 0 and 1 are valid. Any other value, such as 2, throws and leaves playTogether as it
     * was.
     */
    public final void setOrdering(int i) {
        if (i == 0) {
            this.playTogether = true;
        } else if (i == 1) {
            this.playTogether = false;
        } else {
            throw new AndroidRuntimeException(Strings.concatInt(i, "Invalid parameter for TransitionSet ordering: "));
        }
    }

    @Override
    public final void b(View view) {
        for (int i = 0; i < this.transitions.size(); i++) {
            ((Oe1) this.transitions.get(i)).b(view);
        }
        this.f.add(view);
    }

    @Override
    public final void d(We1 we1) {
        // If this set's own t rejects we1.b, no child is consulted, even one whose t would accept
        // it.
        if (t(we1.b)) {
            for (Oe1 oe1 : (ArrayList<Oe1>) this.transitions) {
                if (oe1.t(we1.b)) {
                    oe1.d(we1);
                    we1.c.add(oe1);
                }
            }
        }
    }

    @Override
    public final void f(We1 we1) {
        super.f(we1);
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            ((Oe1) this.transitions.get(i)).f(we1);
        }
    }

    @Override
    public final void g(We1 we1) {
        if (t(we1.b)) {
            for (Oe1 oe1 : (ArrayList<Oe1>) this.transitions) {
                if (oe1.t(we1.b)) {
                    oe1.g(we1);
                    we1.c.add(oe1);
                }
            }
        }
    }

    @Override
    public final Oe1 clone() {
        TransitionSet transitionSet = (TransitionSet) super.clone();
        // The copy gets its own list of cloned children, so adding to or removing from one set
        // does not affect the other.
        transitionSet.transitions = new ArrayList<>();
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            Oe1 clone = ((Oe1) this.transitions.get(i)).clone();
            transitionSet.transitions.add(clone);
            // Each cloned child's i points at the copy, not at this set.
            clone.i = transitionSet;
        }
        return transitionSet;
    }

    @Override
    public final void l(ViewGroup viewGroup, t9 t9Start, t9 t9End, ArrayList arrayList, ArrayList arrayList2) {
        long j = this.b;
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            Oe1 oe1 = (Oe1) this.transitions.get(i);
            // Adds this set's b to every child's b when playing together, but only to the first
            // child's b in sequential mode. Example: with a set b of 100, a child b of 50 becomes
            // 150, and a child b of 0 becomes 100. A set b of 0 or less changes nothing.
            if (j > 0 && (this.playTogether || i == 0)) {
                long j2 = oe1.b;
                if (j2 > 0) {
                    oe1.E(j2 + j);
                } else {
                    oe1.E(j);
                }
            }
            oe1.l(viewGroup, t9Start, t9End, arrayList, arrayList2);
        }
    }

    @Override
    public final void v(ViewGroup viewGroup) {
        super.v(viewGroup);
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            ((Oe1) this.transitions.get(i)).v(viewGroup);
        }
    }

    @Override
    public final void x(View view) {
        super.x(view);
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            ((Oe1) this.transitions.get(i)).x(view);
        }
    }

    @Override
    public final String G(String str) {
        String result = super.G(str);
        for (int i = 0; i < this.transitions.size(); i++) {
            // Each child is printed with the prefix plus two spaces, on a new line. With an empty
            // prefix, children are indented two spaces and their own children four.
            result = Strings.newBuilder(result, "\n").append(((Oe1) this.transitions.get(i)).G(str + "  ")).toString();
        }
        return result;
    }

    @Override
    public final void z(long j) {
        propagateStartDelay(j);
    }

    public final void addListener(Qe1 qe1) {
        super.a(qe1);
    }

    public final void removeListener(Me1 me1) {
        super.w(me1);
    }

    @Override
    public final void A(QE1 qe1) {
        // The stored callback and bit 8 let addTransition give the same callback to children added
        // later.
        this.changeFlags |= 8;
        this.epicenterCallback = qe1;
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            ((Oe1) this.transitions.get(i)).A(qe1);
        }
    }

    @Override
    public final void B(TimeInterpolator timeInterpolator) {
        propagateInterpolator(timeInterpolator);
    }

    @Override
    public final void C(eW0 eW0Var) {
        super.C(eW0Var);
        // Bit 4 makes addTransition pass L to later children through C.
        this.changeFlags = 4 | this.changeFlags;
        if (this.transitions != null) {
            for (int i = 0; i < this.transitions.size(); i++) {
                ((Oe1) this.transitions.get(i)).C(eW0Var);
            }
        }
    }

    @Override
    public final void D(nm0 nm) {
        this.H = nm;
        this.changeFlags = 2 | this.changeFlags;
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            ((Oe1) this.transitions.get(i)).D(nm);
        }
    }

    @Override
    public final void E(long j) {
        // Only this set's b changes here; l() later adds it to the children's b.
        this.b = j;
    }

    @Override
    public final void cancel() {
        super.cancel();
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            ((Oe1) this.transitions.get(i)).cancel();
        }
    }

    @Override
    public final void y() {
        // With no children nothing else would run, so F() and m() are called directly.
        if (this.transitions.isEmpty()) {
            F();
            m();
            return;
        }
        // One CO holding this set is added to every child before any child starts.
        CO co = new CO();
        co.b = this;
        for (Oe1 oe1 : (ArrayList<Oe1>) this.transitions) {
            oe1.a(co);
        }
        this.lastChildCount = this.transitions.size();
        if (!this.playTogether) {
            // Sequential ordering: each child starts the next one when it finishes.
            for (int i = 1; i < this.transitions.size(); i++) {
                Oe1 previous = (Oe1) this.transitions.get(i - 1);
                Oe1 next = (Oe1) this.transitions.get(i);
                previous.a(new CO(1, next));
            }
            // Only child 0 is started here. With three children, child 0 holds CO(1, child 1) and
            // child 1 holds CO(1, child 2).
            Oe1 first = (Oe1) this.transitions.get(0);
            if (first != null) {
                first.y();
            }
        } else {
            for (Oe1 oe1 : (ArrayList<Oe1>) this.transitions) {
                oe1.y();
            }
        }
    }

}
