package com.belretec.messenger.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.search.SearchPartnerViewModel

// Written (not in the first commit): the partner search's binding (layout search_partner), with the views
// SearchPartnerFragment reads: the toolbar, the tabs and their pager (the QR page per_mail with the user's
// own code as text and QR image and the scan button; the key page per_key with the partner's key input and
// the connect button), and the connected partner's line. Its data binding, set with searchVm and then
// lifecycleOwner: the own code shows partnerKeyText, the key input writes partnerKeyInput, and once
// connected (isConnected) the partner's name (partnerError) shows; a failed link's message (connectError) shows under the button.
class SearchPartnerBinding(val root: View) {
    val lilToolbar: LilToolbar = root.findViewById(R.id.lilToolbar)
    val introTabLayout: TabLayout = root.findViewById(R.id.introTabLayout)
    val viewPagerIntro: ViewPager = root.findViewById(R.id.viewPagerIntro)
    val large: ImageView = root.findViewById(R.id.large)
    val ownKeyText: TextView = root.findViewById(R.id.ownKeyText)
    val btnExistingConfirm: Button = root.findViewById(R.id.btnExistingConfirm)
    val partnerKeyEdit: EditText = root.findViewById(R.id.partnerKeyEdit)
    val btnConnect: Button = root.findViewById(R.id.btnConnect)
    val connectedText: TextView = root.findViewById(R.id.connectedText)
    val connectErrorText: TextView = root.findViewById(R.id.connectErrorText)
    var searchVm: SearchPartnerViewModel? = null

    var lifecycleOwner: LifecycleOwner? = null
        set(owner) {
            field = owner
            val vm = searchVm ?: return
            if (owner == null) return
            vm.partnerKeyText.observe(owner) { ownKeyText.text = it }
            vm.partnerError.observe(owner) { connectedText.text = it }
            vm.isConnected.observe(owner) { connectedText.visibility = if (it) View.VISIBLE else View.GONE }
            // A failed link's message (connectError) shows under the connect button until the partners are linked.
            vm.connectError.observe(owner) {
                connectErrorText.text = it
                connectErrorText.visibility = if (it.isNullOrEmpty() || vm.isConnected.value == true) View.GONE else View.VISIBLE
            }
            partnerKeyEdit.doAfterTextChanged { vm.partnerKeyInput.value = it?.toString() }
        }

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean) =
            SearchPartnerBinding(inflater.inflate(R.layout.search_partner, container, attach))
    }
}
