/*
 * Builds a dialog that cannot be cancelled and has a transparent window background. Its view comes
 * from an inflated layout binding, and fluent setters that each return this fill in the title,
 * message, custom content, input field and two buttons. Any setter that touches a button makes
 * that button visible first. Click listeners are wrapped in helper listener objects that are given
 * this wrapper, so callers can chain calls such as
 * setTitle(...).setFirstButton(...).setSecondButton(...). The input field starts hidden whichever
 * theme is chosen, and stays hidden until setInputVisible(true) is called.
 */
package com.jalnezo.comm.widget.global.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.DialogCommLayoutBinding;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import unnamed.AppDialog;
import unnamed.DimenUtils;
import unnamed.FirstButtonClickListener;
import unnamed.FirstButtonResClickListener;
import unnamed.FirstButtonTextClickListener;
import unnamed.SecondButtonClickListener;
import unnamed.SecondButtonResClickListener;
import unnamed.SecondButtonTextClickListener;

public class CommAlertDialog {
    /**
     * dialog and alertDialog hold the same AppDialog instance; the constructor assigns one to the
     * other.
     */
    public final AppDialog dialog;
    public final AppDialog alertDialog;
    public final DialogCommLayoutBinding binding;
    /**
     * 8 dp converted to pixels in the constructor, used by setButtonOrientation as the spacing
     * unit around the buttons.
     */
    public final int margin;

    public enum BtnStyle {
        /**
         * 空心
         */
        STROKE,
        /**
         * 实心
         */
        SOLID,

        /**
         * 透明
         */
        TRANSPARENT,

        /**
         * 删除
         */
        DELETE
    }

    public CommAlertDialog(Context context, boolean isInput) {
        // isInput only selects the theme passed to the builder; it does not show the text input
        // field.
        int styleRes = isInput ? R.style.CommInputDialog : R.style.CommDialog;
        binding = DialogCommLayoutBinding.inflate(LayoutInflater.from(context));
        AppDialog.Builder builder = new AppDialog.Builder(context,styleRes);
        builder.setView(binding.getRoot());
        dialog = builder.create();
        alertDialog = dialog;
        // With cancelable off, the back key and outside touches do not dismiss the dialog, so
        // closing it is left to calling code such as button handlers.
        dialog.setCancelable(false);
        // Makes the window's own background transparent, so what shows around the content is only
        // what the inflated layout draws.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        int m = DimenUtils.dpToPx(context, 8.0F);
        DimenUtils.dpToPx(context, 4.0F);
        // The input field is hidden by default; setInputVisible is the only shown method that
        // brings it back.
        binding.txtEt.setVisibility(View.GONE);
        margin = m;
    }

    public boolean isShowing() {
        return this.dialog.isShowing();
    }

    /**
     * 设置按钮的方向
     */
    public CommAlertDialog setButtonOrientation(int orientation) {
        // Precondition: the casts below assume both buttons sit directly in a LinearLayout;
        // otherwise they throw ClassCastException.
        binding.btnLayout.setOrientation(orientation);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) binding.firstBtn.getLayoutParams();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) binding.secondlyBtn.getLayoutParams();
        // Horizontal: the first button gets a right margin and the second a left margin, so with
        // margin = 8 dp the gap between them is 16 dp. Vertical: both stretch to full width with
        // side margins, and the second gets a top margin to separate it from the first.
        if (orientation == LinearLayout.HORIZONTAL) {
            layoutParams1.setMargins(0, 0, margin, 0);
            layoutParams2.setMargins(margin, 0, 0, 0);
        } else {
            // The existing LayoutParams objects are changed in place; no new params are created.
            layoutParams1.width = layoutParams2.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams1.setMargins(margin, 0, margin, 0);
            layoutParams2.setMargins(margin, margin, margin, 0);
        }
        return this;
    }

    public final void applyButtonStyle(Button btn, BtnStyle btnStyle) {
        // A null btnStyle throws NullPointerException at the switch; the default branch is reached
        // by no current constant. STROKE changes only the background and leaves the text color as
        // it was.
        switch (btnStyle) {
            case SOLID:
                btn.setBackgroundResource(R.drawable.selector_comm_dialog_solid_btn_bg);
                btn.setTextColor(Color.WHITE);
                break;
            case STROKE:
                btn.setBackgroundResource(R.drawable.selector_comm_dialog_stroke_btn_bg);
                break;
            case TRANSPARENT:
                btn.setBackgroundColor(Color.TRANSPARENT);
                btn.setTextColor(Color.BLACK);
                break;
            case DELETE:
                btn.setBackgroundResource(R.drawable.selector_comm_dialog_delete_btn_bg);
                // The danger color is looked up through UsageStatsUtils.getContext(), not the
                // button's own context, so that call must return a usable context.
                btn.setTextColor(UsageStatsUtils.getContext().getColor(R.color.colorDanger));
                break;
            default:
                break;
        }
    }

    /**
     * 设置内容
     */
    public CommAlertDialog setContentView(View view) {
        // 确保内容布局中没有其他视图
        binding.contentLayout.removeAllViews();
        // setContentView and setCustomView do the same thing: each call replaces the previous
        // content view.
        binding.contentLayout.addView(view);
        return this;
    }

    /**
     * 设置输入框提示
     */
    public CommAlertDialog setHint(CharSequence hint) {
        // The hint is set even while the input field is hidden; it appears once
        // setInputVisible(true) is called.
        binding.txtEt.setHint(hint);
        return this;
    }

    /**
     * 设置第一个按钮
     */
    public CommAlertDialog setFirstButton(@StringRes int res, OnButtonClickListener onButtonClickListener) {
        binding.firstBtn.setVisibility(View.VISIBLE);
        binding.firstBtn.setText(res);
        // Each setter variant wraps the listener in its own helper class, built with this wrapper
        // and the caller's listener, and replaces any earlier click listener.
        binding.firstBtn.setOnClickListener(new FirstButtonResClickListener(this, onButtonClickListener));
        return this;
    }

    /**
     * 设置第一个按钮
     */
    public CommAlertDialog setFirstButton(CharSequence text, OnButtonClickListener onButtonClickListener) {
        binding.firstBtn.setVisibility(View.VISIBLE);
        binding.firstBtn.setText(text);
        binding.firstBtn.setOnClickListener(new FirstButtonTextClickListener(this, onButtonClickListener));
        return this;
    }

    public CommAlertDialog setFirstButtonListener(OnButtonClickListener onButtonClickListener) {
        binding.firstBtn.setVisibility(View.VISIBLE);
        // Only replaces the click handler; the button keeps whatever text it already has.
        binding.firstBtn.setOnClickListener(new FirstButtonClickListener(this, onButtonClickListener));
        return this;
    }

    public CommAlertDialog setFirstButtonStyle(BtnStyle btnStyle) {
        binding.firstBtn.setVisibility(View.VISIBLE);
        applyButtonStyle(binding.firstBtn, btnStyle);
        return this;
    }

    public CommAlertDialog setFirstButtonText(@StringRes int res) {
        binding.firstBtn.setVisibility(View.VISIBLE);
        binding.firstBtn.setText(res);
        return this;
    }

    public CommAlertDialog setFirstButtonText(CharSequence text) {
        binding.firstBtn.setVisibility(View.VISIBLE);
        binding.firstBtn.setText(text);
        return this;
    }

    /**
     * 设置消息
     */
    public CommAlertDialog setMessage(@StringRes int res) {
        binding.msg.setVisibility(View.VISIBLE);
        binding.msg.setText(res);
        return this;
    }

    public CommAlertDialog setMessage(CharSequence text) {
        binding.msg.setVisibility(View.VISIBLE);
        binding.msg.setText(text);
        return this;
    }

    public CommAlertDialog setMessageRes(@StringRes int res) {
        // Resolves the string through the dialog's context and then behaves like setMessageText;
        // setMessage(int) reaches the same result through TextView.setText(int).
        return setMessageText(dialog.getContext().getResources().getString(res));
    }

    public CommAlertDialog setMessageText(CharSequence text) {
        binding.msg.setVisibility(View.VISIBLE);
        binding.msg.setText(text);
        return this;
    }

    /**
     * Takes Gravity flags and affects only the message view.
     */
    public CommAlertDialog setMessageGravity(int gravity) {
        binding.msg.setGravity(gravity);
        return this;
    }

    public CommAlertDialog setSecondButton(@StringRes int res, OnButtonClickListener onButtonClickListener) {
        binding.secondlyBtn.setVisibility(View.VISIBLE);
        binding.secondlyBtn.setText(res);
        binding.secondlyBtn.setOnClickListener(new SecondButtonResClickListener(this, onButtonClickListener));
        return this;
    }

    public CommAlertDialog setSecondButton(CharSequence text, OnButtonClickListener onButtonClickListener) {
        binding.secondlyBtn.setVisibility(View.VISIBLE);
        binding.secondlyBtn.setText(text);
        binding.secondlyBtn.setOnClickListener(new SecondButtonTextClickListener(this, onButtonClickListener));
        return this;
    }

    public CommAlertDialog setSecondButtonListener(OnButtonClickListener onButtonClickListener) {
        binding.secondlyBtn.setVisibility(View.VISIBLE);
        binding.secondlyBtn.setOnClickListener(new SecondButtonClickListener(this, onButtonClickListener));
        return this;
    }

    public CommAlertDialog setSecondButtonStyle(BtnStyle btnStyle) {
        binding.secondlyBtn.setVisibility(View.VISIBLE);
        applyButtonStyle(binding.secondlyBtn, btnStyle);
        return this;
    }

    public CommAlertDialog setSecondButtonText(@StringRes int res) {
        binding.secondlyBtn.setVisibility(View.VISIBLE);
        binding.secondlyBtn.setText(res);
        return this;
    }

    public CommAlertDialog setSecondButtonText(CharSequence text) {
        binding.secondlyBtn.setVisibility(View.VISIBLE);
        binding.secondlyBtn.setText(text);
        return this;
    }

    public CommAlertDialog setTitleRes(@StringRes int res) {
        // setTitleRes and setTitleResource are identical; both resolve the string and delegate to
        // setTitle.
        return setTitle(dialog.getContext().getResources().getString(res));
    }

    public CommAlertDialog setTitleResource(@StringRes int res) {
        return setTitle(dialog.getContext().getResources().getString(res));
    }

    public CommAlertDialog setTitle(CharSequence text) {
        // The title view becomes visible only once a title is set.
        binding.title.setText(text);
        binding.title.setVisibility(View.VISIBLE);
        return this;
    }

    public interface OnButtonClickListener {
        /**
         * Signature for button callbacks: the handler receives a CommAlertDialog and the clicked
         * View.
         */
        void onClick(CommAlertDialog pop, View v);
    }

    /**
     * 设置自定义View，或使用{@link #setContentView(View)}
     *
     * @param view 自定义View
     */
    @SuppressLint("CutPasteId")
    public CommAlertDialog setCustomView(View view) {
        // 确保内容布局中没有其他视图
        binding.contentLayout.removeAllViews();
        binding.contentLayout.addView(view);
        return this;
    }

    /**
     * 设置文本输入框是否可见
     */
    public CommAlertDialog setInputVisible(boolean isVisible) {
        // false uses GONE rather than INVISIBLE, so a hidden field takes up no layout space.
        binding.txtEt.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        return this;
    }

}
