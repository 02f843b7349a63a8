/*
 * One literal integer ID, held in a mutable public static field.
 */
package app.nav;

public final class PluralIds
{
	public static int pluralA = 2131951635;
}
