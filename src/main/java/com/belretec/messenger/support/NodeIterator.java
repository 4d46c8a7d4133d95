/*
 * Walks the leaves of a binary concatenation tree from left to right, in one of two modes set by
 * the constructor: mode 0 over RopeNode trees with a Stack, mode 1 over ByteString ropes with an
 * ArrayDeque. Each constructor pushes the concatenation nodes along the leftmost path and stores
 * the first leaf, even an empty one, in next. Each call to next returns that stored leaf, then
 * pops the nearest pending parent and descends the left edge of its right subtree. It stores the
 * next non-empty leaf found, or null once the stack runs out. hasNext only tests whether a leaf is
 * stored, and remove is unsupported.
 */
package com.belretec.messenger.support;

import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Stack;

public final class NodeIterator
implements Iterator {
    /**
     * 0 for RopeNode trees and 1 for ByteString ropes. hasNext, next and remove all switch on it,
     * and the casts in each branch must match what the constructor stored.
     */
    public final int mode;
    /**
     * Holds concatenation nodes whose right subtree is still unvisited, with the innermost on top.
     * In mode 1 it is null when the root is a single leaf.
     */
    public final AbstractCollection stack;
    /**
     * The leaf the following next call returns; null means iteration has ended.
     */
    public Iterable next;

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            default: {
                if ((LeafByteString)this.next == null) return false;
                return true;
            }
            case 0:
        }
        if ((LeafNode)this.next == null) return false;
        return true;
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            default: {
                return this.nextLargeLeaf();
            }
            case 0:
        }
        return this.nextSmallLeaf();
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 0:
        }
        throw new UnsupportedOperationException();
    }

    public LeafNode nextSmallLeaf() {
        LeafNode current = (LeafNode)this.next;
        if (current == null) {
            throw new NoSuchElementException();
        }
        LeafNode leaf;
        // Loops until it finds a leaf with data, skipping empty ones. For Concat(Concat(A, B), C),
        // the constructor pushes the outer and inner nodes and stores A. The first call pops the
        // inner node and stores B, the second pops the outer node and stores C, and the third
        // finds the stack empty and stores null.
        do {
            Stack stack = (Stack)this.stack;
            if (stack.isEmpty()) {
                // Storing null makes hasNext false and makes the following next call throw
                // NoSuchElementException.
                leaf = null;
                break;
            }
            RopeNode node = ((ConcatNode)stack.pop()).right;
            while (node instanceof ConcatNode) {
                ConcatNode concatNode = (ConcatNode)node;
                // Each concatenation node passed on the way down is pushed so its right side is
                // visited after its left.
                stack.push(concatNode);
                node = concatNode.left;
            }
            leaf = (LeafNode)node;
        } while (leaf.data.length == 0);
        this.next = leaf;
        return current;
    }

    public LeafByteString nextLargeLeaf() {
        LeafByteString current = (LeafByteString)this.next;
        if (current == null) {
            throw new NoSuchElementException();
        }
        LeafByteString leaf;
        do {
            ArrayDeque deque = (ArrayDeque)this.stack;
            leaf = null;
            // A null deque means the root was a single leaf, so nothing follows it.
            if (deque == null || deque.isEmpty()) break;
            ByteString node = ((RopeByteString)deque.pop()).right;
            while (node instanceof RopeByteString) {
                RopeByteString ropeByteString = (RopeByteString)node;
                deque.push(ropeByteString);
                node = ropeByteString.left;
            }
            leaf = (LeafByteString)node;
        } while (leaf.size() == 0);
        this.next = leaf;
        return current;
    }

    public NodeIterator(RopeNode node) {
        this.mode = 0;
        this.stack = new Stack();
        while (node instanceof ConcatNode) {
            ConcatNode concatNode = (ConcatNode)node;
            Stack stack = (Stack)this.stack;
            stack.push(concatNode);
            node = concatNode.left;
        }
        this.next = (LeafNode)node;
    }

    public NodeIterator(ByteString root) {
        this.mode = 1;
        if (root instanceof RopeByteString) {
            RopeByteString rope = (RopeByteString)root;
            // The initial capacity is treeDepth because the deque only ever holds nodes from one
            // root-to-leaf path.
            ArrayDeque arrayDeque = new ArrayDeque(rope.treeDepth);
            this.stack = arrayDeque;
            arrayDeque.push(rope);
            ByteString node = rope.left;
            while (node instanceof RopeByteString) {
                RopeByteString ropeByteString = (RopeByteString)node;
                ((ArrayDeque)this.stack).push(ropeByteString);
                node = ropeByteString.left;
            }
            this.next = (LeafByteString)node;
        } else {
            // A root that is not a rope is itself the only leaf, and it must be a LeafByteString
            // for the cast to succeed.
            this.stack = null;
            this.next = (LeafByteString)root;
        }
    }
}
