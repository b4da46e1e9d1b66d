// Stand-in for the kd.bos platform: compare types of a query filter.
package kd.bos.orm.query;

public class QCP {
    /**
     * Only two of the platform's compare constants are defined here; the platform's QCP also has
     * others, such as not equals and greater than.
     */
    public static final String equals = "=";
    public static final String in = "in";
}
