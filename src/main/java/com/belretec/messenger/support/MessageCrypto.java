/*
 * Encrypts and decrypts chat strings with AES/CBC, and builds uppercase hex digests.
 * `encryptString` runs `deriveKey`, then `aesEncrypt` (which returns the IV followed by the
 * ciphertext), then Base64. `decryptString` reverses this: Base64-decode, `aesDecrypt`, then drop
 * the first 16 bytes and read the rest as UTF-8. Both string methods return "" on any exception
 * rather than throwing. `buildHash` chains two `digest` calls.
 */
package com.belretec.messenger.support;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;

/**
 * The chat messages' encryption (the name the push service calls it by), moved here from
 * ParcelHelper.java so that the push receiver and the push service build without ParcelHelper's
 * parcel reader and codecs.
 */
public abstract class MessageCrypto {

    // Decrypts with a random IV; only the first block (the IV prefix, dropped by the caller) comes out garbled.
    public static byte[] aesDecrypt(byte[] bArr, byte[] bArr2) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The key is the second argument here, while `aesEncrypt` takes it first.
        SecretKeySpec secretKeySpec = new SecretKeySpec(bArr2, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        SecureRandom secureRandom = new SecureRandom();
        byte[] iv = new byte[16];
        secureRandom.nextBytes(iv);
        // Mode 2 is Cipher.DECRYPT_MODE.
        cipher.init(2, secretKeySpec, new IvParameterSpec(iv));
        byte[] doFinal = cipher.doFinal(bArr);
        Intrinsics.checkNotNullExpressionValue(doFinal, "doFinal(...)");
        return doFinal;
    }

    // Returns the random IV followed by the ciphertext.
    public static byte[] aesEncrypt(byte[] bArr, byte[] bArr2) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The key is the first argument and the plaintext the second.
        SecretKeySpec secretKeySpec = new SecretKeySpec(bArr, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        SecureRandom secureRandom = new SecureRandom();
        byte[] iv = new byte[16];
        secureRandom.nextBytes(iv);
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, secretKeySpec, new IvParameterSpec(iv));
        byte[] doFinal = cipher.doFinal(bArr2);
        Intrinsics.checkNotNullExpressionValue(doFinal, "doFinal(...)");
        int length = doFinal.length;
        // `copyOf` keeps the 16 IV bytes and zero-fills the rest up to 16 + length; the ciphertext
        // then fills offset 16 onward. For example, 5 plaintext bytes pad to one 16-byte block,
        // giving a 32-byte result.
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
        // The third parameter comes first. For example, ("a","b","c","d") hashes "cxaxbxd;" with
        // SHA-256 into 64 hex characters, and MD5 of that hex text gives the final 32 characters.
        return digest(digest(str3 + "x" + str + "x" + str2 + "x" + str4 + ";", "SHA-256"), "MD5");
    }

    public static String decryptString(String encrypted, String derivedKey) {
        Intrinsics.checkNotNullParameter(encrypted, "encrypted");
        Intrinsics.checkNotNullParameter(derivedKey, "derivedKey");
        // Stays "" when decoding, key setup or decryption throws, for example on bad Base64, a
        // wrong key or bad padding.
        String result = "";
        try {
            // Flag 2 is Base64.NO_WRAP, matching `encryptString`'s output.
            byte[] decode = Base64.decode(encrypted, 2);
            Intrinsics.checkNotNull(decode);
            byte[] aesDecrypt = aesDecrypt(decode, deriveKey(derivedKey));
            // Bytes from index 16 to the end; a result of 16 bytes or fewer gives an empty string.
            IntRange indices = RangesKt.until(16, aesDecrypt.length);
            Intrinsics.checkNotNullParameter(indices, "indices");
            byte[] plain;
            if (indices.isEmpty()) {
                plain = new byte[0];
            } else {
                int end = indices.getLast() + 1;
                plain = ArraysKt.copyOfRange(aesDecrypt, indices.getFirst(), end);
            }
            result = new String(plain, Charsets.UTF_8);
        } catch (Exception unused) {
        }
        return result;
    }

    public static String digest(String input, String algorithm) {
        try {
            MessageDigest instance = MessageDigest.getInstance(algorithm);
            byte[] bytes = input.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] digest = instance.digest(bytes);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            int length = digest.length;
            for (int i = 0; i < length; i++) {
                // High nibble first, then low. The `& 15` clears sign extension: byte 0xAB is -85,
                // -85 >> 4 is -6, and -6 & 15 is 10, which gives 'A'.
                sb.append("0123456789ABCDEF".charAt((digest[i] >> 4) & 15));
                sb.append("0123456789ABCDEF".charAt(digest[i] & 15));
            }
            String hex = sb.toString();
            Intrinsics.checkNotNullExpressionValue(hex, "toString(...)");
            return hex;
        } catch (Throwable th) {
            // Rethrows the checked exception for an unknown algorithm name unwrapped, so callers
            // need no throws clause.
            throw sneakyThrow(th);
        }
    }

    public static String encryptString(String cleartext, String derivedKey) {
        Intrinsics.checkNotNullParameter(cleartext, "cleartext");
        Intrinsics.checkNotNullParameter(derivedKey, "derivedKey");
        try {
            byte[] deriveKey = deriveKey(derivedKey);
            Charset charset = Charsets.UTF_8;
            byte[] bytes = cleartext.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            // NO_WRAP keeps the Base64 text on one line.
            byte[] encode = Base64.encode(aesEncrypt(deriveKey, bytes), 2);
            Intrinsics.checkNotNullExpressionValue(encode, "encode(...)");
            return new String(encode, charset);
        } catch (Exception unused) {
            // Any failure, including an InvalidKeyException from a key that is not 16, 24 or 32
            // bytes, yields "".
            return "";
        }
    }

    // Each digit in the input toggles between taking the input's character and the fixed pad's character.
    public static byte[] deriveKey(String str) {
        String keyText = "";
        boolean z = false;
        // The key has one character per input character. A digit flips the mode before its own
        // character is chosen. For "ab1cd2e", the pad's characters 0 and 1 are taken, then "1cd",
        // then the pad's characters 5 and 6. The pad is indexed by i, so inputs longer than it
        // throw when i passes its end.
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {
                z = !z;
            }
            if (z) {
                keyText = keyText + str.charAt(i);
            } else {
                keyText = keyText + "sjcpxmwygxeffiqrghkrnlupqqthgvie".charAt(i);
            }
        }
        byte[] bytes = keyText.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        byte[] encoded = new SecretKeySpec(bytes, "AES").getEncoded();
        Intrinsics.checkNotNullExpressionValue(encoded, "getEncoded(...)");
        return encoded;
    }


    /**
     * Type erasure lets a checked Throwable escape as T. The RuntimeException return type only
     * lets callers write `throw sneakyThrow(...)`.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
