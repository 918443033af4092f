/*
 * Repeatedly dismisses every registered task on a timer while a video plays. onVideoStart starts a
 * Timer that calls dismiss on each task at once and then every period milliseconds. onVideoEnd
 * cancels that timer.
 */
package jp.obvanex.sdk.android;

import android.util.SparseArray;

import java.util.Timer;
import java.util.TimerTask;

class TimerTaskRunner implements VideoEventHandler {
    private final int period;

    private Timer timer;
    private SparseArray tasks = new SparseArray();

    public int addTask(final Dismissible task){
        // Ids run 0, 1, 2 and so on from the current size, which the index loop in run relies on.
        int id = tasks.size();
        tasks.put(id, task);
        return id;
    }

    @Override
    public void onVideoStart() {
        timer = new Timer();
        TimerTask task = new TimerTask(){
            @Override
            public void run() {
                for(int i = 0; i < tasks.size(); ++i){
                    ((Dismissible)tasks.get(i)).dismiss();
                }
            }
        };
        timer.schedule(task, 0, period);
    }

    @Override
    public void onVideoEnd() {
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }

    TimerTaskRunner(final int period){
        this.period = period;
    }
}
