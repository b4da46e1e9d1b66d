// Stand-in for the kd.bos platform: a result set held in memory, read once.
package kd.bos.algo;

import java.util.Iterator;
import java.util.List;

public class DataSet implements Iterable<Row>, Iterator<Row>, AutoCloseable {
    private final Iterator<Row> rows;
    private final boolean empty;
    private final AutoCloseable resource;

    public DataSet(List<Row> rows) {
        this(rows, null);
    }

    /** A data set that holds a resource, such as a database connection, until it is closed. */
    public DataSet(List<Row> rows, AutoCloseable resource) {
        this.rows = rows.iterator();
        this.empty = rows.isEmpty();
        this.resource = resource;
    }

    @Override
    public Iterator<Row> iterator() {
        return this;
    }

    @Override
    public boolean hasNext() {
        return rows.hasNext();
    }

    @Override
    public Row next() {
        return rows.next();
    }

    public boolean isEmpty() {
        return empty;
    }

    @Override
    public void close() {
        if (resource != null) {
            try {
                resource.close();
            } catch (Exception e) {
                throw new IllegalStateException(e.getMessage(), e);
            }
        }
    }
}
