/*
 * Holds eight literal integer IDs and six copies of R.integer values as public static ints that
 * are not final, so any code may reassign them and readers always get the value stored last.
 */
package app.nav;

public final class AnimIds
{
	public static int animA = 2131492873;
	public static int animB = 2131492876;
	public static int animC = 2131492890;
	public static int animD = 2131492892;
	public static int animE = 2131492894;
	public static int animF = 2131492895;
	public static int animG = 2131492896;
	public static int animH = 2131492941;

	public static int columnCount = R.integer.columnCount;
	public static int gridSpanCount = R.integer.gridSpanCount;
	public static int heroProductSpan = R.integer.heroProductSpan;
	public static int idsPromotionSpan = R.integer.idsPromotionSpan;
	public static int infusionSpan = R.integer.infusionSpan;
	public static int productSpan = R.integer.productSpan;
}
