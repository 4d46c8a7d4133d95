/*
 * A one-argument function object standing for Member.isSynthetic: it reports that method's name,
 * owner and JVM signature, and invoke applies it to a reflected member.
 */
package com.belretec.messenger.support;

import java.lang.reflect.Member;

public final class SyntheticMemberPredicate extends MemberReference implements UnaryFunction {

    public static final SyntheticMemberPredicate INSTANCE = new SyntheticMemberPredicate(1);

    public SyntheticMemberPredicate(int arity) {
        super(arity);
    }

    @Override
    public final String getName() {
        return "isSynthetic";
    }

    @Override
    public final DeclarationOwner getOwner() {
        return ReflectionSupport.factory.classFor(Member.class);
    }

    @Override
    public final String getSignature() {
        // In a JVM descriptor, "()Z" means no parameters and a boolean result.
        return "isSynthetic()Z";
    }

    @Override
    public final Object invoke(Object obj) {
        Member member = (Member) obj;
        NullChecks.checkParameter(member, "");
        // The result is boxed as a Boolean; a non-Member argument throws ClassCastException at the
        // cast above.
        return Boolean.valueOf(member.isSynthetic());
    }
}
