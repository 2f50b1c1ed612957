/*
 * Builds and shows alert dialogs that cannot be cancelled and use a light device-default theme.
 * Button taps are reported to the one listener given at construction. The String variants take
 * literal text, and the Res variants take resource IDs, where 0 as the title ID means no title.
 * Each button dismisses the dialog before it calls the listener. Back presses and outside taps
 * cannot close the dialog, so it ends only through a button.
 */
package com.eltetec.offerwall.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

public class ConfirmDialog
{
    public static final String TAG = "a";
	private final Context context;
    private final ConfirmDialogListener listener;

    public ConfirmDialog(Context context, ConfirmDialogListener listener)
    {
        this.context = context;
        this.listener = listener;
    }

	private AlertDialog.Builder createBuilder()
	{
		// From API 23 the builder uses the platform alert style
		// Theme_DeviceDefault_Light_Dialog_Alert; older versions use the
		// THEME_DEVICE_DEFAULT_LIGHT constant instead.
		AlertDialog.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert) :
                new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);

		return builder;
	}

    public void showPositiveDialog(String title, String message, String positiveText)
	{
		AlertDialog.Builder builder = createBuilder();
		
		final AlertDialog dialog;
		
		// A null title leaves the dialog with no title.
		if(title != null)
			builder.setTitle(title);
		
		builder.setMessage(message);
		// Because the dialog cannot be cancelled, the listener always hears from the button that
		// was tapped. In this single-button form that is only ever onPositive.
		builder.setCancelable(false);
		builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// The dialog is closed before the listener runs, so the listener acts after the
				// dialog is gone.
				dialog.dismiss();

                listener.onPositive();
			}
		});

		dialog = builder.create();
		dialog.show();
	}

    /**
     * Same as the text variant, but every argument is a resource ID. Only the title may be 0,
     * which skips it.
     */
    public void showPositiveDialogRes(int titleRes, int messageRes, int positiveRes)
	{
		AlertDialog.Builder builder = createBuilder();
		
		final AlertDialog dialog;
		
		if(titleRes != 0)
			builder.setTitle(titleRes);
		
		builder.setMessage(messageRes);
		builder.setCancelable(false);
		builder.setPositiveButton(positiveRes, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();

                listener.onPositive();
			}
		});

		dialog = builder.create();
		dialog.show();
	}

    /**
     * When negativeText is null, only the positive button is added and onNegative can never fire.
     */
    public void showNegativeDialog(String title, String message, String positiveText, String negativeText)
	{
		AlertDialog.Builder builder = createBuilder();
		
		final AlertDialog dialog;
		
		if(title != null)
			builder.setTitle(title);
		
		builder.setMessage(message);
		builder.setCancelable(false);

		builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();

                listener.onPositive();
			}
		});

		if(negativeText != null)
        {
            builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();

                    listener.onNegative();
                }
            });
        }
		
		dialog = builder.create();
		dialog.show();
	}

    /**
     * Unlike the text variant, the negative button is always added here, so negativeRes must name
     * a real string.
     */
    public void showNegativeDialogRes(int titleRes, int messageRes, int positiveRes, int negativeRes)
	{
		AlertDialog.Builder builder = createBuilder();
		
		final AlertDialog dialog;
		
		if(titleRes != 0)builder.setTitle(titleRes);
		
		builder.setMessage(messageRes);
		builder.setCancelable(false);
		builder.setPositiveButton(positiveRes, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();

                listener.onPositive();
			}
		});
		builder.setNegativeButton(negativeRes, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();

                listener.onNegative();
			}
		});
		dialog = builder.create();
		dialog.show();
	}
}
