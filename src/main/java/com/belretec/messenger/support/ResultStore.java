/*
 * Holds a single public HashMap field, which stays null until assigned.
 */
package com.belretec.messenger.support;

import java.util.HashMap;

public final class ResultStore {

    public HashMap map;
}
