package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress

// Written for PhotoStepsAlbumsFragment: the progress view's toggleVisibility, which NorrifenProgress
// holds as setSpinning (the view shows and spins, or stops and hides).
fun NorrifenProgress.toggleVisibility(visible: Boolean) = setSpinning(visible)

/**
 * Written: the albums list that PhotoStepsAlbumsFragment keeps as `AlbumsList(2)`; nothing reads it
 * beyond its kind (the screen's list lives in the view model).
 */
class AlbumsList(val kind: Int)
