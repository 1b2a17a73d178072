/*
 * Lists the podcasts a PodcastConfiguration asks for: newInstance stores the configuration in the
 * arguments under "configuration", and feed reads it back and passes its query type, query id and
 * search text to the API's podcast call, returning that call for the FeedListFragment base.
 */
package com.alvetor.podcast.fragments

import android.os.Bundle
import com.alvetor.arsenal.api.ApiInterface
import com.alvetor.arsenal.fragments.feed.FeedListFragment
import com.alvetor.podcast.model.configuration.PodcastConfiguration

/** The podcasts found for the configuration. */
class PodcastContainerFragment : FeedListFragment() {
    /**
     * requireArguments throws when no arguments are set, and the cast throws when the entry is
     * missing or of another type, so instances should come from newInstance.
     */
    override fun feed(api: ApiInterface) = (requireArguments().getSerializable("configuration") as PodcastConfiguration).let {
        api.getPodcasts(it.searchQueryType, it.searchQueryId, it.searchText)
    }

    companion object {
        fun newInstance(configuration: PodcastConfiguration) = PodcastContainerFragment().apply {
            arguments = Bundle().apply { putSerializable("configuration", configuration) }
        }
    }
}
