package com.belretec.messenger.support

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.belretec.messenger.ofs.SessionManager
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.search.scanner.SearchPartnerScannerActivity

// Written (not in the first commit): what SearchPartnerFragment (the partner search, GameBaseActivity
// position 2) and SearchPartnerObserver call that is in no file, each with only the members they use.
// The partner's code comes from the key page or from the QR scanner (SearchPartnerScannerActivity, a
// device stand-in); the user's own code is shown as a QR image (zxing's QRCodeWriter).

/** The scanner's launcher: registered with QrScanContract, launched with no input. */
typealias ScanLauncher = ActivityResultLauncher<Unit?>

/** Opens the QR scanner; its answer is the scanned partner code, or null when cancelled. */
class QrScanContract(val kind: Int) : ActivityResultContract<Unit?, String?>() {
    override fun createIntent(context: Context, input: Unit?): Intent =
        Intent(context, SearchPartnerScannerActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): String? =
        if (resultCode == Activity.RESULT_OK) intent?.getStringExtra(SearchPartnerScannerActivity.EXTRA_CODE) else null
}

/** A scanned partner code is entered as the partner's key and connected at once. */
class ScanResultCallback(val kind: Int, val fragment: SearchPartnerFragment) : ActivityResultCallback<String?> {
    override fun onActivityResult(result: String?) {
        if (result.isNullOrEmpty()) return
        fragment.viewModel.partnerKeyInput.value = result
        fragment.viewModel.connectPartner(fragment.binding.root)
    }
}

/** The camera permission's answer: once granted, the scanner opens. */
class ActivityEventHandler(val kind: Int, val fragment: SearchPartnerFragment) : (Any?) -> Unit {
    override fun invoke(granted: Any?) {
        if (granted == true) fragment.qrScannerLauncher.launch(null)
    }
}

/** Stand-in: the device camera is the scanner activity's; the screen keeps no camera of its own. */
class CameraHelper(val kind: Int)

/** The user's own connection key as a QR code image; a null key throws (the screen logs it). */
class QrBitmapGenerator(val content: String?) {
    fun generate(): Bitmap {
        val matrix = QRCodeWriter().encode(content!!, BarcodeFormat.QR_CODE, SIZE, SIZE)
        val pixels = IntArray(matrix.width * matrix.height) {
            if (matrix.get(it % matrix.width, it / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    private companion object {
        const val SIZE = 512
    }
}

/** A tab's custom view: its title at the given text size (sp). */
object TabViewFactory {
    fun createTabView(inflater: LayoutInflater, title: String, textSize: Float): View =
        TextView(inflater.context).apply {
            text = title
            this.textSize = textSize
        }
}

/** A selected tab shows its page. */
class TabSelectionListener(val fragment: SearchPartnerFragment, val kind: Int, val binding: SearchPartnerBinding) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPagerIntro.currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}

/** The toolbar's right icon (shown when opened from a notification) closes the screen. */
class SearchPartnerAction(val fragment: SearchPartnerFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}

/** 0: the QR page's scan button (asks for the camera first); 1: the key page's connect button. */
class SearchPartnerClickListener(val fragment: SearchPartnerFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> if (fragment.activityHelper.isGranted(fragment) == true) fragment.qrScannerLauncher.launch(null)
            else -> fragment.viewModel.connectPartner(view)
        }
    }
}

/** The screens' shared view model (the host activity's). */
fun SearchPartnerFragment.sharedViewModel(): ActivitySharedViewModel = getSharedViewModel()

/** The signed-in user's profile. */
val SessionManager.userProfile: CurrentUserData?
    get() = getUserProfile()
