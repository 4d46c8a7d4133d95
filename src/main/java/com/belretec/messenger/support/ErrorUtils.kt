/*
 * Holds three independent static helpers with no shared state. The first merges the descriptors of
 * a collection of types into one ChatDataSource. The second chooses the PropertyPackagePart that
 * holds a container's property or field. The third creates an IntroPageFragment for a step number.
 */
package com.belretec.messenger.support

import android.os.Bundle

object ErrorUtils {
    /**
     * Maps each type to a descriptor, then branches on the list's count: zero returns
     * EmptySource.INSTANCE and one returns that descriptor as is. More than one wraps them all in
     * ErrorTypeWithMessage and then in ChainedScope, so a three-element list gives
     * ChainedScope(ErrorTypeWithMessage(message, [a, b, c])).
     */
    @JvmStatic
    fun combineExceptions(types: Collection<KotlinType2>, message: String): ChatDataSource {
        val scopes = types.map { it.toDescriptor() }
        val scopeList = TypeListFactory.fromList(scopes)
        return when (scopeList.count) {
            0 -> EmptySource.INSTANCE
            1 -> scopeList[0]
            else -> ErrorTypeWithMessage(message, scopeList.toTypedArray())
        }.let {
            if (scopeList.count > 1) ChainedScope(it) else it
        }
    }

    /**
     * Returns on the first rule that matches. A property with a null isConst throws
     * IllegalStateException, and a property of an interface maps to its nested DefaultImpls class.
     * A const in a package uses the source's className, with slashes turned into dots. A
     * companion-object field whose outer kind qualifies returns the outer source's value.
     * Otherwise a package source gives cachedPart or a newly created part, and anything else gives
     * null.
     */
    @JvmStatic
    fun findPropertyPackagePart(
        container: DeserializedContainer,
        forProperty: Boolean,
        forField: Boolean,
        isConst: Boolean?,
        allowInterfaceOuter: Boolean,
        finder: SearchFilterHolder,
        jvmMetadataVersion: MetadataVersion
    ): PropertyPackagePart? =
        (container.source as Defaults2?).run {
            if (forProperty) {
                if (isConst == null) {
                    error("isConst should not be null for property (container=$container)")
                }
                if (container is ClassContainer && container.kind == ContainerKind.INTERFACE) {
                    return finder.createPart(
                        container.classId.createNested(Identifier.of("DefaultImpls")),
                        jvmMetadataVersion
                    )
                }
                if (isConst && container is FqNameDescriptor) {
                    ((this as? PackagePartInfo)?.className)?.run {
                        return finder.createPart(
                            Member2.of(QualifiedName(internalName.replace('/', '.'))),
                            jvmMetadataVersion
                        )
                    }
                }
            }
            if (forField && container is ClassContainer && container.kind == ContainerKind.COMPANION_OBJECT) {
                (container.outer)?.run {
                    if (kind == ContainerKind.CLASS ||
                        kind == ContainerKind.ENUM_CLASS ||
                        (allowInterfaceOuter && (kind == ContainerKind.INTERFACE || kind == ContainerKind.ANNOTATION_CLASS))
                    ) {
                        return ((this.source as Defaults2?) as? ValueHolder6)?.value
                    }
                }
            }
            if (container is FqNameDescriptor && this is PackagePartInfo) {
                return cachedPart
                    ?: finder.createPart(
                        packageMember(),
                        jvmMetadataVersion
                    )
            }
            return null
        }

    /**
     * The step travels in the fragment's arguments Bundle under "step", so it is restored along
     * with the fragment.
     */
    @JvmStatic
    fun createStepFragment(step: Int): IntroPageFragment {
        val args = Bundle()
        args.putInt("step", step)
        return IntroPageFragment().apply { arguments = args }
    }
}
