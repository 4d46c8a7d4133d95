/*
 * Interface whose members have single-letter names; AttributeSerializer returns its descriptor
 * through this type.
 */
package com.belretec.messenger.support;

import java.util.List;

public interface SerialDescriptor {
    int a(String str);

    String b();

    int c();

    String d(int i);

    ImageCaptureBase f();

    List g();

    boolean h();

    boolean i();

    List j(int i);

    SerialDescriptor k(int i);

    boolean l(int i);
}
