/*
 * Slot-table operation that moves the group at an anchor from another table into the writer,
 * inside a beginInsert and endInsert pair.
 */
package unnamed;

public final class InsertSlotsOperation extends SlotOperation {
    /**
     * Shared instance declared with 0 ints and 2 objects, matching the two objects execute reads.
     */
    public static final InsertSlotsOperation DEFAULT = new InsertSlotsOperation(0, 2, 1);

    @Override
    public final void execute(OperationArguments data, NodeApplier applier, SlotTableWriter writer, RememberTracker rememberTracker, OperationErrorInfo errorInfo) {
        SlotTableData table = (SlotTableData) data.getObject(1);
        SlotAnchor anchor = (SlotAnchor) data.getObject(0);
        writer.beginInsert();
        // The anchor is resolved to its index in the source table before the move.
        writer.moveFrom(table, table.anchorIndex(anchor));
        writer.endInsert();
    }

    public InsertSlotsOperation(int intCount, int objectCount, int relation) {
        super(intCount, objectCount, relation);
    }
}
