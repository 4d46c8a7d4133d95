/*
 * Cancellation exception carrying the runner it concerns; a null runner is rejected before the
 * field is set.
 */
package com.belretec.messenger.support;

import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Intrinsics;

public final class RunnerCancellationException extends CancellationException {
    public final ComponentWrapper runner;

    public RunnerCancellationException(ComponentWrapper runner) {
        super();
        Intrinsics.checkNotNullParameter(runner, "runner");
        this.runner = runner;
    }
}
