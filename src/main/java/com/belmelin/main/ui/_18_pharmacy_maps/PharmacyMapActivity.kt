/*
 * Shows pharmacies on a clustered Google map and lets the user pick one, either for a prescription
 * or for reserving an over-the-counter product. onCreate reads the mode and prescription extras
 * from the launching Intent and requests the map. onMapReady then builds the pin icons, the
 * cluster manager and its renderer, loads the pharmacies and tries to centre on the device
 * location. Tapping a pin highlights it, shifts the camera and fills the bottom sheet. The sheet's
 * buttons branch by mode: OTC reservation through the view model's uiState, eRx handover to
 * another activity, or a standard redeem request once the privacy toggle is checked. googleMap,
 * clusterManager, customClusterRenderer and both icons exist only after onMapReady, so any code
 * touching them must run after it.
 */
package com.belmelin.main.ui._18_pharmacy_maps

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ActivityPharmaciesMapBinding
import com.belmelin.main.shared.bitmapSizeByScale
import com.belmelin.main.shared.colors
import com.belmelin.main.shared.getDayOfWeek
import com.belmelin.main.shared.getWheelChairColor
import com.belmelin.main.shared.getWheelChairText
import com.belmelin.main.shared.openAddressInNavigation
import com.belmelin.main.shared.showSimpleDialog
import com.belmelin.main.shared.states
import com.belmelin.main.shared.data._06_files.prescription_model.Prescription
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.PharmacyOnMap
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.PharmacyOnMapProperty
import com.belmelin.main.shared.extensions.call
import com.belmelin.main.shared.extensions.getWebViewUrl
import com.belmelin.main.shared.extensions.hide
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.openApplicationSettings
import com.belmelin.main.shared.extensions.progress
import com.belmelin.main.shared.extensions.show
import com.belmelin.main.shared.extensions.showIf
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.shared.network.services.IPrescriptionService
import com.belmelin.main.ui._03_login.AuthenticationRequiredDialogFragment
import com.belmelin.main.ui._06_file_wallet.prescriptions.GreenPrescriptionOverviewActivity
import com.belmelin.main.ui._06_file_wallet.prescriptions.PrescriptionDetailsActivity
import com.belmelin.main.ui._12_webviews.WebViewActivity
import com.belmelin.main.ui._19_prescription_status.PharmacyRedeemStatusActivity
import com.belmelin.main.ui._21_otc_products.OtcProductResultActivity
import com.belmelin.main.viewModels.PharmacyMapViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.io.Serializable

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Fallback camera target when no device location is known, and the centre sent with every pharmacy
 * load.
 */
internal val GERMANY_CENTER = LatLng(51.163, 10.447)

/**
 * Country codes passed to the Places autocomplete so that search suggestions stay inside these
 * countries.
 */
internal val supportedSearchCountries = listOf("DE")

/**
 * Set as the tag of the highlighted marker; onPharmacyClick resets a previous marker's icon only
 * when that marker carries a tag.
 */
private const val CLICK_TAG_PHARMACY = "SelectedPharmacyTag"

@AndroidEntryPoint
class PharmacyMapActivity : Hilt_PharmacyMapActivity("PharmacyFinder"), OnMapReadyCallback,
    GoogleMap.OnCameraIdleListener {

    /**
     * Inflated on first access; LazyThreadSafetyMode.NONE skips locking, so it must only be
     * touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityPharmaciesMapBinding.inflate(layoutInflater) }
    /**
     * The renderer, map, cluster manager and icons are assigned only in onMapReady (the icons
     * through initPins), while bottomSheetBehavior and fusedLocationProviderClient are set in
     * onCreate; reading any of them before that throws.
     */
    private lateinit var customClusterRenderer: CustomClusterRenderer
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private lateinit var googleMap: GoogleMap
    private lateinit var clusterManager: ClusterManager<PharmacyCluster>
    private lateinit var finalIconSelected: BitmapDescriptor
    lateinit var finalIconNotSelected: BitmapDescriptor
    /**
     * Set only by the permission check or its result callback; getDeviceLocation does nothing
     * while it is false.
     */
    private var locationPermissionGranted = false
    /**
     * Null until a successful lookup returns a location; it biases the place search and is the
     * target of the my-location button.
     */
    private var lastKnownLocation: Location? = null
    /**
     * Guards onStart, because loadData draws into clusterManager, which exists only once the map
     * is ready.
     */
    private var hasMapInitialized = false
    private var prescription: Prescription? = null
    /**
     * Stays -1 when the Intent has no prescriptionIdKey extra, and is sent as is with the redeem
     * request.
     */
    private var prescriptionId: Int = -1
    /**
     * Together with isOtcProductCheckout, selects which action block the bottom sheet shows: OTC
     * checkout takes precedence over eRx, and with both false the standard reserve flow is shown.
     */
    private var isPrescriptionERx = false
    private var isOtcProductCheckout: Boolean = false
    /**
     * Marker currently drawn with the selected icon; it is cleared whenever the items are redrawn,
     * because the old markers are replaced.
     */
    private var lastMarker: Marker? = null
    private var healthId: Int? = -1
    private val viewModel by viewModels<PharmacyMapViewModel>()
    /**
     * The product fields are read from the Intent only in OTC checkout mode; otherwise they keep
     * these defaults.
     */
    private var productId: Int = -1
    private var productName: String = ""
    private var supplier: String = ""

    @Inject
    lateinit var prescriptionService: IPrescriptionService

    /**
     * Reads all launch extras before the views are set up, because setBottomSheetData later
     * branches on them; the map itself arrives asynchronously in onMapReady.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        // The key must match, character for character, the one PharmacyRedeemStatusActivity puts;
        // a missing extra means non-eRx mode.
        isPrescriptionERx = intent.getBooleanExtra("isPrescriptio nERx", false)
        isOtcProductCheckout = intent.getBooleanExtra("isOtcProductCheckout", false)

        // Only OTC checkout mode reads the product extras and starts collecting the reservation
        // state.
        if (isOtcProductCheckout) {
            productId = intent.getIntExtra("productId", -1)
            // Calling toString on a missing extra yields the text "null", not an empty string.
            productName = intent.getStringExtra("productName").toString()
            supplier = intent.getStringExtra("supplier").toString()
            observeProductCheckout()
        }

        prescription = intent.getParcelableExtra("prescriptionInfo")
        healthId = intent.getIntExtra("healthIdKey", -1)
        prescriptionId = intent.getIntExtra("prescriptionIdKey", -1)
        title = getString(R.string.pharmacy)

        // Requests the map asynchronously and shows the progress dialog that loadData's
        // subscription later dismisses.
        initializeViews()
        enableBack()

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.root)

        // The sheet starts hidden and appears only once a pharmacy pin is tapped.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        // Each view's visibility is flipped on its own: show is true exactly when that view is
        // currently gone.
        binding.bottomSheet.workHoursButton.setOnClickListener {
            binding.bottomSheet.run {
                showIf(arrayOf(textViewWorkingHours), show = textViewWorkingHours.isGone)
                showIf(arrayOf(workingHoursToday), show = workingHoursToday.isGone)
            }
        }

        bottomSheetBehavior.peekHeight =
            resources.getDimensionPixelSize(R.dimen.map_bottom_sheet_with_button_peek)

        bottomSheetBehavior.peekHeight =
            resources.getDimensionPixelSize(R.dimen.map_bottom_sheet_with_button_peek)

        initDataPrivacyLink()
    }

    /**
     * On the first start the map is not ready yet, and onMapReady loads the data itself; later
     * starts refresh the pharmacies.
     */
    override fun onStart() {
        super.onStart()
        if (hasMapInitialized) loadData()
    }

    /**
     * Builds the privacy text from the description, a space and a "more" part coloured primary
     * over its whole length. Tapping anywhere on the text opens the privacy page in
     * WebViewActivity.
     */
    private fun initDataPrivacyLink() {
        val spannableDescription = SpannableStringBuilder().apply {
            append(getString(R.string.prescription_privacy_policy_description))
            append(" ")
            val part2 = SpannableString(getString(R.string.prescription_delivery_privacy_policy_more))
            part2.setSpan(
                ForegroundColorSpan(getColor(R.color.primary)),
                0,
                part2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            append(part2)
        }
        binding.bottomSheet.privacyDescription.text = spannableDescription

        binding.bottomSheet.privacyDescription.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", getWebViewUrl(this, "https://www.health-portal.example/datenschutz/"))
            intent.putExtra("title", getString(R.string.acceptance))
            startActivity(intent)
        }
    }

    /**
     * Renders the big and small pin drawables through IconGenerator and halves both bitmaps; the
     * big pin marks the selected pharmacy. This must run before the renderer draws anything, since
     * onBeforeClusterItemRendered reads finalIconNotSelected.
     */
    private fun initPins() {
        val bigIcon = ContextCompat.getDrawable(this, R.drawable.ic_pin_big)
        val smallIcon = ContextCompat.getDrawable(this, R.drawable.ic_pin_small)
        val bubbleFactoryBig = IconGenerator(this.applicationContext)
        bubbleFactoryBig.setBackground(bigIcon)
        val bubbleFactorySmall = IconGenerator(this.applicationContext)
        bubbleFactorySmall.setBackground(smallIcon)
        val selectedVectorBitmap = bubbleFactoryBig.makeIcon()
        finalIconSelected = BitmapDescriptorFactory.fromBitmap(selectedVectorBitmap.bitmapSizeByScale(0.5f))
        val notSelectedVector = bubbleFactorySmall.makeIcon()
        finalIconNotSelected = BitmapDescriptorFactory.fromBitmap(notSelectedVector.bitmapSizeByScale(0.5f))
    }

    /**
     * Because of the safe cast, no map callback ever arrives if the fragment is missing or of
     * another type.
     */
    private fun initializeViews() {
        (supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.getMapAsync(this)

        // Reuses a dialog that is already showing instead of stacking a second one; the same check
        // precedes every progress() call in this class.
        if (progress?.isShowing != true) {
            progress = progress()
        }
    }

    /**
     * Back first hides the sheet if it is expanded, half expanded or collapsed. Only when the
     * sheet is already hidden does Back leave the screen: it finishes in OTC mode and opens the
     * prescription details otherwise.
     */
    override fun onBackPressed() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED ||
            bottomSheetBehavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED ||
            bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED
        ) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            if (isOtcProductCheckout) {
                finish()
            } else {
                redirectionToDetail()
            }
        }
    }

    /**
     * Entry point for all map work. The icons are built before the renderer that uses them, and
     * the cluster manager is wired up before loadData draws into it.
     */
    override fun onMapReady(map: GoogleMap) {
        hasMapInitialized = true
        googleMap = map
        initPins()

        binding.searchView.setOnClickListener { openSuggestionsView() }
        clusterManager = ClusterManager(this, googleMap)

        // The view-based algorithm is sized to the display's pixel width and height, so it
        // clusters only what fits on screen.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val deviceWidth = displayMetrics.widthPixels
        val deviceHeight = displayMetrics.heightPixels
        clusterManager.algorithm = NonHierarchicalViewBasedAlgorithm(deviceWidth, deviceHeight)

        customClusterRenderer = CustomClusterRenderer(this, googleMap, clusterManager)
        clusterManager.renderer = customClusterRenderer

        // A cluster tap hides the sheet and zooms one level in around the cluster, so zoom 11
        // becomes 12; returning true stops the map's default marker handling.
        clusterManager.setOnClusterClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    it.position,
                    googleMap.cameraPosition.zoom + 1
                )
            )
            true
        }

        // Routing marker clicks through the cluster manager is what lets it dispatch them to the
        // cluster and item listeners.
        clusterManager.setOnClusterItemClickListener { onPharmacyClick(it) }
        googleMap.setOnMarkerClickListener(clusterManager)
        // Camera idle events are forwarded to the cluster manager, so the view-based algorithm
        // re-clusters for the new viewport.
        googleMap.setOnCameraIdleListener(this)
        loadData()

        // getDeviceLocation runs right after the check. While permission is still pending it does
        // nothing, and it is called again from onRequestPermissionsResult.
        getLocationPermission()
        getDeviceLocation()

        binding.myLocationButton.setOnClickListener {
            moveToLastKnownLocation()
        }
    }

    /**
     * Asks the view model for pharmacies around GERMANY_CENTER with a fixed third argument, then
     * draws whatever the pharmacies stream emits. The progress dialog is dismissed on both success
     * and error.
     */
    private fun loadData() {
        if (progress?.isShowing != true) {
            progress = progress()
        }
        viewModel.loadData(
            GERMANY_CENTER.latitude,
            GERMANY_CENTER.longitude,
            676964.0
        )
        subscriptions.add(viewModel.pharmacies
            .subscribe({
                progress?.dismiss()
                drawPharmaciesOnMap(it.pharmaciesList)
            },
                {
                    progress?.dismiss()
                    toast(getString(R.string.something_wrong))
                    logThrowable(it, Log.ERROR)
                }))
    }

    /**
     * Highlights the tapped pin, moves the camera so the pin sits above the centre, opens the
     * sheet and fills it; returning true consumes the click.
     */
    private fun onPharmacyClick(pharmacyCluster: PharmacyCluster): Boolean {
        // The previous pin is reset only if it still carries the selection tag.
        if (lastMarker != null) {
            if (lastMarker!!.tag != null) {
                lastMarker!!.setIcon(finalIconNotSelected)
                lastMarker!!.zIndex = 0.0F
            }
        }
        // The safe calls below skip the highlighting when getMarker returns null.
        lastMarker = customClusterRenderer.getMarker(pharmacyCluster)
        lastMarker?.zIndex = 1.0F
        lastMarker?.setIcon(finalIconSelected)
        lastMarker?.tag = CLICK_TAG_PHARMACY

        // The camera centres on a point one fifth of the main view's height below the pin, at
        // unchanged zoom, which leaves the pin above the sheet. For example, with a 1000 px view
        // and the pin at screen y 400, the target is y 600, so after the move the pin sits 200 px
        // above the centre.
        val clickPos = googleMap.projection.toScreenLocation(pharmacyCluster.position)
        val longPos = Point(clickPos.x, clickPos.y + (binding.mainView.height / 5))
        val latLngOfLongPointer = googleMap.projection.fromScreenLocation(longPos)
        googleMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                latLngOfLongPointer,
                googleMap.cameraPosition.zoom
            )
        )

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        setBottomSheetData(pharmacyCluster)
        return true
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity is started. An OK result moves the camera to the chosen place, an error
     * only logs its status message, and a cancel does nothing.
     */
    private val autoCompleteCallback =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    result.data?.let {
                        Autocomplete.getPlaceFromIntent(it).location?.let{ latLng ->
                            focusOnSearchPlace(latLng)
                        }
                    }
                }
                AutocompleteActivity.RESULT_ERROR -> {
                    result.data?.let {
                        Autocomplete.getStatusFromIntent(it).statusMessage?.let { statusMessage ->
                            logMessage(statusMessage)
                        }
                    }
                }
            }
        }

    /**
     * Opens the Places overlay asking only for the location field, limited to
     * supportedSearchCountries and biased to the last known location when one exists.
     */
    private fun openSuggestionsView() {
        val fields = listOf(Place.Field.LOCATION)
        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
            .setCountries(supportedSearchCountries)
        lastKnownLocation?.let {
            intent.setLocationBias(
                RectangularBounds.newInstance(
                    LatLng(it.latitude, it.longitude), LatLng(it.latitude, it.longitude)
                )
            )
        }
        autoCompleteCallback.launch(
            intent.build(this)
        )
    }

    /**
     * Zoom 16 is the close-up level shared with the my-location button; the device location at
     * startup uses 12.
     */
    private fun focusOnSearchPlace(place: LatLng) = googleMap.animateCamera(
        CameraUpdateFactory.newLatLngZoom(place, 16.0f)
    )

    /**
     * Runs again for every tapped pin, so each click listener set here captures the latest cluster
     * and replaces the previous one.
     */
    private fun setBottomSheetData(cluster: PharmacyCluster) {
        binding.bottomSheet.name.text = cluster.properties.name
        // The ordered items block appears only when a prescription was passed in.
        if (prescription != null) {
            show(binding.bottomSheet.orderedItemsTitle, binding.bottomSheet.orderedItemsList)
            binding.bottomSheet.orderedItemsList.text = prescription!!.medicamentDescription
        } else {
            hide(binding.bottomSheet.orderedItemsTitle, binding.bottomSheet.orderedItemsList)
        }

        // The presence check reads wheelchair, while the status shown comes from wheelChairStatus;
        // without wheelchair data, both the icon and the text are hidden.
        if (cluster.properties.wheelchair != null)
            setWheelChairStatus(cluster.properties.wheelChairStatus)
        else {
            binding.bottomSheet.imageViewWheelChair.visibility = View.GONE
            binding.bottomSheet.textViewWheelChair.visibility = View.GONE
        }

        // Three exclusive action blocks: OTC checkout, eRx selection, or the standard reserve
        // flow.
        if (isOtcProductCheckout) {
            binding.bottomSheet.containerOtcCheckout.visibility = View.VISIBLE
            binding.bottomSheet.standardNonERxPrescriptionFlow.visibility = View.GONE
            binding.bottomSheet.textViewOtcProductList.text = productName
            binding.bottomSheet.buttonOtcCheckout.setOnClickListener {
                checkMedicineReservationIsGuest(cluster)
            }
        } else {
            // eRx mode replaces the plain ordered items with the eRx list and shows the select
            // button.
            if (isPrescriptionERx) {
                binding.bottomSheet.standardNonERxPrescriptionFlow.visibility = View.GONE

                binding.bottomSheet.orderedItemsTitle.visibility = View.GONE
                binding.bottomSheet.orderedItemsList.visibility = View.GONE
                binding.bottomSheet.eRxView.visibility = View.VISIBLE
                binding.bottomSheet.orderedErxItemsList.text = prescription?.medicamentDescriptionForErx
                binding.bottomSheet.selectPharmacyERx.visibility = View.VISIBLE

                listOf(binding.bottomSheet.selectPharmacyERx).forEach { button ->
                    button.setOnClickListener {
                        // The target depends on the prescription type. Type 1 opens prescription
                        // details as the blue flow and stores the pharmacy as Rx. Type 4 stores it
                        // as eRx and opens the redeem status screen, which reads that stored id.
                        // Any other type, including a null prescription, stores it as green and
                        // opens the green overview.
                        val intent: Intent = if (prescription?.type == 1) {
                            //blue flow
                            Intent(this, PrescriptionDetailsActivity::class.java).apply {
                                putExtra("prescriptionIdKey", prescriptionId)
                                putExtra("prescriptionName", R.string.prescription_blue)
                                sharedPreferencesService.setSelectedPharmacyRx(cluster.properties.id)
                            }
                        } else if (prescription?.type == 4) {
                            sharedPreferencesService.setSelectedPharmacyErx(cluster.properties.id)
                            Intent(this, PharmacyRedeemStatusActivity::class.java)
                        } else {
                            //green flow
                            Intent(this, GreenPrescriptionOverviewActivity::class.java).apply {
                                putExtra("prescriptionIdKey", prescription)
                                sharedPreferencesService.setSelectedPharmacyGreen(cluster.properties.id)
                            }
                        }
                        // Every branch also gets the prescription and the health id; finishing
                        // removes the map from the back stack.
                        intent.putExtra("prescriptionInfo", prescription)
                        intent.putExtra("healthIdKey", healthId)
                        startActivity(intent)
                        finish()
                    }
                }
            } else {
                binding.bottomSheet.standardNonERxPrescriptionFlow.visibility = View.VISIBLE
                binding.bottomSheet.orderButton.setOnClickListener {
                    // While the privacy toggle is unchecked, the toggle is re-tinted with the
                    // shared states and colors instead of starting the reservation.
                    if (!binding.bottomSheet.privacyAcceptToggle.isChecked) {
                        binding.bottomSheet.privacyAcceptToggle.buttonTintList =
                            ColorStateList(states, colors)
                    } else {
                        startReserveProcess(cluster.properties)
                    }
                }
            }
        }

        // Both call buttons dial the same number; a missing phone passes an empty string to call.
        listOf(binding.bottomSheet.eRxCallButton, binding.bottomSheet.standardPrescriptionCallButton).forEach { callPharmacyButton ->
            callPharmacyButton.setOnClickListener { call(cluster.properties.phone ?: "") }
        }
        binding.bottomSheet.textViewWorkingHours.text = cluster.properties.hours
        // Today's line is the hours line at index getDayOfWeek(), with everything before its first
        // colon replaced by the today label. For example, "Mo: 08:00-18:00" becomes the today
        // label followed by ": 08:00-18:00". A line without a colon is shown unchanged, and an
        // index past the last line sets empty text.
        if (cluster.properties.hours?.lines() != null) {
            binding.bottomSheet.workingHoursToday.text =
                cluster.properties.hours?.lines()?.getOrNull(getDayOfWeek())?.replaceBefore(":", getString(R.string.today))
        }

        binding.bottomSheet.address.text = cluster.properties.address
        binding.bottomSheet.address.setOnClickListener {
            openAddressInNavigation(this, cluster.properties.address)
        }
    }

    /**
     * Shows both wheelchair views and colours the text and the icon with the same resource picked
     * by getWheelChairColor.
     */
    private fun setWheelChairStatus(wheelChairStatus: PharmacyOnMapProperty.WheelChair) {
        binding.bottomSheet.imageViewWheelChair.visibility = View.VISIBLE
        binding.bottomSheet.textViewWheelChair.visibility = View.VISIBLE
        val color = getWheelChairColor(wheelChairStatus)
        binding.bottomSheet.textViewWheelChair.text = getWheelChairText(wheelChairStatus)
        binding.bottomSheet.textViewWheelChair.setTextColor(ContextCompat.getColor(this, color))
        binding.bottomSheet.imageViewWheelChair.setColorFilter(ContextCompat.getColor(this, color))
    }

    /**
     * Replaces every cluster item with the new list. Coordinates are read longitude first, so
     * index 1 supplies the latitude and index 0 the longitude; the cluster() call is needed for
     * the change to appear.
     */
    private fun drawPharmaciesOnMap(pharmacies: List<PharmacyOnMap>) {
        // The old markers go away with the items, so the reference to the highlighted marker is
        // dropped.
        lastMarker = null
        clusterManager.clearItems()
        clusterManager.addItems(pharmacies.map {
            PharmacyCluster(
                LatLng(it.geometry.coordinates[1], it.geometry.coordinates[0]),
                it.properties
            )
        })
        clusterManager.cluster()
    }

    /**
     * Sends the redeem request for prescriptionId at the chosen pharmacy. On success, a
     * non-dismissible dialog leaves only the OK path, which sets the review flag, stores the
     * pharmacy as Rx and moves to the prescription details. On failure it logs, tracks and shows a
     * toast.
     */
    private fun startReserveProcess(pharmacy: PharmacyOnMapProperty) {
        trackMixpanelWithParams("prescription_redeemed", mapOf("pharmacy_type" to "pickup"))
        if (progress?.isShowing != true) {
            progress = progress()
        }
        subscriptions.add(viewModel.redeemPrescription(prescriptionId, pharmacy.id)
            .subscribe(
                {
                    progress?.dismiss()
                    showSimpleDialog(
                        R.string.order_received,
                        R.string.prescription_status_details_transferred,
                        R.string.ok,
                        mainAction = {
                            sharedPreferencesService.putBoolean("shouldDisplayGooglePlayReview", true)
                            sharedPreferencesService.setSelectedPharmacyRx(pharmacy.id)
                            redirectionToDetail()
                        },
                        isDismissible = false
                    )
                },
                {
                    progress?.dismiss()
                    logThrowable(it, Log.ERROR)
                    trackMixpanel("prescription_redeeming_error")
                    toast(getString(R.string.something_wrong))
                }
            )
        )
    }

    override fun onCameraIdle() {
        clusterManager.onCameraIdle()
    }

    /**
     * Resets the flag first, so any result other than a grant for request 111 leaves it false; in
     * every case the pharmacies are then reloaded with a progress dialog.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        locationPermissionGranted = false
        // 111 is the request code that getLocationPermission sends; the two values must stay
        // equal.
        if (requestCode == 111) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationPermissionGranted = true
                getDeviceLocation()
            }
        }
        if (progress?.isShowing != true) {
            progress = progress()
        }
        loadData()
    }

    /**
     * If fine location is not granted, the camera jumps to GERMANY_CENTER at zoom 6 while the
     * system permission prompt is requested.
     */
    @SuppressLint("MissingPermission")
    private fun getLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                this.applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) locationPermissionGranted = true
        else {
            moveToDefaultLocation()
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                111
            )
        }
    }

    /**
     * Hides the sheet and zooms to 16 on the last known location, if there is one. Independently
     * of that, when permission is missing it offers a dialog that opens the app settings.
     */
    private fun moveToLastKnownLocation() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        if (lastKnownLocation != null) {
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        lastKnownLocation!!.latitude,
                        lastKnownLocation!!.longitude
                    ), 16.0f
                )
            )
        }
        if (!locationPermissionGranted) {
            showSimpleDialog(
                bodyTextRes = R.string.permission_required_map,
                mainActionTitle = R.string.give_permission,
                mainAction = { openApplicationSettings() },
                dismissTitle = R.string.dont_give_permission,
            )
        }
    }

    /**
     * Reads the cached last location. A successful task can still hold null, and then the camera
     * stays where it is; a failed task is logged and falls back to GERMANY_CENTER. The
     * SecurityException catch covers a permission that is missing when lastLocation is read.
     */
    @SuppressLint("MissingPermission")
    private fun getDeviceLocation() {
        try {
            if (locationPermissionGranted) {
                val locationResult = fusedLocationProviderClient.lastLocation
                // Passing the activity ties the listener to it, so the listener is removed when
                // the activity stops.
                locationResult.addOnCompleteListener(this) { task ->
                    if (task.isSuccessful)  {
                        lastKnownLocation = task.result
                        if (lastKnownLocation != null)
                            googleMap.moveCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(
                                        lastKnownLocation!!.latitude,
                                        lastKnownLocation!!.longitude
                                    ), 12.0f
                                )
                            )
                    }
                    else {
                        task.exception?.let { logThrowable(it) }
                        moveToDefaultLocation()
                    }
                }
            }
        } catch (e: SecurityException) {
            logThrowable(e)
        }
    }

    /**
     * Zoom 6 is the wide fallback view, used both before permission is decided and after a failed
     * lookup.
     */
    private fun moveToDefaultLocation() =
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(GERMANY_CENTER, 6f))

    /**
     * Chooses the prescription name extra by type: 4 gives the red resource id, 1 the blue id, and
     * anything else, including a null prescription, gives the green text already resolved to a
     * String. The extra therefore holds either a String or an Int, which is why it is cast to
     * Serializable for a single putExtra call.
     */
    private fun redirectionToDetail() {
        var prescriptionParamName: Any = getString(R.string.prescription_green)
        if (prescription != null) {
            if (prescription!!.type == 4) prescriptionParamName = R.string.prescription_red
            else if (prescription!!.type == 1) prescriptionParamName = R.string.prescription_blue
        }
        intent = Intent(this, PrescriptionDetailsActivity::class.java)
        intent.putExtra("prescriptionIdKey", prescription?.id)
        intent.putExtra("prescriptionName", prescriptionParamName as Serializable)
        intent.putExtra("prescriptionInfo", prescription)
        intent.putExtra("healthIdKey", healthId)
        startActivity(intent)
        finish()
    }

    /**
     * Inner class so it can read the activity's pin icons. Every newly rendered pharmacy marker
     * starts with the unselected icon, and every cluster bubble uses one fixed colour whatever its
     * size.
     */
    inner class CustomClusterRenderer(
        private val context: Context,
        map: GoogleMap,
        clusterManager: ClusterManager<PharmacyCluster>
    ) :
        DefaultClusterRenderer<PharmacyCluster>(context, map, clusterManager) {
        override fun getColor(clusterSize: Int): Int {
            return Color.parseColor("#008C99")
        }

        override fun onBeforeClusterItemRendered(
            item: PharmacyCluster,
            markerOptions: MarkerOptions
        ) {
            markerOptions.icon(finalIconNotSelected)
        }
    }

    /**
     * Collects uiState only while the activity is resumed, restarting on each resume. A completed
     * reservation opens the result screen and finishes, and a failed one shows a toast; onCreate
     * starts this only in OTC mode.
     */
    fun observeProductCheckout() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { uiState ->
                    if (uiState.isReservationCompleted) {
                        startActivity(Intent(this@PharmacyMapActivity, OtcProductResultActivity::class.java))
                        finish()
                    } else if (uiState.isReservationFailed) {
                        Toast.makeText(this@PharmacyMapActivity, getString(R.string.something_wrong), Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Guests get the authentication dialog and no reservation is made. Signed-in users trigger
     * reserveMedication, whose outcome comes back through uiState to observeProductCheckout.
     */
    private fun checkMedicineReservationIsGuest(cluster: PharmacyCluster) {
        if (!sharedPreferencesService.userIsAuthenticated()) {
            AuthenticationRequiredDialogFragment.newInstance(supportFragmentManager, trackingService, sharedPreferencesService)
        } else {
            trackMixpanelWithParams("checkout_reserve_medication", mapOf("productId" to productId.toString()))
            viewModel.reserveMedication(productId, cluster.properties.id)
        }
    }
}
