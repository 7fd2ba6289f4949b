/*
 * Concrete binding for the dashboard layout. It maps the inflated view tree into 38 slots, casts
 * chosen slots into the parent's view fields, and wraps the toolbar children in a DialogHelper.
 * Setters record changes as bits in mDirtyFlags (0x2 for the model, 0x4 for a full invalidation)
 * and request a rebind. executeBindings later takes and clears those bits under the lock and
 * writes the model's three counts as text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.gms.internal.measurement.d4_2;

import app.core.DialogHelper;
import in.drarotix.dealer.R;
import in.drarotix.dealer.auth.data.dtos.LoginUserModel;
import in.drarotix.dealer.dashboard.data.dtos.DashboardDetailModel;

public final class DashboardBindingImpl extends DashboardBinding  {

    /**
     * Maps view IDs to slots in the array that mapBindings builds. Slots 0 to 4 are not listed
     * here, and the highest slot, 37, is why the array has 38 entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_custom, 5);
        sViewsWithIds.put(R.id.mainLL, 6);
        sViewsWithIds.put(R.id.emiDueAlert, 7);
        sViewsWithIds.put(R.id.lblLogout, 8);
        sViewsWithIds.put(R.id.ivdealerSessions, 9);
        sViewsWithIds.put(R.id.swipeLayout, 10);
        sViewsWithIds.put(R.id.nestedSS, 11);
        sViewsWithIds.put(R.id.parentLL, 12);
        sViewsWithIds.put(R.id.imageSliderCardview, 13);
        sViewsWithIds.put(R.id.imageSlider, 14);
        sViewsWithIds.put(R.id.rr1, 15);
        sViewsWithIds.put(R.id.iv_emi_reminder, 16);
        sViewsWithIds.put(R.id.rr2, 17);
        sViewsWithIds.put(R.id.upComingEMiRL, 18);
        sViewsWithIds.put(R.id.txtUpcomingEmi, 19);
        sViewsWithIds.put(R.id.txtUpcomingEmiViewAll, 20);
        sViewsWithIds.put(R.id.rrYourUpcomingEMi, 21);
        sViewsWithIds.put(R.id.rvUpComingEMI, 22);
        sViewsWithIds.put(R.id.lblNoUpcomingEMiFound, 23);
        sViewsWithIds.put(R.id.progressBar, 24);
        sViewsWithIds.put(R.id.rr3, 25);
        sViewsWithIds.put(R.id.txtemireminder, 26);
        sViewsWithIds.put(R.id.rrTodaysActivation, 27);
        sViewsWithIds.put(R.id.icon_todays_activation, 28);
        sViewsWithIds.put(R.id.textView5, 29);
        sViewsWithIds.put(R.id.iv_todays_activation_btn, 30);
        sViewsWithIds.put(R.id.rrBalanceKey, 31);
        sViewsWithIds.put(R.id.icon_balance_Key, 32);
        sViewsWithIds.put(R.id.iv_balance_key_btn, 33);
        sViewsWithIds.put(R.id.icon_pending_users, 34);
        sViewsWithIds.put(R.id.iv_pending_users, 35);
        sViewsWithIds.put(R.id.rvMenus, 36);
        sViewsWithIds.put(R.id.nav_view, 37);
    }

    public DashboardBindingImpl(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings fills the array by walking the view tree. Passing that array straight into
        // the private constructor lets the parent's final fields be set from it inside the super
        // call.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 38, null, sViewsWithIds));
    }
    private DashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.smarteist.autoimageslider.SliderView) bindings[14]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.navigation.NavigationView) bindings[37]
            , (android.widget.ProgressBar) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , bindToolbar(bindings[5])
            , (android.widget.TextView) bindings[20]
            );
        // Resets the tags of the views in slots 0 to 4 now that mapping is done.
        this.drawerLayout.setTag(null);
        this.balancedKeysText.setTag(null);
        this.pendingUsersText.setTag(null);
        this.activeTodayText.setTag(null);
        ((android.widget.RelativeLayout) bindings[1]).setTag(null);
        // Tags the root with this binding so it can be found again from the view, and
        // invalidateAll then forces a first full binding pass.
        setRootTag(root);
        invalidateAll();
    }

    // Binds the included toolbar layout; each of its child views is required.
    private static DialogHelper bindToolbar(Object toolbarView) {
        // A layout without the toolbar slot yields a null helper instead of an exception.
        if (toolbarView == null) {
            return null;
        }
        View view = (View) toolbarView;
        // Holds the ID of the first required child that is absent, checked in the order
        // btn_navigation, ivServiceNumber, ivemiDueAlert, textDealerName.
        int missingId;
        ImageView btnNavigation = (ImageView) d4_2.i(view, R.id.btn_navigation);
        if (btnNavigation != null) {
            ImageView ivServiceNumber = (ImageView) d4_2.i(view, R.id.ivServiceNumber);
            if (ivServiceNumber != null) {
                if ((ImageView) d4_2.i(view, R.id.ivemiDueAlert) != null) {
                    TextView textDealerName = (TextView) d4_2.i(view, R.id.textDealerName);
                    if (textDealerName != null) {
                        return new DialogHelper(btnNavigation, ivServiceNumber, 23, textDealerName);
                    }
                    missingId = R.id.textDealerName;
                } else {
                    missingId = R.id.ivemiDueAlert;
                }
            } else {
                missingId = R.id.ivServiceNumber;
            }
        } else {
            missingId = R.id.btn_navigation;
        }
        // Names only the first missing child by its resource name. For example, a layout lacking
        // both ivServiceNumber and textDealerName reports ivServiceNumber, because the checks stop
        // at the first gap.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone falls inside the 0x6 mask that
                // executeBindings checks, so every bound text is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is queued but has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 28 selects session and 16 selects dashboardDetail, the same ID that setDashboardDetail
        // passes to notifyPropertyChanged. Any other ID returns false, and a value of the wrong
        // type fails with a ClassCastException.
        if (28 == variableId) {
            // the login user is accepted but not bound to any view
            setSession((LoginUserModel) variable);
        }
        else if (16 == variableId) {
            setDashboardDetail((in.drarotix.dealer.dashboard.data.dtos.DashboardDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDashboardDetail(DashboardDetailModel dashboardDetail) {
        this.dashboardDetail = dashboardDetail;
        // The bit is set under the lock so it cannot be lost while executeBindings is copying and
        // clearing the flags.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners are notified with ID 16 before the rebind is requested. requestRebind only
        // schedules executeBindings and does not run it here.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setSession(LoginUserModel session) {
        this.mSession = session;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during binding
        // leaves its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringJavaLangIntegerDashboardDetailGetBalancedKeysToString = null;
        int dashboardDetailGetBalancedKeys = 0;
        in.drarotix.dealer.dashboard.data.dtos.DashboardDetailModel dashboardDetail = this.dashboardDetail;
        int dashboardDetailGetActiveCountToday = 0;
        int dashboardDetailGetTotalPendingUser = 0;
        java.lang.String stringJavaLangIntegerDashboardDetailGetActiveCountTodayToString = null;
        java.lang.String stringJavaLangIntegerDashboardDetailGetTotalPendingUserToString = null;

        // The 0x6 mask matches a new model (0x2) or a full invalidation (0x4), and either one
        // re-reads all three counts.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model the counts keep their 0 defaults, so each view shows "0"
                // rather than being cleared.
                if (dashboardDetail != null) {
                    // read dashboardDetail.getBalancedKeys()
                    dashboardDetailGetBalancedKeys = dashboardDetail.getBalancedKeys();
                    // read dashboardDetail.getActiveCountToday()
                    dashboardDetailGetActiveCountToday = dashboardDetail.getActiveCountToday();
                    // read dashboardDetail.getTotalPendingUser()
                    dashboardDetailGetTotalPendingUser = dashboardDetail.getTotalPendingUser();
                }


                // read String.valueOf(dashboardDetail.getBalancedKeys())
                stringJavaLangIntegerDashboardDetailGetBalancedKeysToString = java.lang.String.valueOf(dashboardDetailGetBalancedKeys);
                // read String.valueOf(dashboardDetail.getActiveCountToday())
                stringJavaLangIntegerDashboardDetailGetActiveCountTodayToString = java.lang.String.valueOf(dashboardDetailGetActiveCountToday);
                // read String.valueOf(dashboardDetail.getTotalPendingUser())
                stringJavaLangIntegerDashboardDetailGetTotalPendingUserToString = java.lang.String.valueOf(dashboardDetailGetTotalPendingUser);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: a model reporting 12 balanced keys, 3 pending users and 5 activations today
            // sets the texts "12", "3" and "5". TextViewBindingAdapter.setText leaves a view
            // untouched when its text already matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balancedKeysText, stringJavaLangIntegerDashboardDetailGetBalancedKeysToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pendingUsersText, stringJavaLangIntegerDashboardDetailGetTotalPendingUserToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activeTodayText, stringJavaLangIntegerDashboardDetailGetActiveCountTodayToString);
        }
    }
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
