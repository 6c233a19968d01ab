/*
 * Extends the Cast mini controller fragment. After the default view is inflated, it attaches one
 * click handler to the album art and to the current-item container, and binds a custom UI
 * controller to the album art. The handler shows an error toast for photos and otherwise opens the
 * expanded controls screen.
 */
package com.velvodor.fenster.cromecast;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;

import es.dmoral.toasty.Toasty;

public class MyMiniControllerFragment extends MiniControllerFragment {


    public MyMiniControllerFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Call the superclass, so you keep the logic that is already there.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // These ids come from the Cast framework's R, matching views in the layout inflated by the
        // superclass.
        ImageView albumArt = v.findViewById(R.id.icon_view);
        View containerCurrent = v.findViewById(R.id.container_current);

        // Both views share the field listener, which is already set because field initializers run
        // before onCreateView. Once the controller's onMediaStatusUpdated runs, it replaces the
        // album art's listener with its own, so after that only the container keeps this one.
        albumArt.setOnClickListener(clickListener);
        containerCurrent.setOnClickListener(clickListener);
        //Create a custom uicontroller to specific logic for this view.
        UIController myUIController = new MyCustomUIController(albumArt);

        //Bind the UI controller to the view.
        getUIMediaController().bindViewToUIController(albumArt, myUIController);

        return v;
    }

    /**
     * Reads the current item's metadata through the shared cast context. A photo gets an error
     * toast and stops here. A missing session or item throws, the exception is ignored, and the
     * click falls through to opening the expanded controls.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            try {
                CastContext castContext = CastContext.getSharedInstance();
                CastSession castSession = castContext.getSessionManager().getCurrentCastSession();
                RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
                MediaInfo mediaInfo = remoteMediaClient.getCurrentItem().getMedia();
                MediaMetadata metadata = mediaInfo.getMetadata();
                if (metadata.getMediaType() == MediaMetadata.MEDIA_TYPE_PHOTO) {
                    Toasty.error(getContext(), "Photos can only be viewed.").show();
                    return;
                }
            } catch (Exception ignored) {
            }

            try {
                // getContext supplies both the intent's context and the activity starter, so this
                // step needs the fragment to be attached.
                Intent i = new Intent(getContext(), Class.forName(ExpandedControlsActivity.class.getName()));
                getContext().startActivity(i);
            } catch (ClassNotFoundException ignored) {
                ignored.printStackTrace();
            }
        }
    };


}
