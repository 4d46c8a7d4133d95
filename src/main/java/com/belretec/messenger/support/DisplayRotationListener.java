/*
 * Display listener that refreshes a camera preview when the display it is shown on changes, by
 * calling the preview's b() and then a(). Added and removed displays are ignored.
 */
package com.belretec.messenger.support;

import android.hardware.display.DisplayManager;
import android.view.Display;

import androidx.camera.view.PreviewView;

public final class DisplayRotationListener implements DisplayManager.DisplayListener {

    public final PreviewView previewView;

    public DisplayRotationListener(PreviewView previewView) {
        this.previewView = previewView;
    }

    @Override
    public final void onDisplayAdded(int i) {
    }

    @Override
    public final void onDisplayChanged(int i) {
        PreviewView previewView = this.previewView;
        Display display = previewView.getDisplay();
        // Skips the event when the preview has no display or the id belongs to another display.
        if (display != null && display.getDisplayId() == i) {
            previewView.b();
            previewView.a();
        }
    }

    @Override
    public final void onDisplayRemoved(int i) {
    }
}
