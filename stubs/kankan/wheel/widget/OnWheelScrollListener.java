/*
 * Stand-in for the kankan wheel widget library, which no registry serves: written from this
 * project's callers only.
 */
package kankan.wheel.widget;

/**
 * Told when a drag on a WheelView starts and when it settles.
 */
public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
