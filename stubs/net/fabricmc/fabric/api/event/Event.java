// Stand-in for Fabric API's Event: a list of handlers for the host to call.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;

public class Event<T> extends ArrayList<T> {
    public void register(T handler) {
        add(handler);
    }
}
