package com.norrifen.app.android.lillydoonamesfinderapp.activities.namesign

import android.os.Bundle
import com.belretec.messenger.support.BaseNavigationActivity
import com.belretec.messenger.support.LiveDataObserver
import com.belretec.messenger.support.PickNameFragment
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written (not in the first commit): the host of the name sign screens, which NameSignFragment's start
// button opens. A navigation activity, so that it holds the name sign's view model (nameSignVM), whose
// three name sections (NameSectionsHandler fills them) it keeps in NameSignCache through LiveDataObserver
// (cases 1 to 3, as the first commit's activity registered them). It shows the pick page, PickNameFragment
// (activity_host); the pages after it (NameSignObserver's pager) are not in the build.
class NameSignActivity : BaseNavigationActivity() {

    companion object {
        // Read by LiveDataObserver's cases (a static field of the first commit's activity).
        const val INIT_MARKER = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, PickNameFragment()).commitNow()
        }
        nameSignVM.firstSection.observe(this, LiveDataObserver(1))
        nameSignVM.secondSection.observe(this, LiveDataObserver(2))
        nameSignVM.thirdSection.observe(this, LiveDataObserver(3))
    }
}
