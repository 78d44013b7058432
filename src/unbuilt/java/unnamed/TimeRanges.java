/*
 * Holds shared ranges for time-of-day fields: hours 0 to 23, and minutes and seconds 0 to 59, each
 * bound to its property through a PropertyField.
 */
package unnamed;

public abstract class TimeRanges {
    public static final TimeFieldRange hours = new TimeFieldRange(new PropertyField(HourProperty.HOUR), 0, 23, null, 56);
    public static final TimeFieldRange minutes = new TimeFieldRange(new PropertyField(MinuteProperty.MINUTE), 0, 59, null, 56);
    public static final TimeFieldRange seconds = new TimeFieldRange(new PropertyField(SecondProperty.SECOND), 0, 59, null, 40);

    static {
        int compositeId = CompositeTimeProperty.ID;
        int baseId = BaseTimeProperty.ID;
        int extendedId = ExtendedTimeProperty.ID;
    }
}
