/*
 * Handles the play button of the network-stream URL dialog. It decides between a YouTube link and
 * a plain stream by checking the text's prefix. For YouTube, it extracts the video id, shows a
 * warning and stops if there is none, then logs analytics. If the remote-config check passes, it
 * fetches oEmbed JSON in the background and then plays the video. Other URLs go to the fragment's
 * network-stream playback. The public context and fragment fields must be set before the first
 * click.
 */
package com.ixrovel.music.fragments;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.velvodor.fenster.videodata.VideoUtils;
import com.ixrovel.music.ytube.LoadDetailsTask;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;

import es.dmoral.toasty.Toasty;

import java.net.MalformedURLException;

import org.json.JSONObject;

class VideoFolderFragment$19 implements android.view.View.OnClickListener {
    public Context context;
    public VideoFolderFragment fragment;

    @Override
    public void onClick(View view) {


        String urlText = VideoFolderFragment.getUrlInput(fragment).getText().toString();
        // YouTube links are handled here, any other URL is played as a network stream
        fragment.isReady = urlText.startsWith("https://youtu.be") || urlText.startsWith("https://www.youtube.com") || urlText.startsWith("http://youtu.be") || urlText.startsWith("http://www.youtube.com");


        if (fragment.isReady) {
            final String videoId = VideoUtils.getYoutubeVideoId(VideoFolderFragment.getUrlInput(fragment).getText().toString());
            // An empty id shows a centered warning and returns early, which also skips the saved
            // preference and the final analytics event.
            if(TextUtils.isEmpty(videoId)){
                Toast toast = Toasty.warning(fragment.getContext(), fragment.getContext().getResources().getString(R.string.valid_ytube_url));
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }

            FirebaseAnalyticsUtils.logSelectItem(fragment.getContext(),"NETWORK_STREAM_YOUTUBE_URL","TAP_NETWORK_STREAM_YOUTUBE_URL");

            final String finalUrlText = VideoFolderFragment.getUrlInput(fragment).getText().toString();

            // This check uses the listener's context field, not the fragment's. When it is false,
            // this handler starts no playback, but the URL is still saved and the event is still
            // logged.
            if(RemotConfigUtils.isPermanentlyEnabled(context)){
                Log.d("details_output",videoId);
                try {
                    // The id is concatenated into the request, so id "abc" yields
                    // ...watch?v=abc&format=json. A MalformedURLException from the constructor is
                    // only printed.
                    new LoadDetailsTask("https://www.youtube.com/oembed?url=http://www.youtu.be/watch?v="+videoId+"&format=json") {
                        @Override
                        public void onPostExecute(String s) {
                            super.onPostExecute(s);

                            try {
                                JSONObject jsonObject = new JSONObject(s);

                                Log.d("details_output",jsonObject.toString());

                                // Playback runs in both the normal and the catch path, so a
                                // response that is not JSON or lacks a title still opens the
                                // video.
                                jsonObject.getString("title");

                                ThemeUtils.playYoutubeVideo(fragment.getActivity(), videoId);
                            }catch (Exception soutput){
                                ThemeUtils.playYoutubeVideo(fragment.getActivity(), videoId);
                            }
                            Log.d("details_output",s+"     gghjghjjh");

                        }
                    }.execute();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

            }


            // The raw text is saved under the preference key "url" whether or not the
            // remote-config check passed.
            ThemeUtils.saveStringPreference(fragment.getContext(), "url", finalUrlText);
        } else {
            VideoFolderFragment.triggerPlayNetworkStream(fragment);
        }

        FirebaseAnalyticsUtils.logEventWithParam(fragment.getContext(),"NetworkStream_URL","Action","Play");

    }

}
