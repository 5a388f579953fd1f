package me.melnedor.base.dialogs;

/**
 * Stateless runnable that forwards to CouponDialog.clearPostedTask, so it can be posted any number
 * of times.
 */
public final class CouponDialogClearTask implements Runnable {

	@Override // java.lang.Runnable
	public final void run() {
		CouponDialog.clearPostedTask();
	}
}
