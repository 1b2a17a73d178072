/*
 * Loads one ticket's detail and accepts a cash-out offer through this ViewModel's own
 * BettingRepository, publishing each result into LiveData that the screen observes. Each method
 * passes success and failure callbacks to the repository, and results reach observers only through
 * postValue inside those callbacks.
 */
package com.alvetor.betting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvetor.betting.model.CashOutOfferAccept
import com.alvetor.betting.model.CashOutOfferResponse
import com.alvetor.betting.model.TicketDetailResponse
import com.alvetor.betting.repository.BettingRepository

class BettingDetailViewModel : ViewModel() {

    private val repository = BettingRepository()

    private val _ticketDetail = MutableLiveData<TicketDetailResponse>()
    /**
     * The public name refers to the same LiveData object as the private field, so observers see
     * whatever the callbacks post.
     */
    var ticketDetail: MutableLiveData<TicketDetailResponse> = _ticketDetail

    private val _cashOutOfferResponse = MutableLiveData<CashOutOfferResponse>()
    var cashOutOfferResponse: MutableLiveData<CashOutOfferResponse> = _cashOutOfferResponse


    /**
     * A failed fetch posts nothing, so ticketDetail keeps its earlier value, or stays unset if
     * none arrived.
     */
    fun getTicketDetail(token: String, ticketId: String) =
        repository.fetchTicketDetail(
            token = token,
            ticketId = ticketId,
            onSuccess = {
                ticketDetail.postValue(it)
            },
            onFailure = {})

    /**
     * A failure is posted as a response without the success code, so the screen stops waiting.
     */
    fun cashOutOfferAccept(token: String, offerId: String, cashOutOfferAccept: CashOutOfferAccept) =
        repository.cashOutAccept(token, offerId, cashOutOfferAccept,
            onSuccess = {
                cashOutOfferResponse.postValue(it)
            }, { cashOutOfferResponse.postValue(CashOutOfferResponse(0)) }
        )


}
