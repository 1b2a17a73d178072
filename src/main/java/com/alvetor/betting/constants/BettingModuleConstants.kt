/*
 * Holds the name of the betting shared-preferences file and the keys stored in it.
 */
package com.alvetor.betting.constants

class BettingModuleConstants {

    companion object {
        const val PREF_NAME = "BETTING_PREFERENCES"
        const val SAVE_USERNAME = "SAVE_USERNAME"
        /**
         * AgeConfirmationDialog writes true or false under this key.
         */
        const val USER_SELECTED_CORRECT_AGE_PROPERTY = "USER_SELECTED_CORRECT_AGE_PROPERTY"
        const val LOGIN_TOKEN = "bettingLoginToken"
    }
}
