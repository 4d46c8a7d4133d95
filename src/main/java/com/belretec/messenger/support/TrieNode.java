/*
 * Builds a trie keyed by code points read from a FlatTableReader. Each node stores its children in
 * a SparseArray by code point, and the node ending a path stores the reader as its value.
 */
package com.belretec.messenger.support;

import android.util.SparseArray;

public final class TrieNode {
    public final SparseArray children;
    public FlatTableReader value;

    public TrieNode(int i) {
        this.children = new SparseArray(i);
    }

    // Adds the code points from index i up to i2 as a path of child nodes
    public final void insert(FlatTableReader flatTableReader, int i, int i2) {
        int codepointAt = flatTableReader.codepointAt(i);
        SparseArray sparseArray = this.children;
        TrieNode trieNode = sparseArray == null ? null : (TrieNode) sparseArray.get(codepointAt);
        if (trieNode == null) {
            trieNode = new TrieNode(1);
            sparseArray.put(flatTableReader.codepointAt(i), trieNode);
        }
        // Both ends are inclusive: i = 0 and i2 = 2 create or reuse nodes for code points 0, 1 and
        // 2, and only the last node gets the value. Inserting the same path again overwrites that
        // value.
        if (i2 > i) {
            trieNode.insert(flatTableReader, i + 1, i2);
        } else {
            trieNode.value = flatTableReader;
        }
    }
}
