package reflect

/**
 * Represents a type.
 */
public interface ReturnType : Annotated {

}
