package org.elriro.mac.menu;

import java.awt.Menu;
import java.awt.MenuShortcut;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.KeyStroke;

/**
 * This is the superclass of the QuitItem, AboutItem and PreferencesItem classes.
 * We do all the action listener registration here.
 *
 */
abstract class MacItem implements ApplicationItem {
	/** The label of the item, possibly null, used as the action command of fired events. */
	private String label = null;
	
	/** True only if the register method has been called. */
	private boolean registered = false;
	
	/** The registered listeners. */
	private ArrayList listeners = new ArrayList();
	
	/*
	 * The menu, icon, mnemonic and shortcut are ignored; the label only becomes
	 * the action command. The item is registered with MRJ so that when selected
	 * the ApplicationItem ActionListeners will be notified.
	 */
	
	public void register(String label, Menu menu) throws IllegalStateException {
		registerHelper(label);
	}

	public void register(String label, MenuShortcut shortcut, Menu menu) throws IllegalStateException {
		registerHelper(label);
	}
	

	public void register(String label, JMenu menu) throws IllegalStateException {
		registerHelper(label);
	}
	

	public void register(Icon icon, JMenu menu) throws IllegalStateException {
		// no label given
		registerHelper("");
	}
	

	public void register(String label, Icon icon, JMenu menu) throws IllegalStateException {
		registerHelper(label);
	}
	
	public void register(String label, int mnemonic, JMenu menu) throws IllegalStateException {
		registerHelper(label);
	}
	

	public void register(String label, KeyStroke stroke, JMenu menu) throws IllegalStateException {
		registerHelper(label);
	}
	

	public void register(Icon icon, KeyStroke stroke, JMenu menu) throws IllegalStateException {
		// no label given
		registerHelper("");
	}
	

	public void register(String label, Icon icon, KeyStroke stroke, JMenu menu) throws IllegalStateException {
		registerHelper(label);
	}
	

	public void register(String label, int mnemonic, KeyStroke stroke, JMenu menu) throws IllegalStateException {
		registerHelper(label);
	}
	
	public synchronized void addActionListener(ActionListener listener) throws IllegalStateException {
		// Listeners are accepted only after register, matching JavaItem, which has no component
		// before then.
		if (registered)
			listeners.add(listener);
		else
			throw new IllegalStateException(ApplicationItemFactory.resources.getString("not.registered"));
	}
	
	public synchronized void removeActionListener(ActionListener listener) throws IllegalStateException {
		if (registered) {
			// Removes only the first equal entry, so a listener added twice stays registered once.
			// An unknown listener is ignored.
			int index = listeners.indexOf(listener);
			if (index != -1)
				listeners.remove(index);
		} else {
			throw new IllegalStateException(ApplicationItemFactory.resources.getString("not.registered"));
		}
	}
	
	public boolean isAddedToMenu() {
		// The given menu is never touched, so callers can skip separators and menus that would
		// otherwise stay empty.
		return false;
	}
	
	/** Registers the matching handler with MRJ. */
	protected abstract void register();
	
	/** Registers the item if not already done or throws an IllegalStateException. */
	private void registerHelper(String label) throws IllegalStateException {
		// The flag is set before the MRJ call. If register() throws, the item still counts as
		// registered and cannot be registered again.
		if (registered)
			throw new IllegalStateException(ApplicationItemFactory.resources.getString("registered"));
		else {
			registered = true;
		}
		this.label = label;
		register();
	}
	
	/** Notifies all the registered listeners. */
	protected synchronized void fireActionPerformed() {
		// The source is this item and the command is the label: "" for icon-only registration, or
		// null if a null label was passed.
		ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, label);
		// This runs while holding the lock, so add and remove calls from other threads wait until
		// every listener has returned. A copy is walked, so a listener may add or remove listeners
		// during the event; the change takes effect from the next event.
		Iterator iter = new ArrayList(listeners).iterator();
		while (iter.hasNext()) {
			ActionListener listener = (ActionListener) iter.next();
			try {
				// An exception from one listener is printed, and the remaining listeners are still
				// notified.
				listener.actionPerformed(event);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
