/*
 * Reads one line from the owner's reader, passes any non-empty line to the owner, then reschedules
 * itself on the owner's handler: 200 ms after a line, 1000 ms otherwise.
 */
package com.ixvatra.security.monitor2;

final class LogPoller implements Runnable {

	final ProcessLogMonitor owner;
    LogPoller(ProcessLogMonitor o){
        owner = o;
    }
    
    @Override
	public final void run() {
    	String line = null;
        try {
	         line = owner.reader.readLine();
        }
        catch (Exception e) {
	         e.printStackTrace();
        }
        if (line != null && line.length() != 0) {
        	owner.handleLine(line);
   	        owner.handler.postDelayed(this, 200);
        }
        else {
   	        owner.handler.postDelayed(this, 1000);
        }
    }

}
