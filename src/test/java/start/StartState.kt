package start

import android.app.Application
import com.belretec.messenger.support.PreferenceStore
import com.belretec.messenger.support.saveUserProfile
import com.google.gson.Gson
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The installation's state before README's start command launches the app (tools/start.sh sets it):
 * - `first`: a fresh install (the splash asks for consent, then shows the intro);
 * - `new`: opened before, consent given, nobody signed in (the splash shows login);
 * - `signed-in`: as `new`, and the user `start.email`/`start.password` signed in earlier at the
 *   server, its token and profile kept as the app keeps them at login (the splash shows home).
 */
object StartState {
    fun prepare(app: Application, state: String) {
        if (state == "first") return
        PreferenceStore.putPref(false, "first_opening")
        PreferenceStore.putPref(true, "IS_USER_CONSENT_COMPLETE+")
        if (state == "signed-in") {
            val data = login()
            PreferenceStore.putPref(data.getString("access_token"), "user_access_token")
            saveUserProfile(Gson().fromJson(data.toString(), CurrentUserData::class.java))
        }
    }

    private fun login(): JSONObject {
        val url = System.getProperty("norrifen.api.url") + "/web/api/user/login"
        val request = Request.Builder().url(url)
            .header("Authorization", Credentials.basic(System.getProperty("start.email"), System.getProperty("start.password")))
            .post(ByteArray(0).toRequestBody()).build()
        val body = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        return JSONObject(body).getJSONObject("data")
    }
}
