/*
 * Holds one public, non-final static integer resource identifier.
 */
package app.ui.attrs;

public final class ResourceIds { 
	
	public static int resourceId = 2131165497;
	
}
