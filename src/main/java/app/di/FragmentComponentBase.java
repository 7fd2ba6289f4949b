/*
 * Declares the fragment-scoped component type by combining Hilt's FragmentComponent, the
 * view-with-fragment builder entry point and the default view model factory entry point with the
 * app's entry points for the auth, dashboard, user detail, callback and extras screens. Code that
 * asks Hilt for one of those entry points from a fragment gets this component, and
 * FragmentComponentImpl is its concrete subclass.
 */
package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.auth.listeners.AuthFragmentEntryPoint;
import app.auth.listeners.AuthDialogEntryPoint;
import app.auth.listeners.AuthStepEntryPoint;
import app.auth.listeners.ResetLockScreenPinComponent;
import app.auth.listeners.AuthSetupEntryPoint;
import app.auth.listeners.SplashComponent;
import app.dashboard.handlers.AddCustomerFragmentEntryPoint;
import app.dashboard.handlers.CodeHistoryFragmentEntryPoint;
import app.dashboard.handlers.CreateLoanFragmentEntryPoint;
import app.dashboard.handlers.DashBoardFragmentEntryPoint;
import app.dashboard.handlers.DealerFeedbackFragmentEntryPoint;
import app.dashboard.handlers.EmiDueAlertFragmentEntryPoint;
import app.dashboard.handlers.KeyFragmentEntryPoint;
import app.dashboard.handlers.RunningPhoneQrFragmentEntryPoint;
import app.dashboard.handlers.SendAdsFragmentEntryPoint;
import app.dashboard.handlers.ServiceNumberFragmentEntryPoint;
import app.dashboard.handlers.UserProfileFragmentEntryPoint;
import app.dashboard.handlers.VideoBrandFragmentEntryPoint;

import app.userdetails.actions.UserSummaryEntryPoint;
import app.userdetails.actions.UserDetailsEntryPoint;
import app.userdetails.actions.UserActionsEntryPoint;
import app.userdetails.actions.UserHistoryEntryPoint;
import app.userdetails.actions.UserSettingsEntryPoint;

import app.userdetails.callbacks.UserCallbacksEntryPoint;

import app.extras.ExtrasEntryPoint;

/**
 * The class body is empty; FragmentComponentImpl supplies getHiltInternalFactoryFactory and
 * viewWithFragmentComponentBuilder for the Hilt entry points, so adding a screen's entry point
 * here also means implementing any methods it declares in that subclass.
 */
public abstract class FragmentComponentBase
  implements FragmentComponent, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, AuthFragmentEntryPoint, AuthDialogEntryPoint, AuthStepEntryPoint, ResetLockScreenPinComponent, AuthSetupEntryPoint, SplashComponent, AddCustomerFragmentEntryPoint, CodeHistoryFragmentEntryPoint, CreateLoanFragmentEntryPoint, DashBoardFragmentEntryPoint, DealerFeedbackFragmentEntryPoint, EmiDueAlertFragmentEntryPoint, KeyFragmentEntryPoint, RunningPhoneQrFragmentEntryPoint, SendAdsFragmentEntryPoint, ServiceNumberFragmentEntryPoint, UserProfileFragmentEntryPoint, VideoBrandFragmentEntryPoint, UserDetailsEntryPoint, UserActionsEntryPoint, UserHistoryEntryPoint, UserSettingsEntryPoint, UserSummaryEntryPoint, UserCallbacksEntryPoint, ExtrasEntryPoint, DefaultViewModelFactories.FragmentEntryPoint
{
}
