/*
 * Pairs a pool leg with selection text and a mutable integer list that starts empty.
 */
package com.alvetor.betting.model

import java.io.Serializable

data class LegSelectionModel(
        val legDTO: PoolLegs,
        var selectionData:String,
        var selectionDataArray:ArrayList<Int> = ArrayList()) : Serializable
