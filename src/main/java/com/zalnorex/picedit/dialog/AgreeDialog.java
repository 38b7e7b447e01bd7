/*
 * A non-cancelable consent dialog: onCreate inflates dialog_agree and wires its two buttons, and
 * each tap first closes the dialog and then calls the matching method of the listener given to
 * setOnBtnClickListener.
 */
package com.zalnorex.picedit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zalnorex.picedit.R;

/**
 * Asks the user to accept the user agreement and the privacy policy; each button closes it and
 * tells the listener.
 */
public class AgreeDialog extends Dialog {

    private OnBtnClickListener mListener;

    public AgreeDialog(Context context) {
        super(context);
        // Back presses and outside taps cannot close it, so the two buttons are the only way out.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agree);
        findViewById(R.id.id_tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener is called without a null check, so setOnBtnClickListener must come
                // before either button can be tapped.
                mListener.clickNoBtn();
            }
        });
        findViewById(R.id.id_tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mListener.clickAgreeBtn();
            }
        });
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        mListener = listener;
    }

    public interface OnBtnClickListener {
        void clickNoBtn();

        void clickAgreeBtn();
    }
}
