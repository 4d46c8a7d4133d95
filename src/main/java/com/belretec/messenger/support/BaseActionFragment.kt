/*
 * Base for fragments that must supply their own close handling through onClose.
 */
package com.belretec.messenger.support

abstract class BaseActionFragment : BaseFragment() {

    abstract fun onClose()
}
