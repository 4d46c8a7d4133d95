/*
 * Lookup table that gives each Vv constant a fixed switch case number from 1 to 9, indexed by the
 * constant's ordinal.
 */
package com.belretec.messenger.support;

// Switch indices for the Vv constants
public abstract class ConstraintSideMap {
	/**
	 * The array is sized to the number of Vv constants, and any slot not assigned below stays 0.
	 */
	public static final int[] $SwitchMap$com$dixa$messenger$ofs$Vv = new int[Vv.values().length];

	static {
		// Each assignment has its own try, so a constant missing at run time throws
		// NoSuchFieldError and skips only its own slot.
		try {
			$SwitchMap$com$dixa$messenger$ofs$Vv[Vv.CENTER.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$dixa$messenger$ofs$Vv[Vv.LEFT.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$dixa$messenger$ofs$Vv[Vv.RIGHT.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$dixa$messenger$ofs$Vv[Vv.TOP.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$dixa$messenger$ofs$Vv[Vv.BOTTOM.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$dixa$messenger$ofs$Vv[Vv.BASELINE.ordinal()] = 6;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$dixa$messenger$ofs$Vv[Vv.CENTER_X.ordinal()] = 7;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$dixa$messenger$ofs$Vv[Vv.CENTER_Y.ordinal()] = 8;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$dixa$messenger$ofs$Vv[Vv.NONE.ordinal()] = 9;
		} catch (NoSuchFieldError e) {
		}
	}
}
