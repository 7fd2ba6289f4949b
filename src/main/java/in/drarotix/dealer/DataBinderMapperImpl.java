/*
 * Routes data-binding setup for the app's layouts to their binding classes. A static table turns
 * each R.layout id into a local constant from 1 to 42. getDataBinder(View) switches on that
 * constant and checks that the root view's tag names the expected layout. It then either calls a
 * binding constructor that handles its own setup, or maps the view tree into an array, casts the
 * entries, builds the binding and primes it for a full first evaluation. Layout ids outside the
 * table yield null, collectDependencies adds the base adapters' mapper beside this one, and
 * getLayoutId and convertBrIdToString answer reverse lookups from shared static maps.
 */
package in.drarotix.dealer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.concurrent.futures.a_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.MappedViews;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.di.DataBindingKeys;
import app.di.LayoutIdMap;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.getstream.photoview.PhotoView;

import app.wrap.CompatWrapper;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ToolbarSubmitFormBindingImpl;
import app.databinding.EmiItemBindingImpl;
import app.databinding.ActivatedUserBindingImpl;
import app.databinding.NotificationItemBindingImpl;
import app.databinding.EmiAlertListBinding;
import app.databinding.ActivatedUserDetailBinding;
import app.databinding.UserFeatureItemBinding;
import app.databinding.DealerRegistrationBinding;
import app.databinding.LoanSummaryBinding;
import app.databinding.NotificationDetailBinding;
import app.databinding.UserProfileDateBinding;
import app.databinding.ContactDialogBinding;
import app.databinding.ToolbarRecyclerBinding;
import app.databinding.BrandVideoDetailBinding2;
import app.databinding.UserFeaturesDetailsBindingImpl;
import app.databinding.MessageEditorBindingImpl;
import app.databinding.ShareUrlBindingImpl;
import app.databinding.CodeHistoryBindingImpl;
import app.databinding.RemoveButtonsBinding;
import app.databinding.AdsBinding;
import app.databinding.SessionDetailsBindingImpl;
import app.databinding.AddDialogBinding;
import app.databinding.ContactDetailsBindingImpl;
import app.databinding.KeyDetailBindingImpl;
import app.databinding.EmiManagementBindingImpl;
import app.databinding.PhotoViewBindingImpl;
import app.databinding.MenuItemBindingImpl;
import app.databinding.ToolbarStepBindingImpl;
import app.databinding.LoanDetailBindingImpl;
import app.databinding.ContactServiceBindingImpl;
import app.databinding.CodeHistoryBindingImpl2;
import app.databinding.UserDetailBindingImpl;
import app.databinding.ListItemsUserBinding;
import app.databinding.EmiFormBindingImpl;
import app.databinding.LoanDetailsBinding;
import app.databinding.ErrorStateBinding;
import app.databinding.DealerProfileBinding;
import app.databinding.LocationCardsBinding;
import app.databinding.EmiPaymentBinding;
import app.databinding.UserListBindingImpl;
import app.databinding.PhotoViewBindingImpl2;
import app.databinding.DashboardBindingImpl;

/**
 * The mapper keeps no per-call state, only the static lookup table filled once when the class
 * loads. Every binding it returns is tied to the single root view it was given, so the same
 * instance can serve any number of inflations.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout keys start at 1 and run without gaps to 42. None may be 0, because
   * SparseIntArray.get returns 0 for an absent key and getDataBinder reads 0 as a layout this
   * mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYNOTIFICATIONDETAIL = 1;

  private static final int LAYOUT_ADDCUSTOMER = 2;

  private static final int LAYOUT_CUSTOMDIALOGPHONEOPERATION = 3;

  private static final int LAYOUT_DIALOGLOCKSCREENDYNAMICMESSAGE = 4;

  private static final int LAYOUT_DIALOGPASSWORDOPTIONS = 5;

  private static final int LAYOUT_DILOGUSERDETAILS = 6;

  private static final int LAYOUT_EMIMANAGMENTLAYOUT = 7;

  private static final int LAYOUT_FRAGMENTAPPQR = 8;

  private static final int LAYOUT_FRAGMENTCODEHISTORY = 9;

  private static final int LAYOUT_FRAGMENTCREATEINSTALLMENT = 10;

  private static final int LAYOUT_FRAGMENTCREATELOAN = 11;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 12;

  private static final int LAYOUT_FRAGMENTDEALERFEEDBACK = 13;

  private static final int LAYOUT_FRAGMENTDUEALERT = 14;

  private static final int LAYOUT_FRAGMENTINSTALLEDEMI = 15;

  private static final int LAYOUT_FRAGMENTKEY = 16;

  private static final int LAYOUT_FRAGMENTRUNNINGPHONEQR = 17;

  private static final int LAYOUT_FRAGMENTSENDADS = 18;

  private static final int LAYOUT_FRAGMENTSERVICENUMBER = 19;

  private static final int LAYOUT_FRAGMENTSHOWFULLIMAGE = 20;

  private static final int LAYOUT_FRAGMENTUSERDETAILSE1 = 21;

  private static final int LAYOUT_FRAGMENTUSERDETAILSE2 = 22;

  private static final int LAYOUT_FRAGMENTUSERDETAILSFORM = 23;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 24;

  private static final int LAYOUT_FRAGMENTUSERSLIST = 25;

  private static final int LAYOUT_INSTALLEMILAYOUT = 26;

  private static final int LAYOUT_LAYOUTFOREMIDUEALERT = 27;

  private static final int LAYOUT_LAYOUTFORNOTIFICATIONLIST = 28;

  private static final int LAYOUT_LISTITEMBRAND = 29;

  private static final int LAYOUT_LISTITEMCODEHISTORY = 30;

  private static final int LAYOUT_LISTITEMDEALERLOGIN = 31;

  private static final int LAYOUT_LISTITEMKEYS = 32;

  private static final int LAYOUT_LISTITEMMENUS = 33;

  private static final int LAYOUT_LISTITEMSERVICENUMBER = 34;

  private static final int LAYOUT_LISTITEMSUSER = 35;

  private static final int LAYOUT_LOADINGERRORSTATE = 36;

  private static final int LAYOUT_LOCATIONDIALOG = 37;

  private static final int LAYOUT_SHOWUSERIMAGEDIALOG = 38;

  private static final int LAYOUT_UPCOMINGEMILAYOUT = 39;

  private static final int LAYOUT_USERFEATUREDETAILETWOLAYOUT = 40;

  private static final int LAYOUT_USERPROFILEDIALOG = 41;

  private static final int LAYOUT_USERSFEATURESDETAILLAYOUT = 42;

  /**
   * The capacity of 42 equals the number of put calls in the static block, so the array holds
   * every entry without growing. Keys are generated resource ids and values are the local
   * constants, so one lookup turns any R.layout id into a switch label.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Adding a layout takes three steps that must agree: a new constant, a put here, and a
    // matching switch case. If the put is missing, the lookup returns 0 and getDataBinder returns
    // null for that layout. If the case is missing, the switch falls through and also ends in
    // null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_detail, LAYOUT_ACTIVITYNOTIFICATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_customer, LAYOUT_ADDCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog_phone_operation, LAYOUT_CUSTOMDIALOGPHONEOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lock_screen_dynamic_message, LAYOUT_DIALOGLOCKSCREENDYNAMICMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_password_options, LAYOUT_DIALOGPASSWORDOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dilog_user_details, LAYOUT_DILOGUSERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emi_managment_layout, LAYOUT_EMIMANAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_qr, LAYOUT_FRAGMENTAPPQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_code_history, LAYOUT_FRAGMENTCODEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_installment, LAYOUT_FRAGMENTCREATEINSTALLMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_loan, LAYOUT_FRAGMENTCREATELOAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dash_board, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dealer_feedback, LAYOUT_FRAGMENTDEALERFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_due_alert, LAYOUT_FRAGMENTDUEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_installed_emi, LAYOUT_FRAGMENTINSTALLEDEMI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_key, LAYOUT_FRAGMENTKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_running_phone_qr, LAYOUT_FRAGMENTRUNNINGPHONEQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_ads, LAYOUT_FRAGMENTSENDADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_number, LAYOUT_FRAGMENTSERVICENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_full_image, LAYOUT_FRAGMENTSHOWFULLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_details_e1, LAYOUT_FRAGMENTUSERDETAILSE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_details_e2, LAYOUT_FRAGMENTUSERDETAILSE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_details_form, LAYOUT_FRAGMENTUSERDETAILSFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_users_list, LAYOUT_FRAGMENTUSERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.install_emi_layout, LAYOUT_INSTALLEMILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_for_emi_due_alert, LAYOUT_LAYOUTFOREMIDUEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_for_notification_list, LAYOUT_LAYOUTFORNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_brand, LAYOUT_LISTITEMBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_codehistory, LAYOUT_LISTITEMCODEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_dealer_login, LAYOUT_LISTITEMDEALERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_keys, LAYOUT_LISTITEMKEYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_menus, LAYOUT_LISTITEMMENUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_service_number, LAYOUT_LISTITEMSERVICENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_items_user, LAYOUT_LISTITEMSUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_error_state, LAYOUT_LOADINGERRORSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_dialog, LAYOUT_LOCATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_user_image_dialog, LAYOUT_SHOWUSERIMAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upcoming_emi_layout, LAYOUT_UPCOMINGEMILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_feature_detail_e_two_layout, LAYOUT_USERFEATUREDETAILETWOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_dialog, LAYOUT_USERPROFILEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.users_features_detail_layout, LAYOUT_USERSFEATURESDETAILLAYOUT);
  }

  /**
   * Builds a fresh one-element list on each call. The only entry is the base adapters' mapper,
   * which the data binding framework can consult for layouts and binding ids this class does not
   * know.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Works in three stages: translate the resource id, require a non-null root tag, then dispatch
   * on the local constant. The tag check sits inside the lookup branch, so an unknown layout id
   * returns null even when the view has no tag. Each case either returns a binding or throws, so
   * null means only "not in this table".
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id never put in the table, SparseIntArray.get yields 0, which fails the
    // greater-than-zero test, so control skips straight to the final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch. A null tag is an error for every known layout,
      // while a non-null tag with the wrong text fails only inside its own case, with a message
      // naming the layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // The binding class name here differs from the layout name, which is common in this table.
        // The (view, component) constructor does its own mapping and setup, so this case only
        // validates the tag before handing over.
        case  LAYOUT_ACTIVITYNOTIFICATIONDETAIL: {
          // The string must match exactly, including the "layout/" prefix and the "_0" suffix. The
          // literal equals is called on the constant, so a non-String tag simply fails the
          // comparison instead of throwing a ClassCastException.
          if ("layout/activity_notification_detail_0".equals(tag)) {
            return new NotificationItemBindingImpl(view, component);
          }
          // A mismatched tag throws IllegalArgumentException instead of falling through to another
          // case, so a view inflated from a different layout can never be wired to this binding
          // class by accident.
          throw new IllegalArgumentException(a_2.l(tag, "The tag for activity_notification_detail is invalid. Received: "));
        }
        // The add_customer layout is handled by DealerRegistrationBinding through its own
        // constructor, so every view lookup for that layout lives in that class, not here.
        case  LAYOUT_ADDCUSTOMER: {
          if ("layout/add_customer_0".equals(tag)) {
            return new DealerRegistrationBinding(view, component);
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for add_customer is invalid. Received: "));
        }
        // The phone-operation dialog is bound by ContactDialogBinding, again through the
        // constructor that takes the root view and the component.
        case  LAYOUT_CUSTOMDIALOGPHONEOPERATION: {
          if ("layout/custom_dialog_phone_operation_0".equals(tag)) {
            return new ContactDialogBinding(view, component);
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for custom_dialog_phone_operation is invalid. Received: "));
        }
        // The lock-screen message dialog is bound by MessageEditorBindingImpl, and the mapper only
        // checks the tag.
        case  LAYOUT_DIALOGLOCKSCREENDYNAMICMESSAGE: {
          if ("layout/dialog_lock_screen_dynamic_message_0".equals(tag)) {
            return new MessageEditorBindingImpl(view, component);
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for dialog_lock_screen_dynamic_message is invalid. Received: "));
        }
        // The password-options dialog maps to RemoveButtonsBinding, and that constructor does the
        // whole setup.
        case  LAYOUT_DIALOGPASSWORDOPTIONS: {
          if ("layout/dialog_password_options_0".equals(tag)) {
            return new RemoveButtonsBinding(view, component);
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for dialog_password_options is invalid. Received: "));
        }
        // Here the binding is assembled inline. The view tree is mapped into an array, and each
        // slot is cast to the widget type the layout is expected to hold at that position.
        case  LAYOUT_DILOGUSERDETAILS: {
          if ("layout/dilog_user_details_0".equals(tag)) {
            Object viewIds = AddDialogBinding.VIEW_IDS;
            // The count 5 is the size of the returned array, so indexes run from 0 to 4. Index 0
            // is the LinearLayout root and 1 to 4 are the four EditText fields. Adding mapped
            // views to the layout means raising this count together with the indexes below.
            Object[] bindings = MappedViews.mapBindings(component, view, 5, null, AddDialogBinding.VIEW_IDS);
            // the casts check the types of the mapped views
            EditText editText3 = (EditText) bindings[3];
            EditText editText4 = (EditText) bindings[4];
            EditText editText2 = (EditText) bindings[2];
            EditText editText1 = (EditText) bindings[1];
            // None of the four EditTexts are passed to this constructor. They take part in setup
            // only through the cast checks above, which fail fast if the layout puts a different
            // widget type in those slots.
            AddDialogBinding binding = new AddDialogBinding(component, view, 0);
            // With -1L every bit of the 64-bit dirty mask is set, so the first evaluation treats
            // all binding expressions as changed instead of only those whose fields were updated.
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            // setRootTag links the new binding to the root view so that it can be looked up again
            // from that view later.
            binding.setRootTag(view);
            // invalidateAll comes last, after fields, flags and tags are settled, and schedules
            // the first evaluation of the binding expressions.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for dilog_user_details is invalid. Received: "));
        }
        case  LAYOUT_EMIMANAGMENTLAYOUT: {
          if ("layout/emi_managment_layout_0".equals(tag)) {
            return new EmiManagementBindingImpl(view, component);
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for emi_managment_layout is invalid. Received: "));
        }
        // Eight slots here: the RelativeLayout root at 0, the image at 1, the toolbar at 2 and the
        // LinearLayout at 4. The toolbar and the LinearLayout are only type-checked.
        case  LAYOUT_FRAGMENTAPPQR: {
          if ("layout/fragment_app_qr_0".equals(tag)) {
            Object viewIds = ToolbarStepBindingImpl.sViewsWithIds;
            Object[] bindings = MappedViews.mapBindings(component, view, 8, null, ToolbarStepBindingImpl.sViewsWithIds);
            TextView textView5 = (TextView) bindings[5];
            TextView textView6 = (TextView) bindings[6];
            ImageView imageView3 = (ImageView) bindings[3];
            ImageView imageView1 = (ImageView) bindings[1];
            LinearLayout linearLayout = (LinearLayout) bindings[4];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
            TextView textView7 = (TextView) bindings[7];
            // The constructor takes the text views at 5 and 6, the images at 3 and 1, and the text
            // at 7, in that order. Swapping two same-typed arguments would still compile but would
            // wire the wrong widgets.
            ToolbarStepBindingImpl binding = new ToolbarStepBindingImpl(component, view, textView5, textView6, imageView3, imageView1, textView7);
            binding.mDirtyFlags = -1L;
            // Only the image at index 1 and the root have their tags cleared. The other mapped
            // views keep whatever tag they already carry.
            imageView1.setTag(null);
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_app_qr is invalid. Received: "));
        }
        // Five slots: the ConstraintLayout root at 0, the toolbar at 1, the image at 2, the text
        // at 3 and the RecyclerView at 4. The binding keeps only the image and the list.
        case  LAYOUT_FRAGMENTCODEHISTORY: {
          if ("layout/fragment_code_history_0".equals(tag)) {
            Object viewIds = CodeHistoryBindingImpl2.sViewsWithIds;
            Object[] bindings = MappedViews.mapBindings(component, view, 5, null, CodeHistoryBindingImpl2.sViewsWithIds);
            ImageView imageView = (ImageView) bindings[2];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[1];
            RecyclerView recyclerView = (RecyclerView) bindings[4];
            TextView textView = (TextView) bindings[3];
            // This CodeHistoryBindingImpl2 serves the fragment screen, while
            // CodeHistoryBindingImpl further down serves the list-item layout. The two are
            // separate classes with different constructors.
            CodeHistoryBindingImpl2 binding = new CodeHistoryBindingImpl2(component, view, imageView, recyclerView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_code_history is invalid. Received: "));
        }
        // The create-installment screen maps to EmiFormBindingImpl, which builds itself from the
        // root view.
        case  LAYOUT_FRAGMENTCREATEINSTALLMENT: {
          if ("layout/fragment_create_installment_0".equals(tag)) {
            return new EmiFormBindingImpl(view, component);
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_create_installment is invalid. Received: "));
        }
        // The create-loan screen maps to EmiPaymentBinding, which is also set up by its own
        // constructor.
        case  LAYOUT_FRAGMENTCREATELOAN: {
          if ("layout/fragment_create_loan_0".equals(tag)) {
            return new EmiPaymentBinding(view, component);
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_create_loan is invalid. Received: "));
        }
        // The dashboard layout is bound by DashboardBindingImpl without any inline mapping.
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dash_board_0".equals(tag)) {
            return new DashboardBindingImpl(view, component);
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_dash_board is invalid. Received: "));
        }
        // Five slots: the ConstraintLayout root at 0, the EditText at 1, the toolbar at 2, the
        // image at 3 and the button at 4. Here the root is passed into the constructor instead of
        // only being cast.
        case  LAYOUT_FRAGMENTDEALERFEEDBACK: {
          if ("layout/fragment_dealer_feedback_0".equals(tag)) {
            Object viewIds = ToolbarSubmitFormBindingImpl.VIEWS_WITH_IDS;
            Object[] bindings = MappedViews.mapBindings(component, view, 5, null, ToolbarSubmitFormBindingImpl.VIEWS_WITH_IDS);
            AppCompatButton button = (AppCompatButton) bindings[4];
            ImageView imageView = (ImageView) bindings[3];
            EditText editText = (EditText) bindings[1];
            ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
            ToolbarSubmitFormBindingImpl binding = new ToolbarSubmitFormBindingImpl(component, view, button, imageView, editText, constraintLayout);
            // The watcher gets the finished binding as its target, so it must be created after the
            // constructor returns. It is assigned before the dirty flags and invalidateAll, so it
            // is already in place when the first evaluation runs.
            binding.inputWatcher = new CompatWrapper(2, binding);
            binding.mDirtyFlags = -1L;
            // Both the EditText and the root have their tags cleared. The root is cleared through
            // the local variable because that same view was handed to the constructor.
            editText.setTag(null);
            constraintLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_dealer_feedback is invalid. Received: "));
        }
        // Eight slots, with the ConstraintLayout root at 0 and the toolbar at 1. The LinearLayout
        // at 4 is only cast, while the image, three text views and the list go to the binding.
        case  LAYOUT_FRAGMENTDUEALERT: {
          if ("layout/fragment_due_alert_0".equals(tag)) {
            Object viewIds = EmiAlertListBinding.sViewsWithIds;
            Object[] bindings = MappedViews.mapBindings(component, view, 8, null, EmiAlertListBinding.sViewsWithIds);
            LinearLayout linearLayout = (LinearLayout) bindings[4];
            ImageView imageView = (ImageView) bindings[2];
            TextView textView5 = (TextView) bindings[5];
            TextView textView6 = (TextView) bindings[6];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[1];
            RecyclerView recyclerView = (RecyclerView) bindings[7];
            TextView textView3 = (TextView) bindings[3];
            // The argument order is image 2, text 5, text 6, list 7, text 3. The text at index 3
            // comes last even though its index is lowest, so the order follows the constructor,
            // not the indexes.
            EmiAlertListBinding binding = new EmiAlertListBinding(component, view, imageView, textView5, textView6, recyclerView, textView3);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_due_alert is invalid. Received: "));
        }
        // Fourteen slots, indexes 0 to 13. The two cards, the texts at 10, 11 and 13, the
        // LinearLayout at 9 and the toolbar at 4 are only type-checked.
        case  LAYOUT_FRAGMENTINSTALLEDEMI: {
          if ("layout/fragment_installed_emi_0".equals(tag)) {
            Object viewIds = LoanSummaryBinding.sViewsWithIds;
            Object[] bindings = MappedViews.mapBindings(component, view, 14, null, LoanSummaryBinding.sViewsWithIds);
            CardView cardView6 = (CardView) bindings[6];
            CardView cardView12 = (CardView) bindings[12];
            FloatingActionButton fab = (FloatingActionButton) bindings[8];
            ImageView imageView = (ImageView) bindings[5];
            TextView textView3 = (TextView) bindings[3];
            TextView textView13 = (TextView) bindings[13];
            TextView textView10 = (TextView) bindings[10];
            TextView textView1 = (TextView) bindings[1];
            TextView textView11 = (TextView) bindings[11];
            TextView textView2 = (TextView) bindings[2];
            LinearLayout linearLayout = (LinearLayout) bindings[9];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[4];
            RecyclerView recyclerView = (RecyclerView) bindings[7];
            // The binding receives the floating action button, the image, three text views and the
            // list. The text views at 3, 1 and 2 are also the ones whose tags are cleared next.
            LoanSummaryBinding binding = new LoanSummaryBinding(component, view, fab, imageView, textView3, textView1, textView2, recyclerView);
            binding.mDirtyFlags = -1L;
            textView3.setTag(null);
            textView1.setTag(null);
            textView2.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_installed_emi is invalid. Received: "));
        }
        // Four slots: the RelativeLayout root, the toolbar, the image and the list. It has the
        // same shape as the code-history screen but uses a different binding class and root type.
        case  LAYOUT_FRAGMENTKEY: {
          if ("layout/fragment_key_0".equals(tag)) {
            Object viewIds = ToolbarRecyclerBinding.sViewsWithIds;
            Object[] bindings = MappedViews.mapBindings(component, view, 4, null, ToolbarRecyclerBinding.sViewsWithIds);
            ImageView imageView = (ImageView) bindings[2];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[1];
            RecyclerView recyclerView = (RecyclerView) bindings[3];
            ToolbarRecyclerBinding binding = new ToolbarRecyclerBinding(component, view, imageView, recyclerView);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_key is invalid. Received: "));
        }
        // Nine slots with the RelativeLayout root at 0. Every mapped view except the toolbar at 3
        // is handed to the binding.
        case  LAYOUT_FRAGMENTRUNNINGPHONEQR: {
          if ("layout/fragment_running_phone_qr_0".equals(tag)) {
            Object viewIds = ShareUrlBindingImpl.sViewsWithIds;
            Object[] bindings = MappedViews.mapBindings(component, view, 9, null, ShareUrlBindingImpl.sViewsWithIds);
            LinearLayout linearLayout = (LinearLayout) bindings[8];
            CardView cardView = (CardView) bindings[6];
            ImageView imageView4 = (ImageView) bindings[4];
            ImageView imageView7 = (ImageView) bindings[7];
            ImageView imageView1 = (ImageView) bindings[1];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[3];
            TextView textView = (TextView) bindings[2];
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[5];
            // The constructor takes the LinearLayout from index 8 first and the SwipeRefreshLayout
            // from index 5 last, so its parameter order does not follow the array order.
            ShareUrlBindingImpl binding = new ShareUrlBindingImpl(component, view, linearLayout, cardView, imageView4, imageView7, imageView1, textView, swipeRefreshLayout);
            binding.mDirtyFlags = -1L;
            // Tags are cleared on the image at 1, the root and the text at 2. The card, the other
            // images and the refresh layout keep theirs.
            imageView1.setTag(null);
            ((RelativeLayout) bindings[0]).setTag(null);
            textView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_running_phone_qr is invalid. Received: "));
        }
        // Nine slots: the EditText at 1, images at 2, 4 and 6, the toolbar at 3, text at 5, and
        // LinearLayouts at 7 and 8. Only the toolbar and the text are left out of the constructor.
        case  LAYOUT_FRAGMENTSENDADS: {
          if ("layout/fragment_send_ads_0".equals(tag)) {
            Object viewIds = AdsBinding.VIEW_IDS;
            Object[] bindings = MappedViews.mapBindings(component, view, 9, null, AdsBinding.VIEW_IDS);
            LinearLayout linearLayout7 = (LinearLayout) bindings[7];
            ImageView imageView6 = (ImageView) bindings[6];
            LinearLayout linearLayout8 = (LinearLayout) bindings[8];
            ImageView imageView4 = (ImageView) bindings[4];
            ImageView imageView2 = (ImageView) bindings[2];
            EditText editText = (EditText) bindings[1];
            ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[3];
            TextView textView = (TextView) bindings[5];
            AdsBinding binding = new AdsBinding(component, view, linearLayout7, imageView6, linearLayout8, imageView4, imageView2, editText, constraintLayout);
            // This binding's field is named textWatcher, while the feedback screen's is
            // inputWatcher. Both hold a CompatWrapper built on the binding, so the field name must
            // match the class being set up.
            binding.textWatcher = new CompatWrapper(3, binding);
            binding.mDirtyFlags = -1L;
            // The image at 2, the EditText and the root lose their tags, in the same order as the
            // feedback screen: children first, root last.
            imageView2.setTag(null);
            editText.setTag(null);
            constraintLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_send_ads is invalid. Received: "));
        }
        // Thirteen slots with the RelativeLayout root at 0. The image at 11, the LinearLayout at 6
        // and the texts at 7, 8 and 9 are only type-checked.
        case  LAYOUT_FRAGMENTSERVICENUMBER: {
          if ("layout/fragment_service_number_0".equals(tag)) {
            Object viewIds = ContactDetailsBindingImpl.VIEW_IDS;
            Object[] bindings = MappedViews.mapBindings(component, view, 13, null, ContactDetailsBindingImpl.VIEW_IDS);
            TextView textView2 = (TextView) bindings[2];
            ImageView imageView = (ImageView) bindings[11];
            LinearLayout linearLayout1 = (LinearLayout) bindings[1];
            LinearLayout linearLayout3 = (LinearLayout) bindings[3];
            LinearLayout linearLayout5 = (LinearLayout) bindings[5];
            LinearLayout linearLayout6 = (LinearLayout) bindings[6];
            RecyclerView recyclerView = (RecyclerView) bindings[10];
            TextView textView4 = (TextView) bindings[4];
            TextView textView7 = (TextView) bindings[7];
            TextView textView9 = (TextView) bindings[9];
            TextView textView8 = (TextView) bindings[8];
            TextView textView12 = (TextView) bindings[12];
            // The binding receives text 2, the LinearLayouts at 1, 3 and 5, the list at 10 and the
            // texts at 4 and 12. The text at 12 is passed but keeps its tag.
            ContactDetailsBindingImpl binding = new ContactDetailsBindingImpl(component, view, textView2, linearLayout1, linearLayout3, linearLayout5, recyclerView, textView4, textView12);
            binding.mDirtyFlags = -1L;
            textView2.setTag(null);
            linearLayout1.setTag(null);
            linearLayout3.setTag(null);
            linearLayout5.setTag(null);
            ((RelativeLayout) bindings[0]).setTag(null);
            textView4.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_service_number is invalid. Received: "));
        }
        // Two slots and no id table. The array holds just the ConstraintLayout root at 0 and the
        // PhotoView at 1, as the casts require.
        case  LAYOUT_FRAGMENTSHOWFULLIMAGE: {
          if ("layout/fragment_show_full_image_0".equals(tag)) {
            Object[] bindings = MappedViews.mapBindings(component, view, 2, null, null);
            PhotoView photoView = (PhotoView) bindings[1];
            PhotoViewBindingImpl binding = new PhotoViewBindingImpl(component, view, photoView);
            binding.mDirtyFlags = -1L;
            // The tag is cleared through the binding's own photoView field, which is the same
            // PhotoView passed to the constructor one line earlier.
            binding.photoView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_show_full_image is invalid. Received: "));
        }
        // The e1 details layout maps to LoanDetailBindingImpl, which builds itself from the root
        // view.
        case  LAYOUT_FRAGMENTUSERDETAILSE1: {
          if ("layout/fragment_user_details_e1_0".equals(tag)) {
            return new LoanDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_user_details_e1 is invalid. Received: "));
        }
        // The e2 details layout maps to UserDetailBindingImpl, which is separate from the e1
        // binding despite the similar layout names.
        case  LAYOUT_FRAGMENTUSERDETAILSE2: {
          if ("layout/fragment_user_details_e2_0".equals(tag)) {
            return new UserDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_user_details_e2 is invalid. Received: "));
        }
        // This is the largest inline case. The layout yields 64 mapped views, and the constructor
        // receives 22 of them.
        case  LAYOUT_FRAGMENTUSERDETAILSFORM: {
          if ("layout/fragment_user_details_form_0".equals(tag)) {
            Object viewIds = LoanDetailsBinding.viewsWithIds;
            // The count 64 is one more than the highest index read, bindings[63], so indexes 0
            // through 63 are all in range. Shrinking the count without renumbering would make
            // those reads go out of bounds.
            Object[] bindings = MappedViews.mapBindings(component, view, 64, null, LoanDetailsBinding.viewsWithIds);
            AppCompatButton button = (AppCompatButton) bindings[39];
            CardView cardView27 = (CardView) bindings[27];
            CardView cardView36 = (CardView) bindings[36];
            CardView cardView17 = (CardView) bindings[17];
            ConstraintLayout constraintLayout28 = (ConstraintLayout) bindings[28];
            ConstraintLayout constraintLayout37 = (ConstraintLayout) bindings[37];
            NestedScrollView scrollView = (NestedScrollView) bindings[16];
            TextView textView29 = (TextView) bindings[29];
            CircleImageView circleImageView = (CircleImageView) bindings[1];
            ImageView imageView18 = (ImageView) bindings[18];
            ImageView imageView15 = (ImageView) bindings[15];
            ImageView imageView21 = (ImageView) bindings[21];
            ImageView imageView26 = (ImageView) bindings[26];
            ImageView imageView13 = (ImageView) bindings[13];
            ImageView imageView12 = (ImageView) bindings[12];
            ImageView imageView45 = (ImageView) bindings[45];
            ImageView imageView56 = (ImageView) bindings[56];
            ImageView imageView47 = (ImageView) bindings[47];
            ImageView imageView34 = (ImageView) bindings[34];
            ImageView imageView58 = (ImageView) bindings[58];
            ImageView imageView49 = (ImageView) bindings[49];
            ImageView imageView55 = (ImageView) bindings[55];
            ImageView imageView51 = (ImageView) bindings[51];
            ImageView imageView59 = (ImageView) bindings[59];
            ImageView imageView62 = (ImageView) bindings[62];
            ImageView imageView35 = (ImageView) bindings[35];
            ImageView imageView57 = (ImageView) bindings[57];
            ImageView imageView60 = (ImageView) bindings[60];
            TextView textView6 = (TextView) bindings[6];
            TextView textView44 = (TextView) bindings[44];
            TextView textView20 = (TextView) bindings[20];
            TextView textView33 = (TextView) bindings[33];
            TextView textView32 = (TextView) bindings[32];
            TextView textView3 = (TextView) bindings[3];
            TextView textView41 = (TextView) bindings[41];
            TextView textView7 = (TextView) bindings[7];
            TextView textView31 = (TextView) bindings[31];
            TextView textView30 = (TextView) bindings[30];
            TextView textView11 = (TextView) bindings[11];
            TextView textView53 = (TextView) bindings[53];
            TextView textView46 = (TextView) bindings[46];
            TextView textView19 = (TextView) bindings[19];
            TextView textView5 = (TextView) bindings[5];
            TextView textView43 = (TextView) bindings[43];
            TextView textView38 = (TextView) bindings[38];
            TextView textView23 = (TextView) bindings[23];
            TextView textView22 = (TextView) bindings[22];
            TextView textView4 = (TextView) bindings[4];
            TextView textView42 = (TextView) bindings[42];
            TextView textView8 = (TextView) bindings[8];
            TextView textView48 = (TextView) bindings[48];
            TextView textView24 = (TextView) bindings[24];
            TextView textView25 = (TextView) bindings[25];
            TextView textView9 = (TextView) bindings[9];
            TextView textView50 = (TextView) bindings[50];
            TextView textView2 = (TextView) bindings[2];
            TextView textView40 = (TextView) bindings[40];
            TextView textView10 = (TextView) bindings[10];
            TextView textView52 = (TextView) bindings[52];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[14];
            RecyclerView recyclerView = (RecyclerView) bindings[61];
            TextView textView63 = (TextView) bindings[63];
            // The view at 54 is cast only to View, so any widget type may sit in that slot without
            // failing the check.
            View divider = (View) bindings[54];
            // The 22 arguments are the button, the circle image, the images at 15, 13 and 12,
            // fifteen text views and the list. Many same-typed TextView parameters sit side by
            // side, so argument order is the only thing tying each one to the right widget.
            LoanDetailsBinding binding = new LoanDetailsBinding(component, view, button, circleImageView, imageView15, imageView13, imageView12, textView6, textView20,
                textView33, textView3, textView7, textView31, textView11, textView19, textView5, textView23, textView4, textView8, textView25,
                textView9, textView2, textView10, recyclerView);
            // This class names its dirty mask dirtyFlags, not mDirtyFlags. Across this mapper the
            // field name differs and some classes use setDirtyFlag, so copying a case means
            // matching the member of the target class.
            binding.dirtyFlags = -1L;
            // Thirteen child views lose their tags: the circle image, the images at 12 and 13, and
            // every text view from index 2 through 11. The root at 0 follows after them.
            circleImageView.setTag(null);
            imageView13.setTag(null);
            imageView12.setTag(null);
            textView6.setTag(null);
            textView3.setTag(null);
            textView7.setTag(null);
            textView11.setTag(null);
            textView5.setTag(null);
            textView4.setTag(null);
            textView8.setTag(null);
            textView9.setTag(null);
            textView2.setTag(null);
            textView10.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_user_details_form is invalid. Received: "));
        }
        // The user-profile layout maps to DealerProfileBinding, so the layout name and the binding
        // name describe different roles; go by this mapping when tracing a screen.
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          if ("layout/fragment_user_profile_0".equals(tag)) {
            return new DealerProfileBinding(view, component);
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_user_profile is invalid. Received: "));
        }
        // Nineteen slots with the RelativeLayout root at 0. The button at 18, the EditText at 12,
        // the search view at 9, the LinearLayouts at 11, 14 and 15, the toolbar and the text at 16
        // are only type-checked.
        case  LAYOUT_FRAGMENTUSERSLIST: {
          if ("layout/fragment_users_list_0".equals(tag)) {
            Object viewIds = UserListBindingImpl.sViewsWithIds;
            Object[] bindings = MappedViews.mapBindings(component, view, 19, null, UserListBindingImpl.sViewsWithIds);
            AppCompatButton button18 = (AppCompatButton) bindings[18];
            AppCompatButton button4 = (AppCompatButton) bindings[4];
            AppCompatButton button5 = (AppCompatButton) bindings[5];
            EditText editText = (EditText) bindings[12];
            ImageView imageView7 = (ImageView) bindings[7];
            ImageView imageView2 = (ImageView) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            LinearLayout linearLayout14 = (LinearLayout) bindings[14];
            LinearLayout linearLayout11 = (LinearLayout) bindings[11];
            LinearLayout linearLayout15 = (LinearLayout) bindings[15];
            TextView textView1 = (TextView) bindings[1];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[6];
            RecyclerView recyclerView = (RecyclerView) bindings[17];
            AppCompatButton button13 = (AppCompatButton) bindings[13];
            SearchView searchView9 = (SearchView) bindings[9];
            SearchView searchView8 = (SearchView) bindings[8];
            TextView textView16 = (TextView) bindings[16];
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[10];
            // Of the two search views, only the one at index 8 reaches the binding. The one at 9
            // is checked and then dropped, so swapping them in the layout would change which one
            // the binding drives.
            UserListBindingImpl binding = new UserListBindingImpl(component, view, button4, button5, imageView7, imageView2, textView3, textView1, recyclerView,
                button13, searchView8, swipeRefreshLayout);
            binding.mDirtyFlags = -1L;
            // The buttons at 4 and 5, the image at 2 and the texts at 3 and 1 lose their tags. The
            // other constructor arguments, such as the list and the refresh layout, keep theirs.
            button4.setTag(null);
            button5.setTag(null);
            imageView2.setTag(null);
            textView3.setTag(null);
            textView1.setTag(null);
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_users_list is invalid. Received: "));
        }
        // Six slots with a CardView root at 0. The four text views at 1 to 4 and the image at 5
        // all go to the binding.
        case  LAYOUT_INSTALLEMILAYOUT: {
          if ("layout/install_emi_layout_0".equals(tag)) {
            Object viewIds = EmiItemBindingImpl.VIEWS_WITH_IDS;
            Object[] bindings = MappedViews.mapBindings(component, view, 6, null, EmiItemBindingImpl.VIEWS_WITH_IDS);
            ImageView imageView = (ImageView) bindings[5];
            TextView textView2 = (TextView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            TextView textView3 = (TextView) bindings[3];
            TextView textView4 = (TextView) bindings[4];
            EmiItemBindingImpl binding = new EmiItemBindingImpl(component, view, imageView, textView2, textView1, textView3, textView4);
            binding.mDirtyFlags = -1L;
            // Every text view loses its tag but the image does not, even though the image is
            // passed to the constructor.
            textView2.setTag(null);
            textView1.setTag(null);
            textView3.setTag(null);
            textView4.setTag(null);
            ((CardView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for install_emi_layout is invalid. Received: "));
        }
        // Thirteen slots with a ConstraintLayout root at 0. The card at 5 and the texts at 1 to 4
        // go to the binding, while the images at 9, 11 and 12 and the inner ConstraintLayout at 6
        // are only type-checked.
        case  LAYOUT_LAYOUTFOREMIDUEALERT: {
          if ("layout/layout_for_emi_due_alert_0".equals(tag)) {
            Object viewIds = ActivatedUserDetailBinding.sViewsWithIds;
            Object[] bindings = MappedViews.mapBindings(component, view, 13, null, ActivatedUserDetailBinding.sViewsWithIds);
            CardView cardView = (CardView) bindings[5];
            ConstraintLayout constraintLayout = (ConstraintLayout) bindings[6];
            ImageView imageView12 = (ImageView) bindings[12];
            ImageView imageView9 = (ImageView) bindings[9];
            ImageView imageView11 = (ImageView) bindings[11];
            TextView textView3 = (TextView) bindings[3];
            TextView textView10 = (TextView) bindings[10];
            TextView textView1 = (TextView) bindings[1];
            TextView textView4 = (TextView) bindings[4];
            TextView textView8 = (TextView) bindings[8];
            TextView textView2 = (TextView) bindings[2];
            TextView textView7 = (TextView) bindings[7];
            ActivatedUserDetailBinding binding = new ActivatedUserDetailBinding(component, view, cardView, textView3, textView1, textView4, textView2);
            binding.mDirtyFlags = -1L;
            textView3.setTag(null);
            textView1.setTag(null);
            textView4.setTag(null);
            textView2.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for layout_for_emi_due_alert is invalid. Received: "));
        }
        // Seven slots where the root at index 0 is itself a CardView. That card is passed to the
        // constructor and its tag is cleared through the same variable, with no separate root
        // cast.
        case  LAYOUT_LAYOUTFORNOTIFICATIONLIST: {
          if ("layout/layout_for_notification_list_0".equals(tag)) {
            Object viewIds = NotificationDetailBinding.sViewsWithIds;
            Object[] bindings = MappedViews.mapBindings(component, view, 7, null, NotificationDetailBinding.sViewsWithIds);
            CardView cardView = (CardView) bindings[0];
            TextView textView1 = (TextView) bindings[1];
            TextView textView5 = (TextView) bindings[5];
            ImageView imageView = (ImageView) bindings[2];
            // The LinearLayout at 3 and the text at 4 are only type-checked. The constructor
            // receives the card, the texts at 1, 5 and 6, and the image at 2.
            LinearLayout linearLayout = (LinearLayout) bindings[3];
            TextView textView6 = (TextView) bindings[6];
            TextView textView4 = (TextView) bindings[4];
            NotificationDetailBinding binding = new NotificationDetailBinding(component, view, cardView, textView1, textView5, imageView, textView6);
            binding.mDirtyFlags = -1L;
            cardView.setTag(null);
            textView1.setTag(null);
            imageView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for layout_for_notification_list is invalid. Received: "));
        }
        // Four slots: a CardView root and three text views. Only the text at index 1 reaches the
        // binding and has its tag cleared.
        case  LAYOUT_LISTITEMBRAND: {
          if ("layout/list_item_brand_0".equals(tag)) {
            Object viewIds = BrandVideoDetailBinding2.sViewsWithIds;
            Object[] bindings = MappedViews.mapBindings(component, view, 4, null, BrandVideoDetailBinding2.sViewsWithIds);
            TextView textView1 = (TextView) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            BrandVideoDetailBinding2 binding = new BrandVideoDetailBinding2(component, view, textView1);
            binding.mDirtyFlags = -1L;
            ((CardView) bindings[0]).setTag(null);
            textView1.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for list_item_brand is invalid. Received: "));
        }
        // Six slots with a ConstraintLayout root. All five text views are passed, but only those
        // at 1 to 4 have their tags cleared, so the one at 5 keeps its tag.
        case  LAYOUT_LISTITEMCODEHISTORY: {
          if ("layout/list_item_codehistory_0".equals(tag)) {
            Object viewIds = CodeHistoryBindingImpl.sViewsWithIds;
            Object[] bindings = MappedViews.mapBindings(component, view, 6, null, CodeHistoryBindingImpl.sViewsWithIds);
            TextView textView4 = (TextView) bindings[4];
            TextView textView2 = (TextView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            TextView textView3 = (TextView) bindings[3];
            TextView textView5 = (TextView) bindings[5];
            CodeHistoryBindingImpl binding = new CodeHistoryBindingImpl(component, view, textView4, textView2, textView1, textView3, textView5);
            binding.mDirtyFlags = -1L;
            textView4.setTag(null);
            textView2.setTag(null);
            textView1.setTag(null);
            textView3.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for list_item_codehistory is invalid. Received: "));
        }
        // Seven slots with a CardView root at 0. The circle image at 5 and the LinearLayout at 3
        // are only type-checked, and the button and three text views go to the binding.
        case  LAYOUT_LISTITEMDEALERLOGIN: {
          if ("layout/list_item_dealer_login_0".equals(tag)) {
            Object viewIds = SessionDetailsBindingImpl.VIEW_IDS;
            Object[] bindings = MappedViews.mapBindings(component, view, 7, null, SessionDetailsBindingImpl.VIEW_IDS);
            CircleImageView circleImageView = (CircleImageView) bindings[5];
            AppCompatButton button = (AppCompatButton) bindings[6];
            LinearLayout linearLayout = (LinearLayout) bindings[3];
            TextView textView2 = (TextView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            TextView textView4 = (TextView) bindings[4];
            SessionDetailsBindingImpl binding = new SessionDetailsBindingImpl(component, view, button, textView2, textView1, textView4);
            binding.mDirtyFlags = -1L;
            ((CardView) bindings[0]).setTag(null);
            // Only the texts at 2 and 1 lose their tags. The text at 4 and the button, although
            // passed to the constructor, keep theirs.
            textView2.setTag(null);
            textView1.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for list_item_dealer_login is invalid. Received: "));
        }
        // The same four-slot shape as the brand list item: a CardView root with texts at 1 to 3,
        // of which only the first is used by the binding.
        case  LAYOUT_LISTITEMKEYS: {
          if ("layout/list_item_keys_0".equals(tag)) {
            Object viewIds = KeyDetailBindingImpl.VIEW_IDS;
            Object[] bindings = MappedViews.mapBindings(component, view, 4, null, KeyDetailBindingImpl.VIEW_IDS);
            TextView textView1 = (TextView) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            KeyDetailBindingImpl binding = new KeyDetailBindingImpl(component, view, textView1);
            binding.mDirtyFlags = -1L;
            ((CardView) bindings[0]).setTag(null);
            textView1.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for list_item_keys is invalid. Received: "));
        }
        // Six slots with a ConstraintLayout root at 0. The LinearLayout at 5, the image at 2 and
        // the texts at 4, 1 and 3 are all passed to the binding.
        case  LAYOUT_LISTITEMMENUS: {
          if ("layout/list_item_menus_0".equals(tag)) {
            Object viewIds = MenuItemBindingImpl.sViewsWithIds;
            Object[] bindings = MappedViews.mapBindings(component, view, 6, null, MenuItemBindingImpl.sViewsWithIds);
            LinearLayout linearLayout = (LinearLayout) bindings[5];
            ImageView imageView = (ImageView) bindings[2];
            TextView textView4 = (TextView) bindings[4];
            TextView textView1 = (TextView) bindings[1];
            TextView textView3 = (TextView) bindings[3];
            MenuItemBindingImpl binding = new MenuItemBindingImpl(component, view, linearLayout, imageView, textView4, textView1, textView3);
            // This class sets its mask through setDirtyFlag instead of a field, with the same
            // all-bits value used by the other cases.
            binding.setDirtyFlag(-1L);
            imageView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            textView4.setTag(null);
            textView1.setTag(null);
            textView3.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for list_item_menus is invalid. Received: "));
        }
        // Six slots: text at 1, a RelativeLayout at 2, a LinearLayout at 3 and images at 4 and 5.
        // The two layouts are only type-checked.
        case  LAYOUT_LISTITEMSERVICENUMBER: {
          if ("layout/list_item_service_number_0".equals(tag)) {
            Object viewIds = ContactServiceBindingImpl.sViewsWithIds;
            Object[] bindings = MappedViews.mapBindings(component, view, 6, null, ContactServiceBindingImpl.sViewsWithIds);
            TextView textView = (TextView) bindings[1];
            ImageView imageView5 = (ImageView) bindings[5];
            ImageView imageView4 = (ImageView) bindings[4];
            RelativeLayout relativeLayout = (RelativeLayout) bindings[2];
            LinearLayout linearLayout = (LinearLayout) bindings[3];
            ContactServiceBindingImpl binding = new ContactServiceBindingImpl(component, view, textView, imageView5, imageView4);
            // The mask here is the dirtyFlags field, and only the text at 1 and the root have
            // their tags cleared.
            binding.dirtyFlags = -1L;
            textView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for list_item_service_number is invalid. Received: "));
        }
        // Twenty-seven slots, indexes 0 to 26, with a CardView root at 0. Only the Button at 25
        // and the LinearLayout at 24 are left out of the 25 constructor arguments.
        case  LAYOUT_LISTITEMSUSER: {
          if ("layout/list_items_user_0".equals(tag)) {
            Object viewIds = ListItemsUserBinding.sViewsWithIds;
            Object[] bindings = MappedViews.mapBindings(component, view, 27, null, ListItemsUserBinding.sViewsWithIds);
            ImageButton imageButton20 = (ImageButton) bindings[20];
            Button button = (Button) bindings[25];
            ImageButton imageButton22 = (ImageButton) bindings[22];
            ImageButton imageButton21 = (ImageButton) bindings[21];
            ImageButton imageButton23 = (ImageButton) bindings[23];
            CardView cardView = (CardView) bindings[0];
            CheckBox checkBox = (CheckBox) bindings[4];
            ShapeableImageView shapeableImageView = (ShapeableImageView) bindings[5];
            ImageView imageView = (ImageView) bindings[1];
            LinearLayout linearLayout17 = (LinearLayout) bindings[17];
            ConstraintLayout constraintLayout = (ConstraintLayout) bindings[19];
            LinearLayout linearLayout24 = (LinearLayout) bindings[24];
            LinearLayout linearLayout9 = (LinearLayout) bindings[9];
            LinearLayout linearLayout14 = (LinearLayout) bindings[14];
            ImageButton imageButton26 = (ImageButton) bindings[26];
            TextView textView2 = (TextView) bindings[2];
            TextView textView10 = (TextView) bindings[10];
            TextView textView6 = (TextView) bindings[6];
            TextView textView18 = (TextView) bindings[18];
            TextView textView11 = (TextView) bindings[11];
            TextView textView12 = (TextView) bindings[12];
            TextView textView13 = (TextView) bindings[13];
            TextView textView16 = (TextView) bindings[16];
            TextView textView7 = (TextView) bindings[7];
            TextView textView8 = (TextView) bindings[8];
            TextView textView3 = (TextView) bindings[3];
            TextView textView15 = (TextView) bindings[15];
            ListItemsUserBinding binding = new ListItemsUserBinding(component, view, imageButton20, imageButton22, imageButton21, imageButton23, cardView, checkBox, shapeableImageView,
                imageView, linearLayout17, constraintLayout, linearLayout9, linearLayout14, imageButton26, textView2, textView10, textView6, textView18, textView11,
                textView12, textView13, textView16, textView7, textView8, textView3, textView15);
            // After the mask is set, every view passed to the constructor has its tag cleared,
            // except the image button at 26.
            binding.dirtyFlags = -1L;
            imageButton20.setTag(null);
            imageButton22.setTag(null);
            imageButton21.setTag(null);
            imageButton23.setTag(null);
            cardView.setTag(null);
            checkBox.setTag(null);
            shapeableImageView.setTag(null);
            imageView.setTag(null);
            linearLayout17.setTag(null);
            constraintLayout.setTag(null);
            linearLayout9.setTag(null);
            linearLayout14.setTag(null);
            textView2.setTag(null);
            textView10.setTag(null);
            textView6.setTag(null);
            textView18.setTag(null);
            textView11.setTag(null);
            textView12.setTag(null);
            textView13.setTag(null);
            textView16.setTag(null);
            textView7.setTag(null);
            textView8.setTag(null);
            textView3.setTag(null);
            textView15.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for list_items_user is invalid. Received: "));
        }
        // Four slots: a LinearLayout root, a progress bar at 1, text at 2 and a button at 3, all
        // three handed to the binding.
        case  LAYOUT_LOADINGERRORSTATE: {
          if ("layout/loading_error_state_0".equals(tag)) {
            Object viewIds = ErrorStateBinding.viewsWithIds;
            Object[] bindings = MappedViews.mapBindings(component, view, 4, null, ErrorStateBinding.viewsWithIds);
            TextView textView = (TextView) bindings[2];
            ProgressBar progressBar = (ProgressBar) bindings[1];
            Button button = (Button) bindings[3];
            ErrorStateBinding binding = new ErrorStateBinding(component, view, textView, progressBar, button);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for loading_error_state is invalid. Received: "));
        }
        // Twenty slots indexed through viewIdToIndex. The views repeat in steps of six: cards at
        // 2, 8 and 14, with the texts at 4, 10 and 16 two places after each card.
        case  LAYOUT_LOCATIONDIALOG: {
          if ("layout/location_dialog_0".equals(tag)) {
            Object viewIds = LocationCardsBinding.viewIdToIndex;
            Object[] bindings = MappedViews.mapBindings(component, view, 20, null, LocationCardsBinding.viewIdToIndex);
            CardView cardView2 = (CardView) bindings[2];
            CardView cardView8 = (CardView) bindings[8];
            CardView cardView14 = (CardView) bindings[14];
            TextView textView3 = (TextView) bindings[3];
            TextView textView9 = (TextView) bindings[9];
            TextView textView15 = (TextView) bindings[15];
            ImageView imageView5 = (ImageView) bindings[5];
            ImageView imageView11 = (ImageView) bindings[11];
            ImageView imageView17 = (ImageView) bindings[17];
            TextView textView6 = (TextView) bindings[6];
            TextView textView12 = (TextView) bindings[12];
            TextView textView18 = (TextView) bindings[18];
            TextView textView4 = (TextView) bindings[4];
            TextView textView10 = (TextView) bindings[10];
            TextView textView16 = (TextView) bindings[16];
            TextView textView7 = (TextView) bindings[7];
            TextView textView13 = (TextView) bindings[13];
            TextView textView19 = (TextView) bindings[19];
            LinearLayout linearLayout = (LinearLayout) bindings[1];
            // The binding keeps the three cards and one text per card. The other texts, the images
            // and the LinearLayout at 1 are only type-checked, and only the root's tag is cleared.
            LocationCardsBinding binding = new LocationCardsBinding(component, view, cardView2, cardView8, cardView14, textView4, textView10, textView16);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for location_dialog is invalid. Received: "));
        }
        // The same two-slot mapping with no id table as the full-image screen, but bound to
        // PhotoViewBindingImpl2, whose mask is set through setDirtyFlag.
        case  LAYOUT_SHOWUSERIMAGEDIALOG: {
          if ("layout/show_user_image_dialog_0".equals(tag)) {
            Object[] bindings = MappedViews.mapBindings(component, view, 2, null, null);
            PhotoView photoView = (PhotoView) bindings[1];
            PhotoViewBindingImpl2 binding = new PhotoViewBindingImpl2(component, view, photoView);
            binding.setDirtyFlag(-1L);
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Here the root's tag is cleared before the PhotoView's, the reverse of the full-image
            // case. Both are cleared before setRootTag, so the order between them has no visible
            // effect.
            binding.photoView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for show_user_image_dialog is invalid. Received: "));
        }
        // Five slots with a RelativeLayout root. The image at 4 is only type-checked, and the
        // texts at 2, 3 and 1 are passed in that order.
        case  LAYOUT_UPCOMINGEMILAYOUT: {
          if ("layout/upcoming_emi_layout_0".equals(tag)) {
            Object viewIds = ActivatedUserBindingImpl.VIEWS_WITH_IDS;
            Object[] bindings = MappedViews.mapBindings(component, view, 5, null, ActivatedUserBindingImpl.VIEWS_WITH_IDS);
            ImageView imageView = (ImageView) bindings[4];
            TextView textView2 = (TextView) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            TextView textView1 = (TextView) bindings[1];
            ActivatedUserBindingImpl binding = new ActivatedUserBindingImpl(component, view, textView2, textView3, textView1);
            binding.mDirtyFlags = -1L;
            // The texts at 2 and 1 lose their tags while the text at 3 keeps its own, although all
            // three are constructor arguments.
            textView2.setTag(null);
            textView1.setTag(null);
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for upcoming_emi_layout is invalid. Received: "));
        }
        // The e-two feature layout maps to UserFeatureItemBinding, which takes over with the root
        // view and component.
        case  LAYOUT_USERFEATUREDETAILETWOLAYOUT: {
          if ("layout/user_feature_detail_e_two_layout_0".equals(tag)) {
            return new UserFeatureItemBinding(view, component);
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for user_feature_detail_e_two_layout is invalid. Received: "));
        }
        // Three slots: a RelativeLayout root, the PhotoView at 1 and the text at 2. Only the
        // PhotoView reaches the binding.
        case  LAYOUT_USERPROFILEDIALOG: {
          if ("layout/user_profile_dialog_0".equals(tag)) {
            Object viewIds = UserProfileDateBinding.sViewsWithIds;
            Object[] bindings = MappedViews.mapBindings(component, view, 3, null, UserProfileDateBinding.sViewsWithIds);
            PhotoView photoView = (PhotoView) bindings[1];
            TextView textView = (TextView) bindings[2];
            UserProfileDateBinding binding = new UserProfileDateBinding(component, view, photoView);
            binding.mDirtyFlags = -1L;
            // The tag is cleared through the binding's photoView field, which refers to the
            // PhotoView from index 1.
            binding.photoView.setTag(null);
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for user_profile_dialog is invalid. Received: "));
        }
        // The plural features-detail layout maps to UserFeaturesDetailsBindingImpl, a different
        // class from the e-two layout's binding above.
        case  LAYOUT_USERSFEATURESDETAILLAYOUT: {
          if ("layout/users_features_detail_layout_0".equals(tag)) {
            return new UserFeaturesDetailsBindingImpl(view, component);
          }
          throw new IllegalArgumentException(a_2.l(tag, "The tag for users_features_detail_layout is invalid. Received: "));
        }
      }
    }
    // Reached only when the layout id is not in the table, because every case either returns a
    // binding or throws.
    return null;
  }

  /**
   * This is the entry point for layouts with several root views. A null or empty array returns
   * null at once. For a known layout a null tag on the first view throws; otherwise null is
   * returned, so no layout here is bound from several roots.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same 0-means-unknown lookup as the single-view method, so unknown ids skip the tag check
    // and fall through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // no merged layouts here; only the tag is checked
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The reverse of the tag checks above: it turns a tag string into a resource layout id using the
   * shared static map, with 0 meaning unknown.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null check, so a tag missing from the map returns 0
    // instead of throwing NullPointerException.
    Integer tmpVal = LayoutIdMap.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the variable name for a binding id in the shared static table and applies no
   * fallback, so the caller receives whatever the lookup yields for an id that has no entry.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = DataBindingKeys.bindingKeys.get(localId);
    return tmpVal;
  }
}
