/*
 * Gives many concrete fragments one shared Hilt setup, choosing the fragment-specific branch from
 * an integer variant fixed at construction. The onAttach overloads build a context wrapper once
 * from the host context and then call injectIfNecessary. That method takes the generated
 * component, casts this to the concrete fragment class and fills its fields from the component.
 * All variants share one FragmentComponentManager, created lazily under a lock, which backs
 * generatedComponent and componentManager. getContext hands out the stored wrapper and
 * onGetLayoutInflater inflates through a fresh one, so views and lookups see the fragment
 * component. Injection runs only from the onAttach overloads, after super.onAttach and the wrapper
 * step.
 */
package app.auth.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.dashboard.handlers.AddCustomerFragmentEntryPoint;
import app.dashboard.handlers.CodeHistoryFragmentEntryPoint;
import app.dashboard.handlers.CreateLoanFragmentEntryPoint;
import app.dashboard.handlers.DashBoardFragmentEntryPoint;
import app.dashboard.handlers.EmiDueAlertFragmentEntryPoint;
import app.dashboard.handlers.RunningPhoneQrFragmentEntryPoint;
import app.dashboard.handlers.SendAdsFragmentEntryPoint;
import app.dashboard.handlers.ServiceNumberFragmentEntryPoint;
import app.dashboard.handlers.UserProfileFragmentEntryPoint;
import app.dashboard.handlers.VideoBrandFragmentEntryPoint;
import app.di.FragmentComponentImpl;
import app.userdetails.actions.UserActionsEntryPoint;
import app.userdetails.actions.UserDetailsEntryPoint;

import app.dialog.SweetAlertDialogFactory;

import in.drarotix.dealer.auth.ui.LoginFragment;
import in.drarotix.dealer.auth.ui.ResetPasswordFragment;
import in.drarotix.dealer.dashboard.ui.AddCustomerFragment;
import in.drarotix.dealer.dashboard.ui.CodeHistoryFragment;
import in.drarotix.dealer.dashboard.ui.CreateLoanFragment;
import in.drarotix.dealer.dashboard.ui.DashBoardFragment;
import in.drarotix.dealer.dashboard.ui.EmiDueAlertFragment;
import in.drarotix.dealer.dashboard.ui.RunningPhoneQrFragment;
import in.drarotix.dealer.dashboard.ui.SendAdsFragment;
import in.drarotix.dealer.dashboard.ui.ServiceNumberFragment;
import in.drarotix.dealer.dashboard.ui.UserProfileFragment;
import in.drarotix.dealer.dashboard.ui.VideoBrandFragment;
import in.drarotix.dealer.user_details_e_one.data.remote.UserDetailsApi;
import in.drarotix.dealer.user_details_e_one.ui.UpdateSignatureFragment;
import in.drarotix.dealer.user_details_e_one.ui.UserDetailsFormFragment;

import app.prefs.SharedPrefManager;

import app.dashboard.handlers.DealerFeedbackFragmentEntryPoint;
import app.dashboard.handlers.KeyFragmentEntryPoint;
import app.extras.ExtrasEntryPoint;
import app.userdetails.actions.UserHistoryEntryPoint;
import app.userdetails.actions.UserSettingsEntryPoint;
import app.userdetails.actions.UserSummaryEntryPoint;
import app.userdetails.callbacks.UserCallbacksEntryPoint;
import app.userslist.UsersAdapter;
import in.drarotix.dealer.auth.ui.CreateLockScreenPinFragment;
import in.drarotix.dealer.auth.ui.LockScreenFragment;
import in.drarotix.dealer.auth.ui.ResetLockScreenPinFragment;
import in.drarotix.dealer.auth.ui.SplashFragment;
import in.drarotix.dealer.dashboard.ui.DealerFeedbackFragment;
import in.drarotix.dealer.dashboard.ui.KeyFragment;
import in.drarotix.dealer.user_details_e_one.ui.CreateInstallmentFragment;
import in.drarotix.dealer.user_details_e_one.ui.InstalledEmiFragment;
import in.drarotix.dealer.user_details_e_one.ui.UserDetailsE1Fragment;
import in.drarotix.dealer.user_details_e_two.ui.UserDetailsE2Fragment;
import in.drarotix.dealer.userslist.ui.UsersListFragment;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Null until the first ensure…ContextWrapper call; after that it is never replaced. All ensure
     * methods write this one field, so whichever runs first sets it for the whole life of the
     * instance. getContext returns it, and onAttach(Activity) checks it against the newly attached
     * activity.
     */
    public ContextWrapper contextWrapper;

    /**
     * Set together with contextWrapper and false until then. Before the first attach, getContext
     * therefore returns null whenever the base context is null, whatever the fix setting would
     * later say.
     */
    public boolean contextFixDisabled;

    /**
     * Volatile so that a manager written inside the synchronized block is fully visible to threads
     * reading it in the unsynchronized first null check.
     */
    public volatile FragmentComponentManager componentManager;

    // Selects which concrete fragment this base class serves.
    public final int variant;

    /**
     * Final and shared by every lazy getter below, so all branches synchronize on the same monitor
     * and at most one manager is ever stored.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Set true before any lookups run, so injection happens at most once per instance even though
     * both onAttach overloads call injectIfNecessary. If a cast inside a branch throws, the flag
     * is already set and later calls do not retry.
     */
    public boolean injected = false;

    /** The view model factory the variants 0, 2, 4, 5, 8 and 10 are handed. */
    public DefaultViewModelFactories.InternalFactoryFactory viewModelFactory;

    /**
     * The variant is fixed for the life of the instance and must match the concrete subclass. The
     * mapping is: 0 Login, 1 ResetPassword, 2 AddCustomer, 3 CodeHistory, 4 CreateLoan, 5
     * DashBoard, 6 EmiDueAlert, 7 RunningPhoneQr, 8 SendAds, 9 ServiceNumber, 10 UserProfile, 11
     * VideoBrand, 12 UpdateSignature, 14 to 24 the fragments listed in injectIfNecessary. Any other
     * value, including negatives, means UserDetailsForm.
     */
    public BaseHiltFragment(int variant) {
        // Every switch in this class reads this value. getComponentManager, getContext and both
        // onAttach overloads distinguish only 0 to 12, so 13, 14 to 24 and negatives all take
        // their default branches; those branches do the same work as the numbered ones. Only
        // injectIfNecessary tells 14 to 24 apart.
        this.variant = variant;
    }

    /**
     * Lazily creates the single component manager with double-checked locking; getComponentManager
     * calls it for variant 3. Because all these helpers and the inline branches share
     * componentManager and componentManagerLock, the first caller of any of them creates the one
     * manager and every later call returns that same object.
     */
    private final FragmentComponentManager codeHistoryComponentManager() {
        // This check runs without the lock, so once the manager exists no call pays for
        // synchronization.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock because two threads can both pass the outer check.
                // The first to enter creates the manager, and the second then finds it non-null
                // and keeps it.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Same lazy creation on the shared field, reached from getComponentManager for variant 4.
     */
    private final FragmentComponentManager createLoanComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Same lazy creation on the shared field, reached for variant 5.
     */
    private final FragmentComponentManager dashBoardComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Same lazy creation on the shared field, reached for variant 6.
     */
    private final FragmentComponentManager emiDueAlertComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Same lazy creation on the shared field, reached for variant 7. For example, the first
     * getComponentManager call on a variant 7 instance builds the manager here, and the next one
     * returns it without locking.
     */
    private final FragmentComponentManager runningPhoneQrComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Same lazy creation on the shared field, reached for variant 8.
     */
    private final FragmentComponentManager sendAdsComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Same lazy creation on the shared field, reached for variant 9.
     */
    private final FragmentComponentManager serviceNumberComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Same lazy creation on the shared field, reached for variant 10.
     */
    private final FragmentComponentManager userProfileComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Same lazy creation on the shared field, reached for variant 11.
     */
    private final FragmentComponentManager videoBrandComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Same lazy creation on the shared field, reached for variant 12.
     */
    private final FragmentComponentManager updateSignatureComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Final, so subclasses cannot bypass the wrapping: views inflated for this fragment get a
     * context built by FragmentComponentManager around this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        {
            LayoutInflater cloned;
            {
                // The superclass inflater is the starting point; only its context is replaced, so
                // its other settings carry into the clone.
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                // Builds a new wrapper from the inflater's context on each call instead of reusing
                // the contextWrapper field, and clones the inflater onto it.
                cloned = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
            }
            return cloned;
        }
    }

    /**
     * Every branch returns the same shared manager; the branches differ only in whether the lazy
     * creation runs inline (0 to 2 and default) or through a helper (3 to 12). The result is
     * therefore identical for any variant, and callers may rely on getting one object per
     * instance.
     */
    public final FragmentComponentManager getComponentManager() {
        switch (variant) {
            case 0:
            case 1:
            case 2:
                if (componentManager == null) {
                    synchronized (componentManagerLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentManager;
            // Variants 3 to 12 each go to their own helper, but each helper runs the same creation
            // on the same field.
            case 3:
                return codeHistoryComponentManager();
            case 4:
                return createLoanComponentManager();
            case 5:
                return dashBoardComponentManager();
            case 6:
                return emiDueAlertComponentManager();
            case 7:
                return runningPhoneQrComponentManager();
            case 8:
                return sendAdsComponentManager();
            case 9:
                return serviceNumberComponentManager();
            case 10:
                return userProfileComponentManager();
            case 11:
                return videoBrandComponentManager();
            case 12:
                return updateSignatureComponentManager();
            // Variant 13, 14 to 24 and negatives land here and create or return the shared manager
            // inline.
            default:
                if (componentManager == null) {
                    synchronized (componentManagerLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentManager;
        }
    }

    /**
     * Get the ViewModelProvider.Factory for this to create ViewModels.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        {
            // Passes the superclass default factory to Hilt's
            // DefaultViewModelFactories.getFragmentFactory as its delegate, and returns the
            // factory built from it. Final, so subclasses cannot swap it.
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Satisfies GeneratedComponentManagerHolder by returning the same lazily created manager that
     * getComponentManager gives.
     */
    @Override
    public final GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    /**
     * Runs only while contextWrapper is null, so the first ensure call of any variant fixes both
     * fields. It reads super.getContext() because this class's getContext calls back into these
     * methods, and reading it here would recurse.
     */
    public void ensureEmiDueAlertContextWrapper() {
        if (this.contextWrapper == null) {
            // The base context is non-null on every path that reaches here with a null wrapper.
            // From onAttach, super.onAttach has just run; from getContext, a null base context
            // with a null wrapper means contextFixDisabled is still false, so getContext returns
            // before calling this.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same base context as the wrapper. getContext uses it on later calls
            // when the base context is null.
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same one-time wrapper creation, used for variant 7 by getContext and both onAttach
     * overloads.
     */
    public void ensureRunningPhoneQrContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same one-time wrapper creation, used for variant 8.
     */
    public void ensureSendAdsContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * injectIfNecessary casts the object returned here to an entry point interface and then to
     * FragmentComponentImpl, so the component the manager builds must be that class.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // Returns null while detached unless the getContext fix is disabled.
    @Override
    public final Context getContext() {
        // Trace: before any attach the base context is null and contextFixDisabled is false, so
        // every branch returns null. After an attach that found the fix disabled, a later call
        // with a null base context passes the check; the ensure call is skipped because the
        // wrapper already exists, and the old wrapper is returned.
        switch (variant) {
            case 0:
                // Once the base context is non-null, the ensure call either creates the wrapper
                // from it or leaves the existing wrapper in place.
                if (super.getContext() == null && !this.contextFixDisabled) {
                    return null;
                }
                // From here on the wrapper is non-null, because either it already existed or it
                // was just created from a non-null base context.
                ensureLoginContextWrapper();
                return contextWrapper;
            case 1:
                if (super.getContext() == null && !this.contextFixDisabled) {
                    return null;
                }
                ensureResetPasswordContextWrapper();
                return contextWrapper;
            case 2:
                if (super.getContext() == null && !this.contextFixDisabled) {
                    return null;
                }
                ensureAddCustomerContextWrapper();
                return contextWrapper;
            case 3:
                if (super.getContext() == null && !this.contextFixDisabled) {
                    return null;
                }
                ensureCodeHistoryContextWrapper();
                return contextWrapper;
            case 4:
                if (super.getContext() == null && !this.contextFixDisabled) {
                    return null;
                }
                ensureCreateLoanContextWrapper();
                return contextWrapper;
            case 5:
                if (super.getContext() == null && !this.contextFixDisabled) {
                    return null;
                }
                ensureDashBoardContextWrapper();
                return contextWrapper;
            case 6:
                if (super.getContext() == null && !this.contextFixDisabled) {
                    return null;
                }
                ensureEmiDueAlertContextWrapper();
                return contextWrapper;
            case 7:
                if (super.getContext() == null && !this.contextFixDisabled) {
                    return null;
                }
                ensureRunningPhoneQrContextWrapper();
                return contextWrapper;
            case 8:
                if (super.getContext() == null && !this.contextFixDisabled) {
                    return null;
                }
                ensureSendAdsContextWrapper();
                return contextWrapper;
            case 9:
                if (super.getContext() == null && !this.contextFixDisabled) {
                    return null;
                }
                ensureServiceNumberContextWrapper();
                return contextWrapper;
            case 10:
                if (super.getContext() == null && !this.contextFixDisabled) {
                    return null;
                }
                ensureUserProfileContextWrapper();
                return contextWrapper;
            case 11:
                if (super.getContext() == null && !this.contextFixDisabled) {
                    return null;
                }
                ensureVideoBrandContextWrapper();
                return contextWrapper;
            case 12:
                if (super.getContext() == null && !this.contextFixDisabled) {
                    return null;
                }
                ensureUpdateSignatureContextWrapper();
                return contextWrapper;
            // Variant 13, 14 to 24 and negatives take this branch; the result is the same shared
            // wrapper the numbered branches return.
            default:
                if (super.getContext() == null && !this.contextFixDisabled) {
                    return null;
                }
                ensureUserDetailsFormContextWrapper();
                return contextWrapper;
        }
    }

    /**
     * Same one-time wrapper creation, used for variant 9.
     */
    public void ensureServiceNumberContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same one-time wrapper creation, used for variant 10.
     */
    public void ensureUserProfileContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same one-time wrapper creation, used for variant 11.
     */
    public void ensureVideoBrandContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same one-time wrapper creation, used for variant 0.
     */
    public void ensureLoginContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same one-time wrapper creation, used for variant 12.
     */
    public void ensureUpdateSignatureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same one-time wrapper creation, used by the default branches, so every variant outside 0 to
     * 12 ends up here.
     */
    public void ensureUserDetailsFormContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same one-time wrapper creation, used for variant 1.
     */
    public void ensureResetPasswordContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same one-time wrapper creation, used for variant 2.
     */
    public void ensureAddCustomerContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same one-time wrapper creation, used for variant 3.
     */
    public void ensureCodeHistoryContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same one-time wrapper creation, used for variant 4.
     */
    public void ensureCreateLoanContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same one-time wrapper creation, used for variant 5.
     */
    public void ensureDashBoardContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Each branch follows the same steps. It sets the flag, casts generatedComponent to an entry
     * point interface, casts this to the concrete fragment class, casts the component to
     * FragmentComponentImpl and assigns fields. The variant must match the real subclass; if it
     * does not, the explicit cast after UnsafeCasts throws ClassCastException. Injection needs the
     * generated component, so callers must have attached the fragment first.
     */
    public final void injectIfNecessary() {
        switch (variant) {
            case 0:
                // Each case checks the flag on its own, so a second call for the same instance
                // returns without touching the component.
                if (!injected) {
                    injected = true;
                    AuthFragmentEntryPoint entryPoint = (AuthFragmentEntryPoint) generatedComponent();
                    // UnsafeCasts gives an unchecked generic cast; the explicit cast to
                    // LoginFragment is the one the runtime actually checks.
                    LoginFragment fragment = (LoginFragment) UnsafeCasts.unsafeCast(this);
                    // The entry point and the component are the same object. Casting it to
                    // FragmentComponentImpl gives access to singletonComponent and the factory
                    // methods.
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    fragment.sweetAlertDialogFactory = new SweetAlertDialogFactory(7);
                    component.singletonComponent.sharedPrefManagerProvider.get();
                    // The view model factory comes from the fragment component, the same way as in
                    // variants 2, 4, 5, 8 and 10.
                    fragment.viewModelFactory = component.viewModelFactory();
                }
                return;
            case 1:
                if (!injected) {
                    injected = true;
                    AuthDialogEntryPoint entryPoint = (AuthDialogEntryPoint) generatedComponent();
                    ResetPasswordFragment fragment = (ResetPasswordFragment) UnsafeCasts.unsafeCast(this);
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    fragment.sweetAlertDialogFactory = new SweetAlertDialogFactory(7);
                    fragment.sweetAlertDialogHelper = FragmentComponentImpl.sweetAlertDialogHelper();
                    // The shared-preferences manager comes from the singleton component's
                    // provider, not the fragment component, and the result is cast to
                    // SharedPrefManager.
                    fragment.sharedPreferences = (SharedPrefManager) component.singletonComponent.sharedPrefManagerProvider.get();
                }
                return;
            case 2:
                if (!injected) {
                    injected = true;
                    AddCustomerFragmentEntryPoint entryPoint = (AddCustomerFragmentEntryPoint) generatedComponent();
                    AddCustomerFragment fragment = (AddCustomerFragment) UnsafeCasts.unsafeCast(this);
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    // dialogManager is filled from newActivityComponentBuilder on the fragment
                    // component; variants 4, 22, 23 and 24 do the same.
                    fragment.dialogManager = component.newActivityComponentBuilder();
                    fragment.sweetAlertDialogHelper = FragmentComponentImpl.sweetAlertDialogHelper();
                    fragment.viewModelFactory = component.viewModelFactory();
                }
                return;
            case 3:
                if (!injected) {
                    injected = true;
                    CodeHistoryFragmentEntryPoint entryPoint = (CodeHistoryFragmentEntryPoint) generatedComponent();
                    // Only the dialog factory is set for this variant; the entry point cast above
                    // still runs and is checked.
                    CodeHistoryFragment fragment = (CodeHistoryFragment) UnsafeCasts.unsafeCast(this);
                    fragment.sweetAlertDialogFactory = new SweetAlertDialogFactory(7);
                }
                return;
            case 4:
                if (!injected) {
                    injected = true;
                    CreateLoanFragmentEntryPoint entryPoint = (CreateLoanFragmentEntryPoint) generatedComponent();
                    CreateLoanFragment fragment = (CreateLoanFragment) UnsafeCasts.unsafeCast(this);
                    // The fragment component is cast inline on each use here instead of through a
                    // local variable; it is the same object both times.
                    fragment.viewModelFactory = ((FragmentComponentImpl) entryPoint).viewModelFactory();
                    fragment.sweetAlertDialogHelper = FragmentComponentImpl.sweetAlertDialogHelper();
                    fragment.dialogManager = ((FragmentComponentImpl) entryPoint).newActivityComponentBuilder();
                }
                return;
            case 5:
                if (!injected) {
                    injected = true;
                    DashBoardFragmentEntryPoint entryPoint = (DashBoardFragmentEntryPoint) generatedComponent();
                    DashBoardFragment fragment = (DashBoardFragment) UnsafeCasts.unsafeCast(this);
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    fragment.sweetAlertDialogFactory = new SweetAlertDialogFactory(7);
                    // Must come before the next line, which reads fragment.sharedPreferences; with
                    // the order reversed, DialogHelper would receive null.
                    fragment.sharedPreferences = (SharedPrefManager) component.singletonComponent.sharedPrefManagerProvider.get();
                    fragment.viewModelFactory = component.viewModelFactory();
                    // The session helper combines the shared-preferences manager set just above
                    // with a dialog helper from FragmentComponentImpl.
                    fragment.session = new app.core.DialogHelper(fragment.sharedPreferences, FragmentComponentImpl.sweetAlertDialogHelper());
                }
                return;
            case 6:
                if (!injected) {
                    injected = true;
                    EmiDueAlertFragmentEntryPoint entryPoint = (EmiDueAlertFragmentEntryPoint) generatedComponent();
                    EmiDueAlertFragment fragment = (EmiDueAlertFragment) UnsafeCasts.unsafeCast(this);
                    fragment.sweetAlertDialogFactory = new SweetAlertDialogFactory(7);
                }
                return;
            case 7:
                if (!injected) {
                    injected = true;
                    RunningPhoneQrFragmentEntryPoint entryPoint = (RunningPhoneQrFragmentEntryPoint) generatedComponent();
                    RunningPhoneQrFragment fragment = (RunningPhoneQrFragment) UnsafeCasts.unsafeCast(this);
                    fragment.sweetAlertDialogFactory = new SweetAlertDialogFactory(7);
                    fragment.sweetAlertDialogHelper = FragmentComponentImpl.sweetAlertDialogHelper();
                }
                return;
            case 8:
                if (!injected) {
                    injected = true;
                    SendAdsFragmentEntryPoint entryPoint = (SendAdsFragmentEntryPoint) generatedComponent();
                    SendAdsFragment fragment = (SendAdsFragment) UnsafeCasts.unsafeCast(this);
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    fragment.sweetAlertDialogHelper = FragmentComponentImpl.sweetAlertDialogHelper();
                    fragment.viewModelFactory = component.viewModelFactory();
                }
                return;
            case 9:
                if (!injected) {
                    injected = true;
                    ServiceNumberFragmentEntryPoint entryPoint = (ServiceNumberFragmentEntryPoint) generatedComponent();
                    ServiceNumberFragment fragment = (ServiceNumberFragment) UnsafeCasts.unsafeCast(this);
                    fragment.sweetAlertDialogFactory = new SweetAlertDialogFactory(7);
                }
                return;
            case 10:
                if (!injected) {
                    injected = true;
                    UserProfileFragmentEntryPoint entryPoint = (UserProfileFragmentEntryPoint) generatedComponent();
                    UserProfileFragment fragment = (UserProfileFragment) UnsafeCasts.unsafeCast(this);
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    fragment.sharedPrefManager = (SharedPrefManager) component.singletonComponent.sharedPrefManagerProvider.get();
                    fragment.viewModelFactory = component.viewModelFactory();
                    fragment.sweetAlertDialogHelper = FragmentComponentImpl.sweetAlertDialogHelper();
                }
                return;
            case 11:
                if (!injected) {
                    injected = true;
                    VideoBrandFragmentEntryPoint entryPoint = (VideoBrandFragmentEntryPoint) generatedComponent();
                    VideoBrandFragment fragment = (VideoBrandFragment) UnsafeCasts.unsafeCast(this);
                    fragment.sweetAlertDialogFactory = new SweetAlertDialogFactory(7);
                }
                return;
            case 12:
                if (!injected) {
                    injected = true;
                    // Variant 12 only receives the user-details API, taken from the singleton
                    // component's provider and cast to UserDetailsApi.
                    UserActionsEntryPoint entryPoint = (UserActionsEntryPoint) generatedComponent();
                    ((UpdateSignatureFragment) UnsafeCasts.unsafeCast(this)).userDetailsApi =
                            (UserDetailsApi) ((FragmentComponentImpl) entryPoint).singletonComponent.userDetailsApiProvider.get();
                }
                return;
            case 14:
                if (!injected) {
                    injected = true;
                    // Variants 14 to 24 are handled only in this switch. Everywhere else they fall
                    // into the default branches, which create the same wrapper and manager.
                    SplashComponent entryPoint = (SplashComponent) generatedComponent();
                    SplashFragment fragment = (SplashFragment) UnsafeCasts.unsafeCast(this);
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    fragment.sharedPrefManager = (SharedPrefManager) component.singletonComponent.sharedPrefManagerProvider.get();
                }
                return;
            case 15:
                if (!injected) {
                    injected = true;
                    AuthStepEntryPoint entryPoint = (AuthStepEntryPoint) generatedComponent();
                    CreateLockScreenPinFragment fragment = (CreateLockScreenPinFragment) UnsafeCasts.unsafeCast(this);
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    // The lock-screen PIN fragment stores the shared-preferences manager in its
                    // pinRepository field.
                    fragment.pinRepository = (SharedPrefManager) component.singletonComponent.sharedPrefManagerProvider.get();
                }
                return;
            case 16:
                if (!injected) {
                    injected = true;
                    AuthSetupEntryPoint entryPoint = (AuthSetupEntryPoint) generatedComponent();
                    LockScreenFragment fragment = (LockScreenFragment) UnsafeCasts.unsafeCast(this);
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    // The lock-screen fragment takes both a dialog helper and the
                    // shared-preferences manager, the latter in pinRepository.
                    fragment.dialogHelper = FragmentComponentImpl.sweetAlertDialogHelper();
                    fragment.pinRepository = (SharedPrefManager) component.singletonComponent.sharedPrefManagerProvider.get();
                }
                return;
            case 17:
                if (!injected) {
                    injected = true;
                    ResetLockScreenPinComponent entryPoint = (ResetLockScreenPinComponent) generatedComponent();
                    ResetLockScreenPinFragment fragment = (ResetLockScreenPinFragment) UnsafeCasts.unsafeCast(this);
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    // Variant 17 sets shared preferences before the dialog helper; neither depends
                    // on the other.
                    fragment.sharedPreferences = (SharedPrefManager) component.singletonComponent.sharedPrefManagerProvider.get();
                    fragment.sweetAlertDialogHelper = FragmentComponentImpl.sweetAlertDialogHelper();
                }
                return;
            case 18:
                if (!injected) {
                    injected = true;
                    DealerFeedbackFragmentEntryPoint entryPoint = (DealerFeedbackFragmentEntryPoint) generatedComponent();
                    DealerFeedbackFragment fragment = (DealerFeedbackFragment) UnsafeCasts.unsafeCast(this);
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    // Variants 18 and 19 only receive the dialog helper.
                    fragment.sweetAlertDialogHelper = FragmentComponentImpl.sweetAlertDialogHelper();
                }
                return;
            case 19:
                if (!injected) {
                    injected = true;
                    KeyFragmentEntryPoint entryPoint = (KeyFragmentEntryPoint) generatedComponent();
                    KeyFragment fragment = (KeyFragment) UnsafeCasts.unsafeCast(this);
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    fragment.sweetAlertDialogHelper = FragmentComponentImpl.sweetAlertDialogHelper();
                }
                return;
            case 20:
                if (!injected) {
                    injected = true;
                    UserHistoryEntryPoint entryPoint = (UserHistoryEntryPoint) generatedComponent();
                    // Variants 20 and 21 store the helper's result in a field named
                    // sweetAlertDialogFactory.
                    InstalledEmiFragment fragment = (InstalledEmiFragment) UnsafeCasts.unsafeCast(this);
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    fragment.sweetAlertDialogFactory = FragmentComponentImpl.sweetAlertDialogHelper();
                }
                return;
            case 21:
                if (!injected) {
                    injected = true;
                    UserSettingsEntryPoint entryPoint = (UserSettingsEntryPoint) generatedComponent();
                    CreateInstallmentFragment fragment = (CreateInstallmentFragment) UnsafeCasts.unsafeCast(this);
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    fragment.sweetAlertDialogFactory = FragmentComponentImpl.sweetAlertDialogHelper();
                }
                return;
            case 22:
                if (!injected) {
                    injected = true;
                    UserSummaryEntryPoint entryPoint = (UserSummaryEntryPoint) generatedComponent();
                    // Variant 22 gets a dialog helper, a dialogManager from the fragment component
                    // and the singleton shared-preferences manager.
                    UserDetailsE1Fragment fragment = (UserDetailsE1Fragment) UnsafeCasts.unsafeCast(this);
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    fragment.sweetAlertDialogHelper = FragmentComponentImpl.sweetAlertDialogHelper();
                    fragment.dialogManager = component.newActivityComponentBuilder();
                    fragment.sharedPrefManager = (SharedPrefManager) component.singletonComponent.sharedPrefManagerProvider.get();
                }
                return;
            case 23:
                if (!injected) {
                    injected = true;
                    UserCallbacksEntryPoint entryPoint = (UserCallbacksEntryPoint) generatedComponent();
                    // Variant 23 gets the same dialog helper and dialogManager as variant 22, but
                    // no shared-preferences manager.
                    UserDetailsE2Fragment fragment = (UserDetailsE2Fragment) UnsafeCasts.unsafeCast(this);
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    fragment.sweetAlertDialogHelper = FragmentComponentImpl.sweetAlertDialogHelper();
                    fragment.dialogManager = component.newActivityComponentBuilder();
                }
                return;
            case 24:
                if (!injected) {
                    injected = true;
                    ExtrasEntryPoint entryPoint = (ExtrasEntryPoint) generatedComponent();
                    UsersListFragment fragment = (UsersListFragment) UnsafeCasts.unsafeCast(this);
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    // Must run before the adapter is built on the next line, which reads this
                    // field.
                    fragment.sharedPrefManager = (SharedPrefManager) component.singletonComponent.sharedPrefManagerProvider.get();
                    // The adapter gets the same shared-preferences manager the fragment just
                    // received.
                    fragment.activatedUserAdapter = new UsersAdapter(fragment.sharedPrefManager);
                    fragment.userListHelper = component.newActivityComponentBuilder();
                    fragment.sweetAlertDialogHelper = FragmentComponentImpl.sweetAlertDialogHelper();
                }
                return;
            // Variant 13 and any value outside 0 to 24 land here. For example, a variant of -1
            // casts this to UserDetailsFormFragment.
            default:
                if (!injected) {
                    injected = true;
                    UserDetailsEntryPoint entryPoint = (UserDetailsEntryPoint) generatedComponent();
                    // The dialog factory gets the same argument as variants 0, 3, 5, 6, 9 and 11.
                    UserDetailsFormFragment fragment = (UserDetailsFormFragment) UnsafeCasts.unsafeCast(this);
                    fragment.sweetAlertDialogFactory = new SweetAlertDialogFactory(7);
                }
                return;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // Runs before the check and the wrapper step, so the base context the ensure methods read
        // is set by the time they run.
        super.onAttach(activity);
        // On the first attach the wrapper is null and the check passes. On a later attach, the
        // activity behind the existing wrapper must be the same instance as the one passed in, or
        // Preconditions.checkState throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        // Creates the wrapper only if none exists yet; this happens before injection.
        switch (variant) {
            case 0:
                ensureLoginContextWrapper();
                break;
            case 1:
                ensureResetPasswordContextWrapper();
                break;
            case 2:
                ensureAddCustomerContextWrapper();
                break;
            case 3:
                ensureCodeHistoryContextWrapper();
                break;
            case 4:
                ensureCreateLoanContextWrapper();
                break;
            case 5:
                ensureDashBoardContextWrapper();
                break;
            case 6:
                ensureEmiDueAlertContextWrapper();
                break;
            case 7:
                ensureRunningPhoneQrContextWrapper();
                break;
            case 8:
                ensureSendAdsContextWrapper();
                break;
            case 9:
                ensureServiceNumberContextWrapper();
                break;
            case 10:
                ensureUserProfileContextWrapper();
                break;
            case 11:
                ensureVideoBrandContextWrapper();
                break;
            case 12:
                ensureUpdateSignatureContextWrapper();
                break;
            default:
                ensureUserDetailsFormContextWrapper();
                break;
        }
        // Runs after the wrapper step. If this is a repeat attach, the injected flag makes it
        // return without doing anything.
        injectIfNecessary();
    }

    @Override
    public final void onAttach(Context context) {
        // In androidx, Fragment.onAttach(Context) calls onAttach(Activity) when the host has an
        // activity. In that case the check, the wrapper and the injection have already run inside
        // this call, before the switch below.
        super.onAttach(context);
        // When the Activity overload has already run, the wrapper exists and this switch changes
        // nothing. Without a host activity, this is where the wrapper is first created.
        switch (variant) {
            case 0:
                ensureLoginContextWrapper();
                break;
            case 1:
                ensureResetPasswordContextWrapper();
                break;
            case 2:
                ensureAddCustomerContextWrapper();
                break;
            case 3:
                ensureCodeHistoryContextWrapper();
                break;
            case 4:
                ensureCreateLoanContextWrapper();
                break;
            case 5:
                ensureDashBoardContextWrapper();
                break;
            case 6:
                ensureEmiDueAlertContextWrapper();
                break;
            case 7:
                ensureRunningPhoneQrContextWrapper();
                break;
            case 8:
                ensureSendAdsContextWrapper();
                break;
            case 9:
                ensureServiceNumberContextWrapper();
                break;
            case 10:
                ensureUserProfileContextWrapper();
                break;
            case 11:
                ensureVideoBrandContextWrapper();
                break;
            case 12:
                ensureUpdateSignatureContextWrapper();
                break;
            default:
                ensureUserDetailsFormContextWrapper();
                break;
        }
        // Runs injection if the Activity overload did not; otherwise the flag makes this second
        // call return at once.
        injectIfNecessary();
    }
}
