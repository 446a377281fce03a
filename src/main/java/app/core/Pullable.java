/*
 * Lets the pull-to-refresh layout ask its content whether a pull may begin in each direction.
 */
package app.core;

/**
 * Content of a PullToRefreshLayout: tells the layout whether a pull down or a pull up may start.
 */
public interface Pullable {
    boolean canPullDown();

    boolean canPullUp();
}
