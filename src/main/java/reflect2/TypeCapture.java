/*
 * Captures a generic type at runtime, either from an anonymous subclass's type argument or from a
 * given Type. Both constructors canonicalize the type with Gson helpers, derive its raw class and
 * cache the hash, so equality and hashing depend on the canonical type.
 */
package reflect2;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeCapture<T> {
  public final Type type;
  public final Class<? super T> rawType; // Never null.
  public final int cachedHash;

  /**
   * Must be called through a parameterized subclass, such as new TypeCapture<List<String>>() {}; a
   * raw subclass has a plain Class superclass and fails here.
   */
  public TypeCapture() {
    Type superClass = getClass().getGenericSuperclass();
    if (superClass instanceof Class) {
      throw new RuntimeException("Missing type parameter.");
    }
    type = $Gson$Types.canonicalize(((ParameterizedType) superClass).getActualTypeArguments()[0]);
    this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
    cachedHash = this.type.hashCode();
  }

  /**
   * Compares canonical types structurally, so two separately created captures of List<String> are
   * equal.
   */
  public final boolean equals(Object o) {
    return o instanceof TypeCapture
        && $Gson$Types.equals(type, ((TypeCapture<?>) o).type);
  }

  public final int hashCode() {
    return this.cachedHash;
  }

  public final String toString() {
    return $Gson$Types.typeToString(type);
  }

  public TypeCapture(Type type) {
    // Calling getClass here throws NullPointerException for a null type before any other work is
    // done.
    type.getClass();
    this.type = $Gson$Types.canonicalize(type);
    this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
    this.cachedHash = this.type.hashCode();
  }
}
