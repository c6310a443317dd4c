/*
 * Builds an AWT frame whose Color menu recolours a label and which also carries About, Options and
 * Exit items obtained from ApplicationItemFactory. Each application item is registered with a
 * label and menu, and only then given a listener, because both item implementations throw
 * IllegalStateException for listeners added before registration. isAddedToMenu decides whether
 * separators and the Help menu are shown, so the same code lays out correctly whether the items
 * become real menu entries or MRJ application-menu handlers. The prompt flag is shared state:
 * PreferencesDialog writes it and doQuit reads it to decide whether to ask before exiting.
 */
package org.elriro.mac.menu.demo;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import org.elriro.mac.menu.ApplicationItem;
import org.elriro.mac.menu.ApplicationItemFactory;

/**
 * A demonstration AWT application that uses the application items.
 * You can choose a color between red, green and blue
 * or simply quit the program by using the Exit menu item.
 * You can configure the prompt to quit from the Options menu item (this menu item is
 * in the application menu on MacOS and in the Color menu elsewhere).
 */
public class AWTDemo extends Frame {
	/**
	 * Package-private so PreferencesDialog can write it; starts false, so by default Exit quits
	 * without asking.
	 */
	boolean prompt;
	private Label label;
	
	public AWTDemo() {
		super("AWTDemo");
		pack();
		
		prompt = false;
		label = new Label("Choose a color...");
		add(label, "Center");
		setSize(400, 300);
		
		// Red, Green, Blue, then Options and Exit (each preceded by a separator when added to the menu);
		// About goes in the Help menu
		Menu colorMenu = new Menu("Color");
		Menu helpMenu = new Menu("Help");
		MenuItem redItem = new MenuItem("Red", new MenuShortcut(KeyEvent.VK_R));
		MenuItem greenItem = new MenuItem("Green", new MenuShortcut(KeyEvent.VK_G));
		MenuItem blueItem = new MenuItem("Blue", new MenuShortcut(KeyEvent.VK_B));
		// Each factory call yields an MRJ-backed item when mrj.version is set and forcePortable is
		// not true, otherwise a JavaItem that inserts a real MenuItem.
		ApplicationItem aboutItem = ApplicationItemFactory.createAboutItem();
		ApplicationItem prefsItem = ApplicationItemFactory.createPreferencesItem();
		ApplicationItem quitItem = ApplicationItemFactory.createQuitItem();
		
		colorMenu.add(redItem);
		colorMenu.add(greenItem);
		colorMenu.add(blueItem);
		// Only JavaItem returns true here; MRJ items stay out of colorMenu, so adding the
		// separator anyway would leave a trailing divider after Blue.
		if (prefsItem.isAddedToMenu())
			colorMenu.addSeparator();
		prefsItem.register("Options...", colorMenu);
		
		if (quitItem.isAddedToMenu())
			colorMenu.addSeparator();
		quitItem.register("Exit", new MenuShortcut(KeyEvent.VK_X), colorMenu);
		aboutItem.register("About...", helpMenu);
		
		redItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doRed();
			}
		});
		
		greenItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doGreen();
			}
		});
		blueItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doBlue();
			}
		});
		// Must come after the register calls above, since addActionListener throws
		// IllegalStateException on an item that is not registered yet.
		aboutItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doAbout();
			}
		});
		prefsItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doPreferences();
			}
		});
		quitItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doQuit();
			}
		});
		
		MenuBar menuBar = new MenuBar();
		menuBar.add(colorMenu);
		// With MRJ items the About entry lives in the application menu, so helpMenu would be empty
		// and is kept off the bar.
		if (aboutItem.isAddedToMenu())
			menuBar.add(helpMenu);
		setMenuBar(menuBar);
		
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				doQuit();	// closing the window behaves like Exit
			}
		});
	}
	
	private void doRed() {
		label.setText("You choose red.");
		label.setForeground(Color.red);
	}
	
	private void doGreen() {
		label.setText("You choose green.");
		label.setForeground(Color.green);
	}
	
	private void doBlue() {
		label.setText("You choose blue.");
		label.setForeground(Color.blue);
	}
	
	private void doAbout() {
		AboutDialog dialog = new AboutDialog(this, this);
		dialog.show();
	}
	
	private void doPreferences() {
		PreferencesDialog dialog = new PreferencesDialog(this, this);
		dialog.show();
	}
	
	/**
	 * show() on the modal PromptDialog blocks until it is disposed, so isYes() is read only after
	 * the user answers. With prompt false the program exits at once.
	 */
	final void doQuit() {
		if (prompt) {
			PromptDialog dialog = new PromptDialog(this, this);
			dialog.show();
			if (!dialog.isYes())
				return;
		}
		System.exit(0);
	}
	
	static class AboutDialog extends Dialog {
		private final AWTDemo owner;
		
		public AboutDialog(AWTDemo owner, Frame parent) {
			super(parent, "About AWTDemo", true);
			this.owner = owner;
			
			setResizable(false);
			add(new Label("AWTDemo Demonstrates the use of the org.elriro.mac.menu package."), "North");
			add(new Label("You can obtain the package from menus.example/mac."), "Center");
			add(new Label("\u00A9 2003, Alex Sample. Distributed under the artistic license."), "South");
			
			addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					dispose();
				}
			});
			pack();
		}
	}
	
	static class PreferencesDialog extends Dialog {
		Checkbox checkbox;
		final AWTDemo owner;
		
		public PreferencesDialog(AWTDemo owner, Frame parent) {
			super(parent, "Preferences", true);
			this.owner = owner;
			
			setResizable(false);
			// The box starts from owner.prompt, but its state is copied back only when the dialog
			// window is closed, so toggling it has no effect until then.
			checkbox = new Checkbox("Prompt before closing", owner.prompt);
			add(checkbox);
			
			addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					owner.prompt = checkbox.getState();
					dispose();
				}
			});
			pack();
		}
	}
	
	static class PromptDialog extends Dialog {
		/**
		 * Stays false unless Yes is pressed; closing the window also goes through doNo, so any way
		 * out other than Yes cancels the quit.
		 */
		private boolean result;
		private final AWTDemo owner;
		
		public PromptDialog(AWTDemo owner, Frame parent) {
			super(parent, "AWTDemo", true);
			this.owner = owner;
			
			setResizable(false);
			add(new Label("Do you really want to quit?"), "Center");
			Button okButton = new Button("Yes");
			Button cancelButton = new Button("No");
			Container buttons = new Panel();
			buttons.add(okButton);
			buttons.add(cancelButton);
			add(buttons, "South");
			
			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					doYes();
				}
			});
			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					doNo();
				}
			});
			
			addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					doNo();
				}
			});
			pack();
		}
		
		/**
		 * dispose() ends the modal show() call in doQuit, which then reads result.
		 */
		final void doYes() {
			result = true;
			dispose();
		}
		
		final void doNo() {
			result = false;
			dispose();
		}
		
		private boolean isYes() {
			return result;
		}
	}
	
	/**
	 * Constructing the frame builds and registers every menu item before show() makes it visible.
	 */
	public static final void main(String arg[]) {
		AWTDemo demo = new AWTDemo();
		demo.show();
	}
}
