/*
 * Marker interface with no members.
 */
package com.belretec.messenger.support;

public interface Tagged {}
