/*
 * Keeps the mini-app activity's pager in step with its toggle group: when a button becomes
 * checked, the pager moves to that button's page.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.jalnezo.comm.widget.global.activity.miniapp.MiniAppActivity;

/** Shows the page of the button that is checked: WeChat's first, Alipay's second. */
public class ToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    private final MiniAppActivity activity;

    public ToggleListener(MiniAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // The listener also fires on uncheck; ignoring that keeps the pager on the page of the
        // button just checked.
        if (isChecked) {
            // Any checked id other than the Alipay button selects page 0.
            activity.vb.viewPager.setCurrentItem(checkedId == R.id.btn_alipay_miniapp ? 1 : 0);
        }
    }
}
