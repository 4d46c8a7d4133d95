/*
 * Immutable value holding a token, its expiration timestamp and a response code, where the token
 * and the code may be null. equals, hashCode and toString cover all three fields. createBuilder
 * returns a ContextLifecycle with its timestamp preset to 0.
 */
package com.belretec.messenger.support;

public final class TokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final ResponseCode responseCode;
    public TokenResult(String str, long j, ResponseCode code) {
        this.token = str;
        this.tokenExpirationTimestamp = j;
        this.responseCode = code;
    }

    @Override
    public final boolean equals(Object obj) {

        if (obj == this) {
            return true;
        }

        if (obj instanceof TokenResult) {

            TokenResult other = (TokenResult) obj;

            String str = this.token;
            // A null token equals only another null token, and the response code below follows the
            // same rule.
            if (str != null ? !str.equals(other.token) : other.token != null) {
                return false;
            }
            if (this.tokenExpirationTimestamp != other.tokenExpirationTimestamp) {
                return false;
            }
            ResponseCode code = this.responseCode;
            return code == null ? other.responseCode == null : code.equals(other.responseCode);
        }
        return false;
    }

    @Override
    public final int hashCode() {

        String str = this.token;
        // Each field's hash is XORed into a running value that is multiplied by 1000003 between
        // fields. The long timestamp is folded to an int by XORing its high and low 32-bit halves.
        int iHashCode = ((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003;
        long j = this.tokenExpirationTimestamp;
        ResponseCode code = this.responseCode;
        return (((int) (j ^ (j >>> 32))) ^ iHashCode) * 1000003 ^ (code != null ? code.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TokenResult{token=" + this.token + ", tokenExpirationTimestamp=" + this.tokenExpirationTimestamp + ", responseCode=" + this.responseCode + "}";
    }

    public static ContextLifecycle createBuilder() {

        ContextLifecycle contextLifecycle = new ContextLifecycle(6);
        contextLifecycle.timestamp = 0L;
        return contextLifecycle;
    }
}
