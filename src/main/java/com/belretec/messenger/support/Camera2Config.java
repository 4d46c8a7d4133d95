/*
 * Wraps a mutable option set and exposes it either as config state or as the source for the two
 * request objects, each built with OptionsBundle.from(config). Kind 2, which the ConfigOptions2
 * constructor selects, also pins the target class to ImageAnalysisUseCase and supplies a unique
 * target name when none is set, so these options are in place before any request is built.
 */
package com.belretec.messenger.support;

import android.hardware.camera2.CaptureRequest;

import java.util.UUID;

public final class Camera2Config implements ConfigProvider, ExtendableBuilder {
    /**
     * Only kind 2 makes getConfigState return the options.
     */
    public int kind;
    public final ConfigOptions2 config;

    public Camera2Config(int kind) {
        this(kind, ConfigOptions2.create());
    }

    public Camera2Config(ConfigOptions2 configOptions2) {
        this(2, configOptions2);
    }

    // Kind 2 checks the configured target class and fills in the target class and name.
    private Camera2Config(int kind, ConfigOptions2 configOptions2) {
        this.kind = kind;
        this.config = configOptions2;
        if (kind == 2) {
            Object obj = null;
            try {
                // An IllegalArgumentException from the lookup counts as no value and leaves obj
                // null.
                obj = configOptions2.retrieveOption(TargetConfig.TARGET_CLASS);
            } catch (IllegalArgumentException unused) {
            }
            Class cls = (Class) obj;
            // A missing class is accepted and a matching class is inserted again unchanged; any
            // other class is rejected.
            if (cls != null && !cls.equals(ImageAnalysisUseCase.class)) {
                throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
            }
            ConfigOptions2 options = this.config;
            options.insertOption(TargetConfig.TARGET_CLASS, ImageAnalysisUseCase.class);
            Object obj2 = null;
            try {
                obj2 = options.retrieveOption(TargetConfig.TARGET_NAME);
            } catch (IllegalArgumentException unused) {
            }
            if (obj2 == null) {
                // The name is the canonical class name, then "-", then a random UUID, so two
                // configs built without a name get different names.
                options.insertOption(TargetConfig.TARGET_NAME, ImageAnalysisUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
            }
        }
    }

    @Override
    public final ReadableConfig getConfigState() {
        switch (this.kind) {
            case 0:
                throw null;
            case 1:
                throw null;
            default:
                return this.config;
        }
    }

    public CaptureRequestOptions createRequest() {
        return new CaptureRequestOptions(17, OptionsBundle.from(this.config));
    }

    @Override
    public SettingKeys createRequestBuilder() {
        return new FontConfigHolder(OptionsBundle.from(this.config));
    }

    public void setRequestOption(CaptureRequest.Key key, Object value) {
        // Wraps the camera2 key as a config option so it is stored with the other options and
        // carried into createRequest and createRequestBuilder.
        ConfigOption option = CaptureRequestOptions.createCaptureRequestOption(key);
        this.config.insertOption(option, value);
    }
}
