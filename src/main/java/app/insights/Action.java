/*
 * A deferred unit of work, run later through execute.
 */
package app.insights;

public interface Action {
    void execute();
}
