/*
 * Enumerates eight kinds of typed value: int, float, dimension, two color kinds, string, boolean
 * and reference.
 */
package com.belretec.messenger.support;

public enum ValueType {
   INT_TYPE,
   FLOAT_TYPE,
   COLOR_TYPE,
   COLOR_DRAWABLE_TYPE,
   STRING_TYPE,
   BOOLEAN_TYPE,
   DIMENSION_TYPE,
   REFERENCE_TYPE
}
