/*
 * Builds a model loader that wraps the loader registered for Uri-to-InputStream in a
 * WrappingModelLoader. It also creates weak listener references by constructing an ObserverLink
 * and returning that link's reference field.
 */
package com.belretec.messenger.support;

import android.net.Uri;

import java.io.InputStream;
import java.lang.ref.ReferenceQueue;

public final class ImageLoaderFactory implements ModelLoaderFactory, AvailabilityProvider, ReferenceFactory {
    @Override
    public ModelLoader build(ArticleDao factory) {
        return new WrappingModelLoader(factory.getModelLoader(Uri.class, InputStream.class), 0);
    }

    @Override
    public WeakListenerRef createReference(androidx.databinding.a observable, int i, ReferenceQueue referenceQueue) {
        return new ObserverLink(observable, i, referenceQueue).reference;
    }
}
