package com.alvetor.arsenal.models.usagelog

/** The app server's answer to a user-id request: the id it keeps for this device. */
data class UsageLogResponseModel(val isSuccess: Boolean = false, val data: UsageLogData? = null)

data class UsageLogData(val userId: String? = null)
