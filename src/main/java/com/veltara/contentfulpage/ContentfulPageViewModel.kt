/*
 * Fetches a rich document by entry id through an injected use case and publishes Loading, Loaded
 * or Error as LiveData. Each loadEntry call resets the state to Loading, then posts the fetch
 * result from a coroutine in the view model's scope.
 */
package com.veltara.contentfulpage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltara.contentfulpage.domain.Document
import com.veltara.contentfulpage.usecases.GetRichDocumentUseCase
import com.veltara.core.network.ToteSiteUrl
import javax.inject.Inject
import kotlinx.coroutines.launch

class ContentfulPageViewModel @Inject constructor(
    private val getRichDocumentUseCase: GetRichDocumentUseCase,
    @ToteSiteUrl val toteSiteUrl: String
) : ViewModel() {

    private val _state = MutableLiveData<State>(State.Loading)
    val state: LiveData<State> = _state

    sealed class State {
        object Loading : State()
        data class Loaded(val document: Document) : State()
        object Error : State()
    }

    fun loadEntry(entryId: String) {
        // LiveData's setValue requires the main thread, so loadEntry must be called there.
        _state.value = State.Loading
        viewModelScope.launch {
            _state.postValue(
                try {
                    State.Loaded(getRichDocumentUseCase.getRichDocument(entryId))
                } catch (e: Exception) {
                    State.Error
                }
            )
        }
    }
}
