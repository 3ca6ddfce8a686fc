/*
 * Builds a colour picker in code: a swatch over four sliders for alpha, red, green and blue, each
 * 0 to 255. setColor pushes a colour onto the sliders and swatch, only a user's drag rebuilds the
 * colour from all four sliders, and hiding the alpha slider forces the colour opaque.
 */
package com.quanorex.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Colour picker: a swatch of the current colour over one slider per channel (alpha, red, green,
 * blue, 0 to 255). The alpha slider shows only when asked for; hidden, the colour stays opaque.
 */
public class ColorPicker extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    private final View swatch;
    private final SeekBar[] sliders = new SeekBar[4];
    /**
     * Starts white, which is already opaque.
     */
    private int color = Color.WHITE;

    public ColorPicker(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // 16 dp in pixels; the swatch is three paddings tall, 48 dp.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);

        swatch = new View(context);
        addView(swatch, new LayoutParams(LayoutParams.MATCH_PARENT, 3 * padding));

        for (int i = 0; i < sliders.length; i++) {
            sliders[i] = new SeekBar(context);
            sliders[i].setMax(255);
            sliders[i].setOnSeekBarChangeListener(this);
            addView(sliders[i], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        setAlphaSliderVisible(false);
    }

    public void setAlphaSliderVisible(boolean visible) {
        sliders[0].setVisibility(visible ? VISIBLE : GONE);
        // Sets the top byte to 0xff, so 0x80FF0000 becomes 0xFFFF0000; showing the slider leaves
        // the colour as it is.
        if (!visible) setColor(color | 0xff000000);
    }

    public void setColor(int color) {
        this.color = color;
        sliders[0].setProgress(Color.alpha(color));
        sliders[1].setProgress(Color.red(color));
        sliders[2].setProgress(Color.green(color));
        sliders[3].setProgress(Color.blue(color));
        swatch.setBackgroundColor(color);
    }

    public int getColor() {
        return color;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // setColor moves the sliders one at a time; acting only on user changes keeps it from
        // rebuilding the colour out of half-updated sliders.
        if (fromUser) {
            color = Color.argb(sliders[0].getProgress(), sliders[1].getProgress(), sliders[2].getProgress(), sliders[3].getProgress());
            swatch.setBackgroundColor(color);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
