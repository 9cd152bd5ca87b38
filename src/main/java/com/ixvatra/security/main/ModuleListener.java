/*
 * Callback contract for selecting an item by position and for a done signal.
 */
package com.ixvatra.security.main;

public interface ModuleListener {

    public void onItemSelected( int position );
    
    public void onDone( );

}
