/*
 * Adds the ZSL capture setting to an image-capture configuration after the parent extender has
 * applied its part. When the ZSL option is present and a CameraQuirk is registered, mode 0 sets
 * CONTROL_ENABLE_ZSL to true and mode 1 sets it to false. Any other mode adds nothing. The
 * collected options are merged into the builder even when empty.
 */
package com.belretec.messenger.support;

import android.hardware.camera2.CaptureRequest;

public final class ZslCaptureExtender extends CaptureExtender {
   public static final ZslCaptureExtender INSTANCE;

   static {
      new ConfigUnpacker(25);
      INSTANCE = new ZslCaptureExtender();
   }

   @Override
   public final void applyConfig(SettingKeys config, ConfigBuilder builder) {
      super.applyConfig(config, builder);
      // Only ImmutableSettings are accepted. Any other config raises IllegalArgumentException
      // after the parent has already written to the builder.
      if (config instanceof ImmutableSettings) {
         ConfigBase2 settings = (ImmutableSettings) config;
         ConfigOptions2 options = ConfigOptions2.create();
         CameraOption zslOption = ImmutableSettings.ZSL_OPTION;
         if (settings.containsOption(zslOption)) {
            int zslMode = (Integer) settings.retrieveOption(zslOption);
            CameraQuirk quirk = (CameraQuirk) Quirks.INSTANCE.get(CameraQuirk.class);
            if (quirk != null) {
               if (zslMode != 0) {
                  if (zslMode == 1) {
                     options.insertOption(CaptureKeys.toOption(CaptureRequest.CONTROL_ENABLE_ZSL), Boolean.FALSE);
                  }
               } else {
                  options.insertOption(CaptureKeys.toOption(CaptureRequest.CONTROL_ENABLE_ZSL), Boolean.TRUE);
               }
            }
         }

         builder.merge(new CaptureKeys(17, SettingsUtil.toImmutable(options)));
      } else {
         throw new IllegalArgumentException("config is not ImageCaptureConfig");
      }
   }
}
