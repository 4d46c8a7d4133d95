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
    public static final BufferPool smallCodec = new BufferPool(4);
    public static final PrimaryHandler mediumCodec = new PrimaryHandler(24);
    public static final AbbreviatedTypes largeCodec = new AbbreviatedTypes(24);

    // Decrypts with a random IV; only the first block (the IV prefix, dropped by the caller) comes out garbled.
    public static byte[] aesDecrypt(byte[] bArr, byte[] bArr2) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec secretKeySpec = new SecretKeySpec(bArr2, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        SecureRandom secureRandom = new SecureRandom();
        byte[] iv = new byte[16];
        secureRandom.nextBytes(iv);
        cipher.init(2, secretKeySpec, new IvParameterSpec(iv));
        byte[] doFinal = cipher.doFinal(bArr);
        Intrinsics.checkNotNullExpressionValue(doFinal, "doFinal(...)");
        return doFinal;
    }

    // Returns the random IV followed by the ciphertext.
    public static byte[] aesEncrypt(byte[] bArr, byte[] bArr2) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec secretKeySpec = new SecretKeySpec(bArr, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        SecureRandom secureRandom = new SecureRandom();
        byte[] iv = new byte[16];
        secureRandom.nextBytes(iv);
        cipher.init(1, secretKeySpec, new IvParameterSpec(iv));
        byte[] doFinal = cipher.doFinal(bArr2);
        Intrinsics.checkNotNullExpressionValue(doFinal, "doFinal(...)");
        int length = doFinal.length;
        byte[] result = Arrays.copyOf(iv, 16 + length);
        System.arraycopy(doFinal, 0, result, 16, length);
        Intrinsics.checkNotNull(result);
        return result;
    }

    public static String buildHash(String str, String str2, String str3, String str4) {
        Intrinsics.checkNotNullParameter(str, "param1");
        Intrinsics.checkNotNullParameter(str2, "param2");
        Intrinsics.checkNotNullParameter(str3, "param3");
        Intrinsics.checkNotNullParameter(str4, "param4");
        return digest(digest(str3 + "x" + str + "x" + str2 + "x" + str4 + ";", "SHA-256"), "MD5");
    }

    public static String decryptString(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "encrypted");
        Intrinsics.checkNotNullParameter(str2, "derivedKey");
        String result = "";
        try {
            byte[] decode = Base64.decode(str, 2);
            Intrinsics.checkNotNull(decode);
            byte[] aesDecrypt = aesDecrypt(decode, deriveKey(str2));
            IndexRange indices = RangeUtils.until(16, aesDecrypt.length);
            Intrinsics.checkNotNullParameter(indices, "indices");
            byte[] plain;
            if (indices.isEmpty()) {
                plain = new byte[0];
            } else {
                int end = indices.last + 1;
                plain = ByteArrays.copyOfRange(aesDecrypt, indices.first, end);
            }
            result = new String(plain, Charsets.UTF8);
        } catch (Exception unused) {
        }
        return result;
    }

    public static String digest(String str, String str2) {
        try {
            MessageDigest instance = MessageDigest.getInstance(str2);
            byte[] bytes = str.getBytes(Charsets.UTF8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] digest = instance.digest(bytes);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            int length = digest.length;
            for (int i = 0; i < length; i++) {
                sb.append("0123456789ABCDEF".charAt((digest[i] >> 4) & 15));
                sb.append("0123456789ABCDEF".charAt(digest[i] & 15));
            }
            String sb2 = sb.toString();
            Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
            return sb2;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static void enforceEnd(Parcel parcel, int i) {
        if (parcel.dataPosition() != i) {
            throw new ParcelException("Overread allowed size end=" + i, parcel);
        }
    }

    public static void enforceSize(Parcel parcel, int i, int i2) {
        if (i != i2) {
            throw new ParcelException("Expected size " + i2 + " got " + i + " (0x" + Integer.toHexString(i) + ")", parcel);
        }
    }

    public static String encryptString(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "cleartext");
        Intrinsics.checkNotNullParameter(str2, "derivedKey");
        try {
            byte[] deriveKey = deriveKey(str2);
            Charset charset = Charsets.UTF8;
            byte[] bytes = str.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] encode = Base64.encode(aesEncrypt(deriveKey, bytes), 2);
            Intrinsics.checkNotNullExpressionValue(encode, "encode(...)");
            return new String(encode, charset);
        } catch (Exception unused) {
            return "";
        }
    }

    public static Bundle readBundle(Parcel parcel, int i) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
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
        validateSize(parcel, i, 8);
        return parcel.readDouble();
    }

    public static float readFloat(Parcel parcel, int i) {
        validateSize(parcel, i, 4);
        return parcel.readFloat();
    }

    public static Float readFloatObject(Parcel parcel, int i) {
        int readSize = readSize(parcel, i);
        if (readSize == 0) {
            return null;
        }
        enforceSize(parcel, readSize, 4);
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
        return (i & (-65536)) != -65536 ? (char) (i >> 16) : parcel.readInt();
    }

    public static Parcelable readParcelable(Parcel parcel, int i, Parcelable.Creator creator) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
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
        if (readSize != i2) {
            throw new ParcelException("Expected size " + i2 + " got " + readSize + " (0x" + Integer.toHexString(readSize) + ")", parcel);
        }
    }

    // Each digit in the input toggles between taking the input's character and the fixed pad's character.
    public static byte[] deriveKey(String str) {
        String str2 = "";
        boolean z = false;
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {
                z = !z;
            }
            if (z) {
                str2 = str2 + str.charAt(i);
            } else {
                str2 = str2 + "sjcpxmwygxeffiqrghkrnlupqqthgvie".charAt(i);
            }
        }
        byte[] bytes = str2.getBytes(Charsets.UTF8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        byte[] encoded = new SecretKeySpec(bytes, "AES").getEncoded();
        Intrinsics.checkNotNullExpressionValue(encoded, "getEncoded(...)");
        return encoded;
    }

    public static boolean readBoolean(Parcel parcel, int i) {
        validateSize(parcel, i, 4);
        return parcel.readInt() != 0;
    }

    public static byte readByte(Parcel parcel, int i) {
        validateSize(parcel, i, 4);
        return (byte) parcel.readInt();
    }

    public static void skipField(Parcel parcel, int i) {
        int readSize = readSize(parcel, i);
        parcel.setDataPosition(parcel.dataPosition() + readSize);
    }

    public static int readObjectHeader(Parcel parcel) {
        int readInt = parcel.readInt();
        int readSize = readSize(parcel, readInt);
        int dataPosition = parcel.dataPosition();
        char c = (char) readInt;
        if (c != 20293) {
            throw new ParcelException("Expected object header. Got 0x".concat(Integer.toHexString(readInt)), parcel);
        }
        int i = readSize + dataPosition;
        if (i < dataPosition || i > parcel.dataSize()) {
            throw new ParcelException("Size read is invalid start=" + dataPosition + " end=" + i, parcel);
        }
        return i;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
