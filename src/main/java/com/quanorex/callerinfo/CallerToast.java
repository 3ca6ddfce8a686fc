/*
 * Shows caller text in a toast-like overlay window added directly through WindowManager, so it can
 * stay up as long as the service wants. The constructor builds the window parameters and the text
 * view from the app settings. show adds the view and may post a HideToastTask; hide cancels that
 * task and removes the view. A static reference keeps only one such overlay on screen across
 * instances.
 */
package com.quanorex.callerinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.TextView;

public class CallerToast {

    /**
     * Last toast shown; show hides it first, and hide clears it.
     */
    private static CallerToast currentToast;

    private TextView textView;
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;

    private Handler hideHandler;
    private Runnable hideRunnable;

    @SuppressLint("NewApi")
    public CallerToast(Context context, String text, boolean outgoing) {
        final CallerInfoApp app = (CallerInfoApp) context.getApplicationContext();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // creates the layout params to use with the TextView

        layoutParams = new WindowManager.LayoutParams();

        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;

        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;

        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.windowAnimations = android.R.style.Animation_Toast;

        // The priority-phone window type is meant to show even while the keyguard is active, so
        // the overlay can sit above the call screen.
        layoutParams.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;
        layoutParams.setTitle("Toast");

        // Setting index 1 is top, 2 is center, and anything else is bottom; top and bottom are
        // horizontally centered.
        layoutParams.gravity = gravityFor(outgoing ? app.outgoingGravity : app.incomingGravity);
        // A null offset becomes 64 dp converted to pixels; with bottom gravity, y lifts the view
        // off the bottom edge.
        layoutParams.y = app.dpToPx(yOffsetOrDefault(outgoing ? app.outgoingYOffset : app.incomingYOffset));

        // creates the TextView

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        textView = (TextView) inflater.inflate(LayoutResourceIds.toast, null);
        textView.setText(text);

        // attributes that need to be applied after construction

        if (app.toastClosable) {
            textView.setOnClickListener(new ToastClickListener(this));
        } else {
            // Without a click listener, the window passes touches through to whatever lies beneath
            // it.
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        }

        if (app.toastBgColor != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // The inflated background drawable is dropped first so the plain color fully
                // replaces it; setBackground exists only from Jelly Bean on.
                textView.setBackground(null);
            } else {
                textView.setBackgroundDrawable(null);
            }

            textView.setBackgroundColor(app.toastBgColor);
        }

        if (app.toastTextColor != null) {
            // Removes any text shadow so the custom color shows on its own.
            textView.setShadowLayer(0, 0, 0, 0);
            textView.setTextColor(app.toastTextColor);
        }

        if (app.toastTextSize != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, app.toastTextSize);
        }
    }

    private int gravityFor(int gravityIndex) {
        switch (gravityIndex) {
            case 1: return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            case 2: return Gravity.CENTER;
            default: return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
    }

    private int yOffsetOrDefault(Integer offset) {
        return offset == null ? 64 : offset;
    }

    /**
     * Show the view; if duration is positive, hide it after that many milliseconds.
     */
    public void show(int duration) {

        // hide current toast if it exists

        if (currentToast != null) {
            // Hiding also cancels that toast's pending hide; if it is this same toast, its view is
            // removed here and re-added below.
            currentToast.hide();
        }

        // schedule hide

        if (duration > 0) {
            // The hide is posted to the calling thread's looper; Service calls show(0), so its
            // toast stays until hide is called.
            hideHandler = new Handler();
            hideRunnable = new HideToastTask(this);
            hideHandler.postDelayed(hideRunnable, duration);
        }

        // add the TextView to the window if not added yet

        if (textView.getParent() == null) {
            // addView on a view that already has a parent would fail, so an already attached view
            // is left as it is.
            windowManager.addView(textView, layoutParams);
        }

        currentToast = this;
    }

    /**
     * Cancel any scheduled hide and remove the view from the window if it is showing.
     */
    public void hide() {
        if (hideHandler != null) {
            hideHandler.removeCallbacks(hideRunnable);
            hideHandler = null; hideRunnable = null;
        }

        if (textView.getParent() != null) {
            windowManager.removeView(textView);
        }

        currentToast = null;
    }
}
