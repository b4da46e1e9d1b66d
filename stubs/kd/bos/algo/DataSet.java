// Stand-in for the kd.bos platform: a result set held in memory, read once.
package kd.bos.algo;

import java.util.Iterator;
import java.util.List;

public class DataSet implements Iterable<Row>, Iterator<Row>, AutoCloseable {
    private final Iterator<Row> rows;
    private final boolean empty;

    public DataSet(List<Row> rows) {
        this.rows = rows.iterator();
        this.empty = rows.isEmpty();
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
    }
}
