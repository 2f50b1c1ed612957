/*
 * Maps the root view of an inflated layout to the data-binding object that wraps it. A static
 * SparseIntArray first turns each known R.layout resource id into a small positive key.
 * getDataBinder then switches on that key, reads the root view's tag, and builds the binding class
 * that matches both the layout and the resource directory named in the tag. Layouts missing from
 * the table give null. collectDependencies lists one more mapper, from the data-binding base
 * adapters library. The static initializer fills the table once, before any lookup can run, and
 * the class only reads it after that.
 */
package com.evvatec.android.jarvis;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.FragmentCategoryGoodsBinding;
import app.databinding.FragmentNiceinfoIntegrationRecommendBinding;
import app.databinding.LayoutHomeStatisticsBinding;
import app.databinding.LayoutGiftyShowBestGoodsItemBinding;
import app.databinding.LayoutQuizItemFinishedBinding;
import app.databinding.CloseableListBinding;
import app.databinding.DisplayModeBinding;
import app.databinding.PointHistoryBinding;
import app.databinding.YearMonthTextBinding;
import app.databinding.BrandItemBinding2;
import app.databinding.StatusItemBinding;
import app.databinding.EditProfileBinding;
import app.databinding.EltetecBinding;
import app.databinding.AboutBinding;
import app.databinding.CareEventJoinBinding;
import app.databinding.GoodsItemBinding2;
import app.databinding.QuizBinding;
import app.databinding.NotificationSettingsBinding;
import app.databinding.SettingItemBinding;
import app.databinding.CareEventDetailBinding;
import app.databinding.CategoryItemBinding2;
import app.databinding.InfoPanelBinding;
import app.databinding.DangerDialogBinding;
import app.databinding.QuizListBinding;
import app.databinding.SingleViewBinding;
import app.databinding.BriteVexHistoryBinding;
import app.databinding.HomeBannerBinding;
import app.databinding.MyPointBinding;
import app.databinding.TitleHeaderBinding2;
import app.databinding.NotificationSettingBinding;
import app.databinding.AgreeTermsDialogBinding;
import app.databinding.TabPagerBinding;
import app.databinding.HomeBannerBinding2;
import app.databinding.TermsAgreementBinding;
import app.databinding.VendorNameBinding;
import app.databinding.CouponPageBinding;
import app.databinding.InputFormBinding2;
import app.databinding.ProgressBannerBinding;
import app.databinding.StyledBannerBinding;
import app.databinding.GoodsDetailBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.HomeCardBindingImpl;
import app.databinding.TitleTextBindingImpl;
import app.databinding.SoltaNiaBinding;
import app.databinding.BirthGenderInputBinding;
import app.databinding.PointInfoBinding;
import app.databinding.QuizAnswerBinding;
import app.databinding.ContainerBinding;
import app.databinding.HomeBinding;
import app.databinding.VendorSelectBinding;
import app.databinding.PointSummaryBinding;
import app.databinding.ExpirePointBinding2;
import app.databinding.LoginScreenBinding;
import app.databinding.LoginTermsBinding;
import app.databinding.BriteVexBinding;
import app.databinding.HomeContentBinding2;
import app.databinding.TitleHeaderBinding3;
import app.databinding.NiceinfoBinding;
import app.databinding.PointSummaryBinding2;
import app.databinding.MyPageBinding;
import app.databinding.PlainViewBinding;
import app.databinding.RecyclerConfirmBinding;
import app.databinding.BriteVexBannerBinding;
import app.databinding.ShortcutGridBinding;
import app.databinding.PointHistoryItemBinding;
import app.databinding.AuthenticationBinding;
import app.databinding.HomeShortcutBinding2;
import app.databinding.TermsBinding;
import app.databinding.ResultItemBinding;
import app.databinding.LayoutQuizItemActiveBinding;

/**
 * The class holds no instance fields. Both getDataBinder overloads read only the shared static
 * table, so one instance can serve any number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys run densely from 1 to 61, one per layout. They are the values stored in the table and
   * also the switch labels in getDataBinder. Numbering starts at 1 because SparseIntArray.get
   * returns 0 for an absent key, so 0 must stay free to mean "not one of these layouts". A new
   * layout needs three things: a new constant, a put in the static block and a matching case.
   * Leaving out the put or the case makes getDataBinder return null for that layout.
   */
  private static final int LAYOUT_ACTIVITYFAKEAPPREPORT = 1;

  private static final int LAYOUT_DIALOGDETECTEDDANGERAPPS = 2;

  private static final int LAYOUT_DIALOGNICEINFOAGREETERMS = 3;

  private static final int LAYOUT_DIALOGNICEINFOAUTHCONFIRM = 4;

  private static final int LAYOUT_DIALOGNICEINFOVENDORSELECT = 5;

  private static final int LAYOUT_DIALOGQUIZANSWER = 6;

  private static final int LAYOUT_DIALOGSNSLOGIN = 7;

  private static final int LAYOUT_DIALOGYEARMONTHSELECT = 8;

  private static final int LAYOUT_FRAGMENTCATCHTERMS = 9;

  private static final int LAYOUT_FRAGMENTCATEGORYGOODS = 10;

  private static final int LAYOUT_FRAGMENTDISPLAYMODESETTING = 11;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 12;

  private static final int LAYOUT_FRAGMENTEVENTCATCHCARE = 13;

  private static final int LAYOUT_FRAGMENTEVENTCATCHCAREHISTORY = 14;

  private static final int LAYOUT_FRAGMENTFAKEAPPRESULT = 15;

  private static final int LAYOUT_FRAGMENTGOODSDETAIL = 16;

  private static final int LAYOUT_FRAGMENTGOODSPURCHASE = 17;

  private static final int LAYOUT_FRAGMENTHOME = 18;

  private static final int LAYOUT_FRAGMENTLOGIN = 19;

  private static final int LAYOUT_FRAGMENTMYPAGE = 20;

  private static final int LAYOUT_FRAGMENTNICEINFOAUTHENTICATION = 21;

  private static final int LAYOUT_FRAGMENTNICEINFOINTEGRATIONRECOMMEND = 22;

  private static final int LAYOUT_FRAGMENTPOINTHISTORY = 23;

  private static final int LAYOUT_FRAGMENTPOINTUP = 24;

  private static final int LAYOUT_FRAGMENTQUIZDETAIL = 25;

  private static final int LAYOUT_FRAGMENTQUIZHOME = 26;

  private static final int LAYOUT_FRAGMENTREALTIMEPROTECTIONSETTING = 27;

  private static final int LAYOUT_FRAGMENTSHOPPINGHOME = 28;

  /**
   * From here the keys cover layouts named layout_*, continuing the alphabetical order used for
   * the earlier activity_, dialog_ and fragment_ names. The numbers mean nothing beyond being
   * unique and positive.
   */
  private static final int LAYOUT_LAYOUTAUTHENTICATIONIDINPUT = 29;

  private static final int LAYOUT_LAYOUTAUTHENTICATIONVENDOR = 30;

  private static final int LAYOUT_LAYOUTCATCHCAREACTIVEBADGE = 31;

  private static final int LAYOUT_LAYOUTCATCHCAREBANNER = 32;

  private static final int LAYOUT_LAYOUTFAKEAPPRESULTLISTITEM = 33;

  private static final int LAYOUT_LAYOUTGIFTYSHOWBESTGOODSITEM = 34;

  private static final int LAYOUT_LAYOUTGIFTYSHOWBRANDITEM = 35;

  private static final int LAYOUT_LAYOUTGIFTYSHOWCATEGORYGOODSITEM = 36;

  private static final int LAYOUT_LAYOUTGIFTYSHOWCATEGORYITEM = 37;

  private static final int LAYOUT_LAYOUTHOMEBANNERAPPPROTECT = 38;

  private static final int LAYOUT_LAYOUTHOMEBANNERBOOSTER = 39;

  private static final int LAYOUT_LAYOUTHOMEBANNERPROGRESS = 40;

  private static final int LAYOUT_LAYOUTHOMEDANGERAPPLISTITEM = 41;

  /**
   * This key is shared by both variants of the home header, the default one and the ko-directory
   * one. Only the tag tells them apart later, not the key.
   */
  private static final int LAYOUT_LAYOUTHOMEHEADER = 42;

  private static final int LAYOUT_LAYOUTHOMENICEINFOINTEGRATION = 43;

  private static final int LAYOUT_LAYOUTHOMESHORTCUTS = 44;

  private static final int LAYOUT_LAYOUTHOMESTATISTICS = 45;

  private static final int LAYOUT_LAYOUTMONTHYEARITEM = 46;

  private static final int LAYOUT_LAYOUTMYPAGEETC = 47;

  private static final int LAYOUT_LAYOUTMYPAGESETTING = 48;

  private static final int LAYOUT_LAYOUTMYPAGESTATUS = 49;

  private static final int LAYOUT_LAYOUTNICEINFOAGREETERMSITEM = 50;

  private static final int LAYOUT_LAYOUTNICEINFOBANNER = 51;

  private static final int LAYOUT_LAYOUTPAGEHEADER = 52;

  private static final int LAYOUT_LAYOUTPOINTEXPIREITEM = 53;

  private static final int LAYOUT_LAYOUTPOINTHEADER = 54;

  private static final int LAYOUT_LAYOUTPOINTHISTORYITEM = 55;

  private static final int LAYOUT_LAYOUTQUIZITEMACTIVE = 56;

  private static final int LAYOUT_LAYOUTQUIZITEMFINISHED = 57;

  private static final int LAYOUT_LAYOUTSETTINGCATCHCAREEVENT = 58;

  private static final int LAYOUT_LAYOUTSETTINGNICEINFOINTEGRATION = 59;

  private static final int LAYOUT_LAYOUTTITLEHEADER = 60;

  /**
   * This is the highest key, and it equals the number of puts below and the capacity given to the
   * SparseIntArray. The capacity is only a sizing hint, so if the count grows past it the array
   * resizes rather than failing.
   */
  private static final int LAYOUT_LAYOUTVENDORITEM = 61;

  /**
   * Public and static, so every instance shares this one table and code outside the class can read
   * it. It is written only in the static initializer, and nothing in this class changes it
   * afterwards. The initial capacity of 61 matches the 61 puts, so the array never has to grow
   * while it is being filled.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(61);

  static {
    // Each put ties one R.layout id to one key. SparseIntArray keeps its keys sorted and finds
    // them by binary search, so a get costs O(log n) and never boxes the int key. A put for an id
    // that is already present replaces its value instead of adding a second entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fake_app_report, LAYOUT_ACTIVITYFAKEAPPREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_detected_danger_apps, LAYOUT_DIALOGDETECTEDDANGERAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_niceinfo_agree_terms, LAYOUT_DIALOGNICEINFOAGREETERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_niceinfo_auth_confirm, LAYOUT_DIALOGNICEINFOAUTHCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_niceinfo_vendor_select, LAYOUT_DIALOGNICEINFOVENDORSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quiz_answer, LAYOUT_DIALOGQUIZANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sns_login, LAYOUT_DIALOGSNSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_year_month_select, LAYOUT_DIALOGYEARMONTHSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_catch_terms, LAYOUT_FRAGMENTCATCHTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_goods, LAYOUT_FRAGMENTCATEGORYGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_display_mode_setting, LAYOUT_FRAGMENTDISPLAYMODESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_catch_care, LAYOUT_FRAGMENTEVENTCATCHCARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_catch_care_history, LAYOUT_FRAGMENTEVENTCATCHCAREHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fake_app_result, LAYOUT_FRAGMENTFAKEAPPRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_detail, LAYOUT_FRAGMENTGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_purchase, LAYOUT_FRAGMENTGOODSPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_page, LAYOUT_FRAGMENTMYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_niceinfo_authentication, LAYOUT_FRAGMENTNICEINFOAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_niceinfo_integration_recommend, LAYOUT_FRAGMENTNICEINFOINTEGRATIONRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_point_history, LAYOUT_FRAGMENTPOINTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_point_up, LAYOUT_FRAGMENTPOINTUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_detail, LAYOUT_FRAGMENTQUIZDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_home, LAYOUT_FRAGMENTQUIZHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_realtime_protection_setting, LAYOUT_FRAGMENTREALTIMEPROTECTIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_home, LAYOUT_FRAGMENTSHOPPINGHOME);
    // The order of the puts does not affect lookups, because the array sorts by key itself.
    // Listing them in key order just keeps them easy to check against the constants and the cases.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_authentication_id_input, LAYOUT_LAYOUTAUTHENTICATIONIDINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_authentication_vendor, LAYOUT_LAYOUTAUTHENTICATIONVENDOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_catch_care_active_badge, LAYOUT_LAYOUTCATCHCAREACTIVEBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_catch_care_banner, LAYOUT_LAYOUTCATCHCAREBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fake_app_result_list_item, LAYOUT_LAYOUTFAKEAPPRESULTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gifty_show_best_goods_item, LAYOUT_LAYOUTGIFTYSHOWBESTGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gifty_show_brand_item, LAYOUT_LAYOUTGIFTYSHOWBRANDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gifty_show_category_goods_item, LAYOUT_LAYOUTGIFTYSHOWCATEGORYGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gifty_show_category_item, LAYOUT_LAYOUTGIFTYSHOWCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_banner_app_protect, LAYOUT_LAYOUTHOMEBANNERAPPPROTECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_banner_booster, LAYOUT_LAYOUTHOMEBANNERBOOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_banner_progress, LAYOUT_LAYOUTHOMEBANNERPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_danger_app_list_item, LAYOUT_LAYOUTHOMEDANGERAPPLISTITEM);
    // Layouts that have a ko-directory variant still appear only once here. One R.layout id covers
    // every configuration directory of a layout, so the tag, not the id, separates the variants in
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_header, LAYOUT_LAYOUTHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_niceinfo_integration, LAYOUT_LAYOUTHOMENICEINFOINTEGRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_shortcuts, LAYOUT_LAYOUTHOMESHORTCUTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_statistics, LAYOUT_LAYOUTHOMESTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_month_year_item, LAYOUT_LAYOUTMONTHYEARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_page_etc, LAYOUT_LAYOUTMYPAGEETC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_page_setting, LAYOUT_LAYOUTMYPAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_page_status, LAYOUT_LAYOUTMYPAGESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_niceinfo_agree_terms_item, LAYOUT_LAYOUTNICEINFOAGREETERMSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_niceinfo_banner, LAYOUT_LAYOUTNICEINFOBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_page_header, LAYOUT_LAYOUTPAGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_point_expire_item, LAYOUT_LAYOUTPOINTEXPIREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_point_header, LAYOUT_LAYOUTPOINTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_point_history_item, LAYOUT_LAYOUTPOINTHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_quiz_item_active, LAYOUT_LAYOUTQUIZITEMACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_quiz_item_finished, LAYOUT_LAYOUTQUIZITEMFINISHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting_catch_care_event, LAYOUT_LAYOUTSETTINGCATCHCAREEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting_niceinfo_integration, LAYOUT_LAYOUTSETTINGNICEINFOINTEGRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_header, LAYOUT_LAYOUTTITLEHEADER);
    // This is the last entry. Every key put here needs a case label in getDataBinder, or that
    // layout can never get a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vendor_item, LAYOUT_LAYOUTVENDORITEM);
  }

  /**
   * Returns a binding for a single root view inflated from layoutId, or null when the id is not in
   * the table. It works in two steps: the resource id picks a case, then the root view's tag,
   * which holds a directory and a layout name, picks the concrete binding class. For example,
   * R.layout.fragment_home gives key 18. The tag "layout/fragment_home_0" then matches, and a
   * HomeBinding is built on the view with the given component.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For an unknown layoutId this is 0, the SparseIntArray default. That is why the test below is
    // "> 0" rather than a separate contains check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here. Views from other layouts
      // therefore never need a tag for this method.
      final Object tag = view.getTag();
      // Without a tag the variants of a known layout cannot be told apart. So this throws a
      // RuntimeException before any binding is built, whichever layout it is.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default label. Every key in the table has a case, and every case either
      // returns or throws, so control reaches the final return null only when the lookup gave 0.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFAKEAPPREPORT: {
          // equals is called on the literal, not on the tag. A tag that is not a String, or a
          // String for some other layout, simply fails the test and reaches the throw instead of
          // raising a ClassCastException. The whole string, including the "_0" suffix, must match
          // exactly.
          if ("layout/activity_fake_app_report_0".equals(tag)) {
            return new CloseableListBinding(bindingComponent, view);
          }
          // The message includes the received tag, so the unexpected value shows up in the
          // exception for whoever reads the log.
          throw new IllegalArgumentException("The tag for activity_fake_app_report is invalid. Received: " + tag);
        }
        // Every single-variant case has this shape: one accepted tag string, then an unconditional
        // throw. Only the later cases that also accept a layout-ko tag add a second test.
        case  LAYOUT_DIALOGDETECTEDDANGERAPPS: {
          if ("layout/dialog_detected_danger_apps_0".equals(tag)) {
            return new DangerDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_detected_danger_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNICEINFOAGREETERMS: {
          if ("layout/dialog_niceinfo_agree_terms_0".equals(tag)) {
            return new AgreeTermsDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_niceinfo_agree_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNICEINFOAUTHCONFIRM: {
          if ("layout/dialog_niceinfo_auth_confirm_0".equals(tag)) {
            // The binding class a case builds need not look like the layout's name; here an
            // auth-confirm dialog layout yields an InputFormBinding2. When tracing which class a
            // layout gets, go by the case, not by the names.
            return new InputFormBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_niceinfo_auth_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNICEINFOVENDORSELECT: {
          if ("layout/dialog_niceinfo_vendor_select_0".equals(tag)) {
            return new ConfirmDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_niceinfo_vendor_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUIZANSWER: {
          if ("layout/dialog_quiz_answer_0".equals(tag)) {
            return new QuizAnswerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quiz_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSNSLOGIN: {
          if ("layout/dialog_sns_login_0".equals(tag)) {
            return new LoginScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sns_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGYEARMONTHSELECT: {
          if ("layout/dialog_year_month_select_0".equals(tag)) {
            return new RecyclerConfirmBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_year_month_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATCHTERMS: {
          if ("layout/fragment_catch_terms_0".equals(tag)) {
            return new TermsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_catch_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYGOODS: {
          if ("layout/fragment_category_goods_0".equals(tag)) {
            return new FragmentCategoryGoodsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISPLAYMODESETTING: {
          if ("layout/fragment_display_mode_setting_0".equals(tag)) {
            return new DisplayModeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_display_mode_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new EditProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTCATCHCARE: {
          if ("layout/fragment_event_catch_care_0".equals(tag)) {
            return new CareEventDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_catch_care is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTCATCHCAREHISTORY: {
          if ("layout/fragment_event_catch_care_history_0".equals(tag)) {
            return new BriteVexHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_catch_care_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAKEAPPRESULT: {
          if ("layout/fragment_fake_app_result_0".equals(tag)) {
            return new TabPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fake_app_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOODSDETAIL: {
          if ("layout/fragment_goods_detail_0".equals(tag)) {
            return new GoodsDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOODSPURCHASE: {
          if ("layout/fragment_goods_purchase_0".equals(tag)) {
            return new SoltaNiaBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goods_purchase is invalid. Received: " + tag);
        }
        // The main home layout has a single variant. Any tag other than the default-directory one
        // throws, even though some of its nested layouts further down accept a ko variant.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginTermsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPAGE: {
          if ("layout/fragment_my_page_0".equals(tag)) {
            return new MyPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNICEINFOAUTHENTICATION: {
          if ("layout/fragment_niceinfo_authentication_0".equals(tag)) {
            return new AuthenticationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_niceinfo_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNICEINFOINTEGRATIONRECOMMEND: {
          if ("layout/fragment_niceinfo_integration_recommend_0".equals(tag)) {
            return new FragmentNiceinfoIntegrationRecommendBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_niceinfo_integration_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOINTHISTORY: {
          if ("layout/fragment_point_history_0".equals(tag)) {
            return new PointHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_point_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOINTUP: {
          if ("layout/fragment_point_up_0".equals(tag)) {
            return new EltetecBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_point_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZDETAIL: {
          if ("layout/fragment_quiz_detail_0".equals(tag)) {
            return new QuizBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZHOME: {
          if ("layout/fragment_quiz_home_0".equals(tag)) {
            return new QuizListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREALTIMEPROTECTIONSETTING: {
          if ("layout/fragment_realtime_protection_setting_0".equals(tag)) {
            return new NotificationSettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_realtime_protection_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPPINGHOME: {
          if ("layout/fragment_shopping_home_0".equals(tag)) {
            return new CouponPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAUTHENTICATIONIDINPUT: {
          if ("layout/layout_authentication_id_input_0".equals(tag)) {
            return new BirthGenderInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_authentication_id_input is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAUTHENTICATIONVENDOR: {
          if ("layout/layout_authentication_vendor_0".equals(tag)) {
            return new VendorSelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_authentication_vendor is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCATCHCAREACTIVEBADGE: {
          if ("layout/layout_catch_care_active_badge_0".equals(tag)) {
            return new BriteVexBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_catch_care_active_badge is invalid. Received: " + tag);
        }
        // This case accepts two tags. "layout/..." marks the default resource directory and
        // "layout-ko/..." the Korean-locale directory, and each maps to its own binding class.
        // Worked case: R.layout.layout_catch_care_banner inflated where the ko resources apply
        // carries the layout-ko tag and gets a BriteVexBannerBinding. The default copy gets a
        // PlainViewBinding. A tag from any other qualifier directory throws.
        case  LAYOUT_LAYOUTCATCHCAREBANNER: {
          if ("layout/layout_catch_care_banner_0".equals(tag)) {
            return new PlainViewBinding(bindingComponent, view);
          }
          if ("layout-ko/layout_catch_care_banner_0".equals(tag)) {
            return new BriteVexBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_catch_care_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFAKEAPPRESULTLISTITEM: {
          if ("layout/layout_fake_app_result_list_item_0".equals(tag)) {
            return new ResultItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_fake_app_result_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGIFTYSHOWBESTGOODSITEM: {
          if ("layout/layout_gifty_show_best_goods_item_0".equals(tag)) {
            return new LayoutGiftyShowBestGoodsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_gifty_show_best_goods_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGIFTYSHOWBRANDITEM: {
          if ("layout/layout_gifty_show_brand_item_0".equals(tag)) {
            return new BrandItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_gifty_show_brand_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGIFTYSHOWCATEGORYGOODSITEM: {
          if ("layout/layout_gifty_show_category_goods_item_0".equals(tag)) {
            return new GoodsItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_gifty_show_category_goods_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGIFTYSHOWCATEGORYITEM: {
          if ("layout/layout_gifty_show_category_item_0".equals(tag)) {
            return new CategoryItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_gifty_show_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEBANNERAPPPROTECT: {
          if ("layout/layout_home_banner_app_protect_0".equals(tag)) {
            return new HomeBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_banner_app_protect is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEBANNERBOOSTER: {
          if ("layout/layout_home_banner_booster_0".equals(tag)) {
            return new HomeBannerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_banner_booster is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEBANNERPROGRESS: {
          if ("layout/layout_home_banner_progress_0".equals(tag)) {
            return new ProgressBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_banner_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEDANGERAPPLISTITEM: {
          if ("layout/layout_home_danger_app_list_item_0".equals(tag)) {
            return new HomeCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_danger_app_list_item is invalid. Received: " + tag);
        }
        // Same two-directory pattern: the default directory gives a ContainerBinding and the ko
        // directory a PointSummaryBinding. Code that casts the result must allow for either class,
        // depending on which resources were inflated.
        case  LAYOUT_LAYOUTHOMEHEADER: {
          if ("layout/layout_home_header_0".equals(tag)) {
            return new ContainerBinding(bindingComponent, view);
          }
          if ("layout-ko/layout_home_header_0".equals(tag)) {
            return new PointSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_header is invalid. Received: " + tag);
        }
        // Again two classes for one layout id: HomeContentBinding2 for the default directory and
        // NiceinfoBinding for ko.
        case  LAYOUT_LAYOUTHOMENICEINFOINTEGRATION: {
          if ("layout/layout_home_niceinfo_integration_0".equals(tag)) {
            return new HomeContentBinding2(bindingComponent, view);
          }
          if ("layout-ko/layout_home_niceinfo_integration_0".equals(tag)) {
            return new NiceinfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_niceinfo_integration is invalid. Received: " + tag);
        }
        // Here the ko tag is tested first, unlike the cases around it. The two literals differ, so
        // at most one can equal the tag, and the order of the tests does not change the result.
        case  LAYOUT_LAYOUTHOMESHORTCUTS: {
          if ("layout-ko/layout_home_shortcuts_0".equals(tag)) {
            return new HomeShortcutBinding2(bindingComponent, view);
          }
          if ("layout/layout_home_shortcuts_0".equals(tag)) {
            return new ShortcutGridBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_shortcuts is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMESTATISTICS: {
          if ("layout/layout_home_statistics_0".equals(tag)) {
            return new LayoutHomeStatisticsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMONTHYEARITEM: {
          if ("layout/layout_month_year_item_0".equals(tag)) {
            return new YearMonthTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_month_year_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYPAGEETC: {
          if ("layout/layout_my_page_etc_0".equals(tag)) {
            return new AboutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_page_etc is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYPAGESETTING: {
          if ("layout/layout_my_page_setting_0".equals(tag)) {
            return new NotificationSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_page_setting is invalid. Received: " + tag);
        }
        // The default directory yields a SingleViewBinding and the ko directory a MyPointBinding.
        // Code holding this binding should rely only on the ViewDataBinding type unless it knows
        // which variant was inflated.
        case  LAYOUT_LAYOUTMYPAGESTATUS: {
          if ("layout/layout_my_page_status_0".equals(tag)) {
            return new SingleViewBinding(bindingComponent, view);
          }
          if ("layout-ko/layout_my_page_status_0".equals(tag)) {
            return new MyPointBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_page_status is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNICEINFOAGREETERMSITEM: {
          if ("layout/layout_niceinfo_agree_terms_item_0".equals(tag)) {
            return new TermsAgreementBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_niceinfo_agree_terms_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNICEINFOBANNER: {
          if ("layout/layout_niceinfo_banner_0".equals(tag)) {
            return new StyledBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_niceinfo_banner is invalid. Received: " + tag);
        }
        // The default page header gives a TitleTextBindingImpl and the ko one a PointInfoBinding.
        // Both share key 52 and differ only in the tag's directory prefix.
        case  LAYOUT_LAYOUTPAGEHEADER: {
          if ("layout/layout_page_header_0".equals(tag)) {
            return new TitleTextBindingImpl(bindingComponent, view);
          }
          if ("layout-ko/layout_page_header_0".equals(tag)) {
            return new PointInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_page_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOINTEXPIREITEM: {
          if ("layout/layout_point_expire_item_0".equals(tag)) {
            return new ExpirePointBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_point_expire_item is invalid. Received: " + tag);
        }
        // The ko tag is again checked before the default one. As above, the tests exclude each
        // other, so swapping them changes nothing.
        case  LAYOUT_LAYOUTPOINTHEADER: {
          if ("layout-ko/layout_point_header_0".equals(tag)) {
            return new PointSummaryBinding2(bindingComponent, view);
          }
          if ("layout/layout_point_header_0".equals(tag)) {
            return new TitleHeaderBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_point_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOINTHISTORYITEM: {
          if ("layout/layout_point_history_item_0".equals(tag)) {
            return new PointHistoryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_point_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTQUIZITEMACTIVE: {
          if ("layout/layout_quiz_item_active_0".equals(tag)) {
            return new LayoutQuizItemActiveBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_quiz_item_active is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTQUIZITEMFINISHED: {
          if ("layout/layout_quiz_item_finished_0".equals(tag)) {
            return new LayoutQuizItemFinishedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_quiz_item_finished is invalid. Received: " + tag);
        }
        // Two variants: StatusItemBinding for the default directory and CareEventJoinBinding for
        // ko.
        case  LAYOUT_LAYOUTSETTINGCATCHCAREEVENT: {
          if ("layout/layout_setting_catch_care_event_0".equals(tag)) {
            return new StatusItemBinding(bindingComponent, view);
          }
          if ("layout-ko/layout_setting_catch_care_event_0".equals(tag)) {
            return new CareEventJoinBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_setting_catch_care_event is invalid. Received: " + tag);
        }
        // SettingItemBinding for the default directory, InfoPanelBinding for ko. Adding a third
        // qualifier directory for any multi-variant layout needs another if in its case, because
        // any tag not listed throws.
        case  LAYOUT_LAYOUTSETTINGNICEINFOINTEGRATION: {
          if ("layout/layout_setting_niceinfo_integration_0".equals(tag)) {
            return new SettingItemBinding(bindingComponent, view);
          }
          if ("layout-ko/layout_setting_niceinfo_integration_0".equals(tag)) {
            return new InfoPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_setting_niceinfo_integration is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEHEADER: {
          if ("layout/layout_title_header_0".equals(tag)) {
            return new TitleHeaderBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_header is invalid. Received: " + tag);
        }
        // This is the last case. A key added after 61 needs its own case as well, or lookups for
        // that layout fall out of the switch and return null.
        case  LAYOUT_LAYOUTVENDORITEM: {
          if ("layout/layout_vendor_item_0".equals(tag)) {
            return new VendorNameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_vendor_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table. Null here means this mapper has no
    // binding for the layout, while the exceptions above mean the layout is known but its root
    // view carries the wrong tag or none.
    return null;
  }

  /**
   * This overload takes a layout that produced several root views and reads the tag from the
   * first. It either returns null or throws. A null or empty array returns null at once. A known
   * layout whose first view has no tag throws. Every other call returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This check runs before views[0] is indexed. Without it, a null array would throw a
    // NullPointerException and an empty one an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, with 0 again meaning the layout is not in this
    // table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are never read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that gets past the tag check ends here, whatever the tag's value.
    return null;
  }

  /**
   * Lists the mappers this one depends on. Here there is exactly one, the mapper from the
   * data-binding base adapters library, and a new instance and list are built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single add that follows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because the simple name DataBinderMapperImpl is also the name of
    // this class. Importing it would clash with the enclosing class's own name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
