package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

// 表示一个方法的签名
public final class NameAndSignature {
    public final String ownerClass;
    public final Name name;
    public final String parameters;
    public final String returnType;
    public final String fullName;

    public NameAndSignature(String ownerClass, Name name, String parameters, String returnType) {
        Intrinsics.f(ownerClass, "classInternalName");
        this.ownerClass = ownerClass;
        this.name = name;
        this.parameters = parameters;
        this.returnType = returnType;
        // name is joined through its string form, so Name's toString decides how the method name
        // appears in the descriptor.
        String jvmDescriptor = name + "(" + parameters + ")" + returnType;
        Intrinsics.f(jvmDescriptor, "jvmDescriptor");
        this.fullName = ownerClass + '.' + jvmDescriptor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NameAndSignature)) {
            return false;
        }
        NameAndSignature signature = (NameAndSignature) obj;
        // Fields are compared in declaration order and the first mismatch returns false.
        if (!Intrinsics.a(this.ownerClass, signature.ownerClass)) {
            return false;
        }
        if (!Intrinsics.a(this.name, signature.name)) {
            return false;
        }
        if (!Intrinsics.a(this.parameters, signature.parameters)) {
            return false;
        }
        return Intrinsics.a(this.returnType, signature.returnType);
    }

    @Override
    public final int hashCode() {
        // The owner hash times 31 plus the name hash is multiplied by 31 again;
        // CodeHelpers.encodeString then folds in parameters with 31, and returnType's hash is
        // added last. A null ownerClass, name or returnType makes this throw NullPointerException.
        int ownerHash = this.ownerClass.hashCode() * 31;
        int nameHash = (this.name.hashCode() + ownerHash) * 31;
        int parametersHash = CodeHelpers.encodeString(this.parameters, nameHash, 31);
        return this.returnType.hashCode() + parametersHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NameAndSignature(classInternalName=");
        sb.append(this.ownerClass);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", parameters=");
        sb.append(this.parameters);
        sb.append(", returnType=");
        return StringBuilderHelpers.appendStringChar(sb, this.returnType, ')');
    }
}
