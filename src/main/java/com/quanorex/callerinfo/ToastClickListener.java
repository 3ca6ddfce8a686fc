/*
 * Click listener set on closable caller toasts; tapping the text removes the toast and cancels its
 * pending hide.
 */
package com.quanorex.callerinfo;

import android.view.View;

class ToastClickListener implements View.OnClickListener {
    final CallerToast toast;

    ToastClickListener(CallerToast toast) {
        this.toast = toast;
    }

    @Override
    public void onClick(View v) {
        toast.hide();
    }
}
