/*
 * Defines analytics string constants: event names for starting registration and login, a
 * registration page-view event, a page-path property key, and a path value for each registration
 * step.
 */
package com.veltara.authentication

const val REGISTRATION_STARTED = "Registration Started"
const val LOGIN_STARTED = "Login Started"
const val REGISTRATION_PAGEVIEW = "Registration pageview"
/**
 * Key paired with one of the path values below.
 */
const val REGISTRATION_PAGE_PATH = "Page Path"
const val REGISTRATION_MANUAL_ADDRESS = "/register/manual-address"
const val REGISTRATION_USERNAME = "/register/username"
const val REGISTRATION_PASSWORD = "/register/password"
const val REGISTRATION_LAST_NAME = "/register/last-name"
/**
 * The first-name step uses the bare /register path, not a sub-path.
 */
const val REGISTRATION_FIRST_NAME = "/register"
const val REGISTRATION_EMAIL_ADDRESS = "/register/email-address"
const val REGISTRATION_DATE_OF_BIRTH = "/register/date-of-birth"
const val REGISTRATION_TERMS_AND_CONDITIONS = "/register/terms-and-conditions"
const val REGISTRATION_PHONE_NUMBER = "/register/phone-number"
const val REGISTRATION_MARKETING_PREFS = "/register/marketing-preferences"
const val REGISTRATION_ADDRESS = "/register/address"
const val REGISTRATION_ADDRESS_CONFIRMATION = "/register/address-confirmation"
