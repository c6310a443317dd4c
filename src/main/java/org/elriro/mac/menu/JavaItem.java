package org.elriro.mac.menu;

import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * The application item implementation used on non-MacOS systems.
 * We just create the item and insert it in the menu.
 * Of course, this implementation cannot be used in a toolbar !!!
 * We should use a JComponent in the toolbar.
 *
 */
class JavaItem implements ApplicationItem {
	/** The AWT version of the item. */
	private MenuItem item = null;
	
	/** The Swing version of the item. */
	private JMenuItem jitem = null;
	
	/**
	 * Registers the application item with a label.
	 * If an item is already registered, then an IllegalStateException is thrown.
	 * @param label the label to use.
	 * @param menu the menu in which to add the item.
	 */
	public void register(String label, Menu menu) throws IllegalStateException {
		// Plain AWT item with no shortcut.
		register(label, null, menu);
	}
	
	/**
	 * Registers the application item with a label and a keyboard shortcut.
	 * If an item is already registered, then an IllegalStateException is thrown.
	 * @param label the label to use.
	 * @param shortcut the shortcut to use or null to have no shortcut.
	 * @param menu the menu in which to add the item.
	 */
	public void register(String label, MenuShortcut shortcut, Menu menu) throws IllegalStateException {
		// An item may be registered only once, across all AWT and Swing overloads. At most one of
		// item and jitem is ever set, and the other methods rely on that.
		if (item != null || jitem != null)
			throw new IllegalStateException(ApplicationItemFactory.resources.getString("registered"));
		
		// A null shortcut gives an item without a shortcut.
		item = new MenuItem(label, shortcut);
		// The item is appended at the end of the menu, so the caller controls its place by the
		// order of calls.
		menu.add(item);
	}
	
	/**
	 * Registers the application item with a label.
	 * If an item is already registered, then an IllegalStateException is thrown.
	 * @param label the label to use.
	 * @param menu the menu in which to add the item.
	 */
	public void register(String label, JMenu menu) throws IllegalStateException {
		// Label only: no icon and no accelerator.
		register(label, null, null, menu);
	}
	
	/**
	 * Registers the application quit/about/preferences item with an icon only.
	 * If an item is already registered, then an IllegalStateException is thrown.
	 * @param icon the icon for the item.
	 * @param menu the menu in which to add the item.
	 */
	public void register(Icon icon, JMenu menu) throws IllegalStateException {
		// Icon-only item: the label is null.
		register(null, icon, null, menu);
	}
	
	/**
	 * Registers the application quit/about/preferences item with a label and an icon.
	 * If an item is already registered, then an IllegalStateException is thrown.
	 * @param label the label to use.
	 * @param icon the icon for the item or null to have no icon.
	 * @param menu the menu in which to add the item.
	 * @see #register(Icon, JMenu)
	 */
	public void register(String label, Icon icon, JMenu menu) throws IllegalStateException {
		// Label and icon with no accelerator.
		register(label, icon, null, menu);
	}

	/**
	 * Registers the application quit/about/preferences item with a label and a mnemonic.
	 * If an item is already registered, then an IllegalStateException is thrown.
	 * @param label the label to use.
	 * @param mnemonic the mnemonic as a VK_ value (see KeyEvent).
	 * @param menu the menu in which to add the item.
	 */
	public void register(String label, int mnemonic, JMenu menu) throws IllegalStateException {
		// The int argument selects the mnemonic overload, not the icon one.
		register(label, mnemonic, null, menu);
	}
	
	/**
	 * Registers the application item with a label and a shortcut.
	 * If an item is already registered, then an IllegalStateException is thrown.
	 * @param label the label to use.
	 * @param stroke the shortcut to use or null to have no shortcut.
	 * @param menu the menu in which to add the item.
	 * @see KeyStroke
	 */
	public void register(String label, KeyStroke stroke, JMenu menu) throws IllegalStateException {
		// Label and accelerator with no icon.
		register(label, null, stroke, menu);
	}
	
	/**
	 * Registers the application item with an icon and a shortcut.
	 * If an item is already registered, then an IllegalStateException is thrown.
	 * @param icon the icon for the item.
	 * @param stroke the shortcut to use or null to have no shortcut.
	 * @param menu the menu in which to add the item.
	 * @see KeyStroke
	 */
	public void register(Icon icon, KeyStroke stroke, JMenu menu) throws IllegalStateException {
		// Icon and accelerator with a null label.
		register(null, icon, stroke, menu);
	}
	
	/**
	 * Registers the application item with a label, an icon and a shortcut.
	 * If an item is already registered, then an IllegalStateException is thrown.
	 * @param label the label to use.
	 * @param icon the icon for the item or null to have no icon.
	 * @param stroke the shortcut to use or null to have no shortcut.
	 * @param menu the menu in which to add the item.
	 * @see KeyStroke
	 * @see #register(Icon, JMenu)
	 */
	public void register(String label, Icon icon, KeyStroke stroke, JMenu menu) throws IllegalStateException {
		// Same one-time rule as the AWT overload. It also rejects a second call after an AWT
		// registration.
		if (item != null || jitem != null)
			throw new IllegalStateException(ApplicationItemFactory.resources.getString("registered"));
		
		// Either label or icon may be null, but not usefully both.
		jitem = new JMenuItem(label, icon);
		// An accelerator is set only when one is given; otherwise the item keeps the JMenuItem
		// default.
		if (stroke != null)
			jitem.setAccelerator(stroke);
		menu.add(jitem);
	}
	
	/**
	 * Registers the application item with a label, a mnemonic and a shortcut.
	 * If an item is already registered, then an IllegalStateException is thrown.
	 * @param label the label to use.
	 * @param mnemonic the mnemonic as a VK_ value (see KeyEvent).
	 * @param stroke the shortcut to use or null to have no shortcut.
	 * @param menu the menu in which to add the item.
	 * @see KeyStroke
	 */
	public void register(String label, int mnemonic, KeyStroke stroke, JMenu menu) throws IllegalStateException {
		if (item != null || jitem != null)
			throw new IllegalStateException(ApplicationItemFactory.resources.getString("registered"));
		
		// JMenuItem(String, int) treats the int as a mnemonic key, not a shortcut.
		jitem = new JMenuItem(label, mnemonic);
		if (stroke != null)
			jitem.setAccelerator(stroke);
		menu.add(jitem);
	}
	
	/**
	 * Adds the specified action listener to receive action events from the actual AWT/Swing item.
	 * An IllegalStateException is thrown if the menu item has not been registered yet
	 * (which means that no Swing or AWT item has been created yet).
	 * The resulting effect is undefined if either the registration or the action registration
	 * is done in another thread than the event-dispatch thread.
	 * @param listener the new ActionListener to be notified when an operation is done.
	 * @see #removeActionListener(ActionListener)
	 */
	public void addActionListener(ActionListener listener) throws IllegalStateException {
		// Listeners attach to the real component, so they get its own ActionEvents with that item
		// as source. The AWT field is tested first, but only one field is ever non-null.
		if (item != null)
			item.addActionListener(listener);
		else if (jitem != null)
			jitem.addActionListener(listener);
		else
			throw new IllegalStateException(ApplicationItemFactory.resources.getString("not.registered"));			
	}
	
	/**
	 * Removes the specified action listener so that it no longer receives action events from
	 * the actual AWT/Swing item. If the menu item has not been registered
	 * with a valid AWT or Swing item (by calling the register method), then an
	 * IllegalStateException is thrown. The resulting effect is undefined if either the registration
	 * or the action registration is done in another thread than the event-dispatch thread.
	 * @param listener the ActionListener to remove.
	 * @see #addActionListener(ActionListener)
	 */
	public void removeActionListener(ActionListener listener) throws IllegalStateException {
		// Fails the same way as addActionListener when register has not been called yet.
		if (item != null)
			item.removeActionListener(listener);
		else if (jitem != null)
			jitem.removeActionListener(listener);
		else
			throw new IllegalStateException(ApplicationItemFactory.resources.getString("not.registered"));
	}
	
	/** On any non-MacOS system, we always return true. */
	public boolean isAddedToMenu() {
		// True even before registration, because register always puts the item into the given
		// menu. Callers use this to decide on separators and on adding the menu itself.
		return true;
	}
}
