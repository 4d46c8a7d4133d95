package com.norrifen.app.android.lillydoonamesfinderapp

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belretec.messenger.support.ActivityComponentBuilder
import com.belretec.messenger.support.AppComponent
import com.belretec.messenger.support.RetainedComponent
import com.belretec.messenger.support.ScopeStore
import com.norrifen.app.android.lillydoonamesfinderapp.activities.pickcountry.vm.PickCountryViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.activities.splash.StartBackend
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Application builds the app's graph, and a view model from the graph loads from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NorrifenAppGraphTest {

    @Before
    fun start() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // The shared start backend: the graph's content repository is one instance per process.
        StartBackend.pointTheAppHere()
        StartBackend.post("/_stub/countries", """[{"id":1,"name":"Deutschland","iso":"DE"},{"id":2,"name":"France","iso":"FR"}]""")
    }

    @After
    fun stop() {
        StartBackend.clearTheSetting()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun theApplicationsGraphHandsOutAViewModelThatLoadsFromTheServer() {
        val app = ApplicationProvider.getApplicationContext<NorrifenApp>()
        val component = app.generatedComponent() as AppComponent
        // One graph for the process; its shared repository is built once, its use cases anew.
        assertSame(component, app.generatedComponent())
        assertSame(component.contentRepositoryProvider.get(), component.contentRepositoryProvider.get())
        assertNotSame(component.localUserUseCaseProvider.get(), component.localUserUseCaseProvider.get())

        // The view-model map an activity's factory gets (HiltActivity's default factory).
        val viewModels = ActivityComponentBuilder(component, RetainedComponent(component)).holder.scopeStore as ScopeStore
        val viewModel = viewModels.create(PickCountryViewModel::class.java) as PickCountryViewModel
        viewModel.loadCountries()
        // The graph's client calls the server off the main thread (Retrofit's asynchronous Rx adapter).
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.countries.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        @Suppress("UNCHECKED_CAST")
        val countries = viewModel.countries.value!!.take() as List<AvailableCountryResponse>
        assertEquals(listOf("DE", "FR"), countries.map { it.iso })
        assertEquals(false, viewModel.loading.value!!.take())
    }
}
