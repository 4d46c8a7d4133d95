package com.belretec.messenger.support

// Written (not in the first commit): the state of a loaded page as FamilyGameFragment's dataState
// observer reads it (Success with its data, Error, Loading), with only those members.
sealed class Resource<T>(val data: T?) {
    class Success<T>(data: T) : Resource<T>(data)
    class Error<T>(val message: String?) : Resource<T>(null)
    class Loading<T> : Resource<T>(null)
}
