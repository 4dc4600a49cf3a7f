/*
 * Read-side view of one value that may be missing or null, with typed getters for scalars,
 * collections and dates.
 */
package app.dungeon;

import java.time.Instant;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ValueAccessor {

    boolean isMissing();
    boolean isNull();

    Object getObject(Class type);
    Object[] getArray(Class type);
    Map getMap();
    List getList(Class type);

    String getString();
    Long getLong();
    Double getDouble();
    Integer getInteger();
    Boolean getBoolean();
    Date getDate();

    default Instant getInstant() {
        // A null Date becomes a null Instant instead of failing.
        Date value = getDate();
        return value != null ? value.toInstant() : null;
    }

}
