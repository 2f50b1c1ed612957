/*
 * Receives which button the user tapped in a confirm dialog.
 */
package com.eltetec.offerwall.dialog;

public interface ConfirmDialogListener
{
    void onPositive();
    void onNegative();
}
