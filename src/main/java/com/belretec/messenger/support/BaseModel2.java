/*
 * Empty abstract base type with no members of its own.
 */
package com.belretec.messenger.support;

public abstract class BaseModel2 {

}
