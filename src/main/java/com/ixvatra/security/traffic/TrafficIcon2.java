/*
 * A custom view draws a circular gauge. A filled cap at the top of the circle grows with the used
 * share, a bitmap is scaled to the cap's chord, and the remaining percentage is centred as text.
 * setProgress sets the text and a target start angle. startAnimation schedules ticks, and each
 * onTick moves currentAngle toward the target and invalidates, so onDraw renders the intermediate
 * angles.
 */
package com.ixvatra.security.traffic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ikingsoftjp.mguardprooem1.R;

public class TrafficIcon2 extends View implements TickCallback {
	private static final int ANIMATION_DURATION = 1000;
	private static final int ANIMATION_INTERVAL = 50;
	private static final int ANGLE_STEP = 5;

	private Paint arcPaint;
	private Paint textPaint;
	
	private String percentText;

	/**
	 * Arc start angle in degrees, kept within -270..-90. At -90 the cap is empty; at -270 it is a
	 * full circle.
	 */
	private int currentAngle;
	private int targetAngle;

	private RepeatingTask animator = new RepeatingTask();
	
	private float	density;
	
	public TrafficIcon2(Context context, AttributeSet attrs) {
		super(context, attrs);
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.FILL);        
        arcPaint.setColor(0xFFB0B5BA);
        density = this.getResources().getDisplayMetrics().density;

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(0xFF000000);
        textPaint.setTextSize(20 * this.getResources().getDisplayMetrics().density);

        // The constructor's setProgress(0, 100) also targets -90, so nothing is animating at
        // first.
        currentAngle = -90;
        
        setProgress(0, 100);
	}
	
	/**
	 * A zero first argument gives 100% and -90. A zero total, or a first argument at or above
	 * total, gives 0% and -270. Otherwise the ratio is clamped to 1..99%; 25 of 100 gives "75%"
	 * and angle -150. Only targetAngle changes here.
	 */
	public final void setProgress(long dataOver, long total) {
		float ratio;
		
        if (dataOver == 0) {
        	ratio = 1.0f;
        } else if (total == 0 || dataOver >= total) {
        	ratio = 0f;
        }
        else {
        	ratio = (float)(total - dataOver) / total;
            ratio = Math.max(Math.min(ratio, 0.99f), 0.01f);
        }
        
        percentText = String.format("%d%%", (int)(ratio * 100));
        targetAngle = angleFromRatio(ratio);
	}

	/**
	 * Schedules nothing when already at the target; this view is the tick callback.
	 */
	public final void startAnimation() {
        if (currentAngle != targetAngle) {
            animator.schedule(ANIMATION_DURATION, ANIMATION_INTERVAL, this);
        }
	}

	public final void stopAnimation() {
        animator.cancel();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {    
		super.onDraw(canvas);

		int w = getWidth();
        // The scale is relative to a 170-unit-wide reference layout. A width of 340 gives 2.0,
        // centre (170, 160) and radius 140.
        float ratio = (float)w / 170f;
        
        final int arcCenterX = (int)(ratio * 85 + 0.5f);
        final int arcCenterY = (int)(ratio * 80 + 0.5f);
        final int arcRadius = (int)(ratio * 70 + 0.5f);
        RectF rf = new RectF(arcCenterX - arcRadius, arcCenterY - arcRadius, 
        		arcCenterX + arcRadius, arcCenterY + arcRadius);
        // The sweep -2*start-180 keeps the arc symmetric about the top; start -150 sweeps 120
        // degrees to -30. useCenter is false, so the chord closes the filled shape. Because the
        // angle came from asin, the cap's height is (1 - ratio) of the diameter.
        canvas.drawArc(rf, currentAngle, -2*currentAngle - 180, false, arcPaint);   

        Rect rect = new Rect();
		Bitmap bitMap = null;    
		bitMap = BitmapFactory.decodeResource(getResources(), R.drawable.traffic_icon_notify);
		
		int x_bitmap = bitMap.getWidth();
		int y_bitmap = bitMap.getHeight();
		Bitmap resizeBitmap = null;
		Matrix matrix1 = new Matrix();
		float scaleBitmap = 0.0f;
        float bitmapX = 0.0f;
        float bitmapY = 0.0f;
        int newWidth = 0;
        int newHeight = 0;
        // No bitmap is drawn at the two extreme angles. Each branch scales its width to the chord
        // length, diameter*sin(aa), where aa is measured from vertical. Start -150 gives aa 60 and
        // a width of about 0.87 of the diameter. Each branch also uses its own vertical offsets.
        if(currentAngle!=-90 && currentAngle!=-270 ){
        	if(currentAngle>-180){
            	if(currentAngle>=-120){// -120 ~ -90
            		int diameterR = (int)(2.0f * (arcRadius - (int)ratio*3* density));
            		double aa= (-currentAngle-90)* Math.PI/180;
            		newWidth = (int)(diameterR * Math.sin(aa));
            		newHeight = (int)(diameterR * Math.cos(aa));
        			scaleBitmap = (float)newWidth/x_bitmap;
        			
            		bitmapX = arcCenterX-newWidth/2;
            		bitmapY = newHeight+newHeight/2+ratio*(3 * density);
                	
            	}else{// -180 ~ -120
            		int diameter = (int)(2.0f * (arcRadius - (int)ratio*3* density));
            		double aa= (-currentAngle-90)* Math.PI/180;
            		newWidth = (int)(diameter * Math.sin(aa));
            		newHeight = (int)(diameter * Math.cos(aa));
        			scaleBitmap = (float)newWidth/x_bitmap;
        			
            		bitmapX = arcCenterX-newWidth/2;
            		if(density > 1)
            			bitmapY = arcCenterY-newHeight/2-y_bitmap/2 + ratio*(3 * density);
            		else
            			bitmapY = arcCenterY-newHeight/2-y_bitmap/2 + ratio*(8 * density);
            	}
            }else if(currentAngle<-180){
            	if(currentAngle<=-240){// -270 ~ -240
            		int diameter = (int)(2.0f * (arcRadius - (int)ratio*3* density));
            		double aa= (currentAngle+270)* Math.PI/180;
            		newWidth = (int)(diameter * Math.sin(aa));
            		newHeight = (int)(diameter * Math.cos(aa));
        			scaleBitmap = (float)newWidth/x_bitmap;
        			
        			bitmapX = arcCenterX-newWidth/2;
        			if(density > 1)
        				bitmapY = arcCenterY*2 - ratio*(14*density);
        			else
        				bitmapY = arcCenterY*2 - ratio*(21*density);
            	}else if(currentAngle>=-240 && currentAngle<=-180){// -240 ~ -180
            		int diameter = (int)(2.0f * (arcRadius - (int)ratio*3* density));
            		double aa= (currentAngle+270)* Math.PI/180;
            		newWidth = (int)(diameter * Math.sin(aa));
            		newHeight = (int)(diameter * Math.cos(aa));
        			scaleBitmap = (float)newWidth/x_bitmap;
        			
            		bitmapX = arcCenterX-newWidth/2;
            		if(density > 1)
            			bitmapY = newHeight/2+arcCenterY-y_bitmap/2+ratio*(3*density);
            		else
            			bitmapY = newHeight/2+arcCenterY-y_bitmap/2+ratio*(8*density);
            	}
            }else if(currentAngle==-180){
        		int diameter = (int)(2.0f * (arcRadius - (int)ratio*3* density));
        		
        		newWidth = diameter;
    			scaleBitmap = (float)newWidth/x_bitmap;
    			
    			bitmapX = arcCenterX-arcRadius;
    			
    			if(density > 1)
    				bitmapY = arcCenterY-y_bitmap/2;
    			else
    				bitmapY = arcCenterY-y_bitmap/2+5*density*ratio;
            }
    		
    		// The scale is uniform, so the height follows the width.
    		matrix1.postScale(scaleBitmap, scaleBitmap);
			// If createBitmap rejects the scaled size, the catch returns early, and this frame
			// draws no percentage text.
			try{
	            resizeBitmap = Bitmap.createBitmap(bitMap, 0, 0,
	            		x_bitmap, y_bitmap, matrix1, true);
			}catch(java.lang.IllegalArgumentException e){
				e.printStackTrace();
				System.out.println("width----------->"+x_bitmap+"mCurrent--------->" + currentAngle );
				return;
			}
            canvas.drawBitmap(resizeBitmap, bitmapX, bitmapY, textPaint);
        }

        // Centres the text horizontally and places the baseline at half the view height plus half
        // the text height.
        textPaint.getTextBounds(percentText, 0, percentText.length(), rect);
        canvas.drawText(percentText, (getWidth() - rect.width()) / 2,
       		 (getHeight() + rect.height()) / 2, textPaint);            
	}   
	
	// 将剩余比例换算为圆弧起始角度 (-270 ~ -90)
	private static int angleFromRatio(float ratio) {    
		// asin(2*ratio-1) spans -90..90, so the result spans -270..-90. A ratio of 1 gives -90,
		// 0.5 gives -180 and 0 gives -270.
		return (int)(Math.asin((ratio - 0.5) * 2) * 180 / Math.PI + 90 - 270);
	}

	@Override
	public final boolean onTick(int token) {
		invalidate();        
        boolean needsAnimation = Math.abs(targetAngle - currentAngle) > ANGLE_STEP;
        if (!needsAnimation) {
            currentAngle = targetAngle;
        } else {
            if (targetAngle > currentAngle) {
                currentAngle += ANGLE_STEP;
            } else {
                currentAngle -= ANGLE_STEP;
            }   
        }   
        
        return needsAnimation;
	}
}
