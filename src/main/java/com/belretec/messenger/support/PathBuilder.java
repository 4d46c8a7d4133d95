package com.belretec.messenger.support;

/**
 * Sink for path drawing commands, taken one call at a time in order.
 */
public interface PathBuilder {

    void lineTo(float x, float y);
    void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3);
    void arcTo(float horizontalRadius, float verticalRadius, float rotation, boolean largeArc, boolean sweep, float x, float y);
    void close();
    void quadTo(float x1, float y1, float x2, float y2);
    void moveTo(float x, float y);
}
