package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.search.scanner

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

// Stand-in (device): the partner code scanner. There is no camera here, so it answers at once that the
// scan was cancelled; a scan would answer RESULT_OK with the code in EXTRA_CODE.
class SearchPartnerScannerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        const val EXTRA_CODE = "code"
    }
}
