// Stand-in for the host framework's annotations: holds repeated NiagaraProperty annotations.
package javax.baja.nre.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Container of the NiagaraProperty annotations on one type.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface NiagaraProperties
{
  NiagaraProperty[] value();
}
