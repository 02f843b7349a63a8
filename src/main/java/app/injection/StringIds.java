/*
 * Holds int values in public static fields, each the decimal form of the hexadecimal number in its
 * field's name. The fields are not final, so callers read them at run time instead of having them
 * inlined, and any assignment changes the value every reader sees.
 */
package app.injection;

public final class StringIds {

    /**
     * For example, 0x7f140032 = 0x7f140000 + 0x32 = 2132017152 + 50 = 2132017202.
     */
    public static int string_7f140032 = 2132017202;
    public static int string_7f140037 = 2132017207;
    public static int string_7f140038 = 2132017208;
    public static int string_7f140039 = 2132017209;
    public static int string_7f14003a = 2132017210;
    public static int string_7f14003b = 2132017211;
    public static int string_7f140050 = 2132017232;
    public static int string_7f140274 = 2132017780;
    public static int string_7f140277 = 2132017783;
    public static int string_7f140279 = 2132017785;
    public static int string_7f14027f = 2132017791;
    public static int string_7f14038f = 2132018063;
    public static int string_7f140394 = 2132018068;
    public static int string_7f1403a3 = 2132018083;
    public static int string_7f1403ad = 2132018093;
    public static int string_7f140435 = 2132018229;
    public static int string_7f14045e = 2132018270;
    public static int string_7f1404d0 = 2132018384;
    public static int string_7f1404d1 = 2132018385;
    public static int string_7f1404dd = 2132018397;
    public static int string_7f1405f5 = 2132018677;
    public static int string_7f1405f8 = 2132018680;
    public static int string_7f1405ff = 2132018687;

}
