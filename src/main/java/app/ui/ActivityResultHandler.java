/*
 * Handles an activity result for one of three screens, chosen by the constructor that built the
 * instance and stored in kind. Kind 0 refreshes a FakeAppReportActivity's view model and may close
 * it. Kind 1 marks a review as pending on MainActivity and reloads its app list. Any other kind
 * hands the returned Intent to a Google login coroutine for an SnsLoginDialog.
 */
package app.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.evvatec.android.jarvis.component.FakeAppReportActivity;
import com.evvatec.android.jarvis.component.MainActivity;
import com.evvatec.android.jarvis.component.member.SnsLoginDialog;

import app.member.snslogin.GoogleLoginCoroutine;
import app.member.snslogin.SnsLoginViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
  /**
   * Selects the branch in onActivityResult and fixes the runtime type of target; the constructors
   * set both together, so each cast matches its branch.
   */
  public final int kind;
  public final Object target;

  @Override
  public final void onActivityResult(ActivityResult activityResult) {
    switch (this.kind) {
      case 0:
        FakeAppReportActivity fakeAppReportActivity = (FakeAppReportActivity) this.target;
        ActivityResult activityResult2 = (ActivityResult) activityResult;
        int defaultIndex = FakeAppReportActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fakeAppReportActivity, "");
        // -1 is Activity.RESULT_OK; a cancelled or failed result leaves the screen untouched.
        if (activityResult2.getResultCode() == -1) {
          fakeAppReportActivity.getViewModel().refresh();
          // Only an explicit TRUE finishes the activity; null or false keeps it open.
          if (Intrinsics.areEqual(fakeAppReportActivity.getViewModel().shouldFinish.getValue(), Boolean.TRUE)) {
            fakeAppReportActivity.finish();
          }
        }
        return;
      case 1:
        MainActivity mainActivity = (MainActivity) this.target;
        ActivityResult activityResult3 = (ActivityResult) activityResult;
        MainActivity.Companion companion = MainActivity.Companion;
        Intrinsics.checkNotNullParameter(mainActivity, "");
        if (activityResult3.getResultCode() == -1) {
          mainActivity.setReviewPending(true);
          mainActivity.getAppManagerViewModel().reload();
        }
        return;
      default:
        SnsLoginDialog snsLoginDialog = (SnsLoginDialog) this.target;
        ActivityResult activityResult4 = (ActivityResult) activityResult;
        Intrinsics.checkNotNullParameter(snsLoginDialog, "");
        SnsLoginViewModel viewModel = snsLoginDialog.getViewModel();
        // The result code is not checked in this branch, so the Intent, which may be null, goes to
        // the coroutine as is.
        Intent result = activityResult4.getData();
        // Launching in the view model's scope ties the login work to the view model rather than to
        // the dialog.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            new GoogleLoginCoroutine(viewModel, result, null));
        return;
    }
  }

  public ActivityResultHandler(FakeAppReportActivity target) {
    kind = 0;
    this.target = target;
  }

  public ActivityResultHandler(MainActivity target) {
    kind = 1;
    this.target = target;
  }

  public ActivityResultHandler(SnsLoginDialog target) {
    kind = 2;
    this.target = target;
  }

}
