package com.belretec.messenger.support;

/**
 * A stateless module of the singleton component (AppComponent.repositoryModule); ServiceFactory reads it
 * before each of its recipes. The recipes themselves are in ServiceFactory.
 */
public final class RepositoryModule {
}
