/*
 * Plain holder of a tab label, prize code and index; equality is by reference.
 */
package com.alvetor.betting.model

class ResultsConsolationTabModel(
    val label: String,
    val prizeCode: String,
    val postfixIndex: Int
)
