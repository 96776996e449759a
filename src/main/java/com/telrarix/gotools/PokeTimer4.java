/*
 * Shows a draggable icon above other apps with a time label under it, and runs a five-minute
 * countdown that a tap on the icon starts. onCreate adds the icon and label as overlay windows and
 * installs one touch listener. The listener moves both windows together while dragging, shows a
 * bottom strip while a finger is down, and stops the service when the icon is released near the
 * bottom edge. The timer writes the remaining time into the label each second and vibrates at the
 * end; onDestroy cancels it and removes the windows.
 */
package com.telrarix.gotools;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class PokeTimer4 extends Service {
    private WindowManager windowManager;
    private ImageView chatHead;
    private WindowManager.LayoutParams params;
    private WindowManager.LayoutParams params2;
    private WindowManager.LayoutParams params3;
    private TextView timer;
    private TextView close;
    /**
     * Read by the touch listener to stop this service when the icon is dropped near the bottom.
     */
    Service me;

    private boolean timerStarted1 = false;
    private boolean timerStarted2 = false;
    private boolean timerStarted3 = false;
    private boolean timerStarted4 = false;
    private boolean timerStarted = false;
    /**
     * The running timer, or null when none runs; a tap starts one only while this is null, and
     * onFinish sets it back to null.
     */
    private CountDownTimer countdown = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override public void onCreate() {
        super.onCreate();
        me = this;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displaymetrics);
        // Raw screen size in pixels; every overlay position and size below is derived from it.
        final int height = displaymetrics.heightPixels;
        final int width = displaymetrics.widthPixels;
        chatHead = new ImageView(this);
        BitmapFactory.Options options=new BitmapFactory.Options();
        options.inPreferredConfig= Bitmap.Config.ARGB_8888;
        options.inScaled=false;

        // inScaled false keeps the resource at its pixel size instead of density-scaling it before
        // it is cut down to a 64 by 64 bitmap.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.timerred, options);
        chatHead.setImageBitmap(Bitmap.createScaledBitmap(bmp, 64, 64, false));

        timer = new TextView(this);
        timer.setText("");
        timer.setTypeface(null, Typeface.BOLD);
        timer.setBackgroundColor(Color.argb(75,0,0,0));

        close = new TextView(this);
        close.setText("");
        close.setTypeface(null, Typeface.BOLD);
        // Fully transparent until a drag begins; ACTION_MOVE darkens it, and release or cancel
        // clears it again.
        close.setBackgroundColor(Color.argb(0,0,0,0));

        // Icon window: a square one eighth of the screen width, near the right edge. On a 1080 by
        // 1920 screen it is 135 pixels, at x = 1080 - 135 - 33 = 912 and y = 320 + 810 = 1130.
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.width = width/8;
        params.height = width/8;
        params.x = width-params.width-params.width/4;
        params.y = height/6 + params.height*6;

        // Label window: same x and width as the icon, half as tall, 10 pixels below it; with the
        // numbers above it sits at y = 1130 + 135 + 10 = 1275 with height 67.
        params2 = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params2.gravity = Gravity.TOP | Gravity.LEFT;
        params2.x = params.x;
        params2.y = params.y + params.width + 10;
        params2.width = width/8;
        params2.height= params2.width/2;

        // Strip across the full width over the bottom eighth of the screen, e.g. y = 1680 and
        // height 240 on a 1920-pixel-tall screen.
        params3 = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params3.gravity = Gravity.TOP | Gravity.LEFT;
        params3.x = 0;
        params3.y = height-height/8;
        params3.width = width;
        params3.height = height/8;

        windowManager.addView(chatHead, params);
        windowManager.addView(timer, params2);

        chatHead.setOnTouchListener(new View.OnTouchListener() {
            // Window positions and the raw touch point saved at ACTION_DOWN; every move is applied
            // as an offset from these, not from the previous move.
            private int initialX;
            private int initialY;
            private int initialX2;
            private int initialY2;
            private float initialTouchX;
            private float initialTouchY;

            @Override public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Added on every press and removed on every release or cancel. The two must
                        // stay paired, because adding an attached view or removing a detached one
                        // throws.
                        windowManager.addView(close, params3);
                        //remember the initial position.
                        initialX = params.x;
                        initialY = params.y;
                        initialX2 = params2.x;
                        initialY2 = params2.y;
                        //get the touch location
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_UP:
                        // A release below height - height/7 stops the service, e.g. below y = 1920
                        // - 274 = 1646; the rest of this case still runs afterwards.
                        if(event.getRawY()>(height - height/7)){
                            System.out.println("STOP POKETIMER");
                            me.stopSelf();
                        }
                        close.setBackgroundColor(Color.argb(0,0,0,0)); //hide close button
                        if (close != null) windowManager.removeView(close);

                        // a tap without dragging starts the countdown
                        int minimumSwipe = 50;
                        System.out.println("1:"+timerStarted4 + " "+ (countdown == null));

                        // A tap is a release within 50 pixels of the press point on both axes, so
                        // a 60-pixel drag starts nothing; taps while a countdown runs are ignored.
                        if(countdown == null && Math.abs(event.getRawX()-initialTouchX)<minimumSwipe && Math.abs(event.getRawY()-initialTouchY)<minimumSwipe){
                            // 300000 ms in total with a tick each 1000 ms, so five minutes counted
                            // down one second at a time.
                            countdown = new CountDownTimer(300000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    timerStarted4=true;
                                    // Splits the remainder into minutes and seconds, e.g. 125000
                                    // ms gives 125 s, then 2 min and 5 s, shown as " 02:05"; the
                                    // minutes stay at most 5, so the fixed leading zero gives two
                                    // digits.
                                    long sec = millisUntilFinished / 1000;
                                    long mins = sec / 60;
                                    sec = sec - mins*60;
                                    if (sec<10) {
                                        timer.setText(" 0"+mins+":0" + sec);
                                    } else {
                                        timer.setText(" 0"+mins+":" + sec);
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    timerStarted4=false;
                                    // Clearing the field lets the next tap start a new countdown.
                                    countdown = null;
                                    timer.setText("");
                                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                                    vibrator.vibrate(1000);
                                }
                            }.start();
                        }
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        // A cancelled gesture has no ACTION_UP, so the strip is taken away here.
                        close.setBackgroundColor(Color.argb(0,0,0,0));
                        windowManager.removeView(close);
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // The strip darkens only once the finger moves, so a plain tap never shows
                        // it.
                        close.setBackgroundColor(Color.argb(75,0,0,0));
                        // Icon and label get the same offset, so the label keeps its 10-pixel gap
                        // under the icon; a start at x = 912 and a finger 100 pixels left of its
                        // press point put both at x = 812.
                        params.x = initialX + (int) (event.getRawX() - initialTouchX);
                        params.y = initialY + (int) (event.getRawY() - initialTouchY);
                        params2.x = initialX2 + (int) (event.getRawX() - initialTouchX);
                        params2.y = initialY2 + (int) (event.getRawY() - initialTouchY);
                        windowManager.updateViewLayout(chatHead, params);
                        windowManager.updateViewLayout(timer, params2);
                        return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A running countdown would go on ticking on the removed label and vibrate at its end.
        if (countdown != null) countdown.cancel();
        if (chatHead != null) windowManager.removeView(chatHead);
        if (timer != null) windowManager.removeView(timer);
        // close is attached only while the icon is touched; ACTION_UP or ACTION_CANCEL has removed
        // it already.
        if (close != null && close.getParent() != null) windowManager.removeView(close);
    }
}
