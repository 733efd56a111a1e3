/*
 * Shows a full-screen dimmed reminder popup whose only control is the tv_know label, which is
 * wired to the caller's listener. A touch released above the inner panel closes it.
 */
package com.ralmelin.ralmelin.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralmelin.ralmelin.R;

public class KindlyReminderPopup extends PopupWindow {

    private TextView knowTv;
    private View contentView;

   public  KindlyReminderPopup(Activity activity, View.OnClickListener listener, int type){
       super(activity);
       LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
       // A type of 1 picks the first reminder layout and every other value picks the second, so
       // both layouts must contain tv_know and pop_layout.
       contentView = inflater.inflate(type==1?R.layout.kindlyreminder_popup_window:R.layout.kindlyreminder_popup_window1, null);
       knowTv = contentView.findViewById(R.id.tv_know);
       // The popup does not dismiss itself on this click; the caller's listener must do it.
       knowTv.setOnClickListener(listener);
       setContentView(contentView);
       setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
       setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
       setFocusable(true);
       setAnimationStyle(R.style.AnimBottom);
       ColorDrawable dw = new ColorDrawable(0xb0000000);
       setBackgroundDrawable(dw);
       contentView.setOnTouchListener(new View.OnTouchListener() {

           @Override
           public boolean onTouch(View v, MotionEvent event) {

               // The popup closes only when the finger lifts above the panel's top edge, measured
               // in the root view's coordinates.
               int height = contentView.findViewById(R.id.pop_layout).getTop();
               int y=(int) event.getY();
               if(event.getAction()== MotionEvent.ACTION_UP){
                   if(y<height){
                       dismiss();
                   }
               }
               return true;
           }
       });
   }
}
