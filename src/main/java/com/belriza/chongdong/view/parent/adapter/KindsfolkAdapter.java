/*
 * Lists family members, each with a relation icon chosen from its numeric id, its name and a
 * marker showing whether it is the member given at construction. convert parses the id, asks
 * swithPhoto for the icon, then compares the id text with kindsfolk_id to pick the selected, other
 * or unselected marker.
 */
package com.belriza.chongdong.view.parent.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.storage.Kinsfolk;

import java.util.List;

public class KindsfolkAdapter extends BaseQuickAdapter<Kinsfolk, BaseViewHolder> {

    /**
     * Id of the member to mark as selected; it is only assigned in the constructor, so changing
     * the mark needs a new adapter.
     */
    private String kindsfolk_id;
    private List<Kinsfolk> data;
    private Context context;

    public KindsfolkAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<Kinsfolk> data,String kindsfolk_id) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
        this.kindsfolk_id = kindsfolk_id;
    }

    @Override
    protected void convert(BaseViewHolder helper, Kinsfolk item) {
        // The id must be decimal integer text, or Integer.parseInt throws NumberFormatException;
        // for example "12" gives 12, which swithPhoto maps to icon_aunt_small.
        helper.setImageResource(R.id.iv_kinsfolk_near_photo, swithPhoto(Integer.parseInt(item.getKinsfolkId())));
        helper.setText(R.id.tv_kinsfolk_near_name, item.getKinsfolkName());
        // The selected check runs first, so if kindsfolk_id is "0" that row shows the selected
        // mark rather than icon_other; a null kindsfolk_id matches no row.
        if(item.getKinsfolkId().equals(kindsfolk_id)){
            helper.setImageResource(R.id.iv_select,R.mipmap.icon_pay_select);
        }else {
            if(item.getKinsfolkId().equals("0")){
                helper.setImageResource(R.id.iv_select, R.mipmap.icon_other);
            }else {
                helper.setImageResource(R.id.iv_select, R.mipmap.icon_pay_unselect);
            }
        }
    }

    /**
     * Maps relation ids 1 to 24 to small icons, several sharing one. 5 and 8 give the waigong
     * icon, and 6 and 7 laolao. From 9 to 20, odd ids give manuncle and even ids aunt; 21 and 23
     * give brother, 22 and 24 sister. Any other id, including 0 and negatives, gets
     * icon_default_small, so the initial 0 is never returned.
     */
    public int swithPhoto(int relationType) {
        int type = 0;
        switch (relationType) {
            case 1:
                type = R.mipmap.icon_father_small;
                break;
            case 2:
                type = R.mipmap.icon_mother_small;
                break;
            case 3:
                type = R.mipmap.icon_grandfa_small;
                break;
            case 4:
                type = R.mipmap.icon_grandma_small;
                break;
            case 5:
                type = R.mipmap.icon_waigong_small;
                break;
            case 6:
                type = R.mipmap.icon_laolao_small;
                break;
            case 7:
                type = R.mipmap.icon_laolao_small;
                break;
            case 8:
                type = R.mipmap.icon_waigong_small;
                break;
            case 9:
                type = R.mipmap.icon_manuncle_small;
                break;
            case 10:
                type = R.mipmap.icon_aunt_small;
                break;
            case 11:
                type = R.mipmap.icon_manuncle_small;
                break;
            case 12:
                type = R.mipmap.icon_aunt_small;
                break;
            case 13:
                type = R.mipmap.icon_manuncle_small;
                break;
            case 14:
                type = R.mipmap.icon_aunt_small;
                break;
            case 15:
                type = R.mipmap.icon_manuncle_small;
                break;
            case 16:
                type = R.mipmap.icon_aunt_small;
                break;
            case 17:
                type = R.mipmap.icon_manuncle_small;
                break;
            case 18:
                type = R.mipmap.icon_aunt_small;
                break;
            case 19:
                type = R.mipmap.icon_manuncle_small;
                break;
            case 20:
                type = R.mipmap.icon_aunt_small;
                break;
            case 21:
                type = R.mipmap.icon_brother_small;
                break;
            case 22:
                type = R.mipmap.icon_sister_small;
                break;
            case 23:
                type = R.mipmap.icon_brother_small;
                break;
            case 24:
                type = R.mipmap.icon_sister_small;
                break;
            default:
                type = R.mipmap.icon_default_small;
                break;
        }

        return type;
    }
}
