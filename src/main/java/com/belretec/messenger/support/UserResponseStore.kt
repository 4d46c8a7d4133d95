package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.UserResponse
import com.google.gson.reflect.TypeToken

// Subclass that fixes the type argument to UserResponse.
class UserResponseStore : TypeToken<UserResponse>()
