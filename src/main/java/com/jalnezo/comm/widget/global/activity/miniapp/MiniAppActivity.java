/*
 * Shows a screen with a toolbar back button and a two-page ViewPager holding a WeChatFragment and
 * an AlipayFragment, and keeps a MaterialButtonToggleGroup in step with the visible page. Page
 * changes flow one way through the anonymous page-change listener, which checks the button
 * matching the selected position. Button checks are handed to a ToggleListener built with this
 * activity. Page order is set by the order fragments are added to the list, and the position
 * checks in onPageSelected depend on that order.
 */
package com.jalnezo.comm.widget.global.activity.miniapp;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartBinding;
import com.xxxlin.core.activity.BaseVBActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlipayFragment;
import unnamed.BaseFragmentPagerAdapter;
import unnamed.NavBackListener;
import unnamed.StatusBarStyler;
import unnamed.SupportFragmentManager;
import unnamed.ToggleListener;
import unnamed.WeChatFragment;

public class MiniAppActivity extends BaseVBActivity<ActivityQuickStartBinding> {

    public static final int INITIAL_PAGE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarStyler.Holder.INSTANCE.applyTo(this, true);

        setSupportActionBar(vb.toolbar);
        // The back arrow is tinted black before it becomes the toolbar's navigation icon.
        Drawable drawable = getDrawable(R.drawable.ic_arrow_back_grey600_24dp);
        drawable.setTint(Color.BLACK);
        vb.toolbar.setNavigationIcon(drawable);
        vb.toolbar.setNavigationOnClickListener(new NavBackListener(this));

        // List order fixes page indexes: WeChatFragment is page 0 and AlipayFragment is page 1,
        // matching the button ids chosen in onPageSelected.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new WeChatFragment());
        fragments.add(new AlipayFragment());

        PageAdapter pageAdapter = new PageAdapter(new SupportFragmentManager(getSupportFragmentManager()), fragments);
        vb.viewPager.setAdapter(pageAdapter);
        // 设置页面切换监听器，根据当前页面切换按钮切换状态
        vb.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 are mapped, and the pager holds exactly two fragments.
                // Any other position would leave the toggle group unchanged.
                if (position == 0)
                {
                    MaterialButtonToggleGroup toggleButtonGroup = vb.toggleButtonGroup;
                    // 仅在对应按钮未选中时选中它
                    if (R.id.btn_wechat_miniapp != toggleButtonGroup.getCheckedButtonId()) {
                        // findViewById can return null if the group has no button with this id, so
                        // the check is skipped in that case.
                        MaterialButton button = toggleButtonGroup.findViewById(R.id.btn_wechat_miniapp);
                        if (button != null) {
                            button.setChecked(true);
                        }
                    }
                }
                else if (position == 1)
                {
                    MaterialButtonToggleGroup toggleButtonGroup = vb.toggleButtonGroup;
                    if (R.id.btn_alipay_miniapp != toggleButtonGroup.getCheckedButtonId()) {
                        MaterialButton button = toggleButtonGroup.findViewById(R.id.btn_alipay_miniapp);
                        if (button != null) {
                            button.setChecked(true);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {}
        });

        // This listener is added after the pager adapter and page listener are in place, so both
        // directions of the page-button link are ready once onCreate returns.
        vb.toggleButtonGroup.addOnButtonCheckedListener(new ToggleListener(this));
    }

    /**
     * Serves fragments straight from the list it was given. getItem indexes the list and getCount
     * returns its size, so the pager shows exactly those fragments in list order.
     */
    public static class PageAdapter extends BaseFragmentPagerAdapter {

        public final List<Fragment> fragments;

        public PageAdapter(SupportFragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
