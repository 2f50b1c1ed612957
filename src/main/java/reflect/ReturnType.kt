package reflect

import kotlin.reflect.KAnnotatedElement as Annotated

/**
 * Represents a type.
 */
public interface ReturnType : Annotated {

}
