/*
 * Lets the user drag the call-location view around its container by changing the container's left
 * and top padding, and keeps an indicator bar at the opposite edge from that view. A move is
 * measured from raw screen coordinates between successive move events, so the view follows the
 * finger even though the layout under it shifts. On finger-up, a second release within 500 ms of
 * the previous one centres the view horizontally. A single release asks the activity to save the
 * position. Every event ends with placeIndicator, so the indicator is updated after the padding
 * changes.
 */
package com.ixvatra.security.commumgr;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

final class CallLocateDragListener implements View.OnTouchListener{
	
	final  CallLocateLayoutActivity activity;
	
	/**
	 * Event time of the most recent ACTION_UP, used to detect a second release within 500 ms.
	 */
	private long lastTouchTime;
	/**
	 * Raw screen coordinates of the previous move event; both at 0 means no baseline has been
	 * recorded yet for this gesture.
	 */
	private int lastRawX;
	private int lastRawY;
	
	public CallLocateDragListener( CallLocateLayoutActivity parent ) {
		activity = parent;
		lastTouchTime = 0;
		lastRawX = 0;
		lastRawY = 0;
	}
	
	/**
	 * Flips the indicator to the bottom when the view's top padding is under 75 dp (with density
	 * 2.0, under 150 px). It flips the indicator to the top when the view is within about one and
	 * a half indicator heights of the bottom. In between, the indicator keeps its current layout.
	 */
	final void 
	placeIndicator() {
		int paddingTop = activity.locateLayout.getPaddingTop();
		if( paddingTop < 75.0F * activity.density ) {	//	if near top edge, place the indicator at bottom of screen
			RelativeLayout.LayoutParams rlparam = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
			rlparam.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
			activity.indicatorView.setLayoutParams( rlparam );
			
		}
		else if( paddingTop > activity.locateLayout.getHeight() - activity.indicatorView.getHeight() * 1.5 - activity.locateView.getHeight() ) {
			RelativeLayout.LayoutParams rlparam = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
			rlparam.addRule( RelativeLayout.ALIGN_PARENT_TOP );
			activity.indicatorView.setLayoutParams( rlparam );
		}	
	}
	
	@Override
	public boolean onTouch( View v, MotionEvent event ) {
		int canvasWidth = activity.locateLayout.getWidth();
		int canvasHeight = activity.locateLayout.getHeight();
		
		// The largest padding that still keeps the whole view inside the container; with a 480 px
		// canvas and a 120 px view, this is 360.
		int paddingRightLimit = canvasWidth - activity.locateView.getWidth();;
		int paddingBottomLimit = canvasHeight - activity.locateView.getHeight();
		
		switch( event.getAction() ) {
		
			case MotionEvent.ACTION_DOWN:
				// Resetting the baseline makes the first move of a new gesture only record where
				// the finger is, so the view does not jump.
				lastRawX = lastRawY = 0;
				break;
			case MotionEvent.ACTION_MOVE: 
				if( lastRawX != 0 || lastRawY != 0 ) {
					// New position is the old padding plus the finger's movement: padding 300,
					// last raw x 100, now 200 gives 400, which the clamp below cuts to 360.
					int newPaddingLeft = activity.locateLayout.getPaddingLeft() - lastRawX + (int) event.getRawX(); 
					int newPaddingTop = activity.locateLayout.getPaddingTop() - lastRawY + (int) event.getRawY();
			
					lastRawX = (int) event.getRawX();
					lastRawY = (int) event.getRawY();
						
					if( newPaddingLeft < 0 )			
						newPaddingLeft = 0;
					else if( newPaddingLeft > paddingRightLimit )
						newPaddingLeft = paddingRightLimit;
					if( newPaddingTop < 0 )			
						newPaddingTop = 0;
					else if( newPaddingTop > paddingBottomLimit )
						newPaddingTop = paddingBottomLimit;
					activity.locateLayout.setPadding( newPaddingLeft, newPaddingTop, 0, 0 );				
				}
				else {
					lastRawX = (int) event.getRawX();
					lastRawY = (int) event.getRawY();
				}
				break;
			// A quick second release moves the view to the horizontal centre (360 / 2 = 180) and
			// leaves the top unchanged. Only a single release calls savePosition.
			case MotionEvent.ACTION_UP:
					// 判断双击
				if( lastTouchTime + 500 > event.getEventTime() ) {
					activity.locateLayout.setPadding( paddingRightLimit / 2, activity.locateLayout.getPaddingTop(), 0, 0 );
				}
				else {
					activity.savePosition();
					System.gc();
				}
				lastTouchTime = event.getEventTime();
				break;
			default:
				break;
		}
		placeIndicator();
		// Returning true consumes the down event, which is what makes the following move and up
		// events arrive here.
		return true;
	}
}
