/*
 * Type constructor for an integer literal whose possible types are held in a set. Its supertypes
 * are computed lazily on the first getItems call and reused after that. It has no classifier, is
 * never hidden and returns an empty key path list. It prints as IntegerLiteralType followed by its
 * possible types in brackets.
 */
package com.belretec.messenger.support;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class IntegerLiteralType implements ContentModel {
    public final Set possibleTypes;
    public final SynchronizedLazy supertypesLazy;

    public IntegerLiteralType(Set possibleTypes) {
        AttributeMapBuilder.ATTRIBUTE_SEED.getClass();
        AttributeMapBuilder attributes = AttributeMapBuilder.EMPTY;
        Intrinsics.f(attributes, "attributes");
        EmptyList emptyList = EmptyList.a;
        // Builds an error-scoped simple type for this constructor, with empty attributes and no
        // arguments.
        TypeAdapters.createSimpleType(ErrorScopes.createErrorScope(ErrorScopeKind.INTEGER_LITERAL_TYPE_SCOPE, true, "unknown integer literal type"), attributes, this, emptyList, false);
        this.supertypesLazy = LazyFactory.lazy(new FactoryDispatcher(14, this));
        this.possibleTypes = possibleTypes;
    }

    @Override
    public final ClassifierDescriptor getAnimatable() {
        return null;
    }

    @Override
    public final BuiltIns getLayout() {
        throw null;
    }

    @Override
    public final Collection getItems() {
        return (Collection) (List) this.supertypesLazy.getValue();
    }

    @Override
    public final boolean isHidden() {
        return false;
    }

    @Override
    public final List getKeyPaths() {
        return EmptyList.a;
    }

    @Override
    public final String toString() {
        ConfigAction transform = ConfigAction.typeToString;
        // Each possible type is rendered with typeToString and the results are joined with commas,
        // so two types A and B print as IntegerLiteralType[A,B].
        return "IntegerLiteralType" + ("[" + CollectionUtils2.joinToString(this.possibleTypes, ",", null, null, transform, 30) + "]");
    }
}
