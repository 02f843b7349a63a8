/*
 * A single literal integer ID, exposed as a reassignable static field.
 */
package app.nav;

public final class BoolIds
{
	public static int boolA = 2131689473;
}
