/*
 * Walks the items of a JSON array node in order for a tree-based decoder. Each position is
 * addressed by a tag that is its decimal index string, and elementAtTag parses that string back to
 * fetch the item.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class JsonArrayDecoder extends JsonTreeDecoderBase {
    public final JsonArrayNode array;
    public int index;
    public final int size;

    public JsonArrayDecoder(AbstractProvider2 json, JsonArrayNode value) {
        super(json);
        Intrinsics.f(json, "json");
        Intrinsics.f(value, "value");
        this.array = value;
        this.size = value.items.size();
        // Starts one before the first item so the first decodeElementIndex call yields 0.
        this.index = -1;
    }

    @Override
    public final JsonNode elementAtTag(String tag) {
        Intrinsics.f(tag, "tag");
        return (JsonNode) this.array.items.get(Integer.parseInt(tag));
    }

    @Override
    public final JsonNode currentElement() {
        return this.array;
    }

    @Override
    public final int decodeElementIndex(SerialDescriptor descriptor) {
        Intrinsics.f(descriptor, "descriptor");
        int current = this.index;
        // With 2 items, successive calls return 0, then 1, then -1. With an empty array, size - 1
        // is -1, so the first call already returns -1.
        if (current >= this.size - 1) {
            return -1;
        }
        int next = current + 1;
        this.index = next;
        return next;
    }

    @Override
    public final String tagForIndex(SerialDescriptor descriptor, int i) {
        Intrinsics.f(descriptor, "descriptor");
        return String.valueOf(i);
    }
}
