/*
 * Maps a reflected Field to a String name that the implementation chooses.
 */
package com.belretec.messenger.support;

import java.lang.reflect.Field;

public interface FieldNameTranslator {
    String translateName(Field obj);
}
