/*
 * Wraps the iFlytek cloud speech recognizer as one process-wide object. init creates the SDK
 * utility and recognizer once and applies fixed cloud Mandarin settings. startListening chooses
 * where the recorded WAV is saved and starts a session with this object as the SDK listener. Each
 * relayed callback is passed on to the registered listeners in the order they were added. The
 * recognizer sits in a static field, so onDestroy releases it for every caller and a later init
 * builds a new one.
 */
package com.belriza.chongdong.iflytek;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.SdCardUtils;
import com.belriza.chongdong.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音识别单例
 *
 */
public class RecognizerManager implements RecognizerListener {

    private  static RecognizerManager instance;
    private  static SpeechRecognizer mIat;

    private List<RecognizerListener> listenerList;

    /**
     * A nonzero init code is only logged; it is not passed on to listeners.
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            if (code != 0) {
           LogUtils.e("recManager","code=="+code);
            }
        }
    };

    public static synchronized RecognizerManager getInstance() {
        if (instance == null) {
            instance = new RecognizerManager();
        }
        return instance;
    }




    public void init(Context context){


        // While a recognizer exists, repeat calls do nothing, so the first call's context is the
        // one used.
        if(mIat==null){
            SpeechUtility.createUtility(context, "appid=" + "YOUR_IFLYTEK_APP_ID");
            mIat = SpeechRecognizer.createRecognizer(context, mTtsInitListener);
            LogUtils.e("dddsada","mIat==null-->"+(mIat==null));
            initInternal();
        }
    }

    private void initInternal() {
        // If createRecognizer returned null, a toast is shown and no parameters are set.
        if (mIat == null) {
            ToastUtil.showToast("初始化识别失败,请退出重试!");
            return;
        }
        /**
         * 以下语音识别参数可根据需求自行修改
         */
        mIat.setParameter("domain", "iat");
        mIat.setParameter("audio_format","wav");
        mIat.setParameter("cloud_grammar", null);
        mIat.setParameter("subject", null);

        mIat.setParameter("result_type", "plain");

        mIat.setParameter("engine_type", "cloud");
        mIat.setParameter("language", "zh_cn");
        mIat.setParameter("accent", "mandarin");


        // 设置语音前端点
        mIat.setParameter("vad_bos", "3000");
        // 设置语音后端点
        mIat.setParameter("vad_eos","1000");
        // 设置标点符号
        mIat.setParameter("asr_ptt","0");
    }


    public void startListening(String fileId,int role) {

        // Role 0 saves the audio under the words path and role 1 under the books path. Any other
        // role keeps whatever path an earlier call set.
        if(role==0){
        mIat.setParameter("asr_audio_path",  SdCardUtils.getWordsWavFilePath( "" + fileId));
        }else if(role==1){
        mIat.setParameter("asr_audio_path",  SdCardUtils.getBooksWavFilePath( "" + fileId));
        }

        // init must have run first, because this call dereferences mIat without a null check.
        mIat.startListening(this);
    }
    /**
     * 停止录音
     */
    public void stopListening() {
        if (null == mIat) {
            return;
        }
        if (mIat.isListening()){
            mIat.stopListening();
        }
    }

    public void onDestroy(){
        if(mIat!=null){
            if (mIat.isListening()){
                mIat.stopListening();
            }
            // The recognizer is destroyed and then nulled so that the next init passes its guard
            // and recreates it.
            mIat.destroy();
            mIat=null;
        }
    }


    private StringBuilder builder=new StringBuilder();
    /**
     * Duplicates are not checked, so a listener added twice gets every callback twice, and each
     * removeListener call removes one copy.
     */
    public void addListener(RecognizerListener listener){
        if(listenerList==null){
            listenerList=new ArrayList<>();
        }
        listenerList.add(listener);
    }
    public void removeListener(RecognizerListener listener){
        if(listenerList==null){
            return;
        }
        if(listenerList.contains(listener)){
            listenerList.remove(listener);
        }
    }

    /**
     * Volume updates and SDK events are handled here and not relayed to listeners.
     */
    @Override
    public void onVolumeChanged(int volume, byte[] data) {

    }

    @Override
    public void onBeginOfSpeech() {

        if(listenerList==null|| listenerList.size()==0){
            return;
        }
        for (int i = 0; i < listenerList.size(); i++) {
            listenerList.get(i).onBeginOfSpeech();
        }
    }

    @Override
    public void onEndOfSpeech() {
        builder.delete(0,builder.length());
        if(listenerList==null|| listenerList.size()==0){
            return;
        }
        for (int i = 0; i < listenerList.size(); i++) {
            listenerList.get(i).onEndOfSpeech();
        }
    }

    @Override
    public void onResult(RecognizerResult recognizerResult, boolean isLast) {
        // A result with an empty string is dropped before fan-out, even when isLast is true, so
        // listeners never see it.
        if (TextUtils.isEmpty(recognizerResult.getResultString())) {
            return;
        }
        if(listenerList==null|| listenerList.size()==0){
            return;
        }
        for (int i = 0; i < listenerList.size(); i++) {
            listenerList.get(i).onResult(recognizerResult,isLast);
        }
    }

    /**
     * Errors are forwarded to listeners.
     */
    @Override
    public void onError(SpeechError speechError) {
        if(listenerList==null|| listenerList.size()==0){
            return;
        }
        for (int i = 0; i < listenerList.size(); i++) {
            listenerList.get(i).onError(speechError);
        }
    }

    @Override
    public void onEvent(int i, int i1, int i2, Bundle bundle) {

    }
}
