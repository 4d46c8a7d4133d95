package com.belretec.messenger.support

import com.belretec.messenger.support.wu0

internal suspend fun flagSetting(input: wu0, delegate: suspend (wu0) -> wu0): wu0 {
    // The flag is set only after delegate returns; a throw skips it.
    val wu = delegate(input)
    // Sets the result's flag before handing it back.
    wu.b.set(true)
    return wu
}
