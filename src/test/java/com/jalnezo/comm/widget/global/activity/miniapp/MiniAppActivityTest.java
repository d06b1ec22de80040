/*
 * Checks that the mini-app picker keeps its toggle group and its pager in step both ways. Tapping
 * a listed mini program returns its launch string as an OK result and finishes the screen.
 */
package com.jalnezo.comm.widget.global.activity.miniapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.example.raccoon.dialogwidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.MiniProgramFragment;

@RunWith(RobolectricTestRunner.class)
public class MiniAppActivityTest {

    final MiniAppActivity screen = Robolectric.buildActivity(MiniAppActivity.class).setup().get();

    @Test
    public void theToggleAndThePagesKeepInStep() {
        screen.findViewById(R.id.btn_alipay_miniapp).performClick();
        assertEquals(1, screen.vb.viewPager.getCurrentItem());

        screen.vb.viewPager.setCurrentItem(0);
        assertEquals(R.id.btn_wechat_miniapp, screen.vb.toggleButtonGroup.getCheckedButtonId());
    }

    @Test
    public void aTappedMiniProgramIsThePick() {
        ListView alipay = (ListView) screen.getSupportFragmentManager().getFragments().get(1).getView();
        // A ListView creates rows only during layout, so measure and layout come first; otherwise
        // getChildAt(1) is null. 1000 x 2000 px leaves room for several rows.
        alipay.measure(0, 0);
        alipay.layout(0, 0, 1000, 2000);

        // Calls the list's item-click handling for position 1, as a tap on the second row would.
        alipay.performItemClick(alipay.getChildAt(1), 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("alipays://platformapi/startapp?appId=20000056", shadowOf(screen).getResultIntent().getStringExtra(MiniProgramFragment.EXTRA_LAUNCH));
        assertTrue(screen.isFinishing());
    }
}
