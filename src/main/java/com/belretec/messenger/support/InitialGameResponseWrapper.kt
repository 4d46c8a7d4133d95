/*
 * Captures InitialGameBaseResponse as a full Gson TypeToken so the type survives erasure for
 * deserialization.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.InitialGameBaseResponse
import com.google.gson.reflect.TypeToken

class InitialGameResponseWrapper : TypeToken<InitialGameBaseResponse>()
