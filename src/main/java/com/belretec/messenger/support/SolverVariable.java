/*
 * Holds one variable of a LinearSystem: its value, whether it is final, its priority and the
 * LinearRow objects that refer to it. addRow and removeRow keep that row list free of duplicates.
 * setFinalValue and updateReferences pass a change to every listed row and then empty the list,
 * and reset returns the object to a fresh state for reuse.
 */
package com.belretec.messenger.support;

import java.util.Arrays;

public final class SolverVariable implements Comparable<Object> {
    /**
     * Only the first rowCount slots are live; the array starts with 16 slots and grows as needed.
     */
    public LinearRow[] rows;
    public int rowCount;
    public final float[] epsilon;
    public float value;
    public final float[] weights;
    public int usageCount;
    public int rowIndex;
    public SolverVariableType type;
    public int priority;
    public int strength;
    public boolean isFinal;
    public boolean flagged;

    public SolverVariable(SolverVariableType type) {
        this.priority = -1;
        this.rowIndex = -1;
        this.strength = 0;
        this.isFinal = false;
        this.epsilon = new float[9];
        this.weights = new float[9];
        this.rows = new LinearRow[16];
        this.rowCount = 0;
        this.usageCount = 0;
        this.type = type;
    }

    /**
     * Rows are compared by identity, so adding a row that is already listed does nothing. A full
     * array doubles before the append, for example from 16 to 32 slots.
     */
    public final void addRow(LinearRow arrayRow) {
        int i = 0;
        while (true) {
            int i2 = this.rowCount;
            if (i < i2) {
                if (this.rows[i] != arrayRow) {
                    i++;
                } else {
                    return;
                }
            } else {
                LinearRow[] arrayRowArr = this.rows;
                if (i2 >= arrayRowArr.length) {
                    this.rows = (LinearRow[]) Arrays.copyOf(arrayRowArr, arrayRowArr.length * 2);
                }
                LinearRow[] arrayRowArr2 = this.rows;
                int i3 = this.rowCount;
                arrayRowArr2[i3] = arrayRow;
                this.rowCount = i3 + 1;
                return;
            }
        }
    }

    /**
     * Shifts the entries after the match left by one to keep their order; a row not in the list
     * leaves it unchanged.
     */
    public final void removeRow(LinearRow arrayRow) {
        int i = this.rowCount;
        int i2 = 0;
        while (true) {
            if (i2 < i) {
                if (this.rows[i2] == arrayRow) {
                    while (true) {
                        if (i2 >= i - 1) {
                            break;
                        }
                        LinearRow[] arrayRowArr = this.rows;
                        int i3 = i2 + 1;
                        arrayRowArr[i2] = arrayRowArr[i3];
                        i2 = i3;
                    }
                    this.rowCount--;
                    return;
                }
                i2++;
            } else {
                return;
            }
        }
    }

    /**
     * Restores the constructor's starting values, with type UNKNOWN, and nulls the live row slots
     * so they hold no rows.
     */
    public final void reset() {
        this.type = SolverVariableType.UNKNOWN;
        this.strength = 0;
        this.priority = -1;
        this.rowIndex = -1;
        this.value = 0.0f;
        this.isFinal = false;
        int i = this.rowCount;
        for (int i2 = 0; i2 < i; i2++) {
            this.rows[i2] = null;
        }
        this.rowCount = 0;
        this.usageCount = 0;
        this.flagged = false;
        Arrays.fill(this.weights, 0.0f);
    }

    @Override
    public final int compareTo(Object obj) {
        // Orders variables by ascending priority.
        return this.priority - ((SolverVariable) obj).priority;
    }

    /**
     * rowIndex becomes -1, and each row is updated from this variable before the list is cleared,
     * so the final value reaches every row that used it.
     */
    public final void setFinalValue(LinearSystem linearSystem, float value) {
        this.value = value;
        this.isFinal = true;
        int i = this.rowCount;
        this.rowIndex = -1;
        for (int i2 = 0; i2 < i; i2++) {
            this.rows[i2].updateFromVariable(linearSystem, this, false);
        }
        this.rowCount = 0;
    }

    public final void updateReferences(LinearSystem linearSystem, LinearRow linearRow) {
        int i = this.rowCount;
        for (int i2 = 0; i2 < i; i2++) {
            this.rows[i2].updateFromRow(linearSystem, linearRow, false);
        }
        this.rowCount = 0;
    }

    @Override
    public String toString() {
        return "" + this.priority;
    }
}
