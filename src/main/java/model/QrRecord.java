package model;

/**
 * One row of tblqr.
 */
public final class QrRecord {
    public int rowId;
    public String name;
    public String category;
    public String value;

    @Override
    public String toString() {
        // Fields print in row id, category, name, value order, and a null field prints as null.
        return rowId + " " + category + " " + name + " " + value;
    }
}
