/*
 * Two literal integer IDs plus one copy of an R.style value.
 */
package app.nav;

public final class ArrayIds
{
	public static int arrayA = 2132083381;
	public static int arrayB = 2132083771;

	public static int snackbarActionTextAppearance = R.style.snackbarActionTextAppearance;
}
