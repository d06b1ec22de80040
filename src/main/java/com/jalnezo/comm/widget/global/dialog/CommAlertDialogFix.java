/*
 * Sets up a dialog the same way as CommAlertDialog's constructor: it picks the theme from isInput,
 * inflates a different layout binding, makes the dialog not cancellable, clears the window
 * background and hides the input field. It has no setters, so callers configure it by working on
 * the public binding and dialog fields directly.
 */
package com.jalnezo.comm.widget.global.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.DialogCommLayoutFixBinding;

import unnamed.AppDialog;
import unnamed.DimenUtils;

public class CommAlertDialogFix {
    public final AppDialog dialog;
    public final DialogCommLayoutFixBinding binding;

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

    public CommAlertDialogFix(Context context, boolean isInput) {
        int styleRes = isInput ? R.style.CommInputDialog : R.style.CommDialog;
        binding = DialogCommLayoutFixBinding.inflate(LayoutInflater.from(context));
        AppDialog.Builder builder = new AppDialog.Builder(context,styleRes);
        builder.setView(binding.getRoot());
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DimenUtils.dpToPx(context, 8.0F);
        DimenUtils.dpToPx(context, 4.0F);
        binding.txtEt.setVisibility(View.GONE);
    }

    public interface OnButtonClickListener {
        void onClick(CommAlertDialogFix pop, View v);
    }

}
