/*
 * Handles a dialog's dismissal in one of two ways chosen by the integer code: code 0 detaches the
 * given web view from its parent, and any other code calls onDone on the given object if it is
 * non-null.
 */
package com.belretec.messenger.support

import android.content.DialogInterface
import android.view.ViewGroup

class DismissListener(val doGetClicksCallbackName: Int, val productId: Any?)
    : DialogInterface.OnDismissListener
            {
                    override fun onDismiss(dialog: DialogInterface?) {
                            when (doGetClicksCallbackName) {
                                            0 -> {
                                                    val groupID = productId as CheckoutWebView
                                                    // The parent check keeps an already detached view
                                                    // from being cast from null.
                                                    if (groupID.parent != null) (groupID.parent as ViewGroup).removeView(groupID)
                                                }
                                            else -> {
                                                    (productId as TPrivacyPerView?)?.onDone()
                                                }
                                        }
                        }
                }
