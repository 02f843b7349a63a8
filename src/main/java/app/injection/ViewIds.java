/*
 * Public static int fields whose values equal the hexadecimal number in their names; for example,
 * 0x7f0b00b3 = 2131427507.
 */
package app.injection;

public final class ViewIds {

    public static int id_7f0b00b3 = 2131427507;
    public static int id_7f0b0231 = 2131427889;
    public static int id_7f0b0232 = 2131427890;
    public static int id_7f0b0398 = 2131428248;
    public static int id_7f0b0491 = 2131428497;
    public static int id_7f0b057a = 2131428730;
    public static int id_7f0b06b7 = 2131429047;
    public static int id_7f0b071a = 2131429146;

}
