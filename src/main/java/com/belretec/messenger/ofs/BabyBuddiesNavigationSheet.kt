/*
 * Shows a bottom-sheet menu with an online/offline visibility switch and six navigation rows.
 * onCreateView gets the shared view model from a provider built on the host activity. It then
 * inflates the layout, checks each required child in turn and builds the binding.
 * onActivityCreated reads the stored profile to set the switch and its text, then attaches
 * listeners to the rows and the switch. That step reads the lateinit binding, so it depends on the
 * fragment lifecycle calling onCreateView first.
 */
package com.belretec.messenger.ofs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.NavRowItemView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belretec.messenger.support.ContentWallTracker
import com.belretec.messenger.support.BabyBuddiesSharedViewModel
import com.belretec.messenger.support.BottomSheetBase
import com.belretec.messenger.support.NavigationRowClickListener
import com.belretec.messenger.support.BottomSheetShowListener as DialogShowListener

class BabyBuddiesNavigationSheet : BottomSheetBase() {
    /**
     * Set in onCreateView from a provider built on the host activity; it stays null until then.
     */
    @JvmField
    var sharedViewModel: BabyBuddiesSharedViewModel? = null

    /**
     * Assigned only in onCreateView, after every required child has been found; reading it before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DixaToolbarBinding

    @JvmField
    val analyticsTracker = ContentWallTracker(2)

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        // The cast throws ClassCastException if the base class returns a dialog that is not a
        // BottomSheetDialog. The show listener is attached before the dialog is returned, so it is
        // in place for the first show.
        val dialog: Dialog = super.onCreateDialog(bundle) as BottomSheetDialog
        dialog.setOnShowListener(DialogShowListener(0))
        return dialog
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Only is_visible == 1 counts as online. A missing profile falls back to 0, and any other
        // value, such as 0 or 2, leaves the switch off and shows the offline text.
        val response: ProfileBabyBuddiesResponse? = SessionManager.getBabyBuddiesProfile()
        val visible = response?.is_visible ?: 0
        val binding = this.binding
        val statusSwitch = binding.statusSwitch as SwitchCompat
        statusSwitch.isChecked = visible == 1
        val statusText = binding.statusText as TextView
        if (visible == 1) {
            statusText.setText(resources.getString(R.string.norrifen_app_family_profile_online))
        } else {
            statusText.setText(resources.getString(R.string.norrifen_app_family_profile_offline))
        }
        (binding.firstNavRow as NavRowItemView).setOnClickListener(NavigationRowClickListener(this, 0))
        (binding.secondNavRow as NavRowItemView).setOnClickListener(NavigationRowClickListener(this, 1))
        (binding.thirdNavRow as NavRowItemView).setOnClickListener(NavigationRowClickListener(this, 2))
        (binding.fourthNavRow as NavRowItemView).setOnClickListener(NavigationRowClickListener(this, 3))
        (binding.fifthNavRow as NavRowItemView).setOnClickListener(NavigationRowClickListener(this, 4))
        (binding.sixthNavRow as NavRowItemView).setOnClickListener(NavigationRowClickListener(this, 5))
        // The switch listener is attached only after isChecked has been set above, so applying the
        // initial state does not fire it.
        statusSwitch.setOnCheckedChangeListener(VisibilitySwitchListener(this, 0, binding))
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // Without an attached activity there is nothing to scope the shared view model to, so view
        // creation stops with an exception.
        val hostActivity = activity ?: throw Exception("Invalid activity")
        sharedViewModel = SharedHelpers.viewModelProvider(hostActivity)
            .get(BabyBuddiesSharedViewModel::class.java) as BabyBuddiesSharedViewModel
        // Inflated with attachToRoot false, so the container only supplies layout parameters and
        // the root is returned below.
        val view = inflater.inflate(R.layout.fragment_bb_navigation, group, false)
        // id always holds the id currently being looked up, so a null lookup leaves it naming the
        // first missing child. For example, if closeBtn and downloadHolder exist but
        // feedbackHolder does not, the exception below names feedbackHolder.
        var id = R.id.closeBtn
        // closeBtn, downloadHolder, mainSeparator and statusHolder are only checked for presence;
        // the binding does not keep them.
        if ((ViewBindings.findChildViewById(view, R.id.closeBtn) as ImageView?) != null) {
            id = R.id.downloadHolder
            if ((ViewBindings.findChildViewById(view, R.id.downloadHolder) as RelativeLayout?) != null) {
                id = R.id.feedbackHolder
                val feedbackHolder = ViewBindings.findChildViewById(view, R.id.feedbackHolder) as NavRowItemView?
                if (feedbackHolder != null) {
                    id = R.id.filterHolder
                    val filterHolder = ViewBindings.findChildViewById(view, R.id.filterHolder) as NavRowItemView?
                    if (filterHolder != null) {
                        id = R.id.mainSeparator
                        if (ViewBindings.findChildViewById<View>(view, R.id.mainSeparator) != null) {
                            id = R.id.matchesHolder
                            val matchesHolder = ViewBindings.findChildViewById(view, R.id.matchesHolder) as NavRowItemView?
                            if (matchesHolder != null) {
                                id = R.id.messagesHolder
                                val messagesHolder = ViewBindings.findChildViewById(view, R.id.messagesHolder) as NavRowItemView?
                                if (messagesHolder != null) {
                                    id = R.id.profileHolder
                                    val profileHolder = ViewBindings.findChildViewById(view, R.id.profileHolder) as NavRowItemView?
                                    if (profileHolder != null) {
                                        id = R.id.resetHolder
                                        val resetHolder = ViewBindings.findChildViewById(view, R.id.resetHolder) as NavRowItemView?
                                        if (resetHolder != null) {
                                            id = R.id.statusHolder
                                            if ((ViewBindings.findChildViewById(view, R.id.statusHolder) as LinearLayout?) != null) {
                                                id = R.id.statusSwitch
                                                val statusSwitch = ViewBindings.findChildViewById(view, R.id.statusSwitch) as SwitchCompat?
                                                if (statusSwitch != null) {
                                                    id = R.id.statusTextValue
                                                    val statusTextValue = ViewBindings.findChildViewById(view, R.id.statusTextValue) as TextView?
                                                    if (statusTextValue != null) {
                                                        // The layout root must be a LinearLayout; any other
                                                        // root type throws ClassCastException here.
                                                        val root = view as LinearLayout
                                                        binding = DixaToolbarBinding(
                                                            root, feedbackHolder, filterHolder, matchesHolder,
                                                            messagesHolder, profileHolder, resetHolder,
                                                            statusSwitch, statusTextValue
                                                        )
                                                        return root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
