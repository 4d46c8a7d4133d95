package com.belretec.messenger.support

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.AllFeaturesService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.GroupedRetailers
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.ZipCode
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.storefinder.StoreFinderViewModel
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.converter.gson.GsonConverterFactory

/** A postcode search on the store finder shows the retailers stubs.AppBackend finds around it, by category. */
@RunWith(RobolectricTestRunner::class)
class StoreFinderFragmentTest {

    private val backend = SignedInBackend(apiProperty = false)
    private lateinit var service: AllFeaturesService

    @Before
    fun start() {
        backend.post("/_stub/zip-codes", """[{"zip_code":"10115","country_code":"DE","lat":52.532,"lng":13.384},
            {"zip_code":"10117","country_code":"DE","lat":52.517,"lng":13.389},
            {"zip_code":"80331","country_code":"DE","lat":48.137,"lng":11.575}]""")
        backend.post("/_stub/retailers", """[{"id":"1","name":"Near shop","type":"offline","country_code":"DE","stores":[{"id":"11","zip":"10117"}]},
            {"id":"2","name":"Far shop","type":"fast","country_code":"DE","stores":[{"id":"21","zip":"80331"}]},
            {"id":"3","name":"Web shop","type":"online","country_code":"DE"}]""")
        val builder = RetrofitBuilder()
        builder.baseUrl(backend.api.resolve("/web/api/").toString())
        builder.converterFactories.add(GsonConverterFactory.create(newBuilderWithEntry(builder)))
        builder.client(OkHttpClient())
        service = builder.build().create(AllFeaturesService::class.java)
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun aPostcodeSearchShowsTheRetailersWithinTheRadius() {
        val viewModel = StoreFinderViewModel(AllFeaturesRepository(service))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                f.viewModelStore.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + StoreFinderViewModel::class.java.canonicalName, viewModel)
            }
        }, false)
        val fragment = StoreFinderFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        shadowOf(Looper.getMainLooper()).idle()

        // The zip code the screen searches around (the radius bar at 5 km).
        fragment.binding.savedCommentLabel.progress = 4
        viewModel.selectedZipCode.value = ZipCode("10115", "DE")
        // The fragment puts the categories in the list its binding names manageCommentLabel.
        val list = fragment.binding.manageCommentLabel
        backend.awaitMain { (list.adapter as StoreCategoryAdapter).itemCount > 0 }

        val shown = (list.adapter as StoreCategoryAdapter).currentList.map { it as GroupedRetailers }
        // The near store's retailer and the online one; the store 500 km away is out of the radius.
        assertEquals(listOf("offline", "online"), shown.map { it.type })
        assertEquals(listOf("Near shop"), shown[0].retailers!!.map { it.name })
        assertEquals("10115", fragment.binding.cancelButton.text)
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val firstRow = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_category)
        assertEquals("In store", firstRow.text.toString())
    }
}
