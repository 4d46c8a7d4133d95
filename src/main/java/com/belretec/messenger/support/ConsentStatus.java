/*
 * Maps consent states to fixed integer numbers. Each constant stores its number, getNumber returns
 * it, and forNumber maps a number back to a constant, returning null for anything other than 0, 1
 * or 2. getInternalValueMap hands out the shared verifier held in EnumVerifiers, while valueMap is
 * a separate converter kept in a static field.
 */
package com.belretec.messenger.support;

public enum ConsentStatus implements OptionalFlags {
    CONSENT_STATUS_UNSPECIFIED(0),
    GRANTED(1),
    DENIED(2);

    private static final EnumLiteMap valueMap = new EnumConverter(5);
    private final int value;

    ConsentStatus(int value) {
        this.value = value;
    }

    public static EnumVerifier getInternalValueMap() {
        return EnumVerifiers.consentStatus;
    }

    /**
     * Produces text such as <...ConsentStatus@1b2c3d number=1 name=GRANTED>, where the hex part is
     * the identity hash and so changes from run to run.
     */
    @Override
    public final String toString() {
        Class<ConsentStatus> cls = ConsentStatus.class;
        Integer identityHash = Integer.valueOf(System.identityHashCode(this));
        int number = this.value;
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append(cls.getName());
        sb.append('@');
        sb.append(Integer.toHexString(identityHash.intValue()));
        sb.append(" number=");
        sb.append(number);
        sb.append(" name=");
        sb.append(name());
        sb.append(">");
        return sb.toString();
    }

    public final int getNumber() {
        return this.value;
    }

    public static ConsentStatus forNumber(int number) {
        if (number == 0) {
            return CONSENT_STATUS_UNSPECIFIED;
        }
        if (number == 1) {
            return GRANTED;
        }
        if (number != 2) {
            return null;
        }
        return DENIED;
    }
}
