/*
 * Represents a byte string as two child byte strings joined end to end, without copying either.
 * Each positional operation compares against leftLength and sends the request to the left child,
 * to the right child, or to both with the range split at that boundary. Hash and UTF-8 checks pass
 * the left part's running state into the right part. treeDepth and the shortest-length table let
 * isBalanced judge whether the tree is too deep for its size, and equals walks both strings'
 * leaves in step instead of flattening them.
 */
package com.belretec.messenger.support;

import java.nio.charset.Charset;
import java.util.Iterator;

public final class RopeByteString extends ByteString {
    // Shortest length a balanced rope of each depth may have (Fibonacci numbers; past the last
    // one that fits in an int, no length is enough).
    public static final int[] MIN_LENGTH_BY_DEPTH = {
        1, 1, 2, 3, 5, 8, 13, 21, 34, 55, 89, 144, 233, 377, 610, 987, 1597, 2584, 4181, 6765,
        10946, 17711, 28657, 46368, 75025, 121393, 196418, 317811, 514229, 832040, 1346269,
        2178309, 3524578, 5702887, 9227465, 14930352, 24157817, 39088169, 63245986, 102334155,
        165580141, 267914296, 433494437, 701408733, 1134903170, 1836311903, Integer.MAX_VALUE
    };
    public final ByteString left;
    public final ByteString right;
    public final int leftLength;
    public final int totalLength;
    public final int treeDepth;

    public RopeByteString(ByteString byteString, ByteString byteString2) {
        this.left = byteString;
        this.right = byteString2;
        int size = byteString.size();
        this.leftLength = size;
        this.totalLength = byteString2.size() + size;
        // A node sits one level above its deeper child: children of depth 2 and 5 give 6.
        this.treeDepth = Math.max(byteString.getTreeDepth(), byteString2.getTreeDepth()) + 1;
    }

    public static int minLengthForDepth(int i) {
        // The table covers depths 0 to 46; deeper trees get Integer.MAX_VALUE, which only a length
        // of Integer.MAX_VALUE can reach.
        if (i >= 47) {
            return Integer.MAX_VALUE;
        }
        return MIN_LENGTH_BY_DEPTH[i];

    }

    @Override
    public final int partialIsValidUtf8(int i, int i2, int i3) {
        ByteString byteString = this.left;
        int i4 = this.leftLength;
        if (i2 + i3 <= i4) {
            return byteString.partialIsValidUtf8(i, i2, i3);
        }
        ByteString byteString2 = this.right;
        if (i2 >= i4) {
            return byteString2.partialIsValidUtf8(i, i2 - i4, i3);
        }
        // Range straddles the boundary: with leftLength 10, offset 8 and length 5, the left child
        // checks 2 bytes and its state seeds the right child's check of 3 bytes from 0.
        int i5 = i4 - i2;
        return byteString2.partialIsValidUtf8(byteString.partialIsValidUtf8(i, i2, i5), 0, i3 - i5);
    }

    @Override
    public final ByteString substring(int i, int i2) {
        int i3 = this.totalLength;
        int checkRange = ByteString.checkRange(i, i2, i3);
        // checkRange yields the substring length; empty and full ranges reuse EMPTY and this
        // instead of building a node.
        if (checkRange == 0) {
            return ByteString.EMPTY;

        }
        if (checkRange == i3) {
            return this;

        }
        ByteString byteString2 = this.left;
        int i4 = this.leftLength;
        if (i2 <= i4) {
            return byteString2.substring(i, i2);

        }
        ByteString byteString3 = this.right;
        if (i >= i4) {
            return byteString3.substring(i - i4, i2 - i4);

        }
        // Only a straddling range needs a new node: with leftLength 10, substring(8, 13) joins
        // left bytes 8 to 9 with right bytes 0 to 2.
        ByteString substring = byteString2.substring(i, byteString2.size());
        ByteString substring2 = byteString3.substring(0, i2 - i4);
        return new RopeByteString(substring, substring2);

    }

    @Override
    public final String toString(Charset charset) {
        byte[] entry;
        int size = size();
        if (size == 0) {
            // Flattens through copyTo into one array; the empty case reuses the shared empty
            // array.
            entry = Internal.EMPTY_BYTES;
        } else {
            entry = new byte[size];
            copyTo(0, 0, size, entry);
        }
        return new String(entry, charset);

    }

    @Override
    public final void writeTo(CodedOutput codedOutput) throws WriterException {
        // Left before right, so bytes are written in string order.
        this.left.writeTo(codedOutput);
        this.right.writeTo(codedOutput);
    }

    @Override
    public final boolean isValidUtf8() {
        // A final state of 0 means the bytes ended on a complete, valid sequence.
        return this.right.partialIsValidUtf8(this.left.partialIsValidUtf8(0, 0, this.leftLength), 0, this.right.size()) == 0;
    }

    @Override
    public final CodedInput newCodedInput() {
        return new ChainedIterator(this);
    }

    @Override
    public final byte byteAt(int i) {
        // The bounds check happens once here; internalByteAt descends without rechecking.
        ByteString.checkIndex(i, this.totalLength);
        return internalByteAt(i);
    }

    @Override
    public final byte internalByteAt(int i) {
        int i2 = this.leftLength;
        if (i < i2) {
            return this.left.internalByteAt(i);
        }
        return this.right.internalByteAt(i - i2);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equalsRange;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ByteString)) {
            return false;
        }
        ByteString byteString = (ByteString) obj;
        if (this.totalLength != byteString.size()) {
            return false;
        }
        if (this.totalLength == 0) {
            return true;
        }
        int i = this.hash;
        int i2 = byteString.hash;
        // Cached hashes are compared only when both are nonzero, so zero acts as not yet computed.
        if (i != 0 && i2 != 0 && i != i2) {
            return false;
        }
        NodeIterator nodeIterator = new NodeIterator(this);
        LeafByteString next = nodeIterator.nextLargeLeaf();
        NodeIterator nodeIterator2 = new NodeIterator(byteString);
        LeafByteString next2 = nodeIterator2.nextLargeLeaf();
        int i3 = 0;
        int i4 = 0;
        int i5 = 0;
        // At least one of the offsets i3 and i4 is 0 on every pass, because each step uses up the
        // shorter remaining part and resets that side; equalsRange is called on the leaf at offset
        // 0. Leaves of 3+5 bytes against 4+4 compare 3, then 1, then 4 bytes, reaching the total
        // of 8.
        while (true) {
            int size = next.size() - i3;
            int size2 = next2.size() - i4;
            int min = Math.min(size, size2);
            if (i3 == 0) {
                equalsRange = next.equalsRange(next2, i4, min);
            } else {
                equalsRange = next2.equalsRange(next, i3, min);
            }
            if (!equalsRange) {
                return false;
            }
            i5 += min;
            int i6 = this.totalLength;
            if (i5 >= i6) {
                // Passing the length means leaf sizes disagree with totalLength, so the walk
                // throws instead of answering.
                if (i5 != i6) {
                    throw new IllegalStateException();
                }
                return true;
            }
            if (min == size) {
                next = nodeIterator.nextLargeLeaf();
                i3 = 0;
            } else {
                i3 += min;
            }
            if (min == size2) {
                next2 = nodeIterator2.nextLargeLeaf();
                i4 = 0;
            } else {
                i4 += min;
            }
        }
    }

    @Override
    public final Iterator iterator() {
        return new ChainedIterator(this);
    }

    @Override
    public final int size() {
        return this.totalLength;
    }

    @Override
    public final void copyTo(int i, int i2, int i3, byte[] bArr) {
        ByteString byteString = this.left;
        int i4 = this.leftLength;
        if (i + i3 <= i4) {
            byteString.copyTo(i, i2, i3, bArr);
            return;
        }
        ByteString byteString2 = this.right;
        if (i >= i4) {
            byteString2.copyTo(i - i4, i2, i3, bArr);
            return;
        }
        // Straddling copy: i5 bytes come from the tail of the left child and the rest from the
        // start of the right child, placed right after them in the destination.
        int i5 = i4 - i;
        byteString.copyTo(i, i2, i5, bArr);
        this.right.copyTo(0, i2 + i5, i3 - i5, bArr);
    }

    @Override
    public final int getTreeDepth() {
        return this.treeDepth;
    }

    @Override
    public final boolean isBalanced() {
        // Balanced when the length reaches the table entry for its depth; depth 4 needs at least 5
        // bytes.
        return this.totalLength >= minLengthForDepth(this.treeDepth);
    }

    @Override
    public final int partialHash(int i, int i2, int i3) {
        ByteString byteString = this.left;
        int i4 = this.leftLength;
        if (i2 + i3 <= i4) {
            return byteString.partialHash(i, i2, i3);
        }
        ByteString byteString2 = this.right;
        if (i2 >= i4) {
            return byteString2.partialHash(i, i2 - i4, i3);
        }
        // Same three-way split as partialIsValidUtf8, with the left part's hash seeding the right
        // part's.
        int i5 = i4 - i2;
        return byteString2.partialHash(byteString.partialHash(i, i2, i5), 0, i3 - i5);

    }

}
