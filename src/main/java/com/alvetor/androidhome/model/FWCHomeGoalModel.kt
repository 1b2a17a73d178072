package com.alvetor.androidhome.model

/** A goal of today's matches with its video and where the video is hosted. */
class FWCHomeGoalModel(val goal_video: String? = null, val goal_provider: String? = null, val goal_title: String? = null)

/** Today's matches and goals on the home. */
class FWCHomeData(val matches: List<Match>? = null, val goals: List<FWCHomeGoalModel>? = null)
