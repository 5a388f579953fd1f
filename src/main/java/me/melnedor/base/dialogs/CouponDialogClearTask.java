package me.melnedor.base.dialogs;

/**
 * Stateless runnable that forwards to CouponDialog$3.runPostedTask, so it can be posted any number
 * of times.
 */
public final class CouponDialogClearTask implements Runnable {

	@Override // java.lang.Runnable
	public final void run() {
		CouponDialog$3.runPostedTask();
	}
}
