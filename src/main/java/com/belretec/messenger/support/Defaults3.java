/*
 * Builds one shared DefaultsHolder at interface initialization from DefaultsBuilder.EMPTY, also
 * storing that map on a throwaway builder.
 */
package com.belretec.messenger.support;

import java.util.Map;

public interface Defaults3 {
    public static final DefaultsHolder defaults = createDefaults();

    public static DefaultsHolder createDefaults() {
        DefaultsBuilder builder = new DefaultsBuilder();
        Map map = DefaultsBuilder.EMPTY;
        builder.map = map;
        return new DefaultsHolder(map);
    }
}
