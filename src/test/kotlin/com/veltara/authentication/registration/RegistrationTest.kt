package com.veltara.authentication.registration

import android.os.Looper
import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.alvetor.arsenal.R
import com.veltara.authentication.databinding.TaaActivityAgeVerificationBinding
import com.veltara.authentication.mappers.ErrorCode
import com.veltara.authentication.registration.ageverification.AgeVerificationActivity
import java.time.LocalDate
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.LocationServices
import com.google.android.material.composethemeadapter.MdcTheme
import com.veltara.analytics.SharedPreferencesPushConfigurationRepository
import com.veltara.authentication.AuthTestGraph
import com.veltara.authentication.ToteServer
import com.veltara.authentication.di.ProvidesAuthenticationModule
import com.veltara.authentication.registration.address.AddressConfirmationScreen
import com.veltara.authentication.registration.address.AddressLookUpScreen
import com.veltara.authentication.registration.address.AddressLookUpViewModel
import com.veltara.authentication.registration.address.mappers.AddressViewDataMapper
import com.veltara.authentication.registration.address.mappers.RetrieveLocationMapper
import com.veltara.authentication.registration.address.usecases.FindLocationUseCase
import com.veltara.authentication.registration.address.usecases.GetAddressFromLocationUseCase
import com.veltara.authentication.registration.address.usecases.LocationUpdate
import com.veltara.authentication.registration.address.usecases.RetrieveLocationUseCase
import com.veltara.authentication.registration.dateofbirth.DateOfBirthScreen
import com.veltara.authentication.registration.dateofbirth.DateOfBirthViewModel
import com.veltara.authentication.registration.email.EmailEntryScreen
import com.veltara.authentication.registration.email.EmailViewModel
import com.veltara.authentication.registration.email.usecases.ValidateEmailUseCase
import com.veltara.authentication.registration.firstname.FirstNameScreen
import com.veltara.authentication.registration.firstname.FirstNameViewModel
import com.veltara.authentication.registration.join.JoinScreen
import com.veltara.authentication.registration.join.TermsAndConditionsViewModel
import com.veltara.authentication.registration.password.PasswordScreen
import com.veltara.authentication.registration.password.PasswordViewModel
import com.veltara.authentication.registration.phonenumber.PhoneNumberScreen
import com.veltara.authentication.registration.phonenumber.PhoneNumberViewModel
import com.veltara.authentication.registration.secondname.SecondNameScreen
import com.veltara.authentication.registration.secondname.SecondNameViewModel
import com.veltara.authentication.registration.stayintheknow.StayInTheKnowScreen
import com.veltara.authentication.registration.usecases.CheckLoggedInUseCase
import com.veltara.authentication.registration.usecases.RegisterUseCase
import com.veltara.authentication.registration.username.UsernameScreen
import com.veltara.authentication.registration.username.UsernameViewModel
import com.veltara.authentication.registration.username.usecases.ValidateUsernameUseCase
import com.veltara.authentication.tools.RegistrationProviders
import com.veltara.core.pushconfiguration.PushConfiguration
import com.veltara.core.user.DistinctIdProvider
import com.veltara.core.user.ReferrerProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    @get:Rule
    val compose = createComposeRule()
    private val server = ToteServer()
    private val addressy = AddressyServer("addressy-key")
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val graph = AuthTestGraph(context, server)
    private val push = SharedPreferencesPushConfigurationRepository(context.getSharedPreferences("push", 0))
    private val locationApi = ProvidesAuthenticationModule.providesLocationApi(addressy.url, OkHttpClient())

    @After
    fun stop() {
        server.close()
        addressy.close()
    }

    // Answers come back on OkHttp threads and are posted to the main looper; the debounce and
    // delays wait on its clock, so it is moved on here.
    private fun awaitUi(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            compose.waitForIdle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (System.currentTimeMillis() > end) fail("timed out")
            Thread.sleep(5)
        }
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    internal fun registration() = RegistrationViewModel(
        CheckLoggedInUseCase(graph.userManager), graph.analytics,
        RegisterUseCase(
            graph.userManager,
            object : ReferrerProvider { override suspend fun referrerChannel() = "organic" },
            object : DistinctIdProvider { override suspend fun distinctId() = "distinct-1" },
            push
        )
    )

    // Until Hilt runs, each step's view model waits in the owner's store, built as Hilt would.
    private fun owner(vararg models: ViewModel) = object : ViewModelStoreOwner {
        override val viewModelStore = ViewModelStore()
    }.also { owner ->
        models.forEach { model ->
            ViewModelProvider(owner, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>) = model as T
            })[model.javaClass]
        }
    }

    @Test
    fun registrationRunsThroughEveryStep() {
        server.add(ToteServer.Account(1, "taken1", "Secret123", "taken@example.com"))
        addressy.addresses += AddressyServer.Address("GB|1", "1 Park Road", "", "Leeds", "West Yorkshire", "LS1 1AA", "GB")
        addressy.addresses += AddressyServer.Address("GB|2", "2 Park Road", "Flat 3", "Leeds", "West Yorkshire", "LS1 1AA", "GB")
        val shared = registration()
        val owner = owner(
            FirstNameViewModel(), SecondNameViewModel(), DateOfBirthViewModel(), PhoneNumberViewModel(), PasswordViewModel(),
            AddressLookUpViewModel(
                GetAddressFromLocationUseCase(LocationUpdate(LocationServices.getFusedLocationProviderClient(context), context), locationApi, AddressViewDataMapper(), "addressy-key"),
                FindLocationUseCase(locationApi, "addressy-key"),
                RetrieveLocationUseCase(locationApi, RetrieveLocationMapper(), "addressy-key")
            ),
            EmailViewModel(ValidateEmailUseCase(graph.toteApi)), UsernameViewModel(ValidateUsernameUseCase(graph.toteApi)),
            TermsAndConditionsViewModel("tc", "rules", "privacy", "funds")
        )
        var step by mutableStateOf(0)
        var location: RegisterLocation? = null
        var duplicates = 0
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                MdcTheme {
                    RegistrationProviders {
                        val next: () -> Unit = { step++ }
                        when (step) {
                            0 -> FirstNameScreen(shared, next)
                            1 -> SecondNameScreen(shared, next)
                            2 -> DateOfBirthScreen(shared, next)
                            3 -> AddressLookUpScreen(shared, { location = it; step++ }) {}
                            4 -> AddressConfirmationScreen(shared, next, {}, true, location!!)
                            5 -> PhoneNumberScreen(shared, next)
                            6 -> EmailEntryScreen(shared, next) { duplicates += 1 }
                            7 -> UsernameScreen(shared, next)
                            8 -> PasswordScreen(shared, next)
                            9 -> StayInTheKnowScreen(shared, next)
                            else -> JoinScreen(shared, {}, {})
                        }
                    }
                }
            }
        }
        fun nextStep(tag: String, text: String) {
            val at = step
            compose.onNodeWithTag(tag).performTextInput(text)
            compose.onNodeWithContentDescription("Continue").performClick()
            awaitUi { step == at + 1 }
        }
        nextStep("First Name", "Ann")
        nextStep("Second Name", "Lee")
        compose.onNodeWithTag("Day").performTextInput("02")
        compose.onNodeWithTag("Month").performTextInput("03")
        nextStep("Year", "1990")

        // The postcode shared by two addresses comes back as a container, which is expanded.
        compose.onNodeWithTag("Address").performTextInput("LS1 1AA")
        awaitUi { shown("2 Park Road, Leeds, LS1 1AA") }
        compose.onNodeWithText("2 Park Road, Leeds, LS1 1AA").performClick()
        awaitUi { step == 4 }
        // The filled button confirms; the text button under it goes back.
        compose.onAllNodesWithText("Confirm")[0].performClick()
        awaitUi { step == 5 }

        nextStep("Phone number", "7700900123")
        // A taken e-mail address leads to the duplicate-account section.
        compose.onNodeWithTag("Email").performTextInput("TAKEN@example.com")
        compose.onNodeWithContentDescription("Continue").performClick()
        awaitUi { duplicates == 1 }
        compose.onNodeWithTag("Email").performTextClearance()
        nextStep("Email", "ann@example.com")
        compose.onNodeWithTag("Username").performTextInput("Taken1")
        compose.onNodeWithContentDescription("Continue").performClick()
        awaitUi { shown("That username is taken") }
        compose.onNodeWithTag("Username").performTextClearance()
        nextStep("Username", "annlee")
        nextStep("Password", "Secret123")
        compose.onNodeWithContentDescription("Text Yes").performClick()
        compose.onNodeWithText("Continue").performClick()
        awaitUi { step == 10 }

        // Join needs the terms ticked.
        compose.onNodeWithText("Join").performClick()
        awaitUi { shared.state.value == RegistrationViewModel.State.Unknown }
        assertEquals(1, server.accounts.size)
        compose.onNodeWithContentDescription("I accept the terms").performClick()
        compose.onNodeWithText("Join").performClick()
        awaitUi { shared.state.value is RegistrationViewModel.State.Success }
        assertEquals(RegistrationViewModel.State.Success(requiresKcyVerification = false), shared.state.value)
        val sent = server.accounts.last().registration!!
        assertEquals("Ann Lee 1990-03-02 447700900123 ann@example.com annlee Secret123",
            listOf("firstName", "lastName", "dateOfBirth", "phoneNumber", "email", "username", "password").joinToString(" ") { sent.getString(it) })
        assertEquals("2 Park Road Flat 3 Leeds West Yorkshire LS1 1AA GB",
            listOf("addressLine1", "addressLine2", "city", "county", "postcode", "countryIso").joinToString(" ") { sent.getString(it) })
        assertEquals("[\"sms\",\"push\"] tote distinct-1 organic 4", listOf("marketingPreferences", "registrationType", "dictinctId", "referrerChannel", "platformSource").joinToString(" ") { sent.get(it).toString() })
        assertTrue(graph.events.contains("register 2"))
        // The push opt-in, left on, enables pushes on this device.
        assertEquals(PushConfiguration(pushEnabled = true), runBlocking { push.getPushConfiguration() })
    }

    @Test
    fun stepChecks() {
        FirstNameViewModel().apply {
            assertNull(validFirstName())
            assertEquals(FirstNameViewModel.State.Empty, state.value)
            setFirstName("Jo3")
            assertNull(validFirstName())
            assertEquals(FirstNameViewModel.State.Invalid, state.value)
        }
        // Eighteen years old tomorrow is too young; an impossible date is invalid.
        val tomorrow = LocalDate.now().minusYears(18).plusDays(1)
        DateOfBirthViewModel().apply {
            setDobDay("%02d".format(tomorrow.dayOfMonth))
            setDobMonth("%02d".format(tomorrow.monthValue))
            setDobYear(tomorrow.year.toString())
            assertNull(getDateOfBirthString())
            assertEquals(DateOfBirthViewModel.State.Under18, state.value)
            setDobDay("31")
            setDobMonth("02")
            setDobYear("1990")
            assertNull(getDateOfBirthString())
            assertEquals(DateOfBirthViewModel.State.Invalid, state.value)
        }
        UsernameViewModel(ValidateUsernameUseCase(graph.toteApi)).apply {
            setUsername("ann")
            validate()
            assertEquals(UsernameViewModel.State.InvalidLength, state.value)
            setUsername("ann_lee")
            validate()
            assertEquals(UsernameViewModel.State.InvalidCharacters, state.value)
        }
        // A phone number needs more than seven digits.
        PhoneNumberViewModel().apply {
            setPhoneNumber("7700900")
            assertNull(createPhoneNumber())
        }
    }

    @Test
    fun registerCallErrors() {
        server.add(ToteServer.Account(1, "taken1", "Secret123", "taken@example.com"))
        val location = RegisterLocation("1 Park Road", "", "Leeds", "GB", "West Yorkshire", "LS1 1AA")
        fun register(email: String, username: String, firstName: String? = "Ann") = registration().run {
            this.firstName = firstName
            secondName = "Lee"
            dateOfBirth = "1990-03-02"
            registerLocation = location
            phoneNumber = PhoneNumber(44, "7700900123")
            this.email = email
            this.username = username
            password = "Secret123"
            register()
            awaitUi { state.value !is RegistrationViewModel.State.Loading }
            state.value
        }
        // A skipped step fails before any call.
        assertEquals(RegistrationViewModel.State.Error(null), register("new@example.com", "newone", firstName = null))
        assertEquals(RegistrationViewModel.State.DuplicateAccount, register("taken@example.com", "newone"))
        assertEquals(RegistrationViewModel.State.Error(ErrorCode.DuplicateUsername), register("new@example.com", "taken1"))
        assertEquals(1, server.accounts.size)
    }

    @Test
    fun flaggedAccountGoesToAgeVerification() {
        server.verifyNewAccounts = true
        val shared = registration().apply {
            firstName = "Ann"
            secondName = "Lee"
            dateOfBirth = "1990-03-02"
            registerLocation = RegisterLocation("1 Park Road", "", "Leeds", "GB", "West Yorkshire", "LS1 1AA")
            phoneNumber = PhoneNumber(44, "7700900123")
            email = "ann@example.com"
            username = "annlee"
            password = "Secret123"
            register()
        }
        awaitUi { shared.state.value is RegistrationViewModel.State.Success }
        // Registration starts AgeVerificationActivity on this state; the app declares it.
        assertEquals(RegistrationViewModel.State.Success(requiresKcyVerification = true), shared.state.value)
        assertNotNull(context.packageManager.resolveActivity(Intent(context, AgeVerificationActivity::class.java), 0))
        // Its page: the toolbar over the container the verification page goes in.
        val binding = TaaActivityAgeVerificationBinding.inflate(LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme)))
        assertEquals(R.id.fragment_container_view, binding.fragmentContainerView.id)
    }
}
