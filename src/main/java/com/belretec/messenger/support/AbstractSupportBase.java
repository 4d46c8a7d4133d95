/*
 * Abstract base that joins the SupportDatabase and SupportComponent interfaces and adds no
 * members.
 */
package com.belretec.messenger.support;

public abstract class AbstractSupportBase implements SupportDatabase, SupportComponent {
}
