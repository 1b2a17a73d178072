/*
 * Runs a username and password login through this ViewModel's own BettingRepository and splits the
 * outcome into two LiveData streams: the response body on success and the error message on
 * failure.
 */
package com.alvetor.betting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvetor.betting.model.LoginResponseBody
import com.alvetor.betting.repository.BettingRepository

class BettingLoginViewModel : ViewModel() {

    private val repository = BettingRepository()

    private val _loginResponseData = MutableLiveData<LoginResponseBody>()
    val loginResponseData: MutableLiveData<LoginResponseBody> = _loginResponseData

    private val _loginFailErrorMessage = MutableLiveData<String>()
    val loginFailErrorMessage: MutableLiveData<String> = _loginFailErrorMessage

    /**
     * postValue can be called from any thread, and if several values are posted before the main
     * thread handles them, observers get only the latest.
     */
    fun login(userName: String, password: String) = repository.doLogin(userName = userName,
        password = password,
        onSuccess = { loginResponseData.postValue(it) },
        onFailure = { loginFailErrorMessage.postValue(it) })

}
