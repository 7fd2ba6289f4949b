package app.di;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import java.util.Objects;

import com.bumptech.glide.c_2;

/**
 * Builds view-with-fragment components (the fragment component hands it out).
 */
public final class ViewWithFragmentComponentBuilderImpl
  implements ViewWithFragmentComponentBuilder
{
  public View view;
  
  @Override
  public ViewWithFragmentComponent build()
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
}
