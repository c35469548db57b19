/*
 * Draws a ListView of discipline entries with one highlighted current row and reports that row
 * through takeCurIdx whenever it is drawn. No default lookup happens here: a starting index of -1
 * becomes 0, so the first row is current. setCourseIdx moves the highlight.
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

public class ScanLessonListAnotherAdapter extends BaseAdapter {
    public static final String TAG = ScanLessonListAnotherAdapter.class.getSimpleName();
    private Context context;
    private List<StudyCourseStandardBean.DisciplineListBean> lessons;
    private int courseCurIdx;
    private ViewHolder holder = null;
    public CallBack mCallBack;

    public ScanLessonListAnotherAdapter(Context context, List<StudyCourseStandardBean.DisciplineListBean> lessons, int courseCurIdx) {
        this.context = context;
        this.lessons = lessons;
        // For example, passing -1 highlights row 0 and calls takeCurIdx(0) when that row is drawn.
        // This adapter never calls takeDefalutIdx.
        this.courseCurIdx = courseCurIdx == -1 ? 0 : courseCurIdx;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is drawn and no callback fires.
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


        // mCallBack must be set before rows are drawn, and the call repeats on every redraw of the
        // current row. Both branches reset the icon, background and text colour because a recycled
        // row keeps the last row's look.
        if (courseCurIdx == position) {
            holder.ivCoursePlay.setVisibility(View.VISIBLE);
            holder.layoutRoot.setBackgroundResource(R.drawable.bg_scan_course_item_select);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_3A93FF));
            mCallBack.takeCurIdx(position);
        } else {
            holder.ivCoursePlay.setVisibility(View.GONE);
            holder.layoutRoot.setBackgroundResource(R.drawable.bg_scan_course_item_unselect);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_1E2531));
        }
        return convertView;
    }

    public void setCourseIdx(int idx) {
        // An unchanged index returns without a redraw. A new index redraws the visible rows, so
        // the old highlight is cleared.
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
