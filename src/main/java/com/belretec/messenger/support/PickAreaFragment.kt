/*
 * Lets the user pick a search area, a center point plus a radius in km, and shows it as a filled
 * circle on a Google map. onCreateView builds the binding, which must exist before
 * onActivityCreated, saveProfile or refreshAvailableProfiles read it. onActivityCreated restores
 * the stored profile, wires the listeners, requests the family configuration and observes the view
 * model's states. The latitude, longitude and radius fields are the shared state: map clicks and
 * restored profiles write them, and updateCircle, refreshAvailableProfiles and saveProfile read
 * them. Network calls run on the io scheduler and report back through handlers on the main thread.
 */
package com.belretec.messenger.support

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.profile.area.PickAreaViewModel
import com.belretec.messenger.support.AreaTextWatcher as MultiTextWatcher
import com.belretec.messenger.support.RadiusSaveClickListener as ConfirmClickListener

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

import okhttp3.MultipartBody

class PickAreaFragment : BaseFragment(), OnMapReadyCallback, GoogleMap.OnMapClickListener {

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TpInfoBinding
    private val viewModel: PickAreaViewModel by viewModels()
    /**
     * Stays null until onMapReady, and updateCircle skips drawing and camera moves while it is
     * null.
     */
    var googleMap: GoogleMap? = null
    /**
     * Latitude and longitude stay null until a stored profile or a map click sets them, and the
     * requests and the circle need both to be set.
     */
    @JvmField var latitude: Double? = null
    @JvmField var longitude: Double? = null
    var circle: CircleOptions? = null
    /**
     * Radius in km, 20 by default; updateCircle turns it into meters and a zoom level.
     */
    @JvmField var radius: Int = 20

    val pickAreaViewModel: PickAreaViewModel
        get() = viewModel

    /**
     * Copies the current area into the stored profile and writes it back as preferences; the
     * coordinates are narrowed to Float and the country comes from the view model's searchText.
     */
    fun saveProfile() {
        val profile = getBabyBuddiesProfile()
        profile?.radius = radius
        profile?.latitude = latitude?.toFloat()
        profile?.longitude = longitude?.toFloat()
        profile?.zip = binding.plzText.text.toString()
        profile?.country_iso = pickAreaViewModel.searchText
        // When there is no stored profile, the elvis return exits before anything is written.
        PreferenceStore.putPref(ProfileBabyBuddiesResponse.to(profile ?: return), "user_babybudies_profile")
    }

    /**
     * Pushes the fragment's fields into the view model first, so the request below reads the same
     * values the fragment holds.
     */
    fun refreshAvailableProfiles() {
        pickAreaViewModel.radius = radius
        pickAreaViewModel.longitude = longitude
        pickAreaViewModel.latitude = latitude
        val model = pickAreaViewModel
        // Without both coordinates no request is sent, but the confirm button is still given the
        // standard style below.
        if (model.latitude != null && model.longitude != null) {
            // Each form part is the value's toString, so radius 20 is sent as "20".
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("radius", model.radius.toString())
                .addFormDataPart("longitude", model.longitude.toString())
                .addFormDataPart("latitude", model.latitude.toString()).build()
            // subscribeOn(io) keeps the network call off the main thread; observeOn(main) below
            // lets the handlers update UI-facing state.
            val task = model.repository.api.getAvailableProfiles(body).subscribeOn(Schedulers.io())
            val scheduler = AndroidSchedulers.mainThread()
            val handler = PickAreaResultHandler(model, 3)
            val consumer = handler
            val errorConsumer = PickAreaCallback(model, 1)
            // Success goes to the result handler, errors to PickAreaCallback; the observer is also
            // a Disposable.
            val observer = ConsumerSingleObserver(consumer, errorConsumer)
            // Runs the request in the background and delivers the result on the main thread
            try {
                task.observeOn(scheduler).subscribe(observer)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw NullPointerException("subscribeActual failed").apply { initCause(e) }
            }
            // Kept in the view model's disposables so the pending request can be disposed together
            // with them.
            model.disposables.add(observer)
        }
        ViewStyles.applyButtonStyle(ButtonStyle.STANDARD, binding.confirmButton)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required child is looked up in a nested chain, and missingId is set before each
        // lookup so the error names the first view not found; if only plzText is absent, the
        // message names R.id.plzText.
        val view = inflater.inflate(R.layout.pick_area_fragment, container, false)
        var missingId = R.id.availableProfiles
        val availableProfiles = ViewBindings.findChildViewById<View>(view, R.id.availableProfiles) as TextView?
        if (availableProfiles != null) {
            missingId = R.id.confirmButton
            val confirmButton = ViewBindings.findChildViewById<View>(view, R.id.confirmButton) as Button?
            if (confirmButton != null) {
                missingId = R.id.countryHolder
                if ((ViewBindings.findChildViewById<View>(view, R.id.countryHolder) as TextInputLayout?) != null) {
                    missingId = R.id.countryText
                    val countryText = ViewBindings.findChildViewById<View>(view, R.id.countryText) as TextInputEditText?
                    if (countryText != null) {
                        missingId = R.id.plzHolder
                        if ((ViewBindings.findChildViewById<View>(view, R.id.plzHolder) as TextInputLayout?) != null) {
                            missingId = R.id.plzText
                            val plzText = ViewBindings.findChildViewById<View>(view, R.id.plzText) as TextInputEditText?
                            if (plzText != null) {
                                missingId = R.id.radiusTextValue
                                val radiusTextValue = ViewBindings.findChildViewById<View>(view, R.id.radiusTextValue) as TextView?
                                if (radiusTextValue != null) {
                                    // The root must be a RelativeLayout; another root type throws
                                    // ClassCastException here.
                                    val root = view as RelativeLayout
                                    missingId = R.id.seekBarHolder
                                    // Holder views are only checked for presence and are not kept
                                    // in the binding.
                                    if ((ViewBindings.findChildViewById<View>(view, R.id.seekBarHolder) as LinearLayout?) != null) {
                                        missingId = R.id.seekBarRadius
                                        val seekBarRadius = ViewBindings.findChildViewById<View>(view, R.id.seekBarRadius) as SeekBar?
                                        if (seekBarRadius != null) {
                                            missingId = R.id.showCountryPicker
                                            val showCountryPicker = ViewBindings.findChildViewById<View>(view, R.id.showCountryPicker)
                                            if (showCountryPicker != null) {
                                                missingId = R.id.textInputHolder
                                                if ((ViewBindings.findChildViewById<View>(view, R.id.textInputHolder) as LinearLayout?) != null) {
                                                    missingId = R.id.toolbar
                                                    val toolBar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as LilToolbar?
                                                    if (toolBar != null) {
                                                        binding = TpInfoBinding(
                                                            root,
                                                            availableProfiles,
                                                            confirmButton,
                                                            countryText,
                                                            plzText,
                                                            radiusTextValue,
                                                            root,
                                                            seekBarRadius,
                                                            showCountryPicker,
                                                            toolBar
                                                        )
                                                        return root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is missing from the layout
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Requests the map, restores the profile, then wires the listeners and observers on the
     * binding.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val binding = this.binding
        // The safe cast skips map setup when the child map fragment is absent.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        if (mapFragment != null) {
            mapFragment.getMapAsync(this)
        }
        val profile = getBabyBuddiesProfile()
        val zip = profile?.zip
        val radiusPermission = profile?.radius
        val latitude = profile?.latitude
        val longitude = profile?.longitude
        // The arguments must hold a Boolean under "initial", or this throws.
        val first = arguments!!.get("initial") as Boolean
        // Falls back to "DE" when there is no profile or it has no country.
        pickAreaViewModel.searchText = profile?.country_iso ?: "DE"
        with(binding) {
            if (zip != null) {
                plzText.setText(zip)
            }
            // A stored area counts only when radius and both coordinates are present; otherwise
            // the confirm button gets the OFF style and the field defaults stay.
            if (radiusPermission != null && latitude != null && longitude != null) {
                this@PickAreaFragment.radius = radiusPermission
                this@PickAreaFragment.latitude = latitude.toDouble()
                this@PickAreaFragment.longitude = longitude.toDouble()
                // Runs with the restored values, so the fields must be assigned above before this
                // call.
                refreshAvailableProfiles()
                seekBarRadius.progress = this@PickAreaFragment.radius
            } else {
                ViewStyles.applyButtonStyle(ButtonStyle.OFF, confirmButton)
            }
            // With the default radius this shows "20 km".
            radiusTextValue.text = "${this@PickAreaFragment.radius} km"
            confirmButton.setOnClickListener(ConfirmClickListener(this, this@PickAreaFragment, first))
            toolbar.setLeftClickListener(PickAreaClickListener(this@PickAreaFragment, 0))
            showCountryPicker.setOnClickListener(PickAreaClickListener(this@PickAreaFragment, 1))
            seekBarRadius.setOnSeekBarChangeListener(DistanceSeekListener(this, this@PickAreaFragment))
            plzText.setOnEditorActionListener(EditorActionHandler(this@PickAreaFragment, 1))
            plzText.addTextChangedListener(MultiTextWatcher(9, this@PickAreaFragment))
            // If the map is not ready yet, this only builds the circle options; onMapReady draws
            // it later.
            updateCircle()
            val configModel = pickAreaViewModel
            val configTask = configModel.repository.api.getFamilyConfiguration().subscribeOn(Schedulers.io())
            val scheduler = AndroidSchedulers.mainThread()
            val configHandler = PickAreaResultHandler(configModel, 2)
            val configConsumer = configHandler
            // Failures of the configuration request are ignored.
            val configErrorConsumer = Consumer<Throwable> {}
            val configObserver = ConsumerSingleObserver(configConsumer, configErrorConsumer)
            try {
                configTask.observeOn(scheduler).subscribe(configObserver)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw NullPointerException("subscribeActual failed").apply { initCause(e) }
            }
            configModel.disposables.add(configObserver)
            // Bound to viewLifecycleOwner, so these observers stop when the fragment's view is
            // destroyed.
            pickAreaViewModel.coordinatesState.observe(
                viewLifecycleOwner,
                PickAreaObserver(this@PickAreaFragment, this, 0)
            )
            pickAreaViewModel.successState.observe(
                viewLifecycleOwner,
                PickAreaStateObserver(this@PickAreaFragment, 0)
            )
            pickAreaViewModel.resultState.observe(
                viewLifecycleOwner,
                PickAreaObserver(this, this@PickAreaFragment)
            )
            pickAreaViewModel.errorState.observe(
                viewLifecycleOwner,
                PickAreaStateObserver(this@PickAreaFragment, 1)
            )
            pickAreaViewModel.progressState.observe(
                viewLifecycleOwner,
                PickAreaObserver(this@PickAreaFragment, this, 2)
            )
        }
    }

    /**
     * Stores the map and draws the circle for any coordinates restored before the map was ready.
     */
    override fun onMapReady(map: GoogleMap) {
        map.setOnMapClickListener(this)
        googleMap = map
        updateCircle()
    }

    /**
     * Sets the new center, asks getPLZ for the clicked point and redraws the circle.
     */
    override fun onMapClick(point: LatLng) {
        latitude = point.latitude
        longitude = point.longitude
        // The point was just assigned, so this branch runs on each click.
        if (latitude != null) {
            val model = pickAreaViewModel
            val lat = latitude!!
            val lng = longitude!!
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("latitude", lat.toString())
                .addFormDataPart("longitude", lng.toString()).build()
            val task = model.repository.api.getPLZ(body).subscribeOn(Schedulers.io())
            val scheduler = AndroidSchedulers.mainThread()
            val handler = PickAreaResultHandler(model, 6)
            val consumer = handler
            val errorConsumer = PickAreaCallback(model, 1)
            val observer = ConsumerSingleObserver(consumer, errorConsumer)
            try {
                task.observeOn(scheduler).subscribe(observer)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw NullPointerException("subscribeActual failed").apply { initCause(e) }
            }
            model.disposables.add(observer)
        }
        updateCircle()
    }

    /**
     * Does nothing until both coordinates are set; otherwise it rebuilds the circle options on
     * each call.
     */
    fun updateCircle() {
        val latitude = this.latitude
        if (latitude != null && this.longitude != null) {
            val longitude = this.longitude!!
            val latLng = LatLng(latitude, longitude)
            // Once a circle has been built, the whole map is cleared before the new one is added,
            // which also removes any other overlays.
            if (circle != null) {
                googleMap?.clear()
            }
            // Integer km to meters, so 20 becomes 20000.
            val radiusInMeters = radius * 1000
            val options = CircleOptions()
            options.strokeColor(Color.BLACK)
            // This fill is replaced by the mapColor resource set below.
            options.fillColor(0)
            options.zIndex(0.0f)
            options.visible(true)
            options.clickable(false)
            options.strokePattern(null)
            options.center(latLng)
            options.radius(radiusInMeters.toDouble())
            options.strokeWidth(0.0f)
            options.fillColor(ContextCompat.getColor(requireContext(), R.color.mapColor))
            circle = options
            val map = googleMap
            if (map != null) {
                map.addCircle(options)
            }
            // Zoom level for the selected radius in km
            val zoomLevel = when (radius) {
                // Smaller radii zoom closer; radius 5 gives 11f and radius 20 gives 9.5f, while 0
                // or anything above 40 falls to 8.4f.
                1, 2 -> 13f
                3, 4 -> 12f
                5, 6, 7 -> 11f
                8, 9, 10, 11, 12, 13, 14 -> 10f
                15, 16, 17, 18, 19, 20, 21, 22 -> 9.5f
                23, 24, 25, 26, 27, 28, 29, 30 -> 9f
                31, 32, 33, 34, 35, 36, 37, 38, 39, 40 -> 8.8f
                else -> 8.4f
            }
            val currentMap = googleMap
            if (currentMap != null) {
                // Jumps to the center without animation.
                currentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel))
            }
        }
    }
}
