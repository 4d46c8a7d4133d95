/*
 * Function check with two shared instances. Kind 0 accepts only functions that have a dispatch
 * receiver. Any other kind also accepts functions that have only an extension receiver.
 */
package com.belretec.messenger.support;

public final class FunctionTarget extends FunctionCheck {

    public static final FunctionTarget MUST_BE_MEMBER = new FunctionTarget("must be a member function", 0);

    public static final FunctionTarget MUST_BE_MEMBER_OR_EXTENSION = new FunctionTarget("must be a member or an extension function", 1);
    public final int kind;

    public FunctionTarget(String str, int i) {
        // The description string goes to FunctionCheck, and its second argument is always 0 here;
        // kind is kept in this class to choose the rule.
        super(str, 0);
        this.kind = i;
    }

    @Override
    public final boolean isApplicable(FunctionInfo function) {
        switch (this.kind) {
            case 0:
                if (function.dispatchReceiver != null) {
                    return true;
                }
                return false;
            default:
                if (function.dispatchReceiver != null || function.extensionReceiver != null) {
                    return true;
                }
                return false;
        }
    }
}
