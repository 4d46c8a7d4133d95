/*
 * Reads tagged fields from a Parcel, where each field starts with an int header that carries a
 * size. Variable-length readers remember where the payload starts, return null for size 0, and
 * then jump to start plus size, so the next read lines up however much the payload read consumed.
 * Fixed-width readers demand an exact size and throw ParcelException otherwise. readObjectHeader
 * opens an object and returns its end offset, which enforceEnd checks once all fields are read.
 */
package com.belretec.messenger.support;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public abstract class ParcelHelper {
    /**
     * Static instances built once when the class loads.
     */
    public static final BufferPool smallCodec = new BufferPool(4);
    public static final PrimaryHandler mediumCodec = new PrimaryHandler(24);
    public static final AbbreviatedTypes largeCodec = new AbbreviatedTypes(24);

    public static void enforceEnd(Parcel parcel, int i) {
        // Called with the end returned by readObjectHeader; stopping short of it or reading past
        // it both throw.
        if (parcel.dataPosition() != i) {
            throw new ParcelException("Overread allowed size end=" + i, parcel);
        }
    }

    public static void enforceSize(Parcel parcel, int i, int i2) {
        // Compares a size the caller has already read, unlike validateSize, which reads the size
        // from the header first.
        if (i != i2) {
            throw new ParcelException("Expected size " + i2 + " got " + i + " (0x" + Integer.toHexString(i) + ")", parcel);
        }
    }

    public static Bundle readBundle(Parcel parcel, int i) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
        // Moves to the field end even if readBundle consumed a different number of bytes than the
        // declared size.
        parcel.setDataPosition(dataPosition + readSize);
        return bundle;
    }

    public static byte[] readByteArray(Parcel parcel, int i) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        byte[] createByteArray = parcel.createByteArray();
        parcel.setDataPosition(readSize + dataPosition);
        return createByteArray;
    }

    public static double readDouble(Parcel parcel, int i) {
        // A double field must declare exactly 8 bytes.
        validateSize(parcel, i, 8);
        return parcel.readDouble();
    }

    public static float readFloat(Parcel parcel, int i) {
        validateSize(parcel, i, 4);
        return parcel.readFloat();
    }

    public static Float readFloatObject(Parcel parcel, int i) {
        int readSize = readSize(parcel, i);
        // Size 0 encodes a null Float, and any size other than 4 throws.
        if (readSize == 0) {
            return null;
        }
        enforceSize(parcel, readSize, 4);
        // The position is not reset here, because exactly 4 bytes were declared and read.
        return Float.valueOf(parcel.readFloat());
    }

    public static IBinder readBinder(Parcel parcel, int i) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        parcel.setDataPosition(dataPosition + readSize);
        return readStrongBinder;
    }

    public static int readInt(Parcel parcel, int i) {
        validateSize(parcel, i, 4);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int i) {
        validateSize(parcel, i, 8);
        return parcel.readLong();
    }

    // The size sits in the upper 16 bits of the header, or follows as an int when they are all set.
    public static int readSize(Parcel parcel, int i) {
        // Header 0x00080003 has upper bits 0x0008, which gives size 8. Header 0xFFFF0003 has them
        // all set, so the size is the next int and the position moves past it.
        return (i & (-65536)) != -65536 ? (char) (i >> 16) : parcel.readInt();
    }

    public static Parcelable readParcelable(Parcel parcel, int i, Parcelable.Creator creator) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        // The creator may read any amount; the reset below keeps the position at the field end.
        Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + readSize);
        return parcelable;
    }

    public static String readString(Parcel parcel, int i) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        String str = parcel.readString();
        parcel.setDataPosition(dataPosition + readSize);
        return str;
    }

    public static String[] readStringArray(Parcel parcel, int i) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        String[] createStringArray = parcel.createStringArray();
        parcel.setDataPosition(dataPosition + readSize);
        return createStringArray;
    }

    public static Object[] readTypedArray(Parcel parcel, int i, Parcelable.Creator creator) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        Object[] createTypedArray = parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + readSize);
        return createTypedArray;
    }

    public static ArrayList readTypedArrayList(Parcel parcel, int i, Parcelable.Creator creator) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        ArrayList createTypedArrayList = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(dataPosition + readSize);
        return createTypedArrayList;
    }

    public static void validateSize(Parcel parcel, int i, int i2) {
        int readSize = readSize(parcel, i);
        // This also consumes an extended size int first, so the value read next starts at the
        // payload.
        if (readSize != i2) {
            throw new ParcelException("Expected size " + i2 + " got " + readSize + " (0x" + Integer.toHexString(readSize) + ")", parcel);
        }
    }

    public static boolean readBoolean(Parcel parcel, int i) {
        validateSize(parcel, i, 4);
        // Any nonzero int reads as true.
        return parcel.readInt() != 0;
    }

    public static byte readByte(Parcel parcel, int i) {
        validateSize(parcel, i, 4);
        // The byte is stored as a full int; the cast keeps only the low 8 bits, so 0x1FF becomes
        // -1.
        return (byte) parcel.readInt();
    }

    public static void skipField(Parcel parcel, int i) {
        int readSize = readSize(parcel, i);
        // Skips only the payload; readSize has already consumed any extended size int.
        parcel.setDataPosition(parcel.dataPosition() + readSize);
    }

    public static int readObjectHeader(Parcel parcel) {
        int readInt = parcel.readInt();
        // The size is read before the id is checked, so a header that is then rejected may already
        // have consumed an extended size int.
        int readSize = readSize(parcel, readInt);
        int dataPosition = parcel.dataPosition();
        // Only the low 16 bits identify an object header, and they must equal 20293, the value
        // StringPairParcelable writes.
        char c = (char) readInt;
        if (c != 20293) {
            throw new ParcelException("Expected object header. Got 0x".concat(Integer.toHexString(readInt)), parcel);
        }
        int i = readSize + dataPosition;
        // A negative or overflowing size makes end fall below start; an end beyond dataSize means
        // the object claims more bytes than the parcel holds.
        if (i < dataPosition || i > parcel.dataSize()) {
            throw new ParcelException("Size read is invalid start=" + dataPosition + " end=" + i, parcel);
        }
        return i;
    }
}
