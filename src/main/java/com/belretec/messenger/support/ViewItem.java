/*
 * Final BaseViewItem subtype that adds no members of its own.
 */
package com.belretec.messenger.support;

public final class ViewItem extends BaseViewItem {
}
