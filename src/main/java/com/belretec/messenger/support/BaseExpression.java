/*
 * Abstract subtype of Expression that adds no members of its own.
 */
package com.belretec.messenger.support;

public abstract class BaseExpression extends Expression {
}
