/*
 * Hosts a DixaHostFragment and sets the activity's language from the messenger's settings before
 * any resources load. The fragment is added once under its class-name tag. That same tag is how
 * back presses reach the fragment's child stack and how conversation ids from later intents reach
 * its router. When finishing as the task's root, it first relaunches the app's launch activity.
 */
package com.belretec.messenger.ui.home

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belretec.messenger.DixaMessenger
import com.belretec.messenger.support.BundleBuilder
import com.belretec.messenger.support.ConversationEntry
import com.belretec.messenger.support.ConversationParams
import com.belretec.messenger.support.DixaHostFragment
import com.belretec.messenger.support.LocaleSettings
import com.norrifen.app.android.lillydoonamesfinderapp.R
import java.util.Locale

class DixaMessengerHomeActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context?) {
        // This has to happen in attachBaseContext so that every resource lookup in the activity
        // uses the chosen locale. It also changes the process-wide default Locale.
        val language = LocaleSettings(DixaMessenger.component.settingsRepository).settings.language
        val baseContext = newBase?.run {
            val locale = Locale(language).apply {
                Locale.setDefault(this)
            }
            resources.configuration.run {
                // This mutates the base context's own configuration object before a context is
                // created from it.
                setLocale(locale)
                createConfigurationContext(this)
            }
        }
        super.attachBaseContext(ContextWrapper(baseContext))
    }

    override fun onBackPressed() {
        val hostFragment = supportFragmentManager.findFragmentByTag(DixaHostFragment::class.java.name)
        // While the fragment has child entries, back pops one of them; otherwise back closes the
        // activity rather than popping its own back stack.
        if (hostFragment != null && hostFragment.childFragmentManager.backStackEntryCount >= 1) {
            hostFragment.childFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dixa_home_activity)

        // After recreation the fragment manager restores the fragment, so adding it again here
        // would create a duplicate. The conversation id extra may be null.
        if (savedInstanceState == null) {
            val conversationId = intent.getStringExtra("conversationId")
            val fragment = DixaHostFragment()
            fragment.arguments = BundleBuilder.bundleOf(Pair("conversationId", conversationId))
            val name = DixaHostFragment::class.java.name
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(zendesk.chat.R.id.content, fragment, name)
            transaction.addToBackStack(name)
            transaction.commit()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Nothing happens unless the intent carries an id and the tagged fragment exists.
        intent?.getStringExtra("conversationId")?.let { id ->
            val fragment = supportFragmentManager.findFragmentByTag(DixaHostFragment::class.java.name)
            (fragment as? DixaHostFragment)?.run {
                conversationEventHandler.router.navigateTo(ConversationEntry(ConversationParams(id)))
            }
        }
    }

    override fun finish() {
        // This keeps the user from dropping out of the app when this activity is the last one in
        // its task.
        if (isTaskRoot) {
            startActivity(packageManager.getLaunchIntentForPackage(packageName))
        }
        super.finish()
    }
}
