/*
 * Hosts a multi-step pager for ordering a test package and connects it to two view models. Input
 * from the page fragments reaches this activity through the shared view model, and each value is
 * forwarded to a matching update method on NewSubViewModel. That view model's results then move
 * the pager, change the step indicator or close the screen. onCreate registers every observer
 * before init() starts the configuration request and preselects a country, so those results have
 * listeners. The flow ends in returnOrderResult, which reports the order number as RESULT_OK. It
 * runs either straight after submission or after an optional delivery-date update started from
 * onActivityResult.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.newsub

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.belretec.messenger.ofs.AvailableCountries
import com.belretec.messenger.ofs.BaseActivity
import com.belretec.messenger.ofs.Event
import com.belretec.messenger.ofs.LocaleUtils
import com.belretec.messenger.ofs.NewSubPagerAdapter
import com.belretec.messenger.ofs.NewSubResult
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.newsub.vm.NewSubViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_new_sub.*
import okhttp3.MultipartBody
import java.util.Locale

class NewSubActivity : BaseActivity() {
    /**
     * viewModels() gives one instance per activity, and it survives configuration changes.
     */
    private val viewModel: NewSubViewModel by viewModels()

    /**
     * Assigned in init(), so it must not be read before onCreate has run.
     */
    lateinit var mainAdapter: NewSubPagerAdapter

    /**
     * Set only in onPageSelected; back navigation reads it to choose between finishing and going
     * one page back.
     */
    private var currentPage = PAGE_FIRST

    companion object {
        const val PAGE_FIRST = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_sub)
        initLoadingViews(rootView, progressV, flowerI)

        // The first step marker is drawn once the package configuration requested in init()
        // arrives.
        viewModel.packConfigLiveData.observe(this, Observer {
            setInitial()
        })
        viewModel.firstDeliveryLiveData.observe(this, Observer {
            moveToNextOrPrev(true)
        })
        viewModel.errorLiveData.observe(this, Observer {
            isLoading = false
        })
        // Step 1 marks the middle step and step 2 the final one; any other value leaves the
        // indicator unchanged.
        viewModel.stepLiveData.observe(this, Observer {
            when (it.content) {
                1 -> progressView.setMiddle(R.drawable.ic_second_step)
                2 -> progressView.setFinal(R.drawable.ic_third_step)
            }
        })
        viewModel.addressLiveData.observe(this, Observer {
            moveToNextOrPrev(true)
        })
        // An address error moves back one page, or closes the activity when already on the first
        // page.
        viewModel.addressErrorLiveData.observe(this, Observer {
            moveToNextOrPrev(false)
        })
        viewModel.confirmationLiveData.observe(this, Observer {
            progressView.setFinal(R.drawable.ic_third_step)
        })
        viewModel.submitLiveData.observe(this, Observer {
            returnOrderResult()
        })
        viewModel.paymentLiveData.observe(this, Observer {
            moveToNextOrPrev(true)
        })
        viewModel.loading.observe(this, Observer {
            isLoading = it.content
        })
        viewModel.testPacketLiveData.observe(this, Observer {
            getSharedViewModel().testPacketConfirmation.value = it
        })
        // Each emission appends its list to the shared collection instead of replacing it.
        viewModel.mondialAddressesLiveData.observe(this, Observer {
            getSharedViewModel().mondialAddresses.addAll(it.content)
        })
        getSharedViewModel().localeTP.observe(this, Observer {
            viewModel.updateLocale(it)
        })
        getSharedViewModel().priceTP.observe(this, Observer {
            viewModel.updatePrice(it)
        })
        getSharedViewModel().currencyTP.observe(this, Observer {
            viewModel.loadConfig(it.content)
        })
        getSharedViewModel().netTP.observe(this, Observer {
            viewModel.updateMobileNumberState(it)
        })
        getSharedViewModel().mappingTP.observe(this, Observer {
            viewModel.updateDeliveryAddressState(it)
        })
        getSharedViewModel().billingAddressState.observe(this, Observer {
            viewModel.updateBillingAddressState(it.content)
        })
        getSharedViewModel().birthDateState.observe(this, Observer {
            viewModel.updateBirthDateState(it)
        })
        getSharedViewModel().termsAndPrivacyState.observe(this, Observer {
            viewModel.updateTermsAndPrivacyState(it)
        })
        getSharedViewModel().adultValueState.observe(this, Observer {
            viewModel.updateAdultValueState(it)
        })
        getSharedViewModel().usingErrorState.observe(this, Observer {
            viewModel.updateUsingErrorState(it)
        })
        getSharedViewModel().termsState.observe(this, Observer {
            viewModel.updateTermsState(it)
        })
        getSharedViewModel().paymentState.observe(this, Observer {
            viewModel.updatePaymentState(it)
        })
        getSharedViewModel().ccError.observe(this, Observer {
            viewModel.updateCcError(it)
        })
        // The error event and its cleared counterpart both go to the same update method, so the
        // view model sees setting and clearing through one path.
        getSharedViewModel().ccErrorCleared.observe(this, Observer {
            viewModel.updateCcError(it)
        })
        getSharedViewModel().ccExpDate.observe(this, Observer {
            viewModel.updateCcExpDate(it)
        })
        getSharedViewModel().ccExpDateCleared.observe(this, Observer {
            viewModel.updateCcExpDate(it)
        })
        getSharedViewModel().ccNumberError.observe(this, Observer {
            viewModel.updateCcNumberError(it.content)
        })
        getSharedViewModel().ccNumberErrorCleared.observe(this, Observer {
            viewModel.updateCcNumberError(it.content)
        })
        getSharedViewModel().cvcError.observe(this, Observer {
            viewModel.updateCvCError(it.content)
        })
        getSharedViewModel().cvcErrorCleared.observe(this, Observer {
            viewModel.updateCvCError(it.content)
        })
        getSharedViewModel().lastDigitsError.observe(this, Observer {
            viewModel.updateLastDigitsError(it.content)
        })
        getSharedViewModel().lastDigitsErrorCleared.observe(this, Observer {
            viewModel.updateLastDigitsError(it.content)
        })
        getSharedViewModel().deliveryDateSelected.observe(this, Observer {
            viewModel.updateDeliveryDate(it)
        })
        // Submitting payment and confirming the order are separate events; the view model's
        // submitLiveData later triggers returnOrderResult.
        getSharedViewModel().paymentSubmitted.observe(this, Observer {
            viewModel.submitPayment(it)
        })
        getSharedViewModel().orderConfirmed.observe(this, Observer {
            viewModel.confirmOrder(it)
        })
        getSharedViewModel().couponApplied.observe(this, Observer {
            viewModel.applyCoupon(it)
        })
        getSharedViewModel().addressSelected.observe(this, Observer {
            viewModel.updateAddress(it)
        })

        // init() runs last, so its preselected country and configuration result reach observers
        // that are already registered.
        init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 5002 returns a chosen country as id, name and iso extras, which are rebuilt into
        // a response and posted to the shared view model.
        if (requestCode == 5002 && resultCode == Activity.RESULT_OK) {
            val extras = data?.extras
            if (extras != null) {
                val id = extras.getInt("id")
                val name = extras.getString("name")
                val iso = extras.getString("iso")

                val availableCountryResponse = AvailableCountryResponse(id, name, iso)
                getSharedViewModel().selectedCountry.postValue(Event(availableCountryResponse))
            }
        } else if (requestCode == 4321 && resultCode == Activity.RESULT_OK) {
            if (viewModel.nextDeliveryTimestamp == null){
                returnOrderResult()
            } else {
                updateDeliveryDate()
            }
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Request 100 only raises resultOk for whichever observer listens on the shared view
            // model.
            getSharedViewModel().resultOk.value = Event(true)
        }
    }

    fun init() {
        // getStringExtra yields null when the caller passed no coupon code.
        getSharedViewModel().couponCode = intent.getStringExtra("COUPON_CODE")
        viewModel.hasDateOfBirth = intent.getBooleanExtra("HAS_DATE_OF_BIRTH", false)

        // The right toolbar button closes the flow; the left one steps back, like an address error
        // does.
        toolbar.setRightClickListener {
            finish()
        }

        toolbar.setLeftClickListener {
            moveToNextOrPrev(false)
        }

        mainAdapter = NewSubPagerAdapter(supportFragmentManager)
        viewPager.adapter = mainAdapter
        // Keeping neighbouring pages alive stops their fragments from being recreated while the
        // user moves between steps.
        viewPager.setOffscreenPageLimit(3)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // currentPage is updated first, so a later back press uses the page now shown; page 0
            // redraws the first step marker.
            override fun onPageSelected(position: Int) {
                currentPage = position
                when (position) {
                    0 -> setInitial()
                    1 -> progressView.setMiddle(R.drawable.ic_second_step)
                    2 -> progressView.setFinal(R.drawable.ic_third_step)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // Preselect the country that matches the device locale
        val currentLanguage = LocaleUtils.getLanguage(Locale.getDefault()).toUpperCase()
        // The loop does not stop at a match, so if several entries share the iso, the last one is
        // selected. For example, language "de" becomes "DE" and selects the entry with iso "DE".
        for (availableCountryResponse in AvailableCountries.countries) {
            if (currentLanguage == availableCountryResponse.iso) {
                getSharedViewModel().selectedCountry.value = Event(availableCountryResponse)
            }
        }

        val model = viewModel
        // Loading is switched on before the request and off on both outcomes, but only success
        // publishes the configuration that triggers setInitial.
        model.loading.value = Event(true)
        model.disposables.add(model.contentRepository.api.getTestPackageConf()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    model.loading.value = Event(false)
                    model.packConfigLiveData.value = Event(it)
                },
                {
                    model.loading.value = Event(false)
                }))
    }

    /**
     * Sends nextDeliveryTimestamp as the multipart form field "timestamp" and does nothing while
     * it is null.
     */
    private fun updateDeliveryDate() {
        val model = viewModel
        if (model.nextDeliveryTimestamp != null) {
            model.loading.value = Event(true)
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("timestamp", model.nextDeliveryTimestamp.toString())
                .build()

            // Success or failure, submitLiveData fires and its observer returns the order result:
            // the order itself already went through.
            model.disposables.add(model.contentRepository.api.updateLastSubscriptionDeliveryDate(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        model.loading.value = Event(false)
                        model.submitLiveData.value = Event(true)
                    },
                    {
                        model.loading.value = Event(false)
                        model.submitLiveData.value = Event(true)
                    }))
        }
    }

    /**
     * Forward moves from viewPager.currentItem, while backward uses currentPage. For example, on
     * page 2 a back step selects page 1, and on page 0 it finishes the activity.
     */
    private fun moveToNextOrPrev(shouldMoveToNext: Boolean) {
        if (shouldMoveToNext) {
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
        } else {
            if (currentPage == PAGE_FIRST) {
                finish()
            } else {
                viewPager.setCurrentItem(currentPage - 1, true)
            }
        }
    }

    private fun setInitial() {
        progressView.setInitial(R.drawable.ic_first_step)
    }

    /**
     * Takes the order number from the last test packet event, or an empty string if none arrived.
     * It is stored under "NewSubActivityResult", then "tp_purchase" is logged and the activity
     * finishes.
     */
    fun returnOrderResult() {
        val intent = Intent()
        val orderIdentifier = NewSubResult.OrderResult(viewModel.testPacketLiveData.value?.content?.data?.orderNumber ?: "")
        intent.putExtras(bundleOf(Pair("NewSubActivityResult", orderIdentifier)))
        setResult(Activity.RESULT_OK, intent)

        logEvent("tp_purchase", "")
        finish()
    }
}
