package org.elriro.mac.menu;

import com.apple.mrj.MRJApplicationUtils;
import com.apple.mrj.MRJPrefsHandler;

import java.awt.EventQueue;

/**
 * Corresponds to a menu item (or toolbar item) like "Options" : lets the user change properties.
 * Typically, such an item appears in the File or Edit menu under Windows, and in the Application
 * menu under MacOS.
 *
 */
class PreferencesItem extends MacItem implements MRJPrefsHandler, Runnable {
	/**
	 * Delegates to the registered components.
	 * Uses invokeLater to execute the handler in the event-dispatch thread.
	 * This method is called when a user chooses the &quot;Preferences&quot; item in the application menu, on MRJ.
	 */
	public void handlePrefs() {
		// Listeners are queued to run later on the event-dispatch thread, not inside this MRJ
		// callback.
		EventQueue.invokeLater(this);
	}
	

	/**
	 * Forwards a new ActionEvent to the listeners.
	 * Used by handlePrefs.
	 */
	public void run() {
		fireActionPerformed();
	}
	
	protected void register() {
		// Called once from MacItem.registerHelper; MRJ then calls handlePrefs whenever Preferences
		// is chosen.
		MRJApplicationUtils.registerPrefsHandler(this);
	}
}
