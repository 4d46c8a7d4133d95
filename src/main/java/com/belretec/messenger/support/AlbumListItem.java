/*
 * Common base of the album's list items that clicks pass on.
 */
package com.belretec.messenger.support;

public abstract class AlbumListItem {}
