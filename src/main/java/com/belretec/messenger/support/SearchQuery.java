/*
 * Abstract query holder whose text, saved flag, bounds and tag list all start null; toString
 * returns getName().
 */
package com.belretec.messenger.support;

import java.util.ArrayList;

public abstract class SearchQuery extends AbstractDescriptor {
    public String text = null;
    public Boolean isSaved = null;

    @Override
    public final String toString() {
        return getName();
    }

    public QueryValue lowerBound = null;
    public QueryValue upperBound = null;
    public ArrayList tags = null;
}
