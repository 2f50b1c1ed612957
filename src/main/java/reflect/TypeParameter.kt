package reflect

import kotlin.reflect.KAnnotatedElement as Annotated
import kotlin.reflect.KClassifier as Classifier

/**
 * Represents a classifier declaration parameterized by [T].
 */
public interface TypeParameter<T> : Classifier, Annotated {
    public fun sameAs(other: Any?): Boolean

    public override fun hashCode(): Int
}
