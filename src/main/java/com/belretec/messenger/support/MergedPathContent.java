/*
 * Combines the paths of sibling shapes into one path, using the merge mode from shapeModel. absorb
 * first takes in every PathProvider that comes before this object in the content list and removes
 * each from that list. getPath then either concatenates their paths or runs a boolean path
 * operation through applyBooleanOp. Results are written into the reused resultPath, which getPath
 * resets on each call, so a returned path changes on the next call.
 */
package com.belretec.messenger.support;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class MergedPathContent implements PathProvider, PathContent {
    public final Path fillPath = new Path();
    public final Path scratchPath = new Path();
    public final Path resultPath = new Path();
    /**
     * absorb fills this list in reverse content order, so the shape nearest before this object
     * sits at index 0.
     */
    public final ArrayList childShapes = new ArrayList();
    public final MergePathsContent shapeModel;

    public MergedPathContent(MergePathsContent mergePathsContent) {
        this.shapeModel = mergePathsContent;
    }

    // Combines all later shapes with the first one using the given path operation.
    public final void applyBooleanOp(Path.Op op) {
        Path path2 = this.scratchPath;
        path2.reset();
        Path path3 = this.fillPath;
        path3.reset();
        ArrayList arrayList = this.childShapes;
        int size = arrayList.size();
        // Indexes from size-1 down to 1 go into scratchPath, and index 0 is kept apart as the base
        // shape. With three shapes, indexes 2 and 1 are added and then the loop stops.
        while (true) {
            size--;
            if (size < 1) {
                break;
            }
            PathProvider ve = (PathProvider) arrayList.get(size);
            if (ve instanceof CompositionLayer) {
                CompositionLayer kw = (CompositionLayer) ve;
                List contents = kw.getContents();
                for (int size2 = contents.size() - 1; size2 >= 0; size2--) {
                    Path path4 = ((PathProvider) contents.get(size2)).getPath();
                    TransformHolder transform = kw.transform;
                    Matrix matrix;
                    if (transform != null) {
                        matrix = transform.getMatrix();
                    } else {
                        matrix = kw.localMatrix;
                        matrix.reset();
                    }
                    path4.transform(matrix);
                    path2.addPath(path4);
                }
            } else {
                path2.addPath(ve.getPath());
            }
        }
        // At least one absorbed shape is required here, because index 0 is read unconditionally.
        PathProvider ve2 = (PathProvider) arrayList.get(0);
        if (ve2 instanceof CompositionLayer) {
            CompositionLayer kw2 = (CompositionLayer) ve2;
            List contents2 = kw2.getContents();
            for (int i = 0; i < contents2.size(); i++) {
                Path path5 = ((PathProvider) contents2.get(i)).getPath();
                TransformHolder transform2 = kw2.transform;
                Matrix matrix;
                if (transform2 != null) {
                    matrix = transform2.getMatrix();
                } else {
                    matrix = kw2.localMatrix;
                    matrix.reset();
                }
                path5.transform(matrix);
                path3.addPath(path5);
            }
        } else {
            // Path.set copies the base path into fillPath, so the operation below does not change
            // the child's own path object.
            path3.set(ve2.getPath());
        }
        // fillPath is the first operand and scratchPath the second. So REVERSE_DIFFERENCE keeps
        // the parts of the later shapes that lie outside the base shape.
        this.resultPath.op(path3, path2, op);
    }

    @Override
    public final void setContents(List list, List list2) {
        int i = 0;
        while (true) {
            ArrayList arrayList = this.childShapes;
            if (i < arrayList.size()) {
                ((PathProvider) arrayList.get(i)).setContents(list, list2);
                i++;
            } else {
                return;
            }
        }
    }

    @Override
    public final void absorb(ListIterator listIterator) {
        // Steps backward until this object is found, so only entries before it are absorbed.
        while (listIterator.hasPrevious() && listIterator.previous() != this) {
        }
        while (listIterator.hasPrevious()) {
            ChangeNotifier hw = (ChangeNotifier) listIterator.previous();
            if (hw instanceof PathProvider) {
                this.childShapes.add((PathProvider) hw);
                // Absorbed shapes are removed from the caller's list, so they no longer appear
                // there on their own.
                listIterator.remove();
            }
        }
    }

    @Override
    public final Path getPath() {
        Path path = this.resultPath;
        path.reset();
        MergePathsContent mergePathsContent = this.shapeModel;
        // A hidden shape gets the path that was just reset, which is empty.
        if (mergePathsContent.hidden) {
            return path;
        }
        switch (mergePathsContent.mode) {
            case MERGE:
                // MERGE appends each child's path with no boolean operation.
                for (int i = 0; i < this.childShapes.size(); i++) {
                    path.addPath(((PathProvider) this.childShapes.get(i)).getPath());
                }
                return path;
            case ADD:
                applyBooleanOp(Path.Op.UNION);
                return path;
            case SUBTRACT:
                // SUBTRACT maps to REVERSE_DIFFERENCE because of the operand order used in
                // applyBooleanOp.
                applyBooleanOp(Path.Op.REVERSE_DIFFERENCE);
                return path;
            case INTERSECT:
                applyBooleanOp(Path.Op.INTERSECT);
                return path;
            case EXCLUDE_INTERSECTIONS:
                applyBooleanOp(Path.Op.XOR);
                return path;
            default:
                return path;
        }
    }
}
