/*
 * Checks PersonalDataViewModel's load of the current user. The backend is created with apiProperty
 * off and syncRx on, and holds one user with a first and last name. load() builds the view model
 * on syncRetrofit for the given token, calls loadCurrentUser and idles the main looper. A token
 * issued by the backend yields that user in userEvents. An unknown token yields an ErrorMessage
 * with code 401 and no user. Loading ends false either way.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.personaldata

import android.os.Looper
import com.belretec.messenger.support.ErrorMessage
import com.belretec.messenger.support.NotificationRepository
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The personal-data screen's load of the current user, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class PersonalDataViewModelTest {

    private val backend = SignedInBackend(apiProperty = false, syncRx = true)

    @Before
    fun start() {
        backend.addUser("firstname" to "Anna", "lastname" to "Meyer")
    }

    @After
    fun stop() = backend.shutdown()

    /**
     * Takes the user's token straight from the backend.
     */
    private fun login(): String = backend.token("anna@example.org")

    private fun load(token: String): PersonalDataViewModel {
        val viewModel = PersonalDataViewModel(NotificationRepository(backend.syncRetrofit(token).create(ContentService::class.java)))
        viewModel.loadCurrentUser()
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun theSignedInUserIsDelivered() {
        val viewModel = load(login())

        val user = viewModel.userEvents.value!!.take() as CurrentUserData
        assertEquals("Anna", user.firstname)
        assertEquals("Meyer", user.lastname)
        assertEquals(false, viewModel.loadingState.value!!.peekContent())
        assertNull(viewModel.errorEvents.value)
    }

    @Test
    fun anUnknownTokenIsAnError() {
        // The backend never issued this token, so the call fails with 401.
        val viewModel = load("not-a-token")

        assertEquals(401, (viewModel.errorEvents.value!!.take() as ErrorMessage).code)
        assertNull(viewModel.userEvents.value)
        assertEquals(false, viewModel.loadingState.value!!.peekContent())
    }
}
