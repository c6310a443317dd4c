/*
 * Checks that ApplicationItemFactory picks the Mac or the portable item from two system
 * properties, that portable items land in AWT and Swing menus and forward their events, and that
 * Mac items stay out of menus and pass the label to listeners on the event-dispatch thread. Each
 * test sets the properties it needs, and the @After method clears them again. Wrong use, such as
 * adding a listener too early or registering twice, must throw IllegalStateException with the
 * bundle's text.
 */
package org.elriro.mac.menu;

import static org.junit.Assert.*;

import java.awt.EventQueue;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import org.junit.After;
import org.junit.Test;

import com.apple.mrj.MRJAboutHandler;
import com.apple.mrj.MRJPrefsHandler;
import com.apple.mrj.MRJQuitHandler;

/** Tests the items as ApplicationItemFactory makes them, on both paths. Needs a display. */
public class ApplicationItemTest {
	/** Records the command of each event and whether all came on the event-dispatch thread. */
	static class Recorder implements ActionListener {
		/**
		 * Holds the action command of each event in the order the events arrived.
		 */
		List commands = new ArrayList();
		/**
		 * Starts true, and the &= in actionPerformed turns it false for good once any event
		 * arrives off the dispatch thread.
		 */
		boolean onEventThread = true;
		
		public void actionPerformed(ActionEvent e) {
			commands.add(e.getActionCommand());
			onEventThread &= EventQueue.isDispatchThread();
		}
	}
	
	/**
	 * System properties are global to the JVM, so without this cleanup a Mac setting would change
	 * the factory's choice in later tests.
	 */
	@After
	public void clearProperties() {
		System.clearProperty("mrj.version");
		System.clearProperty("org.elriro.mac.menu.forcePortable");
	}
	
	@Test
	public void factoryChoosesMrjOnlyWhenMrjVersionIsSetAndNotForcedPortable() {
		// Expects no mrj.version at the start, so the factory falls back to the portable item.
		assertTrue(ApplicationItemFactory.createQuitItem() instanceof JavaItem);
		System.setProperty("mrj.version", "3.3");
		assertTrue(ApplicationItemFactory.createQuitItem() instanceof QuitItem);
		assertTrue(ApplicationItemFactory.createAboutItem() instanceof AboutItem);
		assertTrue(ApplicationItemFactory.createPreferencesItem() instanceof PreferencesItem);
		// The forcePortable flag wins over mrj.version, so About becomes a JavaItem again.
		System.setProperty("org.elriro.mac.menu.forcePortable", "true");
		assertTrue(ApplicationItemFactory.createAboutItem() instanceof JavaItem);
	}
	
	@Test
	public void portableItemJoinsAwtMenuAndForwardsItsActions() {
		Menu menu = new Menu("Color");
		ApplicationItem quitItem = ApplicationItemFactory.createQuitItem();
		quitItem.register("Exit", new MenuShortcut(KeyEvent.VK_X), menu);
		assertTrue(quitItem.isAddedToMenu());
		MenuItem item = menu.getItem(0);
		assertEquals("Exit", item.getLabel());
		assertEquals(KeyEvent.VK_X, item.getShortcut().getKey());
		
		Recorder recorder = new Recorder();
		quitItem.addActionListener(recorder);
		// Dispatching ACTION_PERFORMED straight to the AWT item reaches its listeners without
		// opening the menu; the second dispatch, sent after removal, must not be recorded, so the
		// list holds one "Exit".
		item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, "Exit"));
		quitItem.removeActionListener(recorder);
		item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, "Exit"));
		assertEquals(Arrays.asList(new String[] {"Exit"}), recorder.commands);
	}
	
	@Test
	public void portableItemJoinsSwingMenuWithMnemonicAndAccelerator() {
		JMenu menu = new JMenu("File");
		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_O, KeyEvent.CTRL_MASK);
		ApplicationItem prefsItem = ApplicationItemFactory.createPreferencesItem();
		prefsItem.register("Options...", KeyEvent.VK_O, stroke, menu);
		JMenuItem item = menu.getItem(0);
		assertEquals("Options...", item.getText());
		assertEquals(KeyEvent.VK_O, item.getMnemonic());
		assertEquals(stroke, item.getAccelerator());
		
		Recorder recorder = new Recorder();
		prefsItem.addActionListener(recorder);
		// With no action command set, the Swing item uses its text as the command, so "Options..."
		// is recorded.
		item.doClick();
		assertEquals(Arrays.asList(new String[] {"Options..."}), recorder.commands);
	}
	
	@Test
	public void mrjItemsStayOutOfMenuAndDeliverLabelOnEventThread() throws Exception {
		System.setProperty("mrj.version", "3.3");
		ApplicationItem aboutItem = ApplicationItemFactory.createAboutItem();
		ApplicationItem prefsItem = ApplicationItemFactory.createPreferencesItem();
		ApplicationItem quitItem = ApplicationItemFactory.createQuitItem();
		Menu menu = new Menu("Color");
		aboutItem.register("About...", menu);
		prefsItem.register("Options...", new JMenu());
		quitItem.register("Exit", new MenuShortcut(KeyEvent.VK_X), menu);
		// Every register call left the AWT menu empty, because the Mac items go to the application
		// menu.
		assertEquals(0, menu.getItemCount());
		assertFalse(aboutItem.isAddedToMenu());
		
		Recorder recorder = new Recorder();
		// This listener is added before the recorder, and its exception must not keep the recorder
		// from getting "About...".
		aboutItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				throw new RuntimeException("a failing listener");
			}
		});
		aboutItem.addActionListener(recorder);
		// A listener that removes itself must not keep the next one from its event.
		prefsItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				((ApplicationItem) e.getSource()).removeActionListener(this);
			}
		});
		prefsItem.addActionListener(recorder);
		quitItem.addActionListener(recorder);
		
		((MRJAboutHandler) aboutItem).handleAbout();
		((MRJPrefsHandler) prefsItem).handlePrefs();
		try {
			((MRJQuitHandler) quitItem).handleQuit();
			fail("handleQuit must leave quitting to the application");
		} catch (IllegalStateException expected) {
		}
		// Waits for the queued listeners.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		assertEquals(Arrays.asList(new String[] {"About...", "Options...", "Exit"}), recorder.commands);
		assertTrue(recorder.onEventThread);
	}
	
	@Test
	public void misuseThrowsWithBundleMessage() {
		String registered = ApplicationItemFactory.resources.getString("registered");
		String notRegistered = ApplicationItemFactory.resources.getString("not.registered");
		// The portable item and a Mac item are built directly, so both kinds are held to the same
		// rules whatever the system properties say.
		ApplicationItem[] items = {new JavaItem(), new AboutItem()};
		for (int i = 0; i < items.length; i++) {
			try {
				items[i].addActionListener(new Recorder());
				fail("a listener added before register");
			} catch (IllegalStateException e) {
				assertEquals(notRegistered, e.getMessage());
			}
			// A second register must fail even when it targets a different kind of menu.
			items[i].register("About...", new Menu());
			try {
				items[i].register("About...", new JMenu());
				fail("a second register");
			} catch (IllegalStateException e) {
				assertEquals(registered, e.getMessage());
			}
		}
	}
}
