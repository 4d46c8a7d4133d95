/*
 * Each name is an extension getter with no backing field, so every read returns the binding's own
 * view and two names for one view cannot drift apart; renaming a binding property needs a change
 * only here.
 */
package com.belretec.messenger.support

// Written: SubscriptionDetailsFragment's names for ConfigScreenBinding's views (the
// order in which the fragment passes them to its constructor).
val ConfigScreenBinding.additionalMonthlyList get() = firstList
val ConfigScreenBinding.additionalOnceList get() = secondList
val ConfigScreenBinding.additionalProductsButton get() = firstCard
val ConfigScreenBinding.additionalProductsOnceButton get() = secondCard
val ConfigScreenBinding.btnPostpone get() = firstButton
val ConfigScreenBinding.cancelButton get() = secondButton
/**
 * changeDeliveryDate and its shadow are two separate views (secondView, thirdView), so hiding one
 * leaves the other as it is.
 */
val ConfigScreenBinding.changeDeliveryDate get() = secondView
val ConfigScreenBinding.changeDeliveryDateShadow get() = thirdView
val ConfigScreenBinding.deliverySummary get() = trackingSummary
val ConfigScreenBinding.editAddress get() = thirdCard
val ConfigScreenBinding.editInterval get() = secondLayout
val ConfigScreenBinding.editIntervalShade get() = fourthView
val ConfigScreenBinding.giftList get() = thirdList
val ConfigScreenBinding.mainProdList get() = fourthList
val ConfigScreenBinding.paymentMethodHolder get() = paymentDetails
val ConfigScreenBinding.rewardBtn get() = sixthCard
val ConfigScreenBinding.swipeToRefresh get() = swipeRefreshLayout
val ConfigScreenBinding.tvShipNow get() = sixthText
// The views its written handlers (SubscriptionDetailsHooks.kt) fill, in the same order.
val ConfigScreenBinding.additionalProdHolder get() = firstContainer
val ConfigScreenBinding.additionalProdOnceHolder get() = secondContainer
/**
 * DetailsCollector shows this view while the details are null and hides it once they load.
 */
val ConfigScreenBinding.blankScreen get() = firstView
val ConfigScreenBinding.customerAddress get() = firstText
val ConfigScreenBinding.customerName get() = secondText
val ConfigScreenBinding.giftListHolder get() = fourthCard
val ConfigScreenBinding.intervalText get() = thirdText
/**
 * SubscriptionDetailsBinder fills this field through setText, with an empty string for a null
 * date.
 */
val ConfigScreenBinding.nextDeliveryDateText get() = inputField
/**
 * LoadingCollector sets this view's spinning, and the loading case of SubscriptionDetailsValues
 * sets its visibility.
 */
val ConfigScreenBinding.progress get() = progressAnimation
