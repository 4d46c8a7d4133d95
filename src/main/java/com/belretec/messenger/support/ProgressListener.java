/*
 * Callback for integer progress updates and a completion notice.
 */
package com.belretec.messenger.support;

public interface ProgressListener {

    void onProgress(int progress);

    void onComplete();
}
