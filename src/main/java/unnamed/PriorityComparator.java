/*
 * Orders PriorityComparator objects by ascending priority. The label is ignored, so equal
 * priorities compare as 0 whatever their labels.
 */
package unnamed;

import java.util.Comparator;

public final class PriorityComparator implements Comparator<Object> {
	public final String label;
	public final int priority;

	public PriorityComparator() {
		priority = 0;
		label = "";
	}

	public PriorityComparator(String label, int priority) {
	
		this.label = label;
		this.priority = priority;
	}

	@Override
	public final int compare(Object o, Object o1) {
		// Both arguments must be PriorityComparator instances, or the casts throw
		// ClassCastException.
		PriorityComparator first = (PriorityComparator) o;
		PriorityComparator second = (PriorityComparator) o1;
		int p1 = first.priority;
		int p2 = second.priority;
		// Explicit comparisons instead of p1 - p2 keep the sign right at the extremes. For
		// example, Integer.MIN_VALUE against 1 returns -1, where subtraction would wrap to a
		// positive value.
		if (p1 > p2) {
			return 1;
		} else if (p1 < p2) {
			return -1;
		} else {
			return 0;
		}
	}
}
