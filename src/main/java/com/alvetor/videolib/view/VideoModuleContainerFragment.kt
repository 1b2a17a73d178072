/*
 * Lists the videos a VideoModuleConfiguration asks for. newInstance stores the configuration in
 * the arguments under "configuration", and feed reads it back and passes its league id, search
 * text and sort order to the API's video call.
 */
package com.alvetor.videolib.view

import android.os.Bundle
import com.alvetor.arsenal.api.ApiInterface
import com.alvetor.arsenal.fragments.feed.FeedListFragment
import com.alvetor.videolib.model.VideoModuleConfiguration

/** The videos found for the configuration. */
class VideoModuleContainerFragment : FeedListFragment() {
    /**
     * requireArguments throws when no arguments are set, and the cast throws when the entry is
     * missing or of another type.
     */
    override fun feed(api: ApiInterface) = (requireArguments().getSerializable("configuration") as VideoModuleConfiguration).let {
        api.getVideos(it.leagueId, it.searchText, it.sortBy)
    }

    companion object {
        /**
         * JvmStatic lets Java call newInstance on the class itself, without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(configuration: VideoModuleConfiguration) = VideoModuleContainerFragment().apply {
            arguments = Bundle().apply { putSerializable("configuration", configuration) }
        }
    }
}
