/*
 * Reports, as an IOException, that writing into a flat byte array ran out of room, keeping the
 * IndexOutOfBoundsException as its cause.
 */
package com.belretec.messenger.support;

import java.io.IOException;

public final class OutputSpaceException extends IOException {
    public OutputSpaceException(IndexOutOfBoundsException indexOutOfBoundsException) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", indexOutOfBoundsException);
    }
}
