package com.belretec.messenger.support

import android.os.Environment
import java.io.File

/**
 * Written (missing from the tree; PhotoStepsAction's export names it): the shared folder the album's
 * photos are exported to, in the device's pictures, where the gallery finds them.
 */
object PhotoExportPaths {
    @JvmStatic
    val directory: File
        get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Photo Steps")
}
