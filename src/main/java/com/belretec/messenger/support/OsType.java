/*
 * Operating system kinds, each carrying a fixed protocol number from 0 to 3 that getNumber returns
 * regardless of declaration order.
 */
package com.belretec.messenger.support;

public enum OsType implements ProtocolEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    private final int number_;

    OsType(int number) {
        this.number_ = number;
    }

    @Override // com.belretec.messenger.support.ProtocolEnum
    public int getNumber() {
        return this.number_;
    }
}
