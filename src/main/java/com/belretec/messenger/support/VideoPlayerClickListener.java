/*
 * Click handler for the video fragment, where a fixed id picks the action. Id 0 starts the preview
 * through playPreview(true). Id 1 pauses the video and swaps the pause button for the play button.
 * Any other id finishes the hosting activity when there is one.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayerClickListener implements View.OnClickListener {
	public final int id;
	public final PhotoStepsVideoFragment fragment;

	public VideoPlayerClickListener(PhotoStepsVideoFragment photoStepsVideoFragment, int i) {
		this.id = i;
		this.fragment = photoStepsVideoFragment;
	}

	@Override
	public final void onClick(View view) {
		PhotoStepsVideoFragment photoStepsVideoFragment = this.fragment;
		switch (id) {
			case 0:
				Intrinsics.checkNotNullParameter(photoStepsVideoFragment, "this$0");
				photoStepsVideoFragment.playPreview(true);
				return;
			case 1:
				Intrinsics.checkNotNullParameter(photoStepsVideoFragment, "this$0");
				// binding is checked before each use. When it is null,
				// throwUninitializedPropertyAccessException throws, so the following throw null is
				// never reached.
				ConfiguratorViews configuratorViews2 = photoStepsVideoFragment.binding;
				if (configuratorViews2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				((VideoView) configuratorViews2.tabs).pause();
				ConfiguratorViews configuratorViews3 = photoStepsVideoFragment.binding;
				if (configuratorViews3 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				ImageView imageView = (ImageView) configuratorViews3.badge;
				Intrinsics.checkNotNullExpressionValue(imageView, "ivPlayBtn");
				// 0 is View.VISIBLE, so the play button shows while paused. The 8 below is
				// View.GONE, which hides the pause button without keeping its space.
				imageView.setVisibility(0);
				ConfiguratorViews configuratorViews4 = photoStepsVideoFragment.binding;
				if (configuratorViews4 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				ImageView imageView2 = (ImageView) configuratorViews4.title;
				Intrinsics.checkNotNullExpressionValue(imageView2, "ivPauseBtn");
				imageView2.setVisibility(8);
				return;
			default:
				Intrinsics.checkNotNullParameter(photoStepsVideoFragment, "this$0");
				Activity activity = photoStepsVideoFragment.activity();
				// With no activity, the click ends without any effect.
				if (activity != null) {
					activity.finish();
					return;
				}
				return;
		}
	}
}
