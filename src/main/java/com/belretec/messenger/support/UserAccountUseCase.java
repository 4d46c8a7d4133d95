package com.belretec.messenger.support;

/**
 * Written for the build: the use case the graph builds anew on each request
 * (ServiceFactory, kind 0 index 15, after checking it has the local-user use case) and hands to the
 * subscription details as its "is show friend referral" use case; nothing in the tree calls a
 * member of it.
 */
public final class UserAccountUseCase {
}
