package com.veltara.authentication.login.selfexclusion

import com.veltara.authentication.login.selfexclusion.preivew.ReopenAccountPreviewProvider

/** The reopen-account preview cases under the name the screen's preview gives them. */
internal typealias PairProvider = ReopenAccountPreviewProvider
