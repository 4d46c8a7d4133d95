package com.belretec.messenger.support;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Written (not in the first commit), from DeepLinkRouter's calls: the query parameters of a deep
 * link (such as "code", "mode" and "album_id", which DeepLinkTypeKt reads), in link order. A link
 * without a query gives an empty map.
 */
public final class LinkParser {
    private LinkParser() {
    }

    public static Map<String, String> parse(String link) {
        Map<String, String> params = new LinkedHashMap<>();
        Uri uri = Uri.parse(link);
        if (!uri.isHierarchical()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
