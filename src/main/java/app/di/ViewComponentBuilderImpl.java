package app.di;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import java.util.Objects;

import com.bumptech.glide.c_2;

/**
 * One builder serves both view and view-with-fragment components; whichever view was set last is
 * used by either build.
 */
public final class ViewComponentBuilderImpl
  implements ViewComponentBuilder, ViewWithFragmentComponentBuilder
{
  public View view;
  
  @Override
  public ViewComponent build()
  {
    // The view goes only to c_2.g; the built ViewComponentImpl keeps no reference to it.
    c_2.g(View.class, view);
    return new ViewComponentImpl();
  }
  
  @Override
  public ViewWithFragmentComponent build_2()
  {
    c_2.g(View.class, view);
    return new ViewComponentImpl();
  }
  
  @Override
  public ViewWithFragmentComponentBuilder view(View view)
  {
    Objects.requireNonNull(view);
    this.view = view;
    return this;
  }
  
  @Override
  public ViewComponentBuilder view_2(View view)
  {
    Objects.requireNonNull(view);
    this.view = view;
    return this;
  }
}
