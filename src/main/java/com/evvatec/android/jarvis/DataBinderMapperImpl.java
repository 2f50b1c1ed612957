package com.evvatec.android.jarvis;
import android.view.View;
import androidx.databinding.*;
import java.util.*;
import app.databinding.*;
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override public ViewDataBinding getDataBinder(DataBindingComponent c, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.layout_title_header && "layout/layout_title_header_0".equals(tag)) return new TitleHeaderBinding2(c, view);
    if (layoutId == R.layout.layout_point_header && "layout/layout_point_header_0".equals(tag)) return new TitleHeaderBinding3(c, view);
    if (layoutId == R.layout.layout_quiz_item_active && "layout/layout_quiz_item_active_0".equals(tag)) return new LayoutQuizItemActiveBinding(c, view);
    if (layoutId == R.layout.layout_quiz_item_finished && "layout/layout_quiz_item_finished_0".equals(tag)) return new LayoutQuizItemFinishedBinding(c, view);
    if (layoutId == R.layout.layout_home_banner_booster && "layout/layout_home_banner_booster_0".equals(tag)) return new HomeBannerBinding2(c, view);
    if (layoutId == R.layout.layout_catch_care_active_badge && "layout/layout_catch_care_active_badge_0".equals(tag)) return new BriteVexBinding(c, view);
    if (layoutId == R.layout.layout_home_shortcuts && "layout/layout_home_shortcuts_0".equals(tag)) return new ShortcutGridBinding(c, view);
    if (layoutId == R.layout.layout_home_niceinfo_integration && "layout/layout_home_niceinfo_integration_0".equals(tag)) return new HomeContentBinding2(c, view);
    if (layoutId == R.layout.layout_catch_care_banner && "layout/layout_catch_care_banner_0".equals(tag)) return new PlainViewBinding(c, view);
    if (layoutId == R.layout.layout_home_header && "layout/layout_home_header_0".equals(tag)) return new ContainerBinding(c, view);
    if (layoutId == R.layout.layout_home_statistics && "layout/layout_home_statistics_0".equals(tag)) return new LayoutHomeStatisticsBinding(c, view);
    if (layoutId == R.layout.layout_home_banner_progress && "layout/layout_home_banner_progress_0".equals(tag)) return new ProgressBannerBinding(c, view);
    if (layoutId == R.layout.dialog_sns_login && "layout/dialog_sns_login_0".equals(tag)) return new LoginScreenBinding(c, view);
    if (layoutId == R.layout.layout_page_header && "layout/layout_page_header_0".equals(tag)) return new TitleTextBindingImpl(c, view);
    if (layoutId == R.layout.fragment_shopping_home && "layout/fragment_shopping_home_0".equals(tag)) return new CouponPageBinding(c, view);
    if (layoutId == R.layout.layout_gifty_show_category_item && "layout/layout_gifty_show_category_item_0".equals(tag)) return new CategoryItemBinding2(c, view);
    if (layoutId == R.layout.layout_gifty_show_category_goods_item && "layout/layout_gifty_show_category_goods_item_0".equals(tag)) return new GoodsItemBinding2(c, view);
    if (layoutId == R.layout.layout_gifty_show_best_goods_item && "layout/layout_gifty_show_best_goods_item_0".equals(tag)) return new LayoutGiftyShowBestGoodsItemBinding(c, view);
    if (layoutId == R.layout.layout_gifty_show_brand_item && "layout/layout_gifty_show_brand_item_0".equals(tag)) return new BrandItemBinding2(c, view);
    if (layoutId == R.layout.fragment_goods_detail && "layout/fragment_goods_detail_0".equals(tag)) return new GoodsDetailBinding(c, view);
    if (layoutId == R.layout.fragment_goods_purchase && "layout/fragment_goods_purchase_0".equals(tag)) return new SoltaNiaBinding(c, view);
    if (layoutId == R.layout.fragment_category_goods && "layout/fragment_category_goods_0".equals(tag)) return new FragmentCategoryGoodsBindingImpl(c, view);
    if (layoutId == R.layout.fragment_niceinfo_authentication && "layout/fragment_niceinfo_authentication_0".equals(tag)) return new AuthenticationBinding(c, view);
    if (layoutId == R.layout.layout_authentication_id_input && "layout/layout_authentication_id_input_0".equals(tag)) return new BirthGenderInputBinding(c, view);
    if (layoutId == R.layout.layout_authentication_vendor && "layout/layout_authentication_vendor_0".equals(tag)) return new VendorSelectBinding(c, view);
    if (layoutId == R.layout.dialog_niceinfo_agree_terms && "layout/dialog_niceinfo_agree_terms_0".equals(tag)) return new AgreeTermsDialogBinding(c, view);
    if (layoutId == R.layout.layout_niceinfo_agree_terms_item && "layout/layout_niceinfo_agree_terms_item_0".equals(tag)) return new TermsAgreementBinding(c, view);
    if (layoutId == R.layout.fragment_niceinfo_integration_recommend && "layout/fragment_niceinfo_integration_recommend_0".equals(tag)) return new FragmentNiceinfoIntegrationRecommendBinding(c, view);
    if (layoutId == R.layout.layout_vendor_item && "layout/layout_vendor_item_0".equals(tag)) return new VendorNameBinding(c, view);
    if (layoutId == R.layout.dialog_niceinfo_vendor_select && "layout/dialog_niceinfo_vendor_select_0".equals(tag)) return new ConfirmDialogBinding(c, view);
    if (layoutId == R.layout.dialog_niceinfo_auth_confirm && "layout/dialog_niceinfo_auth_confirm_0".equals(tag)) return new InputFormBinding2(c, view);
    if (layoutId == R.layout.fragment_login && "layout/fragment_login_0".equals(tag)) return new LoginTermsBinding(c, view);
    if (layoutId == R.layout.fragment_event_catch_care_history && "layout/fragment_event_catch_care_history_0".equals(tag)) return new BriteVexHistoryBinding(c, view);
    if (layoutId == R.layout.fragment_quiz_home && "layout/fragment_quiz_home_0".equals(tag)) return new QuizListBinding(c, view);
    if (layoutId == R.layout.fragment_quiz_detail && "layout/fragment_quiz_detail_0".equals(tag)) return new QuizBinding(c, view);
    if (layoutId == R.layout.layout_my_page_etc && "layout/layout_my_page_etc_0".equals(tag)) return new AboutBinding(c, view);
    if (layoutId == R.layout.fragment_catch_terms && "layout/fragment_catch_terms_0".equals(tag)) return new TermsBinding(c, view);
    if (layoutId == R.layout.layout_catch_care_banner && "layout-ko/layout_catch_care_banner_0".equals(tag)) return new BriteVexBannerBinding(c, view);
    if (layoutId == R.layout.layout_home_shortcuts && "layout-ko/layout_home_shortcuts_0".equals(tag)) return new HomeShortcutBinding2(c, view);
    if (layoutId == R.layout.layout_niceinfo_banner && "layout/layout_niceinfo_banner_0".equals(tag)) return new StyledBannerBinding(c, view);
    if (layoutId == R.layout.layout_home_niceinfo_integration && "layout-ko/layout_home_niceinfo_integration_0".equals(tag)) return new NiceinfoBinding(c, view);
    if (layoutId == R.layout.layout_page_header && "layout-ko/layout_page_header_0".equals(tag)) return new PointInfoBinding(c, view);
    if (layoutId == R.layout.layout_point_header && "layout-ko/layout_point_header_0".equals(tag)) return new PointSummaryBinding2(c, view);
    if (layoutId == R.layout.layout_point_history_item && "layout/layout_point_history_item_0".equals(tag)) return new PointHistoryItemBinding(c, view);
    if (layoutId == R.layout.layout_point_expire_item && "layout/layout_point_expire_item_0".equals(tag)) return new ExpirePointBinding2(c, view);
    if (layoutId == R.layout.dialog_year_month_select && "layout/dialog_year_month_select_0".equals(tag)) return new RecyclerConfirmBinding(c, view);
    if (layoutId == R.layout.layout_month_year_item && "layout/layout_month_year_item_0".equals(tag)) return new YearMonthTextBinding(c, view);
    if (layoutId == R.layout.fragment_display_mode_setting && "layout/fragment_display_mode_setting_0".equals(tag)) return new DisplayModeBinding(c, view);
    if (layoutId == R.layout.fragment_point_history && "layout/fragment_point_history_0".equals(tag)) return new PointHistoryBinding(c, view);
    if (layoutId == R.layout.layout_setting_catch_care_event && "layout/layout_setting_catch_care_event_0".equals(tag)) return new StatusItemBinding(c, view);
    if (layoutId == R.layout.layout_setting_catch_care_event && "layout-ko/layout_setting_catch_care_event_0".equals(tag)) return new CareEventJoinBinding(c, view);
    if (layoutId == R.layout.layout_setting_niceinfo_integration && "layout/layout_setting_niceinfo_integration_0".equals(tag)) return new SettingItemBinding(c, view);
    if (layoutId == R.layout.layout_setting_niceinfo_integration && "layout-ko/layout_setting_niceinfo_integration_0".equals(tag)) return new InfoPanelBinding(c, view);
    if (layoutId == R.layout.layout_my_page_status && "layout/layout_my_page_status_0".equals(tag)) return new SingleViewBinding(c, view);
    if (layoutId == R.layout.layout_my_page_status && "layout-ko/layout_my_page_status_0".equals(tag)) return new MyPointBinding(c, view);
    if (layoutId == R.layout.layout_my_page_setting && "layout/layout_my_page_setting_0".equals(tag)) return new NotificationSettingsBinding(c, view);
    if (layoutId == R.layout.fragment_my_page && "layout/fragment_my_page_0".equals(tag)) return new MyPageBinding(c, view);
    return null;
  }
  @Override public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) { return null; }
  @Override public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
