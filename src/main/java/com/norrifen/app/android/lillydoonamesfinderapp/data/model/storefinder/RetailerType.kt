/*
 * Lists the known retailer types, each with a lowercase text code.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder

import androidx.annotation.Keep

@Keep
enum class RetailerType(val type: String) {
    /**
     * toRetailerType matches these codes exactly.
     */
    ONLINE("online"), OFFLINE("offline"), FAST("fast");
}
