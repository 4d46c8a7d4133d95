/*
 * Each slot holds a variable id, its coefficient and the slot of the next entry, with head
 * starting the chain. New entries are linked after the last entry with a smaller id, which keeps
 * ids ascending. add accumulates into an entry, put overwrites it and remove unlinks it, and each
 * keeps the variable's pivotCount and its reference to system in step with membership. Freed slots
 * are reused before the arrays double. The variable's priority field serves as its id and as its
 * index into cache.variables.
 */
package com.belretec.messenger.support;

import java.util.Arrays;

// Coefficients of a row, kept as a linked list (sorted by variable) inside parallel arrays.
public final class LinkedVariableRow {
    public final ContextLifecycle cache;
    public final LinearRow system;
    /**
     * Current array length, doubled whenever no free slot remains.
     */
    public int capacity = 8;
    /**
     * Set once tail has reached the last slot; from then on tail names a slot to reuse rather than
     * the next unused one.
     */
    public boolean full;
    /**
     * Slot of the first entry, or -1 when the row is empty.
     */
    public int head;
    /**
     * For each slot, the slot of the next entry in the chain, -1 at the end.
     */
    public int[] nextIndices;
    /**
     * Number of linked entries; every walk also stops after this many steps.
     */
    public int size = 0;
    /**
     * Last slot handed out while filling the arrays in order, -1 before anything is placed.
     */
    public int tail;
    /**
     * Variable id per slot; remove writes -1 here to mark the slot free for reuse.
     */
    public int[] variableIds;
    public float[] values;

    public LinkedVariableRow(LinearRow linearRow, ContextLifecycle contextLifecycle) {
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.system = linearRow;
        this.cache = contextLifecycle;
        this.variableIds = new int[8];
        this.nextIndices = new int[8];
        this.values = new float[8];
    }

    /**
     * Adds f to the variable's coefficient, creating the entry when it is absent and dropping it
     * when the sum lands near zero; z decides whether removeReference is called on a drop.
     */
    public final void add(LinearVariable linearVariable, float f, boolean z) {
        float f2 = 0.0f;
        // An increment smaller than 0.001 in magnitude is ignored entirely, so add(v, 0.0005f, z)
        // changes nothing.
        if (f <= -0.001f || f >= 0.001f) {
            int i = this.head;
            LinearRow linearRow = this.system;
            // In an empty row the entry goes into slot 0 as the only node.
            if (i == -1) {
                this.head = 0;
                this.values[0] = f;
                this.variableIds[0] = linearVariable.priority;
                this.nextIndices[0] = -1;
                linearVariable.pivotCount++;
                linearVariable.addReference(linearRow);
                this.size++;
                if (!this.full) {
                    int i2 = this.tail + 1;
                    this.tail = i2;
                    int[] iArr = this.variableIds;
                    if (i2 >= iArr.length) {
                        this.full = true;
                        this.tail = iArr.length - 1;
                        return;
                    }
                    return;
                }
                return;
            }
            int i3 = -1;
            int i5 = 0;
            // Walks at most size nodes; i3 ends as the last node whose id is below the new one,
            // which is the insertion point in ascending order.
            while (i != -1 && i5 < this.size) {
                int i6 = this.variableIds[i];
                int i7 = linearVariable.priority;
                if (i6 == i7) {
                    this.values[i] = this.values[i] + f;
                    // Values this close to zero are treated as zero and the entry is dropped.
                    if (this.values[i] <= -0.001f || this.values[i] >= 0.001f) {
                        f2 = this.values[i];
                    }
                    // Example: stored 0.5 plus f = -0.4995 gives 0.0005, which is stored as 0 and
                    // makes the entry unlink below.
                    this.values[i] = f2;
                    if (f2 == 0.0f) {
                        if (i == this.head) {
                            this.head = this.nextIndices[i];
                        } else {
                            int[] iArr2 = this.nextIndices;
                            // The node before the match is the last one with a smaller id, so i3
                            // is the right predecessor to patch.
                            iArr2[i3] = iArr2[i];
                        }
                        if (z) {
                            linearVariable.removeReference(linearRow);
                        }
                        // When full, the freed slot becomes the next one handed out.
                        if (this.full) {
                            this.tail = i;
                        }
                        linearVariable.pivotCount--;
                        this.size--;
                        return;
                    }
                    return;
                }
                if (i6 < i7) {
                    i3 = i;
                }
                i = this.nextIndices[i];
                i5++;
            }
            // Picks a free slot: the one after tail while filling in order, or, when full, the
            // tail slot if its id is -1.
            int i8 = this.tail + 1;
            if (this.full) {
                int[] iArr3 = this.variableIds;
                if (iArr3[this.tail] != -1) {
                    i8 = iArr3.length;
                } else {
                    i8 = this.tail;
                }
            }
            int[] iArr4 = this.variableIds;
            // Failing that, scans for any slot marked -1, but only while fewer entries than slots
            // are in use.
            if (i8 >= iArr4.length && this.size < iArr4.length) {
                int i9 = 0;
                while (true) {
                    int[] iArr5 = this.variableIds;
                    if (i9 >= iArr5.length) {
                        break;
                    } else if (iArr5[i9] == -1) {
                        i8 = i9;
                        break;
                    } else {
                        i9++;
                    }
                }
            }
            int[] iArr6 = this.variableIds;
            // No free slot: doubles the arrays and uses the first new slot. Example: capacity 8,
            // all 8 used, tail 7 gives slot 8, capacity 16, and tail 8 after the insert.
            if (i8 >= iArr6.length) {
                i8 = iArr6.length;
                int i10 = this.capacity * 2;
                this.capacity = i10;
                this.full = false;
                this.tail = i8 - 1;
                this.values = Arrays.copyOf(this.values, i10);
                this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
                this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
            }
            this.variableIds[i8] = linearVariable.priority;
            this.values[i8] = f;
            // Links the new node after its predecessor, or makes it the head when every existing
            // id is larger.
            if (i3 != -1) {
                int[] iArr7 = this.nextIndices;
                iArr7[i8] = iArr7[i3];
                iArr7[i3] = i8;
            } else {
                this.nextIndices[i8] = this.head;
                this.head = i8;
            }
            // Membership is mirrored on the variable: its pivotCount rises and system is added to
            // its references.
            linearVariable.pivotCount++;
            linearVariable.addReference(linearRow);
            this.size++;
            // tail advances only while filling in order; once it runs past the end, full is set
            // and tail is clamped to the last slot.
            if (!this.full) {
                this.tail++;
            }
            int i11 = this.tail;
            int[] iArr8 = this.variableIds;
            if (i11 >= iArr8.length) {
                this.full = true;
                this.tail = iArr8.length - 1;
            }
        }
    }

    /**
     * Drops system from each linked variable's references and then resets the bookkeeping; the
     * arrays keep their capacity and old contents.
     */
    public final void clear() {
        int i = this.head;
        int i2 = 0;
        while (i != -1 && i2 < this.size) {
            // Ids index cache.variables, and null entries there are skipped.
            LinearVariable linearVariable = ((LinearVariable[]) this.cache.variables)[this.variableIds[i]];
            if (linearVariable != null) {
                linearVariable.removeReference(this.system);
            }
            i = this.nextIndices[i];
            i2++;
        }
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.size = 0;
    }

    /**
     * Linear walk; an absent variable reads as 0, the same as an entry that was dropped.
     */
    public final float getVariableValue(LinearVariable linearVariable) {
        int i = this.head;
        int i2 = 0;
        while (i != -1 && i2 < this.size) {
            if (this.variableIds[i] == linearVariable.priority) {
                return this.values[i];
            }
            i = this.nextIndices[i];
            i2++;
        }
        return 0.0f;
    }

    public final int getSize() {
        return this.size;
    }

    /**
     * Returns the entry at list position i, counted from head in id order rather than slot i; a
     * negative i or one of size or more gives null.
     */
    public final LinearVariable getVariable(int i) {
        int i2 = this.head;
        int i3 = 0;
        while (i2 != -1 && i3 < this.size) {
            if (i3 == i) {
                return ((LinearVariable[]) this.cache.variables)[this.variableIds[i2]];
            }
            i2 = this.nextIndices[i2];
            i3++;
        }
        return null;
    }

    /**
     * Same walk as getVariable; out-of-range positions read as 0.
     */
    public final float getValueAt(int i) {
        int i2 = this.head;
        int i3 = 0;
        while (i2 != -1 && i3 < this.size) {
            if (i3 == i) {
                return this.values[i2];
            }
            i2 = this.nextIndices[i2];
            i3++;
        }
        return 0.0f;
    }

    /**
     * Sets the coefficient outright. Unlike add, no near-zero threshold applies; only an exact 0
     * removes the entry, and that also drops its reference.
     */
    public final void put(LinearVariable linearVariable, float f) {
        if (f == 0.0f) {
            remove(linearVariable, true);
            return;
        }
        int i = this.head;
        LinearRow linearRow = this.system;
        if (i == -1) {
            this.head = 0;
            this.values[0] = f;
            this.variableIds[0] = linearVariable.priority;
            this.nextIndices[0] = -1;
            linearVariable.pivotCount++;
            linearVariable.addReference(linearRow);
            this.size++;
            if (!this.full) {
                int i2 = this.tail + 1;
                this.tail = i2;
                int[] iArr = this.variableIds;
                if (i2 >= iArr.length) {
                    this.full = true;
                    this.tail = iArr.length - 1;
                    return;
                }
                return;
            }
            return;
        }
        int i3 = -1;
        int i5 = 0;
        while (i != -1 && i5 < this.size) {
            int i6 = this.variableIds[i];
            int i7 = linearVariable.priority;
            // An existing entry only has its value replaced; pivotCount and references stay as
            // they are.
            if (i6 == i7) {
                this.values[i] = f;
                return;
            }
            if (i6 < i7) {
                i3 = i;
            }
            i = this.nextIndices[i];
            i5++;
        }
        // Slot choice and growth follow the same steps as in add.
        int i8 = this.tail + 1;
        if (this.full) {
            int[] iArr2 = this.variableIds;
            if (iArr2[this.tail] != -1) {
                i8 = iArr2.length;
            } else {
                i8 = this.tail;
            }
        }
        int[] iArr3 = this.variableIds;
        if (i8 >= iArr3.length && this.size < iArr3.length) {
            int i9 = 0;
            while (true) {
                int[] iArr4 = this.variableIds;
                if (i9 >= iArr4.length) {
                    break;
                } else if (iArr4[i9] == -1) {
                    i8 = i9;
                    break;
                } else {
                    i9++;
                }
            }
        }
        int[] iArr5 = this.variableIds;
        if (i8 >= iArr5.length) {
            i8 = iArr5.length;
            int i10 = this.capacity * 2;
            this.capacity = i10;
            this.full = false;
            this.tail = i8 - 1;
            this.values = Arrays.copyOf(this.values, i10);
            this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
        }
        this.variableIds[i8] = linearVariable.priority;
        this.values[i8] = f;
        if (i3 != -1) {
            int[] iArr6 = this.nextIndices;
            iArr6[i8] = iArr6[i3];
            iArr6[i3] = i8;
        } else {
            this.nextIndices[i8] = this.head;
            this.head = i8;
        }
        linearVariable.pivotCount++;
        linearVariable.addReference(linearRow);
        int i11 = this.size + 1;
        this.size = i11;
        if (!this.full) {
            this.tail++;
        }
        // Unlike add, full is also set when the entry count reaches the array length.
        int[] iArr7 = this.variableIds;
        if (i11 >= iArr7.length) {
            this.full = true;
        }
        if (this.tail >= iArr7.length) {
            this.full = true;
            this.tail = iArr7.length - 1;
        }
    }

    /**
     * Unlinks the variable's entry and returns its old coefficient, or 0 when the row does not
     * hold it; z controls whether system is removed from the variable's references.
     */
    public final float remove(LinearVariable linearVariable, boolean z) {
        int i = this.head;
        int i2 = -1;
        if (i == -1) {
            return 0.0f;
        }
        int i3 = i;
        int i4 = -1;
        int i5 = 0;
        while (i3 != -1 && i5 < this.size) {
            if (this.variableIds[i3] == linearVariable.priority) {
                if (i3 == this.head) {
                    this.head = this.nextIndices[i3];
                } else {
                    int[] iArr = this.nextIndices;
                    iArr[i4] = iArr[i3];
                }
                if (z) {
                    linearVariable.removeReference(this.system);
                }
                linearVariable.pivotCount--;
                this.size--;
                // Marking the slot -1 lets the slot search in add and put find it and reuse it.
                this.variableIds[i3] = -1;
                if (this.full) {
                    this.tail = i3;
                }
                return this.values[i3];
            }
            i2 = i3;
            i3 = this.nextIndices[i3];
            i5++;
            // i4 trails i3 by one node so the predecessor's next link can be patched.
            i4 = i2;
        }
        return 0.0f;
    }

    @Override
    public final String toString() {
        // Appends " -> value : variable" for each entry in list order; an empty row gives an empty
        // string.
        int i = this.head;
        String str = "";
        int i2 = 0;
        while (i != -1 && i2 < this.size) {
            str = StringHelpers.newBuilder(StringHelpers.newBuilder(StringHelpers.concat(str, " -> ")).append(this.values[i]).append(" : ").toString()).append(((LinearVariable[]) this.cache.variables)[this.variableIds[i]]).toString();
            i = this.nextIndices[i];
            i2++;
        }
        return str;
    }
}
