/*
 * Holds a single list reference exactly as it was given.
 */
package com.belretec.messenger.support;

import java.util.List;

public final class ListHolder3 {
    public final List items;

    public ListHolder3(List list) {
        this.items = list;
    }
}
