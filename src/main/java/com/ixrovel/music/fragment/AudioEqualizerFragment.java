/*
 * Shows a five-slider equalizer with bass boost and virtualizer dials, a horizontal row of preset
 * tabs and an on/off switch, and drives the Android audio effects attached to the playback
 * service's MediaPlayer. onCreateView inflates the layout. onActivityCreated then wires the
 * controls in initViews and either uses the already-bound MusicUtils.sService or binds to it;
 * either way, initForPlayer runs once a MediaPlayer is available. initForPlayer obtains the
 * effects through initAudioEffects, restores the saved preset or custom band levels into the
 * sliders and builds the preset tabs. Slider, dial, tab and switch callbacks then write to the
 * shared equalizer, bassBoost and virtualizer fields and to AppThemePrefrences, and band levels
 * are mirrored into the MusicEqualizer instance through saveBandLevel.
 */
package com.ixrovel.music.fragment;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.velvodor.fenster.activity.MyApplication;
import com.ixrovel.equilizer.effect.ControlPanelEffect;
import com.ixrovel.equilizer.effect.SavedMusicEqzAsyncTask;
import com.ixrovel.music.MediaPlaybackService;
import com.ixrovel.music.MusicEqualizer;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.music.R;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.EqualizerSingleton;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.TagClickListener;
import com.ixrovel.themelibrary.TagModel;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.adapter.MultipleTagItemAdapter;
import com.ixrovel.utils.AppUtils;
import com.sdsmdg.harjot.crollerTest.Croller;
import com.sdsmdg.harjot.crollerTest.OnCrollerChangeListener;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@SuppressLint("NewApi")
public class AudioEqualizerFragment extends Fragment implements
        android.widget.SeekBar.OnSeekBarChangeListener, TagClickListener, ServiceConnection, View.OnTouchListener {
    /**
     * Session of the MediaPlayer the effects belong to, set in initAudioEffects and passed to
     * ControlPanelEffect by the dial listeners.
     */
    public int audioSessionId;
    /**
     * 0 means the effects are switched on and 1 means off, mirroring the "EQ_ENABLED" preference;
     * the dial listeners toggle an effect's enabled state only while it is 0.
     */
    public int eqEnabled;
    public RecyclerView recyclerView;
    public View rootView;
    public MediaPlayer mediaPlayer;
    public Virtualizer virtualizer;
    public BassBoost bassBoost;
    public Equalizer equalizer;
    /**
     * Capability flags raised by queryEffectTypes; they are only ever set to true there, and
     * initViews uses them to decide whether to restore saved dial positions.
     */
    public boolean hasBassBoost;
    public boolean hasEqualizer;
    public boolean hasVirtualizer;
    public MusicUtils.ServiceToken serviceToken;
    public View disableView;
    public boolean hasVirtualizerUuid;
    public MultipleTagItemAdapter tagAdapter;
    public boolean hasPresetReverb;
    /**
     * Preset currently shown; any value other than 101 is passed to Equalizer.usePreset as a
     * preset index. initForPlayer replaces it from the "eqz_select_band" preference.
     */
    public int selectedPreset = 2;

    public LinearLayoutManager layoutManager;
    /**
     * Count of tab positions between the first and last visible tab, recomputed in onTagClick.
     */
    public int visibleItemSpan;
    public MediaPlaybackService playbackService;
    /**
     * Strengths are derived as dial progress times 20, so progress 25 gives 500; onDestroy hands
     * both to SavedMusicEqzAsyncTask.
     */
    public int bassBoostStrength;
    public int virtualizerStrength;
    /**
     * Passed with audioSessionId as the first two arguments of every ControlPanelEffect.setBoolean
     * call.
     */
    public String packageName = "com.ixrovel.music";

    /**
     * Preset names in Equalizer preset order, refilled in initAudioEffects; list index equals
     * preset number, which buildPresetTags relies on.
     */
    public ArrayList presetNames = new ArrayList<>();

    /**
     * Uses the BassBoost owned by the playback service when it has one, otherwise one from
     * EqualizerSingleton for the current mediaPlayer, then applies the saved strength. A saved
     * value of 0 or less falls back to strength 10. Any failure, such as a null effect, is
     * swallowed and leaves bassBoost as assigned so far.
     */
    private void applyBassBoostStrength(int sessionId) {
        try{
        if (MusicUtils.sService != null && MusicUtils.sService.bassBoost != null) {
            bassBoost = MusicUtils.sService.bassBoost;
        } else {
            bassBoost = EqualizerSingleton.getBassBoost(mediaPlayer);
        }

        int ex = AppThemePrefrences.getInt(getActivity(), AppThemePrefrences.BASS_BOOST_STRENGTH);
        if (ex > 0) {
            bassBoost.setStrength((short) ex);
        } else {
            bassBoost.setStrength((short) 10);
        }
        }catch (Exception e){}
    }

    /**
     * Same selection and fallback as applyBassBoostStrength, applied to the virtualizer and its
     * own saved strength key.
     */
    private void applyVirtualizerStrength(int sessionId) {
        try{
            if (MusicUtils.sService != null && MusicUtils.sService.virtualizer != null) {
                virtualizer = MusicUtils.sService.virtualizer;
            } else {
                virtualizer = EqualizerSingleton.getVirtualizer(mediaPlayer);
            }
            int ex = AppThemePrefrences.getInt(getActivity(), AppThemePrefrences.VIRTUALIZER_STRENGTH);
            if (ex > 0) {
                virtualizer.setStrength((short) ex);
            } else {
                virtualizer.setStrength((short) 10);
            }
        }catch (Exception e){}
    }

    /**
     * Scans every effect the device reports and raises the matching has* flags. hasVirtualizerUuid
     * is raised only when a virtualizer descriptor also carries the specific implementation UUID
     * compared below. A failure of queryEffects leaves the flags as they were.
     */
    public final void queryEffectTypes() {
        try {
            AudioEffect.Descriptor[] descriptors = AudioEffect.queryEffects();
            int count = descriptors.length;

            for (int index = 0; index < count; ++index) {
                AudioEffect.Descriptor descriptor = descriptors[index];
                if (descriptor.type.equals(AudioEffect.EFFECT_TYPE_VIRTUALIZER)) {
                    hasVirtualizer = true;
                    if (descriptor.uuid.equals(UUID.fromString("1d4033c0-8557-11df-9f2d-0002a5d5c51b"))) {
                        hasVirtualizerUuid = true;
                    }
                } else if (descriptor.type.equals(AudioEffect.EFFECT_TYPE_BASS_BOOST)) {
                    hasBassBoost = true;
                } else if (descriptor.type.equals(AudioEffect.EFFECT_TYPE_EQUALIZER)) {
                    hasEqualizer = true;
                } else if (descriptor.type.equals(AudioEffect.EFFECT_TYPE_PRESET_REVERB)) {
                    hasPresetReverb = true;
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Slider view ids in band order; position i is also the band index that onProgressChanged
     * writes for that slider.
     */
    public int[] bandViewIds = new int[]{
            R.id.equalizer50Hz,
            R.id.equalizer130Hz,
            R.id.equalizer320Hz,
            R.id.equalizer800Hz,
            R.id.equalizer2kHz
    };

    /**
     * Frequencies handed to Equalizer.getBand, which takes milliHertz, to find the band whose
     * level is shown on the slider at the same position in bandViewIds.
     */
    public int[] bandFrequencies = new int[]{
            60000,
            230000,
            910000,
            3600000,
            14000000
    };

    /**
     * Lower end of the equalizer's level range in millibels. Slider progress is an offset from it,
     * so a band level equals minBandLevel + progress: with a range of -1500..1500, a level of 300
     * shows as progress 1800 on a slider of max 3000.
     */
    public short minBandLevel;

    public AudioEqualizerFragment() {
    }

    /**
     * Attaches the fragment to mp and restores the sliders. For the custom setting it loads saved
     * slider positions; otherwise it applies the saved preset and reads each band's level back
     * from the equalizer. Needs rootView and the listeners from initViews already in place. Any
     * uncaught failure is logged and skips the tab rebuild and menu refresh.
     */
    public final void initForPlayer(MediaPlayer mp) {
        try {
            this.mediaPlayer = mp;
            initAudioEffects();

            // The saved choice overrides the default of 2 before either branch runs.
            selectedPreset = AppThemePrefrences.getInt(getActivity(), "eqz_select_band");

            // 101 is the custom preset
            if ("101".equals("" + selectedPreset)) {
                if (equalizer != null) {
                    short[] levelRange = this.equalizer.getBandLevelRange();
                    short minLevel = levelRange[0];
                    short maxLevel = levelRange[1];
                    this.minBandLevel = minLevel;
                    short numberOfBands = equalizer.getNumberOfBands();
                    // These values are used directly as progress, in the same offset-from-minimum
                    // units that saveBandLevel receives.
                    int[] presets = MusicEqualizer.getBandLevels();
                    for (int band = 0; band < numberOfBands; ++band) {
                        try {
                            // Bands beyond the five slider ids throw
                            // ArrayIndexOutOfBoundsException, which the per-band catch swallows,
                            // skipping that band.
                            VerticalSeekBar seekBar = rootView.findViewById(this.bandViewIds[band]);
                            seekBar.setMax(maxLevel - minLevel);
                            // setProgress fires onProgressChanged with fromUser false, which
                            // writes minBandLevel + progress into the band mapped to this slider.
                            seekBar.setProgress(presets[band]);
                            seekBar.setOnSeekBarChangeListener(this);
                        } catch (Exception e) {

                        }
                    }
                }
            } else {
                // If equalizer is null this throws into the outer catch.
                equalizer.usePreset((short)selectedPreset);
                short[] levelRange = this.equalizer.getBandLevelRange();
                short minLevel = levelRange[0];
                short maxLevel = levelRange[1];
                this.minBandLevel = minLevel;
                short numberOfBands = equalizer.getNumberOfBands();
                for (int band = 0; band < numberOfBands; ++band) {
                    try {
                        short index = (short) band;
                        // Maps the slider's target frequency to the device band index, which need
                        // not equal the slider position.
                        index = (short) this.equalizer.getBand(this.bandFrequencies[index]);
                        VerticalSeekBar seekBar = rootView.findViewById(this.bandViewIds[band]);
                        seekBar.setMax(maxLevel - minLevel);
                        int eqVal = this.equalizer.getBandLevel(index) - minLevel;
                        // A band at the minimum level is shown as progress 30 rather than 0, while
                        // the level saved below still uses the real offset of 0.
                        if(eqVal==0){
                            eqVal = 30;
                        }
                        seekBar.setProgress(eqVal);
                        seekBar.setOnSeekBarChangeListener(this);
                        this.saveBandLevel(this.bandViewIds[band], this.equalizer.getBandLevel(index) - minLevel);
                    } catch (Exception e) {

                    }
                }
            }
            // Rebuilds the tabs, then asks the activity to recreate the menu so
            // onCreateOptionsMenu sees the equalizer that is now set.
            this.refreshPresetTabs();
            getActivity().invalidateOptionsMenu();
        } catch (Exception e) {
            Log.e("Error", e.toString());
        }
    }

    /**
     * Makes this fragment the change and touch listener of the five band sliders, queries effect
     * support and wires the two dials. Each dial turns its progress into a strength of progress ×
     * 20, applied live in onProgressChanged and saved on release. Dial positions are restored from
     * preferences as the saved strength divided by 20.
     */
    public final void initViews() {
        try {
            recyclerView = rootView.findViewById(R.id.tab_rv);

            VerticalSeekBar eq50Hz = rootView.findViewById(R.id.equalizer50Hz);
            eq50Hz.setOnSeekBarChangeListener(this);
            // The touch listener makes any touch on a slider switch the tabs to custom through
            // onTouch.
            eq50Hz.setOnTouchListener(this);

            VerticalSeekBar eq130Hz = rootView.findViewById(R.id.equalizer130Hz);
            eq130Hz.setOnSeekBarChangeListener(this);
            eq130Hz.setOnTouchListener(this);

            VerticalSeekBar eq320Hz = rootView.findViewById(R.id.equalizer320Hz);
            eq320Hz.setOnSeekBarChangeListener(this);
            eq320Hz.setOnTouchListener(this);

            VerticalSeekBar eq800Hz = rootView.findViewById(R.id.equalizer800Hz);
            eq800Hz.setOnSeekBarChangeListener(this);
            eq800Hz.setOnTouchListener(this);

            VerticalSeekBar eq2kHz = rootView.findViewById(R.id.equalizer2kHz);
            eq2kHz.setOnSeekBarChangeListener(this);
            eq2kHz.setOnTouchListener(this);

            queryEffectTypes();
            Croller croller = rootView.findViewById(R.id.vertualize);

            croller.setOnCrollerChangeListener(new OnCrollerChangeListener() {
                @Override
                public void onStopTrackingTouch(Croller croller) {

                    // For example, the dial at 30 gives strength 600, which is the value
                    // persisted.
                    int finalStrength = (croller.getProgress() * 20);
                    virtualizerStrength = finalStrength;
                    AppThemePrefrences.putInt(getContext(), AppThemePrefrences.VIRTUALIZER_STRENGTH, getVirtualizerStrength(AudioEqualizerFragment.this));
                    // Releasing the dial at zero marks the virtualizer disabled for this session
                    // in ControlPanelEffect; onStartTrackingTouch marks it enabled again when a
                    // drag starts from zero.
                    if (croller.getProgress() == 0) {
                        ControlPanelEffect.setBoolean(getActivity(), getPackageName(AudioEqualizerFragment.this), audioSessionId, ControlPanelEffect.Key.virt_enabled, false);
                    }

                }

                @Override
                public void onStartTrackingTouch(Croller croller) {

                    if (croller.getProgress() == 0) {
                        ControlPanelEffect.setBoolean(getActivity(), getPackageName(AudioEqualizerFragment.this), audioSessionId, ControlPanelEffect.Key.virt_enabled, true);
                    }
                }

                @Override
                public void onProgressChanged(Croller croller, int progress) {
                    int finalStrength = (progress * 20);
                    try {
                        // The enabled state follows the strength only while the master switch is
                        // on (eqEnabled 0); when it is off, only the strength changes.
                        if (getVirtualizer(AudioEqualizerFragment.this) != null) {
                            if (getEqEnabled(AudioEqualizerFragment.this) == 0) {
                                getVirtualizer(AudioEqualizerFragment.this).setEnabled(finalStrength > 0);
                            }
                            getVirtualizer(AudioEqualizerFragment.this).setStrength((short) finalStrength);
                        }
                    } catch (Exception e) {
                        Log.e("Error in V", e.toString());
                    }
                }
            });

            // A saved strength of 500 restores the dial to 25; integer division drops any
            // remainder.
            if (hasVirtualizer || hasVirtualizerUuid) {
                virtualizerStrength = AppThemePrefrences.getInt(getContext(), AppThemePrefrences.VIRTUALIZER_STRENGTH);
                croller.setProgress(virtualizerStrength / 20);
            }

            Croller croller1 = rootView.findViewById(R.id.bassboost);

            if (hasBassBoost) {
                bassBoostStrength = AppThemePrefrences.getInt(getActivity(), AppThemePrefrences.BASS_BOOST_STRENGTH);
                if (croller1 != null) {
                    croller1.setProgress(bassBoostStrength / 20);
                }
            }

            // Same scheme as the virtualizer dial, using bb_enabled and BASS_BOOST_STRENGTH,
            // except the zero check here runs before the strength is persisted.
            croller1.setOnCrollerChangeListener(new OnCrollerChangeListener() {
                @Override
                public void onStopTrackingTouch(Croller croller) {
                    if (croller.getProgress() == 0) {
                        ControlPanelEffect.setBoolean(getActivity(), getPackageName(AudioEqualizerFragment.this), audioSessionId, ControlPanelEffect.Key.bb_enabled, false);
                    }

                    int finalStrength = (croller.getProgress() * 20);
                    bassBoostStrength = finalStrength;
                    AppThemePrefrences.putInt(getActivity(), AppThemePrefrences.BASS_BOOST_STRENGTH, getBassBoostStrength(AudioEqualizerFragment.this));
                }

                @Override
                public void onStartTrackingTouch(Croller croller) {
                    if (croller.getProgress() == 0) {
                        ControlPanelEffect.setBoolean(getActivity(), getPackageName(AudioEqualizerFragment.this), audioSessionId, ControlPanelEffect.Key.bb_enabled, true);
                    }
                }

                @Override
                public void onProgressChanged(Croller croller, int progress) {
                    int finalStrength = (progress * 20);
                    try {
                        if (getBassBoost(AudioEqualizerFragment.this) != null) {
                            if (getEqEnabled(AudioEqualizerFragment.this) == 0) {
                                getBassBoost(AudioEqualizerFragment.this).setEnabled(finalStrength > 0);
                            }
                            getBassBoost(AudioEqualizerFragment.this).setStrength((short) finalStrength);
                        }
                    } catch (Exception e) {
                        Log.e("Error in E", e.toString());
                    }
                }
            });
        } catch (Exception e) {
            Log.e("ERROR BASS", e.toString());
        }
    }

    /**
     * Static accessors and setters take the fragment explicitly; the anonymous listeners reach the
     * fields and setEffectsEnabled through them.
     */
    public static BassBoost getBassBoost(AudioEqualizerFragment audioEqualizerFragment) {
        return audioEqualizerFragment.bassBoost;
    }

    public static int getEqEnabled(AudioEqualizerFragment audioEqualizerFragment) {
        return audioEqualizerFragment.eqEnabled;
    }

    public static int getBassBoostStrength(AudioEqualizerFragment audioEqualizerFragment) {
        return audioEqualizerFragment.bassBoostStrength;
    }

    public static String getPackageName(AudioEqualizerFragment audioEqualizerFragment) {
        return audioEqualizerFragment.packageName;
    }

    public static int getVirtualizerStrength(AudioEqualizerFragment audioEqualizerFragment) {
        return audioEqualizerFragment.virtualizerStrength;
    }

    public static Virtualizer getVirtualizer(AudioEqualizerFragment audioEqualizerFragment) {
        return audioEqualizerFragment.virtualizer;
    }

    /**
     * Copies one slider's level offset into the field of the shared MusicEqualizer instance that
     * matches the slider id. Does nothing when there is no instance or the id is not one of the
     * five sliders.
     */
    public final void saveBandLevel(int seekBarId, int level) {
        if(MusicEqualizer.getInstance()!=null)
        if (seekBarId == R.id.equalizer50Hz) {
            MusicEqualizer.getInstance().level50Hz = level;
        } else if (seekBarId == R.id.equalizer130Hz) {
            MusicEqualizer.getInstance().level130Hz = level;
        } else if (seekBarId == R.id.equalizer320Hz) {
            MusicEqualizer.getInstance().level320Hz = level;
        } else if (seekBarId == R.id.equalizer800Hz) {
            MusicEqualizer.getInstance().level800Hz = level;
        } else if (seekBarId == R.id.equalizer2kHz) {
            MusicEqualizer.getInstance().level2kHz = level;
        }
    }

    /**
     * For a real preset, applies it, persists it under "eqz_select_band" and updates the sliders
     * as initForPlayer does; for the custom setting the sliders are left alone. It then rebuilds
     * the tab adapter from presetNames on every call and selects the current tab. Each half has
     * its own catch, so a failed equalizer still gets tabs.
     */
    public final void refreshPresetTabs() {
        try {
            if (selectedPreset != 101) {
                equalizer.usePreset((short)selectedPreset);
                short numberOfBands = equalizer.getNumberOfBands();
                final short[] levelRange = equalizer.getBandLevelRange();
                short minLevel = levelRange[0];
                minBandLevel = minLevel;
                int preset = selectedPreset;
                AppThemePrefrences.putInt(getActivity(), "eqz_select_band", preset);

                for (int band = 0; band < numberOfBands; ++band) {
                    try {
                        short index = (short) band;
                        index = (short) equalizer.getBand(bandFrequencies[index]);
                        VerticalSeekBar seekBar = rootView.findViewById(bandViewIds[band]);
                        seekBar.setMax(levelRange[1] - levelRange[0]);
                        int eqVal = equalizer.getBandLevel(index) - minLevel;
                        // Same display-only substitution of 30 as in initForPlayer.
                        if(eqVal==0){
                            eqVal=30;
                        }
                        seekBar.setProgress(eqVal);
                        seekBar.setOnSeekBarChangeListener(this);
                        saveBandLevel(bandViewIds[band], equalizer.getBandLevel(index) - minLevel);
                    } catch (Exception e) {

                    }
                }
            }
        } catch (Exception e) {
            Log.d("Exception ", e.toString());
        }

        try {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setHasFixedSize(true);
            List<TagModel> tags = this.buildPresetTags();
            if (tags != null) {
                tagAdapter = new MultipleTagItemAdapter(getActivity(), this, tags, MultipleTagItemAdapter.FROM_INPUT.FROM_EQUALIZER, false);
                final LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(tagAdapter);
                // Custom selects and scrolls to position 0; preset 2 selects position 3 and
                // scrolls to position 2.
                if (selectedPreset == 101) {
                    tagAdapter.setSelectedPosition(0);
                    recyclerView.scrollToPosition(0);
                } else {
                    tagAdapter.setSelectedPosition(selectedPreset + 1);
                    recyclerView.scrollToPosition(selectedPreset);
                }
            }
        } catch (Exception e) {
            Log.d("Exception e", e.toString());
        }
    }

    public static AudioEqualizerFragment newInstance() {
        return new AudioEqualizerFragment();
    }

    /**
     * Applies flag to each effect that exists; all three calls share one catch, so one failing
     * call stops the ones after it.
     */
    public final void setEffectsEnabled(boolean flag) {
        try {
            if (this.equalizer != null) {
                this.equalizer.setEnabled(flag);
            }

            if (this.bassBoost != null) {
                this.bassBoost.setEnabled(flag);
            }

            if(this.virtualizer != null) {
                this.virtualizer.setEnabled(flag);
            }
        } catch (Exception e) {}
    }

    /**
     * Does nothing without a mediaPlayer. Otherwise it records the session id, takes the equalizer
     * from EqualizerSingleton, sets up bass boost and virtualizer strengths and refills
     * presetNames from the equalizer. A null equalizer throws from getNumberOfPresets into the
     * caller's catch.
     */
    public final void initAudioEffects() {
        if (this.mediaPlayer != null) {
            audioSessionId = this.mediaPlayer.getAudioSessionId();
            this.equalizer = EqualizerSingleton.getEqualizer(this.mediaPlayer);
            this.applyBassBoostStrength(this.mediaPlayer.getAudioSessionId());
            this.applyVirtualizerStrength(this.mediaPlayer.getAudioSessionId());

            presetNames.clear();
            for (short preset = 0; preset < this.equalizer.getNumberOfPresets(); ++preset) {
                String presetName = equalizer.getPresetName(preset);
                presetNames.add(presetName);
            }
        }

    }

    /**
     * m.count holds the preset number as text. It is persisted, applied unless it is 101, and then
     * every slider is refreshed from the equalizer by plain band index. Any parse or equalizer
     * failure is swallowed silently.
     */
    @Override
    public void onTagClick(TagModel m, int position) {
        try {
            int currentPreset = Integer.parseInt(m.count);
            AppThemePrefrences.putInt(getActivity(), "eqz_select_band", currentPreset);

            if(!"101".equalsIgnoreCase(m.count)) {
                final short val = Short.parseShort(m.count);
                equalizer.usePreset(val);
            }

            final short numberOfBands = equalizer.getNumberOfBands();
            final short[] levelRange = equalizer.getBandLevelRange();
            final short minLevel = levelRange[0];
            this.minBandLevel = minLevel;

            for (short band = 0; band < numberOfBands; ++band) {
                VerticalSeekBar seekBar = rootView.findViewById(this.bandViewIds[band]);
                seekBar.setMax(levelRange[1] - levelRange[0]);
                // setProgress goes through onProgressChanged with fromUser false, so it writes the
                // level back without switching to the custom tab.
                seekBar.setProgress(equalizer.getBandLevel(band) - minLevel);
                seekBar.setOnSeekBarChangeListener(this);
                saveBandLevel(this.bandViewIds[band], equalizer.getBandLevel(band) - minLevel);
            }

            if(recyclerView!=null)
                layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // With items 1..5 visible the span is 4 and newX is 2, so the list scrolls toward
            // position + 2 and scrollY is set to 4.
            visibleItemSpan = layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition();
            int newX = visibleItemSpan / 2;
            recyclerView.smoothScrollToPosition(position + 2);
            recyclerView.setScrollY(newX + 2);
        } catch (Exception e) {

        }
    }

    /**
     * Order matters here. eqEnabled is read before initViews so the dial listeners see the switch
     * state, and initViews runs before initForPlayer because initForPlayer uses the sliders and
     * tab list that initViews sets up. Without a running service, initForPlayer runs later from
     * onServiceConnected.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            eqEnabled = AppThemePrefrences.getInt(getActivity().getApplicationContext(), "EQ_ENABLED");
            initViews();
            if (MusicUtils.sService == null) {
                serviceToken = MusicUtils.bindToService(getActivity(), AudioEqualizerFragment.this, true);
            } else {
                mediaPlayer = MusicUtils.sService.getMediaPlayer();
                initForPlayer(mediaPlayer);
            }

        } catch (Exception e) {
            // Any setup failure shows an unsupported-equalizer toast, but only while the activity
            // is alive.
            if(ThemeUtils.isActivityAlive(getActivity()))
            Toasty.error(getActivity(), "Equalizer not supported ...", Toast.LENGTH_SHORT).show();
        }
        AppUtils.trackScreen(getActivity(),"EQUALIZER");
        setHasOptionsMenu(true);
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Puts an on/off switch into the menu and syncs it with the saved state; while off,
     * disableView is shown and every effect is disabled. With no equalizer yet, the switch keeps
     * its default state and its listener does nothing.
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(com.ixrovel.themelibrary.R.menu.switch_menu, menu);
        MenuItem actionItem = menu.findItem(com.ixrovel.themelibrary.R.id.switchOnOffItem);
        actionItem.setActionView(com.ixrovel.themelibrary.R.layout.switch_layout);
        eqEnabled = AppThemePrefrences.getInt(getActivity().getApplicationContext(), "EQ_ENABLED");
        SwitchCompat offOnSwitch = actionItem.getActionView().findViewById(com.ixrovel.themelibrary.R.id.switchOnOff);
        if (equalizer != null) {
            if (eqEnabled != 0) {
                offOnSwitch.setChecked(false);
                rootView.findViewById(R.id.disableView).setVisibility(View.VISIBLE);
                setEffectsEnabled(false);
            } else {
                offOnSwitch.setChecked(true);
                setEffectsEnabled(true);
                rootView.findViewById(R.id.disableView).setVisibility(View.GONE);
            }
        }

        offOnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked means on and is stored as 0; unchecked stores 1, the inverse of the
                // switch.
                if (b) {
                    if (equalizer != null) {
                        setEffectEnabled(AudioEqualizerFragment.this, true);
                        rootView.findViewById(R.id.disableView).setVisibility(View.GONE);
                        setEqEnabled(AudioEqualizerFragment.this, 0);
                        FirebaseAnalyticsUtils.sendEvent(getContext(),"Audio_Equalizer","Enable","Enable");
                        AppThemePrefrences.putInt(getActivity().getApplicationContext(), "EQ_ENABLED", 0);
                    }
                } else if (equalizer != null) {
                    setEffectEnabled(AudioEqualizerFragment.this, false);
                    setEqEnabled(AudioEqualizerFragment.this, 1);
                    rootView.findViewById(R.id.disableView).setVisibility(View.VISIBLE);
                    AppThemePrefrences.putInt(getActivity().getApplicationContext(), "EQ_ENABLED", 1);
                    FirebaseAnalyticsUtils.sendEvent(getContext(),"Audio_Equalizer","Disable","Disable");

                }

            }
        });
    }

    public static void setEqEnabled(AudioEqualizerFragment audioEqualizerFragment, int i) {
        audioEqualizerFragment.eqEnabled = i;
    }

    public static void setEffectEnabled(AudioEqualizerFragment audioEqualizerFragment, boolean b) {
        audioEqualizerFragment.setEffectsEnabled(b);
    }

    public static void setBassBoostStrength(AudioEqualizerFragment audioEqualizerFragment, int i) {
        audioEqualizerFragment.bassBoostStrength = i;
    }

    public static void setVirtualizerStrength(AudioEqualizerFragment audioEqualizerFragment, int i) {
        audioEqualizerFragment.virtualizerStrength = i;
    }

    /**
     * Routes hardware volume keys to the music stream while this screen is shown. disableView is
     * made clickable so taps on it are consumed rather than passed to views behind it.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null) {
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
        this.rootView = inflater.inflate(R.layout.fragment_equalizer, container, false);
        disableView = rootView.findViewById(R.id.disableView);
        disableView.setClickable(true);
        MyApplication.loadEqualizerInBackground();

        return this.rootView;
    }

    /**
     * Unbinds only when this fragment made the binding in onActivityCreated, then hands the final
     * dial strengths to SavedMusicEqzAsyncTask.
     */
    public void onDestroy() {
        super.onDestroy();
        if (serviceToken != null) {
            MusicUtils.unbindFromService(serviceToken);
            serviceToken = null;
        }
        new SavedMusicEqzAsyncTask(getContext(), bassBoostStrength, virtualizerStrength).execute();
    }

    /**
     * Builds one tag per preset name, with count holding the preset index as text for onTagClick
     * to parse back. The tag matching selectedPreset is marked, and none is marked when the custom
     * value 101 is selected.
     */
    private List buildPresetTags() {
        List tags = null;

        if (presetNames != null) {
            tags = new ArrayList();

            for (int index = 0; index < presetNames.size(); ++index) {
                TagModel tag = new TagModel();
                tag.count = index + "";
                tag.name = (String) presetNames.get(index);
                if (selectedPreset == index) {
                    tag.isSelected = true;
                }

                tags.add(tag);
            }
        }

        return tags;
    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps the five slider ids to bands 0..4 and sets each band to minBandLevel + progress; a
     * minimum of -1500 and progress 1800 gives 300. It also runs for programmatic setProgress
     * calls, but only user drags switch the tabs to custom. Nothing happens before an equalizer
     * exists.
     */
    public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
        if (this.equalizer != null) {
            Log.e("From User ", "" + fromUser);
            int seekBarId = seekBar.getId();
            if (seekBar.getId() == R.id.equalizer50Hz) {
                try {
                    this.equalizer.setBandLevel((short) 0, (short) (this.minBandLevel + progress));
                } catch (Exception e) {

                }
            }

            if (seekBar.getId() == R.id.equalizer130Hz) {
                try {
                    this.equalizer.setBandLevel((short) 1, (short) (this.minBandLevel + progress));
                } catch (Exception e) {

                }
            }

            if (seekBar.getId() == R.id.equalizer320Hz) {
                try {
                    this.equalizer.setBandLevel((short) 2, (short) (this.minBandLevel + progress));
                } catch (Exception e) {

                }
            }

            if (seekBar.getId() == R.id.equalizer800Hz) {
                try {
                    this.equalizer.setBandLevel((short) 3, (short) (this.minBandLevel + progress));
                } catch (Exception e) {

                }
            }

            if (seekBar.getId() == R.id.equalizer2kHz) {
                try {
                    this.equalizer.setBandLevel((short) 4, (short) (this.minBandLevel + progress));
                } catch (Exception e) {

                }
            }

            // Saved as the slider offset, not the absolute level.
            saveBandLevel(seekBar.getId(), progress);
            if (fromUser) {
                resetToCustomTab();
            }
        }
    }

    /**
     * Marks the first tab as the only selected one, scrolls to it and stores 101 as the chosen
     * preset, returning early when the first tab is already selected. A missing adapter throws,
     * and the error is logged.
     */
    private void resetToCustomTab() {
        try {
            if (tagAdapter.getSelectedPosition() == 0) {
                return;
            }

            List tags = this.tagAdapter.getTags();

            for (int index = 0; index < tags.size(); ++index) {
                TagModel tag = (TagModel) tags.get(index);
                if (index == 0) {
                    tag.isSelected = true;
                } else {
                    tag.isSelected = false;
                }
            }

            this.recyclerView.scrollToPosition(0);
            this.tagAdapter.setSelectedPosition(0);
            this.tagAdapter.notifyDataSetChanged();
            selectedPreset = 101; // custom preset
            int preset = selectedPreset;
            AppThemePrefrences.putInt(getContext(), "eqz_select_band", preset);
        } catch (Exception e) {
            ExtensionKt.logException(new Throwable("Error in exo resetToCustomTab", e));
        }

    }

    public void onResume() {
        super.onResume();
    }

    public void onBindingDied(ComponentName name) {

    }

    // Called once the playback service is bound.
    @Override
    public void onServiceConnected(ComponentName classname, IBinder obj) {
        // Publishes the service in MusicUtils.sService so the next onActivityCreated reuses it
        // instead of binding again, then starts the effects for its player.
        playbackService = ((MediaPlaybackService.MyBinder) obj).getService();
        MusicUtils.sService = playbackService;
        mediaPlayer = playbackService.getMediaPlayer();
        initForPlayer(mediaPlayer);
    }

    /**
     * Nothing is released when the service goes away; the effect fields keep their last
     * references.
     */
    public void onServiceDisconnected(ComponentName classname) {

    }

    /**
     * Band changes are applied on every progress step in onProgressChanged, so nothing is needed
     * when a drag starts or ends.
     */
    public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
    }

    public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
    }


    /**
     * Returning false leaves the event to the seek bar, so the drag still moves it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        resetToCustomTab();
        return false;
    }


    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
