/*
 * Loading the class builds a WorkManager logger tag for WorkProgressUpdater and discards the
 * result.
 */
package com.belretec.messenger.support;

import androidx.work.Logger;

public final class WorkProgressUpdaterTag {

    static {
        Logger.tagWithPrefix("WorkProgressUpdater");
    }
}
