/*
 * Inflates dialog_comm_layout_fix and exposes only its edit text. There is no bind method, and the
 * root is kept as a plain View with no cast.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.R;

import unnamed.RootBinding;

/** Binding for dialog_comm_layout_fix. */
public final class DialogCommLayoutFixBinding implements RootBinding {

    private final View rootView;
    public final EditText txtEt;

    private DialogCommLayoutFixBinding(View rootView) {
        this.rootView = rootView;
        // Null if the layout has no view with this id.
        this.txtEt = rootView.findViewById(R.id.txt_et);
    }

    public static DialogCommLayoutFixBinding inflate(LayoutInflater inflater) {
        return new DialogCommLayoutFixBinding(inflater.inflate(R.layout.dialog_comm_layout_fix, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
