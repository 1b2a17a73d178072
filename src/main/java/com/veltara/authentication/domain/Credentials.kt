package com.veltara.authentication.domain

/**
 * Body of account/login.
 */
data class Credentials(val username: String, val password: String)
