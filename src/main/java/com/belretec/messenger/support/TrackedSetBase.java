/*
 * Fragment base that gives subclasses one shared set of items, kept in insertion order and without
 * duplicates.
 */
package com.belretec.messenger.support;

import java.util.LinkedHashSet;

public abstract class TrackedSetBase extends BaseFragment {

    public final LinkedHashSet items = new LinkedHashSet();
}
