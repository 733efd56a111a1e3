/*
 * Shows a full-screen slide-to-verify popup: the user drags a SeekBar thumb to its maximum to
 * pass. A progress listener rejects forward jumps larger than a fixed step, so tapping far along
 * the track does not count, and releasing the thumb before the end resets it to zero. Reaching the
 * end swaps the thumb graphic, hides the hint and icons, disables the bar and reports success
 * through a SlideVerifyCallback that must be set beforehand.
 */
package com.ralmelin.ralmelin.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.event.BooleanHolder;

public class SlideVerifyPopup extends PopupWindow {

    private boolean verified = false;
    /**
     * The last progress value the listener accepted; it is the reference for the jump check and
     * the value restored when a move is rejected.
     */
    private int progress;
    private SeekBar seekBar;
    private TextView successText;
    private ImageView rightIcon;
    private ImageView lockIcon;
    private final RelativeLayout closeLayout;
    private SlideVerifyCallback callback;

    public SlideVerifyPopup(final Context context, int num) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.code_verification, null);
        seekBar = contentView.findViewById(R.id.seekBar);
        successText = contentView.findViewById(R.id.slider_success);
        lockIcon = contentView.findViewById(R.id.iv_lock);
        rightIcon = contentView.findViewById(R.id.iv_right);
        closeLayout = contentView.findViewById(R.id.rl_close);

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));

        seekBar.setPadding(0, 0, 0, 0);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Any move more than max/7+1 ahead of the accepted progress snaps the thumb back.
                // With a max of 100 the step is 15, so from 0 a jump to 15 is accepted and a jump
                // to 20 is rejected. Backward moves always pass.
                if (i > progress + (seekBar.getMax() / 7 + 1)) {
                    seekBar.setProgress(progress);
                } else {
                    seekBar.setProgress(i);
                    progress = i;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 设置滑块的进度
                seekBar.setProgress(progress);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // zero the seekBar if not complete
                if (seekBar.getProgress() != seekBar.getMax()) {
                    progress = 0;
                    seekBar.setProgress(progress);
                    return;
                }
                // else change the slide state and update graphic
                successText.setVisibility(View.INVISIBLE);
                SlideVerifyPopup.this.seekBar.setThumb(context.getResources().getDrawable(R.mipmap.thumb2));
                SlideVerifyPopup.this.seekBar.setPadding(0, 0, 0, 0);
                SlideVerifyPopup.this.seekBar.setThumbOffset(0);
                lockIcon.setVisibility(View.INVISIBLE);
                rightIcon.setVisibility(View.INVISIBLE);
                // Disabling the bar keeps a finished slide from being dragged back or repeated.
                SlideVerifyPopup.this.seekBar.setEnabled(false);
                verified = true;
                Log.i("slide state", verified + "");

                BooleanHolder holder = new BooleanHolder();
                holder.flag = verified;
                // callback is only assigned through setCallback, so it must be set before the user
                // can complete the slide; the holder always carries true here.
                callback.onVerified(holder);
            }
        });
    }

    // callback interface
    public interface SlideVerifyCallback {

        void onVerified(BooleanHolder boolHolder);
    }

    // callback set
    public void setCallback(SlideVerifyCallback callback) {
        this.callback = callback;
    }
}
