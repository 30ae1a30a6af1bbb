/*
 * Counts down on a TextView once per second, starting as soon as it is constructed. Each tick
 * disables clicks, greys the text and shows the remaining seconds through the R.string.login_11
 * format. Finishing, either naturally or through stop, restores the colour, shows finishedText and
 * makes the view clickable and enabled again. The running flag is set by ticks and cleared on
 * finish, and isRunning reads it.
 */
package app.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.nordario.edu.R;

/**
*  获取验证码倒计时
*/
public class VerifyCodeTimer extends CountDownTimer {

    public final String TAG = "MyCountDownTimer";

    public Context context;
    public TextView textView;
    public String formatText;
    public String finishedText;//结束的文本
    public boolean running=false;

    public VerifyCodeTimer(Context context, TextView textView, String finishedText, long millisInFuture) {
        // The 1000 ms interval sets the tick rate; formatText must accept the remaining seconds as
        // one string argument.
        super(millisInFuture,1000);//1000ms
        this.context=context;
        this.textView=textView;
        this.finishedText=finishedText;
        this.formatText=context.getString(R.string.login_11);
        start();//开始计时
    }

    /**
     * 手动停止倒计时
     */
    public void stop(){
        // Cancelling first and then calling onFinish resets the view at once, without waiting for
        // the remaining ticks.
        cancel();
        onFinish();
        running=false;
    }

    /**
     * 倒计时结束
     */
    @Override
    public void onFinish() {
        LogUtil.log(TAG, " 倒计时结束了");
        if(null != textView) {
            textView.setTextColor(context.getResources().getColor(R.color.s0787ff));
            textView.setText(finishedText);
            textView.setClickable(true);
            textView.setEnabled(true);
        }
        running=false;
    }

    /**
     * 每隔一秒回调一次 millisUntilFinished剩余的毫秒数
     */
    @Override
    public void onTick(long millisUntilFinished) {
        running=true;
        if(null != textView) {
            LogUtil.log(TAG, "设置倒计时");
            textView.setClickable(false);
            textView.setTextColor(context.getResources().getColor(R.color.s666666));
            // Integer division truncates, so 59,980 ms remaining shows 59, and the first tick can
            // show one less than the full count.
            String second=String.valueOf(millisUntilFinished / 1000);
            textView.setText(String.format(formatText,second));
        }
    }

    /**
     * 是否正在倒计时
     */
    public boolean isRunning(){
        return running;
    }

}
