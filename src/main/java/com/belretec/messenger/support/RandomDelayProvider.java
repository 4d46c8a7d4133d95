/*
 * Supplies a random delay of 5000 to 10000 ms and the calling thread's ThreadLocalRandom as its
 * Random.
 */
package com.belretec.messenger.support;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import kotlin.jvm.internal.Intrinsics;

public final class RandomDelayProvider extends DelayProvider {
    @Override
    public final long getDelayMillis() {
        // The upper bound of nextLong is exclusive, so the longest delay is 9999 ms.
        return ThreadLocalRandom.current().nextLong(5000L, 10000L);
    }

    @Override
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current(...)");
        return current;
    }
}
