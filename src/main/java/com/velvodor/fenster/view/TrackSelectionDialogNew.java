/*
 * Lets the user choose tracks of one media3 track type in a bottom-sheet dialog. newInstance
 * creates the dialog and calls setupTracks, which collects the matching track groups into a
 * TrackSelectionViewFragment. That fragment is stored in fragments and its type in trackTypes, and
 * FragmentAdapter pages through them. As the user picks tracks, the fragment records the disabled
 * flag and overrides reported by its TrackSelectionView. On apply, the click listener built in
 * newInstance reads them back through isTrackTypeDisabled and getOverrides and hands new
 * TrackSelectionParameters to the listener. setupTracks must run before the view is created, and
 * onDismiss calls dismissListener without a null check.
 */
package com.velvodor.fenster.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.OptIn;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.ui.TrackSelectionView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.ImmutableList;
import com.velvodor.fenster.ShowSubtitlebottomsheetListener;
import com.ixrovel.themelibrary.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A dialog for selecting tracks. */
@OptIn(markerClass = UnstableApi.class)
public final class TrackSelectionDialogNew extends DialogFragment {
	public static final ImmutableList defaultTrackTypes =
			ImmutableList.of(C.TRACK_TYPE_AUDIO);

	/** Listener for changes to the selected tracks. */
	public interface TrackSelectionListener {

		/**
		 * Called when tracks are selected by the user.
		 *
		 * @param trackSelectionParameters The selected parameters.
		 */
		void onTrackSelectionApplied(TrackSelectionParameters trackSelectionParameters);
	}

	/**
	 * Maps track type to its TrackSelectionViewFragment; trackTypes holds the same types in page
	 * order, and setupTracks adds to both together so adapter positions resolve to fragments.
	 */
	public final SparseArray fragments;
	public final ArrayList trackTypes;

	public int trackType;
	public DialogInterface.OnClickListener okListener;
	public DialogInterface.OnDismissListener dismissListener;
	public ShowSubtitlebottomsheetListener subtitleSheetListener;

	/** Creates a dialog for a given {@link Player}. */
	public static TrackSelectionDialogNew newInstanceForPlayer(
			Player player, DialogInterface.OnDismissListener dismissListener, int itemType) {
		// Adaptive selections are allowed but only one group per type may be overridden, and
		// applied parameters are written straight back to the player.
		return newInstance(
				R.string.track_selection_title,
				player.getCurrentTracks(),
				player.getTrackSelectionParameters(),
				/* allowAdaptiveSelections= */ true,
				/* allowMultipleOverrides= */ false,
				newParameters -> player.setTrackSelectionParameters(newParameters),
				dismissListener, itemType);
	}

	/** Returns whether a {@link Player} has tracks of the given type. */
	public static boolean hasTracksOfType(Player player, int trackType) {
		return hasTracksOfType(player.getCurrentTracks(), trackType);
	}

	/** Returns whether {@link Tracks} contain tracks of the given type. */
	public static boolean hasTracksOfType(Tracks tracks, int trackType) {
		// Scans every group and returns false when there are none of the requested type.
		for (Tracks.Group trackGroup : tracks.getGroups()) {
			if (trackType == trackGroup.getType()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Creates a dialog for given {@link Tracks}, {@link TrackSelectionParameters}, {@code trackSelectionListener}
	 * and {@code onDismissListener}.
	 *
	 * @param titleId The title of the dialog, provided as a resource ID.
	 * @param tracks The {@link Tracks} for which {@link TrackSelectionView}s should be shown.
	 * @param trackSelectionParameters The initial {@link TrackSelectionParameters}.
	 * @param allowAdaptiveSelections Whether adaptive selections (consisting of more than one track)
	 *     can be made.
	 * @param allowMultipleOverrides Whether tracks from multiple track groups of the same type can be
	 *     selected.
	 * @param trackSelectionListener {@link TrackSelectionListener} to be notified when tracks are selected.
	 * @param onDismissListener {@link DialogInterface.OnDismissListener} to be notified when the dialog is dismissed.
	 * @param itemType The track type whose groups are shown.
	 */
	public static TrackSelectionDialogNew newInstance(
			int titleId,
			Tracks tracks,
			TrackSelectionParameters trackSelectionParameters,
			boolean allowAdaptiveSelections,
			boolean allowMultipleOverrides,
			TrackSelectionListener trackSelectionListener,
			DialogInterface.OnDismissListener onDismissListener, int itemType) {
		TrackSelectionDialogNew trackSelectionDialog = new TrackSelectionDialogNew();
		DialogInterface.OnClickListener onClickListener =
				(dialog, which) -> {
					// Builds on the parameters captured when the dialog was created and replaces
					// only this type's disabled flag and overrides, so settings for other types
					// carry over from that snapshot.
					TrackSelectionParameters.Builder builder = trackSelectionParameters.buildUpon();
					builder.setTrackTypeDisabled(itemType, trackSelectionDialog.isTrackTypeDisabled(itemType));
					// Existing overrides of this type are cleared first, because the fragment's
					// map is the complete selection and tracks the user deselected must not
					// remain.
					builder.clearOverridesOfType(itemType);
					for (TrackSelectionOverride override :
							(Collection<TrackSelectionOverride>) trackSelectionDialog.getOverrides(itemType).values()) {
						builder.addOverride(override);
					}
					trackSelectionListener.onTrackSelectionApplied(builder.build());
				};

		trackSelectionDialog.setupTracks(
				tracks,
				trackSelectionParameters,
				titleId,
				allowAdaptiveSelections,
				allowMultipleOverrides,
				onClickListener,
				onDismissListener, itemType);
		return trackSelectionDialog;
	}

	/** Returns whether the given track type is disabled. */
	public boolean isTrackTypeDisabled(@C.TrackType int trackType) {
		// With no fragment (no groups of this type), this returns false, so applying enables the
		// type.
		TrackSelectionViewFragment fragment = (TrackSelectionViewFragment) fragments.get(trackType);
		return fragment != null && fragment.trackTypeDisabled;
	}

	/** Returns a map of selection overrides by track group. */
	public Map getOverrides(@C.TrackType int trackType) {
		TrackSelectionViewFragment fragment = (TrackSelectionViewFragment) fragments.get(trackType);
		if (fragment == null) {
			// An empty map here means applying leaves this type with no overrides at all.
			return Collections.emptyMap();
		}
		return fragment.overrides;
	}

	public TrackSelectionDialogNew() {
		fragments = new SparseArray<>();
		trackTypes = new ArrayList<>();
		// Retain instance across activity re-creation to prevent losing access to init data.
		setRetainInstance(true);
	}

	public final void setupTracks(
			Tracks tracks,
			TrackSelectionParameters trackSelectionParameters,
			int titleId,
			boolean allowAdaptiveSelections,
			boolean allowMultipleOverrides,
			DialogInterface.OnClickListener onClickListener,
			DialogInterface.OnDismissListener onDismissListener,
			int itemType) {
		this.trackType = titleId;
		this.okListener = onClickListener;
		this.dismissListener = onDismissListener;
		List trackGroups = new ArrayList<>();

		for (Tracks.Group trackGroup : tracks.getGroups()) {

			// Only groups of the requested type are kept; groups of other types are not shown.
			if (trackGroup.getType() == itemType)
				trackGroups.add(trackGroup);
		}

		// With no matching groups no fragment is created, leaving the pager empty.
		if (!trackGroups.isEmpty()) {
			TrackSelectionViewFragment tabFragment = new TrackSelectionViewFragment();
			// The initial disabled state and overrides come from the incoming parameters, so the
			// view opens showing the current selection.
			tabFragment.configure(
					trackGroups,
					trackSelectionParameters.disabledTrackTypes.contains(itemType),
					trackSelectionParameters.overrides,
					allowAdaptiveSelections,
					allowMultipleOverrides);
			fragments.put(itemType, tabFragment);
			trackTypes.add(itemType);
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		BottomSheetDialog dialog =
				new BottomSheetDialog(requireContext(), R.style.SubtitleBottomSheetDialogTheme);
		// Once shown, the sheet is forced fully expanded with the collapsed state skipped, so it
		// never opens half-visible.
		dialog.setOnShowListener(dialogInterface -> {
			BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
			FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
			if (bottomSheet != null) {
				BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
				behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
				behavior.setSkipCollapsed(true);

				// Set height to wrap_content
				ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
				// WRAP_CONTENT lets the expanded sheet size itself to the track list rather than
				// to the full parent height.
				layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				bottomSheet.setLayoutParams(layoutParams);
			}
		});
		dialog.setCanceledOnTouchOutside(true);
		return dialog;
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		View dialogView = inflater.inflate(com.velvodor.fenster.R.layout.track_selection_dialog, container, false);
		TabLayout tabLayout = dialogView.findViewById(com.velvodor.fenster.R.id.track_selection_dialog_tab_layout);
		ViewPager viewPager = dialogView.findViewById(com.velvodor.fenster.R.id.track_selection_dialog_view_pager);
		TextView cancelBtn = dialogView.findViewById(com.velvodor.fenster.R.id.cancel_btn);
		TextView applyBtn = dialogView.findViewById(com.velvodor.fenster.R.id.ok_btn);

		// The child fragment manager makes the page fragments owned by this dialog.
		viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager()));
		tabLayout.setupWithViewPager(viewPager);
		// The tab strip appears only when more than one track type was set up; a single type shows
		// just its page.
		tabLayout.setVisibility(fragments.size() > 1 ? View.VISIBLE : View.GONE);

		// Back arrow
		ImageView backArrow = dialogView.findViewById(com.velvodor.fenster.R.id.back_arrow);

		backArrow.setOnClickListener(this::onBackClicked);
		applyBtn.setOnClickListener(this::onOkClicked);
		cancelBtn.setOnClickListener(this::onCancelClicked);
		applyBtn.setOnClickListener(this::onApplyClicked);

		return dialogView;
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		super.onDismiss(dialogInterface);
		// The dismiss listener passed to newInstance is notified after every dismissal, whatever
		// button caused it.
		dismissListener.onDismiss(dialogInterface);
	}

	// Back arrow click: dismiss and notify the subtitle sheet listener
	public final void onBackClicked(View v) {
		// The dialog is dismissed before the subtitle sheet is shown, so both sheets are not open
		// at once.
		dismiss();
		if (subtitleSheetListener != null) {
			subtitleSheetListener.showSubtitleBottomSheet();
		}
	}


	public final void onOkClicked(View view) {
		// The selection is applied before dismissing, so for newInstanceForPlayer the player
		// already has the new parameters when dismissListener runs.
		okListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
		dismiss();

	}

	public final void onCancelClicked(View view) {
		dismiss();
	}

	public final void onApplyClicked(View view) {
		okListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
		dismiss();

	}

	public void setSubtitleSheetListener(final ShowSubtitlebottomsheetListener listener) {
		this.subtitleSheetListener = listener;
	}

	public static String getTrackTitle(Resources resources, int trackType) {
		return getTrackTypeTitle(resources,trackType);
	}

	public static SparseArray getFragments(TrackSelectionDialogNew trackSelectionDialogNew) {
		return trackSelectionDialogNew.fragments;
	}

	public static ArrayList getTrackTypes(TrackSelectionDialogNew trackSelectionDialogNew) {
		return trackSelectionDialogNew.trackTypes;
	}

	public static final class TrackSelectionViewFragment extends Fragment
			implements TrackSelectionView.TrackSelectionListener {

		public List trackGroups;
		public boolean allowAdaptiveSelections;
		public boolean allowMultipleOverrides;

		public boolean trackTypeDisabled;
		public Map overrides;

		public TrackSelectionViewFragment() {
			super();
			// Retain instance across activity re-creation to prevent losing access to init data.
			setRetainInstance(true);

		}

		public void configure(
				List trackGroups,
				boolean trackTypeDisabled,
				Map overrides,
				boolean allowAdaptiveSelections,
				boolean allowMultipleOverrides) {
			this.trackGroups = trackGroups;
			this.trackTypeDisabled = trackTypeDisabled;
			this.allowAdaptiveSelections = allowAdaptiveSelections;
			this.allowMultipleOverrides = allowMultipleOverrides;
			// filterOverrides keeps only overrides for the groups shown here, and the copy gives
			// the fragment its own mutable map.
			this.overrides = new HashMap<>(
					TrackSelectionView.filterOverrides(overrides, trackGroups, allowMultipleOverrides));
		}

		@Override
		public View onCreateView(
				LayoutInflater inflater,
				ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(com.velvodor.fenster.R.layout.exo_track_selection_dialog, container, false);
			TrackSelectionView selectionView = rootView.findViewById(com.velvodor.fenster.R.id.exo_track_selection_view);
			// The disable option lets the user turn the whole track type off, which is reported
			// through onTrackSelectionChanged.
			selectionView.setShowDisableOption(true);
			selectionView.setAllowMultipleOverrides(allowMultipleOverrides);
			selectionView.setAllowAdaptiveSelections(allowAdaptiveSelections);
			// Passing this as listener routes every user change to onTrackSelectionChanged; the
			// null argument supplies no custom comparator.
			selectionView.init(trackGroups, trackTypeDisabled, overrides, null, this);
			return rootView;
		}

		@Override
		public void onTrackSelectionChanged(
				boolean isDisabled, Map selectionOverrides) {
			trackTypeDisabled = isDisabled;
			// The reported map replaces the stored one and is what getOverrides returns when the
			// user applies.
			overrides = selectionOverrides;
		}
	}

	public static String getTrackTypeTitle(Resources resources, int trackType) {
		// Titles exist only for video, audio and text; any other type throws, which would break
		// getPageTitle for that page.
		switch (trackType) {
			case C.TRACK_TYPE_VIDEO:
				return resources.getString(R.string.exo_track_selection_title_video);
			case C.TRACK_TYPE_AUDIO:
				return resources.getString(R.string.exo_track_selection_title_audio);
			case C.TRACK_TYPE_TEXT:
				return resources.getString(R.string.exo_track_selection_title_text);
			default:
				throw new IllegalArgumentException();
		}
	}

	public final class FragmentAdapter extends FragmentPagerAdapter {
		public FragmentAdapter( FragmentManager manager) {
			// Only the visible page is moved to the resumed state; the others stay merely started.
			super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		}

		@Override
		public int getCount() {
			return trackTypes.size();
		}

		@Override
		public Fragment getItem(int position) {
			// Resolves position to track type, then track type to its fragment, relying on
			// trackTypes and fragments being filled together.
			return (Fragment) fragments.get((Integer) trackTypes.get(position));
		}

		@Override
		public CharSequence getPageTitle(int position) {
			int trackType = (Integer) trackTypes.get(position);
			return getTrackTitle(getResources(), trackType);
		}
	}

}
