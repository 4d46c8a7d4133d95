package com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame.profile

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.belretec.messenger.support.BabyBuddyProfileViewModel
import com.belretec.messenger.support.BaseNavigationActivity
import com.belretec.messenger.support.EditProfileObserver
import com.belretec.messenger.support.OnboardingViewHolder
import com.belretec.messenger.support.OneShot
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame.profile.vm.EditProfileViewModel

// Written (not in the first commit): the baby buddies' profile editor, with the members that
// EditProfileObserver calls. BaseNavigationActivity.openEditProfile opens it with "status" ("new" or
// "old": its mode), for result 114. It loads the family configuration and, for an existing profile,
// the own profile into the form's request (BabyBuddyProfileViewModel's), and the toolbar's right icon
// saves the request (family/create-profile-new or family/update-profile-new). The form's pages, which
// the pager would hold, are in no file that builds (see README).
class EditProfileActivity : BaseNavigationActivity() {

    @JvmField var binding: OnboardingViewHolder? = null
    @JvmField var mode: String? = null
    @JvmField var currentPage = 0

    fun getProfileViewModel(): BabyBuddyProfileViewModel = ViewModelProvider(this)[BabyBuddyProfileViewModel::class.java]

    fun getEditViewModel(): EditProfileViewModel = ViewModelProvider(this)[EditProfileViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        val views = OnboardingViewHolder.bind(this)
        binding = views
        // The base's loader (showLoading): the progress layout with its image.
        bindViews(views.viewPager, views.progressLayout, views.imageView)
        mode = intent.getStringExtra("status")
        val edit = getEditViewModel()
        edit.configurationState.observe(this, EditProfileObserver(this, 0))
        edit.updatedState.observe(this, EditProfileObserver(this, 1))
        edit.errorState.observe(this, EditProfileObserver(this, 3))
        edit.submitEvents.observe(this, EditProfileObserver(this, 7))
        edit.createdState.observe(this, EditProfileObserver(this, 9))
        edit.profileState.observe(this, EditProfileObserver(this, 10))
        edit.loadingState.observe(this) { EditProfileObserver(this, 11).onChanged(OneShot(it.getContentIfNotHandled())) }
        // The loaded name (EditProfileObserver 10's name event) goes into the request, as the name page's
        // text watcher (MultiTextWatcher 12) does: the pages that would show it stay out.
        getProfileViewModel().emailState.observe(this) { (it as OneShot).take()?.let { name -> getProfileViewModel().request.name = name as String } }
        views.toolbar.setLeftClickListener { finish() }
        views.toolbar.setRightClickListener { edit.submitEvents.updateValue(OneShot(true)) }
        if (savedInstanceState == null) edit.loadConfiguration()
    }

    /** The saved profile's preview: first (a new profile) or with the changes-saved message. */
    fun onProfileSaved(showFirst: Boolean, updated: Boolean) = startProfilePreview(showFirst, updated)
}
