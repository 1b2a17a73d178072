/*
 * Tracks whether the terms checkbox is ticked and a validation state, both exposed as read-only
 * LiveData. setCheckBox stores the choice and clears any error, and termsAccepted checks the
 * stored choice and sets Invalid when it is not true. The four injected entry strings are public
 * and not used inside the class.
 */
package com.veltara.authentication.registration.join

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.veltara.core.contentful.ContentfulEntryBettingTermsAndRules
import com.veltara.core.contentful.ContentfulEntryPrivacyPolicy
import com.veltara.core.contentful.ContentfulEntrySegregationOfFunds
import com.veltara.core.contentful.ContentfulEntryTermsAndConditions
import javax.inject.Inject

class TermsAndConditionsViewModel @Inject constructor(
    @ContentfulEntryTermsAndConditions val termsAndConditionsEntry: String,
    @ContentfulEntryBettingTermsAndRules val bettingTermsAndRulesEntry: String,
    @ContentfulEntryPrivacyPolicy val privacyPolicyEntry: String,
    @ContentfulEntrySegregationOfFunds val segregationOfFundsEntry: String,
) : ViewModel() {

    sealed class State {
        object Default : State()
        object Invalid : State()
    }

    private val _state = MutableLiveData<State>(State.Default)
    val state: LiveData<State> = _state

    private val _isChecked = MutableLiveData<Boolean>(false)
    val isChecked: LiveData<Boolean> = _isChecked

    /**
     * Any change, even unticking, resets the state to Default, so an earlier error goes away once
     * the user touches the box.
     */
    fun setCheckBox(newValue: Boolean) {
        _isChecked.value = newValue
        _state.value = State.Default
    }

    fun termsAccepted(): Boolean {
        // Only a value of true passes: false or null sets Invalid and returns false.
        _isChecked.value.also {
            return if (it == true) {
                _state.value = State.Default
                true
            } else {
                _state.value = State.Invalid
                false
            }
        }
    }
}
