package com.belretec.messenger.support;

import kotlin.jvm.functions.Function0;

/**
 * Written (not in the first commit): the no-argument callbacks' type (ActivityCallback, BackPressLambda
 * implement it with kotlin's raw Lambda): a raw Function0.
 */
public interface SupplierFunction extends Function0 {
}
