/*
 * Builds a fresh AWTDemo before each test and disposes it afterwards. The tests send events
 * straight to its menu items, buttons and windows, then check the label, the prompt field and
 * whether each dialog was disposed. Without MRJ, Options and Exit go into the Color menu and About
 * goes into Help.
 */
package org.elriro.mac.menu.demo;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuComponent;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Drives AWTDemo's menus and dialogs without showing them. Needs a display. */
public class AWTDemoTest {
	private AWTDemo demo;
	
	@Before
	public void createDemo() {
		demo = new AWTDemo();
	}
	
	@After
	public void disposeDemo() {
		demo.dispose();
	}
	
	/**
	 * Delivers an action event to a menu item directly, so no menu has to be shown.
	 */
	private static void click(MenuComponent item, String command) {
		item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, command));
	}
	
	@Test
	public void menuBarHoldsColorAndHelpMenus() {
		Menu colorMenu = demo.getMenuBar().getMenu(0);
		// "-" is the label AWT gives a separator, so the Color menu holds three colours, Options
		// and Exit, with a separator before each of the last two.
		String[] labels = {"Red", "Green", "Blue", "-", "Options...", "-", "Exit"};
		assertEquals(labels.length, colorMenu.getItemCount());
		for (int i = 0; i < labels.length; i++)
			assertEquals(labels[i], colorMenu.getItem(i).getLabel());
		Menu helpMenu = demo.getMenuBar().getMenu(1);
		assertEquals("Help", helpMenu.getLabel());
		assertEquals("About...", helpMenu.getItem(0).getLabel());
	}
	
	@Test
	public void colorItemsColourTheLabel() {
		Menu colorMenu = demo.getMenuBar().getMenu(0);
		Label label = (Label) demo.getComponent(0);
		String[] texts = {"You choose red.", "You choose green.", "You choose blue."};
		Color[] colors = {Color.red, Color.green, Color.blue};
		for (int i = 0; i < texts.length; i++) {
			click(colorMenu.getItem(i), colorMenu.getItem(i).getLabel());
			assertEquals(texts[i], label.getText());
			assertEquals(colors[i], label.getForeground());
		}
	}
	
	@Test
	public void preferencesDialogSavesPromptWhenClosed() {
		// The checkbox starts unticked. Closing the window copies its state into demo.prompt and
		// disposes the dialog.
		AWTDemo.PreferencesDialog dialog = new AWTDemo.PreferencesDialog(demo, demo);
		assertFalse(dialog.checkbox.getState());
		dialog.checkbox.setState(true);
		dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
		assertTrue(demo.prompt);
		assertFalse(dialog.isDisplayable());
	}
	
	@Test
	public void promptDialogAnswersYesAndNo() throws Exception {
		// isYes is private, so reflection makes it callable for the check.
		Method isYes = AWTDemo.PromptDialog.class.getDeclaredMethod("isYes", new Class[0]);
		isYes.setAccessible(true);
		String[] answers = {"Yes", "No"};
		for (int i = 0; i < answers.length; i++) {
			AWTDemo.PromptDialog dialog = new AWTDemo.PromptDialog(demo, demo);
			// Component 1 is the button panel, with Yes at index 0 and No at index 1, so i == 0
			// must answer true.
			Container buttons = (Container) dialog.getComponent(1);
			Button button = (Button) buttons.getComponent(i);
			assertEquals(answers[i], button.getLabel());
			button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, answers[i]));
			assertEquals(Boolean.valueOf(i == 0), isYes.invoke(dialog, new Object[0]));
			assertFalse(dialog.isDisplayable());
		}
	}
}
