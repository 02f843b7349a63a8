/*
 * Abstract fragment base that gives a subclass, cast to CartFragment when injected, its Hilt
 * component and injected members. Attaching first wraps the host context once in initContext, then
 * inject fetches the component from the lazily created FragmentComponentManager and injects the
 * fragment only the first time. getContext and onGetLayoutInflater return contexts wrapped around
 * this fragment so that code reached through them can find its component. View models are built by
 * Hilt's fragment factory layered over the default factory. The wrapper created on the first
 * attach is kept, so attaching later to another activity fails the state check.
 */
package de.draveria.android.dragonfly.ui.cart;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import de.draveria.android.dragonfly.ui.base.BaseComposeFragment;
import de.draveria.android.dragonfly.ui.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltCartFragment extends BaseComposeFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;

    /**
     * Set once in initContext from FragmentGetContextFix; while false, getContext returns null
     * whenever the fragment lacks a host context.
     */
    private boolean hasHiltContext;

    /**
     * Volatile so the double-checked locking in componentManager never hands out a half-built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    HiltCartFragment(kotlin.reflect.KClass<? extends BaseViewModel<?, ?>> screenParams) {
        super(screenParams);
    }

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Members are injected only once, on the first attach.
        if (!injected) {
            injected = true;
            ((CartFragmentInjector) generatedComponent()).inject((CartFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // hasHiltContext turns true only in the same step that sets contextWrapper, so initContext
        // below never wraps a null base.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // androidx forwards onAttach(Context) to onAttach(Activity) when an activity hosts the
        // fragment, so the init and inject calls below may already have run and then do nothing.
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // Checks the activity behind the existing wrapper; attaching to a different activity
        // throws IllegalStateException, since the wrapper is never rebuilt.
        dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
