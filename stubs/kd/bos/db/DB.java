// Stand-in for the kd.bos platform: raw SQL, run on an in-memory H2 database named after the route key.
package kd.bos.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;

public class DB {

    private static Connection connect(DBRoute route) throws SQLException {
        return DriverManager.getConnection("jdbc:h2:mem:" + route.getRouteKey() + ";DB_CLOSE_DELAY=-1");
    }

    public static <T> T query(DBRoute route, String sql, ResultSetHandler<T> handler) {
        try (Connection conn = connect(route); PreparedStatement stmt = conn.prepareStatement(sql);
            ResultSet rs = stmt.executeQuery()) {
            return handler.handle(rs);
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** The data set holds its connection open, as a cursor, until it is closed. */
    public static DataSet queryDataSet(String algoKey, DBRoute route, String sql) {
        Connection conn = null;
        try {
            conn = connect(route);
            try (PreparedStatement stmt = conn.prepareStatement(sql); ResultSet rs = stmt.executeQuery()) {
                List<Row> rows = new ArrayList<>();
                while (rs.next()) {
                    Map<String, Object> values = new HashMap<>();
                    for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                        values.put(rs.getMetaData().getColumnLabel(i), rs.getObject(i));
                    }
                    rows.add(new Row(values));
                }
                return new DataSet(rows, conn);
            }
        } catch (SQLException e) {
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException closing) {
                e.addSuppressed(closing);
            }
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** Set-up: runs a statement with its parameters. */
    public static void execute(DBRoute route, String sql, Object... params) {
        try (Connection conn = connect(route); PreparedStatement stmt = conn.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                stmt.setObject(i + 1, params[i]);
            }
            stmt.execute();
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
