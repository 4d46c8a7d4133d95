package com.belretec.messenger.support;

//  Abstract mutable-protobuf base that lazily clones the internal
//  field set when it is immutable.
public abstract class MutableProto extends ProtoMessageBase {
    protected MessageFieldSet value;
    //  Ensure the underlying field set is mutable (lazy clone)
    public final MessageFieldSet ensureMutable() {
        MessageFieldSet current = this.value;
        // Callers must write through the returned set, because value may have been replaced by a
        // clone.
        if (current.isImmutable) {
            // an immutable set is cloned first
            this.value = current.clone();
        }
        return this.value;
    }
}
