/*
 * Turns the login API responses into a logged-in user in two steps. mapToSerializableUser flattens
 * the user, overview, deposit-limit and loss-limit responses, plus the caller's token and KYC
 * flag, into one SerializableUser. mapToUser then takes that object, along with the invalidator,
 * web token fetcher and TouchIdStore it is given, and builds an AuthenticationLoggedInUser whose
 * limits are grouped into a Limits value. The class holds no state, so each result depends only on
 * the arguments.
 */
package com.veltara.authentication.domain

import com.veltara.authentication.api.responses.DepositLimitResponse
import com.veltara.authentication.api.responses.LossLimitResponse
import com.veltara.authentication.api.responses.OverviewResponse
import com.veltara.authentication.api.responses.UserResponse
import com.veltara.core.user.DepositLimit
import com.veltara.core.user.Limits
import com.veltara.core.user.LossLimit
import com.veltara.core.user.ProactiveLimit
import com.veltara.core.user.User
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

/**
 * Has no fields, so one injected instance can serve any number of mappings.
 */
class UserMapper @Inject constructor() {

    /**
     * The deposit-limit and loss-limit responses may be null. Their fields then become null, and
     * depositLimitActive becomes false.
     */
    fun mapToSerializableUser(
        userToken: String,
        userResponse: UserResponse,
        overviewResponse: OverviewResponse,
        depositLimitResponse: DepositLimitResponse?,
        lossLimitResponse: LossLimitResponse?,
        kycVerified: Boolean
    ): SerializableUser {
        // Monthly figures, the current deposit limit and the due-diligence, affordability and
        // proactive-limit values come from the overview response. Identity, balance and hmac come
        // from the user response.
        return SerializableUser(
            firstName = userResponse.firstName,
            lastName = userResponse.lastName,
            userId = userResponse.id,
            userToken = userToken,
            balance = userResponse.balance,
            currency = userResponse.isoCurrency,
            hasBet = userResponse.hasBetBefore,
            monthlyStakes = overviewResponse.stakes,
            monthlyReturns = overviewResponse.returns,
            monthlyEnhancedReturns = overviewResponse.enhancedReturns,
            depositLimitAmountPence = overviewResponse.depositLimitAmountPence,
            depositLimitResetDateTime = overviewResponse.depositLimitResetDateTime,
            remainingDepositLimit = overviewResponse.remainingDepositLimit,
            currentLimitFrequency = overviewResponse.currentLimitFrequency,
            username = overviewResponse.username,
            hmac = userResponse.hmacAndroid,
            email = userResponse.emailAddress,
            gamstopChecked = userResponse.gamstopChecked,
            depositLimitActive = depositLimitResponse?.depositLimitActive ?: false,
            newLimitDueAt = depositLimitResponse?.newLimitDueAt?.let {
                // A newLimitDueAt string that ZonedDateTime.parse rejects becomes null instead of
                // failing the whole mapping, so a bad date loses only that one field.
                try {
                    ZonedDateTime.parse(it)
                } catch (e: Exception) {
                    null
                }
            },
            newLimitAmountPence = depositLimitResponse?.newLimitAmountPence,
            newLimitFrequency = depositLimitResponse?.newLimitFrequency?.unit,
            postCode = userResponse.postCode,
            kycVerified = kycVerified,
            hasCompletedSuspension = userResponse.hasCompletedSuspension,
            cddIsActive = overviewResponse.cddIsActive,
            cddAmountRemaining = overviewResponse.cddAmountRemaining,
            afcIsActive = overviewResponse.afcIsActive,
            afcAmountRemaining = overviewResponse.afcAmountRemaining,
            lossLimitAmountPence = lossLimitResponse?.amount,
            lossLimitRemainingPence = lossLimitResponse?.remainingLiabilityPence,
            lossLimitResetDateTime = lossLimitResponse?.resetDate,
            lossLimitFrequency = lossLimitResponse?.frequencyDesc,
            proLimitUpdatedAmount = overviewResponse.proLimitUpdatedAmount,
            proLimitFrequency = overviewResponse.proLimitFrequency,
            proLimitEndDate = overviewResponse.proLimitEndDate,
            proLimitAmountPence = overviewResponse.proLimitAmountPence,
            proLimitIsActive = overviewResponse.proLimitActive
        )
    }

    /**
     * Builds the nested limit values from the flat fields, then passes the collaborators and the
     * remaining fields to AuthenticationLoggedInUser.
     */
    fun mapToUser(
        userInvalidator: UserInvalidator,
        webTokenFetcher: WebTokenFetcher,
        touchIdStore: TouchIdStore,
        serializableUser: SerializableUser
    ): User.LoggedInUser {
        // A DepositLimit exists only when all four fields are present. If, say, only the reset
        // date is null, the user gets no deposit limit at all instead of a partial one.
        val depositLimit = if (
            serializableUser.depositLimitAmountPence != null &&
            serializableUser.depositLimitResetDateTime != null &&
            serializableUser.remainingDepositLimit != null &&
            serializableUser.currentLimitFrequency != null
        ) {
            DepositLimit(
                depositLimitAmountPence = serializableUser.depositLimitAmountPence,
                depositLimitResetDateTime = serializableUser.depositLimitResetDateTime,
                remainingDepositLimit = serializableUser.remainingDepositLimit,
                currentLimitFrequency = serializableUser.currentLimitFrequency
            )
        } else null

        // The same all-or-nothing rule applies to the loss limit. Its four fields come from the
        // optional loss-limit response, so a null response leaves lossLimit null.
        val lossLimit = if (
            serializableUser.lossLimitAmountPence != null &&
            serializableUser.lossLimitResetDateTime != null &&
            serializableUser.lossLimitRemainingPence != null &&
            serializableUser.lossLimitFrequency != null
        ) {
            LossLimit(
                lossLimitAmountPence = serializableUser.lossLimitAmountPence,
                lossLimitRemainingPence = serializableUser.lossLimitRemainingPence,
                lossLimitResetDateTime = serializableUser.lossLimitResetDateTime,
                lossLimitFrequency = serializableUser.lossLimitFrequency
            )
        } else null

        // Unlike the other two limits, ProactiveLimit is always built. A missing frequency becomes
        // an empty string, and the other values are passed through as they are.
        val proactiveLimit = ProactiveLimit(
            proLimitIsActive = serializableUser.proLimitIsActive,
            proLimitUpdatedAmount = serializableUser.proLimitUpdatedAmount,
            proLimitAmountPence = serializableUser.proLimitAmountPence,
            proLimitEndDate = serializableUser.proLimitEndDate,
            proLimitFrequency = serializableUser.proLimitFrequency ?: ""
        )

        // The deposit and loss limits may be null here. The due-diligence and affordability values
        // are copied straight from the fields that came from the overview response.
        val limits = Limits(
            depositLimit = depositLimit,
            lossLimit = lossLimit,
            proactiveLimit = proactiveLimit,
            customerDueDiligenceIsActive = serializableUser.cddIsActive,
            customerDueDiligenceAmountRemaining = serializableUser.cddAmountRemaining,
            affordabilityCheckIsActive = serializableUser.afcIsActive,
            affordabilityAmountRemaining = serializableUser.afcAmountRemaining
        )

        // userToken is the token string that was handed to mapToSerializableUser. It is not read
        // from SecureStore here.
        return AuthenticationLoggedInUser(
            userInvalidator = userInvalidator,
            webTokenFetcher = webTokenFetcher,
            touchIdStore = touchIdStore,
            firstName = serializableUser.firstName,
            lastName = serializableUser.lastName,
            userId = serializableUser.userId,
            userToken = serializableUser.userToken,
            balance = serializableUser.balance,
            currency = serializableUser.currency,
            monthlyStakes = serializableUser.monthlyStakes,
            monthlyReturns = serializableUser.monthlyReturns,
            monthlyEnhancedReturns = serializableUser.monthlyEnhancedReturns,
            limits = limits,
            hasBet = serializableUser.hasBet,
            username = serializableUser.username,
            hmac = serializableUser.hmac,
            email = serializableUser.email,
            postCode = serializableUser.postCode
        )
    }
}
