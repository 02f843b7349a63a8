/*
 * Public static ints, each equal to the hexadecimal number its name carries.
 */
package app.injection;

public final class LayoutIds {

    public static int layout_7f0e002f = 2131623983;
    public static int layout_7f0e0036 = 2131623990;
    public static int layout_7f0e004f = 2131624015;
    public static int layout_7f0e01d0 = 2131624400;

}
