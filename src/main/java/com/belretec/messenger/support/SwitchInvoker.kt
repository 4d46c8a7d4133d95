/*
 * Acts as a zero-argument function whose work is chosen by kind: the target is cast to the type
 * that kind expects and the result is returned. Many kinds just invoke target as a function, and
 * any kind without its own branch does the same. Others read a list, load a class by name, fetch
 * the download service, build a coroutine scope, read stored settings or build an error. A target
 * of the wrong type for its kind fails with a ClassCastException only when invoked.
 */
package com.belretec.messenger.support

import android.app.DownloadManager
import android.content.Context
import android.graphics.Color
import android.webkit.WebChromeClient
import com.norrifen.app.android.lillydoonamesfinderapp.R
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * kind picks the branch of invoke and target is its only input; both are set at construction.
 */
internal class SwitchInvoker(val kind: Int, val target: Any) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        val target = target
        when (kind) {
            1 -> {
                // The stored value is cast to List, so any other value throws.
                return (target as ValueParameterCopy).valueWrapper.value as List<*>
            }

            3 -> {
                return (target as () -> Any?).invoke()
            }

            5 -> {
                // Delegates to the nested invoker, which applies its own kind to its own target.
                return (target as SwitchInvoker).invoke()
            }

            2 -> {
                return Class.forName((target as NotificationSetup).targetActivityClassName)
            }

            7 -> {
                // The service is looked up by the name "download"; a null result throws instead of
                // returning.
                val systemService = (target as FileSharer).context.getSystemService("download")
                if (systemService != null) {
                    return systemService as DownloadManager
                }
                throw NullPointerException("null cannot be cast to non-null type android.app.DownloadManager")
            }

            6 -> {
                (target as WebChromeClient.CustomViewCallback).onCustomViewHidden()
                return Unit
            }

            10 -> {
                (target as MutableIterator<*>).remove()
                return Unit
            }

            8 -> {
                val coroutineContextRef = (target as DispatchersProvider).dispatcher
                // With a SupervisorJob a failing child does not cancel the scope or its siblings.
                val job = SupervisorJob()
                return CoroutineScope(coroutineContextRef + job)
            }

            0 -> {
                return ErrorTypes.create(ErrorKind.CANNOT_COMPUTE_ERASED_BOUND, (target as CounterIterator).toString())
            }

            9 -> {
                return (target as () -> Any?).invoke()
            }

            4 -> {
                return target as SheetFragment
            }

            11 -> {
                return (target as () -> Any?).invoke()
            }

            12 -> {
                var theme: MessengerTheme?
                val settingsStore = (target as SettingsRepository).settingsStore

                // PURPLE is the default when no theme is stored.
                val string = settingsStore.preferences.getString("dixa_messenger_theme", "PURPLE")
                var num: Int? = null
                // A stored value starting with '#' is a custom colour instead of a theme name
                if (string != null && string.startsWith("#", false)) {
                    try {
                        // A malformed colour is only logged, num stays null and the name lookup
                        // below runs on the same string.
                        num = Color.parseColor(string)
                    } catch (e: Exception) {
                        MessengerLogger.d("Unknown custom color received - $string")
                    }
                }
                if (num == null) {
                    val themes = MessengerTheme.values()
                    val length = themes.size
                    var i = 0
                    // Finds the first theme whose key equals the stored string; theme ends as null
                    // when none matches.
                    while (true) {
                        if (i >= length) {
                            theme = null
                            break
                        }
                        theme = themes[i]
                        if (theme.themeKey() == string) {
                            break
                        }
                        i++
                    }
                    if (theme == null) {
                        theme = MessengerTheme.PURPLE
                    }
                    val color = ((settingsStore.context.value as Context).getColor(theme.primaryColorRes()) to (settingsStore.context.value as Context).getColor(theme.secondaryColorRes()))
                    return ThemeColors(color)
                }
                // A valid custom colour fills both slots, so "#FF0000" gives the same int twice.
                return ThemeColors(num to num)
            }

            13 -> {
                return (target as () -> Any?).invoke()
            }

            14 -> {
                return (target as () -> Any?).invoke()
            }

            15 -> {
                // A null payload yields null instead of the invalid-email text.
                val contactFormBinding = (target as MessengerListItem).payload as ContactFormBinding?
                if (contactFormBinding != null) {
                    return ViewStrings.getString(contactFormBinding, R.string.dixa_invalid_email)
                }
                return null
            }

            16 -> {
                val encodedMessageInputBinding = (target as MessengerListItem).payload as MessageInputBinding?
                if (encodedMessageInputBinding != null) {
                    return ViewStrings.getString(encodedMessageInputBinding, R.string.dixa_input_empty_error)
                }
                return null
            }

            18 -> {
                // Reads 0 when no count is stored.
                return (target as UnreadMessagesCounterStorage).preferences.getInt("amount_of_unread_messages", 0)
            }

            17 -> {
                return (target as () -> Any?).invoke()
            }

            19 -> {
                return (target as () -> Any?).invoke()
            }

            else -> {
                return (target as () -> Any?).invoke()
            }
        }
    }
}
