// Adapter: a column property, greenDAO's Property with the column name in field e.
package c.a.a;

import de.greenrobot.dao.Property;

public class f extends Property {

    public final String e;

    public f(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        super(ordinal, type, name, primaryKey, columnName);
        e = columnName;
    }
}
