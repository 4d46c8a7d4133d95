/*
 * Describes a merge-paths element that becomes drawable content only when the target allows merge
 * paths.
 */
package com.belretec.messenger.support;

public final class MergePathsContent implements ContentModel {

    public final MergePathsMode mode;
    public final boolean hidden;

    public MergePathsContent(String name, MergePathsMode mergePathsMode, boolean z) {
        this.mode = mergePathsMode;
        this.hidden = z;
    }

    /**
     * Otherwise it logs a warning and returns null, so callers must cope with getting no content
     * object.
     */
    @Override // com.belretec.messenger.support.ContentModel
    public final Content toContent(ProgressTarget progressTarget, BaseLayer baseLayer) {
        if (progressTarget.mergePathsEnabled) {
            return new MergePathsContent2(this);
        }
        AnimationLogger.warning("Animation contains merge paths but they are disabled.");
        return null;
    }

    @Override
    public final String toString() {
        return "MergePaths{mode=" + this.mode + '}';
    }
}
