/*
 * Body accepting or declining the deposit limit with the given id.
 */
package com.veltara.authentication.api.requests

data class DepositLimitConfirmationRequest(val id: Int, val accept: Boolean)
