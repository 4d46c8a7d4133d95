/*
 * Read-only view of content: its items, animatable, hidden flag, layout and key paths.
 */
package com.belretec.messenger.support;

import java.util.Collection;
import java.util.List;

public interface ContentModel extends ContentBase {
    Collection getItems();

    Descriptor2 getAnimatable();

    boolean isHidden();

    BuiltIns getLayout();

    List getKeyPaths();
}
