/*
 * Creates a session identifier once at construction and holds the current session details, which
 * must be assigned before they are read.
 */
package com.belretec.messenger.support;

import java.util.Locale;
import java.util.UUID;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SessionTracker {

    public SessionDetails currentSession;

    public final ExceptionHandlerKey dispatcher;

    public final Function0 uuidGenerator;

    public final String sessionId;

    public int sessionIndex;

    public SessionTracker() {
        super();
        ExceptionHandlerKey dispatcher = ExceptionHandlerKey.INSTANCE;
        Function0 uuidGenerator = UuidGenerator.INSTANCE;
        this.dispatcher = dispatcher;
        this.uuidGenerator = uuidGenerator;
        // Runs from the constructor, so uuidGenerator must be assigned before this line.
        this.sessionId = generateSessionId();
        this.sessionIndex = -1;
    }

    /**
     * A UUID string has 36 characters including four hyphens. Removing the hyphens leaves 32, and
     * lowercasing with Locale.ROOT keeps the result independent of the device locale.
     */
    public final String generateSessionId() {
        String uuid = ((UUID) uuidGenerator.invoke()).toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "uuidGenerator().toString()");
        uuid = StringExtensions.replace(uuid, "-", "");
        String lower = uuid.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lower, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        return lower;
    }

    /**
     * Throws UninitializedPropertyAccessException while currentSession is still null, instead of
     * returning null.
     */
    public final SessionDetails getCurrentSession() {
        SessionDetails currentSession = this.currentSession;
        if (currentSession != null) {
            return currentSession;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentSession");
        throw null;
    }
}
