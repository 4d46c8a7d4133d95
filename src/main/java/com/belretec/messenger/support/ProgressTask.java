/*
 * Deferred progress update whose target field depends on kind. Kind 0 sets progress directly.
 * Kinds 1 and 2 map a 0..1 fraction onto the target's range, setting the start or end value. If
 * the range is still null, a new task with the same value and kind is added to the target's
 * pending list.
 */
package com.belretec.messenger.support;

public final class ProgressTask implements Task {
    public final ProgressTarget target;
    public final float value;
    public final int kind;

    public ProgressTask(ProgressTarget progressBar, float f, int i) {
        this.kind = i;
        this.target = progressBar;
        this.value = f;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.setProgress(this.value);
                return;
            case 1:
                ProgressTarget progressBar = this.target;
                ProgressRange range = progressBar.range;
                float f = this.value;
                if (range == null) {
                    // no range yet: retry once it is known
                    progressBar.pending.add(new ProgressTask(progressBar, f, 1));
                    return;
                }
                // With min 0, max 200 and value 0.25, the start becomes 50. The cast truncates, so
                // 0.999 of 0..10 gives 9.
                progressBar.setStartProgress((int) MathUtils.lerp((float) range.min, (float) range.max, f));
                return;
            default:
                ProgressTarget progressBar2 = this.target;
                ProgressRange range2 = progressBar2.range;
                float f2 = this.value;
                if (range2 == null) {
                    // The same deferral as for kind 1, but with kind 2, so the retry sets the end
                    // value.
                    progressBar2.pending.add(new ProgressTask(progressBar2, f2, 2));
                    return;
                }
                progressBar2.setEndProgress((int) MathUtils.lerp((float) range2.min, (float) range2.max, f2));
                return;
        }
    }
}
