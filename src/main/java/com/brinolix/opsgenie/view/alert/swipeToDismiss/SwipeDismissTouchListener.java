/*
 * Turns rightward swipes, taps and long presses on alert rows of a ListView into callbacks, and
 * animates rows back into place or off the list. onTouch routes each MotionEvent: a down hit-tests
 * the rows to find the touched row, its inner views and which actions its alert allows; moves
 * either fire a long click once the long-press timeout passes or drag the row and recolor the
 * slider as the drag crosses state bands; an up fires the action for the final band, or a click.
 * Per-gesture fields are cleared by reset() at the start and end of each gesture, and the listener
 * from makeScrollListener aborts a gesture when the list scrolls. setSwipeRefreshLayout must be
 * called before any touch or scroll event, because reset and the move handling call the layout
 * without a null check. dismiss slides a row off and collapses it, counting running animations so
 * pending rows are restored only when the last one ends.
 */
package com.brinolix.opsgenie.view.alert.swipeToDismiss;

import android.graphics.Rect;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.beans.alert.Alert;
import com.brinolix.opsgenie.util.ErrorUtil;
import com.brinolix.opsgenie.view.alert.adapter.AlertListSelectableEndlessAdapter;
import com.brinolix.opsgenie.view.alert.swipeRefresh.OpsGenieSwipeRefreshLayout;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.nineoldandroids.view.ViewHelper.setAlpha;
import static com.nineoldandroids.view.ViewHelper.setTranslationX;
import static com.nineoldandroids.view.ViewPropertyAnimator.animate;

public class SwipeDismissTouchListener implements View.OnTouchListener {
    /**
     * Multiplier on the touch slop that gives noActionThreshold, the drag distance below which no
     * action state is chosen.
     */
    private static final int THRESHOLD_FACTOR = 3;
    private static final String TAG = "SwipeDismissTouchListener";
    /**
     * Long-press timeout in milliseconds; a touch held longer than this counts as a long click.
     */
    private final int longClickThreshold;

    /**
     * Starts below 2 so onTouch reads the list width on touch, retrying on later touches until the
     * list reports a width of at least 2.
     */
    private int mViewWidth = 1;
    private final int mSlop;
    private final long mAnimationTime;
    private final ListView mListView;
    private final SwipeDismissCallback mCallback;
    private float mDownX;
    /**
     * Rows whose height collapse has started; they are restored together when
     * mDismissAnimationRefCount returns to zero.
     */
    private final List<PendingDismissData> mPendingDismisses = new ArrayList<>();
    private int mDismissAnimationRefCount = 0;
    private boolean isClicked = false;
    private OpsGenieSwipeRefreshLayout swipeRefreshLayout;
    private boolean scrolling;
    /**
     * Set when a scroll starts during a gesture, so the rest of that gesture is ignored even after
     * scrolling goes idle.
     */
    private boolean scrollingMemorized = false;
    private boolean isEnabled = true;
    private View mDownView;
    /**
     * Marks the gesture as abandoned: no row was under the down event, or the finger left the row
     * while swiping.
     */
    private boolean isOut = false;
    private boolean fullPaused, actionModeOn;
    private boolean mSwiping;
    private int mDownPosition;
    private long touchStartTime;

    private RelativeLayout text;
    private TextView slider, bar;

    /**
     * States index the five-entry color and name arrays; index 4 (STATE_ALL_ACTIONS + 1) is
     * reached when the drag ends at the far right edge.
     */
    public static final int NO_ACTION = 0, STATE_ACK = 1, STATE_CLOSE = 2, STATE_ALL_ACTIONS = 3;
    /**
     * Static, so it is shared by all instances and overwritten by each constructor.
     */
    private static int noActionThreshold;

    private final int[] stateColors = new int[]{0x00ffffff, 0xffff8f1c,
            0xff333c4e, 0xa635adb3, 0xff35adb3};
    private final int[] stateTextColors = new int[]{0xff000000, 0xffffffff,
            0xffffffff, 0xffffffff, 0xffffffff};
    private final int disabledStateColorValues[] = new int[]{0x00ffffff, 0x60373737,
            0x60373737, 0x60373737, 0x60373737};
    /**
     * A nonzero entry means that action is disabled for the touched alert; filled in actionDown
     * and zeroed in reset.
     */
    private final int[] currentDisabledStateColors = new int[]{0, 0, 0, 0, 0};
    private final String[] stateNames = new String[]{"", "Ack", "Close", "All Actions", "All Actions"};
    private final String[] stateNamesDisabled = new String[]{"", "Acked", "Closed", "All Actions", "All Actions"};

    /**
     * Last state applied by changeState; actionUp reads it to pick the action.
     */
    private int state;

    public void setSwipeRefreshLayout(OpsGenieSwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Receives true when the list is idle; any other scroll state resets the current gesture and
     * memorizes it, so its up event fires nothing.
     */
    private void setScrolling(boolean enabled) {
        scrolling = !enabled;
        if (scrolling) {
            reset();
            scrollingMemorized = true;
        }
    }

    /**
     * While paused, onTouch returns false for every event until fullResume.
     */
    public void fullPause() {
        fullPaused = true;
    }

    public void fullResume() {
        fullPaused = false;
    }

    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    /**
     * When true, move events are skipped, so no swipe or move-triggered long click starts; up
     * events can still click.
     */
    public void setActionModeOn(boolean paused) {
        actionModeOn = paused;
    }

    public SwipeDismissTouchListener(ListView listView, SwipeDismissCallback swipeDismissCallback) {
        ViewConfiguration vc = ViewConfiguration.get(listView.getContext());
        mSlop = vc.getScaledTouchSlop();
        // For example, a slop of 24 px gives a no-action threshold of 72 px.
        noActionThreshold = mSlop * THRESHOLD_FACTOR;
        mAnimationTime = listView.getContext().getResources().getInteger(
                android.R.integer.config_shortAnimTime);
        mListView = listView;
        mCallback = swipeDismissCallback;
        longClickThreshold = ViewConfiguration.getLongPressTimeout();
    }

    public AbsListView.OnScrollListener makeScrollListener() {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                Log.v(TAG, "onScrollStateChanged state " + scrollState);

                // isEnabled is read only here, where false turns off pull-to-refresh on every
                // scroll state change.
                if (!isEnabled)
                    swipeRefreshLayout.setEnabled(false);
                setScrolling(scrollState == SCROLL_STATE_IDLE);
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        };
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (fullPaused) {
            return false;
        }

        if (mViewWidth < 2) {
            // Read once the list has a width, since state bands and slider offsets depend on it.
            mViewWidth = mListView.getWidth();
        }

        boolean isHandled = false;

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_UP: {
                // Acts only if the gesture was neither abandoned nor interrupted by a scroll; a
                // swipe goes to actionUp, otherwise a tap on a row clicks or long clicks by
                // elapsed time, unless a move already fired the long click.
                if (!isOut && !scrolling && !scrollingMemorized) {
                    if (mSwiping) {
                        isHandled = actionUp(motionEvent);
                    } else if (!isClicked) {
                        if (mDownPosition >= 0 && mDownView != null) {
                            isHandled = true;
                            if (System.currentTimeMillis() - touchStartTime > longClickThreshold) {
                                mCallback.onLongClick(mDownView, mDownPosition);
                            } else {
                                mCallback.onClick(mDownView, mDownPosition);
                            }
                        }
                    }
                }
                // Always cleared after up so the next gesture starts clean.
                reset();
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                // Slides the row content back before the per-gesture state is dropped.
                cancel(mDownView);
                reset();
                break;
            }

            case MotionEvent.ACTION_DOWN: {
                // Clears leftovers from a gesture that never received up or cancel before the hit
                // test fills the fields again.
                reset();
                touchStartTime = System.currentTimeMillis();
                isHandled = actionDown(motionEvent);
                scrollingMemorized = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (!actionModeOn) {
                    // Abandoned, scrolled or long-clicked gestures skip move handling; after a
                    // long click moves are still reported as handled so the list does not react to
                    // them.
                    if (scrollingMemorized || scrolling || isOut || isClicked) {
                        if (isClicked)
                            isHandled = true;
                        return isHandled;
                    } else if (!mSwiping) {
                        // The long click fires on the first move after the timeout, without
                        // waiting for up, and pull-to-refresh is turned off for the rest of the
                        // gesture.
                        if (System.currentTimeMillis() - touchStartTime > longClickThreshold && mDownPosition >= 0 && mDownView != null) {
                            isClicked = true;
                            swipeRefreshLayout.setEnabled(false);
                            isHandled = true;
                            mCallback.onLongClick(mDownView, mDownPosition);
                            //click functionality ended, consume whole trace
                        } else {
                            isHandled = actionMove(motionEvent);
                        }
                    } else {
                        isHandled = actionMove(motionEvent);
                    }
                }
            }
        }
        return isHandled;
    }

    /**
     * Does not restore the state field or view translations; cancel handles the visuals.
     */
    private void reset() {
        mDownX = 0;
        mDownView = null;
        text = null;
        slider = null;
        bar = null;
        isClicked = false;
        isOut = false;
        mDownPosition = ListView.INVALID_POSITION;
        mSwiping = false;
        swipeRefreshLayout.setEnabled(true);
        scrollingMemorized = false;
        Arrays.fill(currentDisabledStateColors, 0);
    }

    /**
     * A disabled action shows its past-tense name and grey color instead; applying the same state
     * again changes nothing, and nothing happens before actionDown has found a slider.
     */
    private void changeState(int newState) {
        if (state != newState && slider != null) {
            slider.setTextColor(stateTextColors[newState]);
            slider.setText(stateNames[newState]);

            if (currentDisabledStateColors[newState] == 0) {
                slider.setBackgroundColor(stateColors[newState]);
                bar.setBackgroundColor(stateColors[newState]);
            } else {
                slider.setBackgroundColor(currentDisabledStateColors[newState]);
                slider.setText(stateNamesDisabled[newState]);
                bar.setBackgroundColor(currentDisabledStateColors[newState]);
            }

            slider.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            state = newState;
        }
    }

    private int calculateCurrentState(float deltaX) {
        // Drags at or below the threshold, leftward ones included, give NO_ACTION.
        return deltaX > noActionThreshold ? getStateOfPosition((int) deltaX) : NO_ACTION;
    }

    /**
     * Splits the width past the threshold into three equal bands; with width 1080 and threshold 72
     * each band is 336, so x 100 gives 1 (ack), 500 gives 2 (close), 800 gives 3 and 1080 gives 4.
     */
    public int getStateOfPosition(int x) {
        return (x - noActionThreshold) / ((mViewWidth - noActionThreshold) / 3) + 1;
    }

    /**
     * Inverse of getStateOfPosition: with width 1080 and threshold 72, state 1 ends at 72 + 336 =
     * 408.
     */
    public static int getEndPositionOfState(int state, int viewWidth) {
        return noActionThreshold + (viewWidth - noActionThreshold) / 3 * state;
    }

    private boolean actionMove(MotionEvent motionEvent) {
        // Raw screen X is used so the delta stays valid while the row itself is translated.
        float deltaX = motionEvent.getRawX() - mDownX;
        if (mDownView != null) {
            Rect rect = new Rect();
            int[] listViewCoordinates = new int[2];
            mDownView.getLocationOnScreen(listViewCoordinates);

            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            mDownView.getHitRect(rect);
            // Before swiping starts any position is accepted; once swiping, leaving the row's hit
            // rect abandons the gesture.
            if (!mSwiping || rect.contains(x, y)) {

                // Only a rightward drag beyond the slop swipes; each such move re-cancels the
                // list's touch and re-evaluates the state.
                if (deltaX > mSlop) {
                    mSwiping = true;
                    swipeRefreshLayout.setEnabled(false);
                    mListView.requestDisallowInterceptTouchEvent(true);

                    // Cancel ListView's touch (un-highlighting the item)
                    MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
                    // The cancel keeps the pointer index bits of the original event.
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL |
                            (motionEvent.getActionIndex()
                                    << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                    mListView.onTouchEvent(cancelEvent);

                    changeState(calculateCurrentState(deltaX));
                }

                if (mSwiping && text != null) {
                    // The text moves with the finger while the slider sits one list width less one
                    // pixel further left, so it follows the text in from the left edge.
                    setTranslationX(text, deltaX);
                    setTranslationX(slider, deltaX - mViewWidth + 1);
                    return true;
                }
            } else {
                //crossed border, end handling of event
                cancel(mDownView);
                isOut = true;
            }
        }
        return false;
    }

    private boolean actionUp(MotionEvent motionEvent) {
        // Fires the callback for the final state unless the alert disables it; state 4 is treated
        // as all actions and checks the same disabled marker.
        switch (state) {
            case STATE_ACK:
                if (currentDisabledStateColors[STATE_ACK] == 0)
                    mCallback.ack(mListView, mDownView);
                break;
            case STATE_CLOSE:
                if (currentDisabledStateColors[STATE_CLOSE] == 0)
                    mCallback.close(mListView, mDownView);
                break;
            case STATE_ALL_ACTIONS:
                if (currentDisabledStateColors[STATE_ALL_ACTIONS] == 0)
                    mCallback.allActions(mListView, mDownView, mDownPosition);
                break;
            case STATE_ALL_ACTIONS + 1:
                if (currentDisabledStateColors[STATE_ALL_ACTIONS] == 0)
                    mCallback.allActions(mListView, mDownView, mDownPosition);
                break;
            default:
                if (state != NO_ACTION)
                    ErrorUtil.logException(TAG, "actionUp invalid alert swipe state: " + state);
        }
        // The row always slides back; returning false lets the list see the up as well.
        cancel(mDownView);
        return false;
    }

    private boolean actionDown(MotionEvent motionEvent) {
        Rect rect = new Rect();
        int childCount = mListView.getChildCount();
        int[] listViewCoordinates = new int[2];
        mListView.getLocationOnScreen(listViewCoordinates);
        int x = (int) motionEvent.getRawX() - listViewCoordinates[0];
        int y = (int) motionEvent.getRawY() - listViewCoordinates[1];
        // Find the child view that was touched (perform a hit test)
        for (int i = mListView.getFirstVisiblePosition() == 0 ? 1 : 0; i < childCount; i++) {
            View child = mListView.getChildAt(i);
            child.getHitRect(rect);
            if (rect.contains(x, y)) {
                mDownView = child;
                text = (RelativeLayout) mDownView.findViewById(R.id.alert_list_item_textview_id);
                slider = (TextView) mDownView.findViewById(R.id.alert_list_item_textview_slider_id);
                bar = (TextView) mDownView.findViewById(R.id.alert_list_item_status_color_bar);

                // Assumes every hit row has the alert layout, with the ViewHolder tagged on the
                // FrameLayout parent of its text view.
                AlertListSelectableEndlessAdapter.ViewHolder holder = (AlertListSelectableEndlessAdapter.ViewHolder) ((FrameLayout) text.getParent()).getTag();

                Alert alert = holder.getAlert();

                // Closed alerts disable ack and close; acknowledged ones disable only ack.
                if (alert.getStatus() == Alert.Status.closed) {
                    currentDisabledStateColors[STATE_CLOSE] = disabledStateColorValues[STATE_CLOSE];
                    currentDisabledStateColors[STATE_ACK] = disabledStateColorValues[STATE_ACK];
                } else if (alert.isAcknowledged()) {
                    currentDisabledStateColors[STATE_ACK] = disabledStateColorValues[STATE_ACK];
                }

                break;
            }
        }

        if (mDownView != null && mDownView.getParent() != null) {
            mDownX = motionEvent.getRawX();
            // Subtracting the header makes the position index the alerts rather than the list
            // rows.
            mDownPosition = mListView.getPositionForView(mDownView) - 1; // -1 for header
        }
        if (mDownView == null) {
            // With no row under the finger, moves and the up of this gesture are ignored.
            isOut = true;
        }

        // Returns false so the list still receives the down event and can scroll or highlight.
        return false;
    }

    /**
     * Clears the slider and animates it and the text back to offset 0 at full opacity; a null view
     * does nothing.
     */
    public void cancel(View downView) {
        if (downView != null) {
            downView.findViewById(R.id.alert_list_item_textview_slider_id).setBackgroundColor(0x00ffffff);
            ((TextView) downView.findViewById(R.id.alert_list_item_textview_slider_id)).setText("");
            mCallback.onResetStatusBarColor(downView);
            animate(downView.findViewById(R.id.alert_list_item_textview_slider_id))
                    .translationX(0)
                    .alpha(1)
                    .setDuration(mAnimationTime)
                    .setListener(null);
            animate(downView.findViewById(R.id.alert_list_item_textview_id))
                    .translationX(0)
                    .alpha(1)
                    .setDuration(mAnimationTime)
                    .setListener(null);
        }
    }

    /**
     * Slides the whole row off by the list width, then clears the slider, zeroes the inner
     * translations and starts the height collapse.
     */
    public void dismiss(final View downView, final int downPosition, boolean isDismissRight) {
        if (downView == null) {
            // The logged count subtracts one for the header row.
            ErrorUtil.logException(TAG, "downView is null, downPosition " + downPosition + " listItemCount " + (mListView.getCount() - 1));
            return;
        }
        // Decremented when the matching collapse in performDismiss ends.
        mDismissAnimationRefCount++;

        animate(downView)
                .translationX(isDismissRight ? mListView.getWidth() : -mListView.getWidth())
                .alpha(1)
                .setDuration(mAnimationTime)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        downView.findViewById(R.id.alert_list_item_textview_slider_id)
                                .setBackgroundColor(0x00ffffff);
                        mCallback.onResetStatusBarColor(downView);
                        ((TextView) downView.findViewById(R.id.alert_list_item_textview_slider_id)).setText("");
                        setTranslationX(downView.findViewById(R.id.alert_list_item_textview_id), 0);
                        setTranslationX(downView.findViewById(R.id.alert_list_item_textview_slider_id), 0);
                        performDismiss(downView, downPosition);
                    }
                });

    }

    /**
     * Shrinks the row's layout height from its current height to 1 px, then reports it through
     * onRemove.
     */
    private void performDismiss(final View dismissView, final int dismissPosition) {
        final ViewGroup.LayoutParams lp = dismissView.getLayoutParams();
        final int originalHeight = dismissView.getHeight();

        ValueAnimator animator = ValueAnimator.ofInt(originalHeight, 1).setDuration(mAnimationTime);

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                --mDismissAnimationRefCount;
                mCallback.onRemove(dismissView);
                // Only when the last running dismissal ends are the pending rows restored, in
                // descending position order, to full opacity, zero offset and height.
                if (mDismissAnimationRefCount == 0) {
                    // No active animations, process all pending dismisses.
                    // Sort by descending position
                    Collections.sort(mPendingDismisses);

                    for (PendingDismissData pendingDismiss : mPendingDismisses) {
                        setAlpha(pendingDismiss.view, 1f);
                        setTranslationX(pendingDismiss.view, 0);
                        ViewGroup.LayoutParams lp = pendingDismiss.view.getLayoutParams();
                        // Every pending row gets the original height captured by the collapse that
                        // finished last.
                        lp.height = originalHeight;
                        pendingDismiss.view.setLayoutParams(lp);
                    }

                    mPendingDismisses.clear();
                }
            }
        });

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                lp.height = (Integer) valueAnimator.getAnimatedValue();
                dismissView.setLayoutParams(lp);
            }
        });

        mPendingDismisses.add(new PendingDismissData(dismissPosition, dismissView));
        animator.start();
    }

    /**
     * Pairs a dismissed row with its position so pending rows can be restored in order.
     */
    class PendingDismissData implements Comparable<PendingDismissData> {
        public final int position;
        public final View view;

        public PendingDismissData(int position, View view) {
            this.position = position;
            this.view = view;
        }

        @Override
        public int compareTo(PendingDismissData other) {
            // Sort by descending position
            return other.position - position;
        }
    }

    /**
     * ack, close and allActions come from actionUp, clicks from onTouch, onRemove after a
     * collapse, and onResetStatusBarColor from cancel and dismiss.
     */
    public interface SwipeDismissCallback {
        void ack(ListView listView, View downView);

        void allActions(ListView listView, View downView, int position);

        void close(ListView listView, View downView);

        void onLongClick(View downView, int position);

        void onClick(View view, int position);

        void onRemove(View dismissView);

        void onResetStatusBarColor(View v);
    }
}
