package app.injection;

/**
 * Abstract; declares no members of its own beyond the listed interfaces.
 */
public abstract class ActivitySubcomponentBase implements
        cc.b_2,
        hc.a_2.a_3,
        hc.b_2.d_2,
        kc.a_2 {
}
