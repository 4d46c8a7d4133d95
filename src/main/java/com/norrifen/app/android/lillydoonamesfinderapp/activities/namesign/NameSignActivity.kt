package com.norrifen.app.android.lillydoonamesfinderapp.activities.namesign

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.belretec.messenger.support.BaseNavigationActivity
import com.belretec.messenger.support.LiveDataObserver
import com.belretec.messenger.support.NameSignGenderFragment
import com.belretec.messenger.support.NameSignObserver
import com.belretec.messenger.support.OnboardingViewHolder
import com.belretec.messenger.support.OneShot
import com.belretec.messenger.support.PickNameFragment
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.namesign.vm.NameSignViewModel

// Written (not in the first commit): the host of the name sign screens, which NameSignFragment's start
// button opens. A navigation activity, so that it holds the name sign's view model (nameSignVM), whose
// three name sections (NameSectionsHandler fills them) it keeps in NameSignCache through LiveDataObserver
// (cases 1 to 3, as the first commit's activity registered them). Its pages are in a pager
// (OnboardingViewHolder, with the members NameSignObserver calls): the pick page (PickNameFragment) and
// the gender page; NameSignObserver pages, goes back, shows the loader, submits and opens the PDF.
class NameSignActivity : BaseNavigationActivity() {

    companion object {
        // Read by LiveDataObserver's cases (a static field of the first commit's activity).
        const val INIT_MARKER = 0
        // Read by NameSignObserver's cases (a static field of the first commit's activity).
        const val FLAGS = 0
    }

    @JvmField var binding: OnboardingViewHolder? = null
    @JvmField var currentPage = 0

    fun getViewModel(): NameSignViewModel = nameSignVM

    fun getState() = nameSignVM.state

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_name_sign)
        val views = OnboardingViewHolder.bind(this)
        binding = views
        bindViews(views.viewPager, views.progressLayout, views.imageView)
        val pages = listOf<() -> Fragment>(::PickNameFragment, ::NameSignGenderFragment)
        views.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position]()
        }
        views.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentPage = position
            }
        })
        // The back icon steps back a page (NameSignObserver 5); on the first page it closes the name sign.
        views.toolbar.setLeftClickListener { if (currentPage == 0) finish() else nameSignVM.backEvent.updateValue(OneShot(true)) }
        nameSignVM.pdfDir = cacheDir
        nameSignVM.firstSection.observe(this, LiveDataObserver(1))
        nameSignVM.secondSection.observe(this, LiveDataObserver(2))
        nameSignVM.thirdSection.observe(this, LiveDataObserver(3))
        nameSignVM.loading.observe(this, NameSignObserver(this, 0))
        nameSignVM.pdfEvent.observe(this, NameSignObserver(this, 2))
        nameSignVM.pageEvent.observe(this, NameSignObserver(this, 3))
        nameSignVM.submitEvent.observe(this, NameSignObserver(this, 4))
        nameSignVM.backEvent.observe(this, NameSignObserver(this, 5))
    }
}
