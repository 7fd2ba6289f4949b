/*
 * Two-step view component builder: view stores a non-null view, then build passes it with its
 * class to c_2.g and returns a new ViewComponentImpl.
 */
package app.di;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

import java.util.Objects;

import com.bumptech.glide.c_2;

/**
 * Builds view components; ViewWithFragmentComponentBuilderImpl builds the view-with-fragment ones.
 */
public final class ViewComponentBuilderImpl
  implements ViewComponentBuilder
{
  /**
   * Null until view is called, and build does not pass it on to the component.
   */
  public View view;
  
  @Override
  public ViewComponent build()
  {
    c_2.g(View.class, view);
    return new ViewComponentImpl();
  }
  
  @Override
  public ViewComponentBuilder view(View view)
  {
    Objects.requireNonNull(view);
    this.view = view;
    return this;
  }
}
