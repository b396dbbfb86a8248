/*
 * Empty module with only a no-argument constructor; the bus factory receives one.
 */
package unnamed;

public class EventBusModule {

    public EventBusModule() {
    }
}
