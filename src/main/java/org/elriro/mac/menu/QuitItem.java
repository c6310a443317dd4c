package org.elriro.mac.menu;

import com.apple.mrj.MRJApplicationUtils;
import com.apple.mrj.MRJQuitHandler;

import java.awt.EventQueue;

/**
 * Corresponds to a menu item like Exit: quits the program or closes the application.
 * Typically, such an item appears in the File menu under Windows, and in the Application
 * menu under MacOS. The implementation registers a MRJQuitHandler with MRJ.
 * The listeners should call System.exit() only if they want to quit.
 *
 */
class QuitItem extends MacItem implements MRJQuitHandler, Runnable {
	/**
	 * Schedules the registered listeners with invokeLater, then throws an IllegalStateException
	 * to pass control to the actual application that will have to call System.exit()
	 * as needed.
	 * @throws IllegalStateException always.
	 */
	public void handleQuit() {
		// Listeners are queued before the throw, so they still run even though this method never
		// returns normally.
		EventQueue.invokeLater(this);
		// The throw tells MRJ not to quit on its own. The program ends only if a listener calls
		// System.exit.
		throw new IllegalStateException("Quit to passing control to the application.");
	}
	
	/** Default implementation used after a handleQuit() call. */
	public void run() {
		fireActionPerformed();
	}
	
	protected void register() {
		// Called once from MacItem.registerHelper; MRJ then calls handleQuit on each quit request.
		MRJApplicationUtils.registerQuitHandler(this);
	}
}
