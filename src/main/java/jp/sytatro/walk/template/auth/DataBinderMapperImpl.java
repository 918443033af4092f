/*
 * Maps the three auth layout resource ids to their binding classes. An id is first turned into a
 * local code from 1 to 3, then the view's root tag is checked against that layout's expected tag
 * before its binding is built. getLayoutId does the reverse lookup from tag to id, and
 * collectDependencies names the other mappers for layouts not listed here.
 */
package jp.sytatro.walk.template.auth;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.login.AuthorizationBindingIds;

import authbinding.FragmentAuthorizationBindingImpl;

import binding.LoginDialogBindingImpl;

import databinding.ActivityAuthorizationBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and 0
   * therefore means that this mapper does not know the layout.
   */
  private static final int LAYOUT_ACTIVITYAUTHORIZATION = 1;

  private static final int LAYOUT_DIALOGFRAGMENTLOGIN = 2;

  private static final int LAYOUT_FRAGMENTAUTHORIZATION = 3;

  /**
   * Sized for exactly the three layouts registered below.
   */
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(3);

  static {
    layoutIdToCode.put(AuthorizationBindingIds.ACTIVITY_AUTHORIZATION, LAYOUT_ACTIVITYAUTHORIZATION);
    layoutIdToCode.put(AuthorizationBindingIds.DIALOG_FRAGMENT_LOGIN, LAYOUT_DIALOGFRAGMENTLOGIN);
    layoutIdToCode.put(AuthorizationBindingIds.FRAGMENT_AUTHORIZATION, LAYOUT_FRAGMENTAUTHORIZATION);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the base adapters mapper and the three core module mappers, so bindings for layouts
    // outside this module can be resolved elsewhere.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.sytatro.walk.template.core.domain.DataBinderMapperImpl());
    result.add(new jp.sytatro.walk.template.core.infrastructure.DataBinderMapperImpl());
    result.add(new jp.sytatro.walk.template.core.presentation.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    // Example: ACTIVITY_AUTHORIZATION maps to code 1, and an unknown id maps to 0, skips
    // everything and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view that belongs to a known layout but carries no tag is treated as an error, not as a
      // miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTHORIZATION: {
          // The tag must match exactly. Example: a view tagged with the login dialog's tag but
          // passed with the activity's id throws, naming activity_authorization.
          if("layout/activity_authorization_0".equals(tag)) {
            return new ActivityAuthorizationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_authorization is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTLOGIN: {
          if("layout/dialog_fragment_login_0".equals(tag)) {
            return new LoginDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHORIZATION: {
          if("layout/fragment_authorization_0".equals(tag)) {
            return new FragmentAuthorizationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authorization is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    // For a known id, only the first view's tag is checked, and null is returned either way.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same "not mine" value that getDataBinder
    // uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagIds.layoutTagToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class: its map is built only when getLayoutId first reads it, not when the mapper
   * loads.
   */
  private static abstract class LayoutTagIds {
    static final HashMap<String, Integer> layoutTagToId;

    static {
      layoutTagToId = new HashMap<String, Integer>(3);
      layoutTagToId.put("layout/activity_authorization_0", AuthorizationBindingIds.ACTIVITY_AUTHORIZATION);
      layoutTagToId.put("layout/dialog_fragment_login_0", AuthorizationBindingIds.DIALOG_FRAGMENT_LOGIN);
      layoutTagToId.put("layout/fragment_authorization_0", AuthorizationBindingIds.FRAGMENT_AUTHORIZATION);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry.
      sKeys.put(0, "_all");
    }
  }
}
