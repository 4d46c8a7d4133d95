/*
 * Fetcher with separate calls for a single result and a page.
 */
package com.belretec.messenger.support;

public interface ResultFetcher extends Fetcher {
   Object fetchData(FetchRequest request, NodeMessage node, KotlinType2 type);

   Object fetchPage(FetchRequest request, NodeMessage node, KotlinType2 type);
}
