/*
 * Provides one shared KeyedEntry instance under the key "little-sailor" with the classic card
 * style.
 */
package com.belretec.messenger.support;

public final class LittleSailorTheme extends KeyedEntry {
    public static final LittleSailorTheme INSTANCE = new LittleSailorTheme("little-sailor", CardStyle.CLASSIC);

    public LittleSailorTheme(String key, CardStyle cardStyle) {
        super(key, cardStyle);
    }
}
