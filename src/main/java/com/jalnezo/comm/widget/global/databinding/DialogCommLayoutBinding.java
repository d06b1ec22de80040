/*
 * Gives typed access to dialog_comm_layout: a title and message text, an edit text, a frame for
 * custom content and a row holding two buttons. The constructor finds them all by id, once.
 * inflate and bind both end there.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.RootBinding;

/** Binding for dialog_comm_layout. */
public final class DialogCommLayoutBinding implements RootBinding {

    private final LinearLayout rootView;
    public final TextView title;
    public final TextView msg;
    public final EditText txtEt;
    public final FrameLayout contentLayout;
    public final LinearLayout btnLayout;
    public final Button firstBtn;
    public final Button secondlyBtn;

    /**
     * Each lookup searches the whole tree under the root, so nested views such as the buttons
     * inside btnLayout are found directly.
     */
    private DialogCommLayoutBinding(LinearLayout rootView) {
        this.rootView = rootView;
        title = rootView.findViewById(R.id.title);
        msg = rootView.findViewById(R.id.msg);
        txtEt = rootView.findViewById(R.id.txt_et);
        contentLayout = rootView.findViewById(R.id.content_layout);
        btnLayout = rootView.findViewById(R.id.btn_layout);
        firstBtn = rootView.findViewById(R.id.first_btn);
        secondlyBtn = rootView.findViewById(R.id.secondly_btn);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogCommLayoutBinding inflate(LayoutInflater inflater) {
        // Inflated detached, so a dialog that uses it must set getRoot as its content.
        return bind(inflater.inflate(R.layout.dialog_comm_layout, null, false));
    }

    public static DialogCommLayoutBinding bind(View rootView) {
        // The root must be a LinearLayout or the cast throws; an id the layout lacks leaves that
        // field null.
        return new DialogCommLayoutBinding((LinearLayout) rootView);
    }
}
