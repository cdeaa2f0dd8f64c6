/*
 * Builds an object factory that allocates instances without running their constructors. It tries
 * three reflective routes in turn and returns the first whose lookups all succeed. A failure
 * during a route's lookups is swallowed and the next route is tried. If all three fail, the
 * returned factory throws on every call. Each working factory first rejects interfaces and
 * abstract classes through assertInstantiable.
 */
package solmeMex;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * A strategy for creating new instances of a class without invoking its constructor.
 */
public abstract class Instantiator {

  /**
   * Returns a new instantiator that creates uninitialized instances.
   */
  public static Instantiator create() {
    // First route: loads a class by name, reads a static field of it reflectively, and calls that
    // object's allocation method with the requested type.
    try {
      Class<?> targetClass = Class.forName(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
      Field instanceField = targetClass.getDeclaredField(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
      instanceField.setAccessible(true);
      final Object unsafe = instanceField.get(null);
      final Method allocateInstance = targetClass.getMethod(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), Class.class);
      return new Instantiator() {
        @Override public <T> T newInstance(Class<T> type) throws Exception {
          assertInstantiable(type);
          @SuppressWarnings("unchecked")
              T result = (T) allocateInstance.invoke(unsafe, type);
          return result;
        }
      };
    } catch (Exception ignored) {
    }
    // Second route: asks ObjectStreamClass for a constructor id computed for Object.class, then
    // passes that id with the target type to a second static ObjectStreamClass method. The id is
    // fetched once, when the factory is built, and reused on every call.
    try {
      Method idMethod = ObjectStreamClass.class
          .getDeclaredMethod(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), Class.class);
      idMethod.setAccessible(true);
      final int constructorId = (Integer) idMethod.invoke(null, Object.class);
      final Method newInstance = ObjectStreamClass.class
          .getDeclaredMethod(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), Class.class, int.class);
      newInstance.setAccessible(true);
      return new Instantiator() {
        @Override public <T> T newInstance(Class<T> type) throws Exception {
          assertInstantiable(type);
          @SuppressWarnings("unchecked")
              T result = (T) newInstance.invoke(null, type, constructorId);
          return result;
        }
      };
    } catch (Exception ignored) {
    }
    // Third route: a static ObjectInputStream method that is given the target type and
    // Object.class.
    try {
      final Method newInstance = ObjectInputStream.class
          .getDeclaredMethod(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), Class.class, Class.class);
      newInstance.setAccessible(true);
      return new Instantiator() {
        @Override public <T> T newInstance(Class<T> type) throws Exception {
          assertInstantiable(type);
          @SuppressWarnings("unchecked")
              T result = (T) newInstance.invoke(null, type, Object.class);
          return result;
        }
      };
    } catch (Exception ignored) {
      // Time to give up.
    }
    // Reached only when every route above threw. Callers then get UnsupportedOperationException
    // with the type appended.
    return new Instantiator() {
      @Override public <T> T newInstance(Class<T> type) {
        throw new UnsupportedOperationException(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + type);
      }
    };
  }

  /**
   * Creates a new instance of type {@code T} without initializing any of its fields.
   *
   * @throws Exception if a reflective operation failed
   * @throws UnsupportedOperationException if this VM doesn't support dynamic instantiation or
   *     {@code type} is an interface or abstract class
   */
  public abstract <T> T newInstance(Class<T> type) throws Exception;

  /**
   * Throws UnsupportedOperationException with the class name for interfaces and abstract classes.
   * An interface is caught by the first check, since interface classes also carry the abstract
   * modifier.
   */
  static void assertInstantiable(Class<?> type) {
    int modifiers = type.getModifiers();
    if (Modifier.isInterface(modifiers)) {
      throw new UnsupportedOperationException(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + type.getName());
    }
    if (Modifier.isAbstract(modifiers)) {
      throw new UnsupportedOperationException(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + type.getName());
    }
  }
}
