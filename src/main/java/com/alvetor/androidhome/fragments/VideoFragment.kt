/*
 * Plays a Video passed to newInstance: the Video is serialized into the arguments, read back when
 * the view is made, and its address set on a VideoView that starts at once.
 */
package com.alvetor.androidhome.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.fragment.app.Fragment
import com.alvetor.androidhome.model.Video

/** A video file, played where it is. */
class VideoFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        VideoView(requireContext()).apply {
            // The cast throws when the arguments hold no Video, so create this through
            // newInstance.
            @Suppress("DEPRECATION")
            val video = requireArguments().getSerializable("video") as Video
            setVideoURI(Uri.parse(video.videoUrl))
            start()
        }

    companion object {
        fun newInstance(video: Video) = VideoFragment().apply { arguments = Bundle().apply { putSerializable("video", video) } }
    }
}
