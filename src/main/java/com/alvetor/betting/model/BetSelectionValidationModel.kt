/*
 * Mutable validation result that starts invalid with no error message until its fields are set.
 */
package com.alvetor.betting.model

data class BetSelectionValidationModel(
    var isValid: Boolean = false,
    var errorMessage: String? = null
)
