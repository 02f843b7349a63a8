package de.draveria.android.dragonfly.ui.cart;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import de.draveria.android.dragonfly.ui.base.BaseComposeFragment;
import de.draveria.android.dragonfly.ui.base.BaseViewModel;

import hc.f_2;

/**
 * Abstract base for CartFragment: it wraps the context once, creates the component manager lazily
 * and injects members once.
 */
public abstract class HiltCartFragment extends BaseComposeFragment implements kc.c_2 {
    private ContextWrapper contextWrapper;

    /**
     * Set on the first initContext, so getContext can keep returning the wrapper after
     * super.getContext() turns null.
     */
    private boolean hasHiltContext;

    /**
     * Volatile so the double-checked locking in getComponentManager never hands out a half-built
     * manager.
     */
    private volatile f_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    HiltCartFragment(Wj.c_2<? extends BaseViewModel<?, ?>> screenParams) {
        super(screenParams);
    }

    /**
     * Only the first call builds the wrapper, and later attaches reuse it.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            hasHiltContext = dc.a_2.a(super.getContext());
        }
    }

    public final f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void inject() {
        // Members are injected only once, on the first attach.
        if (!injected) {
            // The flag is set before injecting, so a failing inject is not retried on the next
            // attach.
            injected = true;
            ((CartFragmentInjector) w0()).inject((CartFragment) kc.e_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach this returns null.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gc.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone makes inflated views see the wrapped context.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @Override
    public final Object w0() {
        return getComponentManager().w0();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // The wrapper is built once, so a re-attach has to come from the same activity.
        kc.d_2.c(wrappedContext == null || f_2.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
