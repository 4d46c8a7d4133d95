/*
 * Holds three final references, an Executor2, a ListResult and a Clock, under the positional names
 * first, second and third.
 */
package com.belretec.messenger.support;

public final class ComponentTriple {
    public final Executor2 first;
    public final ListResult second;
    public final Clock third;

    public ComponentTriple(Executor2 first, ListResult second, Clock third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
