package com.p2p.core;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Classifies one touch sequence as a tap or a move and reports it on release. Any extra pointer
 * makes the sequence USE_LESS, so nothing is reported for it.
 */
public class ThreeDGestureDetector {
	public static final int MIN_MOVE_DISTANCE = 10;
	public enum ThreeDGestureType {
		USE_LESS,
		SINGLE_TAP,
		SINGLE_MOVE
	}
	
	public interface ThreeDGestureListener {
		void onSingleTap(MotionEvent event);
		void onSingleMove(MotionEvent start, MotionEvent end);
	}
	
	private ThreeDGestureType gestureType = ThreeDGestureType.USE_LESS;
	private MotionEvent downPointEvent;
	private float downX = -1;
	private float downY = -1;
	ThreeDGestureListener listener;
	boolean isMultiplePointer = false;
	
	
	public ThreeDGestureDetector(Context context, ThreeDGestureListener listener) {
		this.listener = listener;
	}
	
	
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();

	  switch(action & MotionEvent.ACTION_MASK)
	  {
	  	case MotionEvent.ACTION_DOWN:
	  		if ( event.getPointerCount() > 1 ) {
					gestureType = ThreeDGestureType.USE_LESS;
				} else {
					gestureType = ThreeDGestureType.SINGLE_TAP;
					downX = event.getX();
					downY = event.getY();
				}
				// A copy is kept because the system reuses the passed event after dispatch; the
				// copy is released on ACTION_UP or ACTION_CANCEL.
				downPointEvent = MotionEvent.obtain(event);
	  		break;
	  	case MotionEvent.ACTION_MOVE:
	  		// A USE_LESS sequence stays so. Otherwise only an exact return to the down coordinates
	  		// is ignored; any other change marks the gesture as a move, and the distance check on
	  		// release decides the outcome.
	  		if ( ThreeDGestureType.USE_LESS == gestureType ||
	  				(downX == event.getX() && downY == event.getY()) ) {
	  			break;
	  		}
	  		gestureType = ThreeDGestureType.SINGLE_MOVE;
	  		break;
	  	case MotionEvent.ACTION_POINTER_DOWN:
	  		gestureType = ThreeDGestureType.USE_LESS;
	  		break;
	  	case MotionEvent.ACTION_OUTSIDE:
	  		break;
	  	case MotionEvent.ACTION_CANCEL:
	  		// A cancelled sequence reports nothing; it ends as ACTION_UP does.
	  		gestureType = ThreeDGestureType.USE_LESS;
	  	case MotionEvent.ACTION_UP:
	  		if ( ThreeDGestureType.SINGLE_MOVE == gestureType &&
	  				null != listener ) {
	  			// A move that ends under 10 pixels from the down point still counts as a tap, so
	  			// small finger jitter does not fire onSingleMove. Example: a drift of 6 px across
	  			// and 8 px down gives a distance of 10, which is not under the limit, so it is
	  			// reported as a move.
	  			if ( MIN_MOVE_DISTANCE > calculateDistance(downPointEvent, event) ) {
	  				listener.onSingleTap(event);
	  			} else {
	  				listener.onSingleMove(downPointEvent, event);
	  			}
	  		} else if ( ThreeDGestureType.SINGLE_TAP == gestureType &&
	  				null != listener ) {
	  			listener.onSingleTap(event);
	  		} else if ( ThreeDGestureType.USE_LESS == gestureType ) {
	  			
	  		}

	  		gestureType = ThreeDGestureType.USE_LESS;
	  		downX = downY = -1;

        if (null != downPointEvent)
      		downPointEvent.recycle();
	  		break;
	  }
	  // Always consumes the event, so later events of the same sequence keep arriving here.
	  return true;
	  
	}
	
	private double calculateDistance(MotionEvent point1, MotionEvent point2) {
		double distance = 0;
		
		if ( null == point1 || null == point2 ) {
			return distance;
		}

		distance = Math.sqrt( Math.pow((point1.getX() - point2.getX()), 2) + 
				Math.pow((point1.getY() - point2.getY()), 2) );
		
		return distance;
	}
	
}
