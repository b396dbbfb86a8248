package unnamed;

/**
 * Marks a class of static field setters for targets of type T. It declares no members: every
 * setter is a static method called by the component.
 */
public interface MembersInjector<T> {
}
