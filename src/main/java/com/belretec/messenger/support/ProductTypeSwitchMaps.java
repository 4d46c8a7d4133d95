/*
 * Builds two static tables, one per enum, that map the ordinal of each listed constant to a case
 * number counted from 1: seven for country codes and four for product types. A switch reads
 * table[value.ordinal()] and branches on that number.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyMainProductType;

// Ordinal lookup tables used by switch statements over these enums
public abstract class ProductTypeSwitchMaps {

   public static final int[] $SwitchMap$com$norrifen$app$android$lillydoonamesfinderapp$data$model$CountryCode;

   public static final int[] $SwitchMap$com$norrifen$app$android$lillydoonamesfinderapp$data$model$subscriptionconfigurator$ShopifyMainProductType;

   static {
      // Sizing by values().length means an enum with more constants still fits, and slots that are
      // never assigned stay 0, which falls to a switch's default branch.
      int[] countryCodes = new int[CountryCode.values().length];

      // If a listed constant no longer exists, the NoSuchFieldError is swallowed so the rest of
      // the table still loads, and that slot stays 0.
      try {
         countryCodes[CountryCode.DE.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         countryCodes[CountryCode.AT.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         countryCodes[CountryCode.CH.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         countryCodes[CountryCode.FR.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         countryCodes[CountryCode.IT.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         countryCodes[CountryCode.ES.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         countryCodes[CountryCode.NL.ordinal()] = 7;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      $SwitchMap$com$norrifen$app$android$lillydoonamesfinderapp$data$model$CountryCode = countryCodes;

      // The product table follows the same pattern: DIAPERS 1, PANTS 2, DIAPERS_GREEN 3,
      // PANTS_GREEN 4.
      int[] productTypes = new int[ShopifyMainProductType.values().length];

      try {
         productTypes[ShopifyMainProductType.DIAPERS.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         productTypes[ShopifyMainProductType.PANTS.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         productTypes[ShopifyMainProductType.DIAPERS_GREEN.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         productTypes[ShopifyMainProductType.PANTS_GREEN.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      $SwitchMap$com$norrifen$app$android$lillydoonamesfinderapp$data$model$subscriptionconfigurator$ShopifyMainProductType = productTypes;
   }
}
