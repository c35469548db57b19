package com.belriza.chongdong.listener;

/**
 * 用于监听歌词点击事件的接口
 */

public interface OnLyricClickListener {
	
	/**
	 * @param position
	 *            用户点击歌词,处于歌词哪个位置
	 */
	public void onLyricClick(long position);

}
