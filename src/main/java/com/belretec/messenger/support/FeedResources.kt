package com.belretec.messenger.support

// Written for the build: the states loadContentWallFeed (ContentWallFeedLoader.kt) hands its
// collector: the load started, it answered, or it failed with the mapped error.

class ResourceLoading

class ResourceSuccess<T>(val data: T)

class ResourceFailure(val error: ErrorMessage)
