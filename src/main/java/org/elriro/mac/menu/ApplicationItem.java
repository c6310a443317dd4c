package org.elriro.mac.menu;

import java.awt.Menu;
import java.awt.MenuShortcut;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.KeyStroke;

/**
 * An application-level menu item (Quit/Exit, About or Preferences/Options), created by
 * ApplicationItemFactory. It is registered once, with one of the register methods, and then
 * notifies its ActionListeners when it is selected.
 * On MacOS the item goes to the application menu and the given menu is left untouched;
 * elsewhere the item is added to the given menu.
 * @see ApplicationItemFactory
 */
public interface ApplicationItem {
	/**
	 * Registers the application item with a label.
	 * If an item is already registered, then an IllegalStateException is thrown.
	 * @param label the label to use.
	 * @param menu the menu in which to add the item.
	 */
	public void register(String label, Menu menu) throws IllegalStateException;
	
	/**
	 * Registers the application item with a label and a keyboard shortcut.
	 * If an item is already registered, then an IllegalStateException is thrown.
	 * @param label the label to use.
	 * @param shortcut the shortcut to use or null to have no shortcut.
	 * @param menu the menu in which to add the item.
	 */
	public void register(String label, MenuShortcut shortcut, Menu menu) throws IllegalStateException;
	
	/**
	 * Registers the application item with a label.
	 * If an item is already registered, then an IllegalStateException is thrown.
	 * @param label the label to use.
	 * @param menu the menu in which to add the item.
	 */
	public void register(String label, JMenu menu) throws IllegalStateException;
	
	/**
	 * Registers the application item with an icon only.
	 * If an item is already registered, then an IllegalStateException is thrown.
	 * @param icon the icon for the item.
	 * @param menu the menu in which to add the item.
	 */
	public void register(Icon icon, JMenu menu) throws IllegalStateException;
	
	/**
	 * Registers the application item with a label and an icon.
	 * If an item is already registered, then an IllegalStateException is thrown.
	 * @param label the label to use.
	 * @param icon the icon for the item or null to have no icon.
	 * @param menu the menu in which to add the item.
	 */
	public void register(String label, Icon icon, JMenu menu) throws IllegalStateException;
	
	/**
	 * Registers the application item with a label and a mnemonic.
	 * If an item is already registered, then an IllegalStateException is thrown.
	 * @param label the label to use.
	 * @param mnemonic the mnemonic as a VK_ value (see KeyEvent).
	 * @param menu the menu in which to add the item.
	 */
	public void register(String label, int mnemonic, JMenu menu) throws IllegalStateException;
	
	/**
	 * Registers the application item with a label and a shortcut.
	 * If an item is already registered, then an IllegalStateException is thrown.
	 * @param label the label to use.
	 * @param stroke the shortcut to use or null to have no shortcut.
	 * @param menu the menu in which to add the item.
	 */
	public void register(String label, KeyStroke stroke, JMenu menu) throws IllegalStateException;
	
	/**
	 * Registers the application item with an icon and a shortcut.
	 * If an item is already registered, then an IllegalStateException is thrown.
	 * @param icon the icon for the item.
	 * @param stroke the shortcut to use or null to have no shortcut.
	 * @param menu the menu in which to add the item.
	 */
	public void register(Icon icon, KeyStroke stroke, JMenu menu) throws IllegalStateException;
	
	/**
	 * Registers the application item with a label, an icon and a shortcut.
	 * If an item is already registered, then an IllegalStateException is thrown.
	 * @param label the label to use.
	 * @param icon the icon for the item or null to have no icon.
	 * @param stroke the shortcut to use or null to have no shortcut.
	 * @param menu the menu in which to add the item.
	 */
	public void register(String label, Icon icon, KeyStroke stroke, JMenu menu) throws IllegalStateException;
	
	/**
	 * Registers the application item with a label, a mnemonic and a shortcut.
	 * If an item is already registered, then an IllegalStateException is thrown.
	 * @param label the label to use.
	 * @param mnemonic the mnemonic as a VK_ value (see KeyEvent).
	 * @param stroke the shortcut to use or null to have no shortcut.
	 * @param menu the menu in which to add the item.
	 */
	public void register(String label, int mnemonic, KeyStroke stroke, JMenu menu) throws IllegalStateException;
	
	/**
	 * Adds the specified action listener, notified when the item is selected.
	 * An IllegalStateException is thrown if the item has not been registered yet.
	 * @param listener the new ActionListener to be notified when an operation is done.
	 * @see #removeActionListener(ActionListener)
	 */
	public void addActionListener(ActionListener listener) throws IllegalStateException;
	
	/**
	 * Removes the specified action listener so that it is no longer notified.
	 * An IllegalStateException is thrown if the item has not been registered yet.
	 * @param listener the ActionListener to remove.
	 * @see #addActionListener(ActionListener)
	 */
	public void removeActionListener(ActionListener listener) throws IllegalStateException;
	
	/**
	 * Returns true if the register methods put the item into the given menu, false if the item
	 * goes elsewhere (the application menu on MacOS). Callers use it to decide on separators
	 * and on adding a menu that would otherwise stay empty.
	 * @return true if the item is added to the caller's menu.
	 */
	public boolean isAddedToMenu();
}
