/*
 * Data-binding class for a camera settings layout with no bound variables. The static table links
 * six view ids to index slots, mDirtyFlags is read and written under the instance lock to answer
 * hasPendingBindings, and onFieldChange reports no change for any field.
 */
package com.belretec.messenger.support;

import android.util.SparseIntArray;
import android.view.View;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

public final class CameraSettingsBinding extends DataBindingBase
{
    /**
     * Indexes 1 to 6, one per listed view id, looked up by view id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    
    static {
        CameraSettingsBinding.sViewsWithIds.put(R.id.switchH265, 1);
        CameraSettingsBinding.sViewsWithIds.put(R.id.switchCrop, 2);
        CameraSettingsBinding.sViewsWithIds.put(R.id.switch4K, 3);
        CameraSettingsBinding.sViewsWithIds.put(R.id.textView10, 4);
        CameraSettingsBinding.sViewsWithIds.put(R.id.seekBarJpegQuality, 5);
        CameraSettingsBinding.sViewsWithIds.put(R.id.txtJpegQuality, 6);
    }
    
    public CameraSettingsBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        return false;
    }
}
