/*
 * Export file formats keyed by filename suffix, with lookup by file name and suffixes for
 * temporary files.
 */
package com.belretec.messenger.support;

public enum ExportFormat {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    ExportFormat(String x) {
        this.extension = x;
    }

    /**
     * Checks suffixes in declaration order and is case-sensitive; an unmatched name such as
     * notes.txt is logged and treated as JSON.
     */
    public static ExportFormat forFile(String filename) {
        for (ExportFormat format : values()) {
            if (filename.endsWith(format.extension)) {
                return format;
            }
        }
        AnimationLogger.warning("Unable to find correct extension for " + filename);
        return JSON;
    }

    public String tempExtension() {
        return ".temp" + this.extension;
    }

    @Override
    public String toString() {
        return this.extension;
    }
}
