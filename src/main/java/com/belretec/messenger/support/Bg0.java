package com.belretec.messenger.support;

import java.util.ArrayList;

/**
 * Reads the keyframes of the "k" entry and links each keyframe to the next one.
 */
public abstract class Bg0 {
    public static final pc0 a = pc0.b("k");

    public static ArrayList a(uc0 jsonScanner, Tm0 parseContext, float f, bk1 parseContext2) throws hs {
        ArrayList arrayList = new ArrayList<>();
        // A string in place of the value is an expression. A warning is recorded and an empty list
        // is returned.
        if (jsonScanner.d0() == rc0.STRING) {
            parseContext.a("Lottie doesn't support expressions.");
            return arrayList;
        }
        jsonScanner.f();
        while (jsonScanner.I()) {
            // Keys other than "k" are skipped.
            if (jsonScanner.f0(a) != 0) {
                jsonScanner.h0();
            } else if (jsonScanner.d0() == rc0.BEGIN_ARRAY) {
                jsonScanner.d();
                if (jsonScanner.d0() == rc0.NUMBER) {
                    // A static value given as an array of numbers.
                    arrayList.add(Ag0.a(jsonScanner, parseContext, f, parseContext2, false));
                } else {
                    // Otherwise each array element is its own keyframe.
                    while (jsonScanner.I()) {
                        arrayList.add(Ag0.a(jsonScanner, parseContext, f, parseContext2, true));
                    }
                }
                jsonScanner.g();
            } else {
                arrayList.add(Ag0.a(jsonScanner, parseContext, f, parseContext2, false));
            }
        }
        jsonScanner.i();
        b(arrayList);

        return arrayList;
    }

    /**
     * Sets each keyframe's end frame, and its end value where missing, from the following keyframe;
     * an incomplete last keyframe is dropped when there is more than one.
     */
    public static void b(ArrayList list) {
        int i = 0;
        // Example: with keyframes A, B and C, A takes B's e as its f and B takes C's e; C keeps
        // its own.
        for (int size = list.size() - 1; i < size; i++) {
            yg0 keyframe = (yg0) list.get(i);
            yg0 nextKeyframe = (yg0) list.get(i + 1);
            keyframe.f = nextKeyframe.e;
            if (keyframe.c == null && (nextKeyframe.b != null)) {
                keyframe.c = nextKeyframe.b;
                if (keyframe instanceof XE0) {
                    ((XE0) keyframe).d();
                }
            }
        }
        yg0 lastKeyframe = (yg0) list.get(list.size() - 1);
        // A single keyframe is always kept, even when incomplete.
        if ((lastKeyframe.b == null || lastKeyframe.c == null) && list.size() > 1) {
            list.remove(lastKeyframe);
        }
    }
}
