package org.elriro.mac.menu;

import com.apple.mrj.MRJAboutHandler;
import com.apple.mrj.MRJApplicationUtils;

import java.awt.EventQueue;

/**
 * Corresponds to a menu item (or toolbar item) like "About" : displays information about the program.
 * Typically, such an item appears in the Help menu under Windows, and in the Application menu under MacOS.
 *
 */
class AboutItem extends MacItem implements MRJAboutHandler, Runnable {
	/**
	 * Delegates to the registered components.
	 * Uses invokeLater to execute the handler in the event-dispatch thread.
	 * This method is called when a user chooses the &quot;About&quot; item in the application menu, on MRJ.
	 */
	public void handleAbout() {
		// Listeners are queued to run later on the event-dispatch thread instead of inside this
		// MRJ callback, so they may work with AWT and Swing components.
		EventQueue.invokeLater(this);
	}
	
	/**
	 * Forwards a new ActionEvent to all the listeners. Used by handleAbout.
	 */
	public void run() {
		fireActionPerformed();
	}
	
	protected void register() {
		// Called once from MacItem.registerHelper; after that MRJ calls handleAbout each time the
		// item is chosen.
		MRJApplicationUtils.registerAboutHandler(this);
	}
}
