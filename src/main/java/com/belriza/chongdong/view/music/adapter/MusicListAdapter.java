/*
 * Shows the songs of a list as numbered rows and highlights the row whose position equals
 * curIndex. getView reuses recycled rows and, on each bind, sets the title by the song's type, the
 * "n. " prefix, and the selected state and colour. setMusic moves curIndex and asks the widget to
 * rebind.
 */
package com.belriza.chongdong.view.music.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belriza.chongdong.R;
import com.belriza.chongdong.storage.CurSong;

import java.util.List;

/**
 * 播放列表: one row per song of the current list, the playing one marked selected and coloured.
 * The title follows the play bar's rule: type "1" English, "2" Chinese, "3" Chinese else English.
 */
public class MusicListAdapter extends BaseAdapter {

    private Activity activity;
    private List<CurSong> songs;
    /**
     * Position of the highlighted row; a value outside 0..size-1 highlights none.
     */
    private int curIndex;

    public MusicListAdapter(Activity activity, List<CurSong> songs, int curIndex) {
        this.activity = activity;
        this.songs = songs;
        this.curIndex = curIndex;
    }

    /**
     * Marks the song at position as the playing one.
     */
    public void setMusic(int position) {
        curIndex = position;
        // Rebinds the visible rows; without it the old row stays highlighted until it scrolls and
        // rebinds.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports 0 rows, so no position is bound.
        return songs == null ? 0 : songs.size();
    }

    @Override
    public Object getItem(int position) {
        return songs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_musiclist, parent, false);
        }
        TextView tvMusicName = (TextView) convertView.findViewById(R.id.tv_musicName);
        CurSong song = songs.get(position);
        String title;
        if ("2".equals(song.getType())) {
            title = song.getCnTitle();
        } else if ("3".equals(song.getType())) {
            // Only an empty Chinese title falls back to English; a null one is kept and prints as
            // "null".
            title = "".equals(song.getCnTitle()) ? song.getEnTitle() : song.getCnTitle();
        } else {
            title = song.getEnTitle();
        }
        // Position 0 gives "1. " + title, so numbering starts at 1.
        tvMusicName.setText((position + 1) + ". " + title);
        boolean playing = position == curIndex;
        // Selection and colour are set on every bind, both ways, because a recycled row keeps the
        // state of the song it showed before.
        tvMusicName.setSelected(playing);
        tvMusicName.setTextColor(activity.getResources().getColor(playing ? R.color.color_3A93FF : R.color.color_333333));
        return convertView;
    }
}
