/*
 * An immutable value holder for five installation fields: uri, fid, refresh token, auth token and
 * response code. Equality, hashing and the text form all cover every field, so two instances with
 * the same values are interchangeable as map keys.
 */
package com.belretec.messenger.support;

public final class InstallationResponse {
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final TokenResult authToken;
    public final ConfigStatus responseCode;

    public InstallationResponse(String uri, String fid, String refreshToken, TokenResult authToken, ConfigStatus responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof InstallationResponse) {
            InstallationResponse other = (InstallationResponse) o;
            // Each field is compared null-safely: two nulls match, and a null never equals a
            // non-null. The class is final, so the instanceof check admits only this exact type.
            return (this.uri == null ? other.uri == null : this.uri.equals(other.uri)) && (this.fid == null ? other.fid == null : this.fid.equals(other.fid)) && (this.refreshToken == null ? other.refreshToken == null : this.refreshToken.equals(other.refreshToken)) && (this.authToken == null ? other.authToken == null : this.authToken.equals(other.authToken)) && (this.responseCode == null ? other.responseCode == null : this.responseCode.equals(other.responseCode));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Multiply-and-xor over the five fields in declaration order. A null field contributes 0,
        // so an all-null instance hashes from the seed and multiplications alone, and equal
        // instances always give equal hashes.
        int h = 1000003;
        h ^= this.uri == null ? 0 : this.uri.hashCode();
        h *= 1000003;
        h ^= this.fid == null ? 0 : this.fid.hashCode();
        h *= 1000003;
        h ^= this.refreshToken == null ? 0 : this.refreshToken.hashCode();
        h *= 1000003;
        h ^= this.authToken == null ? 0 : this.authToken.hashCode();
        h *= 1000003;
        h ^= this.responseCode == null ? 0 : this.responseCode.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Prints every field, nulls as "null", in declaration order.
        return "InstallationResponse{uri=" + this.uri + ", fid=" + this.fid + ", refreshToken=" + this.refreshToken + ", authToken=" + this.authToken + ", responseCode=" + this.responseCode + "}";
    }
}
