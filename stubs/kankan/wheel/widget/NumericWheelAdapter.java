/*
 * Stand-in for the kankan wheel widget library, which no registry serves: written from this
 * project's callers only.
 */
package kankan.wheel.widget;

/**
 * The numbers min..max, each formatted with String.format and the given format.
 */
public class NumericWheelAdapter {
	private final int minValue;
	private final int maxValue;
	private final String format;

	public NumericWheelAdapter(int minValue, int maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	public int getItemsCount() {
		return maxValue - minValue + 1;
	}

	public String getItem(int index) {
		return String.format(format, minValue + index);
	}
}
