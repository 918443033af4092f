/*
 * Exposes the settings list of the my-page layout through one final field, reached through the two
 * inflate methods, the first supplying the default component.
 */
package jp.sytatro.walk.template.mypage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import aq.MyPageLayouts;

/**
 * Binding of fragment_mypage: the settings list.
 */
public abstract class FragmentMypageBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * Keeps the list view in a final field. The base class takes the rest.
   */
  protected FragmentMypageBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static FragmentMypageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMypageBinding inflate(LayoutInflater inflater, Object component) {
    // No cast is written: inflateInternal is generic, and the return type fixes its type argument.
    // The root is inflated with no parent.
    return ViewDataBinding.inflateInternal(inflater, MyPageLayouts.FRAGMENT_MYPAGE, null, false, component);
  }
}
