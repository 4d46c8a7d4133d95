/*
 * Concrete ControllerBase that only passes its delegate to the base constructor.
 */
package com.belretec.messenger.support;

public final class DelegatingWrapper2 extends ControllerBase {

   public DelegatingWrapper2(WrapperDelegate delegate) {
      super(delegate);
   }
}
