/*
 * Interface extending iS0 with three Set queries and two name-keyed Collection lookups.
 */
package com.belretec.messenger.support;

import java.util.Collection;
import java.util.Set;

public interface Lq0 extends iS0 {

    pL1 a = pL1.f;

    Set a();

    Set b();

    Collection d(Ku0 name, Tx0 filter);

    Collection e(Ku0 name, Nm0 query);

    Set f();
}
