/*
 * Click handler for the album menu. Each instance holds a fixed id, and on click it passes one
 * AlbumMenuData choice to the fragment's returnResult, so one class serves several menu rows.
 */
package com.belretec.messenger.support;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumMenuItemClickListener implements View.OnClickListener {

	public final int id;
	public final PhotoStepsAlbumMenuFragment fragment;

	public AlbumMenuItemClickListener(PhotoStepsAlbumMenuFragment photoStepsAlbumMenuFragment, int i) {
		this.id = i;
		this.fragment = photoStepsAlbumMenuFragment;
	}

	@Override
	public final void onClick(View view) {
		PhotoStepsAlbumMenuFragment photoStepsAlbumMenuFragment = this.fragment;
		// Ids 0, 1 and 2 pick delete, export-all and reminders. Any other id, negatives included,
		// falls to the default and returns INVITE_PARTNER.
		switch (id) {
			case 0:
				Intrinsics.checkNotNullParameter(photoStepsAlbumMenuFragment, "this$0");
				photoStepsAlbumMenuFragment.returnResult(AlbumMenuData.DELETE_ALBUM);
				return;
			case 1:
				Intrinsics.checkNotNullParameter(photoStepsAlbumMenuFragment, "this$0");
				photoStepsAlbumMenuFragment.returnResult(AlbumMenuData.EXPORT_ALL);
				return;
			case 2:
				Intrinsics.checkNotNullParameter(photoStepsAlbumMenuFragment, "this$0");
				photoStepsAlbumMenuFragment.returnResult(AlbumMenuData.REMINDERS);
				return;
			default:
				Intrinsics.checkNotNullParameter(photoStepsAlbumMenuFragment, "this$0");
				photoStepsAlbumMenuFragment.returnResult(AlbumMenuData.INVITE_PARTNER);
				return;
		}
	}
}
