// Stand-in for Fabric (a host, not served on Maven Central).
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Keeps the callbacks given to register; invoker() calls all of them, in order. */
public class Event<T> {
    private final List<T> callbacks = new ArrayList<>();
    private final T invoker;

    public Event(Function<List<T>, T> invokerFactory) {
        this.invoker = invokerFactory.apply(callbacks);
    }

    public T invoker() {
        return invoker;
    }

    public void register(T callback) {
        callbacks.add(callback);
    }
}
