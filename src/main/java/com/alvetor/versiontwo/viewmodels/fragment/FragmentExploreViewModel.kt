/*
 * Loads explore items from ExploreDataRepository into one list LiveData and tracks each request
 * with a loading flag. Both loaders set loading to true first, and either callback clears it. Only
 * success replaces the list, so after a failure observers keep the previous items.
 */
package com.alvetor.versiontwo.viewmodels.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvetor.arsenal.sprefs.SharedPrefs
import com.alvetor.versiontwo.models.ExploreItemModel
import com.alvetor.versiontwo.repository.ExploreDataRepository

class FragmentExploreViewModel : ViewModel() {

    /**
     * Private mutable backing field; statCategoryList exposes it read-only, and both loaders write
     * to it.
     */
    private var _statCategory = MutableLiveData<List<ExploreItemModel>>()
    val statCategoryList: LiveData<List<ExploreItemModel>> = _statCategory

    private var _loadingState = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = _loadingState

    val fragmentMatchStateRepository = ExploreDataRepository()

    fun getExploreImageData() {
        _loadingState.postValue(true)

        fragmentMatchStateRepository.getExploreData(success = {
            _statCategory.postValue(it)
            _loadingState.postValue(false)
        }, failure = {
            _loadingState.postValue(false)
        })
    }


    fun getExploreNonBettingImageData() {
        _loadingState.postValue(true)

        // Compares this build's application id against the football app's id
        if (!SharedPrefs.getApplicationMode() && "com.alvetor.thetoffeescom" != "com.alvetor.football") {
            fragmentMatchStateRepository.getExploreNonBettingData(success = {
                _statCategory.postValue(it)
                _loadingState.postValue(false)
                },
                failure = {
                    _loadingState.postValue(false)
                })
        } else {
            fragmentMatchStateRepository.getWCExploreNonBettingData(success = {
                _statCategory.postValue(it)
                _loadingState.postValue(false)
                },
                failure = {
                    _loadingState.postValue(false)
                })
        }
    }
}
