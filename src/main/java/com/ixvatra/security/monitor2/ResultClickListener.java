/*
 * Handles the positive button of the malware dialog that ScanThread builds: it dismisses the
 * dialog and then acts according to the watcher. For the download watcher it deletes the file and
 * posts a success or failure notice through WatcherManager.postNotice. For the install and open
 * watchers it launches the system uninstall screen for the package.
 */
package com.ixvatra.security.monitor2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.commui.MessageDialog;

import java.io.File;

final class ResultClickListener implements View.OnClickListener {

	final ScanThread owner;
	final MessageDialog dialog; 
	final int watcherIndex;
	final String packageName;
	final String filePath;
	final CharSequence label;
    
	ResultClickListener(ScanThread owner, MessageDialog dialog, int watcherIndex, String packageName, String filePath, CharSequence label){
		this.owner = owner;
		this.dialog = dialog;
		this.watcherIndex = watcherIndex;
		this.packageName = packageName;
		this.filePath = filePath;
		this.label = label;
	}
	
	@Override
	public final void onClick(View v) {
        dialog.dismiss();
        
    	if(watcherIndex == WatcherManager.WATCHER_DOWNLOAD){
			File f = new File(filePath);
			String err = ""; 
			if(f.delete()){
				err = owner.owner.context.getString(R.string.msg_fw_delete_successed);
			}
			else{
				err = owner.owner.context.getString(R.string.msg_fw_delete_failed);
			}
			// The chosen message is a format string, filled in with the app label.
			err = String.format(err, label);
    	  	owner.owner.postNotice(watcherIndex, err);
    	}
    	if(watcherIndex == WatcherManager.WATCHER_INSTALL){
            Intent intent = new Intent(Intent.ACTION_DELETE, 
            		Uri.fromParts("package", packageName, null)); 
            // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed for
            // startActivity to launch from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.owner.context.getApplicationContext().startActivity(intent); 
    	}    	
    	if(watcherIndex == WatcherManager.WATCHER_OPEN){
            Intent intent = new Intent(Intent.ACTION_DELETE, 
            		Uri.fromParts("package", packageName, null)); 
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.owner.context.getApplicationContext().startActivity(intent); 
    	}    	
	}
}
