package app.glue;

/** What a composable style is resolved for (app.widget's style factories). */
public interface Owner {
}
