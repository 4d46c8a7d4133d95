/*
 * Wraps a JSONObject of player options, and toString yields that object's JSON text. DEFAULT is
 * built once at class load, from the target of a MultiRoleHandler(8) after its put(1, "controls")
 * call.
 */
package com.belretec.messenger.support;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerOptions {
    public static final PlayerOptions DEFAULT;
    public final JSONObject options;

    static {
        MultiRoleHandler jSONObjectBuilder = new MultiRoleHandler(8);
        jSONObjectBuilder.put(1, "controls");
        // target is cast to JSONObject, so if the handler holds anything else, class
        // initialization fails and PlayerOptions cannot be loaded.
        DEFAULT = new PlayerOptions((JSONObject) jSONObjectBuilder.target);
    }

    public PlayerOptions(JSONObject jSONObject) {
        this.options = jSONObject;
    }

    @Override
    public final String toString() {
        String jSONObject = this.options.toString();
        Intrinsics.e(jSONObject, "playerOptions.toString()");
        return jSONObject;
    }
}
