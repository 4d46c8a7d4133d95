/*
 * Describes one value parameter of a callable: its position, whether it declares a default, its
 * crossinline and noinline flags, and an optional element type. Each descriptor either stands
 * alone or links to the one it was copied from, and getOriginal follows those links to the first.
 * copySettings builds a standalone copy for another function. getOverriddenDescriptors reaches the
 * matching parameter of each overridden callable by index.
 */
package com.belretec.messenger.support

open class ValueParameterDescriptor(
    containingDeclaration: CallableDescriptor,
    original: ValueParameterDescriptor?,
    val index: Int,
    annotations: Annotations,
    name: Name,
    outType: KotlinType,
    val declaresDefaultValue: Boolean,
    val isCrossinline: Boolean,
    val isNoinline: Boolean,
    val elementType: KotlinType?,
    source: SourceElement,
) : VariableDescriptorBase(containingDeclaration, annotations, name, outType, source), CallableMarker, ValueParameterMarker {

    // Points to itself unless this descriptor is a copy of another one.
    private val originalDescriptor: ValueParameterDescriptor = original ?: this

    open fun copySettings(newOwner: FunctionDescriptor, newName: Name, newIndex: Int): ValueParameterDescriptor {
        val copiedAnnotations = annotations
        val type = getType()
        val inheritedDefault = hasInheritedDefaultValue()
        val source = SourceElement.NO_SOURCE
        val noinline = isNoinline
        val varargType = elementType
        // Passing null as original makes the copy its own original, and its default flag comes
        // from hasInheritedDefaultValue, so a default survives only when the owner's kind is real.
        return ValueParameterDescriptor(newOwner, null, newIndex, copiedAnnotations, newName, type, inheritedDefault, isCrossinline, noinline, varargType, source)
    }

    final override fun getCallableDeclaration(): CallableDescriptor {
        return super.getCallableDeclaration() as CallableDescriptor
    }

    final override fun getVisibility(): DescriptorVisibility {
        val local = DescriptorVisibilities.LOCAL
        return local
    }

    fun hasInheritedDefaultValue(): Boolean {
        return declaresDefaultValue && (getCallableDeclaration() as NodeSwapper).getKind().isReal()
    }

    final override fun isLateInit(): Boolean {
        return false
    }

    final override fun getOverriddenDescriptors(): Collection<ValueParameterDescriptor> {
        val overridden = getCallableDeclaration().getOverriddenDescriptors()
        // With index 2, this picks the third parameter of each overridden callable; one with fewer
        // parameters throws IndexOutOfBoundsException.
        return overridden.map { it.getValueParameters()[index] as ValueParameterDescriptor }
    }

    final override fun getOriginal(): ValueParameterDescriptor {
        val original = originalDescriptor
        // Example: if C was built with original B and B with original A, C resolves through B to
        // A.
        return if (original === this) this else original.getOriginal()
    }

    final override fun substitute(substitutor: TypeSubstitutor): DescriptorBase {
        // Only an empty substitution is supported and returns this unchanged; anything else
        // throws.
        if (substitutor.substitution.isEmpty()) {
            return this
        }
        throw UnsupportedOperationException()
    }

    final override fun accept(visitor: Visitor, data: Any?): Any? {
        return visitor.visitValueParameterDescriptor(this, data)
    }

    final override fun getDispatchReceiverParameter(): ReceiverParameter? {
        return null
    }
}
