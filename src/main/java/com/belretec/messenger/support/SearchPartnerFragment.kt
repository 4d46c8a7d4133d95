/*
 * Lets the user connect with a partner either by QR code or by connection key, shown as two tabs
 * over a view pager. onCreate registers the back-press handler and the QR scan launcher.
 * onCreateView inflates the data-bound layout and attaches the view model. onActivityCreated,
 * which runs after that, sets up the tabs, toolbar, QR image, observers and click listeners. Each
 * LiveData goes to a SearchPartnerObserver, and the integer passed with it picks the handling.
 * Both connectError and connectSuccess use code 1.
 */
package com.belretec.messenger.support

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameData
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.search.SearchPartnerViewModel
import com.belretec.messenger.support.BackPressHandler as ListenerList

class SearchPartnerFragment : Hilt_SearchPartnerFragment() {

	val activityHelper = ListenerList(19, false)

	lateinit var qrScannerLauncher: ScanLauncher
	val cameraHelper = CameraHelper(2)

	val viewModel: SearchPartnerViewModel by viewModels()
	lateinit var binding: SearchPartnerBinding

	var gameData: GameData? = null
	var connectionQuery = ""

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// By the time this runs, onCreateView has already assigned binding.
		val pager: ViewPager = binding.viewPagerIntro
		pager.adapter = IntroPagerAdapter(0)
		// Keeps up to three pages on each side of the current page alive instead of rebuilding
		// them on each swipe.
		pager.offscreenPageLimit = 3

		val tabs: TabLayout = binding.introTabLayout
		tabs.setupWithViewPager(pager)
		// setupWithViewPager creates one tab per adapter page. The adapter must therefore provide
		// at least two pages, or these `!!` calls throw.
		tabs.getTabAt(0)!!.setCustomView(
			TabViewFactory.createTabView(
				layoutInflater,
				requireActivity().getString(R.string.norrifen_app_namefinder_partner_connect_via_qr),
				16f
			)
		)
		tabs.getTabAt(1)!!.setCustomView(
			TabViewFactory.createTabView(
				layoutInflater,
				requireActivity().getString(R.string.norrifen_app_namefinder_partner_connect_via_key),
				16f
			)
		)
		tabs.addOnTabSelectedListener(TabSelectionListener(this, 2, binding))
		// Selected after the listener is added, so this selection reaches it.
		tabs.getTabAt(0)?.select()
		val fromNotification =
			arguments?.getBoolean("fromNotification", false) ?: false
		val toolbar: LilToolbar = binding.lilToolbar
		// Opened from a notification, the screen shows its own toolbar, starts loading the game
		// and turns the left icon by 90 degrees.
		if (fromNotification) {
			toolbar.visibility = View.VISIBLE
			binding.searchVm?.loadGame(true)
			toolbar.leftIcon.rotation = 90f
		} else {
			toolbar.visibility = View.GONE
		}
		// The observers are bound to the view lifecycle, so they are removed when the view is
		// destroyed and are not duplicated when it is recreated.
		viewModel.navigateToGame.observe(viewLifecycleOwner, SearchPartnerObserver(this, 0))

		sharedViewModel().connectError.observe(viewLifecycleOwner, SearchPartnerObserver(this, 1))

		viewModel.guestPromptEvent.observe(viewLifecycleOwner, SearchPartnerObserver(this, 9))

		// With no profile, the key and query are set to null and the QR generator receives null.
		val userData: CurrentUserData? = getUserProfile()
		viewModel.partnerKeyText.set(userData?.connection_key)
		viewModel.searchQuery.set(userData?.firstname)
		val bitmap = QrBitmapGenerator(userData?.connection_key)
		// If generation fails, the error is only logged and the image view keeps its previous
		// content.
		try {
			val bitmap: Bitmap = bitmap.generate()
			binding.large.setImageBitmap(bitmap)
		} catch (e: Exception) {
			Log.v("TAG", e.toString())
		}

		viewModel.keyBlankError.observe(viewLifecycleOwner, SearchPartnerObserver(this, 3))

		viewModel.gameLoaded.observe(viewLifecycleOwner, SearchPartnerObserver(this, 4))

		viewModel.invitedList.observe(viewLifecycleOwner, SearchPartnerObserver(this, 5))

		viewModel.gameError.observe(viewLifecycleOwner, SearchPartnerObserver(this, 6))

		viewModel.invitedError.observe(viewLifecycleOwner, SearchPartnerObserver(this, 7))

		viewModel.invitedEmpty.observe(viewLifecycleOwner, SearchPartnerObserver(this, 8))

		viewModel.connectSuccess.observe(viewLifecycleOwner, SearchPartnerObserver(this, 1))

		binding.lilToolbar.setRightClickListener(SearchPartnerAction(this, 0))
		binding.btnExistingConfirm.setOnClickListener(SearchPartnerClickListener(this, 0))
		binding.btnConnect.setOnClickListener(SearchPartnerClickListener(this, 1))
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		activityHelper.register(this, ActivityEventHandler(15, this))
		// This must be registered during onCreate, because the Activity Result API rejects
		// registration once the fragment has reached STARTED.
		qrScannerLauncher = registerForActivityResult(
			QrScanContract(3),
			ScanResultCallback(14, this)
		) as ScanLauncher
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// This assigns the lateinit binding that onActivityCreated later reads.
		binding = SearchPartnerBinding.inflate(
			inflater, container, false
		).apply {
			this.searchVm = viewModel
		}.apply {
			// Lets data-bound LiveData in the layout update while this fragment's view is active.
			lifecycleOwner = this@SearchPartnerFragment.viewLifecycleOwner
		}
		return binding.root
	}
}
