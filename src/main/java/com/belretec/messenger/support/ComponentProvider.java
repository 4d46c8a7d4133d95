package com.belretec.messenger.support;

/**
 * Written: the owner of a generated component (Hilt's GeneratedComponentManager, in the graph
 * GeneratedComponentOwner) under the name the generated sheet base HiltBaseFragment implements.
 */
public interface ComponentProvider extends GeneratedComponentOwner {
}
