package com.belretec.messenger.support;

/**
 * Written for the build (not in the first commit): the result of a repository call that the shop
 * configurator's view model takes apart with "is Success" (value) and "is Failure"
 * (FailureResult, error). T is the value's type.
 */
public abstract class ResultBase<T> {
}
