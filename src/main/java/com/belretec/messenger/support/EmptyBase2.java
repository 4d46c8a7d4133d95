package com.belretec.messenger.support;

public abstract class EmptyBase2 {}
