/*
 * Declares an empty abstract class that holds no state and no behavior of its own.
 */
package com.belretec.messenger.support;

public abstract class ArticleItemBase {
}
