/*
 * Keeps a RadioGroup's buttons and a list of fragments aligned by index, so checking button i
 * shows fragment i in the container and hides the others. Buttons 1, 2 and 3 never show their own
 * fragment: each launches an activity (LoginActivity instead when the IS_LOGIN preference is
 * false, for 1 and 3), then re-checks the button at Global.mContext.getCurIndex() and shows that
 * fragment. The constructor checks button 0 through the listener it has just registered, then
 * makes sure fragment 0 is added. An optional listener is told about tabs that do show a fragment.
 */
package com.belriza.chongdong.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.net.UrlConfig;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.login.activity.CommenWebviewActivity;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;

import java.util.ArrayList;
import java.util.List;

public class BottomTabManager implements RadioGroup.OnCheckedChangeListener {
    FragmentManager fm;
    /**
     * The list passed to the constructor replaces this one and is kept by reference, so
     * addFragment appends to the caller's list.
     */
    List<Fragment> fragments = new ArrayList<>();
    RadioGroup rgs;
    private OnBottomTabSelectListener onBottomTabSelectListener;
    private int containerId;
    private Context context;

    public BottomTabManager(Context context, List<Fragment> fragments, RadioGroup rgs, final FragmentManager fm, int containerId) {
        this.context = context;
        this.rgs = rgs;
        this.fm = fm;
        this.fragments = fragments;
        this.containerId = containerId;
        rgs.setOnCheckedChangeListener(this);
        // Runs after the listener is registered, so onCheckedChanged fires for child 0, adding or
        // showing fragment 0 and queuing hides for the rest.
        setCheckPosition(0);
        // Flushes those queued commits so isAdded below sees them; commitNow adds fragment 0
        // synchronously only if the listener path did not.
        fm.executePendingTransactions();
        if (!fragments.get(0).isAdded())
            getFragmentTransaction().add(containerId, fragments.get(0)).commitNow();
    }

    public BottomTabManager(Context context, List<Fragment> fragments, RadioGroup rgs, final FragmentManager fm, int containerId, OnBottomTabSelectListener onBottomTabSelectListener) {
        this(context, fragments, rgs, fm, containerId);
        this.onBottomTabSelectListener = onBottomTabSelectListener;
    }

    public BottomTabManager addFragment(Fragment fragment) {
        fragments.add(fragment);
        return this;
    }

    /**
     * The child at position must be a RadioButton; a position past the last child makes getChildAt
     * return null and the call throws.
     */
    public void setCheckPosition(int position) {
        ((RadioButton) rgs.getChildAt(position)).setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every child that is not the checked one has its fragment hidden; a tab that opens an
        // activity ends the pass early.
        for (int i = 0; i < group.getChildCount(); i++) {
            // A fragment is fetched for every child, so the list needs at least as many entries as
            // the group has children or get throws.
            Fragment fragment = fragments.get(i);
            if (group.getChildAt(i).getId() == checkedId) {
                LogUtils.e("onCheckedChanged--i-", "" + i);
                // Index 1 opens CommenWebviewActivity with a fixed id and URL when logged in,
                // otherwise LoginActivity; IS_LOGIN defaults to false.
                if (i == 1) {
                    //已登录
                    if ((boolean) SPUtils.get(Global.mContext, "IS_LOGIN", false)) {
                        Intent intent = new Intent(context, CommenWebviewActivity.class);
                        intent.putExtra("id","PARENT_UNIVERSITY");
                        intent.putExtra("url",UrlConfig.H5_PARENT_UNIVERSITY_HOME);
                        context.startActivity(intent);
                        ((RadioButton) rgs.getChildAt(Global.mContext.getCurIndex())).setChecked(true);
                        getFragmentTransaction().show(fragments.get(Global.mContext.getCurIndex())).commit();
                        return;
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        ((RadioButton) rgs.getChildAt(Global.mContext.getCurIndex())).setChecked(true);
                        getFragmentTransaction().show(fragments.get(Global.mContext.getCurIndex())).commit();
                        // This returns at once, so the later children are not hidden in this pass.
                        return;
                    }
                } else if(i==2){
                    // Index 2 always opens LandMainActivity, with no login check.
                    context.startActivity(new Intent(context, LandMainActivity.class));
                    ((RadioButton) rgs.getChildAt(Global.mContext.getCurIndex())).setChecked(true);
                    getFragmentTransaction().show(fragments.get(Global.mContext.getCurIndex())).commit();
                    return;

                }else if (i == 3) {
                    //已登录
                    if ((boolean) SPUtils.get(Global.mContext, "IS_LOGIN", false)) {
                        LogUtils.e("onCheckedChanged--i=3=", "" + i);
                        Intent intent = new Intent(context, X5WebviewActivity.class);
                        intent.putExtra("id","20");
                        context.startActivity(intent);
                        ((RadioButton) rgs.getChildAt(Global.mContext.getCurIndex())).setChecked(true);
                        getFragmentTransaction().show(fragments.get(Global.mContext.getCurIndex())).commit();
                        return;
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        ((RadioButton) rgs.getChildAt(Global.mContext.getCurIndex())).setChecked(true);
                        getFragmentTransaction().show(fragments.get(Global.mContext.getCurIndex())).commit();
                        return;
                    }
                } else {
                    // Add and show are separate transactions: a newly added fragment is not
                    // hidden, so the show only applies to one hidden earlier.
                    if (!fragment.isAdded())
                        getFragmentTransaction().add(containerId, fragment).commit();
                    if (fragment.isHidden())
                        getFragmentTransaction().show(fragment).commit();
                    // Reached only for tabs that show a fragment, since indexes 1 to 3 return
                    // before this.
                    if (onBottomTabSelectListener != null)
                        onBottomTabSelectListener.onBottomTabSelectListener(group, checkedId, i);
                }
            } else {
                getFragmentTransaction().hide(fragment).commit();
            }
        }
    }

    /**
     * Each call opens a new transaction, so every add, show or hide is committed on its own.
     */
    private FragmentTransaction getFragmentTransaction() {
        return fm.beginTransaction();
    }

    /**
     * index is the child's position in the group, checkId the checked button's view id.
     */
    public interface OnBottomTabSelectListener {
        void onBottomTabSelectListener(RadioGroup radioGroup, int checkId, int index);
    }
}
