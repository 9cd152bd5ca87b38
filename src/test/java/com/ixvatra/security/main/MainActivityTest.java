package com.ixvatra.security.main;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ikingsoftjp.mguardprooem1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static boolean shows(View tab, int drawableId) {
        Drawable expected = tab.getResources().getDrawable(drawableId);
        return tab.getBackground().getConstantState() == expected.getConstantState();
    }

    @Test
    public void twoTabsSwitchBackgroundsWithThePage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View left = activity.findViewById(R.id.leftTab);
        View right = activity.findViewById(R.id.rightTab);
        ViewFlow flow = (ViewFlow) activity.findViewById(R.id.main_flow);
        assertEquals(2, flow.getChildCount());
        assertEquals(true, shows(left, R.drawable.main_left_icon) && shows(right, R.drawable.main_right_icon));

        flow.setSelection(1);
        assertEquals(1, flow.selectedIndex);
        assertEquals(true, shows(left, R.drawable.main_right_icon) && shows(right, R.drawable.main_left_icon));

        left.performClick();
        assertEquals(0, flow.selectedIndex);
        assertEquals(true, shows(left, R.drawable.main_left_icon));
    }
}
