package com.pelnefen.widget;

import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * Number picker: + and - buttons around a text field. Holding a button steps repeatedly; stepping
 * past either end wraps to the other.
 */
public class NumberPicker extends LinearLayout implements View.OnClickListener,
		View.OnLongClickListener, View.OnTouchListener, View.OnFocusChangeListener {

	/** Plain decimal text. */
	public static final PickerFormatter DEFAULT_FORMATTER = new PlainPickerFormatter();

	static final char[] DIGIT_CHARACTERS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };

	final Handler mHandler;
	/**
	 * Set only by the public constructors. Any other subclass must set this and mRunnable itself.
	 */
	InputFilter mNumberInputFilter;
	/**
	 * Posted on a long press, so it must not be null by then.
	 */
	Runnable mRunnable;
	final EditText mText;
	private final View mIncrementButton;
	private final View mDecrementButton;

	String[] mDisplayedValues;
	int mStart;
	int mEnd;
	int mCurrent;
	/**
	 * These flags give the repeat direction. They are set on a long press and cleared on release.
	 */
	boolean mIncrement;
	boolean mDecrement;
	long mSpeed = 300;
	private PickerFormatter mFormatter;

	public NumberPicker(Context context, AttributeSet attrs) {
		// Vertical layout. The repeater, key listener and filter are installed after the shared
		// constructor has found mText.
		this(context, attrs, R.layout.number_picker, VERTICAL);
		mRunnable = new PickerRepeater(this);
		mNumberInputFilter = new PickerKeyListener(this);
		mText.setFilters(new InputFilter[] { new PickerInputFilter(this) });
	}

	/** Builds the picker from a layout holding the ids increment, decrement and picker_input. */
	NumberPicker(Context context, AttributeSet attrs, int layout, int orientation) {
		super(context, attrs);
		setOrientation(orientation);
		// The layout's children are attached to this view, so the findViewById calls below find
		// them.
		LayoutInflater.from(context).inflate(layout, this, true);
		mHandler = new Handler();
		mIncrementButton = findViewById(R.id.increment);
		mDecrementButton = findViewById(R.id.decrement);
		// Both buttons share one set of listeners, and the handlers tell them apart by id.
		for (View button : new View[] { mIncrementButton, mDecrementButton }) {
			button.setOnClickListener(this);
			button.setOnLongClickListener(this);
			button.setOnTouchListener(this);
		}
		mText = (EditText) findViewById(R.id.picker_input);
		mText.setOnFocusChangeListener(this);
		// Starts as number input. setRange switches to text once displayed values are given.
		mText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
	}

	public void setFormatter(PickerFormatter formatter) {
		mFormatter = formatter;
	}

	/** Milliseconds between steps while a button is held. */
	public void setSpeed(long speed) {
		mSpeed = speed;
	}

	public void setRange(int start, int end) {
		setRange(start, end, null);
	}

	/** With displayedValues, entry i is shown for the value start + i. */
	public void setRange(int start, int end, String[] displayedValues) {
		// Resets the current value to start. displayedValues needs end - start + 1 entries; for
		// example, 1..12 needs 12.
		mDisplayedValues = displayedValues;
		mStart = start;
		mEnd = end;
		mCurrent = start;
		updateView();
		// Text input lets names be typed. A later call without values leaves the text type in
		// place.
		if (displayedValues != null) {
			mText.setRawInputType(InputType.TYPE_CLASS_TEXT);
		}
	}

	public void setCurrent(int current) {
		// Unlike changeCurrent, this does not wrap. With displayed values, current must lie in
		// start..end, or updateView indexes outside the array.
		mCurrent = current;
		updateView();
	}

	/** Takes a typed value first, as leaving the field does. */
	public int getCurrent() {
		validateInput();
		return mCurrent;
	}

	/** False disables the buttons and the text field. */
	public void setChangeable(boolean changeable) {
		mIncrementButton.setEnabled(changeable);
		mDecrementButton.setEnabled(changeable);
		mText.setEnabled(changeable);
	}

	/** Past one end the value wraps to the other. */
	void changeCurrent(int current) {
		// Anything past an end jumps to the other end, not by the overshoot. With 1..12, 13 and 20
		// both give 1, and 0 gives 12.
		if (current > mEnd) {
			current = mStart;
		} else if (current < mStart) {
			current = mEnd;
		}
		mCurrent = current;
		updateView();
	}

	void updateView() {
		if (mDisplayedValues == null) {
			// A set formatter takes precedence over plain decimal text.
			mText.setText(mFormatter != null ? mFormatter.format(mCurrent) : String.valueOf(mCurrent));
		} else {
			// The index is offset by start, so with range 1..12 the value 1 shows entry 0.
			mText.setText(mDisplayedValues[mCurrent - mStart]);
		}
		// Puts the cursor at the end so typing appends.
		mText.setSelection(mText.getText().length());
	}

	@Override
	public void onClick(View v) {
		// Takes the typed text first, so the step starts from what is shown rather than the last
		// stored value.
		validateInput();
		if (v.getId() == R.id.increment) {
			changeCurrent(mCurrent + 1);
		} else if (v.getId() == R.id.decrement) {
			changeCurrent(mCurrent - 1);
		}
	}

	@Override
	public boolean onLongClick(View v) {
		// Losing focus commits a typed value through onFocusChange before repeating starts.
		mText.clearFocus();
		if (v.getId() == R.id.increment) {
			mIncrement = true;
		} else {
			mDecrement = true;
		}
		mHandler.post(mRunnable);
		// Returning true consumes the long press, so no click follows on release.
		return true;
	}

	/** Releasing a button stops the repeat. */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			mIncrement = false;
			mDecrement = false;
		}
		// Returning false lets the button's own click and long-click handling still see the event.
		return false;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			validateInput();
		}
	}

	/** Takes the typed value if it is within the range, then shows the current value. */
	private void validateInput() {
		String str = String.valueOf(mText.getText());
		// Empty text keeps the current value, and updateView then refills the field.
		if (!"".equals(str)) {
			int val = getSelectedPos(this, str);
			// Unreadable text comes back as start and so sets the value to start. A number outside
			// the range is ignored.
			if (val >= mStart && val <= mEnd) {
				mCurrent = val;
			}
		}
		updateView();
	}

	/**
	 * The value a text stands for: with displayed values the first entry starting with it (ignoring
	 * case), else the number it reads as; start if neither.
	 */
	static int getSelectedPos(NumberPicker picker, String str) {
		if (picker.mDisplayedValues != null) {
			// Matching ignores case and the first matching entry wins. With "Jan" and "June",
			// typing "j" gives "Jan".
			str = str.toLowerCase();
			for (int i = 0; i < picker.mDisplayedValues.length; i++) {
				if (picker.mDisplayedValues[i].toLowerCase().startsWith(str)) {
					return picker.mStart + i;
				}
			}
		}
		// Without a prefix match, the text is still read as a plain number.
		try {
			return Integer.parseInt(str);
		} catch (NumberFormatException e) {
			// Non-numeric text and numbers too large for an int both give start.
			return picker.mStart;
		}
	}
}
