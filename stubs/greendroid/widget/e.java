/*
 * Stand-in for greendroid's action-bar item types.
 */
package greendroid.widget;

/** The kinds of ready-made action-bar items. */
public enum e {
    LocateMyself
}
