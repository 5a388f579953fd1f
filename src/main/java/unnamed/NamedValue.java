package unnamed;

/**
 * A classifier's answer: the class label and its probability.
 */
public final class NamedValue {
    public final String name;
    public final double value;

    public NamedValue(String name, double value) {
        this.name = name;
        this.value = value;
    }
}
