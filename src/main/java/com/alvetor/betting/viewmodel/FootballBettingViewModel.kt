package com.alvetor.betting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvetor.betting.repository.BettingRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Watches the pools menu while the football screen shows and posts (poolId, headline prize) for
 * each pool whose prize changed since the last look.
 */
class FootballBettingViewModel : ViewModel() {
    private val repository = BettingRepository()
    private val knownPrizes = mutableMapOf<String, Double>()
    private var monitoring: Job? = null

    private val _dynamicPoolData = MutableLiveData<Pair<String, Double>>()
    val dynamicPoolData: LiveData<Pair<String, Double>> = _dynamicPoolData

    fun startMonitoringPoolPrizeChanges() {
        if (monitoring != null) return
        monitoring = viewModelScope.launch {
            while (true) {
                repository.getPools({ pools ->
                    pools.forEach { pool ->
                        val prize = pool.headlinePrize.toDoubleOrNull() ?: return@forEach
                        if (knownPrizes.put(pool.id, prize).let { it != null && it != prize }) {
                            // One post per change: postValue would keep only the last of a batch.
                            viewModelScope.launch { _dynamicPoolData.value = pool.id to prize }
                        }
                    }
                })
                delay(POLL_MILLIS)
            }
        }
    }

    private companion object {
        const val POLL_MILLIS = 30_000L
    }
}
