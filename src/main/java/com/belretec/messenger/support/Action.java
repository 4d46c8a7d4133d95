/*
 * Declares an abstract action whose subclasses supply a single no-argument execute step.
 */
package com.belretec.messenger.support;

public abstract class Action {

        public abstract void execute();


}
