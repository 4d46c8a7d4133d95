package com.belretec.messenger.support

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar

// Written for the own profile's preview (BBProfilePreviewFragment), from its callers.

/**
 * NamesignDesignItemBinding's kind-1 form (its 12-argument RelativeLayout constructor; the class is a
 * switch over other screens' layouts and can't compile yet), under the names the preview reads: the
 * family card (secondPhotoView, the match profile's card binding), the expanded card (photoView), the
 * action button (thirdPhotoView) and the layout root (birthTime).
 */
class ProfilePreviewBinding(
    @JvmField val birthTime: RelativeLayout,
    @JvmField val root: LinearLayout,
    @JvmField val expandedTypeHolder: RelativeLayout,
    @JvmField val loadHolder: View,
    @JvmField val photoView: FeedbackCommentBinding,
    @JvmField val secondPhotoView: FeedbackButtonsBinding,
    @JvmField val thirdPhotoView: Button,
    @JvmField val profileCompletionIcon: ImageView,
    @JvmField val profilePercentageHolder: RelativeLayout,
    @JvmField val profileUpdateText: TextView,
    @JvmField val mainView: RelativeLayout,
    @JvmField val toolbar: LilToolbar
) {
    val cardTypeHolder: View get() = root
}

/** The card's two states: 0 expands it (the family card's expand tap), 1 folds it back. */
class ProfileCardClickListener(val binding: ProfilePreviewBinding, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.cardTypeHolder.visibility = if (kind == 0) View.GONE else View.VISIBLE
        binding.expandedTypeHolder.visibility = if (kind == 0) View.VISIBLE else View.GONE
    }
}

/**
 * 0: the action button edits the profile (a new one on the first preview, "new", else "old", as
 * BaseNavigationActivity.openEditProfile's callers pass); 1: the toolbar's left icon goes back;
 * 2: a tap on the screen folds the expanded card.
 */
class PreviewClickListener(val fragment: BBProfilePreviewFragment, val kind: Int) : View.OnClickListener, () -> Unit {
    override fun onClick(v: View?) {
        invoke()
    }

    override fun invoke() {
        when (kind) {
            0 -> (fragment.requireActivity() as BaseNavigationActivity).openEditProfile(if (fragment.showFirst) "new" else "old")
            1 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> ProfileCardClickListener(fragment.binding, 1).onClick(null)
        }
    }
}

/** 0: the view model's loading shows the load holder; 1: the loaded profile (saveState) fills both cards. */
class PreviewObserver(val fragment: BBProfilePreviewFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val binding = fragment.binding
        if (kind == 0) {
            val loading = (value as Event<*>?)?.peekContent() as Boolean? ?: return
            binding.loadHolder.visibility = if (loading) View.VISIBLE else View.GONE
            return
        }
        val profile = (value as OneShot?)?.take() as ProfileBabyBuddiesResponse? ?: return
        val name = profile.name ?: ""
        binding.secondPhotoView.getView().findViewById<TextView>(R.id.nameText).text = name
        binding.toolbar.setTitle(name)
        binding.secondPhotoView.superLikedIcon.visibility = View.GONE
    }
}

/**
 * The preview's load job (the fragment starts it with its mode, 0 for the own profile): the own
 * profile (family/my-profile) into saveState through ProfilePreviewCallback, as the fragment's own
 * request in onActivityCreated does.
 */
suspend fun com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.profile.edit.preview.BBProfilePreviewViewModel.load(mode: Int) {
    val profile = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        runCatching { contentRepository.api.getMyProfile().blockingGet() }
    }
    profile.onSuccess { ProfilePreviewCallback(this, 0).invoke(it) }.onFailure { ProfilePreviewCallback(this, 1).invoke(it) }
}
