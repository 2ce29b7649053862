package com.pribenex.tank.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry field for a 5-digit US ZIP code. The listener hears onSucess once all 5 digits are in,
 * and onInput on any other edit (the code is then incomplete).
 */
public class ZIPCode extends AppCompatEditText {
    private static final int LENGTH = 5;
    private OnInputListener onInputListener;

    public interface OnInputListener {
        void onSucess(String zipCode);

        void onInput();
    }

    public ZIPCode(Context context) {
        super(context);
        init();
    }

    public ZIPCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZIPCode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setSingleLine();
        addTextChangedListener(new MTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Text set before a listener exists (setZipCode on start) is not reported.
                if (onInputListener == null) {
                    return;
                }
                if (s.length() == LENGTH) {
                    onInputListener.onSucess(s.toString());
                } else {
                    onInputListener.onInput();
                }
            }
        });
    }

    public void setZipCode(String zipCode) {
        setText(zipCode);
        setSelection(length());
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }
}
