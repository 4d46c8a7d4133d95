package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

/**
 * Model do zamapowania zwracanych z API danych na obiekt PanelContent
 */
@Keep
data class PanelContent(
        val expandable_content: ArrayList<ArticleBlock>?,
        val title: String?
)
