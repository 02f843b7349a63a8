/*
 * Base class that wires SearchFragment into Hilt by building a FragmentComponentManager lazily,
 * wrapping the fragment's context through it and injecting the fragment from its component. Attach
 * drives it: both onAttach overloads build the wrapper and then inject, and the injected flag
 * limits injection to once per instance. getContext, the cloned layout inflater and the view model
 * factory then all route through Hilt.
 */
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

public abstract class HiltSearchFragment extends BaseComposeFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Set by the first initContext call that runs with a base context and never cleared, so a
     * reattach keeps the first wrapper.
     */
    private ContextWrapper componentContext;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    /**
     * Read once, when the wrapper is built; while false, getContext returns null whenever the base
     * context is null.
     */
    private boolean fragmentContextReady;

    HiltSearchFragment(@NonNull final kotlin.reflect.KClass<? extends BaseViewModel<?, ?>> assistedViewModelClass) {
        super(assistedViewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private void initContext() {
        if (componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentContextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Override
    public Context getContext() {
        // Before attach, or after detach with the flag false, there is no base context, so null is
        // returned instead of the cached wrapper.
        if (super.getContext() == null && !fragmentContextReady) {
            return null;
        }

        initContext();
        return componentContext;
    }

    protected void injectOnce() {
        // The flag flips before inject runs, so a second call, even one made from inside inject,
        // does nothing.
        if (!injected) {
            injected = true;
            ((SearchFragmentComponent) generatedComponent())
                    .inject((SearchFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // The volatile read skips the lock once the manager exists; the second check inside the
        // lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        // Called at most once per fragment, from inside the lock in componentManager.
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @CallSuper
    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory gets the base class's default factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        // The base attach runs first so that initContext has a base context to wrap.
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @CallSuper
    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clone so inflated views get the context from FragmentComponentManager.createContextWrapper instead of the original
        // inflater's.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The wrapper is read before initContext can set it: on the first attach it is null and
        // passes, while a later attach must resolve to the same activity.
        ContextWrapper wrapper = componentContext;
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectOnce();
    }
}
