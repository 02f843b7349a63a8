/*
 * Hooks DefaultWebViewFragment into Hilt: a FragmentComponentManager made once on demand supplies
 * the component used for injection and the context wrappers. On attach, the context wrapper is
 * built from the base context, then the fragment is injected, guarded so that the two attach
 * overloads inject once. Afterwards getContext, the layout inflater and the view model factory
 * expose Hilt-aware versions.
 */
package de.draveria.android.dragonfly.ui.webview.defaultwebview;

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

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltDefaultWebViewFragment extends BaseComposeFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Assigned on the first initContext call that has a base context and kept afterwards, which
     * the activity check in onAttach relies on.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    /**
     * The fix-disabled flag as read when the wrapper was created; when true, the wrapper outlives
     * the base context.
     */
    private boolean fragmentContextReady;

    HiltDefaultWebViewFragment(@NonNull final kotlin.reflect.KClass<? extends BaseViewModel<?, ?>> assistedViewModelClass) {
        super(assistedViewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private void initContext() {
        if (componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentContextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Override
    public Context getContext() {
        // Returns null both before the first attach and after detach when the flag is false.
        if (super.getContext() == null && !fragmentContextReady) {
            return null;
        }

        initContext();
        return componentContext;
    }

    protected void injectOnce() {
        // Setting the flag ahead of inject keeps any nested or repeated call from injecting twice.
        if (!injected) {
            injected = true;
            ((DefaultWebViewFragmentComponent) generatedComponent())
                    .inject((DefaultWebViewFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    public final FragmentComponentManager componentManager() {
        // The unlocked check serves all calls after creation, and the locked recheck lets exactly
        // one racing thread build the manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        // Called at most once per fragment, from inside the lock in componentManager.
        return new FragmentComponentManager(this);
    }

    @CallSuper
    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Gives Hilt's fragment factory the base class's default factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        // The base attach goes first so that super.getContext is set when initContext wraps it.
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @CallSuper
    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clone so inflated views get the context from FragmentComponentManager.createContextWrapper rather than the original inflater's.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Taken before initContext sets it, so the first attach passes with null and any later
        // attach must resolve to the same activity.
        ContextWrapper wrapper = componentContext;
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectOnce();
    }
}
