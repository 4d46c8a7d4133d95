/*
 * Static pass-throughs that build an AccessibilityNodeInfo.RangeInfo and read or write a node's
 * state description, returning the range info typed as Object.
 */
package com.belretec.messenger.support;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityNodeInfoHelper {
   public static Object createRangeInfo(int type, float min, float max, float current) {
      return new AccessibilityNodeInfo.RangeInfo(type, min, max, current);
   }

   /**
    * getStateDescription and setStateDescription exist only from API level 30, so calling these on
    * older releases fails.
    */
   public static CharSequence getStateDescriptionCompat(AccessibilityNodeInfo info) {
      return info.getStateDescription();
   }

   public static void setStateDescriptionCompat(AccessibilityNodeInfo info, CharSequence stateDescription) {
      info.setStateDescription(stateDescription);
   }
}
