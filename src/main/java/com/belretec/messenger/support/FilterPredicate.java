/*
 * ItemCollection whose behaviour, chosen by kind, is a plain list, a composite over several
 * collections or a single-name matcher, all stored in one source field. Every method switches on
 * kind and casts source to the type that kind expects, so kind and source must agree. Composite
 * lookups ask the member collections in list order, and its iteration chains their elements into
 * one stream. The list kind and parts of the matcher fall back to ItemCollectionDefaults.
 */
package com.belretec.messenger.support;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

// kind 0 wraps a plain list, kind 1 combines several collections, kind 2 matches a single name
public final class FilterPredicate implements ItemCollection {
    /**
     * Any value other than 0 or 1 takes the single-name branch in every switch.
     */
    public final int kind;
    /**
     * Holds a List for kinds 0 and 1, where kind 1's entries are ItemCollections, and a
     * QualifiedName for the matcher. Its type is not checked before the casts.
     */
    public final Object source;

    public FilterPredicate(int i, List list) {
        this.kind = i;
        this.source = list;
    }

    @Override
    public final boolean hasName(QualifiedName name) {
        switch (this.kind) {
            case 0:
                return ItemCollectionDefaults.hasName(this, name);
            case 1:
                Intrinsics.checkNotNullParameter(name, "fqName");
                // Returns true as soon as any member holds the name. An empty composite returns
                // false.
                Iterator it = ((Iterable) CollectionUtils2.asSource((Iterable) ((List) this.source)).iterable).iterator();
                while (it.hasNext()) {
                    if (((ItemCollection) it.next()).hasName(name)) {
                        return true;
                    }
                }
                return false;
            default:
                return ItemCollectionDefaults.hasName(this, name);
        }
    }

    @Override
    public final TypeArgument findByName(QualifiedName name) {
        switch (this.kind) {
            case 0:
                return ItemCollectionDefaults.findByName(this, name);
            case 1:
                Intrinsics.checkNotNullParameter(name, "fqName");
                // Gives the first match found among the members in list order, or null when no
                // member holds the name.
                Iterator members = ((Iterable) CollectionUtils2.asSource((Iterable) ((List) this.source)).iterable).iterator();
                while (members.hasNext()) {
                    TypeArgument found = ((ItemCollection) members.next()).findByName(name);
                    if (found != null) {
                        return found;
                    }
                }
                return null;
            default:
                Intrinsics.checkNotNullParameter(name, "fqName");
                // Only an equal name matches. The result is always the shared MatchedItem marker,
                // not a stored element.
                if (!name.equals((QualifiedName) this.source)) {
                    return null;
                }
                return MatchedItem.INSTANCE;
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return ((List) this.source).isEmpty();
            case 1:
                Iterable iterable = (Iterable) ((List) this.source);
                // Shortcut for an empty member list. Otherwise the composite is empty only if
                // every member is, so a list made only of empty members still counts as empty.
                if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
                    return true;
                }
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    if (!((ItemCollection) it.next()).isEmpty()) {
                        return false;
                    }
                }
                return true;
            default:
                // A matcher is never reported empty, even though its iterator yields nothing.
                return false;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return ((List) this.source).iterator();
            case 1:
                ReaderSource items = CollectionUtils2.asSource((Iterable) ((List) this.source));
                IteratorLambdas toIterator = IteratorLambdas.ITEM_ITERATOR;
                // Chains each member's own iterator in list order into one flattened iterator.
                FlatteningSource flattened = new FlatteningSource(items, toIterator, IteratorProvider.ITERABLE);
                return new FlatteningIterator(flattened);
            default:
                return EmptyIterator.INSTANCE;
        }
    }

    public String toString() {
        switch (this.kind) {
            case 0:
                return ((List) this.source).toString();
            default:
                // Only the list kind prints its contents; the other kinds use the default Object
                // string.
                return super.toString();
        }
    }

    public FilterPredicate(ItemCollection[] collections) {
        this.kind = 1;
        // Turns the array into the List that the composite branches cast source to.
        this.source = ArrayUtils.toList(collections);
    }

    public FilterPredicate(QualifiedName fqNameToMatch) {
        this.kind = 2;
        // Rejects a null name before it is stored.
        Intrinsics.checkNotNullParameter(fqNameToMatch, "fqNameToMatch");
        this.source = fqNameToMatch;
    }
}
