/*
 * Stateless runnable that forwards to CouponDialog.runPostedTask, so it can be posted any number
 * of times.
 */
package me.melnedor.base.dialogs;

public final class CouponDialogRunTask implements Runnable {

	@Override // java.lang.Runnable
	public final void run() {
		CouponDialog.runPostedTask();
	}
}
