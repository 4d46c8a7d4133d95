/*
 * Declares a measurement facade: reading, setting and clearing conditional user properties,
 * reading and setting user properties, logging events, getting and setting the current screen
 * name, and exposing the app id origin, the GMP app id, the instance id and the current time in
 * milliseconds. Implementations supply all behavior.
 */
package com.belretec.messenger.support;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AppMeasurementProxy
{
    List getConditionalUserProperties(final String p0, final String p1);
    
    String getAppIdOrigin();
    
    long getCurrentTimeMillis();
    
    String getAppInstanceId();
    
    void setConditionalUserProperty(final Bundle p0);
    
    void clearConditionalUserProperty(final String p0);
    
    Map getUserProperties(final String p0, final String p1, final boolean p2);
    
    String getCurrentScreenName();
    
    void logEvent(final String p0, final String p1, final Bundle p2);
    
    int getMaxUserProperties(final String p0);
    
    String getGmpAppId();
    
    void setUserProperty(final String p0, final String p1, final Bundle p2);
    
    void setCurrentScreenName(final String p0);
}
