/*
 * Lists tracks as radio rows inside an AlertDialog and applies the choice when the close button is
 * pressed. Tapping a row only records selectedPosition, tells the ITrackHolder, and rebinds the
 * rows. The select or remove call to the holder happens in onApplyClicked, which then dismisses
 * the dialog.
 */
package com.velvodor.fenster.play;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.velvodor.fenster.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class AudioTrackAdapter extends RecyclerView.Adapter<AudioTrackAdapter.ViewHolder>{
    public ArrayList<TrackItem> trackItems;
    public AlertDialog dialog;
    public ITrackHolder trackHolder;
    /**
     * Index into trackItems of the highlighted row; a negative value means nothing is picked, and
     * applying then only dismisses the dialog.
     */
    public int selectedPosition;
    public TextView closeButton;
    public int trackType;
    public LinkedHashMap trackMap;

    public AudioTrackAdapter(ITrackHolder trackHolder,AlertDialog alertDialog, TextView button, ArrayList<TrackItem> list, int selectedPosition, int trackType) {
        this.dialog=alertDialog;
        this.trackItems=list;
        this.trackHolder=trackHolder;
        this.selectedPosition=selectedPosition;
        this.trackType=trackType;
        this.trackMap=new LinkedHashMap<>();
        closeButton=button;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView;
        public RelativeLayout rowLayout;
        public RadioButton radioButton;
        public ViewHolder(View itemView) {
            super(itemView);
           titleView=itemView.findViewById(R.id.checkedTextView);
            rowLayout=itemView.findViewById(R.id.audio_track3);
            radioButton=itemView.findViewById(R.id.rb_audio_track);
            // The radio only mirrors selectedPosition in onBindViewHolder, so taps go to the row
            // layout and the row handler owns selection.
            radioButton.setClickable(false);
            rowLayout.setOnClickListener(view -> onRowClicked(view));
            // Each new holder re-registers the one shared close button; the handler reads only
            // adapter-wide fields, so whichever holder registered last gives the same result.
            closeButton.setOnClickListener(view -> onApplyClicked(view));
        }

        public final void onApplyClicked(View view) {
            if(selectedPosition>=0){
                TrackItem item =trackItems.get(selectedPosition);
                // Trace: if the holder reports 3 and the item's type is 5, selectTrack(5,
                // trackType) runs; if the type is also 3, selectTrack(1000, trackType) runs; a
                // type of 101 calls removeTrack with the reported index unless that index is -1.
                int index = trackHolder.getCurrentTrack(2);
                int trackPosition=item.type;
               if(trackPosition==101){
                   if(index!=-1){
                       trackHolder.removeTrack(index,trackType);
                   }
               }
               else {
                   if(index != trackPosition)
                         trackHolder.selectTrack(trackPosition,trackType);
                   else
                       trackHolder.selectTrack(1000,trackType);
               }
            }
            dialog.dismiss();
        }

        public final void onRowClicked(View view) {
            selectedPosition=getAdapterPosition();
            trackHolder.onPositionSelected(getAdapterPosition());
            // Rebinding every row is what unchecks the previously selected radio.
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.audio_track_item_ijk, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        viewHolder.titleView.setText(trackItems.get(position).getDisplayName());
        if(selectedPosition==position){
            viewHolder.radioButton.setChecked(true);
        }
        else
            viewHolder.radioButton.setChecked(false);

    }



    @Override
    public int getItemCount() {
        return trackItems.size();
    }
}
