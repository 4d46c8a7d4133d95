/*
 * Serializes a DataCollectionStatus by writing its performance and crashlytics values and its
 * session sampling rate under three named keys. The keys are created once and shared through a
 * single static instance.
 */
package com.belretec.messenger.support;

import java.io.IOException;

public final class SessionEncoder implements MessageSchema {
    public static final SessionEncoder instance = new SessionEncoder();
    public static final FieldKey performanceKey = FieldKey.of("performance");
    public static final FieldKey crashlyticsKey = FieldKey.of("crashlytics");
    public static final FieldKey samplingRateKey = FieldKey.of("sessionSamplingRate");

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Any value that is not a DataCollectionStatus, or any context that is not an
        // EncoderContext, fails here with ClassCastException.
        DataCollectionStatus dataCollectionStatus = (DataCollectionStatus) value;
        EncoderContext context = (EncoderContext) encoderContext;
        context.add(performanceKey, dataCollectionStatus.performance);
        context.add(crashlyticsKey, dataCollectionStatus.crashlytics);
        // The sampling rate is written with addDouble, while the other two fields use the generic
        // add.
        context.addDouble(samplingRateKey, dataCollectionStatus.sessionSamplingRate);
    }
}
