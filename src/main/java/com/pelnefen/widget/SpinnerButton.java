package com.pelnefen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button that shows the chosen area and gives it back; a label or area set later replaces it.
 */
public class SpinnerButton extends Button {

	private String selectedArea;

	public SpinnerButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * A label is stored as the selected area, so getSelectedArea returns it afterwards.
	 */
	public void setLabel(String label) {
		setSelectedArea(label);
	}

	public void setSelectedArea(String area) {
		selectedArea = area;
		// The shown text always equals the stored area.
		setText(area);
	}

	public String getSelectedArea() {
		return selectedArea;
	}
}
