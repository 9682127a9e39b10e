package com.blueware.rpm.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * An input box: wraps the EditText declared inside it in the layout and shows a status
 * (0 normal, 1 error, 2 accepted) as its background colour.
 */
public class InputView extends LinearLayout {

	public static final int STATUS_NORMAL = 0;
	public static final int STATUS_ERROR = 1;
	public static final int STATUS_ACCEPTED = 2;

	/**
	 * Told when the box gains or loses focus, and after each change of its text.
	 */
	public interface onEditTextFocusChangeListener {
		void onFocusChange(Editable s, boolean hasFocus);
	}

	private EditText editText;
	private onEditTextFocusChangeListener listener;

	public InputView(Context context) {
		super(context);
	}

	public InputView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Only direct children are searched, and the first EditText wins. Without one, no
		// listeners are added and getEditText returns "".
		for (int i = 0; i < getChildCount() && editText == null; i++) {
			View child = getChildAt(i);
			if (child instanceof EditText) {
				editText = (EditText) child;
			}
		}
		if (editText == null) {
			return;
		}
		// This replaces any focus listener already on the EditText, and setting another one later
		// removes this one.
		editText.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (listener != null) {
					// listener is read when the event fires, so it can be set before or after
					// inflation.
					listener.onFocusChange(editText.getText(), hasFocus);
				}
			}
		});
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (listener != null) {
					// Text changes use the same callback with the current focus, so hasFocus may
					// be the same as in the last call.
					listener.onFocusChange(s, editText.hasFocus());
				}
			}
		});
	}

	/** The current text, "" when there is no EditText. */
	public String getEditText() {
		return editText == null ? "" : editText.getText().toString();
	}

	public void setOnEditTextFocusChangeListener(onEditTextFocusChangeListener listener) {
		this.listener = listener;
	}

	/** Shows a status: 0 normal, 1 error (light red), 2 accepted (light green). */
	public void setStatus(int status) {
		// Any other value clears the background.
		switch (status) {
		case STATUS_ERROR:
			setBackgroundColor(Color.parseColor("#fde8e8"));
			break;
		case STATUS_ACCEPTED:
			setBackgroundColor(Color.parseColor("#e6f6e8"));
			break;
		default:
			setBackgroundColor(Color.TRANSPARENT);
			break;
		}
	}
}
