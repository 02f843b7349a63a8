/*
 * Exposes one literal integer ID through a reassignable public static field.
 */
package app.nav;

public final class IntegerIds
{
	public static int integerA = 2131886083;
}
