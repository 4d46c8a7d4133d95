/*
 * Runs the bucket loader on the default dispatcher, passes its list to bucketList, then clears
 * loading.
 */
package com.belretec.messenger.support

import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainViewModel2.loadBuckets() {
    val albumMap =
        withContext(Dispatchers.Default, BucketListLoader(this)) as ArrayList<*>
    bucketList.update(albumMap)
    setLoading(false)
}
