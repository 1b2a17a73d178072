/*
 * Builds a RegisterRequest from the answers collected across the registration screens and sends it
 * through UserManager. register first insists every answer is present. It then maps the location,
 * phone number and StayInTheKnow flags into request fields and adds the distinct id and referrer
 * channel from their providers. Once userManager.register returns a result, it stores the
 * notification opt-in as the push configuration.
 */
package com.veltara.authentication.registration.usecases

import com.veltara.authentication.api.requests.RegisterRequest
import com.veltara.authentication.domain.RegisterResult
import com.veltara.authentication.domain.UserManager
import com.veltara.authentication.registration.PhoneNumber
import com.veltara.authentication.registration.RegisterLocation
import com.veltara.authentication.registration.StayInTheKnow
import com.veltara.core.pushconfiguration.PushConfiguration
import com.veltara.core.pushconfiguration.PushConfigurationRepository
import com.veltara.core.user.DistinctIdProvider
import com.veltara.core.user.ReferrerProvider
import javax.inject.Inject

internal class RegisterUseCase @Inject constructor(
    private val userManager: UserManager,
    private val referrerProvider: ReferrerProvider,
    private val distinctIdProvider: DistinctIdProvider,
    private val pushConfigurationRepository: PushConfigurationRepository,
) {
    suspend fun register(
        firstName: String?,
        secondName: String?,
        phoneNumber: PhoneNumber?,
        registerLocation: RegisterLocation?,
        dateOfBirth: String?,
        email: String?,
        username: String?,
        password: String?,
        stayInTheKnow: StayInTheKnow?,
    ): RegisterResult {
        // Empty strings count as missing, like nulls. After this check the compiler treats every
        // parameter as non-null, which the request building below relies on.
        if (
            firstName.isNullOrEmpty() ||
            secondName.isNullOrEmpty() ||
            phoneNumber == null ||
            registerLocation == null ||
            dateOfBirth.isNullOrEmpty() ||
            email.isNullOrEmpty() ||
            username.isNullOrEmpty() ||
            password.isNullOrEmpty() ||
            stayInTheKnow == null
        )
            throw IllegalStateException(
                "Registration requires all fields to have been set" +
                    ", could you be missing a screen in the flow running up to the join screen?",
            )

        with(registerLocation) {
            // secondName is sent as lastName. The phone number is the country code followed by the
            // number with no separator, so "+1" and "5550100" become "+15550100". If register
            // throws, the push configuration is left unchanged.
            return userManager.register(
                RegisterRequest(
                    addressLine1 = addressLine1,
                    addressLine2 = addressLine2,
                    city = city,
                    countryIso = countryIso,
                    county = county,
                    dateOfBirth = dateOfBirth,
                    email = email,
                    firstName = firstName,
                    lastName = secondName,
                    marketingPreferences = marketingPreferences(stayInTheKnow),
                    password = password,
                    phoneNumber = "${phoneNumber.countryCode}${phoneNumber.phoneNumber}",
                    postcode = postcode,
                    username = username,
                    registrationType = "tote",
                    dictinctId = distinctIdProvider.distinctId(),
                    referrerChannel = referrerProvider.referrerChannel(),
                ),
            ).also {
                // The push opt-in also decides whether analytics pushes are shown on this device.
                pushConfigurationRepository.setPushConfiguration(PushConfiguration(stayInTheKnow.notification))
            }
        }
    }

    /**
     * Keeps the name of each enabled flag in the fixed order email, sms, push. With email and
     * notification set the result is ["email", "push"], and with no flags set it is an empty list.
     */
    private fun marketingPreferences(stayInTheKnow: StayInTheKnow): List<String> =
        listOf(
            "email" to stayInTheKnow.email,
            "sms" to stayInTheKnow.text,
            "push" to stayInTheKnow.notification,
        )
            .filter { it.second }
            .map { it.first }
}
