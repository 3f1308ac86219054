/*
 * Plays a YouTube video inside the fragment's player view. onCreate appends the video id from the
 * arguments to a watch URL. onActivityCreated runs the extractor on that URL, and when extraction
 * completes, one extracted stream URL is loaded into the shared VideoPlayerManager. That manager's
 * player is attached to the view inflated in onCreateView. onDetach enables background playback on
 * the manager and releases it.
 */
package com.cynovia.loyaltyapp.mauritius.modules.dob.videoplayback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.PlayerView;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;

import unnamed.VideoMeta;
import unnamed.VideoPlayerManager;
import unnamed.YouTubeExtractor;
import unnamed.YtFile;

public class VideoFragment extends BaseFragment {
    private View rootView;
    private String youtubeUrl = "https://www.youtube.com/watch?v=";

    @SuppressLint("StaticFieldLeak")
    private void loadVideo() {
        // An anonymous subclass lets the completion callback reach playVideo. It holds a reference
        // to the fragment while extraction runs, which is why the callback checks getActivity
        // again.
        YouTubeExtractor mExtractor = new YouTubeExtractor(getActivity()) {

            @Override
            protected void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta) {
                // Nothing plays when extraction yields null or the fragment has left its activity.
                // Only the entry under key 22 is used.
                if (ytFiles != null && getActivity() != null) {
                    playVideo(ytFiles.get(22).getUrl());
                }
            }

        };
        if (!TextUtils.isEmpty(youtubeUrl)) {
            mExtractor.extract(youtubeUrl, true, true);
        }
    }

    public static VideoFragment newInstance(String id) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putString("VideoId", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This method reads rootView, so it must run after onCreateView. The manager's player is
     * attached to the view before the URL is loaded into the manager.
     */
    private void playVideo(String url) {
        PlayerView mPlayerView = rootView.findViewById(R.id.mPlayerView);
        mPlayerView.setPlayer(VideoPlayerManager.getInstance(getActivity()).getPlayerController().getPlayer());
        VideoPlayerManager.getInstance(getActivity()).load(url);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() == null) {
            return;
        } else {
            loadVideo();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is appended only when the arguments contain a non-empty value.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("VideoId"))) {
            youtubeUrl += getArguments().getString("VideoId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_youtube_video, container, false);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Background playback is flagged on the manager before release is called on it.
        VideoPlayerManager.getInstance(getActivity()).setBackgroundPlayback(true);
        VideoPlayerManager.getInstance(getActivity()).release();
    }
}
