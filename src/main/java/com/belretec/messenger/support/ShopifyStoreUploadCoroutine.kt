package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfiguratorShopifyViewModel
import okhttp3.MultipartBody

/**
 * Sends the chosen store as a multipart form, posting the loading state around the call.
 */
public suspend fun ConfiguratorShopifyViewModel.uploadShopifyStore(shopDomain: String) {
  _uploadStore2.c(Event(true))
  // FORM sends multipart/form-data with a single "store" field holding the domain.
  val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
  builder.addFormDataPart("store", shopDomain)
  safeApiCall(
      StoreUploadRequest(this, builder, null),
      StoreUploadResult(this, null),
      ViewModelCallback(24, this),
  )
  // The loading state is cleared once safeApiCall returns.
  _uploadStore2.c(Event(false))
}
