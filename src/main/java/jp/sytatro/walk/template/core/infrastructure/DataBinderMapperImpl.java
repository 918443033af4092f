/*
 * Plays the data binding mapper role with empty layout tables, so it builds no bindings itself:
 * both getDataBinder overloads return null, getLayoutId maps every tag to 0, and
 * convertBrIdToString resolves only id 0. Its collectDependencies lists two further mappers, the
 * base adapters mapper and the domain package mapper. The static tables are set once at class load
 * and are only read afterwards.
 */
package jp.sytatro.walk.template.core.infrastructure;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // layoutIds is empty, so get yields 0 for every layoutId; the tag check and switch are skipped
    // and null is returned.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This guards views[0]: null and empty arrays both give null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A missing key gives null from HashMap.get, which is mapped to 0; the empty map makes 0 the
    // answer for any tag.
    Integer tmpVal = (Integer) LayoutKeys.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List collectDependencies() {
    // Capacity 2 fits the two mappers added below, and the list keeps their add order.
    ArrayList localMappers = new ArrayList(2);
    localMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    localMappers.add(new jp.sytatro.walk.template.core.domain.DataBinderMapperImpl());
    return localMappers;
  }

  private abstract static class LayoutKeys {
    private static final HashMap layoutIdByTag = new HashMap(0);
  }

  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
