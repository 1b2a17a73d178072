/*
 * Asks the app server which home page a user should see and posts the answer to whichHomePage.
 * MainActivityV2's home refresh calls getWhichHomePageData on each home container that has a view.
 */
package com.alvetor.versiontwo.viewmodels.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvetor.arsenal.api.ApiRequest
import com.alvetor.versiontwo.models.HomePageTypeResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Asks the app server which home to show; each answer is posted, failures are dropped. */
class FragmentWCHomeViewModel : ViewModel() {
    val whichHomePage = MutableLiveData<HomePageTypeResponse>()

    fun getWhichHomePageData(userId: String) {
        ApiRequest.getInstance().api.getWhichHomePage(userId).enqueue(object : Callback<HomePageTypeResponse> {
            override fun onResponse(call: Call<HomePageTypeResponse>, response: Response<HomePageTypeResponse>) {
                // An error status leaves the body null, so nothing is posted; postValue delivers
                // on the main thread, and of two posts made before delivery only the later one is
                // seen.
                response.body()?.let { whichHomePage.postValue(it) }
            }

            override fun onFailure(call: Call<HomePageTypeResponse>, t: Throwable) {}
        })
    }
}
