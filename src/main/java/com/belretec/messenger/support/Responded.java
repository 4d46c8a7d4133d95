/*
 * Holds an answer string as a response state, with value equality on that string.
 */
package com.belretec.messenger.support;

public final class Responded extends ResponseState {
    public final String answer;

    public Responded(String str) {
        super();
        // A null answer throws here, which lets hashCode call answer.hashCode without a null
        // check.
        Checks.paramNotNull(str, "answer");
        this.answer = str;
    }

    public String toString() {
        // Renders, for example, Responded(answer=yes).
        return CodeHelpers.appendStringChar(StringBuilderFactory.create("Responded(answer="), this.answer, ')');
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Responded)) {
            return false;
        }
        return Checks.equal(this.answer, ((Responded) obj).answer);
    }

    public int hashCode() {
        return this.answer.hashCode();
    }
}
