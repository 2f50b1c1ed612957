/*
 * Handles the clicks on the authentication fragment. Positions 0 to 2 pop back or move focus to a
 * later input step. Every other position starts SMS retrieval through Google Play services,
 * attaches success and failure callbacks on the main thread, and launches fragmentCoroutine in the
 * fragment's view lifecycle scope.
 */
package rallelor;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;

import com.evvatec.android.jarvis.component.niceinfo.NiceinfoAuthenticationFragment;
import f4.TaskCallbacks;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import logging.Logger;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AuthenticationFragmentClickListener implements View.OnClickListener {
    public final int position;
    public final NiceinfoAuthenticationFragment fragment;

    public AuthenticationFragmentClickListener(NiceinfoAuthenticationFragment niceinfoAuthenticationFragment, int i) {
        this.position = i;
        this.fragment = niceinfoAuthenticationFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            case 1:
                fragment.focusStep(NiceinfoAuthenticationFragment.InputStep.BIRTHDAY);
                return;
            case 2:
                fragment.focusStep(NiceinfoAuthenticationFragment.InputStep.VENDOR);
                return;
            default: {
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // this branch must only run while it is.
                Activity activity = fragment.requireActivity();
                // Drop any previously registered receiver before starting a new retrieval.
                try {
                    // Unregistering a receiver that is not registered throws
                    // IllegalArgumentException, which is caught and logged so the first click
                    // still goes ahead.
                    activity.unregisterReceiver(AuthReceiverHolder.receiver.getValue());
                } catch (Exception e) {
                    Logger.error(e);
                }
                // The retriever starts asynchronously, and the returned Task reports later whether
                // it started.
                Task<Void> task = SmsRetriever.getClient(activity).startSmsRetriever();
                SmsRetrieverStartedListener successListener = new SmsRetrieverStartedListener(activity);
                // Both callbacks run on the main thread, where the success listener can work with
                // the activity.
                Executor executor = TaskExecutors.MAIN_THREAD;
                task.addOnSuccessListener(executor, successListener);
                task.addOnFailureListener(executor, TaskCallbacks.ON_FAILURE);
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                // The coroutine is launched at once without waiting for the Task's result. It is
                // cancelled when the fragment's view is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> FragmentCoroutineKt.fragmentCoroutine(fragment, continuation));
                return;
            }
        }
    }
}
