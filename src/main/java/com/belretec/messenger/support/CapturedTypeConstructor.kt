/*
 * Implements a type constructor for a captured projection that is never denotable and has no
 * parameters or declaration descriptor. Supertypes come from a lazily computed list, and equality
 * and hashing defer to the original constructor when one is set.
 */
package com.belretec.messenger.support

class CapturedTypeConstructor(
	override val projection: TypeProjection,
	var supplier: FunctionReference?,
	val original: CapturedTypeConstructor?,
	val typeParameter: TypeParameterDescriptor?,
) : TypeConstructor {

	/**
	 * PUBLICATION mode lets several threads compute at once; the first stored result is what every
	 * reader sees.
	 */
	val lazyValue: LazyValue<List<KotlinType>> =
		LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, LazyFactory2(25, this))

	// bits 2, 4 and 8 of defaults mark the arguments left out by the caller
	constructor(
		projection: TypeProjection,
		supertypesSupplier: SupertypesSupplier?,
		original: CapturedTypeConstructor?,
		typeParameter: TypeParameterDescriptor?,
		defaults: Int,
	) : this(
		projection,
		if ((defaults and 2) != 0) null else supertypesSupplier,
		if ((defaults and 4) != 0) null else original,
		if ((defaults and 8) != 0) null else typeParameter,
	)

	override fun getSupertypes(): Collection<KotlinType> {
		return lazyValue.value ?: EmptyList.value
	}

	override fun isDenotable() = false

	override fun getParameters() = EmptyList.value

	override fun getDeclarationDescriptor(): ClassifierDescriptor? = null

	override fun equals(other: Any?) = when {
		this === other -> true
		other?.javaClass != CapturedTypeConstructor::class.java -> false
		else -> {
			val ex = other as CapturedTypeConstructor
			val ref = ex.original
			// Each side stands for its original, or itself when none: copies b and c with original
			// a equal a and each other, and hash alike since hashCode also defers.
			val ref2 = this.original ?: this
			val ref3 = ref ?: ex
			ref2 === ref3
		}
	}

	override fun getBuiltIns(): BuiltIns {
		return TypeUtils.getBuiltIns(projection.type)
	}

	override fun toString() = "CapturedType($projection)"

	override fun hashCode() = this.original?.hashCode() ?: super.hashCode()
}
