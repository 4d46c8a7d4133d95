/*
 * Lists three cache tiers, each carrying a fixed int debug color.
 */
package com.belretec.messenger.support;

public enum CacheTier {
    MEMORY(-16711936),
    DISK(-16776961),
    NETWORK(-65536);
    
    final int debugColor;

    private CacheTier(int debugColor) {
        this.debugColor = debugColor;
    }
}
