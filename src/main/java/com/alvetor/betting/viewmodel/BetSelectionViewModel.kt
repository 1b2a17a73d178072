/*
 * Holds the ticket-placing state for a pool selection: the chosen stake, the request status and
 * the last successful ticket response. makeTicket turns the selected legs and amounts into a
 * request body and sends it through the repository. Its callbacks post SUCCESS or FAILURE, and on
 * success it invalidates the logged-in user before running the caller's callback. A permanent
 * observer keeps the user LiveData collecting, so its current value is available to
 * invalidateUser.
 */
package com.alvetor.betting.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.alvetor.betting.constants.BettingAPIRequestStatus
import com.alvetor.betting.model.LegSelectionModel
import com.alvetor.betting.model.MakeTicketRequestBodyDTO
import com.alvetor.betting.model.MakeTicketRequestDTO
import com.alvetor.betting.model.MakeTicketResponseDTO
import com.alvetor.betting.model.PoolShortInfoDTO
import com.alvetor.betting.repository.BettingRepository
import com.veltara.core.user.User
import com.veltara.core.user.UserRepository

import java.util.Locale
import javax.inject.Inject

class BetSelectionViewModel @Inject constructor(userRepository: UserRepository) :
    ViewModel() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var poolShortInfoDTO: PoolShortInfoDTO // must be set from outside before use
    /**
     * Set just before onSuccess runs, so the callback can read the new ticket.
     */
    var mostRecentCompletedBet: MakeTicketResponseDTO? = null

    private val user: LiveData<User> = userRepository.observeUser().asLiveData()
    private val toteUserObserver = Observer<User> { user ->
        when (user) {
            is User.LoggedInUser -> {
            }
            is User.LoggedOutUser -> {

            }
        }
    }
    private val _bettingStakeValueData = MutableLiveData(0.0)
    val bettingStakeValueData: LiveData<Double> = _bettingStakeValueData
    private val _makeTicketRequestStatus = MutableLiveData<BettingAPIRequestStatus>()
    val makeTicketRequestStatus: LiveData<BettingAPIRequestStatus>
        get() = _makeTicketRequestStatus
    private val repository = BettingRepository()

    /**
     * asLiveData collects only while the LiveData has an active observer, and observeForever keeps
     * it active so user.value is current. onCleared removes the observer again.
     */
    init {
        user.observeForever(toteUserObserver)
    }

    override fun onCleared() {
        super.onCleared()
        user.removeObserver(toteUserObserver)
    }

    /**
     * Uses postValue, so bettingStakeValueData.value may still hold the old stake right after this
     * call.
     */
    fun selectBettingStake(stakeSize: Double) {
        _bettingStakeValueData.postValue(stakeSize)
    }

     fun makeTicket(
        poolId: String,
        poolSelectionData: ArrayList<LegSelectionModel>,
        currentPoolPrice: Double,
         bettingStake : Double,
         context: Context,
        freePlayTokenId: Int?,
         onSuccess: () -> Unit
    ) {
        // Uses setValue, so makeTicket must be called on the main thread; later status updates use
        // postValue from the callbacks.
        _makeTicketRequestStatus.value = BettingAPIRequestStatus.IN_PROGRESS
        try {
            // selections are submitted as one string joined by '/', e.g. 1_2/1_X/3_2
            var selectionsString = ""
            // An empty selection list gives an empty string, and a single leg is sent with no
            // separator.
            poolSelectionData.forEach {
                if (selectionsString.length > 0) selectionsString += "/"
                selectionsString += it.selectionData

            }
            // Amounts are sent with two decimals, formatted with a '.' decimal separator, e.g. 2.5
            // becomes "2.50".
            var makeTicketRequestBody = MakeTicketRequestBodyDTO(
                channel = "MOBILE_APP",
                currentPoolPrice = "%.2f".format(Locale.ROOT, currentPoolPrice),
                freebet_index = 0,
                ticketCurrency="GBP",
                tokenId = freePlayTokenId?.toString(),
                poolId = poolId,
                poolSelectionData = selectionsString,
                stake ="%.2f".format(Locale.ROOT, bettingStake)
            )
            // tokenId is null when no free-play token is given.
            var request = MakeTicketRequestDTO(makeTicketRequestBody)
            // On success the steps run in this order: post the status, store the response,
            // invalidate the user, then call onSuccess.
            repository.makeTicket(request, { response ->
                _makeTicketRequestStatus.postValue(BettingAPIRequestStatus.SUCCESS)
                mostRecentCompletedBet = response
                invalidateUser()
                onSuccess()
            }, {
                _makeTicketRequestStatus.postValue(BettingAPIRequestStatus.FAILURE)
            },context)
        } catch (e: Exception) {
            e.printStackTrace()
            // An exception while building or sending the request is reported as FAILURE, and
            // onSuccess is not called.
            _makeTicketRequestStatus.postValue(BettingAPIRequestStatus.FAILURE)
        }


    }

    /**
     * Acts only when the latest user value is a LoggedInUser. If no user has arrived yet, or the
     * user is logged out, nothing happens.
     */
    fun invalidateUser(){
        try {
            var value = user.value
            if (value is User.LoggedInUser) {
                value.invalidate()
            }
        }catch(e : Exception){
            e.printStackTrace()
        }
    }
}
