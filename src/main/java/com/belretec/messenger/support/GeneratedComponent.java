package com.belretec.messenger.support;

/**
 * Hilt's GeneratedComponent marker under the name the graph's classes use: a generated component
 * (activity, retained). Hilt's EntryPoints.get casts such a component to the entry point asked for.
 */
public interface GeneratedComponent extends dagger.hilt.internal.GeneratedComponent {
}
