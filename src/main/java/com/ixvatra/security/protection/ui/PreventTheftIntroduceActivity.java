/*
 * Five-page feature introduction that the user pages through by flinging left or right on a
 * ViewFlipper. Touches on the flipper go through onTouch to a GestureDetector, which calls
 * onFling; onFling moves currentPage, swaps the dot images so only the current dot uses
 * main_left_icon, and flips with a slide animation. On first run a popup image is shown, a
 * DelayedMessageThread is started with the handler and autoPlaying is set; in that mode, flinging
 * left past the last page first shows a toast and then opens the password step of the guide.
 */
package com.ixvatra.security.protection.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * 手机防盗 功能介绍界面，左右滑动翻页
 * 
 */
public class PreventTheftIntroduceActivity extends Activity implements
		GestureDetector.OnGestureListener, View.OnTouchListener {
	  private ViewFlipper flipper;
	  private GestureDetector gestureDetector;
	  /**
	   * Flings count only when they travel more than 20 pixels horizontally and move faster than
	   * 100 pixels per second along x.
	   */
	  private static final int MIN_FLING_DISTANCE = 20;
	  private static final int MIN_FLING_VELOCITY = 100;
	  private static final int ANIMATION_DURATION = 300;
	  private int currentPage;
	  private boolean autoPlaying;//首次启动，进入使用手机管家的进入
	  private DelayedMessageThread timerThread = null;//计时线程
	  private int endPressCount = 0;	//在最后一页继续滑动的次数
	  ImageView popupImage; //弹窗
	  /**
	   * Must equal both the number of pages added to the flipper and the number of dot views;
	   * onFling treats index PAGE_COUNT as one past the last page.
	   */
	  private static final int PAGE_COUNT = 5;
	  private ImageView[] pageDots = new ImageView[PAGE_COUNT];//底部的图片标签数
	  private Handler handler = new IntroduceHandler(this);
	  @Override
	  public void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
		  requestWindowFeature(Window.FEATURE_NO_TITLE);
		  setContentView(R.layout.kn_protection_introduce);
		  TextView txtView = (TextView) findViewById(R.id.custom_title_txt);
		  popupImage = (ImageView) findViewById(R.id.main_popup_window_id);
		  txtView.setText(R.string.protection_first_visit_title);  
		  this.flipper = (ViewFlipper) findViewById(R.id.flipper);
		  flipper.addView(createPage(R.string.protection_experience_dingwei_title,
				  R.string.protection_introduce_dingwei_txt,
		  			R.drawable.kn_protection_introduce_dingwei));
		  flipper.addView(createPage(R.string.protection_experience_xiaohui_title, 
				  	R.string.protection_introduce_xiaohui_txt, 
		  			R.drawable.kn_protection_introduce_xiaohui));
		  flipper.addView(createPage(R.string.protection_experience_suoding_title, 
			  	R.string.protection_introduce_suoding_txt, 
	  			R.drawable.kn_protection_introduce_suoding));
		  flipper.addView(createPage(R.string.protection_experience_baojing_title, 
			  	R.string.protection_introduce_baojing_txt, 
	  			R.drawable.kn_protection_introduce_baojing));
		  flipper.addView(createPage(R.string.protection_experience_huanka_title, 
			  	R.string.protection_introduce_huanka_txt, 
	  			R.drawable.kn_protection_introduce_huanka));
		  // The activity is the listener, so the detector's fling callback lands in onFling below.
		  this.gestureDetector = new GestureDetector(this);
		  this.flipper.setOnTouchListener(this);
		  this.currentPage=0;
		  // onDown returns false, so onTouch does not consume the down event; as a long-clickable
		  // view the flipper consumes it itself, which keeps later move and up events reaching
		  // onTouch so the detector sees the whole fling.
		  this.flipper.setLongClickable(true);
		  this.pageDots[0] = (ImageView) findViewById(R.id.introduce0);
		  this.pageDots[1] = (ImageView) findViewById(R.id.introduce1);
		  this.pageDots[2] = (ImageView) findViewById(R.id.introduce2);
		  // Dots 3 and 4 come from introduce4 and introduce5; what must line up with the page
		  // order is the array index, not the id.
		  this.pageDots[3] = (ImageView) findViewById(R.id.introduce4);
		  this.pageDots[4] = (ImageView) findViewById(R.id.introduce5);
		  this.pageDots[this.currentPage].setBackgroundResource(R.drawable.main_left_icon);
		  if (PreventTheftPrefs.isFirstRun(this)) {
			  this.popupImage.setVisibility(View.VISIBLE);
			  // Drawable alpha runs from 0 to 255, so 250 is nearly opaque.
			  this.popupImage.getBackground().setAlpha(250);
			  this.timerThread = new DelayedMessageThread(this, this.handler);
			  this.timerThread.start();
			  this.autoPlaying = true;
			  // The flag is cleared at once, so the popup and auto mode happen only on the first
			  // visit.
			  PreventTheftPrefs.setNotFirstRun(this);
		  }
	  }
	  
	  public boolean onTouch(View arg0, MotionEvent event) {
		  return this.gestureDetector.onTouchEvent(event);
	  }
	  
	  public boolean onDown(MotionEvent arg0) {
		  return false;
	  }
	  
	  public void onLongPress(MotionEvent arg0) {
	  }
	  
	  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		  return false;
	  }
	  
	  public void onShowPress(MotionEvent arg0) {
	  }
	  
	  public boolean onSingleTapUp(MotionEvent arg0) {
		  return false;
	  }
	  
	  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		  // Left fling: start x minus end x must exceed 20. Example: e1 at x=300 and e2 at x=180
		  // give 120, and a velocityX of -600 has an absolute value of 600 > 100, so the next page
		  // is shown.
		  if ((e1.getX() - e2.getX() > MIN_FLING_DISTANCE) 
				  && (Math.abs(velocityX) > MIN_FLING_VELOCITY)) {
			  if (this.popupImage != null) {
				  this.popupImage.setVisibility(View.GONE);
			  }
			  this.pageDots[this.currentPage].setBackgroundResource(R.drawable.main_right_icon);
			  this.currentPage++;
			  // Past the last page the index is clamped back to 4 and the last dot re-marked; the
			  // flipper does not move, so page five stays in view.
			  if (this.currentPage == PAGE_COUNT) {
				  this.currentPage = 4;
				  this.pageDots[this.currentPage].setBackgroundResource(R.drawable.main_left_icon);
				  if (this.autoPlaying) {
					  // endPressCount counts extra left flings on the last page: the first only
					  // shows the toast, the second opens the guide and resets the count, so a
					  // later visit needs two flings again.
					  if (endPressCount == 0) {
						  endPressCount++;
						  Toast.makeText(this, R.string.protection_introduce_end_toast, Toast.LENGTH_LONG).show();
					  } else {
						  endPressCount = 0;
						  startActivity(new Intent(this, PreventTheftGuideActivity.class));
					  }
				  }
			  } else {
				  this.pageDots[this.currentPage].setBackgroundResource(R.drawable.main_left_icon);
				  this.flipper.setInAnimation(slideInFromRight());
				  this.flipper.setOutAnimation(slideOutToLeft());
				  this.flipper.showNext();
			  }
		  } else if ((e2.getX() - e1.getX() > MIN_FLING_DISTANCE) 
				  && (Math.abs(velocityX) > MIN_FLING_VELOCITY)) {
			  // A right fling on the first page does nothing, so currentPage never drops below 0.
			  if (this.currentPage > 0) {
				  this.pageDots[this.currentPage].setBackgroundResource(R.drawable.main_right_icon);
				  this.currentPage--;
				  this.pageDots[this.currentPage].setBackgroundResource(R.drawable.main_left_icon);
				  this.flipper.setInAnimation(slideInFromLeft());
				  this.flipper.setOutAnimation(slideOutToRight());
				  this.flipper.showPrevious();
			  }
		  }
		  return false;
	  }
	  
	  /**
	   * RELATIVE_TO_PARENT values are fractions of the parent's size: x going from +1.0 to 0.0
	   * moves the new page from one full width to the right into place over 300 ms. A new
	   * animation is built for each fling.
	   */
	  private static Animation slideInFromRight() {
		  TranslateAnimation inFromRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, +1.0F, 
				  Animation.RELATIVE_TO_PARENT, 0.0F, 
				  Animation.RELATIVE_TO_PARENT, 0.0F, 
				  Animation.RELATIVE_TO_PARENT, 0.0F);
		  inFromRight.setDuration(ANIMATION_DURATION);
		  inFromRight.setInterpolator(new AccelerateInterpolator());
		  return inFromRight;
	  }
	  
	  private static Animation slideOutToLeft() {
		  TranslateAnimation outtoLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, 
				  Animation.RELATIVE_TO_PARENT, -1.0F, 
				  Animation.RELATIVE_TO_PARENT, 0.0F, 
				  Animation.RELATIVE_TO_PARENT, 0.0F);
		  outtoLeft.setDuration(ANIMATION_DURATION);
		  outtoLeft.setInterpolator(new AccelerateInterpolator());
		  return outtoLeft;
	  }	  
	  /**
	   * Mirror of slideInFromRight: x starts at -1.0, one full width to the left.
	   */
	  private static Animation slideInFromLeft() {
		  TranslateAnimation inFromLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 
				  -1.0F, 
				  Animation.RELATIVE_TO_PARENT, 0.0F, 
				  Animation.RELATIVE_TO_PARENT, 0.0F, 
				  Animation.RELATIVE_TO_PARENT, 0.0F);
		  inFromLeft.setDuration(ANIMATION_DURATION);
		  inFromLeft.setInterpolator(new AccelerateInterpolator());
		  return inFromLeft;
	  }
	  
	  private static Animation slideOutToRight() {
		  TranslateAnimation outToRight=new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, 
				  Animation.RELATIVE_TO_PARENT, 1.0F, 
				  Animation.RELATIVE_TO_PARENT, 0.0F,
				  Animation.RELATIVE_TO_PARENT, 0.0F);
		  outToRight.setDuration(ANIMATION_DURATION);
		  outToRight.setInterpolator(new AccelerateInterpolator());
		  return outToRight;
	  }
	  /**
	   * Inflates one page with no parent, then sets its title, body text and picture from the
	   * given resource ids; onCreate adds the returned view to the flipper.
	   */
	  private View createPage(int title, int info, int picture) {
		  LayoutInflater factory = LayoutInflater.from(this);
		  View view = factory.inflate(R.layout.kn_protection_introduce_info, null);
		  TextView titleText = (TextView) view.findViewById(R.id.introduce_title);
		  TextView infoText = (TextView) view.findViewById(R.id.introduce);
		  ImageView picView = (ImageView) view.findViewById(R.id.tu);
		  titleText.setText(title);
		  infoText.setText(info);
		  picView.setImageResource(picture);
		  return view;
	  }
	  
	  @Override
	  public boolean onKeyDown(int keyCode, KeyEvent event) {
		  // Back from the introduce screen always opens the main anti-theft screen. Only the first
		  // key event counts, and this screen closes itself (super is not called).
		  if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			  startActivity(new Intent(this, PreventTheftMainActivity.class));
			  finish();
		  }
		  return false;
	  }
	  
	  /**
	   * Same steps as the first-run block in onCreate: shows the popup, starts a new timer thread
	   * with the handler and enters auto mode.
	   */
	  private void showPopupAndStart() {
		  this.popupImage.setVisibility(View.VISIBLE);
		  this.popupImage.getBackground().setAlpha(250);
		  this.timerThread = new DelayedMessageThread(this, this.handler);
		  this.timerThread.start();
		  this.autoPlaying = true;
		  PreventTheftPrefs.setNotFirstRun(this);
	  }
}
