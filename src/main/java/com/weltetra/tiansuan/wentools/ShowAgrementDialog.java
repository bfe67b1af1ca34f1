/*
 * Inflates its layout through a view binding in the constructor and routes both buttons to one
 * listener with fixed ids. The listener can be set at any time after construction, and neither
 * button dismisses the dialog itself, so the listener decides what happens next.
 */
package com.weltetra.tiansuan.wentools;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.weltetra.tiansuan.databinding.TipsAgreeLayoutBinding;

/**
 * 用户协议和隐私协议提示框：同意报告 3，不同意报告 4。
 */
public class ShowAgrementDialog extends Dialog {
    private OnBtnClickListener onBtnClickListener;

    public interface OnBtnClickListener {
        void onClick(Integer id);
    }

    public ShowAgrementDialog(Context context) {
        super(context);
        TipsAgreeLayoutBinding binding = TipsAgreeLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.agreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before setOnBtnClickListener is called is ignored rather than failing.
                if (onBtnClickListener != null) onBtnClickListener.onClick(3);
            }
        });
        binding.notAgreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtnClickListener != null) onBtnClickListener.onClick(4);
            }
        });
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }
}
