/*
 * Shows and edits the profile of the selected account: personal data, contact details and address,
 * plus insurance data that is only displayed, with a selector to switch between accounts. onCreate
 * wires the bindings and listeners. onResume reloads account, profile and address through the view
 * model, and a separate zipped request fills the insurance fields. The flag isEditing, toggled by
 * switchToEditMode, decides which menu action is visible, whether reloads may overwrite the form
 * and what back does. Saving validates both forms, may check a changed address and let the user
 * choose a suggestion in another screen, then sends everything through viewModel.updateUser.
 */
package com.belmelin.main.ui._04_main.profile

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.belmeLin.belmeLin.R
import com.belmelin.main.EspressoIdlingResource
import com.belmelin.main.databinding.ActivityProfileBinding
import com.belmelin.main.databinding.ContactInformationProfileContentBinding
import com.belmelin.main.databinding.InsuranceInformationProfileContentBinding
import com.belmelin.main.databinding.PersonalInformationProfileContentBinding
import com.belmelin.main.shared.Gender
import com.belmelin.main.shared.data._02_people.users.account_model.Account
import com.belmelin.main.shared.data._02_people.users.address_model.Address
import com.belmelin.main.shared.data._02_people.users.profile_model.Profile
import com.belmelin.main.shared.data._02_people.users.user_insurance_model.InsuranceMembership
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsurancePartnership
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsuranceProvider
import com.belmelin.main.shared.extensions.dateStringToExpirationDate
import com.belmelin.main.shared.extensions.blankSubscription
import com.belmelin.main.shared.extensions.getFromIOThread
import com.belmelin.main.shared.extensions.hide
import com.belmelin.main.shared.extensions.hideKeyboard
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.longToast
import com.belmelin.main.shared.extensions.prepare
import com.belmelin.main.shared.extensions.show
import com.belmelin.main.shared.extensions.showIf
import com.belmelin.main.shared.memberTypeToStringRes
import com.belmelin.main.shared.sendEmailToSupport
import com.belmelin.main.ui._04_main.add_insurance.SelectInsuranceActivity
import com.belmelin.main.ui._04_main.home.UsersAdapter
import com.belmelin.main.ui._06_file_wallet.prescriptions.AddressSelectionActivity
import com.belmelin.main.ui._98_settings.startDatePopup
import com.belmelin.main.ui.custom_ui.form.SmartClickableEditText
import com.belmelin.main.ui.custom_ui.form.SmartEditText
import com.belmelin.main.viewModels.ProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Uses subscriptions, selectedAccount, myAccountsModel, enableBack and loadAccountsModel inherited
 * through Hilt_ProfileActivity. Every Rx subscription is added to subscriptions, so an account
 * switch can dispose them all at once.
 */
@AndroidEntryPoint
class ProfileActivity: Hilt_ProfileActivity("Profile") {

    /**
     * Inflated on first access in onCreate. LazyThreadSafetyMode.NONE skips locking, so the
     * binding must only be touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityProfileBinding.inflate(layoutInflater) }
    /**
     * Taken from the included content layout in onCreate; reading any of these lateinit bindings
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var personalBinding: PersonalInformationProfileContentBinding
    private lateinit var contactBinding: ContactInformationProfileContentBinding
    private lateinit var insuranceBinding: InsuranceInformationProfileContentBinding
    /**
     * Street, house number, post code and city, which are enabled only for accounts that are not
     * sub-accounts (see setUpEditFields).
     */
    private lateinit var addressInputFields: List<SmartEditText>
    private lateinit var usersAdapter: UsersAdapter
    private val viewModel: ProfileViewModel by viewModels()

    /**
     * Selected birth date. fillProfile replaces it from the profile and showDate updates it from
     * the picker; while it is null, only the date text changes.
     */
    private var date: Calendar? = Calendar.getInstance()
    /**
     * Suggestion from the last successful address check. addressCallback reads it, so a failed
     * check resets it to null.
     */
    private var suggestedAddress: Address? = null
    /**
     * Last profile shown. While it is null, loadProfileInfo fills the form even in edit mode, and
     * showDate falls back to its birth date.
     */
    private var myProfile: Profile? = null
    /**
     * True while the form is in edit mode. It is set by switchToEditMode and cleared on an account
     * switch.
     */
    private var isEditing = false
    /**
     * Set after a phone number comes back through mobileRequestCallback, so later reloads keep the
     * typed data; cleared on an account switch.
     */
    private var keepEnteredData = false
    /**
     * Read from the openInsuranceScreen extra. When true, the insurance editor opens right after
     * the first loads are started.
     */
    private var openInsuranceEdit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportActionBar?.title = getString(R.string.profile_title)
        title = ""
        personalBinding = binding.contentProfileView.personalInfoProfileContent
        contactBinding = binding.contentProfileView.contactInfoProfileContent
        insuranceBinding = binding.contentProfileView.insuranceInfoProfileContent

        // The view model must know the account before any of the fetches below start.
        viewModel.selectedAccount = selectedAccount
        // Keeps the keyboard closed on entry and parks focus on the frame, so no text field holds
        // focus. Fields registered through switchToEditMode enter edit mode as soon as they gain
        // focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        binding.frameLayout.requestFocus()

        openInsuranceEdit = intent.getBooleanExtra("openInsuranceScreen", false)

        // start with the personal information fields in view mode
        listOf(
            personalBinding.titleEditText,
            personalBinding.firstNameEditText,
            personalBinding.lastNameEditText,
            personalBinding.genderEditText
        ).forEach { switchToEditMode(it.field, false) }
        // The birth date passes its inner editText rather than field, so that view is the one that
        // gets the focus listener.
        switchToEditMode(personalBinding.dobEditText.editText, false)

        // address fields changeable only when account used is owner account
        addressInputFields = listOf(
            contactBinding.streetEditText,
            contactBinding.houseNumberEditText,
            contactBinding.postCodeEditText,
            contactBinding.cityEditText
        )

        // Must run after addressInputFields is assigned, because it iterates that list.
        setUpEditFields()

        // set up some fields to be unchangeable
        listOf(
            contactBinding.emailEditText,
            contactBinding.countryEditText
        ).forEach {
            it.setUneditable()
        }

        setupClickListeners()

        // The result is not used here; the form itself is filled by loadProfileInfo from onResume.
        subscriptions.add(viewModel.fetchAllAccountInformation().blankSubscription(this))

        enableBack()
        binding.email.setText(getString(R.string.support_email))
        binding.email.setOnClickListener {
            sendEmailToSupport(this)
        }

        // Both start once here. The account selector callback starts them again after a switch.
        initAccountSelector()
        loadProfileInsuranceData()
        if (openInsuranceEdit){
            openEditInsuranceActivity()
        }
    }

    /**
     * Runs on create and on each account switch. Every address field is first put in view mode,
     * which also registers its focus listener, and is then enabled or greyed out. Sub-accounts
     * also get mobile and email locked, and last name has no next field. Owners get the street
     * field (id imageView, assigned in onStart) as the next field, and a tap on mobile opens
     * ProfileVerificationActivity.
     */
    private fun setUpEditFields(){
        addressInputFields.forEach { switchToEditMode(it.field, false) }
        if (viewModel.isSubAccount()) {
            addressInputFields.forEach { it.setUneditable() }
            contactBinding.mobileEditText.setUneditable()
            contactBinding.emailEditText.setUneditable()
            personalBinding.lastNameEditText.field.nextFocusDownId = View.NO_ID
        } else {
            addressInputFields.forEach { it.setEditable() }
            contactBinding.mobileEditText.field.setOnClickListener {
                startActivity(Intent(this, ProfileVerificationActivity::class.java)
                    .putExtra("isEmail", false)
                    .putExtra("selectedAcouunt", selectedAccount))
            }
            personalBinding.lastNameEditText.field.nextFocusDownId = R.id.imageView
        }
        // The e-mail row is shown only for an owner account.
        showIf(arrayOf(contactBinding.emailEditText), !viewModel.isSubAccount())
    }

    override fun onStart() {
        // Runs on every start, so the ids and the focus chain are set again each time the activity
        // comes back.
        super.onStart()

        // set IDs for text fields
        contactBinding.streetEditText.field.id = R.id.imageView
        contactBinding.houseNumberEditText.field.id = R.id.imageView2
        contactBinding.postCodeEditText.field.id = R.id.placeholderLayout

        // set up keyboard "next" navigation
        if (viewModel.isSubAccount()) {
            personalBinding.lastNameEditText.field.nextFocusDownId = View.NO_ID
        } else {
            personalBinding.lastNameEditText.field.nextFocusDownId = R.id.imageView
        }
        contactBinding.streetEditText.field.nextFocusDownId = R.id.imageView2
        contactBinding.streetEditText.field.imeOptions = EditorInfo.IME_ACTION_NEXT
        contactBinding.houseNumberEditText.field.nextFocusDownId = R.id.placeholderLayout
        contactBinding.houseNumberEditText.field.imeOptions = EditorInfo.IME_ACTION_NEXT
        contactBinding.postCodeEditText.field.imeOptions = EditorInfo.IME_ACTION_NEXT
        // Done is consumed and only hides the keyboard; other actions return false and fall
        // through to the default handling.
        contactBinding.cityEditText.field.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard()
                true
            } else false
        }

        // open the screen in edit mode when the caller asks for it
        if (intent.getBooleanExtra("startInEditMode", false)) {
            // Passes the whole SmartEditText rather than its field as the view to focus.
            switchToEditMode(personalBinding.firstNameEditText, true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the return from the insurance, verification and
        // address screens.
        loadProfileInfo()
    }

    /**
     * Shows the account, profile and address triple. Errors are only logged and leave the form as
     * it is.
     */
    private fun loadProfileInfo(){
        subscriptions.add(viewModel.getAllAccountInformation().prepare().subscribe(
            {
                // A reload on every resume would overwrite unsaved input, so it is skipped while
                // editing once a profile has been shown, or after a phone number came back from
                // verification.
                if (!keepEnteredData && (!isEditing || myProfile == null)) {
                    displayAccountInfo(it)
                }
             },
            {
                logThrowable(it, Log.ERROR)
            }
        ))
    }


    private fun setupClickListeners() {
        contactBinding.countryEditText.setUneditable()
        // Opens the picker first and then enters edit mode on the date's editText.
        personalBinding.dobEditText.field.setOnClickListener {
            showDate()
            switchToEditMode(personalBinding.dobEditText.editText, true)
        }

        // open intent for editing insurance
        listOf(
            insuranceBinding.insuranceCompanyField,
            insuranceBinding.insuranceNumberField,
            insuranceBinding.insuranceStatusField,
            insuranceBinding.insuranceExpirationDateField
        ).forEach {
            it.field.setOnClickListener {
                openEditInsuranceActivity()
            }
        }

    }

    /**
     * Disabling the field and greying its text marks it as locked, and setEditable reverses both.
     * A separate overload exists for SmartClickableEditText because it is a different type.
     */
    private fun SmartEditText.setUneditable() {
        isEnabled = false
        changeTextColor(getColor(R.color.mediumGrey1))
    }

    private fun SmartEditText.setEditable() {
        isEnabled = true
        changeTextColor(getColor(R.color.darkGrey2))
    }

    private fun SmartClickableEditText.setUneditable(){
        isEnabled = false
        changeTextColor(getColor(R.color.mediumGrey1))
    }

    private fun openEditInsuranceActivity(){
        // Passes the selected account, its health id from myAccountsModel and
        // startedFromMainScreen set to false.
        startActivity(Intent(this, SelectInsuranceActivity::class.java)
            .putExtra("mUserId", selectedAccount)
            .putExtra("healthIdKey", myAccountsModel.getHealthIdFor(selectedAccount))
            .putExtra("startedFromMainScreen", false)
        )
    }

    private fun loadProfileInsuranceData(){
        // The counter is decremented when the request succeeds or fails.
        EspressoIdlingResource.increment()
        var subscription = Single.zip(
            viewModel.fetchInsuranceInformation(),
            viewModel.fetchActiveInsurancePartnerships(),
        ){ insuranceInformation: Pair<InsuranceMembership, InsuranceProvider>,
           insurancePartnerships: List<InsurancePartnership> ->
            insuranceInformation to insurancePartnerships
        }.prepare().subscribe(
            { (insuranceInformation,
               insurancePartnerships) ->
                fillInInsuranceFields(insuranceInformation, insurancePartnerships)
                EspressoIdlingResource.decrement()
            },
            {
                EspressoIdlingResource.decrement()
                longToast(R.string.something_wrong)
                logThrowable(it)
            }
        )
        // Kept in subscriptions so that an account switch disposes it.
        subscriptions.add(subscription)
    }

    private fun fillInInsuranceFields(
        insuranceInformation: Pair<InsuranceMembership, InsuranceProvider>,
        insurancePartnerships: List<InsurancePartnership>
    ) {
        val (imr, insurance) = insuranceInformation
        // Number and company are always filled. The status and expiration rows are hidden, or
        // shown and filled, according to shouldHideGkvFields.
        insuranceBinding.insuranceNumberField.text = imr.insurantNumber.orEmpty()
        insuranceBinding.insuranceCompanyField.text = insurance.name.orEmpty()
        if (insurance.shouldHideGkvFields(insurancePartnerships, imr)) {
            insuranceBinding.insuranceStatusField.visibility = View.GONE
            insuranceBinding.insuranceExpirationDateField.visibility = View.GONE
        } else {
            insuranceBinding.insuranceStatusField.visibility = View.VISIBLE
            insuranceBinding.insuranceExpirationDateField.visibility = View.VISIBLE
            // A member type with no mapping gives null, and so an empty status text.
            insuranceBinding.insuranceStatusField.text = memberTypeToStringRes(imr.memberType)?.let {
                getString(it)
            } ?: ""
            insuranceBinding.insuranceExpirationDateField.text = dateStringToExpirationDate(imr.expirationDate)
        }
    }

    /**
     * Because && binds tighter than ||, this reads id == 0 || isPrivate || (id is in the
     * partnership list && ikNumber == null). Example: a public provider with id 7, a partnership
     * list containing 7 and no ikNumber hides the rows. The same provider with an ikNumber, or
     * with 7 absent from the list, shows them.
     */
    private fun InsuranceProvider.shouldHideGkvFields(
        insurancePartnershipList: List<InsurancePartnership>,
        imr: InsuranceMembership
    ) =
        id == 0 ||
                isPrivate ||
                insurancePartnershipList.map { it.insuranceId }.contains(id) &&
                imr.ikNumber == null

    private fun initAccountSelector(){
        // The lambda runs when another account is picked in the list.
        usersAdapter = UsersAdapter(this, false, selectedAccount, {
            // The new account is stored in the activity and the view model before anything is
            // reloaded, so every request below runs for it.
            selectedAccount = it

            viewModel.selectedAccount = it
            // Disposing every subscription stops loads and saves still running for the previous
            // account. Only then are the flags reset and the form refilled.
            subscriptions.forEach { disposable -> disposable?.dispose() }
            subscriptions.clear()
            keepEnteredData = false
            isEditing = false
            loadProfileInfo()
            loadProfileInsuranceData()
            // Reapplies the sub-account locks for the new account.
            setUpEditFields()

            loadAccountsModel()
        })

        // On every accounts update the adapter gets the new list, and the progress indicator stays
        // visible only while that list is empty.
        myAccountsModel.setDataListener {
            binding.accountSelectorListView.userSelector.run {
                usersAdapter.setData(it, this)
            }
            showIf(arrayOf(binding.accountSelectorProgress), it.isEmpty())
        }

        binding.accountSelectorListView.userSelector.adapter = usersAdapter
    }

    private fun displayAccountInfo(it: Triple<Account?, Profile?, Address?>) {
        // A null part of the triple leaves its fields as they were.
        val (account, profile, address) = it
        profile?.let {
            fillProfile(it)
        }
        account?.let(this::fillAccount)
        address?.let(this::fillAddress)
    }

    private fun fillProfile(profile: Profile) {
        // Stored for the reload guard in loadProfileInfo and for the fallback in the date picker.
        myProfile = profile
        date = profile.dobToCalendar()
        personalBinding.dobEditText.text = profile.dob() ?: ""
        updateGenderView(profile.gender())
        contactBinding.mobileEditText.text = profile.mobile ?: ""
    }

    private fun updateGenderView(gender: Gender) {
        // Keeps the read-only gender text and the radio group in step, since edit mode shows the
        // radios and view mode shows the text.
        when (gender) {
            Gender.MALE -> {
                personalBinding.genderEditText.text = getString(R.string.male)
            }
            Gender.FEMALE -> {
                personalBinding.genderEditText.text = getString(R.string.female)
            }
            Gender.DIVERS -> {
                personalBinding.genderEditText.text = getString(R.string.divers)
            }
        }
        personalBinding.maleRadio.isChecked = gender == Gender.MALE
        personalBinding.femaleRadio.isChecked = gender == Gender.FEMALE
        personalBinding.diversRadio.isChecked = gender == Gender.DIVERS
    }

    private fun fillAccount(account: Account) {
        personalBinding.firstNameEditText.text = account.firstName ?: ""
        personalBinding.titleEditText.text = account.title ?: ""
        personalBinding.lastNameEditText.text = account.lastName ?: ""
        contactBinding.emailEditText.text = account.email ?: ""
    }

    private fun fillAddress(address: Address?) {
        // Missing parts become empty text, and the country always shows the Germany string
        // whatever the address holds.
        contactBinding.streetEditText.text = address?.route ?: ""
        contactBinding.postCodeEditText.text = address?.postalCode ?: ""
        contactBinding.houseNumberEditText.text = address?.streetNumber ?: ""
        contactBinding.cityEditText.text = address?.city ?: ""
        contactBinding.countryEditText.text = getString(R.string.germany)
    }

    private fun save() {
        // Steps run in order: build the address, validate both forms, then save directly or check
        // the address first. An empty or unchanged address skips the check. An invalid check
        // result saves the typed address as is. A valid result becomes suggestedAddress and the
        // user picks in AddressSelectionActivity. A failed check opens the same screen with no
        // suggestion.
        showIf(arrayOf(binding.progressView), intent.getBooleanExtra("startInEditMode", false))
        val enteredAddress = getEnteredAddress()
        // A failing form check stops here and hides the progress view, before the idling counter
        // is raised.
        if (!personalBinding.personalForm.check() || !contactBinding.contactForm.check()) {
            hide(binding.progressView)
            return
        }

        if (viewModel.isEmptyOrUnchangedAddress(enteredAddress)) {
            updateUser(getEnteredAddress())
            return
        } else {
            // Raised only when the address check is actually requested, and lowered in both
            // callbacks below.
            EspressoIdlingResource.increment()
        }

        subscriptions.add(viewModel.checkAddress(enteredAddress).prepare().subscribe(
            {
                EspressoIdlingResource.decrement()
                if (it.isInvalid())
                    updateUser(enteredAddress)
                else {
                    suggestedAddress = it
                    showAddressSelection(enteredAddress, it)
                }
            },
            {
                EspressoIdlingResource.decrement()
                suggestedAddress = null
                showAddressSelection(enteredAddress, null)
                logThrowable(error = it)
            }
        ))
    }

    private fun showAddressSelection(original: Address, suggested: Address?) {
        // The suggested text is empty when there is no suggestion. The choice comes back through
        // addressCallback.
        Intent(this, AddressSelectionActivity::class.java).run {
            putExtra("original_address", original.getFullAddressFormatted())
            putExtra("suggested_address", suggested?.getFullAddressFormatted().orEmpty())
            addressCallback.launch(this)
        }
    }

    /**
     * The picker starts at date, or at the profile's birth date when date is null, within the
     * range given by the view model. The callback treats monthOfYear as 1-based: it pads day and
     * month to two digits for the text and subtracts one for Calendar. Example: day 5, month 3,
     * year 1990 gives 05.03.1990 and Calendar month 2.
     */
    @SuppressLint("SetTextI18n")
    private fun showDate() {
        val (minDate, maxDate) = viewModel.dateIntervalForBirthdate()
        startDatePopup(getString(R.string.date_of_birth), null, null,
            date ?: myProfile?.dobToCalendar(), minDate, maxDate, getString(R.string.ok), getString(R.string.cancel), {}
        ) { _, year, monthOfYear, dayOfMonth ->
            val day = if (dayOfMonth < 10) "0" + dayOfMonth else dayOfMonth.toString()
            val month = if (monthOfYear < 10) "0" + monthOfYear else monthOfYear.toString()
            personalBinding.dobEditText.text = "$day.$month.$year"
            date?.set(year, monthOfYear - 1, dayOfMonth)
        }
    }

    /**
     * Edit mode focuses the given view and shows a clear icon as home. View mode hides the
     * keyboard, moves focus to the frame and shows the back arrow. Both hide the account selector
     * while editing, swap the gender text and radios, and redraw the menu so onPrepareOptionsMenu
     * can swap edit and check.
     */
    private fun switchToEditMode(requestFocusView: View? = null, isEdit: Boolean = false) {
        isEditing = isEdit
        if (isEdit) {
            requestFocusView?.requestFocus()
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_clear)
        } else {
            hideKeyboard()
            currentFocus?.clearFocus()
            binding.frameLayout.requestFocus()
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }

        showIf(arrayOf(binding.accountSelectorParent), !isEdit)

        showIf(arrayOf(personalBinding.genderRadioGroup), isEdit)
        showIf(arrayOf(personalBinding.genderEditText), !isEdit)
        showIf(arrayOf(personalBinding.editModeSpacing), isEdit)
        invalidateOptionsMenu()
        // Each view passed in gets a listener that re-enters edit mode when it gains focus, which
        // is why onCreate passes every field once in view mode. Setting it replaces any earlier
        // focus listener on that view.
        requestFocusView?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) switchToEditMode(requestFocusView, true)
        }
    }

    private fun updateUser(addressToSave: Address?) {
        // Gender is read from the radios; when none is checked it falls back to DIVERS.
        val gender = when {
            personalBinding.maleRadio.isChecked -> Gender.MALE
            personalBinding.femaleRadio.isChecked -> Gender.FEMALE
            else -> Gender.DIVERS
        }
        binding.progressView.show()

        EspressoIdlingResource.increment()

        subscriptions.add(viewModel.updateUser(
            personalBinding.titleEditText.text,
            personalBinding.firstNameEditText.text,
            personalBinding.lastNameEditText.text,
            personalBinding.dobEditText.text,
            gender,
            contactBinding.mobileEditText.text,
            addressToSave
        ).getFromIOThread().doOnDispose {
            // Hides the progress view when the save is disposed, for example on an account switch.
            hide(binding.progressView)
        }.subscribe({
            // For a sub-account, waits for the first accounts update that is followed by 500 ms of
            // quiet; the emitted value is not used.
            if(viewModel.isSubAccount()){
                myAccountsModel.dataObservable
                    .debounce (500, TimeUnit.MILLISECONDS)
                    .take(1)
                    .prepare()
                    .blankSubscription(this)
            }
            hide(binding.progressView)
            switchToEditMode(isEdit = false)
            // A null address leaves the address fields as they were.
            addressToSave?.let {
                fillAddress(it)
            }
            updateGenderView(gender)
            EspressoIdlingResource.decrement()
        }, {
            hide(binding.progressView)
            handleUserUpdateError(it)
        }))

        // These two lines run right after the request is subscribed, not when it finishes, so the
        // gender text shows again at once.
        personalBinding.genderEditText.show()
        hide(personalBinding.genderRadioGroup)
    }

    private fun handleUserUpdateError(error: Throwable) {
        // For a 400, the body is searched in a fixed order and the first match wins: germany (any
        // case), route, city, postal_code, country, otherwise a generic address message. Example:
        // a body naming both route and city shows the street message. A 400 with no body shows no
        // toast, and other errors show a generic toast. Every error is logged.
        if (error is HttpException && error.code() == 400) {
            error.response()?.errorBody()?.string()?.let { message ->
                when {
                    message.contains("germany", true) ->
                        longToast(R.string.wrong_address_not_germany)
                    message.contains("route") ->
                        longToast(R.string.wrong_address_incorrect_street)
                    message.contains("city") ->
                        longToast(R.string.wrong_address_incorrect_city)
                    message.contains("postal_code") ->
                        longToast(R.string.wrong_address_incorrect_post_code)
                    message.contains("country") ->
                        longToast(R.string.wrong_address_incorrect_country)
                    else -> longToast(R.string.wrong_address)
                }
            }
        } else {
            longToast(R.string.something_wrong)
        }
        logThrowable(error, Log.ERROR)
    }

    /**
     * Each part gets its first letter upper-cased, and a blank country becomes Deutschland. The
     * type is always set to 1.
     */
    @SuppressLint("DefaultLocale")
    private fun getEnteredAddress(): Address {
        return Address().apply {
            route = contactBinding.streetEditText.text.capitalize()
            streetNumber = contactBinding.houseNumberEditText.text.capitalize()
            postalCode = contactBinding.postCodeEditText.text.capitalize()
            city = contactBinding.cityEditText.text.capitalize()
            country = contactBinding.countryEditText.text.capitalize()
            if (country.isNullOrBlank())
                country = "Deutschland"
            type = 1
        }
    }

    /**
     * Registered as a property so it exists before the activity starts, as the Activity Result API
     * requires. Only RESULT_OK is handled. The int extra original_address defaults to 2. A value
     * of 2 saves the typed address with the state taken from the suggestion. Any other value, or
     * null when there is no result data, saves the suggestion only if its country is DE, and
     * otherwise shows a not-Germany toast.
     */
    private val addressCallback = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

        if (result.resultCode == RESULT_OK) {

            // 2 means the user kept the originally entered address
            result.data?.getIntExtra("original_address", 2).also {

                when (it) {
                    2 -> {
                        getEnteredAddress().apply {
                            state = suggestedAddress?.state
                            updateUser(this)
                        }
                    }
                    else -> {
                        // The nullable String.equals gives false for null, so a missing suggestion
                        // leads to the toast.
                        if (suggestedAddress?.country.equals("DE")) {
                            suggestedAddress?.let {
                                updateUser(it)
                            }
                        }
                        else
                            longToast(R.string.wrong_address_not_germany)
                    }
                }


            }
        }
    }

    /**
     * With RESULT_OK and a phone_data extra, puts the number in the mobile field and focuses the
     * street field, which also enters edit mode through its focus listener. Setting
     * keepEnteredData stops the reload in onResume from overwriting the form.
     */
    private val mobileRequestCallback = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

        if (result.resultCode == RESULT_OK) {
            result.data?.getStringExtra("phone_data")?.let {
                contactBinding.mobileEditText.text = it
                contactBinding.streetEditText.field.requestFocus()
                keepEnteredData = true
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_profile, menu)
        // Tints the edit icon with the primary colour.
        menu.findItem(R.id.action_edit)?.icon?.setTint(getColor(R.color.primary))
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        super.onPrepareOptionsMenu(menu)
        // Exactly one of edit and check is visible, chosen by isEditing; invalidateOptionsMenu in
        // switchToEditMode triggers this.
        menu?.findItem(R.id.action_edit)?.isVisible = !isEditing
        menu?.findItem(R.id.action_check)?.isVisible = isEditing
        return true
    }

    override fun onBackPressed() {
        // In edit mode, back discards changes. When the view model holds both an account and a
        // profile, the form is refilled from them; edit mode then ends. Outside edit mode, the
        // default back handling runs.
        if (isEditing) {
            if (viewModel.currentAccount != null && viewModel.currentProfile != null)
                displayAccountInfo(Triple(viewModel.currentAccount, viewModel.currentProfile, viewModel.myCurrentAddress))
            switchToEditMode(isEdit = false)
        } else
            super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Edit starts by focusing the title field and check runs save; both items are consumed
            // by returning true.
            R.id.action_edit -> switchToEditMode(personalBinding.titleEditText, true)
            R.id.action_check -> save()
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }
}
