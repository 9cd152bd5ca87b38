/*
 * Task selection listener that treats selecting the last task index as completion, calling
 * completeTasks and then onDone. All other positions are ignored.
 */
package com.ixvatra.security.main;

final class MainModuleListener implements TaskSelectListener {
    
    private final MainActivity activity;

    MainModuleListener(MainActivity a){
	activity = a;
    }
    
    @Override
    public final  void  onSelected( int position ) {
	if( position == activity.lastTaskIndex ){
	    activity.completeTasks();
	    activity.onDone();
	}
    }

}
