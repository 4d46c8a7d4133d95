package com.belretec.messenger.support;

public final class WorkProgressUpdaterTag {

    static {
        // Runs once when the class loads; the returned tag is not kept.
        WorkLogger.tagWithPrefix("WorkProgressUpdater");
    }
}
