/*
 * Forwards analytics calls to a MeasurementConnection by wrapping each one in a task object and
 * posting it. Setters and logEvent post and return at once. Getters create a BundleWaiter and hand
 * it to the posted task. They then block in awaitResult with a per-call limit and pull a typed
 * value out with getParcelValue. When nothing usable arrives they fall back to an empty
 * collection, a default number or null. The int passed to each task constructor selects the
 * operation within that task class, so one task class serves several methods.
 */
package com.belretec.messenger.support;

import android.os.BaseBundle;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AppMeasurementClient implements AppMeasurementProxy {
    /**
     * Shared by every call; the fallback in getCurrentTimeMillis also increments its counter
     * field.
     */
    public final MeasurementConnection connection;

    public AppMeasurementClient(MeasurementConnection measurementConnection) {
        this.connection = measurementConnection;
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        // Posts the task and returns without waiting for it to run.
        this.connection.post(new BundleArgumentTask(this.connection, bundle, 0));
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        MeasurementConnection measurementConnection = this.connection;
        measurementConnection.post(new ConnectionTask(measurementConnection, str, str2, bundle, true));
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        MeasurementConnection measurementConnection = this.connection;
        BundleWaiter bundleWaiter = new BundleWaiter();
        measurementConnection.post(new ConnectionTask(measurementConnection, str, str2, z, bundleWaiter));
        BaseBundle bundleAwaitResult = bundleWaiter.awaitResult(5000L);
        // A null or empty reply becomes an immutable empty map rather than null.
        if (bundleAwaitResult == null || bundleAwaitResult.size() == 0) {
            return Collections.emptyMap();
        }
        HashMap map = new HashMap(bundleAwaitResult.size());
        for (String str3 : bundleAwaitResult.keySet()) {
            Object obj = bundleAwaitResult.get(str3);
            // Only Double, Long and String values are copied and any other value type is silently
            // dropped, e.g. a reply {a=1L, b=true} returns {a=1L}.
            if ((obj instanceof Double) || (obj instanceof Long) || (obj instanceof String)) {
                map.put(str3, obj);
            }
        }
        return map;
    }

    @Override
    public final void setUserProperty(String str, String str2, Bundle bundle) {
        MeasurementConnection measurementConnection = this.connection;
        measurementConnection.post(new ConditionalPropertyTask(measurementConnection, str, str2, bundle, 1));
    }

    @Override
    public final void clearConditionalUserProperty(String str) {
        MeasurementConnection measurementConnection = this.connection;
        measurementConnection.post(new StringArgumentTask(measurementConnection, str, 2));
    }

    @Override
    public final int getMaxUserProperties(String str) {
        MeasurementConnection measurementConnection = this.connection;
        BundleWaiter bundleWaiter = new BundleWaiter();
        measurementConnection.post(new MaxUserPropertiesTask(measurementConnection, str, bundleWaiter, 1));
        // getParcelValue is asked for an Integer; when it yields null the method falls back to 25.
        Integer num = (Integer) BundleWaiter.getParcelValue(bundleWaiter.awaitResult(10000L), Integer.class);
        if (num == null) {
            return 25;
        }
        return num.intValue();
    }

    @Override
    public final String getAppInstanceId() {
        MeasurementConnection measurementConnection = this.connection;
        BundleWaiter bundleWaiter = new BundleWaiter();
        measurementConnection.post(new AppInstanceIdTask(measurementConnection, bundleWaiter, 0));
        return (String) BundleWaiter.getParcelValue(bundleWaiter.awaitResult(500L), String.class);
    }

    @Override
    public final String getAppIdOrigin() {
        MeasurementConnection measurementConnection = this.connection;
        BundleWaiter bundleWaiter = new BundleWaiter();
        // Posts the same selector-0 task as getAppInstanceId but waits with a limit of only 50
        // instead of 500.
        measurementConnection.post(new AppInstanceIdTask(measurementConnection, bundleWaiter, 0));
        return (String) BundleWaiter.getParcelValue(bundleWaiter.awaitResult(50L), String.class);
    }

    @Override
    public final void setCurrentScreenName(String str) {
        MeasurementConnection measurementConnection = this.connection;
        measurementConnection.post(new StringArgumentTask(measurementConnection, str, 1));
    }

    @Override
    public final long getCurrentTimeMillis() {
        MeasurementConnection measurementConnection = this.connection;
        BundleWaiter bundleWaiter = new BundleWaiter();
        measurementConnection.post(new AppInstanceIdTask(measurementConnection, bundleWaiter, 3));
        // Selector 3 of AppInstanceIdTask supplies the value; a null from getParcelValue triggers
        // the local fallback below.
        Long l = (Long) BundleWaiter.getParcelValue(bundleWaiter.awaitResult(500L), Long.class);
        if (l == null) {
            // No value arrived in time: fall back to a locally generated one.
            long nanoTime = System.nanoTime();
            // getClass() here only forces a NullPointerException if clock is null; the clock is
            // not otherwise read.
            measurementConnection.clock.getClass();
            long seed = nanoTime ^ System.currentTimeMillis();
            // The pre-increment mutates the connection's shared counter, so successive fallbacks
            // add 1, 2, 3 and so on to a fresh pseudo-random long.
            return new Random(seed).nextLong() + ++measurementConnection.counter;
        }
        return l.longValue();
    }

    @Override
    public final String getCurrentScreenName() {
        MeasurementConnection measurementConnection = this.connection;
        BundleWaiter bundleWaiter = new BundleWaiter();
        measurementConnection.post(new AppInstanceIdTask(measurementConnection, bundleWaiter, 2));
        return (String) BundleWaiter.getParcelValue(bundleWaiter.awaitResult(500L), String.class);
    }

    @Override
    public final String getGmpAppId() {
        MeasurementConnection measurementConnection = this.connection;
        BundleWaiter bundleWaiter = new BundleWaiter();
        measurementConnection.post(new AppInstanceIdTask(measurementConnection, bundleWaiter, 1));
        return (String) BundleWaiter.getParcelValue(bundleWaiter.awaitResult(500L), String.class);
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        MeasurementConnection measurementConnection = this.connection;
        BundleWaiter bundleWaiter = new BundleWaiter();
        measurementConnection.post(new ConditionalPropertyTask(measurementConnection, str, str2, bundleWaiter, 0));
        // A null result becomes an immutable empty list; otherwise the list is returned as
        // received.
        List list = (List) BundleWaiter.getParcelValue(bundleWaiter.awaitResult(5000L), List.class);
        if (list == null) {
            return Collections.emptyList();
        }
        return list;
    }
}
