/*
 * Drives the custom-scheme screen through adding, editing and deleting a user scheme, and reads
 * its rows back as visible texts. Built-in rows are read-only: tapping one shows a toast and opens
 * no dialog. The dialog refuses an empty name or scheme with a toast and stays open. A saved
 * scheme is stored as JSON in CustomSchemes.store and listed first, under its own section.
 */
package com.jalnezo.comm.widget.global.activity.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.WidgetHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.CustomSchemes;

@RunWith(RobolectricTestRunner.class)
public class CustomSchemeActivityTest {

    /**
     * The visible texts of the list when there are no user schemes: each section letter followed
     * by its built-in names.
     */
    static final List<String> BUILT_IN = List.of("C", "乘车码", "D", "打开微信", "M", "蚂蚁森林", "W", "微信扫一扫",
            "Z", "支付宝付款码", "支付宝扫一扫", "支付宝收钱");

    final CustomSchemeActivity screen = Robolectric.buildActivity(CustomSchemeActivity.class).setup().get();

    /** The section letters and scheme names the screen lists. */
    public static List<String> rows(CustomSchemeActivity screen) {
        // An unspecified measure followed by an explicit 3000 px layout makes the RecyclerView
        // bind enough rows to show every built-in entry.
        screen.vb.recyclerView.measure(0, 0);
        screen.vb.recyclerView.layout(0, 0, 1000, 3000);
        return WidgetHost.texts(screen.vb.recyclerView);
    }

    /** Fills the dialog's fields and taps the button of that id. */
    public static Dialog submit(String name, String scheme, int buttonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A null name leaves the fields untouched, for taps that only confirm, such as a delete.
        if (name != null) {
            ((EditText) dialog.findViewById(R.id.name_et)).setText(name);
            ((EditText) dialog.findViewById(R.id.scheme_et)).setText(scheme);
        }
        dialog.findViewById(buttonId).performClick();
        return dialog;
    }

    @Test
    public void addsEditsAndDeletesASchemeButNoBuiltInOne() {
        assertEquals(BUILT_IN, rows(screen));
        // Position 1 is the first name row, after the section letter at position 0.
        screen.vb.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("内置提供的小程序无法修改", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());

        screen.vb.wrapInputAppid.performClick();
        assertTrue(submit("", "", R.id.secondly_btn).isShowing());
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        assertTrue(submit("记账", "", R.id.secondly_btn).isShowing());
        assertEquals("请输入URL Scheme", ShadowToast.getTextOfLatestToast());
        assertFalse(submit("记账", "book://", R.id.secondly_btn).isShowing());
        // A user scheme lists at the top under its own section letter, ahead of the built-in C
        // section.
        assertEquals(List.of("@", "记账"), rows(screen).subList(0, 2));

        screen.vb.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        submit("账本", "book://home", R.id.secondly_btn);
        assertEquals(List.of("@", "账本", "C"), rows(screen).subList(0, 3));
        // With one user scheme stored, the first key is that scheme's entry, and it holds the
        // edited name and scheme.
        String key = CustomSchemes.store.allKeys()[0];
        assertEquals("{\"name\":\"账本\",\"scheme\":\"book://home\"}", CustomSchemes.store.getString(key, null));

        screen.vb.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // first_btn deletes here. Once the last user scheme is gone, the store reports null keys
        // and the list shows only the built-ins again.
        submit(null, null, R.id.first_btn);
        assertEquals(BUILT_IN, rows(screen));
        assertEquals(null, CustomSchemes.store.allKeys());
    }
}
