/*
 * Animatable float property that stores one alpha value as a tag on a ViewGroup and copies it onto
 * each current child; a group with no tag reads back 1.0.
 */
package com.belretec.messenger.support;

import android.util.Property;
import android.view.ViewGroup;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty CHILDREN_ALPHA = new ChildrenAlphaProperty(Float.class, "childrenAlpha");

    public ChildrenAlphaProperty(Class cls, String str) {
        super(cls, str);
    }

    @Override
    public final Object get(Object obj) {
        // The tag is the only record of the value; the children's own alpha values are never read
        // back.
        Float f = (Float) ((ViewGroup) obj).getTag(R.id.mtrl_internal_children_alpha_tag);
        return f == null ? Float.valueOf(1.0f) : f;
    }

    @Override
    public final void set(Object obj, Object value) {
        ViewGroup viewGroup = (ViewGroup) obj;
        float floatValue = ((Float) value).floatValue();
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(floatValue));
        // Only children present at call time get the alpha, so views added later keep their own.
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(floatValue);
        }
    }
}
