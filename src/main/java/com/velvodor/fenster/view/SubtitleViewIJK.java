/*
 * Shows SRT subtitles in sync with a video player by polling its playback position.
 * setSubtitleSource parses an SRT file into a TreeMap of Line cues keyed by start time in
 * milliseconds. While the view is attached to a window, run re-posts itself every 300 ms, reads
 * the player's current position and looks up the cue covering it. It shows that text or hides the
 * view when there is none. Polling only does work once both player and lines are set, and
 * keepHidden lets the text keep updating without making the view visible.
 */
package com.velvodor.fenster.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Map;
import java.util.TreeMap;

public class SubtitleViewIJK extends AppCompatTextView implements Runnable
{
    /**
     * Cues keyed by start time in milliseconds, iterated in ascending order; null until a source
     * loads, and null again if loading fails.
     */
    public TreeMap lines;
    public IjkVideoView player;
    public float subtitleTextSize = 15.0f;

    public boolean keepHidden = false;
    
    public static class Line
    {
        public long startTime;
        public long endTime;
        public String text;

        public Line(long startTime, long endTime, String text)
        {
            this.startTime = startTime;
            this.endTime = endTime;
            this.text = text;
        }
    }

    public static long parseTimestamp(String ts)
    {
        // Converts "HH:MM:SS,mmm" to milliseconds, trimming each field; for example "00:01:02,500"
        // gives 0 + 60000 + 2000 + 500 = 62500, and a missing field or comma throws.
        return Long.parseLong(ts.split(":")[0].trim())*1000*3600 + Long.parseLong(ts.split(":")[1].trim())*1000*60 +
                Long.parseLong(ts.split(":")[2].split(",")[0].trim())*1000 + Long.parseLong(ts.split(":")[2].split(",")[1].trim());
    }

    public static TreeMap parseSrt(InputStream is) throws IOException
    {
        LineNumberReader r = new LineNumberReader(new InputStreamReader(is, "UTF-8"));
        TreeMap lines = new TreeMap();
        String line;

        // Each SRT block: index line, timing line, then text lines up to a blank line
        while ((line = r.readLine()) != null)
        {
            // Blank lines between blocks are skipped, so the next non-blank line is taken as the
            // block's index line, whose content is never parsed.
            if (line.trim().equals(""))
                continue;

            String timing = r.readLine();
            StringBuilder sb = new StringBuilder();

            // Text lines are gathered until a blank line or end of input, each followed by a
            // newline, so multi-line cues keep their breaks.
            while ((line = r.readLine()) != null && !line.trim().equals(""))
            {
                sb.append(line).append("\n");
            }

            // The timing line is split on "-->", and each side goes to parseTimestamp; if the
            // input ends right after an index line, timing is null and the resulting exception
            // propagates to the caller.
            long startTime = parseTimestamp(timing.split("\\-\\->")[0]);
            long endTime = parseTimestamp(timing.split("\\-\\->")[1]);
            String text = sb.toString();

            // A cue with the same start time as an earlier one replaces it.
            lines.put(startTime, new Line(startTime, endTime, text));
        }

        return lines;
    }

    public final TreeMap loadSubtitles(String subtitleURL)
    {
        InputStream stream = null;

        File subtitleSource = null;

        if (subtitleURL != null)
            subtitleSource = new File(subtitleURL);

        // A null path leaves subtitleSource null, and any failure (null file, missing file, bad
        // timing) is caught here so the method returns null instead of throwing.
        try
        {
            stream = new FileInputStream(subtitleSource);
            return parseSrt(stream);
        }
        catch(Exception iox)
        {
            iox.printStackTrace();
            return null;
        }
        finally
        {
            try
            {
                if (stream != null)
                    stream.close();
            }
            catch(IOException io)
            {
                io.printStackTrace();
            }
        }
    }

    public final String getTextAt(long time)
    {
        String text = "";
        Map.Entry<Long, Line> entry;

        // Walks cues in start-time order and stops at the first one that starts after time,
        // keeping the last cue still running; with cues 1000–3000 "A" and 2500–4000 "B", time 2800
        // gives "B", time 3500 gives "B", and time 5000 gives "".
        for (Object o : lines.entrySet())
        {
            entry = (Map.Entry<Long, Line>) o;

            if (time < entry.getKey())
                break;

            if (time < entry.getValue().endTime)
                text = entry.getValue().text;
        }

        return text;
    }

    public void setSubtitleSource(String filePath, String fileType)
    {
        // Only the SubRip MIME type is accepted, and the check runs before any file is read.
        if (!fileType.equals(MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP))
            throw new UnsupportedOperationException("Parser only built for SRT subs");

        this.lines = loadSubtitles(filePath);
    }

    public SubtitleViewIJK(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    public void resetTextSize(){
        setTextSize(15);
    }
    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Starts the polling loop; the matching removeCallbacks on detach stops it when the view
        // leaves the window.
        postDelayed(this, 300);
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        removeCallbacks(this);
    }

    @Override
    public void run()
    {
        // Keeps polling without touching the text until both a player and parsed cues are
        // available.
        if (player == null || lines == null)
        {
            postDelayed(this, 300);
            return;
        }

        player.getCurrentPosition();
        String text = getTextAt(player.getCurrentPosition());
        if (!TextUtils.isEmpty(text))
        {
            setText("" + text);
            if (!keepHidden)
                setVisibility(VISIBLE);
        }
        else
        {
            // The view is hidden whenever no cue covers the current position, even when keepHidden
            // is false.
            setVisibility(GONE);
        }
        postDelayed(this, 300);
    }
    
    public void setPlayer(IjkVideoView smp) {
        player = smp;
    }
    public void setSubtitleTextColor(int color) {
        setTextColor(color);
    }
    public void setSubtitleTextSize(float textSize) {
        setTextSize(textSize);

        this.subtitleTextSize = textSize;
    }
}
