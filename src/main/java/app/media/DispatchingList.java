package app.media;

import java.util.ArrayList;
import java.util.function.Consumer;

/** A list whose items are handed to its consumer as they are added. */
public final class DispatchingList<T> extends ArrayList<T> {
    private final Consumer<? super T> consumer;

    public DispatchingList(Consumer<? super T> consumer) {
        this.consumer = consumer;
    }

    public void addAndDispatch(T item) {
        add(item);
        consumer.accept(item);
    }
}
