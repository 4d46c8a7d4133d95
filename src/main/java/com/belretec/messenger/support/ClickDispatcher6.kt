/*
 * Sends one click to one of many screen actions, chosen by type. Values 0 through 28 each have
 * their own branch, and any other value reaches the else branch. Each branch casts target to the
 * one class it expects, so type and target must be paired correctly at construction; a mismatch
 * throws ClassCastException only when the click happens. The branches close or leave screens,
 * toggle a list header, open date pickers, push fragments, invoke optional callbacks or show an
 * error state. Nothing is kept between clicks except what a branch changes on target itself.
 */
package com.belretec.messenger.support

import android.app.Activity
import android.app.DatePickerDialog
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.AppCompatEditText

import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.BestCropingActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.gamebase.GameBaseActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.gamebase.NamesfinderBaseActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.momlife.MomlifeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfigPaymentDetailsView
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details.ConfigTrackingSummaryView
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamefilter.mainfilter.MainFilterFragment

import java.util.Calendar

/**
 * type and target are fixed for the listener's lifetime, so one instance always runs the same
 * branch on the same object.
 */
class ClickDispatcher6(val type: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val b = this.target
        when (this.type) {
            0 -> {
                val feedFragment = b as ContentWallFragment
                // 0 is Activity.RESULT_CANCELED, so the activity that launched this one sees a
                // cancel when finish runs.
                feedFragment.requireActivity().setResult(0)
                feedFragment.requireActivity().finish()
            }
            1 -> {
                (b as AboutFragment).requireActivity().onBackPressed()
            }
            2 -> {
                val feedBackViewHolder = b as HeaderViewHolder
                // The branch reads the old expanded value. When it is true, the header collapses:
                // plus icon, typeface style 0 (normal) and the list set to GONE. When it is false,
                // the header expands: minus icon, style 1 (bold) and the list made visible.
                val z = feedBackViewHolder.expanded
                val appCompatImageView = feedBackViewHolder.iconView
                val textView = feedBackViewHolder.titleView
                val recyclerView = feedBackViewHolder.listView
                if (z) {
                    appCompatImageView.setImageResource(R.drawable.ic_circle_plus)
                    textView.setTypeface(null, 0)
                    recyclerView.visibility = View.GONE
                } else {
                    appCompatImageView.setImageResource(R.drawable.ic_circle_minus)
                    textView.setTypeface(null, 1)
                    recyclerView.visibility = View.VISIBLE
                }
                // The flag is flipped only after the views are updated, so the next click takes
                // the opposite branch and the flag keeps matching what is shown.
                feedBackViewHolder.expanded = feedBackViewHolder.expanded.not()
            }
            3 -> {
                val articleWallFragment = b as ArticleWallClickListener
                articleWallFragment.requireActivity().onBackPressed()
            }
            4 -> {
                (b as ActionClickListener6).invoke()
            }
            5 -> {
                (b as BaseDialogFragment).dismiss(false, false)
            }
            6 -> {
                val bestCropActivity = b as BestCropingActivity
                // RESULT_CANCELED is set before finish, so the caller receives a cancel instead of
                // a crop result.
                bestCropActivity.setResult(0)
                bestCropActivity.finish()
            }
            7 -> {
                (b as BetaFeedbackFragment).requireActivity().onBackPressed()
            }
            8 -> {
                val feedBackViewHolder2 = b as FeedbackViewHolder
                val instance = Calendar.getInstance()
                // The same Calendar instance is shared with the listener and used for the initial
                // date.
                val listener = DateSetListener(instance, feedBackViewHolder2, 0)
                val context = feedBackViewHolder2.itemView.context
                val theme = R.style.TimePickerTheme
                // Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH, so the
                // picker opens on today.
                DatePickerDialog(context, theme, listener, instance.get(1), instance.get(2), instance.get(5)).show()

            }
            9 -> {
                val kidDobOnboardingFragment = b as KidDobOnboardingFragment
                val instance2 = Calendar.getInstance()
                val listener2 = DateSetListener(instance2, kidDobOnboardingFragment, 1)
                val requireContext = kidDobOnboardingFragment.requireContext()
                val theme2 = R.style.TimePickerTheme
                val datePickerDialog = DatePickerDialog(requireContext, theme2, listener2, instance2.get(1), instance2.get(2), instance2.get(5))
                // Capping the picker at the current time stops a future date from being chosen.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis())
                datePickerDialog.show()
            }
            10 -> {
                val configPaymentDetailsView = b as ConfigPaymentDetailsView
                // The callback runs only while the payment button is enabled; a null callback is
                // skipped by the safe call.
                if (configPaymentDetailsView.binding.paymentButton.isEnabled) {
                    configPaymentDetailsView.onPaymentChangeClicked?.invoke()
                }
            }
            11 -> {
                val configTrackingSummaryView = b as ConfigTrackingSummaryView
                val function0 = configTrackingSummaryView.onSummaryClicked
                // A null onSummaryClicked makes the click do nothing.
                function0?.invoke()
            }
            12 -> {
                val feedFragment2 = b as FamilyCelebrationFragment2
                (feedFragment2.requireActivity() as BaseNavigationActivity).startFragmentHolder(4, null)
            }
            13 -> {
                val feedFragment3 = b as ContentWallHolderFragment
                val supportFragmentManager = feedFragment3.parentFragmentManager
                val beginTransaction = supportFragmentManager.beginTransaction()
                // add keeps the existing content underneath instead of replacing it, and the
                // back-stack entry lets Back pop only the search fragment.
                beginTransaction.add(
                    R.id.container_content_wall_holder,
                    ContentWallSearchFragment(),
                    ContentWallSearchFragment::class.java.name
                )
                // The back-stack name comes from the clicked view's class, not from the fragment's
                // class.
                beginTransaction.addToBackStack(view.javaClass.name)
                beginTransaction.commit()
            }
            14 -> {
                val searchFragmentBinding = b as SearchFragmentBinding
                val appCompatEditText = searchFragmentBinding.searchLayout.inputField as AppCompatEditText
                // The text is cleared before focus is requested, so the keyboard opens on an empty
                // field.
                appCompatEditText.text?.clear()
                appCompatEditText.requestFocus()
                val context2 = appCompatEditText.context
                if (context2 != null) {
                    (context2.getSystemService("input_method") as InputMethodManager).showSoftInput(appCompatEditText, 1)
                }
            }
            15 -> {
                (b as FamilyCelebrationFragment).requireActivity().onBackPressed()
            }
            16 -> {
                val featuresFragment = b as FeaturesFragment
                // The tap is tracked before the transaction, so it is logged even if the fragment
                // push fails.
                featuresFragment.layoutHelper.trackEvent("fs_did_tap_innovation_club", "rk5zi3", null)
                val supportFragmentManager2 = featuresFragment.parentFragmentManager
                val beginTransaction2 = supportFragmentManager2.beginTransaction()
                // The same pair serves as enter/exit and popEnter/popExit, so Back plays the same
                // slide animations.
                beginTransaction2.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right)
                val innovationClubListFragment = InnovationClubListFragment()
                val name = ClassRefs.factory.classOf(InnovationClubListFragment::class.java).displayName()
                beginTransaction2.add(R.id.container_features_holder, innovationClubListFragment, name)
                // The same display name is used as both the fragment tag and the back-stack name.
                val name2 = ClassRefs.factory.classOf(InnovationClubListFragment::class.java).displayName()
                beginTransaction2.addToBackStack(name2)
                beginTransaction2.commit()
            }
            17 -> {
                (b as InjectableFragment2).performPrimaryAction()
            }

            18 -> {
                (b as GameBaseActivity).getGameController().handleClick()
            }

            19 -> {
                val base = b as MainFilterFragment
                val hostActivity = base.getActivity()
                // Only a NamesfinderBaseActivity host opens the filter screen; a null or any other
                // host leaves the click with no effect.
                if (hostActivity is NamesfinderBaseActivity) {
                    hostActivity.openScreen(FilterScreen())
                }
            }
            20 -> {
                val listFragment = b as InnovationClubListFragment
                // The safe call ignores the click when the fragment has no activity.
                listFragment.getActivity()?.onBackPressed()
            }
            21 -> {
                val intro = b as IntroPageFragment
                // The cast happens before logging, so a wrong host throws before the event is
                // recorded.
                val baseNavigationActivity = intro.requireActivity() as BaseNavigationActivity
                TrackingUtils.logEvent(intro.eventTracker, "app_lauched", null)
                BaseNavigationActivity.startSection(baseNavigationActivity, 4, null, 6)
                // The next section is started before this activity finishes.
                baseNavigationActivity.finish()
            }
            22 -> {
                (b as LegalTextFragment).requireActivity().onBackPressed()
            }
            23 -> {
                val onDrawableEndClickListener = (b as LilEditText).onDrawableEndClickListener
                // A null listener makes the click do nothing.
                onDrawableEndClickListener?.invoke()
            }
            24 -> {
                (b as LilInfoBoxAction).invoke()
            }
            25 -> {
                (b as BaseNavigationActivity).selectItem(3)
            }
            26 -> {
                val notificationViewHolder = b as NotificationViewHolder
                val context = notificationViewHolder.itemView.context
                val unwrapped = ContextUnwrapper.unwrap(context)
                // Any context that does not unwrap to an Activity becomes null, so only a
                // BaseNavigationActivity handles the click.
                val activity5 = if (unwrapped is Activity) unwrapped else null
                if (activity5 is BaseNavigationActivity) {
                    BaseNavigationActivity.handleNotificationClick(activity5)
                }
            }
            27 -> {
                val commentBinding = b as CommentBinding
                // The error layout replaces the content, and the toolbar action icon switches to
                // the warning sign.
                commentBinding.errorLayout.setVisibility(View.VISIBLE)
                commentBinding.contentLayout.setVisibility(View.GONE)
                (commentBinding.toolbar as LilToolbar).setActionIcon(R.drawable.warningsign)
            }
            28 -> {
                (b as MidnightMadnessDialogFragment).dismiss(false, false)
            }
            else -> {
                // Every type outside 0 through 28 lands here, so target must be a MomlifeActivity.
                val momlifeActivity = b as MomlifeActivity
                (momlifeActivity.binding.toolbar as LilToolbar).setActionVisibility(8)
                val supportFragmentManager3 = momlifeActivity.getSupportFragmentManager()
                val findFragmentByTag = supportFragmentManager3.findFragmentByTag("momlifeAddFragment")
                // The fragment is removed only when a fragment with that tag exists; otherwise
                // only the toolbar change applies.
                if (findFragmentByTag != null) {
                    val supportFragmentManager4 = momlifeActivity.getSupportFragmentManager()
                    val beginTransaction3 = supportFragmentManager4.beginTransaction()
                    beginTransaction3.remove(findFragmentByTag)
                    beginTransaction3.commit()
                }
            }
        }
    }
}
