/*
 * Maps each UserType ordinal to a switch case number from 1 to 6, built once when the class is
 * initialized.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.UserType;

public abstract class UserTypeSwitchMap {
   public static final int[] $SwitchMap$com$norrifen$app$android$lillydoonamesfinderapp$data$model$UserType;

   static {
      // The array is sized from the enum as it exists at run time. Any ordinal without an entry
      // stays 0 and matches none of the cases.
      int[] map = new int[UserType.values().length];
      // Each assignment is guarded on its own. If a constant no longer exists, its
      // NoSuchFieldError is swallowed and the remaining entries are still filled.
      try {
         map[UserType.FEMALE_BABY.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         map[UserType.DEFAULT.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         map[UserType.PREGNANT.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         map[UserType.FEMALE.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         map[UserType.MALE_BABY.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         map[UserType.MALE.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$com$norrifen$app$android$lillydoonamesfinderapp$data$model$UserType = map;
   }
}
