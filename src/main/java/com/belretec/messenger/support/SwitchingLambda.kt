/*
 * A zero-argument callable whose work is chosen by the integer switch fixed at construction, with
 * receiver and argument read differently for each choice. Most codes resolve a view-model provider
 * factory: they prefer one from the owner held in the argument and fall back to the receiver
 * fragment's own. The other codes build a preferences file path, create a held instance once,
 * clear a tracking list and empty its log file, build a substituted copy of a Yf1, encode a
 * payload header, inject CSS into a web view, or read one chunk from a file stream. Each branch
 * casts its inputs on every call, so inputs of the wrong type fail only when invoke runs.
 */
package com.belretec.messenger.support

import android.content.Context
import android.webkit.WebView

import androidx.recyclerview.widget.RecyclerView

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BrandInfoUrl

import org.json.JSONObject

import java.io.File
import java.io.FileInputStream
import java.io.OutputStreamWriter

/**
 * Zero-argument function whose body is picked by [switch]; [receiver] and [argument]
 * are the values captured for that body.
 */
class SwitchingLambda(receiver: Any?, switch: Int, argument: Any?) : Oh0(0), hW<Any?> {
    /**
     * Selects the branch in invoke; 0 through 27 have their own branches, and any other value,
     * negatives included, falls through to the stream read.
     */
    val switch: Int = switch
    /**
     * Every branch casts this to a non-null type that depends on switch, so a null or wrongly
     * typed argument throws as soon as that branch runs.
     */
    val argument: Any? = argument
    /**
     * A null receiver fails only on paths that cast it; the factory codes reach that cast only
     * when the owner offers no factory.
     */
    val receiver: Any? = receiver

    /**
     * The result depends on the branch: a factory, a File, Unit, the serializer's output, a built
     * Yf1 or null, or a byte count or null, so callers must know which code they constructed.
     */
    override fun invoke(): Any? {
        when (switch) {
            0 -> {
                val applicationContext = receiver as Context
                val name = (argument as bJ0).a
                // The path is built from the receiver's application context, so any Context works
                // as receiver; if a is "settings" the result is
                // filesDir/datastore/settings.preferences_pb, and the file is neither created nor
                // checked here.
                return File(applicationContext.applicationContext.filesDir, "datastore/" + name + ".preferences_pb")
            }
            // The owner comes from the argument's value and must be an ll1; when it is also an X00
            // with a non-null factory, that factory wins.
            1 -> {
                val owner = (argument as Yh0<*>).value as ll1
                if (owner is X00) {
                    val factory = owner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                // Reached when the owner is not an X00 or reports a null factory; the receiver
                // must then be a ProductDetailsDialogFragment, or the cast throws.
                return (receiver as ProductDetailsDialogFragment).defaultViewModelProviderFactory
            }
            // Codes 2–7, 9–15, 17–21, 25 and 27 repeat code 1's owner-first lookup and differ only
            // in the receiver type used for the fallback.
            2 -> {
                val owner = (argument as Yh0<*>).value as ll1
                if (owner is X00) {
                    val factory = owner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                return (receiver as MainSettingsFragment).defaultViewModelProviderFactory
            }
            3 -> {
                val owner = (argument as Yh0<*>).value as ll1
                if (owner is X00) {
                    val factory = owner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                return (receiver as LoginFragment).defaultViewModelProviderFactory
            }
            4 -> {
                val owner = (argument as Yh0<*>).value as ll1
                if (owner is X00) {
                    val factory = owner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                return (receiver as ReportBBProfileFragment).defaultViewModelProviderFactory
            }
            5 -> {
                val owner = (argument as Yh0<*>).value as ll1
                if (owner is X00) {
                    val factory = owner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                return (receiver as RequestCallbackFragment).defaultViewModelProviderFactory
            }
            6 -> {
                val owner = (argument as Yh0<*>).value as ll1
                if (owner is X00) {
                    val factory = owner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                return (receiver as ResetNameFinderDialog).defaultViewModelProviderFactory
            }
            7 -> {
                val owner = (argument as Yh0<*>).value as ll1
                if (owner is X00) {
                    val factory = owner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                return (receiver as RewardsClubFragment).defaultViewModelProviderFactory
            }
            8 -> {
                // The receiver must be a String and the argument an hX0, which is wrapped as gX0
                // with 1 before being passed to ey1.b along with sI0.d and an empty sY0 array.
                return ey1.b(receiver as String, sI0.d, arrayOf<sY0>(), gX0(argument as hX0, 1))
            }
            9 -> {
                val owner = (argument as Yh0<*>).value as ll1
                if (owner is X00) {
                    val factory = owner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                return (receiver as SearchPartnerFragment).defaultViewModelProviderFactory
            }
            10 -> {
                val owner = (argument as Yh0<*>).value as ll1
                if (owner is X00) {
                    val factory = owner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                return (receiver as PhotoStepsFragment2).defaultViewModelProviderFactory
            }
            11 -> {
                val owner = (argument as Yh0<*>).value as ll1
                if (owner is X00) {
                    val factory = owner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                return (receiver as DialogComponent).defaultViewModelProviderFactory
            }
            12 -> {
                val owner = (argument as Yh0<*>).value as ll1
                if (owner is X00) {
                    val factory = owner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                return (receiver as RegistrationFragment).defaultViewModelProviderFactory
            }
            13 -> {
                val owner = (argument as Yh0<*>).value as ll1
                if (owner is X00) {
                    val factory = owner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                return (receiver as EditIntervalSheetFragment).defaultViewModelProviderFactory
            }
            14 -> {
                val owner = (argument as Yh0<*>).value as ll1
                if (owner is X00) {
                    val factory = owner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                return (receiver as ShopifyOrderHistoryFragment).defaultViewModelProviderFactory
            }
            15 -> {
                val owner = (argument as Yh0<*>).value as ll1
                if (owner is X00) {
                    val factory = owner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                return (receiver as SubscriptionDetailsFragment).defaultViewModelProviderFactory
            }
            16 -> {
                val holder = receiver as InstanceHolder
                // Creates the instance only while the holder's instance is null, so later calls
                // keep the first one and ignore a different argument; the branch always returns
                // Unit.
                if (holder.instance == null) {
                    holder.instance = holder.createInstance(argument as ContextLifecycle)
                }
                return Unit
            }
            17 -> {
                val owner = (argument as Yh0<*>).value as ll1
                if (owner is X00) {
                    val factory = owner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                return (receiver as StoreFinderFragment).defaultViewModelProviderFactory
            }
            18 -> {
                val owner = (argument as Yh0<*>).value as ll1
                if (owner is X00) {
                    val factory = owner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                return (receiver as SubListFragment).defaultViewModelProviderFactory
            }
            19 -> {
                val owner = (argument as Yh0<*>).value as ll1
                if (owner is X00) {
                    val factory = owner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                return (receiver as SubscriptionCancelSurveyFragment).defaultViewModelProviderFactory
            }
            20 -> {
                val owner = (argument as Yh0<*>).value as ll1
                if (owner is X00) {
                    val factory = owner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                return (receiver as SubscriptionThankYouSurveyFragment).defaultViewModelProviderFactory
            }
            21 -> {
                val owner = (argument as Yh0<*>).value as ll1
                if (owner is X00) {
                    val factory = owner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                return (receiver as TrackingFragment).defaultViewModelProviderFactory
            }
            22 -> {
                // Empties the shown list and truncates the log file.
                val fragment = receiver as TrackingDetailsFragment
                // The adapter gets its own new empty list, and the argument ArrayList is cleared
                // separately, so both the shown rows and the caller's list end up empty.
                val adapter = (fragment.binding.importListRv as RecyclerView).adapter

                (adapter as TrackingDetailsListAdapter).submitList(emptyList())
                (argument as ArrayList<*>).clear()

                // Mode 0 is Context.MODE_PRIVATE without append, so opening replaces any existing
                // contents of MyLogFile.txt or creates it; writing an empty string and closing
                // leaves a zero-length file.
                val stream = fragment.s0().openFileOutput("MyLogFile.txt", 0)
                val outputStreamWriter = OutputStreamWriter(stream)
                outputStreamWriter.write("")
                outputStreamWriter.close()
                stream.close()

                return Unit
            }
            23 -> {
                val original = receiver as Yf1
                val underlying = argument as Vq
                // The same argument object is read both as Vq and as zW, so it must implement both
                // types.
                val constructor = argument as zW
                val typeAlias = original.q0
                // The copy is built before the substitutor check below, from original's p0 and q0,
                // the argument as underlying, original itself, underlying's g(), constructor's f()
                // and q0's j().
                val created = Yf1(
                    original.p0, original.q0, underlying, original,
                    (underlying as q0).g(), constructor.f(), (typeAlias as OD).j()
                )
                val aliasDescriptor = typeAlias as VG
                val classifier = aliasDescriptor.b1()
                // A substitutor is built from c1() only when b1() is non-null; if b1() is null or
                // Qg1.d yields null, the branch returns null and the copy is dropped.
                val typeSubstitutor = if (classifier == null) null else Qg1.d(aliasDescriptor.c1())
                if (typeSubstitutor == null) {
                    return null
                }
                // A null j stays null through the safe call; otherwise j and each parameter from
                // a0() are mapped through h with the substitutor before being handed to g1.
                val receiverParameter = constructor.j
                // original.g must be non-null here or the !! throws; qs0.FINAL and the alias's v()
                // and f are passed through unchanged.
                created.g1(
                    null,
                    receiverParameter?.h(typeSubstitutor),
                    (constructor.a0() as Iterable<ai0>).map { p: ai0 -> p.h(typeSubstitutor) },
                    aliasDescriptor.v(), original.E0(), original.g!!,
                    qs0.FINAL, aliasDescriptor.f
                )
                // The copy is returned only after g1 has run on it.
                return created
            }
            24 -> {
                // The receiver's inner must be a ServiceHolder; its registry's serializer encodes
                // the argument header with the holder's own options, and that result is returned
                // as-is.
                val holder = (receiver as ServiceContainer).inner as ServiceHolder
                return (holder.registry as ServiceRegistry).serializer
                    .encode(argument as PayloadHeader, holder.options as SerializerOptions)
            }
            25 -> {
                val owner = (argument as Yh0<*>).value as ll1
                if (owner is X00) {
                    val factory = owner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                return (receiver as WebViewFragment).defaultViewModelProviderFactory
            }
            // JSONObject.quote turns the CSS into a double-quoted JavaScript string literal with
            // quotes, backslashes and control characters escaped, so for css a{content:"x"} the
            // script assigns "a{content:\"x\"}" and the CSS text cannot end the literal early.
            26 -> {
                // Injects the brand CSS into the page, then submits the consent.
                val evaluatedJsCode = "var style = document.createElement('style'); style.innerHTML = " +
                    JSONObject.quote((receiver as BrandInfoUrl).css) + "; document.head.appendChild(style);"
                // Both scripts go to the same WebView, style first and consent second, each with a
                // null callback, so results are discarded and neither call waits for the other to
                // finish.
                val fragment = argument as WebViewSubInfoFragment
                (fragment.binding.sub as WebView).evaluateJavascript(evaluatedJsCode, null)

                (fragment.binding.sub as WebView).evaluateJavascript("window.cmpmngr.setConsentViaBtn(3);", null)

                return Unit
            }
            27 -> {
                val owner = (argument as Yh0<*>).value as ll1
                if (owner is X00) {
                    val factory = owner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                return (receiver as WebViewSubInfoFragment).defaultViewModelProviderFactory
            }
            else -> {
                // Reads up to the argument array's size into it, blocking until data arrives; an
                // empty array yields 0 rather than end of stream.
                val bytesRead = (receiver as FileInputStream).read(argument as ByteArray)
                // A count of -1 marks end of stream and becomes null; any other count is returned,
                // so with a 4096-byte buffer and 100 bytes left the calls return 100 and then
                // null.
                return if ((bytesRead == -1)) null else bytesRead.toInt()
            }
        }
    }
}
