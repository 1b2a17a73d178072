/*
 * Maps backend error code strings to named cases through raw. ExceptionMapper matches a response's
 * code field against raw, so each raw value must stay unique.
 */
package com.veltara.authentication.mappers

enum class ErrorCode(
    val raw: String
) {
    PhoneNumberInvalid("ERR2040"),
    EmailInvalid("ERR2050"),
    UsernameInvalid("ERR2060"),
    DOBFormat("ERR2070"),
    DOBInvalid("ERR2080"),
    DuplicateEmail("ERR2000"),
    DuplicateUsername("ERR2001"),
    DuplicateAccount("ERR2003"),
    UserExcluded("ERR3000"),
    UserLockedByCustomerService("ERR3010"),
    UserSuspended("ERR3050"),
    UserSuspendedCheck("ERR3054"),
    /**
     * Only this case makes ExceptionMapper read expiresAt.
     */
    UserSuspendedCoolOff("ERR3055"),
    TooManyLoginFails("ERR2400"),
    LoginTimeOut("SYS3000"),
    InvalidRefreshToken("SYS9999"),
    LoginInvalid("ERR2027"),
    GamstopFailed("ERR2451");
}
