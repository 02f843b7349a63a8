/*
 * Two public static ints, each equal to its name's hex number.
 */
package app.injection;

public final class AnimIds {

    public static int anim_7f01001f = 2130771999;
    public static int anim_7f010023 = 2130772003;

}
