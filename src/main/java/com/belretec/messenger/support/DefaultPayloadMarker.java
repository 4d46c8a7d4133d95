/*
 * Adds no members to PayloadMarker; it only gives implementers a narrower type to declare and
 * check.
 */
package com.belretec.messenger.support;

public interface DefaultPayloadMarker extends PayloadMarker {
}
