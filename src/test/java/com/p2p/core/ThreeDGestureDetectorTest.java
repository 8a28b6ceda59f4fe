/*
 * Checks how ThreeDGestureDetector sorts touches: a finger that barely moves gives a tap, one that
 * travels far enough gives a move with its start and end events, and a gesture with a second
 * finger down gives nothing. Robolectric provides the context and real MotionEvents.
 */
package com.p2p.core;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThreeDGestureDetectorTest {

    private final List<String> reported = new ArrayList<>();
    private final ThreeDGestureDetector detector = new ThreeDGestureDetector(RuntimeEnvironment.getApplication(),
            new ThreeDGestureDetector.ThreeDGestureListener() {
                @Override
                public void onSingleTap(MotionEvent event) {
                    reported.add("tap");
                }

                @Override
                public void onSingleMove(MotionEvent start, MotionEvent end) {
                    reported.add("move from " + start.getX() + " to " + end.getX());
                }
            });

    private void touch(int action, float x, float y) {
        // Every event has time zero, so the cases differ only by action and coordinates.
        detector.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void tellsATapFromAMove() {
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_UP, 100, 100);
        // 6 px across and 8 px down: a distance of 10, not under the limit.
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 106, 108);
        touch(MotionEvent.ACTION_UP, 106, 108);
        // The start is the down event at 100, and the end is an event at 106, where both the MOVE
        // and the UP sit.
        assertEquals(List.of("tap", "move from 100.0 to 106.0"), reported);
    }

    @Test
    public void jitterIsATapAndASecondPointerReportsNothing() {
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // 3 px across and 4 px down is a distance of 5, under the limit, so this counts as a tap.
        touch(MotionEvent.ACTION_MOVE, 103, 104);
        touch(MotionEvent.ACTION_UP, 103, 104);
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // After a second pointer goes down, even a 50 px move is not reported.
        touch(MotionEvent.ACTION_POINTER_DOWN, 200, 200);
        touch(MotionEvent.ACTION_MOVE, 150, 100);
        touch(MotionEvent.ACTION_UP, 150, 100);
        assertEquals(List.of("tap"), reported);
    }
}
