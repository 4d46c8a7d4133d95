/*
 * Immutable holder copying five slots from a FlexLayoutHelper builder into a Long, a Value2 source
 * and three Booleans.
 */
package com.belretec.messenger.support;

public final class SessionConfig {

	public final Long timestampMillis;

	public final Value2 source;

	public final Boolean flagOne;

	public final Boolean flagTwo;

	public final Boolean flagThree;

	/**
	 * Each slot is cast, so one holding another type throws ClassCastException here; null slots
	 * stay null.
	 */
	public SessionConfig(FlexLayoutHelper builder) {

		timestampMillis = (Long) builder.host;
		source = (Value2) builder.target;
		flagOne = (Boolean) builder.buffer;
		flagTwo = (Boolean) builder.extra;
		flagThree = (Boolean) builder.extraTwo;
	}
}
