/*
 * Describes a function copy that is flagged as an operator, has the operator name, carries no
 * annotations and no source, and has a suspend flag fixed at construction. newCopy builds an
 * instance for a new owner and kind while keeping that flag. substitute runs the inherited
 * substitution and then renames value parameters after names carried by their types. The rebuild
 * goes through copyBuilder and a direct call to the inherited substitute, so it never re-enters
 * this override. The inline, suspend and tailrec copy queries all answer false.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ParameterDescriptorCopy extends ScopeRoot {

    /**
     * Name, annotations and source are the same for every instance; only the owner, the second
     * descriptor argument, the kind and the suspend flag vary, and parameter names are marked as
     * not stable.
     */
    public ParameterDescriptorCopy(CallableBase callableBase, ParameterDescriptorCopy parameterDescriptorCopy, MemberKind kind, boolean z) {
        super(callableBase, parameterDescriptorCopy, ItemCollections.EMPTY, Names.OPERATOR_NAME, kind, SourceInfo.NONE);
        this.isOperator = true;
        this.isSuspend = z;
        this.hasStableParameterNames = false;
    }

    @Override
    public final boolean isInlineCopy() {
        return false;
    }

    @Override
    public final FunctionDeclaration newCopy(ItemCollection itemCollection, MemberKind kind, CallableBase callableBase, CallableDescriptor callableDescriptor, Name name, SourceInfo sourceInfo) {
        Intrinsics.checkNotNullParameter(callableBase, "newOwner");
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(itemCollection, "annotations");
        // The annotations, name and source passed in are ignored, and the cast requires the given
        // descriptor to be a ParameterDescriptorCopy or null, otherwise it throws
        // ClassCastException.
        return new ParameterDescriptorCopy(callableBase, (ParameterDescriptorCopy) callableDescriptor, kind, this.isSuspend);
    }

    @Override
    public final FunctionDeclaration substitute(CopySettings configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // The inherited result is cast to this type, and a null result is passed straight back
        // without any renaming.
        ParameterDescriptorCopy copy = (ParameterDescriptorCopy) super.substitute(configuration);
        FunctionDeclaration substitute = copy;
        if (substitute == null) {
            return null;
        }
        List valueParameters = substitute.getValueParameters();
        Intrinsics.checkNotNullExpressionValue(valueParameters, "getValueParameters(...)");
        Iterable parameters = (Iterable) valueParameters;
        if (!(parameters instanceof Collection) || !((Collection) parameters).isEmpty()) {
            // Nothing to rename unless some parameter type carries a name
            Iterator it = parameters.iterator();
            KotlinType type;
            // Example: parameters whose types carry no names run to the end of this loop and
            // return the copy unchanged, while the first type that yields a name breaks out to the
            // renaming below.
            do {
                if (!it.hasNext()) {
                    return substitute;
                }
                type = ((VariableDescriptorBase) ((ValueParameterDescriptor) it.next())).getType();
                Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
            } while (FunctionTypeNames.parameterNameOf(type) == null);
            List valueParameters2 = substitute.getValueParameters();
            Intrinsics.checkNotNullExpressionValue(valueParameters2, "getValueParameters(...)");
            Iterable parameters2 = (Iterable) valueParameters2;
            // Collects one entry per parameter, in order: the name carried by its type, or null
            // when the type carries none.
            ArrayList arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(parameters2, 10));
            for (ValueParameterDescriptor parameter : (Iterable<ValueParameterDescriptor>) parameters2) {
                KotlinType type2 = ((VariableDescriptorBase) parameter).getType();
                Intrinsics.checkNotNullExpressionValue(type2, "getType(...)");
                arrayList.add(FunctionTypeNames.parameterNameOf(type2));
            }
            // arrayList has one entry per parameter of the same list, so offset is 0 while the
            // list is unchanged, and names are compared only in that case; a nonzero offset goes
            // straight to rebuilding.
            int offset = substitute.getValueParameters().size() - arrayList.size();
            if (offset == 0) {
                List valueParameters3 = substitute.getValueParameters();
                Intrinsics.checkNotNullExpressionValue(valueParameters3, "getValueParameters(...)");
                ArrayList pairs = ListUtils.zip(arrayList, (Iterable) valueParameters3);
                if (pairs.isEmpty()) {
                    return substitute;
                }
                // Keep the copy as it is when every name already matches
                Iterator it2 = pairs.iterator();
                Pair pair;
                // Leaves at the first pair whose type-carried name differs from the current name,
                // and a null name counts as differing. Example: names [x, null] against parameters
                // [x, p1] stop at the second pair and rebuild.
                do {
                    if (!it2.hasNext()) {
                        return substitute;
                    }
                    pair = (Pair) it2.next();
                } while (Intrinsics.areEqual((Name) pair.first, ((Named) ((ValueParameterDescriptor) pair.second)).getName()));
            }
            List valueParameters5 = substitute.getValueParameters();
            Intrinsics.checkNotNullExpressionValue(valueParameters5, "getValueParameters(...)");
            Iterable parameters3 = (Iterable) valueParameters5;
            ArrayList arrayList2 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(parameters3, 10));
            for (ValueParameterDescriptor valueParameterDescriptor : (Iterable<ValueParameterDescriptor>) parameters3) {
                Name name2 = ((Named) valueParameterDescriptor).getName();
                Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                int index = valueParameterDescriptor.index;
                // nameIndex maps a parameter's index onto the names list. With offset 0 it is the
                // index itself. With offset 1, index 0 gives -1, and that parameter keeps its own
                // name, as does any parameter whose entry is null.
                int nameIndex = index - offset;
                if (nameIndex >= 0) {
                    Name name = (Name) arrayList.get(nameIndex);
                    if (name != null) {
                        name2 = name;
                    }
                }
                // Each new parameter is built from the old one with copy as its first argument,
                // the chosen name and its unchanged index.
                arrayList2.add(valueParameterDescriptor.copy(copy, name2, index));
            }
            // The settings start from the substituted copy with Substitutor.EMPTY and then receive
            // the three overrides below.
            CopySettings settings = substitute.copyBuilder(Substitutor.EMPTY);
            boolean hasMissingNames = false;
            for (Object name : arrayList) {
                if (name == null) {
                    hasMissingNames = true;
                    break;
                }
            }
            // This flag is true when at least one type carried no name. For example, names [x,
            // null] set it even though the first parameter was renamed.
            settings.hasSynthesizedParameterNames = hasMissingNames;
            settings.newValueParameters = arrayList2;
            // Taking original from copy keeps the rebuilt descriptor pointing at the same original
            // as the first substitution result.
            settings.original = copy.getOriginal();
            // Calling substitute here would re-enter this override and rename again, whereas
            // substituteAsSuper runs only the inherited version.
            substitute = copy.substituteAsSuper(settings);
            Intrinsics.checkNotNull(substitute);
        }
        return substitute;
    }

    @Override
    public final boolean isSuspendCopy() {
        return false;
    }

    @Override
    public final boolean isTailrecCopy() {
        return false;
    }

    // Runs the inherited substitution on the given copy rather than on this instance
    private FunctionDeclaration substituteAsSuper(CopySettings configuration) {
        return super.substitute(configuration);
    }
}
