/*
 * Static string helpers that limit case changes to ASCII letters and that turn content or a class
 * descriptor into plain strings.
 */
package com.belretec.messenger.support;

public abstract class TextUtils2 {
    public static final String toPlainText(String str, String contentType) {
        b90.f(str, "<this>");
        // text/plain passes through unchanged. text/html is converted by R30.a with flag 0 and
        // then turned into a String. Any other type is logged and the input is returned as given.
        if (!b90.a(contentType, "text/plain")) {
            if (b90.a(contentType, "text/html")) {
                str = R30.a(str, 0).toString();
            } else {
                Logger2.log(b90.m(contentType, "String.toPlainText unsupported contentType "), null, 6);
            }
        }
        return str;
    }

    public static final String capitalize(String str) {
        b90.f(str, "<this>");
        if (str.length() != 0) {
            char charAt = str.charAt(0);
            // 97 to 122 is 'a' to 'z', so only an ASCII lowercase first letter changes: "apple"
            // becomes "Apple", while "Apple" and "élan" come back unchanged.
            if (97 <= charAt && charAt < 123) {
                char upperCase = Character.toUpperCase(charAt);
                String substring = str.substring(1);
                b90.e(substring, "substring(...)");
                str = upperCase + substring;
            }
        }
        return str;
    }

    public static final boolean isUpperAt(int i, String str) {
        char charAt = str.charAt(i);
        // '[' directly follows 'Z', so only 'A' to 'Z' count as uppercase. The index must lie
        // within the string, or charAt throws.
        return 'A' <= charAt && charAt < '[';
    }

    public static final String internalNameOf(Zq classDescriptor, String str) {
        b90.f(classDescriptor, "classDescriptor");
        // Reading the static field makes sure ya0 is initialized.
        String staticValue = ya0.a;
        // The descriptor's unsafe name is looked up with ya0.f. A non-null result becomes an
        // internal name through id0.b(...).e(); a null result falls back to KD.a with dK.g.
        tU unsafeName = tG.g(classDescriptor).i();
        b90.e(unsafeName, "toUnsafe(...)");
        jr javaName = ya0.f(unsafeName);
        String internalName;
        if (javaName != null) {
            internalName = id0.b(javaName).e();
            b90.e(internalName, "getInternalName(...)");
        } else {
            internalName = KD.a(classDescriptor, dK.g);
        }
        b90.f(internalName, "internalName");
        // For example, internal name N and str "x" give "N.x".
        return internalName + "." + str;
    }

    public static final String toLowerAscii(String str) {
        b90.f(str, "<this>");
        StringBuilder sb = new StringBuilder(str.length());
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            // Only 'A' to 'Z' are lowered: "ABc" becomes "abc", while a letter such as 'É' is
            // kept, so the output is always as long as the input.
            if ('A' <= charAt && charAt < '[') {
                charAt = Character.toLowerCase(charAt);
            }
            sb.append(charAt);
        }
        String result = sb.toString();
        b90.e(result, "toString(...)");
        return result;
    }
}
