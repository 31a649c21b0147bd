/*
 * A numeric password field capped at six characters. Each edit that leaves it exactly six
 * characters long passes the text to the OnBackData listener.
 */
package com.fenroren.xiaoniu.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-digit password box. Once the sixth digit is typed, the whole entry is handed to the
 * OnBackData listener.
 */
public class MyEditTest extends EditText {

	private static final int LENGTH = 6;

	public interface OnBackData {
		void onDataBack(String s);
	}

	private OnBackData backData;

	public MyEditTest(Context context) {
		this(context, null);
	}

	public MyEditTest(Context context, AttributeSet attrs) {
		super(context, attrs);
		setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		// The length filter cuts longer input, such as a paste, down to six, so afterTextChanged
		// sees a length of six only when the cap is reached.
		setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Fires again after any edit that ends at six, for example deleting the sixth
				// digit and typing another. With no listener set, a full entry is ignored.
				if (s.length() == LENGTH && backData != null) {
					backData.onDataBack(s.toString());
				}
			}
		});
	}

	public void setBackData(OnBackData backData) {
		this.backData = backData;
	}
}
