package com.belretec.messenger.support;

/**
 * Written for the build: the "get local user" use case the graph builds anew on each
 * request (ServiceFactory, kind 0 index 1) and hands to the subscription list; nothing in the tree
 * calls a member of it.
 */
public final class LocalUserUseCase {
}
