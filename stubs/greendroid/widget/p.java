/*
 * Stand-in for greendroid's page-change listener.
 */
package greendroid.widget;

/** Told the new page each time a PagedView changes page. */
public interface p {
    void a(int page);
}
