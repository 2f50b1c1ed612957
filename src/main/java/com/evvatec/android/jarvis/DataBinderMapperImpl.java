package com.evvatec.android.jarvis;
import android.view.View;
import androidx.databinding.*;
import java.util.*;
import app.databinding.*;
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override public ViewDataBinding getDataBinder(DataBindingComponent c, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.layout_fake_app_result_list_item && "layout/layout_fake_app_result_list_item_0".equals(tag)) return new ResultItemBinding(c, view);
    if (layoutId == R.layout.activity_fake_app_report && "layout/activity_fake_app_report_0".equals(tag)) return new CloseableListBinding(c, view);
    if (layoutId == R.layout.layout_home_danger_app_list_item && "layout/layout_home_danger_app_list_item_0".equals(tag)) return new HomeCardBindingImpl(c, view);
    if (layoutId == R.layout.layout_title_header && "layout/layout_title_header_0".equals(tag)) return new TitleHeaderBinding2(c, view);
    if (layoutId == R.layout.layout_point_header && "layout/layout_point_header_0".equals(tag)) return new TitleHeaderBinding3(c, view);
    if (layoutId == R.layout.layout_quiz_item_active && "layout/layout_quiz_item_active_0".equals(tag)) return new LayoutQuizItemActiveBinding(c, view);
    if (layoutId == R.layout.layout_quiz_item_finished && "layout/layout_quiz_item_finished_0".equals(tag)) return new LayoutQuizItemFinishedBinding(c, view);
    if (layoutId == R.layout.dialog_sns_login && "layout/dialog_sns_login_0".equals(tag)) return new LoginScreenBinding(c, view);
    if (layoutId == R.layout.fragment_login && "layout/fragment_login_0".equals(tag)) return new LoginTermsBinding(c, view);
    return null;
  }
  @Override public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) { return null; }
  @Override public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
