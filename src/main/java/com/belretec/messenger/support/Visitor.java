/*
 * Visitor with thirteen methods, one per kind of declaration node such as class, constructor,
 * property, getter, setter, module and package. Each method takes the node and a caller-supplied
 * data object and returns an Object, so an implementation can thread its own context through a
 * walk and return any result type.
 */
package com.belretec.messenger.support;

public interface Visitor {
  Object visitPropertyGetter(DescriptorPropertyGetter descriptor, Object data);

  Object visitValueParameter(ValueParameterDecl descriptor, Object data);

  Object visitPackageFragment(PackageFragmentBase descriptor, Object data);

  Object visitReceiverParameter(ReceiverParameter descriptor, Object data);

  Object visitCallable(CallableDecl descriptor, Object data);

  Object visitPackageView(PackageViewDecl descriptor, Object data);

  Object visitClass(ClassDecl descriptor, Object data);

  Object visitModule(ModuleDecl descriptor, Object data);

  Object visitModuleState(ModuleState descriptor, Object data);

  Object visitPropertySetter(PropertySetterDecl descriptor, Object data);

  Object visitFunctionSignature(FunctionSignature descriptor, Object data);

  Object visitConstructor(ConstructorDecl descriptor, Object data);

  Object visitProperty(PropertyDecl descriptor, Object data);
}
