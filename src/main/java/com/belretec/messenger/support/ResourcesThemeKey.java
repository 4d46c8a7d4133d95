/*
 * Pairs a Resources object with an optional Theme as a value key. Two keys are equal when their
 * Resources are equal and their themes are equal or both null, and hashCode combines the same two
 * fields so equal keys hash alike.
 */
package com.belretec.messenger.support;

import android.content.res.Resources;

import java.util.Objects;

public final class ResourcesThemeKey {
    public final Resources resources;
    public final Resources.Theme theme;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ResourcesThemeKey.class != object.getClass()) {
            return false;
        }
        ResourcesThemeKey resourcesThemeKey = (ResourcesThemeKey)object;
        // resources is compared with equals on this side, so it must be non-null. theme goes
        // through Objects.equals, which accepts null.
        if (!this.resources.equals((Object)resourcesThemeKey.resources)) return false;
        if (!Objects.equals(this.theme, resourcesThemeKey.theme)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.resources, this.theme);
    }

    public ResourcesThemeKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }
}
