/*
 * List wrapper that hands its transformer to the base class through a MultiLambda and also keeps
 * it in a field.
 */
package com.belretec.messenger.support;

import java.util.List;

public final class MappedList extends ItemListBase {
    public final KotlinType2 transformer;

    public MappedList(List list, KotlinType2 kType) {
        super(list, new MultiLambda(29, kType));

        this.transformer = kType;
    }

}
