/*
 * Shows undo bars one at a time from a static FIFO queue shared by all callers. A new request is
 * queued; if a bar is already showing, the current action is committed at once through its
 * listener, and after a short delay the next queued request is shown. A bar ends either by hiding,
 * which commits the action, or by the user pressing undo, which only marks it done so the listener
 * never runs. isShowing stays true until the delayed step on the UI thread clears it, which
 * serializes the bars.
 */
package com.brinolix.opsgenie.util;

import android.app.Activity;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.cocosw.undobar.UndoBarController;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentLinkedQueue;

public class UndoManager
{
    private final static String TAG = "UndoManager";
    private static UndoAction undoAction;
    private static UndoBarController undoBarController;
    /**
     * Thread-safe queue, but isShowing and undoAction are plain static fields, changed in
     * callbacks and in runnables posted with runOnUiThread.
     */
    private static ConcurrentLinkedQueue<UndoAction> undoRequests = new ConcurrentLinkedQueue<>();
    private static boolean isShowing = false;

    public static void show(UndoListener listener, String text, Activity activity)
    {
        // Queued first in both branches; if a bar is up, cancelUndo commits it and the delayed
        // step later polls this request.
        undoRequests.offer(new UndoAction(listener, text, activity));
        if(isShowing)
        {
            cancelUndo();
        }
        else
        {
            showUndoAction();
        }
    }

    private static void showUndoAction()
    {
        if(!isShowing)
        {
            // poll returns null when the queue is empty, which leaves isShowing false and shows
            // nothing.
            undoAction = undoRequests.poll();
            if(undoAction != null)
            {
                isShowing = true;
                undoBarController = new UndoBarController.UndoBar(undoAction.activity)
                        .duration(3000)
                        .message(undoAction.text)
                        .listener(new UndoBarController.AdvancedUndoListener()
                        {
                            @Override
                            public void onHide(Parcelable parcelable)
                            {
                                // Hiding by timeout or dismissal commits the action unless undo or
                                // an earlier cancel already marked it executed.
                                executeAction();
                            }

                            @Override
                            public void onClear(@NonNull Parcelable[] parcelables)
                            {

                            }

                            @Override
                            public void onUndo(Parcelable parcelable)
                            {
                                if (undoAction != null) {
                                    // Marking executed without calling the listener is what
                                    // cancels the action; it also makes a later cancelUndo a
                                    // no-op.
                                    undoAction.isExecuted = true;
                                    showDelayed(undoAction);
                                }
                            }
                        }).show();

            }
        }
    }


    protected static void executeAction()
    {
        cancelUndo();
    }


    private static void showDelayed(final UndoAction undoAction)
    {
        // Waits briefly before showing the next queued undo bar.
        ThreadPoolUtil.execute(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    Thread.sleep(500);
                }
                catch (InterruptedException e){}
                undoAction.activity.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Cleared only here, 500 ms after the last bar ended, so show() calls made
                        // in that gap just queue and wait.
                        isShowing = false;
                        showUndoAction();
                    }
                });
            }
        });
    }

    public static boolean isUndoShowing()
    {
        return isShowing;
    }

    public static void hideUndo()
    {
        cancelUndo();
    }

    private static void cancelUndo()
    {
        // The isExecuted check makes this run at most once per action, whether it is reached from
        // show, hideUndo or onHide.
        if(isShowing && undoAction != null && !undoAction.isExecuted)
        {
            hideUndoWithAnimation();
            undoAction.isExecuted = true;
            undoAction.listener.executeAction();
            showDelayed(undoAction);
        }
    }

    private static void hideUndoWithAnimation()
    {
        try
        {
            // hideUndoBar is not public, so it is found by reflection and invoked with false; any
            // failure is logged and the bar is left as it is.
            Method hideUndoBarMethod = undoBarController.getClass().getDeclaredMethod("hideUndoBar", boolean.class);
            hideUndoBarMethod.setAccessible(true);
            hideUndoBarMethod.invoke(undoBarController, false);
        }
        catch (Throwable e)
        {
            ErrorUtil.logException(TAG, e);
        }
    }

    /**
     * One queued request; isExecuted is set once the action is committed or undone.
     */
    public static class UndoAction
    {
        protected UndoListener listener;
        protected String text;
        protected boolean isExecuted;
        protected Activity activity;

        public UndoAction(UndoListener listener, String text, Activity activity)
        {
            this.listener = listener;
            this.text = text;
            this.activity = activity;
        }
    }

    public interface UndoListener
    {
        public void executeAction();
    }

}
