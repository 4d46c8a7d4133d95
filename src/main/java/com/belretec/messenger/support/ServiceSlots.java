/*
 * A plain holder of public ServiceFactory fields, each starting as null, with no methods or logic
 * of its own. None of the fields is final, so any slot can be reassigned after construction, and a
 * reader must expect null until something assigns it. The field names follow a letter pattern with
 * an optional 0 suffix, and nothing here ties a slot to a particular factory or checks whether it
 * has been filled. The explicit null initializers match Java's default for reference fields, so
 * removing them changes nothing.
 */
package com.belretec.messenger.support;

public final class ServiceSlots implements SlotProvider, SlotHolder {
    /**
     * Upper-letter group: slots A through Q each have a 0-suffixed partner, while R through Z have
     * none, giving 43 fields.
     */
    public ServiceFactory slotA = null;
    public ServiceFactory slotA0 = null;
    public ServiceFactory slotB = null;
    public ServiceFactory slotB0 = null;
    public ServiceFactory slotC = null;
    public ServiceFactory slotC0 = null;
    public ServiceFactory slotD = null;
    public ServiceFactory slotD0 = null;
    public ServiceFactory slotE = null;
    public ServiceFactory slotE0 = null;
    public ServiceFactory slotF = null;
    public ServiceFactory slotF0 = null;
    public ServiceFactory slotG = null;
    public ServiceFactory slotG0 = null;
    public ServiceFactory slotH = null;
    public ServiceFactory slotH0 = null;
    public ServiceFactory slotI = null;
    public ServiceFactory slotI0 = null;
    public ServiceFactory slotJ = null;
    public ServiceFactory slotJ0 = null;
    public ServiceFactory slotK = null;
    public ServiceFactory slotK0 = null;
    public ServiceFactory slotL = null;
    public ServiceFactory slotL0 = null;
    public ServiceFactory slotM = null;
    public ServiceFactory slotM0 = null;
    public ServiceFactory slotN = null;
    public ServiceFactory slotN0 = null;
    public ServiceFactory slotO = null;
    public ServiceFactory slotO0 = null;
    public ServiceFactory slotP = null;
    public ServiceFactory slotP0 = null;
    public ServiceFactory slotQ = null;
    public ServiceFactory slotQ0 = null;
    /**
     * From R onward, the upper-letter slots have no 0-suffixed partner.
     */
    public ServiceFactory slotR = null;
    public ServiceFactory slotS = null;
    public ServiceFactory slotT = null;
    public ServiceFactory slotU = null;
    public ServiceFactory slotV = null;
    public ServiceFactory slotW = null;
    public ServiceFactory slotX = null;
    public ServiceFactory slotY = null;
    public ServiceFactory slotZ = null;

    /**
     * Lower-letter group: all 26 letters have a plain slot and a 0-suffixed slot, giving 52
     * fields, for 95 slots in the class in all.
     */
    public ServiceFactory slotLowerA = null;
    public ServiceFactory slotLowerA0 = null;
    public ServiceFactory slotLowerB = null;
    public ServiceFactory slotLowerB0 = null;
    public ServiceFactory slotLowerC = null;
    public ServiceFactory slotLowerC0 = null;
    public ServiceFactory slotLowerD = null;
    public ServiceFactory slotLowerD0 = null;
    public ServiceFactory slotLowerE = null;
    public ServiceFactory slotLowerE0 = null;
    public ServiceFactory slotLowerF = null;
    public ServiceFactory slotLowerF0 = null;
    public ServiceFactory slotLowerG = null;
    public ServiceFactory slotLowerG0 = null;
    public ServiceFactory slotLowerH = null;
    public ServiceFactory slotLowerH0 = null;
    public ServiceFactory slotLowerI = null;
    public ServiceFactory slotLowerI0 = null;
    public ServiceFactory slotLowerJ = null;
    public ServiceFactory slotLowerJ0 = null;
    public ServiceFactory slotLowerK = null;
    public ServiceFactory slotLowerK0 = null;
    public ServiceFactory slotLowerL = null;
    public ServiceFactory slotLowerL0 = null;
    public ServiceFactory slotLowerM = null;
    public ServiceFactory slotLowerM0 = null;
    public ServiceFactory slotLowerN = null;
    public ServiceFactory slotLowerN0 = null;
    public ServiceFactory slotLowerO = null;
    public ServiceFactory slotLowerO0 = null;
    public ServiceFactory slotLowerP = null;
    public ServiceFactory slotLowerP0 = null;
    public ServiceFactory slotLowerQ = null;
    public ServiceFactory slotLowerQ0 = null;
    public ServiceFactory slotLowerR = null;
    public ServiceFactory slotLowerR0 = null;
    public ServiceFactory slotLowerS = null;
    public ServiceFactory slotLowerS0 = null;
    public ServiceFactory slotLowerT = null;
    public ServiceFactory slotLowerT0 = null;
    public ServiceFactory slotLowerU = null;
    public ServiceFactory slotLowerU0 = null;
    public ServiceFactory slotLowerV = null;
    public ServiceFactory slotLowerV0 = null;
    public ServiceFactory slotLowerW = null;
    public ServiceFactory slotLowerW0 = null;
    public ServiceFactory slotLowerX = null;
    public ServiceFactory slotLowerX0 = null;
    public ServiceFactory slotLowerY = null;
    public ServiceFactory slotLowerY0 = null;
    public ServiceFactory slotLowerZ = null;
    public ServiceFactory slotLowerZ0 = null;
}
