/*
 * Draw operation that groups child operations and draws them in list order on one canvas, so later
 * children paint over earlier ones.
 */
package com.belretec.messenger.support;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

public final class CompositeDrawOperation extends DrawOperation {
    public final ArrayList children;
    public final Matrix matrix;

    public CompositeDrawOperation(ArrayList arrayList, Matrix matrix) {
        this.children = arrayList;
        this.matrix = matrix;
    }

    /**
     * Alpha, resources and canvas pass through unchanged; the incoming matrix is unused, and an
     * empty list draws nothing.
     */
    @Override
    public final void draw(Matrix currentMatrix, RenderResources renderResources, int alpha, Canvas canvas) {
        // Children are drawn with this operation's own matrix, not the one passed in
        for (DrawOperation drawOperation : (ArrayList<DrawOperation>) this.children) {
            drawOperation.draw(this.matrix, renderResources, alpha, canvas);
        }
    }
}
