/*
 * Shows the fixed alert dialog over a plain activity. It checks that the bound layout is attached
 * to the dialog's window, that its text field is GONE and that the dialog cannot be cancelled.
 */
package com.jalnezo.comm.widget.global.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommAlertDialogFixTest {

    @Test
    public void showsItsLayoutAsAFixedDialogWithTheFieldHidden() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommAlertDialogFix fix = new CommAlertDialogFix(activity, true);
        fix.dialog.show();
        // Runs the work that showing posts, so the layout is attached before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fix.dialog.isShowing());
        assertTrue(fix.binding.getRoot().isAttachedToWindow());
        assertEquals(View.GONE, fix.binding.txtEt.getVisibility());
        assertFalse(shadowOf(fix.dialog).isCancelable());
    }
}
