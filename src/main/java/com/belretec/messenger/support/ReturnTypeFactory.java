/*
 * Zero-argument function whose caseIndex picks one of four results for a declaration. Index 0
 * loads a constant through the loader's fetchData, and index 2 does the same through fetchPage.
 * Index 1 and every other index do not call the loader; they return a LockedLazyValue on the
 * components' storage whose initializer is a new factory for 0 or 2.
 */
package com.belretec.messenger.support;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReturnTypeFactory extends Lambda implements Function0 {
    public final int caseIndex;
    public final MemberResolver receiver;
    public final NodeMessage message;
    public final TypedDeclaration typeRef;

    public ReturnTypeFactory(MemberResolver memberResolver, NodeMessage nodeMessage, TypedDeclaration typedDeclaration, int i) {
        super(0);
        this.caseIndex = i;
        this.receiver = memberResolver;
        this.message = nodeMessage;
        this.typeRef = typedDeclaration;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        MemberResolver resolver = this.receiver;
        NodeMessage nodeMessage = this.message;
        TypedDeclaration declaration = this.typeRef;
        switch (i) {
            case 0: {
                // containerOf must find a container for the context's owner; checkNotNull throws
                // before the loader is called if it returns null.
                Container container = resolver.containerOf((Declaration) resolver.context.owner);
                Intrinsics.checkNotNull(container);
                ResultFetcher resultFetcher = ((Components) resolver.context.components).loader;
                // A null return type also throws here, so the loader always gets a container, the
                // message and a non-null type.
                KotlinType2 returnType = declaration.getReturnType();
                Intrinsics.checkNotNullExpressionValue(returnType, "getReturnType(...)");
                return (LoadedConstant) resultFetcher.fetchData(container, nodeMessage, returnType);
            }
            case 1: {
                // Lazily computes variant 0 under the storage lock
                MarkerInterface2 storage = ((Components) resolver.context.components).storage;
                // The initializer keeps the same resolver, message and declaration and changes
                // only the index to 0.
                ReturnTypeFactory initializer = new ReturnTypeFactory(resolver, nodeMessage, declaration, 0);
                return new LockedLazyValue((LockingStorage) storage, initializer);
            }
            case 2: {
                Container container2 = resolver.containerOf((Declaration) resolver.context.owner);
                Intrinsics.checkNotNull(container2);
                ResultFetcher resultFetcher2 = ((Components) resolver.context.components).loader;
                KotlinType2 returnType2 = declaration.getReturnType();
                Intrinsics.checkNotNullExpressionValue(returnType2, "getReturnType(...)");
                // Identical to case 0, except that fetchPage is called instead of fetchData.
                return (LoadedConstant) resultFetcher2.fetchPage(container2, nodeMessage, returnType2);
            }
            default: {
                // Lazily computes variant 2 under the storage lock
                MarkerInterface2 storage2 = ((Components) resolver.context.components).storage;
                ReturnTypeFactory initializer2 = new ReturnTypeFactory(resolver, nodeMessage, declaration, 2);
                // Reached by index 3 and by any index outside 0 to 3, all of which get the index-2
                // initializer.
                return new LockedLazyValue((LockingStorage) storage2, initializer2);
            }
        }
    }
}
