/*
 * Read-only view of a type argument's parameters, argument list, type and annotations.
 */
package com.belretec.messenger.support;

import java.util.Map;

public interface TypeArgument {

   FqName getTypeParameters();

   Defaults2 getArgumentList();

   KotlinType2 getType();

   Map getAnnotations();
}
