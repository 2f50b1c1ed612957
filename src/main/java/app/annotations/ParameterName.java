package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gives a method parameter a name that can be read at runtime.
 *
 * @see app.annotations.ParameterFlag
 * @see app.annotations.MethodTags
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ParameterName {

	/**
	 * Name of target parameter.
	 */
	String value();
}
