package it.valsavik.vision.barcodereaderlibrary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.valsavik.vision.barcodereaderlibrary.databinding.CameraInfoLayoutBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's one data-bound layout, camera_info_layout, to its binding class. It has no
 * bindable variables of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CAMERAINFOLAYOUT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_info_layout, LAYOUT_CAMERAINFOLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/camera_info_layout_0".equals(tag)) {
        return new CameraInfoLayoutBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for camera_info_layout is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/camera_info_layout_0".equals(tag) ? R.layout.camera_info_layout : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
