/*
 * The svg element node: an SvgContainer with x, y, width and height lengths whose node name is
 * svg.
 */
package com.belretec.messenger.support;

public final class SvgElement extends SvgContainer {
    public SvgLength x;
    public SvgLength y;
    public SvgLength width;
    public SvgLength height;

    @Override
    public final String getNodeName() {
        return "svg";
    }
}
