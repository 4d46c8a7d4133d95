/*
 * Reads one shape object from JSON and turns its vertex and tangent lists into a start point plus
 * cubic curve segments. A shared singleton matches key names by position: c for the closed flag, v
 * for vertices, i for in-tangents and o for out-tangents. Tangents are stored relative to their
 * vertex, so each control point is the vertex plus its tangent.
 */
package com.belretec.messenger.support;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements ValueParser {
    public static final ShapeDataParser instance;
    public static final JsonReaderOptions keyNames;

    static {
        ShapeDataParser shapeDataParser = new ShapeDataParser();
        instance = shapeDataParser;
        keyNames = JsonReaderOptions.of("c", "v", "i", "o");
    }

    @Override
    public final ShapeData parse(JsonReader reader, float scale) throws JsonReadException {
        // The object may arrive wrapped in an array; the opening bracket is consumed here and the
        // matching closing bracket after the object.
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
        }
        reader.beginObject();
        List<PointF> vertices = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        boolean closed = false;
        while (reader.hasNext()) {
            int index = reader.selectName(keyNames);
            if (index == 0) {
                closed = reader.nextBoolean();
            } else if (index == 1) {
                vertices = JsonUtils.jsonToPoints(reader, scale);
            } else if (index == 2) {
                inTangents = JsonUtils.jsonToPoints(reader, scale);
            } else if (index != 3) {
                reader.skipName();
                reader.skipValue();
            } else {
                outTangents = JsonUtils.jsonToPoints(reader, scale);
            }
        }
        reader.endObject();
        if (reader.peek() == JsonToken.END_ARRAY) {
            reader.endArray();
        }
        // All three point lists are required even when the shape has no vertices, while the closed
        // flag defaults to false.
        if (vertices == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }
        // An empty vertex list yields an open shape at the origin with no curves, whatever the
        // closed flag says.
        if (vertices.isEmpty()) {
            return new ShapeData(new PointF(), false, Collections.emptyList());
        }
        int size = vertices.size();
        PointF initialPoint = vertices.get(0);
        ArrayList curves = new ArrayList(size);
        // Segment i runs from vertex i-1 to vertex i, using the previous out-tangent and the
        // current in-tangent; with 3 vertices this makes 2 curves, and closing adds a third. Both
        // tangent lists need at least as many entries as the vertex list, or get() throws.
        for (int i = 1; i < size; i++) {
            PointF vertex = vertices.get(i);
            int previous = i - 1;
            PointF previousVertex = vertices.get(previous);
            PointF previousOutTangent = outTangents.get(previous);
            PointF inTangent = inTangents.get(i);
            PointF control1 = MathUtils.addPoints(previousVertex, previousOutTangent);
            PointF control2 = MathUtils.addPoints(vertex, inTangent);
            curves.add(new CubicCurveData(control1, control2, vertex));
        }
        if (closed) {
            // Close the shape with a curve from the last vertex back to the first.
            PointF firstVertex = vertices.get(0);
            int last = size - 1;
            PointF lastVertex = vertices.get(last);
            PointF lastOutTangent = outTangents.get(last);
            PointF firstInTangent = inTangents.get(0);
            PointF closingControl1 = MathUtils.addPoints(lastVertex, lastOutTangent);
            PointF closingControl2 = MathUtils.addPoints(firstVertex, firstInTangent);
            curves.add(new CubicCurveData(closingControl1, closingControl2, firstVertex));
        }
        return new ShapeData(initialPoint, closed, curves);
    }
}
