package org.elriro.mac.menu;

import java.util.ResourceBundle;

/**
 * The factory class used to create application-level menu items.
 * <br>
 * You should use a factory method from this class to create an application-level item.
 * The factory methods are called createQuitItem, createAboutItem and createPreferencesItem.
 * After creating the item, you can register actions or key stroke with the register methods.
 * You can also add any ActionListener to the resulting item, which will be notified when
 * the item is selected.
 * <blockquote>
 * <pre>
 * ApplicationItem aboutItem = ApplicationItemFactory.createAboutItem();
 * aboutItem.register(&quot;About this program...&quot;, menu);
 * aboutItem.addActionListener(new ActionListener() {
 *     public void actionPerformed(ActionEvent e) {
 *         displayAbout();
 *     }
 * });
 * </pre>
 * </blockquote>
 * This implementation is not thread safe.
 * <br>
 * To force the Portable implementation on any operating system, set the system property
 * &quot;org.elriro.mac.menu.forcePortable&quot; to true. Note that you must then set
 * the system property before attempting to create any application item.
 *
 */
public final class ApplicationItemFactory {
    /** The resources used by this package. */
    static ResourceBundle resources = ResourceBundle.getBundle("org.elriro.mac.menu.StringResources");
    
    /**
     * Creates an application Quit/Exit item. The item must be registered afterwards
     * (e.g. with a label) and an ActionListener must be added if interested
     * in the action that will be performed.
     * <br>
     * The default implementation does nothing (except firing an ActionEvent when selected).
     * @return an object that can be used in menus.
     */
    public static ApplicationItem createQuitItem() {
        // Each call returns a new, unregistered item. The MRJ class is chosen only when isMacOS()
        // holds; otherwise a JavaItem builds a real menu item.
        if (isMacOS())
        	return new QuitItem();
        else
        	return new JavaItem();
    }
    
    /**
     * Creates an application About item. The item must be registered afterwards
     * (e.g. with a label) and an ActionListener must be added if interested
     * in the action that will be performed.
     * <br>
     * The default implementation does nothing (except firing an ActionEvent when selected).
     * @return an object that can be used in menus.
     * @see #createQuitItem()
     */
    public static ApplicationItem createAboutItem() {
        // Same rule as createQuitItem: an MRJ handler item on MacOS, a plain JavaItem elsewhere.
        if (isMacOS())
        	return new AboutItem();
        else
        	return new JavaItem();
    }
    
    /**
     * Creates an application Preferences/Options item. The item must be registered afterwards
     * (e.g. with a label) and an ActionListener must be added if interested
     * in the action that will be performed.
     * <br>
     * The default implementation does nothing (except firing an ActionEvent when selected).
     * @return an object that can be used in menus.
     * @see #createQuitItem()
     */
    public static ApplicationItem createPreferencesItem() {
        // Same rule as createQuitItem: an MRJ handler item on MacOS, a plain JavaItem elsewhere.
        if (isMacOS())
        	return new PreferencesItem();
        else
        	return new JavaItem();
    }
    
    /**
     * Returns true if the MRJ-based items should be used.
     * The condition is that the system property mrj.version is not null and that the system
     * property &quot;org.elriro.mac.menu.forcePortable&quot; is not true.
     */
    private static boolean isMacOS() {
    	// This is checked before MRJ detection, so the property wins. Boolean.getBoolean is true
    	// only for the text "true", in any case. The property is read on every factory call, so
    	// items made before it is set keep the MRJ choice.
    	if (Boolean.getBoolean("org.elriro.mac.menu.forcePortable"))
    		return false;
    	// Only the presence of mrj.version matters; its value is never read.
    	return System.getProperty("mrj.version") != null;
    }
}
