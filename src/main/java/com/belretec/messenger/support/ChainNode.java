/*
 * Immutable singly linked cell: each node holds a ChainElement value and a reference to the node
 * after it.
 */
package com.belretec.messenger.support;

public final class ChainNode {
    public final ChainNode next;
    public final ChainElement value;

    public ChainNode(ChainElement chainElement, ChainNode chainNode) {
        this.value = chainElement;
        this.next = chainNode;
    }
}
