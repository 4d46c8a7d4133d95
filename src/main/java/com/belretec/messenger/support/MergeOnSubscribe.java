/*
 * Single whose subscription is chosen by kind: kind 0 treats source as a Single and mapper as a
 * Scheduler, any other kind treats source as an array of Singles and mapper as a Zipper. In the
 * scheduled and multi-source paths the observer receives its disposable before any source is
 * scheduled or subscribed, so it can cancel early.
 */
package com.belretec.messenger.support;

public final class MergeOnSubscribe extends Single {
    public final int kind;
    public final Object source;
    public final Object mapper;

    public MergeOnSubscribe(Object obj, int i, Object obj2) {
        this.kind = i;
        this.source = obj;
        this.mapper = obj2;
    }

    @Override
    public final void subscribeActual(SingleObserver singleObserver) {
        switch (this.kind) {
            case 0:
                // Subscribes to the source on the given scheduler.
                ObserverWrapper observerWrapper = new ObserverWrapper(singleObserver, (Single) this.source);
                singleObserver.onSubscribe(observerWrapper);
                Scheduler scheduler = (Scheduler) this.mapper;
                Disposable disposable = scheduler.scheduleDirect(observerWrapper);
                SequentialDisposable sequentialDisposable = observerWrapper.task;
                sequentialDisposable.getClass();
                // Storing the scheduled task in the wrapper's task slot lets disposing the wrapper
                // also cancel the pending schedule.
                DisposableHelper.replace(sequentialDisposable, disposable);
                return;
            default:
                // Zips all sources; a single source is mapped directly.
                Single[] singleSourceArr = (Single[]) this.source;
                int length = singleSourceArr.length;
                if (length == 1) {
                    Single singleSource = singleSourceArr[0];
                    CounterIterator counterIterator = new CounterIterator(singleObserver, 4, new IndexedLambda(24, this));
                    singleSource.subscribe(counterIterator);
                    return;
                }
                ZipObserverGroup zipObserverGroup = new ZipObserverGroup(singleObserver, length, (Zipper) this.mapper);
                singleObserver.onSubscribe(zipObserverGroup);
                // The loop stops as soon as the group's get() is no longer positive, so later
                // sources are not subscribed.
                for (int i = 0; i < length && zipObserverGroup.get() > 0; i++) {
                    Single singleSource2 = singleSourceArr[i];
                    if (singleSource2 == null) {
                        // A null entry reports an error for its index and ends subscription;
                        // sources already subscribed stay attached to the group.
                        zipObserverGroup.onSourceError(i, new NullPointerException("One of the sources is null"));
                        return;
                    }
                    singleSource2.subscribe(zipObserverGroup.observers[i]);
                }
                return;
        }
    }
}
