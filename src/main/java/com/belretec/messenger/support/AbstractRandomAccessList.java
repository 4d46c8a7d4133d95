/*
 * Declares no members; it only joins p0 with the RandomAccess marker interface and eK0.
 */
package com.belretec.messenger.support;

import java.util.RandomAccess;

public abstract class AbstractRandomAccessList extends p0 implements RandomAccess, eK0 {
}
