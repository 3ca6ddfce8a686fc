/*
 * Runnable that CallerToast.show posts to hide the toast once its delay ends.
 */
package com.quanorex.callerinfo;

class HideToastTask implements Runnable {
    final CallerToast toast;

    HideToastTask(CallerToast toast) {
        this.toast = toast;
    }

    @Override
    public void run() {
        toast.hide();
    }
}
