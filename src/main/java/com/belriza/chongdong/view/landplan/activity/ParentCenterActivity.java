package com.belriza.chongdong.view.landplan.activity;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseCommenActivity;
import com.belriza.chongdong.view.parent.fragment.ParentFragment;

/**
 * 家长中心 of the landscape home: the parent page (ParentFragment, the portrait home's last tab)
 * with a back button. ParentFragment loads its own unread-message count, so the caller's
 * isUnReadNotice extra is not needed here.
 */
public class ParentCenterActivity extends BaseCommenActivity {

    private ParentFragment parentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_parent_center;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
    }

    @Override
    public void initData() {
        parentFragment = ParentFragment.newInstance();
        // ParentFragment fills its user header when it is shown after being hidden, as the
        // portrait tab host shows it: it is added hidden here and shown in onStart, once its
        // views exist; each later onStart (back from a screen it opened) refreshes it again.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, parentFragment)
                .hide(parentFragment)
                .commitNowAllowingStateLoss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (parentFragment.isHidden()) {
            getSupportFragmentManager().beginTransaction()
                    .show(parentFragment)
                    .commitNowAllowingStateLoss();
        } else {
            parentFragment.onHiddenChanged(false);
        }
    }
}
