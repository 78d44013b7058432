/*
 * Format field for the day-of-week name, backed by DateFields.dayOfWeek and the owner's name list.
 * Two fields are equal, and hash alike, when their owners hold equal name lists.
 */
package unnamed;

public final class DayOfWeekNameField extends NamedUnitFormatField {
    public final WeekdayNames owner;

    @Override
    public final boolean equals(Object other) {
        return other instanceof DayOfWeekNameField && this.owner.names.equals(((DayOfWeekNameField) other).owner.names);
    }

    @Override
    public final int hashCode() {
        return this.owner.names.hashCode();
    }

    public DayOfWeekNameField(WeekdayNames owner) {
        super(DateFields.dayOfWeek, owner.names, "dayOfWeekName");
        this.owner = owner;
    }
}
