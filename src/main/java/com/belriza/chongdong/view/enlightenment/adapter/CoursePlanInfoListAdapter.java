/*
 * Lists the lessons of a course plan in a RecyclerView, one row per lesson with its name, intro
 * and cover. setData stores the lesson list together with plan-wide values (age id, purchase flag,
 * SKU id, week, day and name), then refreshes. A row click first checks the network and shows a
 * toast when it is down. It then checks login and opens LoginActivity when the user is logged out.
 * Otherwise it saves the plan values to shared preferences and opens CourseLevelActivity with the
 * lesson id and name plus those plan values.
 */
package com.belriza.chongdong.view.enlightenment.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.EnlightenmentBean;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.view.plan.activity.CourseLevelActivity;
import com.belriza.chongdong.weight.CustomRoundImageView;

import java.util.List;

public class CoursePlanInfoListAdapter extends RecyclerView.Adapter<CoursePlanInfoListAdapter.ViewHolder> {
    private OnItemClickCallBack mOnItemClickCallBack;
    private Context context;
    private List<EnlightenmentBean.CoursePlanBean.PlanInfoBeanX.ListBeanX.PlanInfoBean.ListBean> planCourseList;

    /**
     * The purchase flag, passed on unchanged as the int extra "isBuy".
     */
    private int isBuy;
    /**
     * The SKU id, which is stored as text in both the preferences and the "goods_sku_id" extra.
     */
    private int skuId;

    //当前周
    private int week;
    //当前天
    private int day;
    //当前计划分类id
    private int ageId;
    //当前计划分类名称
    private String name = "";

    public CoursePlanInfoListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list and every plan value in one call. These values are shared by all rows
     * rather than kept per lesson, and the parameter weel is stored as week.
     */
    public void setData(List<EnlightenmentBean.CoursePlanBean.PlanInfoBeanX.ListBeanX.PlanInfoBean.ListBean> list, int id, int isBuy, int SKUID, int weel, int day, String name) {
        this.planCourseList = list;
        this.ageId = id;
        this.isBuy = isBuy;
        this.skuId = SKUID;

        this.week = weel;
        this.day = day;
        this.name = name;
        // A full refresh is needed because every row reads the shared plan fields.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_courseplan_info, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Each bind looks up the lesson by position; getItemCount returns zero while the list is
        // null, so no bind happens before setData.
        holder.class_name.setText(planCourseList.get(position).getName_dsk());
        holder.class_info.setText(planCourseList.get(position).getContent_intro());
        //课的cover
        if("".equals(planCourseList.get(position).getApp_cover())){
            ImageLoadUtils.loadImage(Global.mContext, holder.iv_class_pic, R.mipmap.icon_loading_none_1x1);
        }else{
            ImageLoadUtils.loadImage(Global.mContext, holder.iv_class_pic, planCourseList.get(position).getApp_cover(), R.mipmap.icon_loading_1x1, R.mipmap.icon_loading_error_1x1, false);
        }
        // A fresh listener is set on every bind and replaces the one left from the holder's
        // previous row; the captured position ties the click to this row's lesson.
        holder.click_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断网络
                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    ToastUtil.showToast(context.getString(R.string.text_netError));
                } else {
                    // Login is checked before anything is written, so a logged-out click leaves
                    // the preferences unchanged and stops at return.
                    if(!isLogin()){
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    // The plan state is written before the activity starts; week and day are
                    // stored as ints, while ageId and skuId are stored as strings.
                    SPUtils.put(Global.mContext, "CURRENT_WEEK", week);
                    SPUtils.put(Global.mContext, "CURRENT_DAY", day);
                    SPUtils.put(Global.mContext, "CURRENY_PLAN_NAME", name);
                    SPUtils.put(Global.mContext, "CURRENY_PLAN_AGE_ID", ageId+"");
                    SPUtils.put(Global.mContext, "CURRENY_PLAN_GOODSSKUID", skuId+"");
                    Intent intent = new Intent(context, CourseLevelActivity.class);
                    // The lesson id is sent as a string; for example, 42 becomes "42".
                    intent.putExtra("id", planCourseList.get(position).getId() + "");
                    intent.putExtra("name", planCourseList.get(position).getName());
                    intent.putExtra("from", "homePlan");
                    //age       isbuy    goodsSKUID
                    intent.putExtra("isBuy", isBuy);
                    intent.putExtra("goods_sku_id", skuId+"");
                    intent.putExtra("age_id", ageId+"");
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (planCourseList == null ? 0 : planCourseList.size());
    }


    /**
     * Looks up the row's views once, when the holder is created, so each later bind reuses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        //课的图片
        private CustomRoundImageView iv_class_pic;

        /**
         * The row area that receives the click listener set in onBindViewHolder.
         */
        private RelativeLayout click_layout;
        //课的标题
        private TextView class_name;
        //课的简介
        private TextView class_info;

        public ViewHolder(View view) {
            super(view);
            iv_class_pic = (CustomRoundImageView) view.findViewById(R.id.iv_class_pic);
            click_layout = (RelativeLayout) view.findViewById(R.id.click_layout);
            class_name = (TextView) view.findViewById(R.id.class_name);
            class_info = (TextView) view.findViewById(R.id.class_info);

        }
    }

    public interface OnItemClickCallBack {
        //点击事件
        void onClick(int position);
    }

    /**
     * 登录
     */
    public boolean isLogin() {
        // Reads IS_LOGIN from preferences, defaulting to false when it is absent; the cast
        // requires the stored value to be a Boolean.
        return (boolean) SPUtils.get(Global.mContext, "IS_LOGIN", false);
    }
}
