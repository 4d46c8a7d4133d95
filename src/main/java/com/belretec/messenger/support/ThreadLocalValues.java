/*
 * Gives each thread its own lazily created helper, picked by kind: AES ciphers in several modes, a
 * string builder, three US-locale date and time formats, plain or secure randoms, a looper-bound
 * scheduler, or a zero Long. initialValue runs on a thread's first get, so each thread builds its
 * value once and then reuses it. Per-thread copies matter for Cipher, SimpleDateFormat and
 * StringBuilder, whose instances are not safe to share between threads.
 */
package com.belretec.messenger.support;

import android.os.Handler;
import android.os.Looper;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

import javax.crypto.Cipher;

public final class ThreadLocalValues extends ThreadLocal {
    public final int kind;

    public ThreadLocalValues(int i) {
        this.kind = i;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                try {
                    return (Cipher) CipherFactory.instance.create("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    // Cipher lookup failures become unchecked, so they surface on that thread's
                    // first get rather than when this object is built.
                    throw new IllegalStateException(e);
                }
            case 1:
                try {
                    return (Cipher) CipherFactory.instance.create("AES/ECB/NOPADDING");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 2:
                try {
                    return (Cipher) CipherFactory.instance.create("AES/CTR/NOPADDING");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 3:
                try {
                    return (Cipher) CipherFactory.instance.create("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 4:
                try {
                    return (Cipher) CipherFactory.instance.create("AES/GCM-SIV/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 5:
                return new StringBuilder("Picasso-");
            case 6:
                return new SimpleDateFormat("yyyy:MM:dd", Locale.US);
            case 7:
                return new SimpleDateFormat("HH:mm:ss", Locale.US);
            case 8:
                return new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);
            case 9:
                return new Random();
            case 10:
                // Main-thread callers share the app-wide scheduler, other threads with a looper
                // get one bound to their own looper, and threads without a looper get null.
                Looper myLooper2 = Looper.myLooper();
                MainThreadScheduler mainThreadScheduler = null;
                if (myLooper2 == Looper.getMainLooper()) {
                    mainThreadScheduler = AppHolder.mainScheduler();
                } else if (Looper.myLooper() != null) {
                    Handler handler = new Handler(Looper.myLooper());
                    mainThreadScheduler = new MainThreadScheduler(handler);
                }
                return mainThreadScheduler;
            case 11:
                Random random = new SecureRandom();
                // Draws one value at once so the generator seeds itself when created instead of on
                // first real use.
                random.nextLong();
                return random;

            default:
                return 0L;
        }
    }
}
