package com.belretec.messenger.support;

public final class EmptyMarker {
}
