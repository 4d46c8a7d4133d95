/*
 * Reads the running Java major version once, from the java.version property, into MAJOR_VERSION.
 * parseJavaVersion splits on dots and underscores and skips a leading 1, so 1.8.0_292 gives 8 and
 * 17.0.2 gives 17. If that fails, the leading digits are parsed instead, and 6 is the final
 * default.
 */
package com.belretec.messenger.support;

public abstract class JavaVersion {
    public static final int MAJOR_VERSION = getMajorVersion();

    private static int getMajorVersion() {
        String property = System.getProperty("java.version");
        int version = parseJavaVersion(property);
        if (version == -1) {
            // Fall back to the leading digits of the version string.
            try {
                StringBuilder major = new StringBuilder();
                for (int i = 0; i < property.length(); i++) {
                    char charAt = property.charAt(i);
                    if (!Character.isDigit(charAt)) {
                        break;
                    }
                    major.append(charAt);
                }
                // An empty digit run makes parseInt throw, which keeps -1 and leads to the default
                // of 6.
                version = Integer.parseInt(major.toString());
            } catch (NumberFormatException e) {
            }
        }
        return version == -1 ? 6 : version;
    }

    private static int parseJavaVersion(String version) {
        try {
            String[] parts = version.split("[._]");
            int major = Integer.parseInt(parts[0]);
            if (major == 1 && parts.length > 1) {
                major = Integer.parseInt(parts[1]);
            }
            return major;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

}
