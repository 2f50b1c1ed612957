/*
 * Shows a translucent dialog that counts a ticket total up from 0 to total and then closes itself.
 * show builds the dialog and starts a Timer. The timer thread never touches views; it posts what-0
 * messages to a Handler whose callback is this object, and handleMessage calls updateTotal on the
 * handler's thread. Because the Handler is built with the thread that calls show, show must run on
 * a thread with a Looper. release is shared by the background tap and the end of the countdown: it
 * drops pending messages, dismisses the dialog and cancels the timer.
 */
package com.eltetec.offerwall.ui.ticket;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.common.ClickListener;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class TicketPointDialog implements Handler.Callback {
	private static final String TAG = "a";
	private final Context context;
	private final int total;
	private Dialog dialog;
	private TextView totalView;
	/**
	 * Counts timer ticks down from 35; the first tick holds the display at 0, and reaching -1 ends
	 * the countdown.
	 */
	private int remaining;
	private int accumulated;
	private Timer timer;
	private Handler handler;

	public TicketPointDialog(Context context, int total) {
		this.context = context;
		this.total = total;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case 0: {
				// Negative values and other message codes return false, so the Handler does no
				// other handling of them.
				if (msg.arg1 >= 0) {
					updateTotal(msg.arg1);
					return true;
				}
			}
		}
		return false;
	}

	// Counts the shown total up every 50 ms, then closes the dialog.
	private void startTimer() {
		// Cancels a timer left over from an earlier show, so two tasks never decrement the same
		// remaining counter.
		if (timer != null) {
			timer.cancel();
		}
		handler = new Handler(this);
		remaining = 35;
		accumulated = 0;
		// Integer division: total 1000 gives a step of 50 and reaches 1000 after 20 of the 34
		// counting ticks, then holds at that value. A total below 20 counts up by 1.
		final int increase = Math.max(1, total / 20);
		timer = new Timer();
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				remaining--;
				// remaining is decremented before this test, so it can only be 34 here, on the
				// first tick at time 0.
				if (34 == remaining || 35 == remaining) {
					Message message = new Message();
					message.what = 0;
					message.arg1 = 0;
					handler.sendMessage(message);
					return;
				}
				// Reached on the 36th tick, about 1750 ms after start (35 × 50 ms), when the
				// countdown ends and the dialog closes.
				if (remaining == -1) {
					try {
						this.cancel();
						timer.cancel();
						release();
					} catch (Exception e) {
						e.printStackTrace();
					}
					return;
				}
				accumulated += increase;
				Message message = new Message();
				message.what = 0;
				// Math.min caps the shown value at total even when accumulated goes past it.
				message.arg1 = Math.min(accumulated, total);
				handler.sendMessage(message);
			}
		}, 0, 50);
	}

	public void show() {
		// A second call while the dialog is visible does nothing, so it does not restart the
		// timer.
		if (dialog != null && dialog.isShowing()) {
			return;
		}
		// Each link in the chain is null-checked, so missing global configuration falls back to
		// the non-fullscreen theme.
		if (EltetecOfferwall.getInstance() != null
				&& EltetecOfferwall.getInstance().getUserInfo() != null
				&& EltetecOfferwall.getInstance().getUserInfo().getDesignInfo() != null
				&& EltetecOfferwall.getInstance().getUserInfo().getDesignInfo().isFullScreen()) {
			dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		} else {
			dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		}
		dialog.setTitle("");
		dialog.setContentView(context.getResources().getIdentifier("layout_eltetec_ticket_point_dialog", "layout", context.getPackageName()));
		dialog.setCancelable(true);
		dialog.show();
		TextView point = (TextView) dialog.findViewById(
				context.getResources().getIdentifier("text_accumulable_point", "id", context.getPackageName())
		);
		ImageView ticket = (ImageView) dialog.findViewById(
				context.getResources().getIdentifier("image_ticket", "id", context.getPackageName())
		);
		point.setText(context.getResources().getIdentifier("eltetec_ticket_total_count", "string", context.getPackageName()));
		ticket.setImageResource(context.getResources().getIdentifier("ic_eltetec_ticket", "drawable", context.getPackageName()));
		totalView = (TextView) dialog.findViewById(
				context.getResources().getIdentifier("text_ticket_total", "id", context.getPackageName())
		);
		// Shows 0 at once, before the timer's first tick.
		updateTotal(0);
		LinearLayout background = (LinearLayout) dialog.findViewById(
				context.getResources().getIdentifier("layout_ticket_total_bg", "id", context.getPackageName())
		);
		background.setOnClickListener(new ClickListener() {
			@Override
			public void onSingleClick(View v) {
				// Tapping the background closes the dialog early through the same release path as
				// the timer.
				release();
			}
		});
		startTimer();
	}

	private String formatCount(int value) {
		// "#,##0" groups thousands, so 12345 becomes "12,345" with the default locale's grouping
		// sign.
		return new DecimalFormat("#,##0").format(value);
	}

	private synchronized void release() {
		if (handler != null) {
			handler.removeMessages(0);
		}
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		if (timer != null) {
			timer.cancel();
		}
	}

	/**
	 * The parameter shadows the field, so this shows the value passed in, not the final total.
	 */
	private void updateTotal(int total) {
		totalView.setText(String.format(context.getString(context.getResources()
				.getIdentifier("eltetec_ticket_main_count", "string", context.getPackageName())), formatCount(total)));
	}
}
