/*
 * Callbacks bound to one observer: apply returns the result of this.observer.d.g() and ignores its
 * argument, while transform passes PreviewView.c.STREAMING to the observer's a method and returns
 * null.
 */
package com.belretec.messenger.support;

import androidx.camera.view.PreviewView;

public final class PreviewStreamCallback implements AsyncTransform, Transform {
    public final androidx.camera.view.a observer;

    public PreviewStreamCallback(androidx.camera.view.a observer) {
        this.observer = observer;
    }

    @Override
    public FutureResult apply(Object obj) {
        return this.observer.d.g();
    }

    @Override
    public Object transform(Object obj) {
        this.observer.a(PreviewView.c.STREAMING);
        return null;
    }
}
