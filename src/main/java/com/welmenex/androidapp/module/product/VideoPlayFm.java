/*
 * A fragment that plays one video from a URL set before it resumes. Each onResume shows a loading
 * dialog and starts playback. The dialog and a placeholder view are dismissed once the player is
 * prepared, and the hosting activity finishes when playback completes. setUrl must run before
 * onResume, since playVideo parses the stored url.
 */
package com.welmenex.androidapp.module.product;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.base.NomalFm;
import com.welmenex.androidapp.dialog.LoadingDialog;
import com.welmenex.androidapp.utils.StatusBarUtils;

public class VideoPlayFm extends NomalFm {



    private VideoView videoView;

    private String url;
    
    LoadingDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fm_videoplay;
    }


    @Override
    public void initView() {
        super.initView();
        StatusBarUtils.setStatusBar(getContext(), mView.findViewById(R.id.plumstyle), 0, true);
        videoView = findViewById(R.id.videoplay_video);
        progressDialog = LoadingDialog.create(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to the fragment sets the URI again and starts
        // playback from the beginning.
        playVideo();
    }


    public void setUrl(String url) {
        this.url = url;
    }


    public void playVideo() {
        progressDialog.showLoading("");
        Uri uri = Uri.parse(url);

        videoView.setVideoURI(uri);
        videoView.start();

        videoView.setVisibility(View.VISIBLE);
        // Completion finishes the whole hosting activity, not just this fragment.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                getActivity().finish();
            }
        });
        // VideoView keeps these listeners and prepares asynchronously, so setting them after
        // start() still catches the prepared event.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                findViewById(R.id.placeholder).setVisibility(View.GONE);
                progressDialog.cancel();
            }
        });
    }
}
