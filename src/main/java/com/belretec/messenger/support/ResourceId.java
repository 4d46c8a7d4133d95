/*
 * ThemeColor variant wrapping an integer resource id, with equality and hash based on the id
 * alone.
 */
package com.belretec.messenger.support;

public final class ResourceId extends ThemeColor {

    public static final ResourceIdCompanion Companion = new ResourceIdCompanion();
    public final int id;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceId)) {
            return false;
        }
        ResourceId resourceId = (ResourceId) obj;
        return this.id == resourceId.id;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.id);
    }

    @Override
    public String toString() {
        return "ResourceId(id=" + this.id + ')';
    }

    public ResourceId(int id) {
        this.id = id;
    }

    // Deserialization constructor: bit 0 of seenFields marks the id as present.
    public ResourceId(int seenFields, int id) {
        // Example: seenFields 0 or 2 throws through throwMissingFields, while 1 or 3 accepts the
        // id. The following throw null means the constructor can never finish when the bit is
        // clear.
        if (1 != (seenFields & 1)) {
            SerializationErrors.throwMissingFields(seenFields, 1, ResourceIdSerializer.descriptor);
            throw null;
        }
        this.id = id;
    }
}
