package com.belretec.messenger.support;

import org.opencv.core.Mat;

/**
 * Base class for consumers that wrap another consumer.
 */
public abstract class ForwardingConsumer implements FrameConsumer {

    /**
     * Set once; every final method delegates to it, so a null here fails on first use.
     */
    public final FrameConsumer nextConsumer;

    /**
     * Creates a forwarding consumer that wraps the given consumer.
     */
    public ForwardingConsumer(FrameConsumer nextConsumer) {
        this.nextConsumer = nextConsumer;
    }

    /**
     * Delivers a frame to the next consumer in the chain.
     */
    public final void deliverFrame(int id, Mat frame) {
        // The same frame reference and id are handed on unchanged.
        nextConsumer.onFrame(id, frame);
    }

    /**
     * Sets the active state on the next consumer.
     */
    @Override
    public final void setActive(boolean active) {
        // Subclasses see onActiveChanged only after the next consumer already has the new state.
        nextConsumer.setActive(active);
        onActiveChanged();
    }

    /**
     * Called when the active state changes, after updating the next consumer.
     */
    public void onActiveChanged() {
        // No-op by default.
    }

    /**
     * Starts the next consumer.
     */
    @Override
    public final void start() {
        onBeforeStart();
        nextConsumer.start();
    }

    /**
     * Called before the next consumer starts.
     */
    public void onBeforeStart() {
        // No-op by default.
    }
}
