package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.UserResponse

// Subclass that fixes the type argument to UserResponse.
class UserResponseStore : SingleValueHolder<UserResponse>()
