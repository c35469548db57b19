/*
 * Shows the cover of one song, passed in as the serialized "curSong" argument, and forwards taps
 * on it to the host activity. The root view is inflated once and cached, so onCreateView may
 * return the same view again after onDestroyView has detached it from its old parent. initView
 * reads the song, wires the tap handler, registers a listener with the manager obtained from
 * MusicService and loads the cover; onDestroy removes that listener. When playback is prepared and
 * the page is visible, the listener reloads the cover as a resized, round-cornered bitmap into the
 * AlbumCoverView.
 */
package com.belriza.chongdong.view.music.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.listener.MusicPlayerManager;
import com.belriza.chongdong.listener.OnMusicPlayerListener;
import com.belriza.chongdong.service.MusicService;
import com.belriza.chongdong.storage.CurSong;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.ImageUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.weight.AlbumCoverView;

public class RecordFragment extends Fragment {

    /**
     * Kept across view destruction, so the layout is inflated and initView runs only once per
     * fragment instance, not once per onCreateView.
     */
    private View rootView;
    private CurSong curSong;

    private MusicPlayerManager musicPlayerManager;
    private boolean isStart;
    /**
     * The host activity must implement this; onAttach casts the activity to it and cover taps are
     * forwarded to it.
     */
    public interface RecordClickCallBack{
        void recordClickCallBack();
    }
    RecordClickCallBack clickCallBack ;
    /**
     * Use this factory: initView reads the song back from the arguments, and a fragment built
     * without it has no curSong when the cover is loaded.
     */
    public static RecordFragment newInstance(CurSong curSong) {
        Bundle args = new Bundle();
        args.putSerializable("curSong", curSong);
        RecordFragment fragment = new RecordFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates; later calls return the cached view, which onDestroyView
        // has already removed from its previous parent.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_play_page_cover, container, false);
            initView(rootView);
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    private void initView(View view) {

        if (getArguments() != null) {
            curSong = (CurSong) getArguments().getSerializable("curSong");
        }

        mAlbumCoverView = (AlbumCoverView) view.findViewById(R.id.album_cover_view);

        mAlbumCoverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // clickCallBack is set in onAttach, which runs before the view is created, so it
                // is in place by the time a tap arrives.
                clickCallBack.recordClickCallBack();
            }
        });
        //获取实例
        musicPlayerManager = MusicService.getMusicPlayerManager(Global.mContext);
        musicPlayerManager.addOnMusicPlayerListener(musicPlayerListener);
        ivMusicCover = (ImageView) view.findViewById(R.id.iv_music_cover);
        // Initial cover load; onPrepared later replaces it with a resized round-cornered bitmap
        // when the page is visible.
        ImageLoadUtils.loadImage(getActivity(), ivMusicCover, curSong.getEnMobileCoverUrl(), R.mipmap.play_page_default_cover, R.mipmap.play_page_default_cover, true);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisibale mirrors the visibility hint so that only a visible page refreshes its cover
        // in onPrepared.
        if (isVisibleToUser) {
            isVisibale = true;
        } else {
            isVisibale = false;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // getActivity returns the activity once super.onAttach has run; if that activity does not
        // implement RecordClickCallBack, this cast throws ClassCastException.
        clickCallBack = (RecordClickCallBack) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the cached root lets the next onCreateView hand it to a new container; adding
        // a view that still has a parent throws IllegalStateException.
        if (null != rootView) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // initView registered the listener once for this instance; the service-owned manager
        // outlives the page, so it is unregistered here.
        if (musicPlayerManager != null) {
            musicPlayerManager.removeOnMusicPlayerListener(musicPlayerListener);
        }
    }

    public void onScrollOver() {

    }

    public void onScrollStart() {

    }

    private AlbumCoverView mAlbumCoverView;
    private ImageView ivMusicCover;
    private boolean isVisibale;
    private Handler handler = new Handler();


    private OnMusicPlayerListener musicPlayerListener = new OnMusicPlayerListener() {


        @Override
        public void onPlaying(CurSong curSong) {
        }

        @Override
        public void onPaused(CurSong curSong) {
        }

        @Override
        public void onResume(CurSong curSong) {
        }

        @Override
        public void onPrepared(MediaPlayer mediaPlayer, CurSong curSong) {
            // Ignores the song argument and reloads this fragment's own curSong cover; pages that
            // are not visible skip the load.
            if (isVisibale && null != mAlbumCoverView) {
                //下载图片
                Glide
                        .with(Global.mContext)
                        .load(RecordFragment.this.curSong.getEnMobileCoverUrl())
                        .asBitmap()
                        .placeholder(R.mipmap.play_page_default_cover)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                // Scales to a square of half the screen width, then rounds it with
                                // half that width as the corner radius: on a 1080px-wide screen
                                // that gives 540×540 with radius 270.
                                Bitmap resizeBitmap = ImageUtils.resizeImage(resource, ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenWidth() / 2);
                                mAlbumCoverView.setCoverBitmap(ImageUtils.makeRoundCorner(resizeBitmap, resizeBitmap.getWidth() / 2));
                            }
                        });
            }
        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer, CurSong curSong) {
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {

        }

        @Override
        public void onProgress(int currentPosition, int totalDuration) {

        }

        @Override
        public void onInfo(MediaPlayer mediaPlayer, int i) {
        }

        @Override
        public void onError(MediaPlayer mediaPlayer, int i, int i1) {

        }

        @Override
        public void onClose(MediaPlayer mediaPlayer, CurSong curSong) {

        }
    };

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mAlbumCoverView.start();
            isStart = true;
        }
    };
}
