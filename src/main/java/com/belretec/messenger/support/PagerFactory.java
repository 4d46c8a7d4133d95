/*
 * AnimatableListValue whose createAnimation returns a new animation over the same keyframes list
 * on each call, chosen by kind.
 */
package com.belretec.messenger.support;

import com.belretec.messenger.support.n01;

import java.util.ArrayList;

public final class PagerFactory extends AnimatableListValue {
    public final int kind;

    public PagerFactory(ArrayList arrayList, int i) {
        super(arrayList);
        this.kind = i;
    }

    @Override
    public final OutlineProvider createAnimation() {
        // Kinds 0 and 2 give IntKeyframeAnimation with 0 and 1, and default gives it with 2; kinds
        // 1, 3 and 4 give VariantKeyframeAnimation with 0, 1 and 2; kind 5 gives n01. Any other
        // kind, such as 9 or -1, falls to default.
        switch (this.kind) {
            case 0:
                return new IntKeyframeAnimation(0, this.keyframes);
            case 1:
                return new VariantKeyframeAnimation(this.keyframes, 0);
            case 2:
                return new IntKeyframeAnimation(1, this.keyframes);
            case 3:
                return new VariantKeyframeAnimation(this.keyframes, 1);
            case 4:
                return new VariantKeyframeAnimation(this.keyframes, 2);
            case 5:
                return new n01(this.keyframes);
            default:
                return new IntKeyframeAnimation(2, this.keyframes);
        }
    }
}
