/*
 * Declares one method that maps a MapperInput to a MappedResult.
 */
package com.belretec.messenger.support;

public interface ResponseMapper {
    MappedResult map(MapperInput input);
}
