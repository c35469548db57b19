/*
 * Lets the user add or edit one delivery address: the intent's ADDRESS_TYPE picks add mode (241)
 * or edit mode (242), edit mode fills the form from a serialized address, and save validates the
 * fields and sends them through the presenter, which answers through the reqX callbacks. The
 * province, city and district choices come from six parallel nested lists. They are filled either
 * from a cached Area row or, when none exists, by a background thread that rebuilds them from the
 * server's flat region list and then caches them. The picker refuses to open while those lists are
 * empty or loading, and delete asks for confirmation in a popup before requesting removal.
 */
package com.belriza.chongdong.view.parent.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.storage.Area;
import com.belriza.chongdong.storage.Region;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.KeyBoardUtils;
import com.belriza.chongdong.utils.LiteOrmDBUtil;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.AddAddressBean;
import com.belriza.chongdong.view.parent.AreaBean;
import com.belriza.chongdong.view.parent.MyAddressBean;
import com.belriza.chongdong.view.parent.impl.IAddressManageView;
import com.belriza.chongdong.view.parent.presenter.AddresManagePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddressManageActivity extends BaseDataActivity<IAddressManageView, AddresManagePresenter> implements IAddressManageView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.tv_addressmanange_type)
    TextView tvAddressmanangeType;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.et_addressmanage_recivier)
    EditText etAddressmanageRecivier;
    @BindView(R.id.et_addressmanage_phone)
    EditText etAddressmanagePhone;
    @BindView(R.id.tv_addressmanage_address)
    TextView tvAddressmanageAddress;
    @BindView(R.id.et_addressmanage_addressDetail)
    EditText etAddressmanageAddressDetail;
    @BindView(R.id.switch_addressmanage_isDefault)
    Switch switchAddressmanageIsDefault;
    @BindView(R.id.tv_addressmanage_save)
    TextView tvAddressmanageSave;
    @BindView(R.id.tv_addressmanange_delete)
    TextView tvMyaddressDelete;


    private AddresManagePresenter addresManagePresenter;
    /**
     * Mode read from the intent: 241 adds, 242 edits, and -1 when the extra is absent, in which
     * case the form stays blank and save sends neither request.
     */
    int type;
    /**
     * Scratch holders for the current province and city id while the worker thread walks the
     * region tree; nothing else reads them.
     */
    private String idProvince;
    private String idCity;
    private String idArea;
    /**
     * Values sent on save. In edit mode id and mobile come from the passed address, and mobile
     * keeps the unmasked number unless the phone field has been focused.
     */
    private String name = "", mobile = "", address = "", id = "";
    /**
     * Region ids sent on save; each stays empty until edit mode or the picker sets it, and save
     * refuses while any is empty.
     */
    private String provinceId = "", cityId = "", districtId = "";
    private String isDefault = "";
    /**
     * Cleared on the phone field's first focus. Save reads the phone field only after that, so an
     * untouched masked number is never sent in place of the real one.
     */
    private boolean isFirstFocus = true;
    /** True while reqArea's worker fills the six lists below; the picker waits until it is done. */
    private volatile boolean isAreaLoading;

    /**
     * The six lists are parallel: options1Items.get(i) and options1Ids.get(i) describe the same
     * province, the options2 lists at get(i).get(j) its j-th city, and the options3 lists at
     * get(i).get(j).get(k) that city's k-th district. They must always be filled together in the
     * same order.
     */
    private ArrayList<String> options1Items = new ArrayList<>();  //省
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();  //市
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();  //县区
    private ArrayList<String> options1Ids = new ArrayList<>();  //省id
    private ArrayList<ArrayList<String>> options2Ids = new ArrayList<>();  //市id
    private ArrayList<ArrayList<ArrayList<String>>> options3Ids = new ArrayList<>();  //县区id


    @Override
    public AddresManagePresenter initPresenter() {
        // Kept in a field as well, because initData and the click handlers issue their requests
        // through it.
        addresManagePresenter = new AddresManagePresenter(this);
        return addresManagePresenter;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
    }

    @Override
    public void initData() {
        // A cached Area row already holds the nested lists, so only the first row is copied and no
        // request is made; with no row the presenter fetches the flat region list and reqArea
        // builds them.
        List<Area> areas = LiteOrmDBUtil.getQueryAll(Area.class);
        if (areas.size() > 0) {
            LogUtils.e("addressManage", "areas.size()>0");
            options1Items.addAll(areas.get(0).getProvinceNames());
            options2Items.addAll(areas.get(0).getCityNames());
            options3Items.addAll(areas.get(0).getAreaNames());
            options1Ids.addAll(areas.get(0).getProvinceIds());
            options2Ids.addAll(areas.get(0).getCityIds());
            options3Ids.addAll(areas.get(0).getAreaIds());
        } else {
            LogUtils.e("addressManage", "areas.size()=0");
            addresManagePresenter.reqArea(new HashMap<String, String>());
        }
        type = getIntent().getIntExtra("ADDRESS_TYPE", -1);
        if (type == 241) {
            //添加
            tvAddressmanangeType.setText("新增收货地址");
            isDefault = "0";
            tvMyaddressDelete.setVisibility(View.GONE);

        } else if (type == 242) {
            tvMyaddressDelete.setVisibility(View.VISIBLE);
            //修改
            tvAddressmanangeType.setText("修改收货地址");
            // Edit mode requires the address under addressInfo. The phone field shows
            // AppTools.midleReplaceStar of the number, while the raw number goes into mobile.
            MyAddressBean.DataBean addressBean = (MyAddressBean.DataBean) getIntent().getSerializableExtra("addressInfo");
            etAddressmanageRecivier.setText(addressBean.getName());
            etAddressmanagePhone.setText(AppTools.midleReplaceStar(addressBean.getMobile()));
            tvAddressmanageAddress.setText(addressBean.getProvince_name() + addressBean.getCity_name() + addressBean.getDistrict_name());
            etAddressmanageAddressDetail.setText(addressBean.getAddress());
            switchAddressmanageIsDefault.setChecked(addressBean.getIs_default() == 1 ? true : false);
            name = etAddressmanageRecivier.getText().toString();
            mobile = addressBean.getMobile();
            address = etAddressmanageAddressDetail.getText().toString();
            // Ids are turned into strings by concatenation so they fit the String map sent on
            // save.
            provinceId = addressBean.getProvince_id() + "";
            cityId = addressBean.getCity_id() + "";
            districtId = addressBean.getDistrict_id() + "";
            isDefault = addressBean.getIs_default() + "";
            id = addressBean.getId() + "";

        }

        // the phone is shown masked, so the first focus clears it for a fresh entry
        etAddressmanagePhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText et = (EditText) v;
                if (hasFocus && isFirstFocus) {
                    isFirstFocus = false;
                    etAddressmanagePhone.setText("");
                }
            }
        });


    }

    @OnClick({R.id.iv_back, R.id.tv_addressmanage_address, R.id.tv_addressmanage_save, R.id.tv_addressmanange_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_addressmanage_address:
                KeyBoardUtils.hideInputForce(this);
                // options1Items is empty until the cache or the background load fills it, and the
                // load's lists are incomplete until it ends. Opening the picker before then would
                // show no data or index past their ends.
                if (options1Items.size() == 0 || isAreaLoading) {
                    ToastUtil.showToast("请稍等资源配置中...");
                    return;
                }
                handleAddress();
                break;
            case R.id.tv_addressmanage_save:
                name = etAddressmanageRecivier.getText().toString();
                // Checks run in the order name, mobile, region, detail; the first failure shows
                // its toast and stops without sending anything.
                if (!isFirstFocus) {
                    mobile = etAddressmanagePhone.getText().toString().trim();
                }
                address = etAddressmanageAddressDetail.getText().toString();
                isDefault = switchAddressmanageIsDefault.isChecked() ? "1" : "0";
                if (name == null || "".equals(name)) {
                    ToastUtil.showToast("姓名不能为空!");
                    return;
                }
                if (mobile == null || "".equals(mobile)) {
                    ToastUtil.showToast("手机号码不能为空!");
                    return;
                }
                // All three ids must be set. A city whose district list holds only the ""
                // placeholder yields an empty districtId and ends up here.
                if (!"".equals(provinceId) && !"".equals(cityId) && !"".equals(districtId)) {
                } else {
                    ToastUtil.showToast("请填写所在省市区!");
                    return;
                }
                if (address == null || "".equals(address)) {
                    ToastUtil.showToast("请填写详细地址!");
                    return;
                }

                Map<String, String> map = new HashMap<>();

                map.put("name", name);
                map.put("mobile", mobile);
                map.put("address", address);
                map.put("province_id", provinceId);
                map.put("city_id", cityId);
                map.put("district_id", districtId);
                map.put("is_default", isDefault);
                // Add mode sends the map without an id and edit mode adds the stored id.
                // startLoading runs after the request, and stopLoading in reqAddAddress or
                // reqEditAddress ends it.
                if (type == 241) {
                    addresManagePresenter.reqAddAddress(map);
                } else if (type == 242) {
                    map.put("id", id);
                    addresManagePresenter.reqEditAddress(map);
                }
                startLoading();
                break;
            case R.id.tv_addressmanange_delete:
                // The popup is five sixths of the screen wide, with the division done first, e.g.
                // 1080 / 6 * 5 = 900 px. The first listener only closes it; the second closes it,
                // posts event 255 and requests removal of this id.
                showPopup(R.layout.pop_tips_sure_cancle, ScreenUtils.getScreenWidth() / 6 * 5, ViewGroup.LayoutParams.WRAP_CONTENT, R.style.popup_anim_style, getWindow().getDecorView(), Gravity.CENTER, getResources().getString(R.string.text_tips_address_delete), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closePopup();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closePopup();
                        EventBus.getDefault().post(new BaseEvent<>(255));
                        Map<String, String> map = new HashMap<>();
                        map.put("id", id);
                        addresManagePresenter.reqRemoveAddress(map);
                    }
                });
                break;
        }
    }

    /**
     * Builds a fresh three-column picker each time from the current lists. The callback uses the
     * same three indexes for names and ids, so the shown text and the stored ids come from the
     * same entries. Example: indexes 2, 0, 1 join options1Items[2], options2Items[2][0] and
     * options3Items[2][0][1], and set the ids from the same positions.
     */
    private void handleAddress() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = options1Items.get(options1)
                        + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3);
                tvAddressmanageAddress.setText(tx);
                provinceId = options1Ids.get(options1);
                cityId = options2Ids.get(options1).get(options2);
                districtId = options3Ids.get(options1).get(options2).get(options3);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubmitColor(getResources().getColor(R.color.color_bg_login))//确定按钮文字颜色
                .setCancelColor(Color.GRAY)//取消按钮文字颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setCyclic(false, false, false)//循环与否
                .build();


        // Only the names go to the picker; the ids are looked up by index in the callback.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//添加数据
        pvOptions.show();

    }


    @Override
    public void reqArea(final AreaBean areaBean) {
        if (areaBean.getCode() == 0) {
            isAreaLoading = true;
            new Thread(new Runnable() {
                @Override
                public void run() {

                    // Clears the stored Region rows first so a repeated load does not leave
                    // duplicates in the table the queries below read.
                    LiteOrmDBUtil.deleteAll(Region.class);//将所有数据清空
                    //插入所有数据
                    List<Region> regions = new ArrayList<>();
                    for (int i = 0; i < areaBean.getData().size(); i++) {
                        regions.add(new Region(areaBean.getData().get(i).getId() + "", areaBean.getData().get(i).getName() + "", areaBean.getData().get(i).getParent_id() + ""));
                        LogUtils.e("address", areaBean.getData().get(i).getName() + ",   " + i);
                    }
                    LiteOrmDBUtil.insertAll(regions);

                    //将所有数据分层存储，查询省份
                    List<Region> province = LiteOrmDBUtil.getQueryByWhere(Region.class, "area_parent_id", new String[]{1 + ""});
                    LogUtils.e("address", "province.size " + province.size());
                    for (int i = 0; i < province.size(); i++) {

                        options1Items.add(province.get(i).getAreaName());
                        options1Ids.add(province.get(i).getAreaId());
                        idProvince = province.get(i).getAreaId() + "";
                        ArrayList<String> options2Item = new ArrayList<>();//单独一个省的城市集合
                        ArrayList<String> options2ItemId = new ArrayList<>();//单独一个省的城市ID集合
                        ArrayList<ArrayList<String>> options3Item = new ArrayList<>();//该省每个城市的区域集合
                        ArrayList<ArrayList<String>> options3ItemId = new ArrayList<>();//该省每个城市的区域ID集合
                        //查询城市
                        List<Region> city = LiteOrmDBUtil.getQueryByWhere(Region.class, "area_parent_id", new String[]{idProvince});
                        for (int j = 0; j < city.size(); j++) {
                            options2Item.add(city.get(j).getAreaName());//单独一个省的城市集合中添加一个城市
                            options2ItemId.add(city.get(j).getAreaId());
                            idCity = city.get(j).getAreaId() + "";
                            ArrayList<String> options3Item_01 = new ArrayList<>();//一个城市中的地区
                            ArrayList<String> options3ItemId_01 = new ArrayList<>();//一个城市中的地区ID

                            //查询地区
                            List<Region> area = LiteOrmDBUtil.getQueryByWhere(Region.class, "area_parent_id", new String[]{idCity});
                            // The placeholder keeps every city's district list non-empty, so the
                            // picker's third column always has an index 0 to select.
                            if (area.size() == 0) {
                                //该城市没有区域时，刚需填充一个空字符串
                                options3Item_01.add("");
                                options3ItemId_01.add("");
                            } else {
                                for (int k = 0; k < area.size(); k++) {
                                    options3Item_01.add(area.get(k).getAreaName());//该城市对应的区域名称
                                    options3ItemId_01.add(area.get(k).getAreaId());
                                }
                            }
                            options3Item.add(options3Item_01);//该省的城市对应的区域封装好了

                            options3ItemId.add(options3ItemId_01);//该省的城市对应的区域封装好了
                        }
                        options2Items.add(options2Item);//保存该省的城市集合
                        options2Ids.add(options2ItemId);//保存该省的城市ID集合
                        options3Items.add(options3Item);
                        options3Ids.add(options3ItemId);
                    }
                    // Cleared once all the lists are built. The Area insert below lets the next
                    // launch take the cached path in initData.
                    isAreaLoading = false;
                    //写入数据库
                    LiteOrmDBUtil.insert(new Area(options1Items, options1Ids, options2Items, options2Ids, options3Items, options3Ids));
                }
            }).start();

        }


    }

    @Override
    public void reqAddAddress(AddAddressBean addAddressBean) {
        // Ends the spinner started by save before any check, so it also stops when the response is
        // null.
        stopLoading();
        if (addAddressBean == null) {
            ToastUtil.showToast("网络请求失败,请检查网络");
            return;
        }
        if (addAddressBean.getCode() != 0) {
            ToastUtil.showToast(addAddressBean.getMsg());
        } else {
            ToastUtil.showToast(addAddressBean.getMsg());
            // Result code 1 after an add and 2 after an edit, so the caller can tell the two
            // apart.
            setResult(1, new Intent());
            finish();
        }

    }

    @Override
    public void reqEditAddress(AddAddressBean addAddressBean) {
        stopLoading();
        if (addAddressBean == null) {
            // A null edit response returns without a message, while add shows a network toast.
            return;
        }
        if (addAddressBean.getCode() != 0) {
            ToastUtil.showToast(addAddressBean.getMsg());
        } else {
            ToastUtil.showToast(addAddressBean.getMsg());
            setResult(2, new Intent());
            finish();
        }
    }

    @Override
    public void reqRemoveAddress(BaseBean baseBean) {
        // Removal starts no loading spinner. On code 0 it posts event 189 and closes the screen;
        // otherwise only the message is shown.
        if (baseBean.getCode() != 0) {
            ToastUtil.showToast(baseBean.getMsg());
        } else {
            ToastUtil.showToast(baseBean.getMsg());
            EventBus.getDefault().post(new BaseEvent<String>(189));
            finish();
        }
    }



    @Override
    public View[] filterViewByIds() {
        // Both hooks name the same three edit fields, one by view and one by id, so they must
        // change together.
        return new View[]{etAddressmanageAddressDetail, etAddressmanagePhone, etAddressmanageRecivier};
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_addressmanage_addressDetail, R.id.et_addressmanage_phone, R.id.et_addressmanage_recivier};
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applied on every resume, on top of the transparent bar set up in initView.
        setStatusBar(viewStatus, R.color.white);
    }


    @Override
    protected void onDestroy() {
        // Releases the ImmersionBar state for this activity before the base class finishes
        // destruction.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addressmanage;
    }


}
