/*
 * Interface for values that can be invoked by name with a ge1 scope and an argument list, read as
 * a Boolean, Double or String, iterated, and unwrapped to another JsValue. The constants are
 * shared instances: UNDEFINED, NULL, three Hx1 values labelled continue, break and return, TRUE
 * and FALSE wrapping the Boolean constants, and EMPTY_STRING.
 */
package com.belretec.messenger.support;

import com.belretec.messenger.support.Gy1;
import com.belretec.messenger.support.Hx1;
import com.belretec.messenger.support.Yx1;
import com.belretec.messenger.support.ge1;
import com.belretec.messenger.support.my1;
import com.belretec.messenger.support.qx1;

import java.util.ArrayList;
import java.util.Iterator;

public interface JsValue {
    public static final Gy1 UNDEFINED = new Gy1();
    public static final Yx1 NULL = new Yx1();
    public static final Hx1 CONTINUE = new Hx1("continue");
    public static final Hx1 BREAK = new Hx1("break");
    public static final Hx1 RETURN = new Hx1("return");
    public static final qx1 TRUE = new qx1(Boolean.TRUE);
    public static final qx1 FALSE = new qx1(Boolean.FALSE);
    public static final my1 EMPTY_STRING = new my1("");

    JsValue callFunction(String name, ge1 scope, ArrayList arguments);

    Boolean getBoolean();

    Double getNumber();

    String getString();

    Iterator iterator();

    JsValue unwrap();
}
