/*
 * ModelFactory that builds a model only for classes listed in its initializers and throws
 * IllegalArgumentException for any other class.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelInitializerFactory implements ModelFactory {
    public final ModelInitializer[] initializers;

    public ViewModelInitializerFactory(ModelInitializer... initializers) {
        // A null array fails here; null entries inside it would only fail later, in create.
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final BaseHandle create(Class modelClass, ModelExtras extras) {
        BaseHandle t = null;
        // The loop does not stop at a match; with several entries for one class the factory runs
        // once per match and the last result wins.
        for (ModelInitializer initializer : this.initializers) {
            if (initializer.modelClass.equals(modelClass)) {
                t = (BaseHandle) DefaultInitializer.FACTORY.invoke(extras);
            }
        }
        // A null result counts the same as no match and ends in the exception below.
        if (t != null) {
            return t;
        }
        throw new IllegalArgumentException("No initializer set for given class ".concat(modelClass.getName()));
    }
}
