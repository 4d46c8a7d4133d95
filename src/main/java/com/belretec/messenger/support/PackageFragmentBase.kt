/*
 * Package fragment declaration for a module. It passes the parent of fqName with empty annotations
 * and no source up to NamedDeclaration. It sends visitors to visitPackageFragment and prints a
 * label built once at construction.
 */
package com.belretec.messenger.support

abstract class PackageFragmentBase(module: Module, val fqName: QualifiedName) : NamedDeclaration(module, AnnotationList.EMPTY, fqName.parent(), DeclarationSource.NONE), Holder {
    val debugString = "package $fqName of $module"

    /**
     * Narrows the inherited module to Module with a cast.
     */
    final override fun getModule(): Module = super.getModule() as Module

    final override fun <R, D> accept(visitor: Visitor<R, D?>, data: D?): R = visitor.visitPackageFragment(this, data)

    override fun getSource() = DeclarationSource.NONE

    override fun toString() = debugString
}
