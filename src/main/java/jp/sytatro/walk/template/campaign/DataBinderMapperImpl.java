/*
 * Turns data-binding layout ids and view tags for the campaign package into binding objects, and
 * lists the mappers of other modules that it relies on. getDataBinder maps a layout id to a local
 * number through layoutIds, checks the root view's tag, and builds an InAppMessageDialogBinding
 * for the one layout it knows. getLayoutId goes from a tag string back to a layout id, and
 * convertBrIdToString looks up variable names. Unknown ids and tags give 0 or null; a known layout
 * id with a missing or wrong tag throws.
 */
package jp.sytatro.walk.template.campaign;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import campaignbinding.InAppMessageDialogBinding;

import app.inappmessage.CampaignBindingIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Must stay above 0, because SparseIntArray.get returns 0 for an absent key and getDataBinder
   * treats 0 as unknown.
   */
  private static final int LAYOUT_DIALOGFRAGMENTINAPPMESSAGE = 1;

  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(CampaignBindingIds.DIALOG_FRAGMENT_IN_APP_MESSAGE, LAYOUT_DIALOGFRAGMENTINAPPMESSAGE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added: base adapters plus core domain,
    // infrastructure and presentation.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.sytatro.walk.template.core.domain.DataBinderMapperImpl());
    result.add(new jp.sytatro.walk.template.core.infrastructure.DataBinderMapperImpl());
    result.add(new jp.sytatro.walk.template.core.presentation.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: DIALOG_FRAGMENT_IN_APP_MESSAGE maps to 1 and reaches the case below; any other id
    // gives 0 and goes straight to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGFRAGMENTINAPPMESSAGE: {
          // Under this layout id, any other non-null tag throws IllegalArgumentException instead
          // of giving null.
          if ("layout/dialog_fragment_in_app_message_0".equals(tag)) {
            return new InAppMessageDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_in_app_message is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // Only the first view's tag is checked. Every path that does not throw returns null, so no
    // binding is ever built from an array here.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, so callers cannot tell them apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutLookup.tagToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static abstract class LayoutLookup {
    static final HashMap<String, Integer> tagToId = new HashMap<String, Integer>(1);

    static {
      tagToId.put("layout/dialog_fragment_in_app_message_0", CampaignBindingIds.DIALOG_FRAGMENT_IN_APP_MESSAGE);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for every id except 0, which maps to "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
