/*
 * Wraps the iFlytek cloud speech synthesizer as one process-wide object. init creates the SDK
 * utility and synthesizer once with a fixed voice, speed, pitch and volume. speak and stopToSpeak
 * start reading text, and stop, pause and resume pass straight to the SDK. A single internal
 * SynthesizerListener relays only speech start and completion to registered listeners, in the
 * order they were added. The synthesizer is static, so onDestroy releases it for every caller and
 * a later init recreates it.
 */
package com.belriza.chongdong.iflytek;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音合成管理类单例
 *
 */
public class SpeakerManager {


    private static SpeakerManager instance;
    private static SpeechSynthesizer mTts;

    private List<SynthesizerListener> listenerList;
     private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            if (code != 0) {
                LogUtils.e("speakmanage", "code==" + code);
            }
        }
    };

    public static synchronized SpeakerManager getInstance() {
        if (instance == null) {
            instance = new SpeakerManager();
        }
        return instance;
    }


    public void init(Context context){

        // While a synthesizer exists, repeat calls do nothing.
        if(mTts==null){
            SpeechUtility.createUtility(context, "appid=" + "YOUR_IFLYTEK_APP_ID");
            mTts=SpeechSynthesizer.createSynthesizer(context,mTtsInitListener);
            initInternal();
        }
    }
    private void initInternal(){
        if (null == mTts) {
            ToastUtil.showToast("初始化合成失败,请退出重试!");
            return;
        }
        // 清空参数
        mTts.setParameter("params", null);
        // 根据合成引擎设置相应参数
        mTts.setParameter("engine_type", "cloud");
        // 设置在线合成发音人
        mTts.setParameter("voice_name", "xiaoyan");
        mTts.setParameter("speed", "5");
        mTts.setParameter("pitch", "50");
        mTts.setParameter("volume", "100");
        // Stream type 3 is Android's music stream, and audio focus is requested when playback
        // starts.
        mTts.setParameter("stream_type",  "3");
        mTts.setParameter("request_audio_focus",  "true");
    }

    public void speak(String text ){
         // There is no null check here, so init must have run and onDestroy must not have been
         // called since.
         mTts.startSpeaking(text,mTtsListener );
    }

    /**
     * Interrupts any speech in progress, then starts the given text, so it acts as a restart with
     * new text. After onDestroy it does nothing.
     */
    public void stopToSpeak(String text){

        if(mTts!=null){
            if(mTts.isSpeaking()){
                mTts.stopSpeaking();
            }
             mTts.startSpeaking(text,mTtsListener );
        }
    }
    public boolean isSpeaking()
    {
        // Returns false when no synthesizer exists.
        return  mTts!=null?mTts.isSpeaking():false;

    }
    public void stopSpeaking() {
        if(mTts!=null  )  {
                mTts.stopSpeaking();

        }
    }

    public void pauseSpeaking(){
        if(mTts!=null)  {
            mTts.pauseSpeaking();


        }
    }

    public void resumeSpeaking(){
        if(mTts!=null)  {
            mTts.resumeSpeaking();


        }
    }

    /**
     * Only onSpeakBegin and onCompleted reach listeners. Pause, resume, buffer, progress and event
     * callbacks end here.
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            //开始播放

            if(listenerList==null|| listenerList.size()==0){
                return;
            }
            for (int i = 0; i < listenerList.size(); i++) {
                listenerList.get(i).onSpeakBegin();
            }
        }

        @Override
        public void onSpeakPaused() {

        }

        @Override
        public void onSpeakResumed() {

        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {

        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {

        }

        @Override
        public void onCompleted(SpeechError speechError) {

            if(listenerList==null|| listenerList.size()==0){
                return;
            }
            for (int i = 0; i < listenerList.size(); i++) {
                listenerList.get(i).onCompleted(speechError);
            }
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    /**
     * Duplicates are not checked, so a listener added twice is notified twice, and each remove
     * call drops one copy.
     */
    public void addListener(SynthesizerListener listener){
        if(listenerList==null){
            listenerList=new ArrayList<>();
        }
        listenerList.add(listener);
    }
    public void removeListener(SynthesizerListener listener){
        if(listenerList==null){
            return;
        }
        if(listenerList.contains(listener)){
            listenerList.remove(listener);
        }
    }

    /**
     * 释放资源
     */
    public void onDestroy(){
        if(mTts!=null){
            if (mTts.isSpeaking()) {
                mTts.stopSpeaking();
            }
            // 退出时释放连接
            mTts.destroy();
            // Nulling the field lets a later init build a new synthesizer.
            mTts = null;
        }
    }
}
