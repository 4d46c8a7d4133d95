package com.norrifen.app.android.lillydoonamesfinderapp.activities

import android.os.Bundle
import com.belretec.messenger.ofs.MatchDetailsFragment
import com.belretec.messenger.support.BaseNavigationActivity
import com.belretec.messenger.support.WebViewFragment
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written (not in the first commit): the host of a screen picked by the "type" extra (Int).
// BaseNavigationActivity opens it with 1 (the names filter, "filterValues"), 2 (a name's detail,
// "nameId"), 7 (the secondary screen), 8 (a web page: "url", "title", "isContent", "addHeaders") and
// 9 (the confirmation, "identifier", "is_yes"; result 115); startFragmentHolder passes any type with
// a bundle, for result 4004. A navigation activity, so that its screens' fragments take their view
// models from the graph. Type 2 shows MatchDetailsFragment for the "nameId"; type 8 shows WebViewFragment
// with the extras as its arguments; the other types show an empty container (activity_host) until their
// screen comes into the build.
class FragmentHolderActivity : BaseNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
        setFragmentContainer(findViewById(R.id.fragment_container))
        val fragment = when (intent.getIntExtra("type", 0)) {
            2 -> MatchDetailsFragment.newInstance(intent.getIntExtra("nameId", -1))
            8 -> WebViewFragment().apply { arguments = intent.extras }
            else -> return
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit()
        }
    }
}
