/*
 * Groups integer attribute identifiers into public static arrays by use, plus a shared index that
 * starts at zero. No field is final, so any write is seen by all readers.
 */
package app.ui.attrs;

public final class StyleableAttrs 
{
	
	public static int[] commonAttrs = {
		16843173, 16843551, 16844359, 2130968628, 2130969202
	};
	
	public static int[] extraAttrs = {
		2130968984
	};
	
	public static int[] progressAttrs = {
		2130969094, 2130969095, 2130969096, 2130969097,
		2130969098, 2130969099, 2130969100
	};
	
	public static int[] layoutAttrs = {
		16844082, 16844083, 16844095, 16844143, 16844144, 2130969092,
		2130969101, 2130969102, 2130969103, 
		2130969835
	};
	
	public static int[] textAppearanceAttrs = {
		16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
		16844048, 16844049, 16844050, 16844051
	};
	
	/**
	 * Its first value is also the first entry of commonAttrs.
	 */
	public static int[] compatAttrs = {
		16843173, 16844052
	};
	
	public static int attrIndex = 0;
}
