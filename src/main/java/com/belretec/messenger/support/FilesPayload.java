/*
 * Value payload pairing a list of files with an optional orgId string, with equality over both
 * fields and a hash built from them.
 */
package com.belretec.messenger.support;

import java.util.List;

public final class FilesPayload extends Payload {
    public final List files;
    public final String orgId;

    public FilesPayload(List list, String str) {
        this.files = list;
        this.orgId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z2 = false;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Payload)) {
            return false;
        }
        FilesPayload filesPayload = (FilesPayload) ((Payload) obj);
        if (this.files.equals(filesPayload.files)) {
            String str = this.orgId;
            // A null orgId matches only another null orgId; otherwise String.equals decides.
            if (str == null) {
                if (filesPayload.orgId == null) {
                    z2 = true;
                }
            } else {
                z2 = str.equals(filesPayload.orgId);
            }
            if (z2) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed into the running value and then multiplied by 1000003. For example,
        // with orgId null the result is ((files.hashCode() ^ 1000003) * 1000003) ^ 0.
        int iHashCode = (this.files.hashCode() ^ 1000003) * 1000003;
        String str = this.orgId;
        return iHashCode ^ (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FilesPayload{files=");
        sb.append(this.files);
        sb.append(", orgId=");
        return Strings.concat(sb, this.orgId, "}");
    }
}
