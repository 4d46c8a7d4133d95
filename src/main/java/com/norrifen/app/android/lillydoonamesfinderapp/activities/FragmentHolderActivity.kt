package com.norrifen.app.android.lillydoonamesfinderapp.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written (not in the first commit): the host of a screen picked by the "type" extra (Int).
// BaseNavigationActivity opens it with 1 (the names filter, "filterValues"), 2 (a name's detail,
// "nameId"), 7 (the secondary screen), 8 (a web page: "url", "title", "isContent", "addHeaders") and
// 9 (the confirmation, "identifier", "is_yes"; result 115); startFragmentHolder passes any type with
// a bundle, for result 4004. It shows an empty container (activity_host) until its screen comes into
// the build.
class FragmentHolderActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
    }
}
