/*
 * Holds the views of an agent avatar item: the root constraint layout, the photo view and the name
 * text; getView hands back the root so callers can attach it.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belretec.messenger.ui.customview.agentphoto.AgentPhotoView;

public final class AgentAvatarBinding implements ViewProvider {
    public final AgentPhotoView avatar;
    public final TextView nameView;
    public final ConstraintLayout root;

    public AgentAvatarBinding(ConstraintLayout constraintLayout, AgentPhotoView agentPhotoView, TextView textView) {
        this.root = constraintLayout;
        this.avatar = agentPhotoView;
        this.nameView = textView;
    }

    @Override
    public final View getView() {
        return this.root;
    }
}
