/*
 * Suspending block that emits one Unit into the navigation view model's update query and then one
 * into its delete query.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import kotlinx.coroutines.CoroutineScope

class HomeActivityRefresher(private val activity: HomeActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val homeActivity: BaseNavigationActivity = activity
        val entityUpdateQuery = homeActivity.navigationViewModel.entityUpdateQuery
        // The delete emit runs only after this emit returns, so a suspended update query delays
        // it.
        entityUpdateQuery.emit(Unit)
        val entityDeleteQuery = homeActivity.navigationViewModel.entityDeleteQuery
        entityDeleteQuery.emit(Unit)
    }
}
