package app.injection;

/**
 * Abstract; it only combines the three listed interfaces and adds nothing.
 */
public abstract class ViewModelComponentBase implements
        cc.d_2,
        gc.c_2.c_3,
        kc.a_2 {
}
