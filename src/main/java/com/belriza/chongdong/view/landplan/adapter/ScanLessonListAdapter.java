/*
 * Draws a ListView of lessons in which one row is current, shown with a play icon, the select
 * background and blue text, and reports that row to a CallBack. While courseCurIdx is -1, the
 * first drawn row with is_default 1 becomes current and is reported through takeDefalutIdx. After
 * that the current row is reported through takeCurIdx each time it is drawn, and setCourseIdx
 * moves the highlight.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belriza.chongdong.R;
import com.belriza.chongdong.view.landplan.StudyCourseStandardBean;

import java.util.List;

public class ScanLessonListAdapter extends BaseAdapter {
    public static final String TAG = ScanLessonListAdapter.class.getSimpleName();
    private Context context;
    private List<StudyCourseStandardBean.LessonArrBean> lessons;
    /**
     * A value of -1 puts getView in default-finding mode. Any other value is the highlighted
     * position.
     */
    private int courseCurIdx;
    /**
     * Holds only the holder of the row being bound in the current getView call.
     */
    private ViewHolder holder = null;
    public CallBack mCallBack;

    public ScanLessonListAdapter(Context context, List<StudyCourseStandardBean.LessonArrBean> lessons, int courseCurIdx) {
        this.context = context;
        this.lessons = lessons;
        this.courseCurIdx = courseCurIdx;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never called and no callback fires.
        return lessons == null ? 0 : lessons.size();
    }

    @Override
    public Object getItem(int position) {
        return lessons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Child views are looked up once per inflated row, and recycled rows reuse them
            // through the view tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_course_level, null);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tv_course_name);
            holder.ivCoursePlay = convertView.findViewById(R.id.iv_course_play);
            holder.layoutRoot = convertView.findViewById(R.id.layout_root);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(lessons.get(position).getName());


        // setCallBack must be called before rows are drawn, since either branch may call
        // mCallBack.
        if (courseCurIdx == -1) {
            if (lessons.get(position).getIs_default() == 1) {
                holder.ivCoursePlay.setVisibility(View.VISIBLE);
                holder.layoutRoot.setBackgroundResource(R.drawable.bg_scan_course_item_select);
                holder.tvName.setTextColor(context.getResources().getColor(R.color.color_3A93FF));
                // Setting courseCurIdx here sends later getView calls to the else branch, so a
                // second row with is_default 1 is not highlighted. If no row has is_default 1,
                // nothing is highlighted and no callback fires.
                courseCurIdx = position;
                mCallBack.takeDefalutIdx(position);
            } else {
                holder.ivCoursePlay.setVisibility(View.GONE);
                holder.layoutRoot.setBackgroundResource(R.drawable.bg_scan_course_item_unselect);
                holder.tvName.setTextColor(context.getResources().getColor(R.color.color_1E2531));
            }
        } else {
            if (courseCurIdx == position) {
                holder.ivCoursePlay.setVisibility(View.VISIBLE);
                holder.layoutRoot.setBackgroundResource(R.drawable.bg_scan_course_item_select);
                holder.tvName.setTextColor(context.getResources().getColor(R.color.color_3A93FF));
                // This fires on every redraw of the current row, such as after scrolling or
                // notifyDataSetChanged, so the callback must tolerate repeats.
                mCallBack.takeCurIdx(position);
            } else {
                holder.ivCoursePlay.setVisibility(View.GONE);
                holder.layoutRoot.setBackgroundResource(R.drawable.bg_scan_course_item_unselect);
                holder.tvName.setTextColor(context.getResources().getColor(R.color.color_1E2531));
            }
        }
        return convertView;
    }

    public void setCourseIdx(int idx) {
        // An unchanged index returns early, which avoids a redraw and the repeated takeCurIdx it
        // would cause. Passing -1 returns the adapter to default-finding mode.
        if (courseCurIdx == idx) {
            return;
        }
        courseCurIdx = idx;
        notifyDataSetChanged();
    }

    //点击item的回调刷新
    public interface CallBack {
        void takeCurIdx(int idx);
        void takeDefalutIdx(int defaultIdx);
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public class ViewHolder {
        TextView tvName;
        ImageView ivCoursePlay;
        RelativeLayout layoutRoot;
    }


}
