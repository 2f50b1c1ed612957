package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Attaches a set of tags to a method, readable at runtime.
 *
 * @see app.annotations.ParameterName
 * @see app.annotations.ParameterFlag
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodTags {

	/**
	 * Tags of the annotated method.
	 */
	String[] value();
}
