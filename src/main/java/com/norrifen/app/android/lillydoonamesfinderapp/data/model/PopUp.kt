/*
 * Nullable data holder pairing a title and button fields with a list of BlockContent items.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import java.util.ArrayList

/**
 * Only button_url is var, so it can be replaced after the pop-up is built.
 */
@Keep
data class PopUp(
        val title: String?,
        val button_title: String?,
        var button_url: String?,
        val content: ArrayList<BlockContent>?,
        val open_externally: Boolean?
)
