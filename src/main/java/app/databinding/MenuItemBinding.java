/*
 * Abstract binding for the menu list row R.layout.list_item_menus. It exposes the row container,
 * icon, title, subtitle and badge views and the MenusModel last bound. The static inflate and bind
 * overloads forward to ViewDataBinding.inflateInternal or bind with that layout id, and use the
 * default component when none is passed. The values shown come from whichever subclass implements
 * setMenu.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.drarotix.dealer.dashboard.data.dtos.MenusModel;

public abstract class MenuItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * The model last passed to setMenu; it may be null.
   */
  public MenusModel mMenu;

  public final LinearLayout menuLayout;

  public final ImageView menuIcon;

  public final TextView menuTitleText;

  public final TextView menuSubtitleText;

  public final TextView menuBadgeText;

  static {
    DEFAULT_VALUE = 0;
  }

  public MenuItemBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout menuLayout, ImageView menuIcon, TextView menuTitleText,
      TextView menuSubtitleText, TextView menuBadgeText) {
    // A local field count of 0 means changes inside the MenusModel are not observed; setMenu has
    // to be called again.
    super((Object) _bindingComponent, _root, 0);
    this.menuLayout = menuLayout;
    this.menuIcon = menuIcon;
    this.menuTitleText = menuTitleText;
    this.menuSubtitleText = menuSubtitleText;
    this.menuBadgeText = menuBadgeText;
  }

  public abstract void setMenu(MenusModel menu);

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_menus; with attachToRoot true the row is added to root, and the component
    // is passed through.
    return ViewDataBinding.<MenuItemBinding>inflateInternal(inflater, R.layout.list_item_menus, root, attachToRoot, component);
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the row gets no parent layout parameters.
    return ViewDataBinding.<MenuItemBinding>inflateInternal(inflater, R.layout.list_item_menus, null, false, component);
  }

  public static MenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_item_menus layout; the result is cast to this binding
    // type.
    return (MenuItemBinding) ViewDataBinding.bind(component, view, R.layout.list_item_menus);
  }
}
