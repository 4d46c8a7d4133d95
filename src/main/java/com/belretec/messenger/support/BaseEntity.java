/*
 * Abstract base that adds no members of its own to BaseModel.
 */
package com.belretec.messenger.support;

public abstract class BaseEntity extends BaseModel {
}
