package com.belretec.messenger.support

// Written: the login screens' repository, missing from the tree. ServiceFactory builds it
// with LoginRepository.Companion.getInstance(ApiServiceProvider(ctx)); the view models reach the auth
// services through apiServiceProvider (the login VMs name it AuthRepository).
class LoginRepository(val apiServiceProvider: ApiServiceProvider) {

    companion object {
        private val holder = MarkReadMapper<ApiServiceProvider, LoginRepository> { LoginRepository(it) }

        fun getInstance(apiServiceProvider: ApiServiceProvider): LoginRepository = holder.getInstance(apiServiceProvider)
    }
}
