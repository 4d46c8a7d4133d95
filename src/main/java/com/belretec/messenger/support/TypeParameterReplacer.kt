/*
 * Maps keys found in its stored list to Vg1.j of their TypeParameterDescriptor, and all other keys
 * to null.
 */
package com.belretec.messenger.support

class TypeParameterReplacer(val typeParameters: ArrayList<ig1>) :
    lg1() {
    override fun g(key: ig1): Jg1? {
        return if (typeParameters.contains(key)) {
            val descriptor = key.e()
            Vg1.j(descriptor as TypeParameterDescriptor)
        } else null
    }
}
