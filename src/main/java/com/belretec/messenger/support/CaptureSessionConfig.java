/*
 * Contract describing a camera capture session setup: its output target and configurations,
 * session type, state callback, executor and request template, plus ways to replace the template
 * and submit a capture request.
 */
package com.belretec.messenger.support;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.List;
import java.util.concurrent.Executor;

public interface CaptureSessionConfig {

    Object getOutputTarget();

    int getSessionType();

    CameraCaptureSession.StateCallback getStateCallback();

    List getOutputConfigs();

    InsetsWrapper getTemplate();

    void setConfiguration(InsetsWrapper configuration);

    Executor getExecutor();

    void submitRequest(CaptureRequest request);
}
