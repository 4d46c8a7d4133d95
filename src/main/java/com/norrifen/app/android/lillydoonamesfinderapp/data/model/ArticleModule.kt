/*
 * One article module whose payload fields are all nullable, so a single shape can carry images,
 * video, text blocks, panels, slides or a banner.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.article.ImageRowModule

import java.util.ArrayList

/**
 * Only isTrackingLogged is mutable, starting false, so a module can be marked as tracked in place
 * without copying it.
 */
@Keep
data class ArticleModule(
    val module_type: String?,
    val image_url: String?,
    val images: ArrayList<ImageRowModule>?,
    val icon_url: String?,
    val video_id: String?,
    val thumbnail_url: String?,
    val blocks: ArrayList<ArticleBlock>?,
    val panels: ArrayList<PanelContent>?,
    val slides: ArrayList<SliderContent>?,
    val headline: String?,
    val title: String?,
    val text: String?,
    val button_text: String?,
    val banner: Banner?,
    var isTrackingLogged: Boolean = false
)
