package de.draveria.android.dragonfly.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import de.draveria.android.dragonfly.ui.base.BaseComposeFragment;
import de.draveria.android.dragonfly.ui.base.BaseViewModel;

/**
 * Abstract base that lazily holds a wrapped context, a component manager and a one-shot injection
 * flag; both onAttach overloads route through the same guards.
 */
public abstract class HiltSearchFragment extends BaseComposeFragment implements kc.c_2 {
    private ContextWrapper componentContext;
    private volatile hc.f_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private boolean fragmentContextReady;

    HiltSearchFragment(@NonNull final Wj.c_2<? extends BaseViewModel<?, ?>> assistedViewModelClass) {
        super(assistedViewModelClass);
    }

    @Override
    public final Object w0() {
        return getComponentManager().w0();
    }

    /**
     * Runs only while componentContext is null; fragmentContextReady is captured in the same pass,
     * so later calls never recompute it.
     */
    private void initContext() {
        if (componentContext == null) {
            this.componentContext = hc.f_2.b(super.getContext(), this);
            this.fragmentContextReady = dc.a_2.a(super.getContext());
        }
    }

    @CallSuper
    @Override
    public Context getContext() {
        // Returns null only if there is no host context and the readiness flag was never set;
        // otherwise the cached wrapper is returned, even once super.getContext() is null.
        if (super.getContext() == null && !fragmentContextReady) {
            return null;
        }

        initContext();
        return componentContext;
    }

    protected void injectOnce() {
        if (!injected) {
            // Set before inject, so a repeated onAttach never injects twice, and a throwing inject
            // is not retried.
            injected = true;
            ((SearchFragmentComponent) w0())
                    .inject((SearchFragment) kc.e_2.a(this));
        }
    }

    public final hc.f_2 getComponentManager() {
        // Double-checked locking; volatile makes the instance created under the lock visible to
        // other threads without locking again.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected hc.f_2 createComponentManager() {
        // Called at most once per fragment, from inside the lock in getComponentManager.
        return new hc.f_2(this);
    }

    @CallSuper
    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gc.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @CallSuper
    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clone so inflated views get the context from hc.f_2.c instead of the original
        // inflater's.
        return layoutInflater.cloneInContext(hc.f_2.c(layoutInflater, this));
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Read before initContext: null means first attach; otherwise the activity derived from
        // the old wrapper must be this one, or the check fails.
        ContextWrapper wrapper = componentContext;
        kc.d_2.c(
                wrapper == null || hc.f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectOnce();
    }
}
