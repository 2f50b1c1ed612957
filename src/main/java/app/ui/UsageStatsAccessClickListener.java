/*
 * One click-listener class serves thirteen screens. The constructor used picks a kind from 0 to 12
 * and stores the screen as target, and onClick switches on kind to perform that screen's action.
 * The actions close or dismiss the screen, pop the navigation back stack, return a selection as a
 * navigation result, or open the usage-access system settings. Others navigate by deep link or
 * launch a coroutine in a view model's scope.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.component.DeepLinkViewModel;
import com.evvatec.android.jarvis.component.FakeAppReportActivity;
import com.evvatec.android.jarvis.component.FragmentKt;
import com.evvatec.android.jarvis.component.app_protect.DetectedDangerAppsDialog;
import com.evvatec.android.jarvis.component.app_protect.FakeAppResultFragment;
import com.evvatec.android.jarvis.component.booster.UsageStatsAccessDialog;
import com.evvatec.android.jarvis.component.my_page.DisplayModeSettingFragment;
import com.evvatec.android.jarvis.component.my_page.point_history.YearMonthSelectionDialog;
import com.evvatec.android.jarvis.component.niceinfo.NiceinfoVendorSelectDialog;
import com.evvatec.android.jarvis.component.point_up.PointUpFragment;
import com.evvatec.android.jarvis.component.quiz.quiz_detail.QuizAnswerDialog;
import com.evvatec.android.jarvis.component.shopping.ShoppingHomeFragment;
import com.evvatec.android.jarvis.component.shopping.goods_purchase.SoltaNiaFragment;
import com.evvatec.android.jarvis.model.parcelable.MobileVendor;
import com.evvatec.android.jarvis.model.parcelable.YearMonth;

import app.quiz.ui.CommitAnswerCoroutineKt;
import app.quiz.ui.QuizAnswerDialogArgs;
import app.quiz.ui.QuizAnswerViewModel;
import app.util.DeepLinkBuilder;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import dialogs.FullScreenDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;

public final class UsageStatsAccessClickListener implements View.OnClickListener {
  /**
   * Must match the case written for target's type; the constructors are the only place these pairs
   * are set.
   */
  public final int kind;
  public final Object target;

  @Override
  public final void onClick(View view) {
    // Each branch casts target to the type its constructor accepted; the null check throws if the
    // target was null.
    switch (this.kind) {
      case 0:
        FakeAppReportActivity fakeAppReportActivity = (FakeAppReportActivity) this.target;
        Intrinsics.checkNotNullParameter(fakeAppReportActivity, "");
        fakeAppReportActivity.finish();
        return;
      case 1:
        WebViewFragment webViewFragment = (WebViewFragment) this.target;
        Intrinsics.checkNotNullParameter(webViewFragment, "");
        // WebViewFragment, FakeAppResultFragment, DisplayModeSettingFragment and SoltaNiaFragment
        // all go back by popping the nav controller's back stack.
        NavHostFragment.findNavController(webViewFragment).popBackStack();
        return;
      case 2:
        DetectedDangerAppsDialog detectedDangerAppsDialog = (DetectedDangerAppsDialog) this.target;
        Intrinsics.checkNotNullParameter(detectedDangerAppsDialog, "");
        detectedDangerAppsDialog.dismiss();
        return;
      case 3:
        FakeAppResultFragment fakeAppResultFragment = (FakeAppResultFragment) this.target;
        Intrinsics.checkNotNullParameter(fakeAppResultFragment, "");
        NavHostFragment.findNavController(fakeAppResultFragment).popBackStack();
        return;
      case 4:
        UsageStatsAccessDialog usageStatsAccessDialog = (UsageStatsAccessDialog) this.target;
        Intrinsics.checkNotNullParameter(usageStatsAccessDialog, "");
        try {
          // The first attempt targets this app's own entry in the usage-access settings by
          // attaching a package: URI built from its package name.
          Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
          intent.setData(Uri.fromParts("package", usageStatsAccessDialog.requireContext().getPackageName(), null));
          usageStatsAccessDialog.startActivity(intent);
          return;
        } catch (ActivityNotFoundException e) {
          usageStatsAccessDialog.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
          return;
        } catch (Exception e2) {
          FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
          Intrinsics.checkNotNullExpressionValue(firebaseCrashlytics, "FirebaseCrashlytics.getInstance()");
          firebaseCrashlytics.recordException(e2);
          return;
        } finally {
          usageStatsAccessDialog.dismissAllowingStateLoss();
        }
      case 5:
        FullScreenDialogFragment fullScreenDialogFragment = (FullScreenDialogFragment) this.target;
        Intrinsics.checkNotNullParameter(fullScreenDialogFragment, "");
        fullScreenDialogFragment.dismissWithAnimation();
        return;
      case 6:
        DisplayModeSettingFragment displayModeSettingFragment = (DisplayModeSettingFragment) this.target;
        Intrinsics.checkNotNullParameter(displayModeSettingFragment, "");
        NavHostFragment.findNavController(displayModeSettingFragment).popBackStack();
        return;
      case 7:
        YearMonthSelectionDialog yearMonthSelectionDialog = (YearMonthSelectionDialog) this.target;
        Intrinsics.checkNotNullParameter(yearMonthSelectionDialog, "");
        YearMonth yearMonth = yearMonthSelectionDialog.selectedYearMonth;
        // The year-month is passed back under the key "yearMonth" only when one was selected; the
        // dialog closes either way, so a dismissal without a choice sends nothing.
        if (yearMonth != null) {
          FragmentKt.setNavigationResult(yearMonthSelectionDialog, "yearMonth", yearMonth);
        }
        yearMonthSelectionDialog.dismiss();
        return;
      case 8:
        NiceinfoVendorSelectDialog niceinfoVendorSelectDialog = (NiceinfoVendorSelectDialog) this.target;
        Intrinsics.checkNotNullParameter(niceinfoVendorSelectDialog, "");
        MobileVendor mobileVendor = niceinfoVendorSelectDialog.getSelectedVendor();
        // Same pattern with the key "vendor"; the receiving destination must read exactly this
        // key.
        if (mobileVendor != null) {
          FragmentKt.setNavigationResult(niceinfoVendorSelectDialog, "vendor", mobileVendor);
        }
        niceinfoVendorSelectDialog.dismiss();
        return;
      case 9:
        PointUpFragment pointUpFragment = (PointUpFragment) this.target;
        Intrinsics.checkNotNullParameter(pointUpFragment, "");
        // Navigates by deep-link URI rather than by destination id, so the navigation graph's
        // deep-link matching resolves the target.
        NavHostFragment.findNavController(pointUpFragment).navigate(Uri.parse(DeepLinkBuilder.INSTANCE.buildSnsLoginUri(false, true)));
        return;
      case 10:
        QuizAnswerDialog quizAnswerDialog = (QuizAnswerDialog) this.target;
        Intrinsics.checkNotNullParameter(quizAnswerDialog, "");
        QuizAnswerViewModel viewModel = quizAnswerDialog.getViewModel();
        // The quiz id is read from the dialog's arguments at click time and captured by the
        // lambda, so the coroutine does not read the dialog again.
        long quizId = quizAnswerDialog.getArgs().getQuizId();
        // Running in the view model's scope keeps the commit going if the dialog is dismissed, and
        // cancels it when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> CommitAnswerCoroutineKt.commitAnswer(viewModel, quizId, continuation));
        return;
      case 11:
        ShoppingHomeFragment shoppingHomeFragment = (ShoppingHomeFragment) this.target;
        Intrinsics.checkNotNullParameter(shoppingHomeFragment, "");
        // Switches the bottom navigation to the point-up tab through the DeepLinkViewModel instead
        // of navigating from this fragment directly.
        shoppingHomeFragment.getDeepLinkViewModel().bottomNavRouting(R.id.nav_point_up);
        return;
      // Kind 12 is the only value that reaches default; it comes from the SoltaNiaFragment
      // constructor.
      default:
        SoltaNiaFragment soltaNiaFragment = (SoltaNiaFragment) this.target;
        Intrinsics.checkNotNullParameter(soltaNiaFragment, "");
        NavHostFragment.findNavController(soltaNiaFragment).popBackStack();
        return;
    }
  }

  /**
   * The constructors are not in kind order. Each one fixes the kind for its parameter type, so
   * changing a kind also means changing its case in onClick.
   */
  public UsageStatsAccessClickListener(FakeAppReportActivity target) {
    kind = 0;
    this.target = target;
  }

  public UsageStatsAccessClickListener(DetectedDangerAppsDialog target) {
    kind = 2;
    this.target = target;
  }

  public UsageStatsAccessClickListener(FakeAppResultFragment target) {
    kind = 3;
    this.target = target;
  }

  public UsageStatsAccessClickListener(UsageStatsAccessDialog target) {
    kind = 4;
    this.target = target;
  }

  public UsageStatsAccessClickListener(DisplayModeSettingFragment target) {
    kind = 6;
    this.target = target;
  }

  public UsageStatsAccessClickListener(YearMonthSelectionDialog target) {
    kind = 7;
    this.target = target;
  }

  public UsageStatsAccessClickListener(NiceinfoVendorSelectDialog target) {
    kind = 8;
    this.target = target;
  }

  public UsageStatsAccessClickListener(PointUpFragment target) {
    kind = 9;
    this.target = target;
  }

  public UsageStatsAccessClickListener(QuizAnswerDialog target) {
    kind = 10;
    this.target = target;
  }

  public UsageStatsAccessClickListener(ShoppingHomeFragment target) {
    kind = 11;
    this.target = target;
  }

  public UsageStatsAccessClickListener(SoltaNiaFragment target) {
    kind = 12;
    this.target = target;
  }

  public UsageStatsAccessClickListener(WebViewFragment target) {
    kind = 1;
    this.target = target;
  }

  public UsageStatsAccessClickListener(FullScreenDialogFragment target) {
    kind = 5;
    this.target = target;
  }

}
